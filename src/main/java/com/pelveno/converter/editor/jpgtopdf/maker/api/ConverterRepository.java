/*
 * Uploads a file to a remote conversion service and reports the outcome to the caller as a single
 * string. The constructor builds one OkHttpClient with 60-second connect and read timeouts, and
 * every request reuses it. Each sendApiKeyRequest call builds a fresh Retrofit instance on that
 * client and enqueues the call asynchronously. The string callback therefore runs later, on the
 * Retrofit callback thread, not before the method returns.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.api;

import android.content.Context;
import android.widget.Toast;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterRepository {
    private final OkHttpClient client;
    final Context context;


    public ConverterRepository(Context context) {
        this.context = context;
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * onResponseReceived is invoked exactly once per call. It receives the download link, or ""
     * when the body or link is absent. On an HTTP error status it receives "No Response". On a
     * transport failure it receives the throwable's message.
     */
    public final void sendApiKeyRequest(String from, String to, File file, Function1<String, Unit> onResponseReceived) {
        // The whole file is sent as application/octet-stream under the part name "file", keeping
        // its own file name.
        RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("application/octet-stream"));
        MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("file", file.getName(), requestFile);

        RequestBody fromBody = RequestBody.Companion.create(from, MediaType.Companion.parse("text/plain"));
        RequestBody toBody = RequestBody.Companion.create(to, MediaType.Companion.parse("text/plain"));

        // The base URL can be overridden through the "converter.baseUrl" system property. Retrofit
        // rejects a base URL that does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("converter.baseUrl", "https://api.files-host.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        ConverterApiService service = retrofit.create(ConverterApiService.class);
        Call<ConversionResponse> call = service.convertFile(fromBody, toBody, body);

        call.enqueue(new Callback<ConversionResponse>() {
            @Override
            public void onResponse(Call<ConversionResponse> call, Response<ConversionResponse> response) {
                if (response.isSuccessful()) {
                    ConversionResponse conversionResponse = response.body();
                    String str = null;
                    String link = conversionResponse != null ? conversionResponse.getD_url() : null;
                    String result = link;
                    // A successful reply with no body or no link still reaches the callback, as an
                    // empty string.
                    if (result == null) {
                        result = "";
                    }
                    onResponseReceived.invoke(result);
                    str = "Request with Link: " + link;
                    System.out.println(str);
                } else {
                    onResponseReceived.invoke("No Response");
                    // The toast is shown from the response callback, which Retrofit on Android
                    // delivers on the main thread.
                    Toast.makeText(context, context.getResources().getString(R.string.response_failed), Toast.LENGTH_SHORT).show();
                    String str2 = "Request failed with status: " + response.code();
                    System.out.println(str2);
                }
            }

            @Override
            public void onFailure(Call<ConversionResponse> call, Throwable t) {
                t.printStackTrace();
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null.
                onResponseReceived.invoke(String.valueOf(t.getMessage()));
                String str = "API request failed: " + t.getMessage();
                System.out.println(str);
            }
        });
    }
}
