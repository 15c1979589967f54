/*
 * Holds one trophy's asset image name, display name and count for TrophyAdapter.
 */
package app.ui;

public class TrophyItem {
    public int count;
    public String imageName;
    public String name;

    public TrophyItem(String imageName, String name, int count) {
        this.count = count;
        this.imageName = imageName;
        this.name = name;
    }

}
