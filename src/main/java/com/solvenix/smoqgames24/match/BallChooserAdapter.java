/*
 * A RecyclerView adapter that shows one image cell per PartDefinition in the given list and
 * reports taps to an optional listener by list position. Cells are sized from the activity's
 * screen width, so it needs a live Activity.
 */
package com.solvenix.smoqgames24.match;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bonus.PartDefinition;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class BallChooserAdapter extends RecyclerView.Adapter<BallChooserAdapter.BallViewHolder> {
    private List<PartDefinition> balls;
    private OnBallClickListener clickListener;
    private ResourceHelper layoutHelper;
private Activity activity;
    public BallChooserAdapter(List<PartDefinition> balls, Activity activity, OnBallClickListener clickListener) {
        this.balls = balls;
        this.activity = activity;
        this.clickListener = clickListener;
        this.layoutHelper = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(BallViewHolder o, final int i) {
    	final PartDefinition ball = this.balls.get(i);
        o.image.setImageResource(ball.getImageResources(true).get(0));
        // With no listener the cells are rendered but not clickable.
        if (this.clickListener != null) {
            o.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    BallChooserAdapter.this.clickListener.onBallClick(view, i);
                }
            });
        }
    }

    @Override
    public BallViewHolder onCreateViewHolder(ViewGroup view, int i) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        ViewGroup view2 = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.cell_choose_ball, view, false);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Makes every cell one fifth of the screen width tall, e.g. 1080 px wide gives 216 px
        // cells.
        view2.getLayoutParams().height =  screenWidth / 5;
        return new BallViewHolder(view2);
    }

    @Override
    public int getItemCount() {
        return this.balls.size();
    }

    public interface OnBallClickListener {
        void onBallClick(View view, int i);
    }

    public static class BallViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BallViewHolder(ViewGroup v) {
            super(v);
            this.image = v.findViewById(R.id.tifo_image);
        }
    }
}
