/*
 * Models a customizable pro player's looks, country and position, and turns it into a playable
 * Card or into four longs for storage and back. toCodes packs one palette index per color slot,
 * part ids in two ranges and an info block into longs. decode reverses this: it reads part ids
 * first, then takes color indexes only for the parts that are present, so both sides must walk
 * ProPlayerPartType.values() in the same order. createCard fills stats from a base of 45 plus
 * skill-tree node bonuses and worn-part bonuses. createOpponent reuses a decoded appearance but
 * sets fixed stats.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.BonusEntry;
import app.bonus.CardCodes;
import app.bonus.PartColors;
import app.bonus.PartDefinition;
import app.bonus.PlayerPartRegistry;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.ChallengeIndex;
import app.cards.ClubTierIndex;

import app.draft.Lineup;

import app.kit.ColorPickerAdapter;

import app.ixrilio.NodeProgressDao;
import app.ixrilio.SkillCategory;
import app.ixrilio.SkillNode;
import app.ixrilio.SkillTreeRegistry;

import app.util.LongBytes;
import app.util.Multiset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The constructor is private, so instances come only from copy, decode and createDefault.
 */
public class ProPlayerCard {
    /**
     * Stored in a single info byte, so only 0..255 survives a round trip; it also becomes the
     * card's imageId.
     */
    public int countryId;
    public String name;
    public boolean hasBeard;
    /**
     * Keyed by part type; a missing key means no part and is encoded as -1 bytes.
     */
    public Map<ProPlayerPartType, PartColors> parts;
    /**
     * Neither copy nor any factory below assigns it, so it stays null on every card they return.
     */
    public Bitmap portrait;
    /**
     * Index into Lineup.POSITION_NAMES; decode resets out-of-range values to 0.
     */
    public int position;

    private ProPlayerCard() {
    }

    /**
     * Builds a new map and a new color list per part, so editing the copy's colors leaves the
     * source untouched. Requires from.parts and every entry's colors to be non-null, since new
     * ArrayList of null throws.
     */
    public static ProPlayerCard copy(ProPlayerCard from) {
        ProPlayerCard card = new ProPlayerCard();
        card.countryId = from.countryId;
        card.name = from.name;
        card.hasBeard = from.hasBeard;
        card.parts = new HashMap<>();
        for (ProPlayerPartType partType : from.parts.keySet()) {
            PartColors colors = from.parts.get(partType);
            PartColors copy = new PartColors(colors.name, new ArrayList(colors.colors));
            card.parts.put(partType, copy);
        }
        card.position = from.position;
        return card;
    }

    /**
     * Appearance comes from the four longs. Stat slot 2 gets otherStatsRating, the other five
     * slots get paceRating, and the overall rating is paceRating rather than an average.
     */
    public static Card createOpponent(ClubTierIndex clubTierIndex, ChallengeIndex challengeIndex, int paceRating, int otherStatsRating, long fut, long sut, long tut, long frt) {
        ProPlayerCard proPlayerCard = decode(new CardCodes(fut, sut, tut, frt));
        Card card = proPlayerCard.createCardBase(clubTierIndex, challengeIndex);
        card.name = "Opponent";
        card.rating = paceRating;
        Map<String, Integer> stats = new HashMap<>();
        stats.put(Card.STAT_NAMES.get(0), paceRating);
        stats.put(Card.STAT_NAMES.get(2), otherStatsRating);
        stats.put(Card.STAT_NAMES.get(4), paceRating);
        stats.put(Card.STAT_NAMES.get(1), paceRating);
        stats.put(Card.STAT_NAMES.get(3), paceRating);
        stats.put(Card.STAT_NAMES.get(5), paceRating);
        card.stats = stats;
        return card;
    }

    /**
     * Each part type with index in [firstPart, lastPart) gives one byte: its definition id cast to
     * byte, or -1 when absent. Unused bytes are zero-padded to eight, e.g. range 6..13 yields
     * seven part bytes and one zero.
     */
    private long encodeParts(int firstPart, int lastPart) {
        List<Byte> bytes = new ArrayList();
        ProPlayerPartType[] values = ProPlayerPartType.values();
        for (int i = firstPart; i < lastPart; i++) {
            ProPlayerPartType type = values[i];
            Byte valueOf;
            PartColors partColors = (PartColors) this.parts.get(type);
            if (partColors != null) {
                valueOf = Byte.valueOf((byte) partColors.getDefinition().id);
            } else {
                valueOf = Byte.valueOf((byte) -1);
            }
            bytes.add(valueOf);
        }

        byte b[] = new byte[8];
        for (int i = 0; i < 8; i++) {
            if (i < bytes.size()) {
                b[i] = bytes.get(i);
            } else {
                b[i] = 0;
            }
        }

        return LongBytes.bytesToLong(b);
    }

