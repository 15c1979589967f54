/*
 * Plain holder pairing an item view with its container and list position.
 */
package app.data;

import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    public View itemView;
    public ViewGroup container;
    public int position;

}
