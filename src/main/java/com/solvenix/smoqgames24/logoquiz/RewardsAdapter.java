/*
 * List adapter that draws one row per level, with a level label, an alternating background colour
 * and the level's reward badge. Rows come back through convertView, so each part of the row is set
 * again on every call so that nothing from an earlier level stays on screen.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.util.ResourceHelper;
import app.reward.Reward;

import java.util.List;

public class RewardsAdapter extends BaseAdapter {
    private List<LogoBonus> levels;
    private MainActivity activity;
    private LayoutInflater inflater;
    private ResourceHelper imageHelper;

    public RewardsAdapter(List<LogoBonus> levels, MainActivity activity, LayoutInflater inflater) {
        this.levels = levels;
        this.activity = activity;
        this.inflater = inflater;
        this.imageHelper = new ResourceHelper(activity);
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int index) {
        // Items and ids are not exposed, so a click listener on the list would receive null and id
        // 0.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup row;
        // Reuses a recycled row when one is given; otherwise it inflates a new row without
        // attaching it to parent.
        if (convertView == null) {
            row = (ViewGroup) inflater.inflate(R.layout.cell_logo_reward, parent, false);
        } else {
            row = (ViewGroup) convertView;
        }

        Resources resources;
        int colorId;
        // Even positions get the even-row colour and odd positions the odd one, so positions 0, 1
        // and 2 show even, odd and even.
        if (position % 2 == 0) {
            resources = activity.getResources();
            colorId = R.color.ucl_even_row;
        } else {
            resources = activity.getResources();
            colorId = R.color.ucl_odd_row;
        }
        row.setBackgroundColor(ResourceHelper.getColor(resources, colorId));

        // The label number is position + 2 because the list starts at the second level, so
        // position 0 is shown as level 2.
        LogoBonus level = levels.get(position);

        ((TextView) row.findViewById(R.id.name)).setText(activity.getString(R.string.season_level, position + 2));

        ImageView badge = (ImageView) row.findViewById(R.id.badge);

        // The reward bitmap is fetched from the activity each time the row is bound.
        Reward reward = level.reward;
        // Levels without a reward show no badge image, so a recycled row does not keep the
        // badge of another level.
        if (reward != null) {
            badge.setImageBitmap(reward.getBitmap(activity));
        } else {
            badge.setImageDrawable(null);
        }

        return row;
    }
}
