/*
 * Renders one grid cell per badge entry for the badge collection screen, reusing a recycled cell
 * when the grid passes one. Each cell is sized by GridHeights against the owning grid and filled
 * by CardViews.bindBadgeAlt. It is then dimmed when the badge is not owned, or given a count
 * bubble when more than one copy is owned. Entries are read by position from the list the fragment
 * supplies, so that list must stay in the order the grid shows.
 */
package app.collection2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.CardViews;
import app.game.GridHeights;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class BadgeAdapter extends BaseAdapter {
    private final List<BadgeEntry> entries;
    private final LayoutInflater inflater;
    private final ChallengeIndex repository;
    private final Activity activity;
    private final GridView gridView;

    public BadgeAdapter(List<BadgeEntry> entries, Activity activity, LayoutInflater inflater,
                        ChallengeIndex repository, GridView gridView) {
        this.repository = repository;
        this.entries = entries;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewGroup viewItem;
        if(view == null) {
            viewItem = (ViewGroup) this.inflater.inflate(R.layout.sb_badge_collection_book, viewGroup, false);
        } else {
            viewItem = (ViewGroup) view;
        }
        // Height is set on every bind, including recycled cells, so reused cells are sized the
        // same way as new ones.
        GridHeights.setHeightSmall(viewItem, gridView);
        BadgeEntry entry = entries.get(i);
        ClubTier badge = entry.card;
        CardViews.bindBadgeAlt(activity, viewItem, badge);
        TextView textView  = viewItem.findViewById(R.id.count);
        View viewCircle = viewItem.findViewById(R.id.count_circle);
        // Count 0 means not owned, so the cell is drawn at half opacity with no bubble. Count 1 is
        // drawn at full opacity without a bubble, and count 3, for example, shows the bubble with
        // "3". Alpha and both visibilities are set on every branch because a recycled cell keeps
        // the previous badge's state.
        if(entry.count != 0) {
            viewItem.setAlpha(1f);
            if(entry.count > 1) {
                textView.setVisibility(View.VISIBLE);
                viewCircle.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(entry.count));
            } else {
                textView.setVisibility(View.GONE);
                viewCircle.setVisibility(View.GONE);
            }
        } else {
            viewItem.setAlpha(0.5f);
            textView.setVisibility(View.GONE);
            viewCircle.setVisibility(View.GONE);
        }

        return viewItem;
    }
}
