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

import h2.l_2;

import y1.b_2;

/**
 * Extension of {@link RequestBuilder} whose option methods return this type, so builder calls
 * and option calls can be chained in any order.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * All four arguments go straight to RequestBuilder; this class adds no state of its own.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The copy keeps the GlideRequest type, so chains continue on the copy without changing
        // the original.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        // Routes a through E_2, so a(options) and E_2(options) have the same effect.
        return (GlideRequest<TranscodeType>) super.E_2(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> e_5() {
        // Same as clone(): returns a copy, not this.
        return clone();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> C(boolean value) {
        return (GlideRequest<TranscodeType>) super.C(value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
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
    public GlideRequest<TranscodeType> i(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.i(resourceId);
    }

    /**
     * Applies x with DownsampleStrategy.a and a new l_2, then sets E on the object x returned. The
     * cast assumes x returns this request or a copy of it, otherwise a ClassCastException is
     * thrown.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j() {
        BaseRequestOptions<?> options = x(DownsampleStrategy.a, new l_2());
        options.E = true;
        return (GlideRequest<TranscodeType>) options;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> l() {
        // Sets z on this request and returns it directly, with no superclass call, as
        // GlideOptions.l does.
        z = true;
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o() {
        return (GlideRequest<TranscodeType>) super.o();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> r(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.r(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> v(@NonNull b_2 value) {
        return (GlideRequest<TranscodeType>) super.v(value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> w(boolean value) {
        return (GlideRequest<TranscodeType>) super.w(value);
    }

    /**
     * Passes true as the second argument to A, as in GlideOptions.z.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> z(Transformation transformation) {

        return (GlideRequest<TranscodeType>) A(transformation, true);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> B(Transformation... transformations) {
        return (GlideRequest<TranscodeType>) super.B(transformations);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();

    }

    /**
     * Delegates to D for the listener; what D does with the listener it receives is up to
     * RequestBuilder.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> D(@NonNull RequestListener listener) {
        return (GlideRequest<TranscodeType>) super.D(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> E_2(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.E_2(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> I(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.I(model);
    }

    /**
     * load(String) delegates to O, the same method M uses, so a String behaves like any other
     * model here.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.O(string);
    }

    /**
     * Accepts any model, including null, and forwards it to O unchanged.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> M(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.O(model);
    }

    /**
     * H and Q each take a nullable builder and pass it straight to the superclass method of the
     * same name.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> H(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.H(requestBuilder);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Q(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.Q(requestBuilder);
    }
}
