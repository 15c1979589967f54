/*
 * Loads a drawable resource through AppCompatResources first and falls back to ResourcesCompat.
 * The static flag remembers if the AppCompat classes are unavailable, and each later call then
 * goes straight to the fallback. Both public entry points end up in loadDrawable: getDrawable with
 * a theme and one context, getDrawableFromContext with two contexts and no theme.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Loads drawables, falling back to the compat loaders when the preferred path fails.
 */
public final class DrawableLoader {

    /**
     * Volatile so that once one thread turns it off, other threads see the change. Nothing sets it
     * back to true.
     */
    private static volatile boolean useFrameworkDrawables = true;

    public static Drawable getDrawable(Context context, int id, Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    public static Drawable getDrawableFromContext(Context context, Context context2, int id) {
        // No theme is passed, so a fallback load uses context2's own theme.
        return loadDrawable(context, context2, id, null);
    }

    private static Drawable loadDrawable(Context resourceContext, Context originalContext,
                                             int id, Resources.Theme theme) {
        try {
            if (useFrameworkDrawables) {
                // Loads from originalContext; resourceContext only takes part in the
                // IllegalStateException check.
                return loadFrameworkDrawable(originalContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            useFrameworkDrawables = false;
        } catch (IllegalStateException e) {
            // Drawables of the app's own package rethrow; others fall back to ContextCompat.
            if (resourceContext.getPackageName().equals(originalContext.getPackageName())) {
                // Through getDrawable both contexts are the same object, so this branch always
                // rethrows there.
                throw e;
            }
            return ContextCompat.getDrawable(originalContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall through to the compat loader.
        }
        // Reached when the flag was already off, on NoClassDefFoundError, or on a missing
        // resource; with no theme given, the context's own theme is used.
        return loadCompatDrawable(originalContext, id,
                theme != null ? theme : originalContext.getTheme());
    }

    private static Drawable loadCompatDrawable(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    private static Drawable loadFrameworkDrawable(
            Context context, int id, Resources.Theme theme) {
        // Wrapping the context applies the caller's theme to AppCompatResources, which takes no
        // theme parameter.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }

}
