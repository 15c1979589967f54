/*
 * Feeds a RecyclerView with Match items and leaves both binding and clicks to a listener. The
 * adapter itself only inflates rows and sizes them to the screen. onCreateViewHolder makes each
 * row a fifth of the display width tall. onBindViewHolder hands the holder and its Match to
 * bindItem, then attaches a click handler that reports the bound position. The holder type keeps
 * no fields, so the listener finds its views from holder.itemView.
 */
package worldcup;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class TrophyAdapter2 extends RecyclerView.Adapter<TrophyAdapter2.TrophyViewHolder> {

    private List<Match> items;
    private TrophyAdapterListener listener;
    private ResourceHelper imageLoader;
    private Activity activity;

    public static interface TrophyAdapterListener {
        public void onItemClick(View view, int position);

        public void bindItem(TrophyViewHolder holder, Match trophy);
    }

    public TrophyAdapter2(List<Match> items, Activity ctx, TrophyAdapterListener listener) {
        this.items = items;
        this.activity = ctx;
        this.listener = listener;
        this.imageLoader = new ResourceHelper(ctx);
    }


    /**
     * bindItem is called before the null check, so the listener must not be null. The click
     * handler reports the position captured at bind time.
     */
    @Override
    public void onBindViewHolder(TrophyViewHolder holder, final int position) {
        Match flag = items.get(position);
        listener.bindItem(holder, flag);

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public TrophyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewGroup myComponentView = (ViewGroup) inflater.inflate(R.layout.wc_one_match_new, viewGroup, false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // each row is a fifth of the screen width tall
        ViewGroup.LayoutParams params = myComponentView.getLayoutParams();
        // Example: on a 1080-pixel-wide display each row is 216 pixels tall.
        params.height = width / 5;

        return new TrophyViewHolder(myComponentView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TrophyViewHolder extends RecyclerView.ViewHolder {

        public TrophyViewHolder(ViewGroup v) {
            super(v);
        }
    }

}
