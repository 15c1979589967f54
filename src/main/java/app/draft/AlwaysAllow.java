/*
 * Permission check that accepts every draft host and always returns true.
 */
package app.draft;

public final class AlwaysAllow {
    public static boolean allow(DraftFragment.DraftHost host) {
        return true;
    }
}
