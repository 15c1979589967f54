/*
 * Resolves strings through an Android Context, including nation names found by resource name.
 */
package app.sbc;

import android.content.Context;

public class ResourceStringProvider implements StringResolver {
    private Context context;

    public ResourceStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    @Override
    public String getNationName(String nation) {

        int resId = context.getResources().getIdentifier(nation, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so an unknown key throws
        // instead of returning text.
        if (resId == 0) {
            throw new RuntimeException("Brak string dla nation: [" + nation + "]");
        }

        return context.getString(resId);
    }
}
