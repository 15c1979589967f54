package com.solvenix.smoqgames24.gifs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An ImageView that plays an animated GIF given as bytes.
 */
public class GifImageView extends AppCompatImageView {

    /**
     * Read only when startAnimation runs. Changing the bytes later needs another startAnimation
     * call.
     */
    private byte[] bytes;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Decodes the bytes set before and plays them in a loop.
     */
    public void startAnimation() {
        // Glide.with(this) ties the load to this view's lifecycle. setBytes must be called before
        // this method.
        Glide.with(this).asGif().load(bytes).into(this);
    }
}
