// Stands in for Chucker's ChuckerInterceptor (com.chuckerteam.chucker.api), which no registry here
// serves. Chucker records each HTTP call for an in-app inspector screen; there is no inspector
// here, so the stand-in hands every request on unchanged.
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckerInterceptor implements Interceptor {
    private final Context context;

    public ChuckerInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
