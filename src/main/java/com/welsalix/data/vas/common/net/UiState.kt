/*
 * Models request outcomes for UI; the covariant T and Nothing let Error, Failure and Empty fit any
 * UiState<T>.
 */
package com.welsalix.data.vas.common.net

sealed class UiState<out T> {
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val code: Int, val message: String) : UiState<Nothing>()
    data class Failure(val e: Throwable, val isNetworkError: Boolean) : UiState<Nothing>()
    object Empty : UiState<Nothing>()
}
