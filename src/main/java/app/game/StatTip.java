package app.game;

/**
 * Data for one stats row: a label resource, a value text, an icon and an optional percentage. The
 * four-argument constructor turns the percentage on; the three-argument one leaves it off.
 */
public class StatTip {
    int labelResId;
    int iconResId;
    int percent;
    String valueText;
    boolean showPercent;

    public StatTip(int labelRes, String value, int icon) {
        this.labelResId = labelRes;
        this.valueText = value;
        percent = percent;
        this.iconResId = icon;
        this.showPercent = false;
    }

    public StatTip(int labelRes, String value, int pct, int icon) {
        this.labelResId = labelRes;
        this.valueText = value;
        this.percent = pct;
        this.iconResId = icon;
        this.showPercent = true;
    }
}
