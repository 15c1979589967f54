/*
 * Registers with Glide a loader factory that turns a Firebase StorageReference into an
 * InputStream, so a StorageReference can be given to Glide as an image model. append places it
 * after any loaders already registered for that pair of types.
 */
package com.solvenix.smoqgames24.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.google.firebase.storage.StorageReference;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import app.firebase.FirebaseImageLoader;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.FirebaseLoaderFactory());
    }
}
