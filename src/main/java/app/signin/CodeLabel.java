/*
 * Contract for values that expose both an integer code and a text label.
 */
package app.signin;

public interface CodeLabel {
    public int getCode();
    public String getLabel();
}
