/*
 * Fills a list of transfer rounds. Each cell shows the first and last club logos of a round's
 * history and a done icon when the round is marked done. Recycled convertView cells are reused and
 * rebound rather than inflated again.
 */
package app.lanlera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

public class TransfersAdapter extends BaseAdapter
{
    private List<TransferRound> rounds;
    private MainActivity activity;
    private LayoutInflater layoutInflatar;

    public TransfersAdapter(List<TransferRound> rounds, MainActivity activity,
                            LayoutInflater layoutInflatar)
    {
        this.rounds = rounds;
        this.activity = activity;
        this.layoutInflatar = layoutInflatar;
    }

    public int getCount()
    {
        return rounds.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TransferRound transfer = rounds.get(position);

        boolean achived = transfer.done;

        ViewGroup itemView = (ViewGroup) convertView;

        if (itemView == null)
        {
            itemView = (ViewGroup) layoutInflatar.inflate(R.layout.transfers_two_shields_cell, parent, false);
        }

        ResourceHelper logoLoader = new ResourceHelper(this.activity);
        // The transfers list must hold at least one entry, because index 0 and size-1 give the
        // start and end clubs. With a single entry, both logos show the same club.
        List<TransferItem> transfers = transfer.transfers;
        ((ImageView) itemView.findViewById(R.id.logo1)).setImageDrawable(
                logoLoader.getHerbDrawable(transfers.get(0).logoId));
        ((ImageView) itemView.findViewById(R.id.logo2)).setImageDrawable(
                logoLoader.getHerbDrawable(transfers.get(transfers.size() - 1).logoId));

        View doneIcon = itemView.findViewById(R.id.done_icon);

        // Both branches set the visibility because a recycled cell may still carry the icon state
        // of another round.
        if (achived)
        {
            doneIcon.setVisibility(View.VISIBLE);

        }
        else
        {
            doneIcon.setVisibility(View.GONE);
        }

        return itemView;
    }
}
