package app.tabs;

import android.graphics.Color;

/**
 * Defaults for TabColorizer; the colorizer argument is not consulted.
 */
public final class TabColorizerDefaults {

    /**
     * No dividers by default.
     */
    public static int getDividerColor(TabColorizer colorizer) {
        return Color.TRANSPARENT;
    }

    /**
     * 0: the selected tab keeps the title colour of the others.
     */
    public static int getSelectedColorRes(TabColorizer colorizer) {
        return 0;
    }
}
