/*
 * Retrofit interface for one multipart POST to the "data" path relative to the base URL, carrying
 * "from" and "to" text parts plus a file part, with the reply parsed as ConversionResponse.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ConverterApiService {
    @Multipart
    @POST("data")
    Call<ConversionResponse> convertFile(
            @Part("from") RequestBody from,
            @Part("to") RequestBody to,
            @Part MultipartBody.Part file
    );
}
