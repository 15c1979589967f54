/*
 * List adapter for a grid of logo puzzles. Each view reuses the recycled view when one is passed
 * in, otherwise it inflates a new one. The logo is drawn through ScratchBackground using the
 * puzzle's image, its solved flag and its fixedTile, and the done icon is shown only for solved
 * puzzles.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class LogoListAdapter extends BaseAdapter {

    private List<LogoPuzzle> logos;
    private MainActivity activity;
    private LayoutInflater inflater;

    public LogoListAdapter(List<LogoPuzzle> logos,
                           MainActivity activity, LayoutInflater inflater) {
        this.logos=logos;
        this.activity=activity;
        this.inflater=inflater;
    }

    @Override
    public int getCount() {
        return logos.size();
    }

    /**
     * Items and ids are not exposed, so callers such as the grid's click listener have to work
     * from the position alone.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogoPuzzle item=logos.get(i);

        boolean solved=item.solved;

        // A recycled view is reused, so every view it holds must be reset below for the current
        // item.
        ViewGroup root = view==null ? (ViewGroup) inflater.inflate(R.layout.logo_one_logo, viewGroup, false) :
                (ViewGroup) view;

        View logoImage = root.findViewById(R.id.logo_image);
        ScratchBackground.applyBackground(activity, logoImage, item.imageId, solved, item.fixedTile);

        View doneIcon = root.findViewById(R.id.done_icon);
        // Visibility is set in both branches because a reused view keeps whatever state its
        // previous item left.
        if (solved) {
            doneIcon.setVisibility(View.VISIBLE);
        } else {
            doneIcon.setVisibility(View.GONE);
        }
        return root;
    }
}
