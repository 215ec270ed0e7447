/*
 * Turns local Uris with the file, content or android.resource scheme into load data for one data
 * type, with the fetcher chosen by a pluggable factory. Each nested factory plays two roles: as a
 * ModelLoaderFactory its build call wraps itself in a new UriLoader, and as the FetcherFactory it
 * then supplies the fetcher that loader asks for on each request. The ContentResolver given to a
 * factory's constructor is shared by every fetcher it builds. The three factories differ only in
 * the fetcher class and so in what they produce: ParcelFileDescriptor, AssetFileDescriptor or
 * InputStream.
 */
package app.uriloader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 加载器实现
 */
public class UriLoader <Data> implements ModelLoader<Uri, Data> {
    /**
     * Scheme whitelist checked by handles; a Uri with any other scheme, such as http, or with a
     * null scheme is not claimed by this loader.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            ContentResolver.SCHEME_FILE,
            ContentResolver.SCHEME_CONTENT,
            ContentResolver.SCHEME_ANDROID_RESOURCE)));

    public final FetcherFactory<Data> factory;

    public UriLoader(FetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {

        // The cache key wraps only the Uri, so requests for the same Uri share a key whatever
        // width, height or options they pass; those arguments are ignored here.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), factory.buildFetcher(uri));
    }

    /**
     * An interface for providing a specific type of resource required by one {@link
     * ModelLoader} for a given {@link DataFetcher} implementation.
     *
     * @param <Data> The type of the resource the provided data fetchers will obtain.
     */
    public interface FetcherFactory<Data> {
        /**
         * Called once for each buildLoadData call, with the same Uri that was used for the key.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    /**
     * Loads {@link ParcelFileDescriptor}s from {@link Uri}s.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.FetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The new loader uses this object as its fetcher factory, so loader and factory share
            // one resolver; the multiFactory argument is not used.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Loads {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.FetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            // Same pattern as the other factories, but the fetcher yields an AssetFileDescriptor
            // for the Uri.
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory factories) {
            // Each build call returns a separate loader backed by this same factory instance.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Loads {@link InputStream}s from {@link Uri}s.
     */
    public static class StreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, UriLoader.FetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public StreamFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
