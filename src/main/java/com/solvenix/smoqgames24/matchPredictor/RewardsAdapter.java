/*
 * List adapter for the predictor rewards page: each row shows one NamedBadge's title and badge
 * image on alternating row colours. Rows are reused through convertView, so getView inflates a new
 * row only when none is passed in.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.predictor.NamedBadge;
import app.util.ResourceHelper;

import java.util.List;

public class RewardsAdapter extends BaseAdapter {
    private ResourceHelper imageHelper;
    private List<NamedBadge> rewards;
    private MainActivity activity;
    private LayoutInflater inflater;

    public RewardsAdapter(List<NamedBadge> rewards, MainActivity activity, LayoutInflater layoutInflater) {
        this.rewards = rewards;
        this.activity = activity;
        this.inflater = layoutInflater;
        this.imageHelper = new ResourceHelper(activity);
    }

    @Override
    public int getCount() {
        return this.rewards.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads items straight from the rewards list, not through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup v = (ViewGroup) convertView;
        if (v == null) {
            v = (ViewGroup) this.inflater.inflate(R.layout.cell_predictor_reward, parent, false);
        }
        // Even positions use ucl_even_row and odd positions ucl_odd_row, so rows 0, 2 and 4 share
        // one colour.
        v.setBackgroundColor(ResourceHelper.getColor((position % 2 == 0 ? activity.getResources() : activity.getResources()), position % 2 == 0 ? R.color.ucl_even_row : R.color.ucl_odd_row));

        NamedBadge reward = this.rewards.get(position);
        ((TextView) v.findViewById(R.id.name)).setText(reward.title);
        ImageView badgeView = (ImageView) v.findViewById(R.id.badge);
        // A reward without a badge leaves the image view as it is.
        if (reward.badge != null) {
            badgeView.setImageBitmap(reward.badge.getBitmap(this.activity));
        }

        return v;
    }
}
