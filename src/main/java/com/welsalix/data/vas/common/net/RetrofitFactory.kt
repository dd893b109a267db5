/*
 * Builds the app's Retrofit services on one process-wide OkHttpClient that is created on first
 * use. Each request first passes combinedHeaderInterceptor, which may redirect bootstrap hosts,
 * sets fixed headers and adds the Authorization value stored in MMKV unless the Retrofit method
 * carries @NoAuth. The request then passes the logging interceptor and RawResponseInterceptor in
 * that order. For TLS, sslContext and the OkHttp builder share one platform default
 * X509TrustManager, and EnabledTlsSocketFactory reads the context back through getSslContext. Each
 * createService call builds a fresh Retrofit that re-reads the base host from MMKV, while
 * executeResult subscribes on the IO scheduler and delivers results on the Android main thread.
 */
package com.welsalix.data.vas.common.net

import android.os.Build

import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.utils.Debuger
import com.welsalix.data.vas.utlis.MMKVUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Invocation
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit 服务创建工厂
 */
class RetrofitFactory private constructor() {

    /**
     * Built on the first createService call and shared by every Retrofit instance made afterwards.
     */
    private val okHttpClient by lazy {
        createOkHttpClient()
    }

    /**
     * Registered first, so the later interceptors see the rewritten URL and headers; header()
     * replaces any value already set under the same name.
     */
    private val combinedHeaderInterceptor = Interceptor { chain ->
        val original = chain.request()

        // 基本请求头
        val requestBuilder = original.newBuilder()
            .url(bootstrapUrl(original.url))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Device-Type", "android")
            .header("App-Version", "1.0.5")
            .header("OS-Version", Build.VERSION.RELEASE)

        // 检查是否需要添加 refreshToken
        val refreshToken = authorization

        // The stored default is an empty string, so with no saved token no Authorization header is
        // sent at all.
        if (refreshToken.isNotBlank()) {
            Debuger.printfLog("CombinedInterceptor: 添加refreshToken")

            // 检查是否是 @NoAuth 注解
            val shouldAddToken = original.tag(Invocation::class.java)?.let {
                // Retrofit tags its calls with an Invocation; a method annotated @NoAuth yields
                // false, and requests built outside Retrofit fall back to true.
                val method = it.method()
                method == null || !method.isAnnotationPresent(NoAuth::class.java)
            } ?: true // 如果没有Invocation，默认添加token

            if (shouldAddToken) {
                requestBuilder.header("Authorization", refreshToken)
            }
        }

        // 构建最终请求
        val request = requestBuilder.build()

        // 打印最终请求，方便调试
        logHeaders(request)
        chain.proceed(request)
    }

    /**
     * A request for one of AppConfig.BOOTSTRAP_HOSTS goes to AppConfig.BOOTSTRAP_OVERRIDE when that
     * setting is given.
     */
    private fun bootstrapUrl(url: HttpUrl): HttpUrl {
        // Returns url unchanged when no override is set or the host is not listed; otherwise only
        // scheme, host and port are swapped and path and query stay as they were.
        val to = AppConfig.BOOTSTRAP_OVERRIDE ?: return url
        if (url.host !in AppConfig.BOOTSTRAP_HOSTS) return url
        return url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
    }

    /**
     * 从 MMKV 中读取 Authorization，没有时返回空字符串
     */
    val authorization: String
        get() = MMKVUtils.getString("Authorization", "") ?: ""

