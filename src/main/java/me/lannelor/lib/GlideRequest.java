/*
 * Wraps Glide's request builder so that option calls return `GlideRequest` rather than the base
 * types. The constructor passes its four arguments straight to `RequestBuilder`. Every override
 * calls the superclass method and casts the result back, keeping the transcode type parameter. The
 * request state lives in `RequestBuilder`, so each method's behaviour, including copying when
 * locked or auto-cloned, comes from there. The `load`, `error` and `thumbnail` overloads route
 * models and nested builders the same way, without inspecting them.
 */
package me.lannelor.lib;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;

/**
 * Extension of {@link RequestBuilder} whose option methods return this type, so builder calls
 * and option calls can be chained in any order.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * `transcodeClass` fixes the type the loaded resource is converted to, and it sets
     * `TranscodeType` for every method below.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The copy keeps the runtime class `GlideRequest`, which lets this cast and the others
        // hold on copied requests.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Restricts decoding to the given resource class. The transcode type is not changed.
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * The cast assumes fitCenter returns this request or a copy of it, otherwise a
     * ClassCastException is thrown.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        // After locking, option changes go through a copy only if auto-cloning was enabled.
        // Otherwise they are rejected by the superclass.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Sizes are in pixels and are passed through without checks.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        // The option's type parameter ties it to the value, so mismatches are caught at compile
        // time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key value) {
        return (GlideRequest<TranscodeType>) super.signature(value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
        // A value of true makes this request skip the memory cache.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(value);
    }

    /**
     * Transforms as GlideOptions.transform does.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(Transformation transformation) {

        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transforms(Transformation... transformations) {
        // Passes all given transformations in the order supplied. An empty varargs array is
        // forwarded as is.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        // Forwards the centre-crop setting and casts the result like the other option methods.
        return (GlideRequest<TranscodeType>) super.centerCrop();

    }

    /**
     * Delegates to addListener for the listener; what addListener does with the listener it receives is up to
     * RequestBuilder.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(@NonNull RequestListener listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this request's options. This is how a `GlideOptions`
        // instance can be applied to a request.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Object model) {
        // On failure, the request falls back to loading this model. A null model is forwarded
        // unchanged.
        return (GlideRequest<TranscodeType>) super.error(model);
    }

    /**
     * load(String) delegates to load, as load(Object) does, so a String behaves like any other
     * model here.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Accepts any model, including null, and forwards it to load unchanged.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * error and thumbnail each take a nullable builder and pass it straight to the superclass method of the
     * same name.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.error(requestBuilder);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        // The thumbnail builder must produce the same transcode type as this request, which the
        // type parameter enforces.
        return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
    }
}
