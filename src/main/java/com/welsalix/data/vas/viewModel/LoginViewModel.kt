/*
 * Runs the account-related network calls and publishes their results for observers. Each public
 * method passes the inherited executeRequest a loading-indicator flag, a lambda that calls
 * LoginServiceApi, and a callback that stores the response in a private MutableLiveData. Every
 * result has a private backing field and a public property pointing to the same object, so UI code
 * observes the public one while the methods write the private one. The only stored state read here
 * is the refresh token, which refreshToken loads from MMKV before sending its request. No method
 * calls another, so the caller decides the order of steps such as fetching an image code before
 * verifying it.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.ForgetPasswordBean
import com.welsalix.data.vas.model.bean.ImgCodeModelBean
import com.welsalix.data.vas.model.bean.JpushUserBean
import com.welsalix.data.vas.model.bean.LoginPasswordModelBean
import com.welsalix.data.vas.model.bean.ModifyPwdBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.bean.UserUpdateBean
import com.welsalix.data.vas.model.ui.LoginCodeBean
import com.welsalix.data.vas.model.ui.LoginPasswordBean
import com.welsalix.data.vas.model.ui.RegisterBean
import com.welsalix.data.vas.model.ui.SmsCodeBean
import com.welsalix.data.vas.service.LoginServiceApi
import com.welsalix.data.vas.utlis.MMKVUtils

/**
 * description:(登录)
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Built once per ViewModel instance, and every request method below goes through it. Because
     * it is a var, replacing it changes the client that later calls use.
     */
    var apiService = RetrofitFactory.createService(LoginServiceApi::class.java)

    /**
     * The field names all follow one pattern: the private field is written only by the matching
     * method's success callback, and the public property below it exposes that same object.
     */
    private val _loginPassword = MutableLiveData<LoginPasswordModelBean>()
    /**
     * Unlike the other public properties, this one is a var. Assigning a new MutableLiveData to it
     * detaches it from _loginPassword, and observers of the new object would no longer get login
     * results.
     */
    var loginPassword: MutableLiveData<LoginPasswordModelBean> = _loginPassword

    private val _loginByPhone = MutableLiveData<LoginPasswordModelBean>()
    val loginByPhone: MutableLiveData<LoginPasswordModelBean> = _loginByPhone

    private val _refreshToken = MutableLiveData<LoginPasswordModelBean>()
    val refreshToken: MutableLiveData<LoginPasswordModelBean> = _refreshToken

    private val _userSelf = MutableLiveData<UserSelfModelBean>()
    val userSelf: MutableLiveData<UserSelfModelBean> = _userSelf

    private val _imgCode = MutableLiveData<ImgCodeModelBean>()
    val imgCode: MutableLiveData<ImgCodeModelBean> = _imgCode

    /**
     * Holds a Boolean taken directly from the verification response, not a wrapped bean.
     */
    private val _imgVertify = MutableLiveData<Boolean>()
    val imgVertify: MutableLiveData<Boolean> = _imgVertify

    private val _smsCode = MutableLiveData<SmsCodeBean>()
    val smsCode: MutableLiveData<SmsCodeBean> = _smsCode

    private val _smsLoginCode = MutableLiveData<SmsCodeBean>()
    val smsLoginCode: MutableLiveData<SmsCodeBean> = _smsLoginCode

    private val _register = MutableLiveData<RegisterBean>()
    val register: MutableLiveData<RegisterBean> = _register

    private val _jpushUser = MutableLiveData<BaseBean>()
    val jpushUser: MutableLiveData<BaseBean> = _jpushUser

    /**
     * Typed as Any, so observers can use it only as a completion signal unless they cast the
     * payload.
     */
    private val _jpushUserDelete = MutableLiveData<Any>()
    val jpushUserDelete: MutableLiveData<Any> = _jpushUserDelete

    private val _logout = MutableLiveData<Any>()
    val logout: MutableLiveData<Any> = _logout

    private val _unregister = MutableLiveData<RegisterBean>()
    val unregister: MutableLiveData<RegisterBean> = _unregister

    private val _userUpdate = MutableLiveData<UserSelfModelBean>()
    val userUpdate: MutableLiveData<UserSelfModelBean> = _userUpdate

    private val _modifyPwd = MutableLiveData<BaseBean>()
    val modifyPwd: MutableLiveData<BaseBean> = _modifyPwd

    private val _forgetPassword = MutableLiveData<Any>()
    val forgetPassword: MutableLiveData<Any> = _forgetPassword

    /**
     * 用户使用密码登录
     * @param [loginPasswordBean] 登录数据
     * @param [switch] 如果需要显示加载动画
     */
    fun loginPassword(switch: Boolean = true, loginPasswordBean: LoginPasswordBean) {
        // The success callback sets value directly, and LiveData allows that only on the main
        // thread. This call and every other setter in this class rely on executeRequest running
        // the callback there.
        executeRequest(switch, {
            apiService.loginPassword(loginPasswordBean)
        }, {
            _loginPassword.value = it
        })
    }

    /**
     * 用户使用手机号+短信验证码登录
     * @param [loginCodeBean] 登录数据
     * @param [switch] 如果需要显示加载动画
     */
    fun loginByPhone(switch: Boolean = true, loginCodeBean: LoginCodeBean) {
        // Here switch defaults to true and comes first, as in loginPassword, so a caller that
        // omits it must pass the bean by name.
        executeRequest(switch, {
            apiService.loginByPhone(loginCodeBean)
        }, {
            _loginByPhone.value = it
        })
    }

    /**
     * 使用refresh token获取新access token
     * @param [switch] 如果需要显示加载动画
     */
    fun refreshToken(
        switch: Boolean = false
    ) {
        // Read once, when the method is called, rather than inside the request lambda. If no token
        // is stored under this key, the default given here is sent.
        val refreshToken = MMKVUtils.getString("refreshToken", "")
        // This is the only call that passes executeRequest a third callback.
        executeRequest(switch, {
            apiService.refreshToken(
               refreshToken
            )
        }, {
            _refreshToken.value = it
        },{
            // The callback passes the application instance to the inherited startActivity.
            startActivity(MineApplication.instance)
        })
    }

    /**
     * 获取当前登录用户信息
     * @param [switch] 如果需要显示加载动画
     */
    fun userSelf(switch: Boolean = false) {
        executeRequest(switch, {
            apiService.userSelf()
        }, {
            _userSelf.value = it
        })
    }

    /**
     * 获取图形验证码数据
     * @param [switch] 如果需要显示加载动画
     */
    fun imgCode(switch: Boolean = false) {
        executeRequest(switch, {
            apiService.imgCode()
        }, {
            _imgCode.value = it
        })
    }

    /**
     * 验证图形验证码
     * @param [id] id
     * @param [code] code
     * @param [switch] 如果需要显示加载动画
     */
    fun imgVertify(id: String, code: String, switch: Boolean = false) {
        // The id and code are sent unchanged, and the Boolean result replaces any earlier value,
        // so observers receive every new verification result.
        executeRequest(switch, {
            apiService.imgVertify(id, code)
        }, {
            _imgVertify.value = it
        })
    }

    /**
     * 获取短信验证码
     * @param [phone] phone
     * @param [id] id
     * @param [code] code
     * @param [switch] 如果需要显示加载动画
     */
    fun smsCode(phone: String, id: String, code: String, switch: Boolean = false) {
        // The arguments go into SmsCodeBean in the order phone, id, code, and the response is
        // stored as the same bean type.
        executeRequest(switch, {
            apiService.smsCode(SmsCodeBean(phone, id, code))
        }, {
            _smsCode.value = it
        })
    }

    /**
     * 获取登录短信验证码
     * @param [phone] phone
     * @param [id] id
     * @param [code] code
     * @param [switch] 如果需要显示加载动画
     */
    fun smsLoginCode(phone: String, id: String, code: String, switch: Boolean = false) {
        executeRequest(switch, {
            // Builds the same SmsCodeBean as smsCode but calls a different endpoint and publishes
            // to a separate LiveData, so login and general code requests can be observed apart.
            apiService.smsLoginCode(SmsCodeBean(phone, id, code))
        }, {
            _smsLoginCode.value = it
        })
    }

    /**
     * 使用用户名或手机号+验证码进行注册
     * @param [registerBean] 注册数据
     * @param [switch] 如果需要显示加载动画
     */
    fun register(registerBean: RegisterBean, switch: Boolean = false) {
        executeRequest(switch, {
            apiService.register(registerBean)
        }, {
            _register.value = it
        })
    }

    /**
     * 绑定用户id和registration id
     * @param [jpushUserBean] 推送绑定Bean
     * @param [switch] 如果需要显示加载动画
     */
    fun jpushUser(jpushUserBean: JpushUserBean, switch: Boolean = false) {
        executeRequest(switch, {
            apiService.jpushUser(jpushUserBean)
        }, {
            _jpushUser.value = it
        })
    }

    /**
     * 解绑用户id和registration id
     * @param [uid] id
     * @param [switch] 如果需要显示加载动画
     */
    fun jpushUserDelete(uid: String, switch: Boolean = false) {
        // Only the uid string is sent; no registration id is passed for unbinding.
        executeRequest(switch, {
            apiService.jpushUserDelete(uid)
        }, {
            _jpushUserDelete.value = it
        })
    }

    /**
     * 退出登录
     * @param [switch] 如果需要显示加载动画
     */
    fun logout(switch: Boolean = false) {
        executeRequest(switch, {
            apiService.logout()
        }, {
            _logout.value = it
        })
    }

    /**
     * 注销用户
     * @param [switch] 如果需要显示加载动画
     */
    fun unregister(switch: Boolean = false) {
        executeRequest(switch, {
            apiService.unregister()
        }, {
            _unregister.value = it
        })
    }

    /**
     * 更新用户信息
     * @param [userSelfModelBean] 修改用户信息
     * @param [switch] 如果需要显示加载动画
     */
    fun userUpdate(userSelfModelBean: UserUpdateBean, switch: Boolean = false) {
        // Sends an UserUpdateBean but publishes a UserSelfModelBean through its own field, so
        // observers of userSelf do not see the updated data unless they fetch it again.
        executeRequest(switch, {
            apiService.userUpdate(userSelfModelBean)
        }, {
            _userUpdate.value = it
        })
    }

    /**
     * 设置、修改、重置用户密码
     * @param [modifyPwdBean] 密码
     * @param [switch] 如果需要显示加载动画
     */
    fun modifyPwd(modifyPwdBean: ModifyPwdBean, switch: Boolean = false) {
        executeRequest(switch, {
            apiService.modifyPwd(modifyPwdBean)
        }, {
            _modifyPwd.value = it
        })
    }

    /**
     * 忘记密码
     * @param [forgetPasswordBean] 忘记密码
     * @param [switch] 如果需要显示加载动画
     */
    fun forgetPassword(forgetPasswordBean: ForgetPasswordBean, switch: Boolean = false) {
        executeRequest(switch, {
            // Like the other methods here, this one only forwards the bean and sets the result
            // value.
            apiService.forgetPassword(forgetPasswordBean)
        }, {
            _forgetPassword.value = it
        })
    }
}
