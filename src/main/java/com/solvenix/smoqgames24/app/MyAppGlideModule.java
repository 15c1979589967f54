package com.solvenix.smoqgames24.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.google.firebase.storage.StorageReference;

import config.Clan;
import app.firebase.FirebaseImageLoader;

import java.io.InputStream;

public class MyAppGlideModule extends Clan {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.d(StorageReference.class, InputStream.class, new FirebaseImageLoader.FirebaseLoaderFactory());
    }
}