    /**
     * Takes the first two letters of the default locale's country, lowercased, and maps a few
     * codes to fixed country ids. Any other code, including an empty one, falls back to 14.
     */
    private static int countryIndex() {
        String country = Locale.getDefault().getCountry();
        if (country.length() >= 2) {
            country = country.substring(0, 2).toLowerCase();
        }
        switch (country) {
            case "pl":
                return 37;
            case "de":
                return 21;
            case "fr":
                return 18;
            case "pt":
                return 38;
            case "it":
                return 27;
            case "es":
                return 45;
            case "br":
                return 54;
            case "ar":
                return 52;
            case "ch":
                return 47;
            case "el":
                return 22;
            case "il":
                return 26;
        }
        return 14;
    }

    /**
     * Part ids come from the first six bytes of parts1 followed by all eight bytes of parts2,
     * giving one byte per part type in values() order.
     */
    public static ProPlayerCard decode(CardCodes card) {
        byte[] n1Bytes = LongBytes.longToBytes(card.parts1);
        byte[] n2Bytes = LongBytes.longToBytes(card.parts2);
        byte[] colorsBytes = LongBytes.longToBytes(card.colors);
        byte[] infoBytes = LongBytes.longToBytes(card.infos);
        Map<ProPlayerPartType, PartColors> parts = new HashMap<>();
        List<Byte> partNameBytes = new ArrayList<>();
        // Only bytes 0..5 of parts1 hold ids, because encodeUpperParts writes six part bytes and
        // pads the rest with zeros.
        for (int i = 0; i < 6; i++) {
            partNameBytes.add(n1Bytes[i]);
        }
        for (byte b : n2Bytes) {
            partNameBytes.add(b);
        }
        List<String> partNames = decodePartNames(partNameBytes);
        // Holds only the colors of occupied slots, in slot order; 255 markers are already dropped.
        List<Integer> colors = decodeColors(colorsBytes);
        int nameIndex = 0;
        int pos = 0;
        // pos advances only for parts that exist, mirroring getPartBytes. If a present part's
        // getColorsNum differs from the number of colors written at encode time, every later
        // part's colors shift.
        for (ProPlayerPartType partType : ProPlayerPartType.values()) {
            String partName = partNames.get(nameIndex);
            List<Integer> partColors = new ArrayList<>();
            if (partName != null) {
                for (int i = 0; i < partType.getColorsNum(); i++) {
                    int colorEnc = colors.get(pos);
                    pos++;
                    partColors.add(colorEnc);
                }
                parts.put(partType, new PartColors(partName, partColors));
            } else {
                // A missing clothing or ball part stays out of the map instead of getting a
                // default.
                switch (partType) {
                    case GLOVES:
                    case JERSEY:
                    case SHORTS:
                    case SOCKS:
                    case SHOES:
                    case BALL:
                        break;
                    default:
                        // Missing body parts fall back to the part with id 0.
                        for (int i = 0; i < partType.getColorsNum(); i++) {
                            int colorEnc2 = partType.getColorsList().get(0);
                            partColors.add(colorEnc2);
                        }
                        parts.put(partType, new PartColors(PlayerPartRegistry.findByIdAndType(0, partType).key, partColors));
                        break;
                }
            }
            nameIndex++;
        }
        ProPlayerCard pc = new ProPlayerCard();
        pc.parts = parts;
        pc.hasBeard = true;
        // Bytes are signed. For example, a stored -56 becomes countryId 200.
        pc.countryId = infoBytes[1];
        if (pc.countryId < 0) {
            pc.countryId = 256 + infoBytes[1];
        }
        int indexOfPosition = infoBytes[3];
        // A position byte outside the lineup's name list falls back to index 0.
        if (indexOfPosition < 0 || indexOfPosition >= Lineup.POSITION_NAMES.size()) {
            indexOfPosition = 0;
        }
        pc.position = indexOfPosition;

        return pc;
    }

