package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.bean.ForgetPasswordBean;
import com.welsalix.data.vas.model.bean.ImgCodeModelBean;
import com.welsalix.data.vas.model.bean.JpushUserBean;
import com.welsalix.data.vas.model.bean.LoginPasswordModelBean;
import com.welsalix.data.vas.model.bean.ModifyPwdBean;
import com.welsalix.data.vas.model.bean.UserSelfModelBean;
import com.welsalix.data.vas.model.bean.UserUpdateBean;
import com.welsalix.data.vas.model.ui.LoginCodeBean;
import com.welsalix.data.vas.model.ui.LoginPasswordBean;
import com.welsalix.data.vas.model.ui.RegisterBean;
import com.welsalix.data.vas.model.ui.SmsCodeBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Account, login, token, captcha and push-binding endpoints. Paths have no leading slash, so
 * Retrofit resolves them against the base URL the instance was built with. Each method takes a
 * Continuation last and returns Object, which is the shape of a Kotlin suspend function, so Kotlin
 * callers await it and get the BaseResponse type named in the Continuation. refreshToken sends the
 * token in a request header called "refreshToken", not in the body. imgVertify sends id and code
 * as query parameters. jpushUserDelete places its id argument into the path segment named uid. The
 * methods that take no argument (unregister, logout, userSelf, imgCode) identify nothing but the
 * session, so they act on whoever the request is authenticated as.
 */
public interface LoginServiceApi {
    //用户注册
    @POST("register")
    @Nullable
    Object register(@Body @NotNull RegisterBean registerBean,
            @NotNull Continuation<? super BaseResponse<RegisterBean>> continuation);

    //用户注销
    @DELETE("unregister")
    @Nullable
    Object unregister(@NotNull Continuation<? super BaseResponse<RegisterBean>> continuation);

    //用户登录（密码登录，验证码登录）
    @POST("login")
    @Nullable
    Object loginPassword(@Body @NotNull LoginPasswordBean loginPasswordBean,
            @NotNull Continuation<? super BaseResponse<LoginPasswordModelBean>> continuation);

    //用户登录（密码登录，验证码登录）
    @POST("loginByPhone")
    @Nullable
    Object loginByPhone(@Body @NotNull LoginCodeBean loginCodeBean,
            @NotNull Continuation<? super BaseResponse<LoginPasswordModelBean>> continuation);

    //刷新TOKEN
    @PUT("refreshToken")
    @Nullable
    Object refreshToken(@Header("refreshToken") @NotNull String refreshToken,
            @NotNull Continuation<? super BaseResponse<LoginPasswordModelBean>> continuation);

    //退出登录
    @POST("logout")
    @Nullable
    Object logout(@NotNull Continuation<? super BaseResponse<Object>> continuation);

    //忘记密码
    @PUT("forget/password")
    @Nullable
    Object forgetPassword(@Body @NotNull ForgetPasswordBean forgetPasswordBean,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    //更新当前用户信息
    @PUT("user/update")
    @Nullable
    Object userUpdate(@Body @NotNull UserUpdateBean userUpdateBean,
            @NotNull Continuation<? super BaseResponse<UserSelfModelBean>> continuation);

    //获取当前用户信息
    @GET("user/self")
    @Nullable
    Object userSelf(@NotNull Continuation<? super BaseResponse<UserSelfModelBean>> continuation);

    //修改密码
    @PUT("modifyPwd")
    @Nullable
    Object modifyPwd(@Body @NotNull ModifyPwdBean modifyPwdBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //发送短信验证码
    @POST("captcha/sms/code")
    @Nullable
    Object smsCode(@Body @NotNull SmsCodeBean smsCodeBean,
            @NotNull Continuation<? super BaseResponse<SmsCodeBean>> continuation);

    //发送短信登录验证码
    @POST("captcha/sms/login/code")
    @Nullable
    Object smsLoginCode(@Body @NotNull SmsCodeBean smsCodeBean,
            @NotNull Continuation<? super BaseResponse<SmsCodeBean>> continuation);

    //发送图片验证码
    @POST("captcha/img/code")
    @Nullable
    Object imgCode(@NotNull Continuation<? super BaseResponse<ImgCodeModelBean>> continuation);


    //图片验证码校验
    @GET("captcha/img/verify")
    @Nullable
    Object imgVertify(@Query("id") @NotNull String id, @Query("code") @NotNull String code,
            @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    //极光绑定
    @POST("jpushUser")
    @Nullable
    Object jpushUser(@Body @NotNull JpushUserBean jpushUserBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //极光解绑
    @DELETE("jpushUser/{uid}")
    @Nullable
    Object jpushUserDelete(@Path("uid") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);


}
