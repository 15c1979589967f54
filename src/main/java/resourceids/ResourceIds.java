/*
 * Exposes three view ids from the generated R class as public constants.
 */
package resourceids;

import com.smoqgames.belvelin24.R;

public final class ResourceIds {
    public static final int resIdFirst = R.id.znam;
    public static final int resIdSecond = R.id.temnota;
    public static final int resIdThird = R.id.blankID;
}
