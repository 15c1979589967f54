package app.game;

import android.graphics.Bitmap;

import bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import engine.DiskCacheStrategy;

import load.Option;
import load.Transformation;

import request.BaseRequestOptions;
import request.RequestOptions;

/**
 * Overrides every chained builder method only to narrow its return type, so calls can chain
 * without casts; each cast relies on the superclass returning this instance or a copy of the same
 * class.
 */
public final class ImageRequestOptions extends RequestOptions {
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions Y(boolean isCacheable) {
        return (ImageRequestOptions) super.Y(isCacheable);
    }

    @Override
    public ImageRequestOptions d0(boolean b) {
        return (ImageRequestOptions) super.d0(b);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions clone() {
        // The copy keeps the subclass type only if the superclass clone preserves the runtime
        // class.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public ImageRequestOptions K() {
        return (ImageRequestOptions) super.K();
    }

    @Override
    public ImageRequestOptions L() {
        return (ImageRequestOptions) super.L();
    }

    @Override
    public ImageRequestOptions M() {
        return (ImageRequestOptions) super.M();
    }

    @Override
    public ImageRequestOptions N() {
        return (ImageRequestOptions) super.N();
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions W(a2.f_2 key) {
        return (ImageRequestOptions) super.W(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public ImageRequestOptions Z(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.Z(transformation);
    }

}
