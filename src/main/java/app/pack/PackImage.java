/*
 * Mutable holder pairing a name and resource id with two Android Bitmaps.
 */
package app.pack;

import android.graphics.Bitmap;

public class PackImage {
    public String name;
    public int resId;
    public Bitmap icon;
    public Bitmap largeIcon;
}
