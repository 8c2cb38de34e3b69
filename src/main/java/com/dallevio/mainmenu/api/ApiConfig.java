/*
 * Retrofit interface for the feedback service. sendMail posts seven form fields to the sendmail
 * path and returns a Call, which the caller runs to get a ResponseModel.
 */
package com.dallevio.mainmenu.api;

import com.dallevio.mainmenu.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The feedback API, relative to RetrofitClient's base URL.
 */
public interface ApiConfig {

    /**
     * FormUrlEncoded is needed for the Field parameters; each Field name is the form key that is
     * sent.
     */
    @FormUrlEncoded
    @POST("sendmail")
    Call<ResponseModel> sendMail(@Field("apiKey") String apiKey,
                                 @Field("sourceCode") String sourceCode,
                                 @Field("message") String message,
                                 @Field("sourceLoc") String sourceLoc,
                                 @Field("os") String os,
                                 @Field("appName") String appName,
                                 @Field("nameOfApp") String nameOfApp);
}
