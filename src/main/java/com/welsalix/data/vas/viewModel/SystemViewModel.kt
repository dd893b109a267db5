/*
 * Wraps SystemServiceApi calls for version checks, system and registration config, face-versus-OCR
 * identity comparison and per-user flags, and publishes each response into its own LiveData. Each
 * public method passes a request lambda and an optional loading flag to BaseViewModel's
 * executeRequest or executeRequestDataAny. Its success callback stores the result. Only
 * checkVersion also handles errors. All methods share one service instance, which checkVersion and
 * systemConfig rebuild before their request.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.ConfRegisterFlagBean
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRBean
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRResultBean
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.model.bean.UserUpdateSearchFlag
import com.welsalix.data.vas.model.bean.VersionInfo
import com.welsalix.data.vas.model.im.UserUpdateMsgRemindFlagBean
import com.welsalix.data.vas.service.SystemServiceApi

class SystemViewModel:BaseViewModel() {
    /**
     * Mutable so that checkVersion and systemConfig can swap in a fresh service from
     * RetrofitFactory; the other methods use whichever instance was last assigned.
     */
    var apiService = RetrofitFactory.createService(SystemServiceApi::class.java)

    private val _systemConfig = MutableLiveData<SystemConfigBean>()

    /**
     * Refers to the same object as _systemConfig, so observers see values written through either
     * name.
     */
    var systemConfig: MutableLiveData<SystemConfigBean> = _systemConfig

    private val _checkVersion = MutableLiveData<VersionInfo>()


    var checkVersion: MutableLiveData<VersionInfo> = _checkVersion

    private val _checkVersionErrorMessage = MutableLiveData<String>()

    /**
     * Read-only view; only the error branch of checkVersion writes to the backing field.
     */
    val checkVersionErrorMessage: LiveData<String>
        get() = _checkVersionErrorMessage


    private val _confRegisterFlag = MutableLiveData<ConfRegisterFlagBean>()

    val confRegisterFlag :MutableLiveData<ConfRegisterFlagBean> = _confRegisterFlag

    private val _userManualApprove = MutableLiveData<Any>()

    val userManualApprove: MutableLiveData<Any> = _userManualApprove

    private val _userUpdateMsgRemindFlag = MutableLiveData<Any>()

    val userUpdateMsgRemindFlag:MutableLiveData<Any>
        get() = _userUpdateMsgRemindFlag


    private val _userUpdateSearchFlag = MutableLiveData<Any>()

    val userUpdateSearchFlag :MutableLiveData<Any>
        get() = _userUpdateSearchFlag
    //人脸数据比对
    private val _metaVerifyWithOCR = MutableLiveData<MetaVerifyWithOCRResultBean>()

    val metaVerifyWithOCR: MutableLiveData<MetaVerifyWithOCRResultBean> = _metaVerifyWithOCR

    /**
     * Rebuilds apiService before the request. On failure the message is stored via toString, so a
     * null message becomes the text "null".
     */
    fun checkVersion(isLoading: Boolean = false){
        apiService = RetrofitFactory.createService(SystemServiceApi::class.java)
        executeRequest(
            showLoading = isLoading,
            request = {
                apiService.checkVersion()
            },
            onSuccess = { result ->
                checkVersion.value = result
            },
            onError = { error ->
                _checkVersionErrorMessage.value = error.message.toString()
            }
        )
    }


    /**
     * 人脸与ocr识别身份比对
     */
    fun metaVerifyWithOCR(metaVerifyWithOCRBean: MetaVerifyWithOCRBean,isLoading: Boolean = false){
        // The untyped response is turned into a string and parsed by GsonUtils into
        // MetaVerifyWithOCRResultBean before it is published. No error handler is passed, so
        // nothing here writes _metaVerifyWithOCR on failure.
        executeRequestDataAny(
            showLoading = isLoading,
            request = {
                apiService.metaVerifyWithOCR(metaVerifyWithOCRBean)
            },
            onSuccess = { result ->
              val bean = GsonUtils.parserJsonToBean(result.toString(),MetaVerifyWithOCRResultBean::class.java)
                _metaVerifyWithOCR.value = bean
            }
        )
    }

    /**
     * Has no onError, so nothing in this method writes confRegisterFlag when the request fails.
     */
    fun confRegisterFlag(isLoading: Boolean = false){
        executeRequest(
            showLoading = isLoading,
            request = {
                apiService.confRegisterFlag()
            },
            onSuccess = { result ->
                confRegisterFlag.value = result
            }
        )
    }

    fun systemConfig(isLoading: Boolean = false){
        // Same reset as in checkVersion: the request below runs against a newly created service
        // rather than the shared one.
        apiService = RetrofitFactory.createService(SystemServiceApi::class.java)
        executeRequest(
            showLoading = isLoading,
            request = {
                apiService.systemConfig()
            },
            onSuccess = { result ->
                systemConfig.value = result
            }
        )
    }


    /**
     * 切换"手动审核模式"
     */
    fun userManualApprove(enabled: Boolean, isLoading: Boolean = false){
        // enabled is forwarded unchanged, and the response, typed Any, is published as is.
        executeRequest(
            showLoading = isLoading,
            request = {
                apiService.userManualApprove(enabled)
            },
            onSuccess = { result ->
                userManualApprove.value = result
            }
        )
    }


    /**
     * IM消息提示
     */
    fun userUpdateMsgRemindFlag(id: Long,msgRemindFlag:Int,isLoading: Boolean = false){
        // UserUpdateMsgRemindFlagBean is built from id and msgRemindFlag inside the request
        // lambda, so it is created only when the lambda is invoked.
        executeRequest(
            showLoading = isLoading,
            request = {
                val bean = UserUpdateMsgRemindFlagBean(id,msgRemindFlag)
                apiService.userUpdateMsgRemindFlag(bean)
            },
            onSuccess = { result ->
                _userUpdateMsgRemindFlag.value = result
            }
        )
    }



    /**
     * 聊天加用户详情/取消搜索添加客户
     */
    fun userUpdateSearchFlag(id: Long, searchFlag:Int, isLoading: Boolean = false){
        // id and searchFlag are wrapped in UserUpdateSearchFlag, and the untyped response goes to
        // _userUpdateSearchFlag, separate from the message-remind result.
        executeRequest(
            showLoading = isLoading,
            request = {
                val flag = UserUpdateSearchFlag(id,searchFlag)
                apiService.userUpdateMsgRemindFlag(flag)
            },
            onSuccess = { result ->
                _userUpdateSearchFlag.value = result
            }
        )
    }
}
