/*
 * Requests a version check and enterprise details from BaseServiceApi through the inherited
 * executeRequest, and exposes each result and failure to the UI as LiveData. On success each call
 * stores its bean in its own MutableLiveData. On a message error it copies the inherited
 * errorMessage into its own error LiveData, so screens can tell which request failed.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.EnterpriseDetailsBean
import com.welsalix.data.vas.model.bean.EnterpriseDetailsPostBean
import com.welsalix.data.vas.model.bean.VersionInfo
import com.welsalix.data.vas.service.BaseServiceApi
import com.welsalix.data.vas.net.okWs.CryptoUtils

class BaseServiceViewModel : BaseViewModel() {

    /**
     * checkVersion replaces this service with a new instance. enterpriseDetails uses whichever
     * instance is current.
     */
    var apiService =
        RetrofitFactory.createService(BaseServiceApi::class.java)

    private var _enterpriseDetails = MutableLiveData<EnterpriseDetailsBean>()
    /**
     * enterpriseDetails refers to the same MutableLiveData as _enterpriseDetails, so observers of
     * either one see the same values.
     */
    var enterpriseDetails = _enterpriseDetails
    private val _enterpriseDetailsErrorMessage = MutableLiveData<String>()
    val enterpriseDetailsErrorMessage: LiveData<String> = _enterpriseDetailsErrorMessage


    private var _checkVersion = MutableLiveData<VersionInfo>()
    /**
     * checkVersion refers to the same MutableLiveData as _checkVersion, so the success handler
     * below writes the value that observers receive.
     */
    var checkVersion = _checkVersion
    private val _checkVersionErrorMessage = MutableLiveData<String>()
    val checkVersionErrorMessage: LiveData<String> = _checkVersionErrorMessage


    /**
     * 版本检测
     */
    fun checkVersion(showLoading: Boolean = false) {
        // A new service is built before every version check.
        apiService = RetrofitFactory.createService(BaseServiceApi::class.java)
        // The platform and version code are fixed strings, not parameters. The url argument is
        // given for this request only.
        executeRequest(showLoading, request = {
            apiService.checkVersion(platform = "1", versionCode = "5")
        }, onSuccess = {
            checkVersion.value = it
        }, onMsgError = {
            _checkVersionErrorMessage.value = errorMessage.value
        }, url = "apkVersion/checkVersion")
    }


    /**
     * 企业信息获取接口
     */
    fun enterpriseDetails(showLoading: Boolean = true, clientNum: String) {
        // Only the encrypted client number is sent, as clientNum.
        var clientNumAse = CryptoUtils.encrypt(clientNum)
        // No url argument is passed here, unlike the version check.
        executeRequest(showLoading, request = {
            apiService.enterpriseDetails(EnterpriseDetailsPostBean(clientNum = clientNumAse))
        }, onSuccess = {
            enterpriseDetails.value = it
        }, onMsgError = {
            _enterpriseDetailsErrorMessage.value = errorMessage.value
        })
    }


}
