package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import q2.h_2;
import q2.m_2;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        // Every typed request goes through here, so all builders this manager produces are
        // AppRequestBuilder.
        return new AppRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public AppRequestBuilder<Bitmap> l() {
        return (AppRequestBuilder<Bitmap>) super.l();
    }

    @Override
    public AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder<Drawable>) super.m();
    }


    /**
     * Named wrapper over r, which loads the given model as a Drawable.
     */
    public AppRequestBuilder<Drawable> loadDrawable(Object resourceId) {
        return (AppRequestBuilder<Drawable>) super.r(resourceId);
    }


    @Override
    protected void w(t2.f_2 options) {
        // Wraps any other options type in ImageRequestOptions so the stored options always have
        // the app's options type.
        if (!(options instanceof ImageRequestOptions)) {
            options = new ImageRequestOptions().a(options);
        }
        super.w(options);
    }
}
