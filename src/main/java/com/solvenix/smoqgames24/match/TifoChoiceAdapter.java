/*
 * Feeds a RecyclerView with one cell per TifoOption, setting each cell's image directly from the
 * option's drawable id and reporting taps as the tapped position. Cells come from cell_choose_tifo
 * and are set to a quarter of the display width in height. A null listener leaves cells without a
 * click handler from this adapter.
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

public class TifoChoiceAdapter extends RecyclerView.Adapter<TifoChoiceAdapter.TifoViewHolder> {


    /**
     * position indexes the list given to the constructor.
     */
    public interface OnTifoClickListener {
        void onClick5(View v, int position);
    }

    private List<TifoOption> options;
    private Activity activity;
    private OnTifoClickListener clickListener;

    private ResourceHelper imageLoader;

    public TifoChoiceAdapter(List<TifoOption> options, Activity activity, OnTifoClickListener clickListener) {
        this.options = options;
        this.activity = activity;
        this.clickListener = clickListener;
        imageLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(final TifoViewHolder holder, final int position) {
        TifoOption option = options.get(position);
        // Only imageRes is used; the option's name id is not shown in the cell.
        holder.tifoImage.setImageResource(option.imageRes);

        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick5(v, position);
                }
            });
        }

    }

    @Override
    public TifoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_choose_tifo, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        // On a 1080-pixel-wide display each cell is 270 pixels tall. Integer division drops the
        // remainder, so 1081 also gives 270.
        int pixels = displayMetrics.widthPixels;
        pixels = pixels / 4;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = pixels;

        return new TifoViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    public static class TifoViewHolder extends RecyclerView.ViewHolder {

        public ImageView tifoImage;

        /**
         * The cell layout must contain an ImageView with id tifo_image.
         */
        public TifoViewHolder(ViewGroup v) {
            super(v);
            tifoImage = v.findViewById(R.id.tifo_image);
        }
    }

}
