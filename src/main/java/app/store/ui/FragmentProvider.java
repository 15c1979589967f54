/*
 * Holds either a ready-made fragment or a navigation presenter that builds one. getFragment
 * returns the stored fragment when there is one, otherwise it asks the presenter for a new
 * fragment on every call. Any exception is wrapped in a RuntimeException.
 */
package app.store.ui;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;

public class FragmentProvider {

    private final Fragment fragment;

    private final NavigationPresenter provider;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
        this.provider = null;
    }

    public FragmentProvider(NavigationPresenter provider) {
        this.provider = provider;
        fragment = null;
    }

    public Fragment getFragment() {
        try {
            if (fragment != null)
                return fragment;
            return provider.createFragment();
        } catch ( Exception e) {
        	throw new RuntimeException(e);
        }
    }
}
