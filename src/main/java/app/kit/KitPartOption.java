/*
 * Holds the id, label, image resources and part type of one kit part; the constructor stores its
 * name argument as the label.
 */
package app.kit;

import com.solvenix.smoqgames24.kitcreator.KitPartType;

import java.util.ArrayList;
import java.util.List;

/**
 * A single selectable kit part with its image resources.
 */
public class KitPartOption {
    public int id;
    public String label;
    public List<Integer> imageIds;
    public KitPartType partType;


    public KitPartOption(int id, String name, KitPartType partType, ArrayList<Integer> imageIds) {
        this.id = id;
        this.label = name;
        this.imageIds = imageIds;
        this.partType = partType;
    }

    public KitPartType getPartType() {
        return partType;
    }
}
