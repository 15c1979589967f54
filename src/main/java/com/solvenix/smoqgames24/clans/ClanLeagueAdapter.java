/*
 * Feeds a RecyclerView with one row per ClanListItem in a clan league. Filling the row and
 * handling taps are both handed to a ClanCellListener, so the adapter itself only inflates the row
 * layout, sizes it from the screen width and wires the click.
 */
package com.solvenix.smoqgames24.clans;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class ClanLeagueAdapter extends RecyclerView.Adapter<ClanLeagueAdapter.ClanCellHolder> {


    /**
     * This is the caller's list object, used directly for item lookup and the item count.
     */
    private List<ClanListItem> clans;
    private Activity activity;
    private ClanLeagueAdapter.ClanCellListener listener;

    public ClanLeagueAdapter(List<ClanListItem> billingItems, Activity activity, ClanLeagueAdapter.ClanCellListener listener) {
        this.clans = billingItems;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ClanLeagueAdapter.ClanCellHolder holder, final int position) {
        final ClanListItem clanListItem = this.clans.get(position);
        // bindCell is called before the null check below, so the adapter needs a non-null
        // listener.
        this.listener.bindCell(holder, clanListItem, position);

        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click reports the position captured when this row was last bound.
                    ClanLeagueAdapter.this.listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public ClanLeagueAdapter.ClanCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_clan_in_league, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Row height is one eighth of the screen width in pixels, so a 1080 px wide screen gives
        // 135 px rows. Layout params exist here because the row was inflated against the parent.
        view.getLayoutParams().height = screenWidth / 8;
        return new ClanLeagueAdapter.ClanCellHolder((ViewGroup) view);
    }

    @Override
    public int getItemCount() {
        return this.clans.size();
    }

    /**
     * Looks up the four row views once per holder so bindCell can fill them without repeated
     * searches.
     */
    public static class ClanCellHolder extends RecyclerView.ViewHolder {
        public TextView placeText;
        public ViewGroup badgeContainer;
        public TextView nameText;
        public TextView ptsText;

        public ClanCellHolder(ViewGroup v) {
            super(v);
            this.placeText = v.findViewById(R.id.place);
            this.badgeContainer = v.findViewById(R.id.badge);
            this.nameText = v.findViewById(R.id.name);
            this.ptsText = v.findViewById(R.id.pts);
        }
    }

    public interface ClanCellListener {
        void onItemClick(View v, int position);

        void bindCell(ClanLeagueAdapter.ClanCellHolder cellHolder, ClanListItem clanListItem, int position);
    }
}
