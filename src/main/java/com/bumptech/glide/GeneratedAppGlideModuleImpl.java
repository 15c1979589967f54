/*
 * Glide builds this class and passes its setup calls through to one MyAppGlideModule. It also
 * supplies the factory that makes every request manager an AppRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.solvenix.smoqgames24.app.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.game.AppRequestManager;

/**
 * What Glide's annotation processor writes for the app's {@code @GlideModule}: Glide finds this
 * class by name, applies MyAppGlideModule, and builds the app's request managers
 * (AppRequestManager, the type ManagerHelper.with returns).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Single instance made at construction that all three delegating methods use.
     */
    private final MyAppGlideModule appGlideModule;

    /**
     * The context is not used; the module is created with no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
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

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library Glide modules are left out.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each request manager Glide creates, for any lifecycle, comes from this lambda, so they
        // are all AppRequestManager instances built with the same four arguments.
        return (glide, lifecycle, treeNode, context) -> new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
