/*
 * Holds what one pack tile on the collection grid needs: image and title resource ids, owned and
 * total counts, and the Runnable to run when the tile is tapped. PackGridFragment reads the image,
 * the title and the action.
 */
package app.collection2;

public class PackEntry {
    private int imageRes;
    private int titleRes;
    private int owned;
    private int total;
    private Runnable onOpen;

    public PackEntry(int imageRes, int titleRes, int owned, int total, Runnable onOpen) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.owned = owned;
        this.total = total;
        this.onOpen = onOpen;
    }

    public int getImageRes() {
        return imageRes;
    }

    public Runnable getOnOpen() {
        return onOpen;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
