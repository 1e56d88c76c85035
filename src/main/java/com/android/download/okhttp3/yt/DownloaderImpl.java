/*
 * Implements the NewPipe extractor Downloader on top of OkHttp: create builds a shared instance
 * whose client has a 30-second read timeout, and execute turns each extractor Request into an
 * OkHttp call and the OkHttp reply back into an extractor Response. getInstance returns whatever
 * create last stored, so create must run first or callers get null. getContentLength sends a HEAD
 * request through the inherited head call and reads a header as a byte count.
 */
package com.android.download.okhttp3.yt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.download.StringFog;

import eyy.EYY;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public class DownloaderImpl extends Downloader {

    private static DownloaderImpl instance;

    private OkHttpClient client;
    private String userAgent;//可选

    private DownloaderImpl(OkHttpClient.Builder builder) {
        this.client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    public static DownloaderImpl getInstance() {
        return instance;
    }

    /**
     * Each call replaces the shared instance, so getInstance stops returning any earlier one; a
     * null builder is swapped for a default OkHttpClient.Builder.
     */
    public static DownloaderImpl create(@Nullable OkHttpClient.Builder builder) {

        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        instance = new DownloaderImpl(builder);
        return instance;
    }


    public long getContentLength(String url) throws IOException {
        try {
            final org.schabi.newpipe.extractor.downloader.Response response = head(url);
            // A missing header hands null to Long.parseLong, which throws NumberFormatException,
            // so a missing value and a malformed one both surface as IOException.
            return Long.parseLong(response.getHeader(StringFog.decrypt(new byte[]{}, new byte[]{})));
        } catch (final NumberFormatException e) {
            throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}), e);
        } catch (final ReCaptchaException e) {
            throw new IOException(e);

        }
    }

    @Override
    public org.schabi.newpipe.extractor.downloader.Response execute(@NonNull org.schabi.newpipe.extractor.downloader.Request request) throws IOException, ReCaptchaException {
        final String httpMethod = request.httpMethod();
        final String url = request.url();
        final Map<String, List<String>> headers = request.headers();
        final byte[] dataToSend = request.dataToSend();

        RequestBody requestBody = null;
        // Requests without a payload, such as GET or HEAD, keep a null body, which OkHttp requires
        // for those methods.
        if (dataToSend != null) {
            requestBody = RequestBody.create(null, dataToSend);
        }

        final okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder()
                .method(httpMethod, requestBody).url(url)
                .addHeader(StringFog.decrypt(new byte[]{}, new byte[]{}), EYY.config.pipeua);

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.addHeader(StringFog.decrypt(new byte[]{}, new byte[]{}), userAgent);
        }

        // Extractor headers take precedence over the defaults above. A list of several values
        // first removes any header of that name, then adds each value. A single value replaces it
        // through header(). An empty list leaves it unchanged.
        for (final Map.Entry<String, List<String>> entry : headers.entrySet()) {
            final String headerName = entry.getKey();
            final List<String> headerValueList = entry.getValue();

            if (headerValueList.size() > 1) {
                requestBuilder.removeHeader(headerName);
                for (final String headerValue : headerValueList) {
                    requestBuilder.addHeader(headerName, headerValue);
                }
            } else if (headerValueList.size() == 1) {
                requestBuilder.header(headerName, headerValueList.get(0));
            }
        }

        final Call call = client.newCall(requestBuilder.build());
        final okhttp3.Response response = call.execute();

        // HTTP 429 is reported as ReCaptchaException. The response is closed first because its
        // body is never read, which releases the connection.
        if (response.code() == 429) {
            response.close();
            throw new ReCaptchaException(StringFog.decrypt(new byte[]{}, new byte[]{}), url);
        }
        final ResponseBody body = response.body();
        String responseBodyToReturn = body != null ? body.string() : null;

        // The URL of the final request reflects any redirects OkHttp followed, so it can differ
        // from the url that was asked for.
        final String latestUrl = response.request().url().toString();

        return new org.schabi.newpipe.extractor.downloader.Response(
                response.code(), response.message(), response.headers().toMultimap(),
                responseBodyToReturn, latestUrl);
    }
}
