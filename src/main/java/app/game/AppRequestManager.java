/*
 * Subclasses Glide's RequestManager so that loads produce AppRequestBuilder instances and stored
 * request options are always ImageRequestOptions. Builders are created only in as(); asBitmap,
 * asDrawable and loadDrawable go through the superclass, which builds its builders through as(),
 * and then cast the result.
 */
package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }


    /**
     * Named wrapper over load, which loads the given model as a Drawable.
     */
    public AppRequestBuilder<Drawable> loadDrawable(Object resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }


    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (!(options instanceof ImageRequestOptions)) {
            // Options of any other class are copied into a fresh ImageRequestOptions. For example,
            // a plain RequestOptions with a priority set becomes an ImageRequestOptions carrying
            // that same priority.
            options = new ImageRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }
}
