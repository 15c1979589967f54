/*
 * Plain holder for one entry row: level, logo, data text and finished flag.
 */
package app.zalrevo;

public class LogoState {
    public int level;
    public int logo;
    public String data;
    public boolean finished;
}
