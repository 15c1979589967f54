/*
 * A tabbed fragment that inflates the bottom-tabs menu layout and, after the base class has set up
 * its views, puts the seasons image into the background view. The tab provider must be supplied
 * through newInstance, which writes it into the inherited field.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.store.ui.TabbedFragment;

public class BottomTabsFragment extends TabbedFragment {
    public static Fragment newInstance(TabbedFragment.TabProvider provider) {
        TabbedFragment fragment = new BottomTabsFragment();
        fragment.provider = provider;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_bottom_tabs_menu, container, false);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        ImageView background = rootView.findViewById(R.id.background);
        background.setImageResource(R.drawable.background_seasons);
    }
}
