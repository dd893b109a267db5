package com.welsalix.data.vas.common.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/** Receives an RxJava Retrofit call: a 2xx answer goes to onSuccess, another one to onInnerCodeError. */
abstract class ResultObserver<T> : Observer<Response<T>> {

    abstract fun onSuccess(response: T?)

    open fun onInnerCodeError(code: Int, msg: String) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: Response<T>) {
        if (response.isSuccessful) onSuccess(response.body()) else onInnerCodeError(response.code(), response.message())
    }

    /** A failed call: isNetworkError when the server could not be reached or read (an IOException). */
    open fun onFailure(e: Throwable, isNetworkError: Boolean) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFailure(e, e is java.io.IOException)
    }

    override fun onComplete() {}
}
