/*
 * Holds one entry row; passed is true when pass equals 1.
 */
package app.store;

public class LogoLevelEntry {
    public int logo;
    public int level;
    public int fails;
    public boolean passed;
}
