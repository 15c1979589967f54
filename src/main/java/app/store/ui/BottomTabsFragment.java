/*
 * A plain tabbed fragment that only supplies the bottom-tabs menu layout; newInstance assigns the
 * tab provider, which onCreate and setupViews in TabbedFragment then read.
 */
package app.store.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

public class BottomTabsFragment extends TabbedFragment {

    public static Fragment newInstance(TabbedFragment.TabProvider p) {
        TabbedFragment f = new BottomTabsFragment();
        f.provider = p;
        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_bottom_tabs_menu, container, false);
    }
}
