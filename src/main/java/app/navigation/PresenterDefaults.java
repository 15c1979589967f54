/*
 * Shared default answers for NavigationPresenter methods: restorable, does not consume back, and
 * both top bars shown.
 */
package app.navigation;

public final class PresenterDefaults {

    public static boolean isRestorable(NavigationPresenter presenter) {
        return true;
    }

    /**
     * Requires an exact class match, so a subclass and its parent count as different kinds.
     */
    public static boolean isSameKind(NavigationPresenter presenter, NavigationPresenter other) {
        return presenter.getClass() == other.getClass();
    }

    public static boolean consumesBack(NavigationPresenter presenter) {
        return false;
    }

    public static boolean hidesChevronTopBar(NavigationPresenter presenter) {
        return false;
    }

    public static boolean hidesMainTopBar(NavigationPresenter presenter) {
        return false;
    }

}
