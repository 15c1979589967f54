/*
 * Glide Resource base for a drawable that is held as a shared template. get hands each caller a
 * fresh copy from the drawable's ConstantState when one exists, so callers don't share bounds or
 * alpha. initialize warms the backing bitmap of bitmap and GIF drawables before first draw.
 * Subclasses supply the size, class and recycle behaviour.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here, so every other method can assume drawable is set.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState no copy can be made, and every caller gets this same instance.
        if (constantState == null) {
            return drawable;
        } else {
            @SuppressWarnings("unchecked")
            T result = (T) constantState.newDrawable();
            return result;
        }
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            // Other drawable types have no bitmap here to prepare.
            return;
        }

        bitmap.prepareToDraw();
    }
}
