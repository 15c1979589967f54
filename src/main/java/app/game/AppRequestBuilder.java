/*
 * Subclasses Glide's RequestBuilder so that each chained option call returns AppRequestBuilder
 * instead of the base type, and callers can keep using the app's builder through a whole fluent
 * chain. Every override calls the superclass method and casts what it returns. These casts work
 * only because the superclass hands back this same builder, or a copy of it for clone. Builders
 * are created by AppRequestManager.as, which passes in its Glide instance, itself and its context.
 */
package app.game;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so code outside app.game gets builders through AppRequestManager.as and
     * cannot construct them directly.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> transcodeClass) {
        // This is an unchecked raw cast to AppRequestBuilder<TranscodeType>; every override below
        // uses the same pattern.
        return (AppRequestBuilder) super.decode(transcodeClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }


    /**
     * Named wrapper over listener, which takes the same listener type as addListener.
     */
    public AppRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> listener) {
        // Unlike addListener, Glide's listener() replaces any listeners already set on this
        // builder instead of adding to them.
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are the pixel size the image is loaded at, used in place of the target
        // view's measured size.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        // Passing true makes Glide skip the memory cache for this load, although the parameter is
        // named isCacheable.
        return (AppRequestBuilder) super.skipMemoryCache(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Only a Bitmap transformation is accepted here, matching the superclass overload that
        // takes Transformation<Bitmap>.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isEnabled) {
        return (AppRequestBuilder) super.useUnlimitedSourceGeneratorsPool(isEnabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's own options, so values set in
        // requestOptions replace earlier values for the same setting.
        return (AppRequestBuilder) super.apply(requestOptions);
    }



    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy keeps the runtime class, so the cast succeeds, and later changes to the copy
        // leave this builder as it was.
        return (AppRequestBuilder) super.clone();
    }
}
