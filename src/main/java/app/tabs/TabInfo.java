package app.tabs;

/**
 * One tab of a pager: its title, the class of its page fragment and the object that hosts it.
 */
public class TabInfo {
    private final String title;
    /**
     * Only title has a getter; the fragment class and host are held without one.
     */
    private final Class<?> fragmentClass;
    private final Object host;

    public TabInfo(String title, Class<?> fragmentClass, Object host) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.host = host;
    }

    public String getTitle() {
        return title;
    }
}
