package app.config;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i_2;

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
    public void registerComponents(Context context, c_2 glide, i_2 registry) {
        // Default empty impl.
    }
}
