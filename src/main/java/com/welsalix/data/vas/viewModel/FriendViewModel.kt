/*
 * Wraps the friend calls on FriendServiceApi so that each public method runs one request through
 * the inherited executeRequest and stores the result in a matching LiveData. Each method passes
 * its showLoading flag, a lambda that calls the API, and a callback that sets the private field's
 * value. Observers read that value through the public field, which holds the same instance. The
 * methods share no other state.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.UpdateRemarkBean
import com.welsalix.data.vas.model.ui.FriendFindBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.service.FriendServiceApi

class FriendViewModel : BaseViewModel() {
    /**
     * It is created once per view model, and because it is a var, replacing it changes the service
     * used by every later request.
     */
    var apiService: FriendServiceApi = RetrofitFactory.createService(FriendServiceApi::class.java)
    private var _friendRequestList: MutableLiveData<List<FriendRequestListBean>> = MutableLiveData<List<FriendRequestListBean>>()

    /**
     * It holds the same object as _friendRequestList, so values set by friendRequestList() reach
     * its observers, while assigning a new object here would cut that link.
     */
    var friendRequestList: MutableLiveData<List<FriendRequestListBean>> = _friendRequestList
    private val _friendRequestRecall = MutableLiveData<BaseBean>()
    val friendRequestRecall: MutableLiveData<BaseBean> = _friendRequestRecall
    private val _friendRequestApprove = MutableLiveData<BaseBean>()
    val friendRequestApprove: MutableLiveData<BaseBean> = _friendRequestApprove
    private val _friendRequestReject = MutableLiveData<BaseBean>()
    val friendRequestReject: MutableLiveData<BaseBean> = _friendRequestReject
    private val _friendUpdateRemark = MutableLiveData<FriendFindBean>()
    val friendUpdateRemark: MutableLiveData<FriendFindBean> = _friendUpdateRemark
    private val _friendDelete = MutableLiveData<BaseBean>()
    val friendDelete: MutableLiveData<BaseBean> = _friendDelete

    /**
     * The result lands in the property of the same name, which Kotlin allows beside this function.
     */
    fun friendDelete(friendId:String,showLoading: Boolean = false){
        executeRequest(showLoading,{apiService.friendDelete(friendId)},{_friendDelete.value =it})
    }
    fun friendRequestApprove(id:String,showLoading: Boolean = false) {
        executeRequest(showLoading, { apiService.friendRequestApprove(id) }, { _friendRequestApprove.value =it })
    }

    fun friendRequestList(showLoading: Boolean = false) {
        executeRequest(showLoading, { apiService.friendRequestList() }, { _friendRequestList.value = it })
    }

    fun friendRequestRecall(id:String,showLoading: Boolean = false) {
        executeRequest(showLoading, { apiService.friendRequestRecall(id) }, {_friendRequestRecall.value =it })
    }

    fun friendRequestReject(id:String,showLoading: Boolean = false) {
        executeRequest(showLoading, { apiService.friendRequestReject(id) }, {_friendRequestReject.value =it })
    }

    /**
     * Unlike the other actions, this result is a FriendFindBean instead of a BaseBean.
     */
    fun friendUpdateRemark(updateRemarkBean: UpdateRemarkBean,showLoading: Boolean = false) {
        executeRequest(showLoading, { apiService.friendUpdateRemark(updateRemarkBean) }, { _friendUpdateRemark.value =it })
    }

}
