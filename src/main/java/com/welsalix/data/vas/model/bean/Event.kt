package com.welsalix.data.vas.model.bean

/** A value sent once through LiveData. */
class Event<out T>(private val content: T) {
    fun peekContent(): T = content
}
