/*
 * Retrofit converter factory with a private constructor, made through create().
 */
package com.quavivex.http.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads answers with fastjson; the request bodies are built by the callers.
 */
public final class FastJsonConverterFactory extends Converter.Factory {

    private FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Offered for every return type: the whole body is read into one string and parsed to the
        // declared type.
        return body -> {
            try {
                return JSON.parseObject(body.string(), type);
            } finally {
                // Closed in finally, so a read or parse error still frees the body before the
                // exception reaches Retrofit.
                body.close();
            }
        };
    }
}
