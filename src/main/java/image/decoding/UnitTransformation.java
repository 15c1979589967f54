package image.decoding;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A unit implementation of {@link Transformation} that returns the original {@link
 * Resource}.
 *
 * @param <T> The type of the resource.
 */
public final class UnitTransformation<T> implements Transformation<T> {

  /**
   * One stateless instance serves every type parameter, since transform never touches T.
   */
  @SuppressWarnings("rawtypes")
  private static final Transformation INSTANCE = new UnitTransformation();

  private UnitTransformation() {}

  /** Get singleton. */
  @SuppressWarnings("unchecked")
  public static <T> UnitTransformation<T> getInstance() {
    // The unchecked cast holds because the instance stores nothing of type T.
    return (UnitTransformation<T>) INSTANCE;
  }

  // Do nothing.
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    // The same resource is returned, so it stays owned by the caller and is neither copied nor
    // recycled.
    return resource;
  }
}
