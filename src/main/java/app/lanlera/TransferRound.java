/*
 * Holds one guessing round: the answer's card group id, the ordered club moves, and a done flag
 * that the controller refreshes from saved progress.
 */
package app.lanlera;

import java.util.List;

public class TransferRound
{
    public boolean done;
    public int cardId;
    public List<TransferItem> transfers;

    public TransferRound(int cardId, List<TransferItem> transfers)
    {
        this.cardId = cardId;
        this.transfers = transfers;
    }
}
