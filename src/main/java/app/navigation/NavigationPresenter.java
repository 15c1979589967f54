package app.navigation;

import androidx.fragment.app.Fragment;

/**
 * Implementing classes act as data providers and configuration constructors for fragments.
 * The interface defines methods responsible for manipulating backstack and creating fragments.
 */
public interface NavigationPresenter {
    /**
     * When true, the back press is swallowed and the stack stays as it is.
     */
    boolean consumesBack();

    boolean hidesMainTopBar();

    boolean hidesChevronTopBar();

    /**
     * Whether back navigation may reopen this presenter after the one above it is popped.
     */
    boolean isRestorable();

    Fragment createFragment();

    boolean isSameKind(NavigationPresenter other);
}
