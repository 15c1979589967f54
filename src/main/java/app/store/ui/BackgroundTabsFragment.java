/*
 * A tabbed fragment that uses the bottom-tabs menu layout and, after the shared tab setup in
 * TabbedFragment, puts a fixed drawable into the layout's background image view.
 */
package app.store.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

public class BackgroundTabsFragment extends TabbedFragment {


    public static Fragment newInstance(TabbedFragment.TabProvider p) {
        TabbedFragment f = new BackgroundTabsFragment();
        // The provider is set here, before the fragment is created, because onCreate in
        // TabbedFragment reads it to load the tab pages.
        f.provider = p;
        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_bottom_tabs_menu, container, false);
    }

    @Override
    protected void setupViews() {
        // The parent setup runs first so the pager and tab buttons are wired before the background
        // is filled in.
        super.setupViews();

        ImageView background = rootView.findViewById(R.id.background);

        background.setImageResource(R.drawable.background_maziaje2);
    }
}
