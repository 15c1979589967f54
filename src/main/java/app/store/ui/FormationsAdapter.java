/*
 * Binds formation items, a name and a drawable, into grid cells, making each cell's height a
 * quarter of the display width. A tap on a cell passes the tapped view and its adapter position to
 * the optional listener given at construction.
 */
package app.store.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class FormationsAdapter extends RecyclerView.Adapter<FormationsAdapter.FormationViewHolder> {

    public interface FormationClickListener {
        public void onItemClick(View view, int position);
    }

    private List<FormationsFragment.FormationItem> items;
    private ResourceHelper imageLoader;
    private Activity activity;
    private FormationClickListener clickListener;

    public FormationsAdapter(List<FormationsFragment.FormationItem> items, Activity activity, FormationClickListener listener) {
        this.items = items;
        this.activity = activity;
        clickListener = listener;
        imageLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(FormationViewHolder holder, final int position) {
        FormationsFragment.FormationItem item = items.get(position);
        holder.nameView.setText(item.name);
        holder.iconView.setImageResource(item.imageResId);
        // With no listener no click handler is set; the position captured here is the index this
        // holder was bound to.
        if (null != clickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public FormationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the view layout params, which the following lines edit;
        // attachToRoot false leaves adding the view to the RecyclerView.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_choose_formation, parent, false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division on the pixel width: a 1080-pixel-wide display gives 1080 / 4 = 270
        // pixels of cell height.
        int width = dm.widthPixels / 4;
        v.getLayoutParams().height = width;
        return new FormationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the name and icon views once per inflated cell so each bind only sets their
     * content.
     */
    public static class FormationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public FormationViewHolder(ViewGroup v) {
            super(v);
            nameView = v.findViewById(R.id.formation_name);
            iconView = v.findViewById(R.id.icon);
        }
    }
}
