package app.tabs;

/**
 * Colours of a sliding tab strip: the indicator under each tab, the dividers between tabs and the
 * colour resource of the selected tab's title.
 */
public interface TabColorizer {
    /**
     * Colour of the indicator under the tab at position; the only method without a default.
     */
    int getIndicatorColor(int position);

    default int getDividerColor() {
        return TabColorizerDefaults.getDividerColor(this);
    }

    default int getSelectedColorRes() {
        return TabColorizerDefaults.getSelectedColorRes(this);
    }
}
