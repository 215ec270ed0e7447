/*
 * Glide DataFetcher that loads an h_2 as an InputStream. loadData builds a b0_2 from glideUrl.d()
 * plus every header pair in glideUrl.b.a(), gets an e_2 from callFactory and registers this object
 * through z. The outcome then comes back through c (a response) or f (an IOException), and both
 * report to the callback that loadData stored. cleanup closes the stream and the g0_2 kept by c,
 * and cancel works on the call created by loadData, so both only have an effect after loadData has
 * run.
 */
package fetch;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import app.uriloader.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import jm.b0_2;
import jm.e0_2;
import jm.e_2;
import jm.f_2;
import jm.g0_2;
import jm.z_2;

import x9.c_2;

public class OkHttpFetcher implements DataFetcher<InputStream>, f_2 {
    public final e_2.a_2 callFactory;
    public final h_2 glideUrl;
    public InputStream stream;
    public g0_2 response;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile so that cancel, if called on another thread, sees the call assigned in loadData.
     */
    public volatile e_2 call;

    public OkHttpFetcher(e_2.a_2 call, h_2 url) {
        this.callFactory = call;
        this.glideUrl = url;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        b0_2.a_2 requestBuilder = new b0_2.a_2();
        requestBuilder.g(glideUrl.d());
        for (Map.Entry<String, String> headerEntry : glideUrl.b.a().entrySet()) {
            requestBuilder.a(headerEntry.getKey(), headerEntry.getValue());
        }
        b0_2 request = requestBuilder.b();
        // Stored before the call is created and z runs, because c and f both dereference callback.
        callback = dataCallback;
        call = ((z_2) callFactory).a(request);
        call.z(this);
    }

    @Override
    public void c(e_2 call1, e0_2 response1) {
        response = response1.g;
        int code = response1.d;
        // Only codes 200 through 299 count as success: 204 opens a stream, while 304 or 404 go to
        // onLoadFailed with a c9.e_2 built from fields c and d.
        if (200 <= code && code < 300) {
            Objects.requireNonNull(response, "Argument must not be null");
            long contentLength = response.a();
            // The c_2 wraps q().d0() together with the length from a(); the stream is kept in a
            // field so cleanup can close it.
            stream = new c_2(response.q().d0(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new c9.e_2(response1.c, response1.d, null));
        }
    }

    @Override
    public void f(e_2 call1, IOException e) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // TAG.
        if (Log.isLoggable(TAG, 3))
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
        // Closed on its own because c stores response even for non-2xx codes, where no stream is
        // created.
        if (response != null)
            response.close();
        callback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel act on the same call even if the
        // field changes concurrently.
        e_2 c = call;
        if (c != null)
            c.cancel();
    }

    @Override
    public c9.a_2 getDataSource() {
        return c9.a_2.REMOTE;
    }
}
