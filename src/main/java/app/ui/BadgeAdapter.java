/*
 * Fills a grid with badge cells, one for each ItemSlot in the list it is given. getView reuses the
 * recycled cell when there is one, sizes it from the grid through GridHeights, binds the slot's
 * item with CardViews.bindBadgeAlt and shows a circle marker only on owned slots. getItem returns
 * null and every id is 0, so callers must read the list itself to find a tapped badge.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.GridHeights;
import app.game.CardViews;
import app.cards.ChallengeIndex;
import app.pack.ItemSlot;

import java.util.List;

public class BadgeAdapter extends BaseAdapter {


    private List<ItemSlot> badges;
    private Activity activity;
    private LayoutInflater inflater;

    private GridView gridView;
    /**
     * Stored by the constructor but not read by any method here.
     */
    private ChallengeIndex helper;

    public BadgeAdapter(List<ItemSlot> badges, Activity activity, LayoutInflater inflater, ChallengeIndex helper, GridView gridView) {
        this.helper = helper;
        this.badges = badges;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }


    @Override
    public int getCount() {
        return badges.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup elem = (ViewGroup) convertView;

        if (elem == null) {
            elem = (ViewGroup) inflater.inflate(R.layout.sb_badge_grid,
                    parent, false);
        }

        // Runs on every bind, recycled or new, so each cell keeps the same height even after the
        // grid's column width changes.
        GridHeights.setHeightSmall(elem, gridView);

        ItemSlot badgeSlot = badges.get(position);
        CardViews.bindBadgeAlt(activity, elem, badgeSlot.item);


        ImageView circle = elem.findViewById(R.id.circle);
        // The circle lookup is null-checked, so a badge layout without a circle view still binds
        // without failing.
        if (circle != null) {
            if (badgeSlot.owned) {
                circle.setVisibility(View.VISIBLE);
                circle.setImageResource(R.drawable.market_circle);
            } else {
                // GONE must be set explicitly, because a recycled cell may still show the circle
                // left over from an owned badge.
                circle.setVisibility(View.GONE);
            }
        }

        return elem;
    }
}