    /**
     * Places the player at ST and takes the country from the locale. The two variants share the
     * same keys except BEARD. Hair, eyebrows and beard use palette index 11 with a beard and 13
     * without, and clothing parts get empty color lists.
     */
    public static ProPlayerCard createDefault(boolean hasBeard) {
        Map<ProPlayerPartType, PartColors> parts = new HashMap<>();
        ProPlayerCard card = new ProPlayerCard();
        card.position = Lineup.indexOfPosition("ST");
        card.countryId = countryIndex();
        if (hasBeard) {
            parts.put(ProPlayerPartType.HAIR, new PartColors("HAIR2", singleColor(ProPlayerPartType.HAIR, 11)));
            parts.put(ProPlayerPartType.EYES, new PartColors("EYES1", singleColor(ProPlayerPartType.EYES, 0)));
            parts.put(ProPlayerPartType.EYEBROWS, new PartColors("EYEBROWS1", singleColor(ProPlayerPartType.EYEBROWS, 11)));
            parts.put(ProPlayerPartType.BEARD, new PartColors("BEARD1", singleColor(ProPlayerPartType.BEARD, 11)));
            parts.put(ProPlayerPartType.SKIN, new PartColors("SKIN1", singleColor(ProPlayerPartType.SKIN, 0)));
            parts.put(ProPlayerPartType.HAND, new PartColors("HAND1", singleColor(ProPlayerPartType.HAND, 0)));
            parts.put(ProPlayerPartType.NOSE, new PartColors("NOSE1", Arrays.asList()));
            parts.put(ProPlayerPartType.SHOES, new PartColors("MALE_SHOES", Arrays.asList()));
            parts.put(ProPlayerPartType.SOCKS, new PartColors("MALE_SOCKS", Arrays.asList()));
            parts.put(ProPlayerPartType.SHORTS, new PartColors("MALE_SHORTS", Arrays.asList()));
            parts.put(ProPlayerPartType.JERSEY, new PartColors("MALE_JERSEY", Arrays.asList()));
            parts.put(ProPlayerPartType.BALL, new PartColors("BALL1", Arrays.asList()));
            card.hasBeard = true;
            card.parts = parts;
        } else {
            parts.put(ProPlayerPartType.HAIR, new PartColors("HAIR2", singleColor(ProPlayerPartType.HAIR, 13)));
            parts.put(ProPlayerPartType.EYES, new PartColors("EYES1", singleColor(ProPlayerPartType.EYES, 0)));
            parts.put(ProPlayerPartType.EYEBROWS, new PartColors("EYEBROWS1", singleColor(ProPlayerPartType.EYEBROWS, 13)));
            parts.put(ProPlayerPartType.SKIN, new PartColors("SKIN1", singleColor(ProPlayerPartType.SKIN, 0)));
            parts.put(ProPlayerPartType.HAND, new PartColors("HAND1", singleColor(ProPlayerPartType.HAND, 0)));
            parts.put(ProPlayerPartType.NOSE, new PartColors("NOSE1", Arrays.asList()));
            parts.put(ProPlayerPartType.SHOES, new PartColors("MALE_SHOES", Arrays.asList()));
            parts.put(ProPlayerPartType.SOCKS, new PartColors("MALE_SOCKS", Arrays.asList()));
            parts.put(ProPlayerPartType.SHORTS, new PartColors("MALE_SHORTS", Arrays.asList()));
            parts.put(ProPlayerPartType.JERSEY, new PartColors("MALE_JERSEY", Arrays.asList()));
            parts.put(ProPlayerPartType.BALL, new PartColors("BALL1", Arrays.asList()));
            parts.remove(ProPlayerPartType.BEARD);
            card.hasBeard = false;
            card.parts = parts;
        }
        return card;
    }

    /**
     * Returns a one-element list holding the palette entry at colorIndex; an index beyond the
     * type's palette throws from List.get.
     */
    private static List<Integer> singleColor(ProPlayerPartType partType, int colorIndex) {
        return Arrays.asList(partType.getColorsList().get(colorIndex));
    }

    /**
     * Walks every color slot of every part type in order, one byte per slot, and turns the signed
     * byte into 0..255. Slots reading 255 were absent and add nothing; any other value is mapped
     * through the type's palette. The colors long has only eight bytes, so the slot total across
     * all types must not exceed eight.
     */
    private static List<Integer> decodeColors(byte[] bytes) {
        List<Integer> result = new ArrayList();
        int pos = 0;
        for (ProPlayerPartType partType : ProPlayerPartType.values()) {
            for (int i = 0; i < partType.getColorsNum(); i++) {
                int colorId = bytes[pos];
                pos++;
                if (colorId < 0) {
                    colorId += 256;
                }
                // Logs once per slot read.
                Log.i("smok2", "Szukam kolru dla " + partType);
                if (colorId != 255) {
                    result.add(ColorPickerAdapter.getColorAt(colorId, partType.getColorsList()));
                }
            }
        }
        return result;
    }

