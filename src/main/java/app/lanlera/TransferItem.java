/*
 * Holds one step of a player's club history: the id used to load the club logo and the year shown
 * under it.
 */
package app.lanlera;

public class TransferItem
{
    public int logoId;
    public int year;

    public TransferItem(int logoId, int year)
    {
        this.logoId = logoId;
        this.year = year;
    }
}
