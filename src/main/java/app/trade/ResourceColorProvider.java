/*
 * Supplies tab colors: the indicator is the transparent color resource for every tab index, or
 * white when no Resources were given, and the divider color comes from TabColorizerDefaults.
 */
package app.trade;

import app.tabs.TabColorizer;
import app.tabs.TabColorizerDefaults;

import android.content.res.Resources;
import android.graphics.Color;

import com.smoqgames.belvelin24.R;

public class ResourceColorProvider implements TabColorizer {

    private Resources resources;
    public ResourceColorProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getIndicatorColor(int i) {
        if (resources != null) {
            return resources.getColor(R.color.transparent);
        }

        return Color.WHITE;
    }

    @Override
    public int getDividerColor() {
        return TabColorizerDefaults.getDividerColor(this);
    }
}
