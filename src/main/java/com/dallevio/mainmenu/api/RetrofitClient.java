/*
 * Holds static request settings and lazily builds one shared Retrofit instance. That instance
 * parses JSON with a lenient Gson and sends its calls through a single OkHttp client with
 * 20-second connect and read timeouts.
 */
package com.dallevio.mainmenu.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Read once at class load from the feedback.api.url system property, and falls back to the
     * built-in default when the property is unset.
     */
    private static String BASE_URL_DALLEVIO = System.getProperty("feedback.api.url", "https://api.moviesapp.example/");
    private static String APIKEY = "YOUR_API_KEY";
    private static String SOURCE_LOC="latestmovies";
    private static String SOURCE_CODE="latestmovies";
    private static String OS="android";
    public static String getSourceLoc() {
        return SOURCE_LOC;
    }

    public static String getSourceCode() {
        return SOURCE_CODE;
    }

    public static String getOS() {
        return OS;
    }

    /**
     * Every request from the Retrofit built in getApi waits at most 20 seconds to connect and 20
     * seconds between reads.
     */
    private final static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit;
    private static Retrofit retrofitHotPolls;
    public static String getAPIKEY() {
        return APIKEY;
    }

    /**
     * The Retrofit instance is built on the first call and the same one is returned after that; a
     * new Gson is made on every call but is only used the first time.
     */
    public static Retrofit getApi() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_DALLEVIO)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }


}
