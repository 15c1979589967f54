package app.draft;

import android.view.View;

/**
 * A chemistry line between two slot views of the squad screen, drawn in the given colour.
 */
public class ViewLink {
    /**
     * Public fields set by the caller: the two ends of the line and its colour.
     */
    public View startView;
    public View endView;
    public int color;
}
