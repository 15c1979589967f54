package app.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Deprecated; BaseConfigModule offers the same registerComponents hook with an empty default, so
 * an implementer need not override it.
 */
@Deprecated
public interface ConfigModule {

    /**
     * Apply options to the builder.
     *
     * @param context The context.
     * @param builder The builder to apply options to.
     */
    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);

    /**
     * Register components.
     *
     * @param context  The context.
     * @param glide    The glide instance.
     * @param registry The registry to register components in.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
