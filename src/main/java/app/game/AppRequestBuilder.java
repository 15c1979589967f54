package app.game;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import k2.l_2;

/**
 * Narrows every chained call's return type to AppRequestBuilder so callers can keep chaining
 * app-specific methods without casting.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    AppRequestBuilder(Glide glide, RequestManager requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(Class<?> transcodeClass) {
        // The cast holds because the superclass returns this same builder instance from its
        // chaining methods.
        return (AppRequestBuilder) super.d(transcodeClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(d2.j_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(l_2 downsampleStrategy) {
        return (AppRequestBuilder) super.f(downsampleStrategy);
    }


    /**
     * Named wrapper over r0, which takes the same listener type as e0.
     */
    public AppRequestBuilder<TranscodeType> withListener(t2.e_2<TranscodeType> listener) {
        return (AppRequestBuilder) super.r0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> s0(Object resourceId) {
        return (AppRequestBuilder) super.s0(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> L() {
        return (AppRequestBuilder) super.L();
    }

    @Override
    public AppRequestBuilder<TranscodeType> M() {
        return (AppRequestBuilder) super.M();
    }

    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder) super.N();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q(int width, int height) {
        return (AppRequestBuilder) super.Q(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> R(Priority priority) {
        return (AppRequestBuilder) super.R(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> V(a2.g_2<Y> option, Y value) {
        return (AppRequestBuilder) super.V(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> W(a2.f_2 signature) {
        return (AppRequestBuilder) super.W(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> X(float sizeMultiplier) {
        return (AppRequestBuilder) super.X(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y(boolean isCacheable) {
        return (AppRequestBuilder) super.Y(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z(a2.l_2<Bitmap> transformation) {
        return (AppRequestBuilder) super.Z(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(boolean isEnabled) {
        return (AppRequestBuilder) super.d0(isEnabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e0(t2.e_2<TranscodeType> requestListener) {
        return (AppRequestBuilder) super.e0(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(t2.a_2<?> requestOptions) {
        return (AppRequestBuilder) super.a(requestOptions);
    }



    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }
}
