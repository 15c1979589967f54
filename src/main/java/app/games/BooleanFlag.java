/*
 * Boxes a boolean in one of two shared, immutable instances. The private constructor means callers
 * can only ever get TRUE_FLAG or FALSE_FLAG.
 */
package app.games;

import com.google.android.gms.internal.games_v2.zzal;

@zzal
public final class BooleanFlag {

    public static final BooleanFlag TRUE_FLAG = new BooleanFlag(true);

    public static final BooleanFlag FALSE_FLAG = new BooleanFlag(false);

    private final boolean value;

    private BooleanFlag(boolean value) {
        this.value = value;
    }

    @zzal
    public boolean getValue() {
        return this.value;
    }
}
