package com.ixtavan.skill.prodigy.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestInterface {
    public static final String BASE_URL_WEB = "https://service.example/api/apis/";
    private static Retrofit retrofit;
    /**
     * The system property prodigy.api.base, when set, points the calls at another host (the backend
     * stand-in on this machine); BASE_URL_WEB stays the default.
     * Builds one Retrofit on the first call and reuses it afterwards. Connect, read and write each
     * wait up to 120 minutes.
     */
    public static Retrofit getClients() {
        if (retrofit==null) {
            OkHttpClient httpClient = new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.MINUTES).readTimeout(120,TimeUnit.MINUTES).writeTimeout(120,TimeUnit.MINUTES).build();
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("prodigy.api.base", BASE_URL_WEB)).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
