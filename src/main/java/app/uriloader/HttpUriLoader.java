/*
 * Adapts http and https Uris to a loader for GlideUrl, so network Uris reuse whatever
 * GlideUrl-to-data loader is registered. handles filters by scheme, and buildLoadData turns the
 * Uri into its string form, wraps it in a GlideUrl and delegates, passing width, height and
 * options through unchanged. The stream factory fetches that delegate from the
 * MultiModelLoaderFactory each time it builds.
 */
package app.uriloader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper for a {@link ModelLoader} that translates {@code http://} and
 * {@code https://} {@link Uri}s to {@link GlideUrl}s and loads them using the wrapped
 * {@link ModelLoader}.
 *
 * @param <Data> The type this loader loads.
 */
public class HttpUriLoader <Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is exact and case-sensitive on the string from getScheme, and a null scheme never
     * matches.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> httpLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> httpLoader) {
        this.httpLoader = httpLoader;
    }

    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The whole Uri string is used, so the query and fragment reach the delegate too.
        GlideUrl url = new GlideUrl(uri.toString());
        return httpLoader.buildLoadData(url, width, height, options);
    }

    /**
     * Loads {@link java.io.InputStream}s from {@link android.net.Uri}s that contain http or https urls.
     */
    public static class HttpStreamFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new HttpUriLoader<>(factories.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
