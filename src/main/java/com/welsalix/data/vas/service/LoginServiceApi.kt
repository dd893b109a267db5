package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Account, login, token, captcha and push-binding endpoints. Paths have no leading slash, so
 * Retrofit resolves them against the base URL the instance was built with. Each method is a
 * suspend function, so Kotlin callers await the BaseResponse it returns. refreshToken sends the
 * token in a request header called "refreshToken", not in the body. imgVertify sends id and code
 * as query parameters. jpushUserDelete places its id argument into the path segment named uid. The
 * methods that take no argument (unregister, logout, userSelf, imgCode) identify nothing but the
 * session, so they act on whoever the request is authenticated as.
 */
interface LoginServiceApi {
    //用户注册
    @POST("register")
    suspend fun register(@Body registerBean: RegisterBean): BaseResponse<RegisterBean>

    //用户注销
    @DELETE("unregister")
    suspend fun unregister(): BaseResponse<RegisterBean>

    //用户登录（密码登录，验证码登录）
    @POST("login")
    suspend fun loginPassword(
            @Body loginPasswordBean: LoginPasswordBean
    ): BaseResponse<LoginPasswordModelBean>

    //用户登录（密码登录，验证码登录）
    @POST("loginByPhone")
    suspend fun loginByPhone(
            @Body loginCodeBean: LoginCodeBean
    ): BaseResponse<LoginPasswordModelBean>

    //刷新TOKEN
    @PUT("refreshToken")
    suspend fun refreshToken(
            @Header("refreshToken") refreshToken: String
    ): BaseResponse<LoginPasswordModelBean>

    //退出登录
    @POST("logout")
    suspend fun logout(): BaseResponse<Any>

    //忘记密码
    @PUT("forget/password")
    suspend fun forgetPassword(@Body forgetPasswordBean: ForgetPasswordBean): BaseResponse<Any>

    //更新当前用户信息
    @PUT("user/update")
    suspend fun userUpdate(@Body userUpdateBean: UserUpdateBean): BaseResponse<UserSelfModelBean>

    //获取当前用户信息
    @GET("user/self")
    suspend fun userSelf(): BaseResponse<UserSelfModelBean>

    //修改密码
    @PUT("modifyPwd")
    suspend fun modifyPwd(@Body modifyPwdBean: ModifyPwdBean): BaseResponse<BaseBean>

    //发送短信验证码
    @POST("captcha/sms/code")
    suspend fun smsCode(@Body smsCodeBean: SmsCodeBean): BaseResponse<SmsCodeBean>

    //发送短信登录验证码
    @POST("captcha/sms/login/code")
    suspend fun smsLoginCode(@Body smsCodeBean: SmsCodeBean): BaseResponse<SmsCodeBean>

    //发送图片验证码
    @POST("captcha/img/code")
    suspend fun imgCode(): BaseResponse<ImgCodeModelBean>

    //图片验证码校验
    @GET("captcha/img/verify")
    suspend fun imgVertify(
            @Query("id") id: String,
            @Query("code") code: String
    ): BaseResponse<Boolean>

    //极光绑定
    @POST("jpushUser")
    suspend fun jpushUser(@Body jpushUserBean: JpushUserBean): BaseResponse<BaseBean>

    //极光解绑
    @DELETE("jpushUser/{uid}")
    suspend fun jpushUserDelete(@Path("uid") id: String): BaseResponse<Any>

}
