/*
 * Converts a Glide bitmap resource into compressed image bytes, using JPEG at quality 100 unless
 * another format and quality are given.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
        this.quality = quality;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    final ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    // The input resource is recycled after compressing, so the caller must not use it again.
    toTranscode.recycle();
    return new ByteArrayResource(os.toByteArray());
  }
}
