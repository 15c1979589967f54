/*
 * Supplies a grid of color swatches from a list of packed color ints and converts between colors
 * and their list positions. On the instance side, getCount and getItem read the chosen list and
 * getView paints one swatch per position for a GridView. The static helpers let callers store a
 * color as a small byte index and read it back later. The full palette is the default list both
 * for the adapter and for the palette-specific helpers.
 */
package app.kit;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

public class ColorPickerAdapter extends BaseAdapter {

    /**
     * Default list for the three-argument constructor and the palette helpers. The positions in it
     * are what indexOfPaletteColor returns, so reordering or inserting entries changes what any
     * stored index means. The value at position 53 appears again at 54, so indexOfColor only ever
     * returns 53 for it.
     */
    public static final List<Integer> palette = Arrays.asList(-1, -3750202, -5592406, -9408400, -11250604,
            -13092808, -16514044, -6881557, -11010338, -13369647, -13969487, -14436713, -14969477, -15436705, -5767475,
            -8913233, -11600241, -13042068, -13774247, -14505912, -15172555, -5701736, -8847534, -11469056, -12910848,
            -13576704, -14308096, -14973952, -2818152, -4456624, -6095104, -7799040, -9119744, -10440192, -11826176,
            -127, -171, -256, -2500352, -4671488, -6842624, -9014016, -5210, -8076, -10952, -13312, -81664, -3368448,
            -6720768, -75864, -81543, -86970, -157696, -163328, -163328, -6336000, -81238, -154755, -162994, -236264,
            -244224, -2868480, -5886208, -151892, -238765, -248285, -254208, -3270656, -6418176, -9499904, -151847,
            -228157, -238930, -248679, -254846, -3598999, -6877618, -220161, -299265, -377857, -388865, -3011362,
            -5633613, -8321143, -2839041, -4357633, -5876481, -7330049, -8847105, -10420012, -11992929, -5526273,
            -8421121, -11513089, -15064577, -16776961, -16776999, -16777050, -5388289, -8279297, -11301633, -14520577,
            -16756225, -16760365, -16764513, -5971969, -9449985, -12797185, -16013313, -16151333, -16223567, -16361593);

    /**
     * Alternative list that callers can pass to the four-argument constructor or to the static
     * helpers that take a list.
     */
    public static final List<Integer> basicPalette = Arrays.asList(-1455193, -1063020, -1590127, -1261437, -3105155,
            -3434910, -5534876, -7052739, -7842253, -9026529, -5084855, -8369878, -10339817, -13623792);

    /**
     * The value at position 5 is repeated at position 6, so indexOfColor maps that color to 5 and
     * never returns 6 for this list.
     */
    public static final List<Integer> extendedPalette = Arrays.asList(-16777214, -15064276, -11319747, -8882054,
            -6912393, -4014662, -4014662, -14475752, -13819110, -14676991, -14151421, -12507126, -11194097, -8894692,
            -13492982, -12444142, -10671845, -10218226, -8311533, -6273500, -2719665, -7776208, -3963823, -3632040,
            -2118801, -2970752, -1521251, -1321026, -406718, -403347, -401787, -203107, -136008, -332342, -1186100,
            -7747326, -14913781, -14642241, -15459740, -3535830, -1763062, -4930371, -1320422, -15411305, -12642667,
            -8578443, -1280353, -1992314, -36096);

    /**
     * The last fourteen values match the end of extendedPalette, so a shared color maps to
     * different indexes in the two lists: -7747326 is at 35 in extendedPalette but at 28 here.
     */
    public static final List<Integer> kitPalette = Arrays.asList(-16119286, -14084843, -12837872, -11195110,
            -10864873, -8823763, -9610170, -8952489, -11120049, -7766151, -8882054, -9405570, -10192001, -8813449,
            -7237506, -8356255, -6516392, -7966376, -8821435, -8420472, -5526359, -6117439, -7631712, -10329221,
            -8156507, -7957077, -6509622, -4012595, -7747326, -14913781, -14642241, -15459740, -3535830, -1763062,
            -4930371, -1320422, -15411305, -12642667, -8578443, -1280353, -1992314, -36096);

    androidx.fragment.app.FragmentActivity activity;
    LayoutInflater inflater;
    GridView grid;
    /**
     * List the grid shows; the constructor stores the reference it is given and does not copy it,
     * and getCount, getItem and getView all index into it.
     */
    List<Integer> colors;

    public ColorPickerAdapter(androidx.fragment.app.FragmentActivity activity, LayoutInflater inflater, GridView grid) {
        this(activity, inflater, grid, palette);
    }
    public ColorPickerAdapter(androidx.fragment.app.FragmentActivity activity, LayoutInflater inflater, GridView grid, List<Integer> colors) {
        this.activity = activity;
        this.inflater = inflater;
        this.grid = grid;
        this.colors = colors;
    }

    // Falls back to the first color when the index is out of range
    public static Integer getColorAt(int index, List<Integer> palette) {
        // Only indexes at or past the end fall back: index 200 on the 112-entry palette returns
        // entry 0. A negative index still reaches get and throws, and an empty list throws even on
        // the fallback.
        return palette.get(palette.size() <= index ? 0 : index);
    }

    /**
     * Linear search returning the first position whose value equals kol; the Integer is unboxed,
     * so values are compared rather than references.
     */
    public static byte indexOfColor(int kol, List<Integer> colors) {
        int i = 0;
        for(Integer c: colors ) {
            if(kol == c) {
                // The byte cast keeps positions up to 127 intact, which covers all 112 palette
                // entries.
                return (byte) i;
            }
            i++;
        }
        // A miss is only logged, and the 0 returned below cannot be told apart from a match at
        // position 0.
        Log.i("smok2", "kolor not found " + kol + "  " + colors);
        return 0;
    }

    public static Integer getPaletteColor(int index) {
        return getColorAt(index, palette);
    }

    /**
     * Round trip with getPaletteColor: passing the result back returns the same color, and a
     * duplicated value comes back through its first position.
     */
    public static byte indexOfPaletteColor(int kol) {
        return indexOfColor(kol, palette);
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int i) {
        return colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the row the GridView passes back when there is one. Otherwise it inflates the
        // swatch layout with the parent supplying layout params but without attaching it, since
        // the GridView adds the returned view itself.
        ViewGroup row = view != null ? (ViewGroup) view : (ViewGroup) activity.getLayoutInflater().inflate(R.layout.kit_color, viewGroup, false);
        int color = colors.get(i);
        // The color is set on every call, so a recycled row never keeps the swatch of the position
        // it showed before.
        row.findViewById(R.id.color).setBackgroundColor(color);
        return row;
    }
}
