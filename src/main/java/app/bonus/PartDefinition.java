package app.bonus;

import com.solvenix.smoqgames24.proPlayer.ProPlayerPartType;

import java.util.ArrayList;
import java.util.List;

/**
 * One pro player part (ball, jersey, hair ...): its drawables, and for shop parts its level, stat
 * bonuses and display name. The id is unique within the part type only; the key is unique overall.
 */
public class PartDefinition {

    /**
     * Must fit one unsigned byte, 0 to 255, since PartInventory packs it that way.
     */
    public final int id;
    public final String key;
    public final ProPlayerPartType partType;
    public final List<Integer> images;
    /**
     * Null when the part has one image set for both cases.
     */
    public final List<Integer> images2;
    private final int level;
    public final List<BonusEntry> bonuses;
    public final String name;

    public PartDefinition(int id, String key, ProPlayerPartType partType, ArrayList<Integer> images) {
        // Parts from the short constructors have level 0, no bonuses and no name, so they cost 0.
        this(id, key, partType, images, null, 0, null, null);
    }

    public PartDefinition(int id, String key, ProPlayerPartType partType, ArrayList<Integer> images, ArrayList<Integer> images2) {
        this(id, key, partType, images, images2, 0, null, null);
    }

    public PartDefinition(int id, String key, ProPlayerPartType partType, ArrayList<Integer> images, int level, List<BonusEntry> bonuses, String name) {
        this(id, key, partType, images, null, level, bonuses, name);
    }

    public PartDefinition(int id, String key, ProPlayerPartType partType, ArrayList<Integer> images, ArrayList<Integer> images2, int level, List<BonusEntry> bonuses, String name) {
        this.id = id;
        this.key = key;
        this.partType = partType;
        this.images = images;
        this.images2 = images2;
        this.level = level;
        this.bonuses = bonuses;
        this.name = name;
    }

    public ProPlayerPartType getPartType() {
        return partType;
    }

    /**
     * 0 for parts that are not sold in the shop.
     */
    public int getLevel() {
        return level;
    }

    public List<Integer> getImageIds() {
        return images;
    }

    /**
     * The images for the player's gender: images for a player with a beard, images2 (when the
     * part has them) otherwise.
     */
    public List<Integer> getImageResources(boolean hasBeard) {
        // Without images2 the same images serve both cases.
        return hasBeard || images2 == null ? images : images2;
    }

    /**
     * The part type whose colours this part takes: hands follow the skin.
     */
    public ProPlayerPartType getColorType() {
        return partType == ProPlayerPartType.HAND ? ProPlayerPartType.SKIN : partType;
    }

    /**
     * The shop price in pro player points; selling gives half of it back.
     */
    public int getCost() {
        // Level 3 costs 30 points and sells for 15.
        return level * 10;
    }
}
