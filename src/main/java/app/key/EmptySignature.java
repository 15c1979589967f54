package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** An empty {@link Key} that doesn't modify the given {@link java.security.MessageDigest}. */
public final class EmptySignature implements Key {

    /**
     * A single shared instance is enough because the class has no state.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    /**
     * Returns a singleton {@link EmptySignature}.
     */
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    /**
     * The digest is left untouched, so any key composed with this one hashes the same as if it
     * were absent.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