    /**
     * Returns one entry per part type. An entry is null when the byte is -1 or when the registry
     * has no part with that id for that type; decode relies on the list being as long as values().
     */
    private static List<String> decodePartNames(List<Byte> bytes) {
        List<String> result = new ArrayList();
        int pos = 0;
        for (ProPlayerPartType partType : ProPlayerPartType.values()) {
            if (bytes.get(pos).byteValue() != (byte) -1) {
                PartDefinition part = PlayerPartRegistry.findByIdAndType(bytes.get(pos).byteValue(), partType);
                if (part != null) {
                    result.add(part.key);
                } else {
                    result.add(null);
                }
            } else {
                result.add(null);
            }
            pos++;
        }
        return result;
    }

    /**
     * Part types 6..12, seven bytes.
     */
    private Long encodeLowerParts() {
        return Long.valueOf(encodeParts(6, 13));
    }

    /**
     * Part types 0..5, six bytes; decode reads exactly these six from the first part long.
     */
    private Long encodeUpperParts() {
        return Long.valueOf(encodeParts(0, 6));
    }

    /**
     * Needs a context because computeStats loads skill-node progress; the rating is the truncated
     * mean of the six stats.
     */
    public Card createCard(Context context, ClubTierIndex clubTierIndex, ChallengeIndex challengeIndex) {
        Card card = createCardBase(clubTierIndex, challengeIndex);
        Map<String, Integer> stats = computeStats(context);
        int avg = averageRating(stats);
        card.stats = stats;
        card.rating = avg;
        card.name = "Pro card";

        return card;
    }

    /**
     * The card keeps a reference to this same object, so later edits here show through it. The
     * club is looked up by a fixed id, the level is that club's tier, and the league is looked up
     * by that level.
     */
    public Card createCardBase(ClubTierIndex clubTierIndex, ChallengeIndex challengeIndex) {
        Card card = new Card();
        card.cardType = CardType.PRO;
        card.groupId = -1;
        card.id = -1;
        card.imageId = countryId;
        card.altPositions = new ArrayList<>();
        card.version = 112658;
        card.club = clubTierIndex.getById(112658);
        card.level = card.club.tier;
        card.league = challengeIndex.getById(card.level);
        card.locked = true;
        card.proPlayer = this;
        card.position = Lineup.getPositionName(position);
        return card;
    }

