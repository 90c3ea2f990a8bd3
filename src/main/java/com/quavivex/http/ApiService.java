/*
 * Builds Retrofit API proxies that share one lazily created OkHttpClient, and fetches raw response
 * bodies through the same client. createApi pairs that client with an RxJava2 call adapter and a
 * FastJson converter. getClient builds the client on first use with 60-second read, write and
 * connect timeouts, HeaderInterceptor, and an HTTP logger that writes to log4j at debug level.
 * Below API 21 it also installs SSLSocketFactoryCompat over the platform's default X509 trust
 * manager. The static okHttpClient field is the only shared state, so whichever call builds it
 * first fixes its settings for every later call.
 */
package com.quavivex.http;

import android.os.Build;

import com.quavivex.http.converter.FastJsonConverterFactory;
import com.quavivex.http.interceptor.HeaderInterceptor;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 使用单例模式创建Retrofit实例
 */
public final class ApiService {

    /**
     * APPLICATION_JSON类型
     */
    public static final MediaType APPLICATION_JSON = MediaType.parse("application/json");
    private static final Logger logger = Logger.getLogger(ApiService.class);
    private static OkHttpClient okHttpClient = null;

    private ApiService() {
    }

    /**
     * 获取实现了api接口的子类
     *
     * @param <T> 泛型，API的class类型
     * @return API的子类
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        // Delegates with logging off, but if the shared client already exists it keeps the logging
        // level it was first built with.
        return createApi(clazz, baseUrl, false);
    }

    /**
     * 获取实现了api接口的子类
     *
     * @param <T> 泛型，API的class类型
     * @return API的子类
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl, boolean enableLog) {
        // A new Retrofit instance is built on each call, while the OkHttpClient underneath is
        // always the shared one from getClient.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient(enableLog))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
                .create(clazz);
    }

    private static OkHttpClient getClient(boolean enableLog) {

        // Once built, the cached client is returned as is, so enableLog only counts on the first
        // call; for example, createApi(..., true) after createApi(..., false) still logs nothing.
        if (okHttpClient != null) {
            return okHttpClient;
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger::debug);
        loggingInterceptor.setLevel(enableLog ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor);

        logger.debug("Android SDK Version = " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT < 21) {

            try {
                // 使用系统默认的证书校验
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory fall back to the platform's default
                // trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = null;
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                // If no X509TrustManager is found, or one of the caught exceptions is thrown, the
                // builder keeps OkHttp's default socket factory.
                if (trustManager != null) {
                    builder.sslSocketFactory(new SSLSocketFactoryCompat(trustManager), trustManager);
                }
            } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
                logger.error("Error while setting TLS 1.2", e);
            }
        }

        okHttpClient = builder.build();
        return okHttpClient;
    }

    public static ResponseBody loadImage(String url) throws IOException {
        OkHttpClient client = getClient(true);
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Runs the request synchronously on the calling thread; the caller owns the returned body
        // and must close it to release the connection.
        return client.newCall(request).execute().body();
    }
}
