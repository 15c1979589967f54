/*
 * Creates fragments of the one class given to the constructor by reflective no-argument
 * instantiation, and rethrows any instantiation failure wrapped in a RuntimeException.
 */
package app.menu;

import androidx.fragment.app.Fragment;

public class FragmentFactory {

    private final Class<? extends Fragment> fragmentClass;

    public FragmentFactory(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public Fragment createFragment() {
        try {
            return fragmentClass.newInstance();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
