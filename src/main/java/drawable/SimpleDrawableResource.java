/*
 * Minimal resource for any Drawable, created by DrawableDecoder. It reports a byte size from the
 * intrinsic dimensions and releases nothing on recycle.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {

    static Resource<Drawable> create(Drawable drawable) {
        // Returns null rather than failing for a null drawable.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per intrinsic pixel: a 10×20 drawable reports 800. A drawable with no
        // intrinsic size (-1 × -1) reports 4, and a negative product such as -1 × 10 gives -40,
        // clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
