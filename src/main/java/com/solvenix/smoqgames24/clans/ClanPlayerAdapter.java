/*
 * Shows a list of clan members in a RecyclerView, one row per ClanMemberItem, and leaves all row
 * content to a ClanPlayerListener. onCreateViewHolder inflates cell_clan_player at a height set by
 * the screen width and caches its views in ClanPlayerViewHolder. onBindViewHolder looks up the
 * member's stats by memberId, hands holder, member, stats and position to the listener's bindItem,
 * and routes row taps to onItemClick.
 */
package com.solvenix.smoqgames24.clans;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Map;

public class ClanPlayerAdapter extends RecyclerView.Adapter<ClanPlayerAdapter.ClanPlayerViewHolder> {


    private List<ClanMemberItem> clans;
    private Activity activity;
    private ClanPlayerListener listener;
    /**
     * Stats keyed by memberId; a member with no entry reaches bindItem with null stats, since
     * Map.get returns null for a missing key.
     */
    private Map<String, ClanProPlayerItem> stats;

    public ClanPlayerAdapter(List<ClanMemberItem> inputClans, Map<String, ClanProPlayerItem> inputStats, Activity activity, ClanPlayerListener listener) {
        this.clans = inputClans;
        this.activity = activity;
        this.listener = listener;

        this.stats = inputStats;
    }

    @Override
    public void onBindViewHolder(ClanPlayerViewHolder holder, final int position) {
        final ClanMemberItem member = clans.get(position);

        ClanProPlayerItem statsItem = this.stats.get(member.memberId);

        // The listener fills every view in the holder; this adapter sets no text or images itself.
        this.listener.bindItem(holder, member, statsItem, position);

        if (this.listener != null) {
            // The click reports the position captured at bind time, not the holder's current
            // adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public ClanPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_clan_player, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;

        // Row height is a quarter of the display width, so a 1080 px wide screen gives 270 px rows
        // whatever the layout file says.
        v.getLayoutParams().height = displayWidth / 4;

        return new ClanPlayerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.clans.size();
    }

    public interface ClanPlayerListener {

        void onItemClick(View v, int position);

        void bindItem(ClanPlayerViewHolder holder, ClanMemberItem member, ClanProPlayerItem stat, int position);

    }


    /**
     * Looks up the six row views once per inflated cell, so bindItem can set them without repeated
     * findViewById calls.
     */
    public static class ClanPlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView ratingView;
        public TextView numberView;
        public TextView positionView;
        public TextView donatedView;
        public ImageView activeCircleView;

        public ClanPlayerViewHolder(ViewGroup v) {
            super(v);
            nameView = v.findViewById(R.id.name);
            ratingView = v.findViewById(R.id.rating);
            numberView = v.findViewById(R.id.number);
            positionView = v.findViewById(R.id.clan_position);
            donatedView = v.findViewById(R.id.donated);
            activeCircleView = v.findViewById(R.id.active_circle);

        }
    }

}
