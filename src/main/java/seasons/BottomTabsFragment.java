/*
 * Supplies the tabbed fragment used for a season's screens. newInstance stores the tab provider on
 * a new fragment, and createRootView inflates the bottom-tab layout. setupViews runs the base
 * setup first and then sets the seasons background image, looked up in rootView.
 */
package seasons;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.store.ui.TabbedFragment;

public class BottomTabsFragment extends TabbedFragment {
    public static Fragment newInstance(TabProvider tabProvider) {
        BottomTabsFragment fragment = new BottomTabsFragment();
        fragment.provider = tabProvider;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_bottom_tabs_menu, container, false);

    }

    @Override
    protected void setupViews() {
        super.setupViews();
        ImageView backgroundImage = rootView.findViewById(R.id.background);
        backgroundImage.setImageResource(R.drawable.background_seasons);


    }
}
