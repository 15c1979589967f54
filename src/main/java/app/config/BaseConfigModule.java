package app.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Subclasses override registerComponents only when they add components; the default does nothing.
 */
public abstract class BaseConfigModule {

    /**
     * Register components.
     *
     * @param context  The context.
     * @param glide    The glide instance.
     * @param registry The registry to register components in.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default empty impl.
    }
}
