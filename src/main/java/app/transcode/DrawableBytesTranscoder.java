/*
 * Turns a drawable resource into bytes by delegating on its runtime type. A BitmapDrawable goes to
 * the bitmap byte transcoder, and a GifDrawable goes to the GIF byte transcoder; both transcoders
 * are supplied to the constructor.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder;

  public DrawableBytesTranscoder(
      BitmapPool bitmapPool,
      ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
      ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapBytesTranscoder = bitmapBytesTranscoder;
    this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The drawable's bitmap is wrapped in a pool-backed resource, so the delegate receives the
      // Resource of Bitmap it expects, with recycling tied to the pool.
      Resource<Bitmap> bitmapResource =
          BitmapResource.obtain(
              ((BitmapDrawable) drawable).getBitmap(),
              bitmapPool);
      return bitmapBytesTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      return gifDrawableBytesTranscoder.transcode(asGifResource(toTranscode), options);
    } else {
      return null;
    }
  }

  // Unchecked cast; the caller has already checked that the drawable is a GifDrawable.
  @SuppressWarnings("unchecked")
  private static Resource<GifDrawable> asGifResource(Resource<Drawable> toTranscode) {
    return (Resource<GifDrawable>) (Resource) toTranscode;
  }
}
