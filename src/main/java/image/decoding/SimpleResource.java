/*
 * Wraps one non-null object as a Glide resource that reports the object's runtime class and a size
 * of 1. Its recycle does nothing, so releasing the object is left to whoever created it.
 */
package image.decoding;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/** A simple {@link Resource} implementation that simply wraps an existing object. */
public class SimpleResource<T> implements Resource<T> {
  protected final T data;

  public SimpleResource(@NonNull T data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @Override
  @NonNull
  public Class<T> getResourceClass() {
    return (Class<T>) data.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
