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

import y1.b_2;

/**
 * Extension of {@link RequestOptions} whose option methods return this type.
 */
@SuppressWarnings("all")
public final class GlideOptions extends RequestOptions {
    /**
     * Each override narrows the return type to GlideOptions. The casts hold only while the
     * superclass method returns this object or a copy of the same class; otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public GlideOptions a(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.a(options);
    }

    /**
     * Same body as a(options), so apply and a are interchangeable.
     */
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions e_5() {
        return (GlideOptions) super.e_5();
    }

    /**
     * Returns the result of e_5 rather than calling super.clone, so both share one copying path.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideOptions) super.e_5();
    }

    @Override
    public GlideOptions C(boolean value) {
        return (GlideOptions) super.C(value);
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
    public GlideOptions i(@DrawableRes int resourceId) {
        return (GlideOptions) super.i(resourceId);
    }

    /**
     * Sets z on this instance and returns it directly; unlike the other overrides, it makes no
     * superclass call.
     */
    @Override
    public GlideOptions l() {
        z = true;
        return this;
    }

    @Override
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    public GlideOptions o() {
        return (GlideOptions) super.o();
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions r(@DrawableRes int resourceId) {
        return (GlideOptions) super.r(resourceId);
    }

    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions v(@NonNull b_2 value) {
        return (GlideOptions) super.v(value);
    }

    @Override
    public GlideOptions w(boolean value) {
        return (GlideOptions) super.w(value);
    }

    /**
     * Passes true as the second argument to A. The cast relies on A returning this object or a
     * copy of it.
     */
    @Override
    public GlideOptions z(Transformation transformation) {

        return (GlideOptions) A(transformation, true);
    }
}
