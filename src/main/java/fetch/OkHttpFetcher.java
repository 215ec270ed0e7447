/*
 * Glide DataFetcher that loads a GlideUrl as an InputStream. loadData builds a Request from its url
 * plus every header pair in its headers, gets a Call from callFactory and registers this object
 * through enqueue. The outcome then comes back through onResponse or onFailure (an IOException), and both
 * report to the callback that loadData stored. cleanup closes the stream and the body kept by onResponse,
 * and cancel works on the call created by loadData, so both only have an effect after loadData has
 * run.
 */
package fetch;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile so that cancel, if called on another thread, sees the call assigned in loadData.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the call is created and enqueued, because onResponse and onFailure both dereference callback.
        callback = dataCallback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        int code = response.code();
        // Only codes 200 through 299 count as success: 204 opens a stream, while 304 or 404 go to
        // onLoadFailed with an HttpException built from message and code.
        if (200 <= code && code < 300) {
            Objects.requireNonNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            // The ContentLengthInputStream wraps byteStream() together with contentLength(); the stream is kept in a
            // field so cleanup can close it.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The message is written only when debug logging is enabled for TAG.
        if (Log.isLoggable(TAG, Log.DEBUG))
            Log.d(TAG, "OkHttp failed to obtain result", e);
        callback.onLoadFailed(e);
    }

    private static final String TAG = "OkHttpFetcher";

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException ignored) {}
        // Closed on its own because onResponse stores responseBody even for non-2xx codes, where no stream is
        // created.
        if (responseBody != null)
            responseBody.close();
        callback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel act on the same call even if the
        // field changes concurrently.
        Call c = call;
        if (c != null)
            c.cancel();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