    /**
     * Each of the six bonus types starts at 45, then gains node bonuses and part bonuses, and is
     * capped at 99. Example: 45 + 40 from nodes + 20 from parts = 105, stored as 99.
     */
    public Map<String, Integer> computeStats(Context context) {
        Map<String, Integer> stats = new HashMap<>();

        // The goalkeeper flag chooses which set of skill trees applies.
        Map<ProPlayerBonusType, SkillCategory> skillTrees = SkillTreeRegistry.getSkillTrees(isGoalkeeper());

        Multiset<ProPlayerBonusType> bonuses = new Multiset<>();
        bonuses.addCount(ProPlayerBonusType.PAC_DIV, 45);
        bonuses.addCount(ProPlayerBonusType.SHO_HAN, 45);
        bonuses.addCount(ProPlayerBonusType.PAS_KIC, 45);
        bonuses.addCount(ProPlayerBonusType.DRI_REF, 45);
        bonuses.addCount(ProPlayerBonusType.DEF_SPE, 45);
        bonuses.addCount(ProPlayerBonusType.PHY_POS, 45);

        for (ProPlayerBonusType type : skillTrees.keySet()) {
            // A node counts when its id is a key in the loaded progress. Its bonuses are added
            // once, whatever count is stored; a fresh DAO is made per tree.
            Map<Integer, Integer> nodesCount = new NodeProgressDao(context).loadNodeCounts(type.getNum());
            SkillCategory skillCategory = skillTrees.get(type);
            for (SkillNode node : skillCategory.getTree().getNodes()) {
                if (nodesCount.containsKey(node.getId())) {
                    for (BonusEntry bonusEntry : node.bonuses) {
                        bonuses.addCount(bonusEntry.type, bonusEntry.amount);
                    }
                }
            }
        }


        // Part bonuses are found by part key; unknown keys or parts without bonuses add nothing.
        for (PartColors partColors : parts.values()) {
            PartDefinition partDefinition = PlayerPartRegistry.findByKey(partColors.name);
            if (partDefinition != null && partDefinition.bonuses != null) {
                for (BonusEntry bonusEntry : partDefinition.bonuses) {
                    bonuses.addCount(bonusEntry.type, bonusEntry.amount);
                }
            }
        }

        Map<ProPlayerBonusType, Integer> counts = bonuses.getCounts();

        int pac = Math.min(99, counts.get(ProPlayerBonusType.PAC_DIV));
        int shooting = Math.min(99, counts.get(ProPlayerBonusType.SHO_HAN));
        int passing = Math.min(99, counts.get(ProPlayerBonusType.PAS_KIC));
        int dribbling = Math.min(99, counts.get(ProPlayerBonusType.DRI_REF));
        int defending = Math.min(99, counts.get(ProPlayerBonusType.DEF_SPE));
        int physicality = Math.min(99, counts.get(ProPlayerBonusType.PHY_POS));

        // Slot order matches createOpponent: bonus types map to slots 0, 2, 4, 1, 3, 5.
        stats.put(Card.STAT_NAMES.get(0), pac);
        stats.put(Card.STAT_NAMES.get(2), shooting);
        stats.put(Card.STAT_NAMES.get(4), passing);
        stats.put(Card.STAT_NAMES.get(1), dribbling);
        stats.put(Card.STAT_NAMES.get(3), defending);
        stats.put(Card.STAT_NAMES.get(5), physicality);
        return stats;
    }

    /**
     * Divides by a fixed 6 with truncation. Example: five stats of 45 and one of 50 sum to 275,
     * giving 45.
     */
    int averageRating(Map<String, Integer> stats) {
        int total = 0;
        for (Integer v : stats.values()) {
            total += v;
        }
        return total / 6;
    }

    /**
     * The first long carries the per-slot color bytes from getPartBytes, followed by the
     * upper-part, lower-part and info longs, in that order.
     */
    public CardCodes toCodes() {
        List<Byte> partBytes = getPartBytes();
        byte[] bytes = new byte[partBytes.size()];
        for (int i = 0; i < partBytes.size(); i++) {
            bytes[i] = partBytes.get(i);
        }
        long l = LongBytes.bytesToLong(bytes);
        long n1 = encodeUpperParts();
        long n2 = encodeLowerParts();
        long i = encodeInfo();
        return new CardCodes(l, n1, n2, i);
    }

    public boolean isGoalkeeper() {
        return Lineup.getPositionName(position).equals("GK");
    }

    /**
     * A present part adds one palette index per color, or nothing if its list is null. An absent
     * part adds -1 per slot, which decodeColors reads as 255 and skips. The result is zero-padded
     * to at least eight bytes.
     */
    public List<Byte> getPartBytes() {
        List<Byte> bytes = new ArrayList<>();
        for (ProPlayerPartType partType : ProPlayerPartType.values()) {
            PartColors partColors = parts.get(partType);
            if (partColors != null) {
                if (partColors.colors != null) {
                    for (int color : partColors.colors) {
                        // Converts the color back to its position in this type's palette.
                        byte index = ColorPickerAdapter.indexOfColor(color, partType.getColorsList());
                        bytes.add(index);
                    }
                }
            } else {
                for (int i = 0; i < partType.getColorsNum(); i++) {
                    bytes.add((byte) -1);
                }
            }
        }
        int i = bytes.size();
        while (i < 8) {
            bytes.add((byte) 0);
            i++;
        }
        return bytes;
    }

    /**
     * Byte 0 is 0 with a beard and 1 without. Byte 1 holds the low 8 bits of countryId, byte 3 the
     * position index, and the other bytes are zero.
     */
    public long encodeInfo() {
        byte[] b = new byte[8];
        b[0] = (byte) (hasBeard ? 0 : 1);
        b[1] = (byte) countryId;
        b[2] = (byte) 0;
        b[3] = (byte) position;
        for (int i = 4; i < 8; i++) {
            b[i] = 0;
        }
        Log.i("smok2", "infoToLong: " + Arrays.toString(b));
        return LongBytes.bytesToLong(b);
    }
}
