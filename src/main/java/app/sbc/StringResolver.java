/*
 * Supplies SbcBuilder with formatted strings by resource id and nation names by short name.
 */
package app.sbc;

public interface StringResolver {
    String getString(int resId, Object... objects);
    String getNationName(String nationShortName);
}
