/*
 * Narrows the return type of each overridden option method. Each override calls the
 * `RequestOptions` method and casts the result to `GlideOptions`, so a chain such as
 * `placeholder(...).circleCrop()` keeps this type. The casts depend on the superclass returning
 * either this object or a clone of it. `clone` keeps the runtime class, so copies made by
 * `autoClone` or `clone` are still `GlideOptions`. State lives entirely in `RequestOptions`; this
 * class adds no fields.
 */
package me.lannelor.lib;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;

/**
 * Extension of {@link RequestOptions} whose option methods return this type.
 */
@SuppressWarnings("all")
public final class GlideOptions extends RequestOptions {
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the options set in the argument into this object and returns the result as this
        // type.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions autoClone() {
        // After this call, changes to a locked instance act on a copy instead of failing, and that
        // copy is what the cast receives.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions clone() {
        // The copy has the same runtime class as this object, which is what makes the cast here
        // and in every other override hold.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }

    @Override
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions lock() {
        // Once locked, further modification is rejected unless `autoClone` was called first.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions override(int width, int height) {
        // Width and height are target sizes in pixels passed through unchanged.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The value type is tied to the option's type parameter, so a mismatched value fails at
        // compile time rather than at the cast.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(@NonNull Key value) {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean value) {
        // A value of true makes the request bypass the memory cache.
        return (GlideOptions) super.skipMemoryCache(value);
    }

    /**
     * The cast relies on transform returning this object or a copy of it.
     */
    @Override
    public GlideOptions transform(Transformation transformation) {

        return (GlideOptions) super.transform(transformation);
    }
}