    /**
     * Despite the name, this is the platform default X509 manager built from a null KeyStore,
     * which means the system CA store; first() throws NoSuchElementException if the factory offers
     * none.
     */
    private val trustAllCertificates: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()
    }

    /**
     *  创建一个使用系统默认证书校验的 SSLContext。
     *  SSLContext 是 Java 安全套接字扩展（JSSE）中的核心类之一，用于封装协议实现和密钥材料，
     *  以创建 SSLSocketFactory 实例，从而产生 SSLSocket 和 SSLEngine 对象。
     */
    private val sslContext by lazy {
        // Initialised with the same trust manager that is later passed to OkHttp alongside the
        // socket factory.
        SSLContext.getInstance("TLS").apply {
            /**
             *  初始化SSLContext，使用系统默认的证书信任管理器
             */
            init(null, arrayOf<TrustManager>(trustAllCertificates), SecureRandom())
        }
    }

    private val sslSocketFactory by lazy {
        // Passing this lets the new factory pull sslContext through getSslContext, so this is
        // where sslContext is first initialised.
        EnabledTlsSocketFactory(this)
    }

    private fun createOkHttpClient(): OkHttpClient {
        // 定义一个日志拦截器，用于记录HTTP请求和响应的基本信息
        val logging = HttpLoggingInterceptor { message ->
            Debuger.printfLog("OkHttp", message)
        }.apply { level = HttpLoggingInterceptor.Level.BASIC } // 设置日志记录级别为基本

        // 定义调度器
        val dispatcher = Dispatcher().apply {
            // At most 100 calls run concurrently in total and at most 20 per host; further calls
            // wait in the dispatcher queue.
            maxRequests = 100  // 设置最大请求数
            maxRequestsPerHost = 20  // 设置每个主机的最大请求数
        }

        return OkHttpClient.Builder()
            .dispatcher(dispatcher)  // 设置请求调度器
            .connectTimeout(20000, TimeUnit.MILLISECONDS)  // 设置连接超时时间
            .readTimeout(20000, TimeUnit.MILLISECONDS)  // 设置读取超时时间
            .writeTimeout(20000, TimeUnit.MILLISECONDS)  // 设置写入超时时间
            .sslSocketFactory(sslSocketFactory, trustAllCertificates)  // 设置SSL Socket工厂和信任管理器，用于HTTPS
            // 添加组合拦截器（统一处理请求头和token）
            .addInterceptor(combinedHeaderInterceptor)
            .addInterceptor(logging)  // 添加日志拦截器
            .addInterceptor(RawResponseInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * 创建Retrofit实例
     */
    private fun createRetrofit(): Retrofit {
        // Re-read on every call; Retrofit's baseUrl throws IllegalArgumentException when the
        // stored value is empty or not a valid http(s) URL.
        AppConfig.BASE_HOST = MMKVUtils.getString(AppConfig.BASE_HOST_URL, "")
        return Retrofit.Builder()
            .baseUrl(AppConfig.BASE_HOST) // 设置基础URL
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()) // 使用Gson进行JSON转换
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * 辅助方法：记录请求头部信息
     */
    private fun logHeaders(request: Request) {
        Debuger.printfLog("请求URL: ${request.url}")
        request.headers.names().forEach { headerName ->
            // 不在日志中输出令牌内容
            val value = if (headerName.equals("Authorization", ignoreCase = true)) "***" else request.header(headerName)
            Debuger.printfLog("请求头部: $headerName: $value")
        }
    }

    companion object {
        @Volatile
        private var instance: RetrofitFactory? = null

        fun getInstance(): RetrofitFactory {
            // Double-checked locking, where @Volatile makes a fully constructed instance visible
            // to other threads before the unlocked read can return it.
            return instance ?: synchronized(this) {
                instance ?: RetrofitFactory().also { instance = it }
            }
        }

        /**
         * 创建 Retrofit 服务
         */
        fun <T> createService(service: Class<T>): T {
            // Builds a new Retrofit on every call, but all of them share the single lazily built
            // okHttpClient.
            return getInstance().createRetrofit().create(service)
        }

        /**
         * 在IO线程执行请求，在主线程回调结果
         */
        fun <T> executeResult(
            observable: Observable<Response<T>>,
            subscriber: ResultObserver<T>,
        ) {
            // The subscriber's callbacks, including errors, run on the main thread.
            observable
                .subscribeOn(Schedulers.io())  // 在IO线程中执行网络请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
                .subscribe(subscriber)  // 将结果发送给订阅者
        }
    }

    /**
     * Internal so EnabledTlsSocketFactory, in the same module, can reach the lazily built context.
     */
    internal fun getSslContext(): SSLContext = sslContext
}
