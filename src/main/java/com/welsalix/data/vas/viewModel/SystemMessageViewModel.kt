/*
 * Fetches the content of one system message and reports messages as read, storing each response in
 * LiveData. Both methods pass executeRequest a lambda that calls the service and a lambda that
 * sets the matching LiveData value.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.SystemContentBean
import com.welsalix.data.vas.service.SystemMessageServiceApi

class SystemMessageViewModel : BaseViewModel() {
    var apiService = RetrofitFactory.createService(SystemMessageServiceApi::class.java)

    private var _messageSystemReaded = MutableLiveData<BaseBean>()
    /**
     * This is the same instance as the private field, so observers receive the BaseBean that the
     * read request stores.
     */
    var messageSystemReaded = _messageSystemReaded

    private val _messageSystemContent= MutableLiveData<SystemContentBean>()
    val messageSystemContent = _messageSystemContent

    fun messageSystemContent(id: String,showLoading:Boolean=false) {
        executeRequest(
            showLoading,
            { apiService.messageSystemContent(id)},
            { _messageSystemContent.value = it }
        )
    }
    /**
     * maxSeqNo is passed to the service as a String, unchanged.
     */
    fun messageSystemReaded(maxSeqNo: String,showLoading:Boolean=false) {
        executeRequest(
            showLoading,
            { apiService.messageSystemReaded(maxSeqNo)},
            { _messageSystemReaded.value = it }
        )
    }
}
