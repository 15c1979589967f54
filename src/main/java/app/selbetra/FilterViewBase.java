/*
 * Base for one filter control: a container with a label and an icon, a listener that receives the
 * chosen value, and a state that FilterPanel sets to CHOSEN or EMPTY. select styles the control
 * bold and selected and passes the value on, while reset styles it medium and passes null, so
 * listeners must accept null. setListener must run before select or reset, since both call the
 * listener directly. formatCount gives "owned/total", for example owned 3 and total 10 give
 * "3/10".
 */
package app.selbetra;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

public abstract class FilterViewBase<T> {

    protected View container;
    protected TextView label;
    protected ImageView icon;
    protected ValueListener<T> listener;
    protected FilterState state = FilterState.EMPTY;

    protected abstract boolean isTextOnly();

    public abstract FilterGridState getGridState();

    protected void styleUnselected() {
        Typeface typeface = ResourcesCompat.getFont(container.getContext(), R.font.din_medium);
        label.setTypeface(typeface);
        container.setSelected(false);
    }

    protected void styleSelected() {
        Typeface typeface = ResourcesCompat.getFont(container.getContext(), R.font.din_bold);
        label.setTypeface(typeface);
        container.setSelected(true);
    }

    public void reset() {
        styleUnselected();
        listener.setValue(null);
    }

    public void select(T o) {
        styleSelected();
        listener.setValue(o);
    }

    public String formatCount(Activity activity, FilterOption<T> item) {
        return "" + item.owned + "/" + item.total;
    }

    public void setListener(ValueListener<T> value) {
        listener = value;
    }

    public abstract void bind(FilterOption<T> item, ImageView icon, TextView optionalName, TextView label);

    public interface ValueListener<T> {
        public void setValue(T pos);
    }
}
