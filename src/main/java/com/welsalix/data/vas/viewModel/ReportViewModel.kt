/*
 * Loads and submits complaints through ReportServiceApi and publishes each response as LiveData
 * for the UI to observe. Each public method hands executeRequest a loading flag, a lambda that
 * calls the service, and a lambda that stores the result. The public properties expose the same
 * MutableLiveData objects that those lambdas write to.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.im.ComplaintInitiateBean
import com.welsalix.data.vas.model.im.ComplaintPageBean
import com.welsalix.data.vas.service.ReportServiceApi

class ReportViewModel : BaseViewModel(){

    /**
     * Built once per ViewModel instance, and shared by all three request methods.
     */
    var apiService = RetrofitFactory.createService(ReportServiceApi::class.java)

    private var _complaintInitiate = MutableLiveData<BaseBean>()
    var complaintInitiate = _complaintInitiate

    private val _complaintPage = MutableLiveData<List<ComplaintPageBean>>()
    val complaintPage: MutableLiveData<List<ComplaintPageBean>> = _complaintPage

    private val _complaintInfo = MutableLiveData<ComplaintPageBean>()
    val complaintInfo: MutableLiveData<ComplaintPageBean> = _complaintInfo
    /**
     * Fetches one complaint by id into complaintInfo, using the same ComplaintPageBean type that
     * complaintPage lists; showLoading defaults to false here and in the other methods.
     */
    fun complaintInfo(id: Long,showLoading:Boolean=false){
        executeRequest(
            showLoading,
            { apiService.complaintInfo(id)},
            { _complaintInfo.value = it }
        )
    }
    fun complaintInitiate(complaintInitiateBean: ComplaintInitiateBean,showLoading:Boolean=false){
        executeRequest(
            showLoading,
            { apiService.complaintInitiate(complaintInitiateBean)},
            { _complaintInitiate.value = it }
        )
    }

    /**
     * maxPageId and status go to the service unchanged, and each response replaces the whole list
     * instead of being appended to it.
     */
    fun complaintPage(maxPageId: Int,status: Int,showLoading:Boolean=false){
        executeRequest(
            showLoading,
            { apiService.complaintPage(maxPageId,status)},
            { _complaintPage.value = it }
        )
    }
}
