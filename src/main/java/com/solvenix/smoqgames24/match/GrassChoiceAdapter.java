/*
 * Feeds a RecyclerView with one cell per GrassOption from the supplied list, drawing each cell's
 * image through StadiumStyle.setGrassImage and reporting taps back as the tapped position. Cells
 * are inflated from cell_choose_grass and set to half the display width in height. A null listener
 * leaves cells without a click handler from this adapter.
 */
package com.solvenix.smoqgames24.match;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.List;

public class GrassChoiceAdapter extends RecyclerView.Adapter<GrassChoiceAdapter.GrassViewHolder> {


    /**
     * Receives the tapped cell view and its adapter position, which indexes the list passed to the
     * constructor.
     */
    public interface OnCellClickListener {
        void onClick4(View view, int position);
    }

    private List<GrassOption> options;

    private Activity activity;

    private OnCellClickListener clickListener;

    private ResourceHelper imageLoader;

    public GrassChoiceAdapter(List<GrassOption> options, Activity activity, OnCellClickListener clickListener) {
        this.options = options;
        this.activity = activity;
        this.clickListener = clickListener;
        imageLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(final GrassViewHolder holder, final int position) {
        GrassOption option = options.get(position);
        StadiumStyle.setGrassImage(activity, holder.grassImage, option);

        // When no listener was given, this step is skipped and the cell gets no click handler
        // here.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick4(v, position);
                }
            });
        }

    }

    @Override
    public GrassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_choose_grass, parent, false);

        // Height is taken from the display metrics, not from the parent. On a 1080-pixel-wide
        // screen each cell is 540 pixels tall, and integer division drops any odd pixel.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        int pixels = displayMetrics.widthPixels;
        pixels = pixels / 2;
        // Inflating with a parent and attachToRoot false gives the root layout params generated by
        // that parent, so they can be changed here.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = pixels;

        return new GrassViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    public static class GrassViewHolder extends RecyclerView.ViewHolder {

        public ImageView grassImage;

        /**
         * Expects the cell layout to contain an ImageView with id grass.
         */
        public GrassViewHolder(ViewGroup v) {
            super(v);
            grassImage = v.findViewById(R.id.grass);
        }
    }
}
