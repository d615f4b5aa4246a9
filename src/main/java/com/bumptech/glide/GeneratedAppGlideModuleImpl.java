/*
 * Passes Glide's option and component setup straight to one LannelorGlideModule made in the
 * constructor. It excludes no module classes, and it makes Glide build every request manager as a
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import com.bumptech.glide.manager.RequestManagerRetriever;

import me.lannelor.lib.GlideRequests;
import me.lannelor.lib.LannelorGlideModule;

/**
 * The registration Glide looks up by this name; it hands Glide's setup to LannelorGlideModule and
 * builds the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LannelorGlideModule appGlideModule;

    /**
     * The context is not used; the wrapped module is made once here and serves every later call.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new LannelorGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered module class is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // With this factory each request manager Glide creates is a GlideRequests, so its loads
        // come back as GlideRequest.
        return GlideRequests::new;
    }
}
