/*
 * Glide decoder that accepts every Drawable and wraps it unchanged in a SimpleDrawableResource.
 * The width, height and options are ignored.
 */
package drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // A null source yields null, since create returns null for it.
        return SimpleDrawableResource.create(source);
    }
}
