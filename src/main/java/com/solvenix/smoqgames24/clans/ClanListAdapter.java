/*
 * Displays ClanListItem rows in a RecyclerView, inflating the cell_clan layout and sizing each row
 * to a quarter of the screen width. Filling a row and reacting to taps are both handed to the
 * ClanCellListener, which receives the holder, the item and the adapter position.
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

public class ClanListAdapter extends RecyclerView.Adapter<ClanListAdapter.ClanViewHolder> {

    /**
     * Kept by reference rather than copied, read by position on each bind and counted by
     * getItemCount, so changes to it show only after the adapter is notified.
     */
    private List<ClanListItem> clanItems;
    private Activity activity;
    private ClanCellListener listener;

    public ClanListAdapter(List<ClanListItem> clanItems, Activity activity, ClanCellListener listener) {
        this.clanItems = clanItems;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ClanViewHolder viewHolder, final int position) {
        ClanListItem clanItem = clanItems.get(position);
        listener.onBind(viewHolder, clanItem, position);

        if (listener != null) {
            // The click handler captures the position given at bind time, and onClick2 reports
            // that index until the row is bound again.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick2(view, position);
                }
            });
        }
    }

    @Override
    public ClanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup inflate = (ViewGroup) inflater.inflate(R.layout.cell_clan, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics are read on every inflation, so the row height follows the screen width,
        // not the parent's size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives rows 270 pixels tall, and integer division
        // drops any remainder.
        params.height = width / 4;

        return new ClanViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return clanItems.size();
    }

    /**
     * Looks up the name, players and badge views once per inflated cell so onBind can fill them
     * without repeated findViewById calls.
     */
    public static class ClanViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView playersView;
        public ViewGroup badgeView;

        public ClanViewHolder(ViewGroup v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.name);
            playersView = (TextView) v.findViewById(R.id.players);
            badgeView = (ViewGroup) v.findViewById(R.id.badge);
        }
    }

    public interface ClanCellListener {
        void onBind(ClanViewHolder viewHolder, ClanListItem clanItem, int position);

        void onClick2(View v, int position);
    }
}
