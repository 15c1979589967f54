/*
 * A plain mutable holder of five public integer fields, with no behaviour.
 */
package app.draft;

public class TeamStats {

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

}
