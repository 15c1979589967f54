package app.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.List;

/**
 * Adapts a list of StatTip entries to rows in a ListView. Each row is inflated fresh, and its text
 * sizes are derived from the row layout's height. A percentage is appended to the label only for
 * tips built with one.
 */
public class StatTipAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private MainActivity context;
    private ListView listView;
    private List<StatTip> items;
    private ResourceHelper statsHelper;

    public StatTipAdapter(List<StatTip> items, MainActivity context, LayoutInflater inflater, ListView listView) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.listView = listView;
        this.statsHelper = new ResourceHelper(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View recycled, ViewGroup parent) {
        StatTip tip = this.items.get(i);
        // recycled is never reused, so every call inflates a new row.
        ViewGroup container = (ViewGroup) this.inflater.inflate(R.layout.one_stat_tips, parent, false);
        // Relies on the row layout declaring a fixed pixel height; text sizes are set in pixels
        // (unit 0) from it, so a 100 px row gets a 30 px label and a 40 px value.
        int heightPx = container.getLayoutParams().height;
        TextView label = (TextView) container.findViewById(R.id.stat_name);
        label.setTextSize(0, ((float) heightPx) * 0.3f);
        TextView value = (TextView) container.findViewById(R.id.stats_number);
        value.setText(tip.valueText);
        value.setTextSize(0, ((float) heightPx) * 0.4f);
        ImageView icon = (ImageView) container.findViewById(R.id.stat_icon);
        icon.setImageResource(tip.iconResId);
        // With a percentage, a label such as "Speed" at 75 is shown as "Speed (75%)".
        if (tip.showPercent) {
            label.setText(this.context.getResources().getString(tip.labelResId) + " (" + tip.percent + "%)");
        } else {
            label.setText(this.context.getResources().getString(tip.labelResId));
        }
        return container;
    }
}
