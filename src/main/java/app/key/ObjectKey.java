package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A key that simply wraps an object and relies on its {@link #hashCode()} and {@link
 * #equals(Object)}  methods being correctly overridden to determine
 * equality.
 */
public final class ObjectKey implements Key {
    private final Object value;

    public ObjectKey(Object object) {
        // A null object is rejected here, so equals, hashCode and updateDigest never see a null
        // value.
        value = Preconditions.checkNotNull(object);
    }

    /**
     * Only toString() feeds the digest, so two values that are not equal but print the same give
     * the same digest bytes.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + value + '}';
    }
}
