/*
 * Mutable record for one player card: identity, rating, type, affiliations and a stat map keyed by
 * STAT_NAMES, with helpers that classify the card by rating band and card type. CardCatalog sets
 * its locked, reserved and ancient flags while indexing, and a merge can overwrite most fields in
 * place. Most helpers read cardType, stats or club with no null check, so those fields must be set
 * before the helpers are used.
 */
package app.cards;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Card {

    // Warning: Do Not Change the order and set
    public static final List<String> STAT_NAMES = Arrays.asList("pace", "dribbling", "shooting", "defending", "passing", "physical");

    public boolean isMale = true;
    public boolean excluded = false;
    public String position;
    public int rating;
    /**
     * Rating bands are below 65 for low, 65 to 74 for mid and 75 and up for high, so each rating
     * falls in exactly one band.
     */
    public boolean isLowRated() {
        return this.rating < 65;
    }

    public int id;
    public int groupId;
    public String name;
    public String lowerName;
    public int level;
    public int version;
    public int imageId;
    public CardType cardType;
    public ClubTier club;
    public ChallengeEntry league;
    public PlayerRecord nation;

    public Map<String, Integer> stats;
    /**
     * Each getter unboxes the map value, so a stats map that lacks the key throws a
     * NullPointerException rather than returning 0.
     */
    public int getPace() {
        return this.stats.get(STAT_NAMES.get(0));
    }

    public int getDribbling() {
        return this.stats.get(STAT_NAMES.get(1));
    }

    public int getShooting() {
        return this.stats.get(STAT_NAMES.get(2));
    }

    public int getDefending() {
        return this.stats.get(STAT_NAMES.get(3));
    }

    public int getPassing() {
        return this.stats.get(STAT_NAMES.get(4));
    }

    public int getPhysical() {
        return this.stats.get(STAT_NAMES.get(5));
    }

    public int sortRank;




    /**
     * Returns the last space-separated word of the name. A fixed table of full names whose surname
     * spans several words overrides this and returns a hand-written short form instead.
     */
    public String getDisplayName(boolean acenting) {
        String upperCase = this.name.toUpperCase();
        String lastName = this.name;
        // With no space the whole name is kept. For example, "First Last" gives "Last", and a
        // one-word name comes back unchanged.
        int idx = lastName.lastIndexOf(" ");
        if (idx != -1) {
            lastName = lastName.substring(idx + 1);
        }
        // Matching uses the upper-cased name, so table entries match whatever the name's case, but
        // each entry returns fixed text.
        if ("MATTIA DE SCIGLIO".equals(upperCase)) {
            return "De Sciglio";
        } else if ("MARCO VAN GINKEL".equals(upperCase)) {
            return "Van Ginkel";
        } else if ("ABEDI PELÉ".equals(upperCase)) {
            return "Abedi Pelé";
        } else if ("ROBIN LE NORMAND".equals(upperCase)) {
            return "Le Normand";
        } else if ("GIOVANNI DI LORENZO".equals(upperCase)) {
            return "Di Lorenzo";
        } else if ("KEVIN DE BRUYNE".equals(upperCase)) {
            return "De Bruyne";
        } else if ("GIOVANI LO CELSO".equals(upperCase)) {
            return "Lo Celso";
        } else if ("ÁNGEL DI MARÍA".equals(upperCase)) {
            return "Di María";
        } else if ("WISSAM BEN YEDDER".equals(upperCase)) {
            return "Ben Yedder";
        } else if ("ANTONIO DI NATALE".equals(upperCase)) {
            return "Di Natale";
        } else if ("LUUK DE JONG".equals(upperCase)) {
            return "De Jong";
        } else if ("EMILE SMITH ROWE".equals(upperCase)) {
            return "Smith Rowe";
        } else if ("STEPHAN EL SHAARAWY".equals(upperCase)) {
            return "El Shaarawy";
        } else if ("DE PAUL".equals(upperCase)) {
            return "De Paul";
        } else if ("MARTEN DE ROON".equals(upperCase)) {
            return "De Roon";
        } else if ("DE VRIJ".equals(upperCase)) {
            return "De Vrij";
        } else if ("MATTHIJS DE LIGT".equals(upperCase)) {
            return "De Ligt";
        } else if ("DONNY VAN DE BEEK".equals(upperCase)) {
            return "Van De Beek";
        } else if ("ROBIN VAN PERSIE".equals(upperCase)) {
            return "Van Persie";
        } else if ("FRENKIE DE JONG".equals(upperCase)) {
            return "De Jong";
        } else if ("EDWIN VAN DER SAR".equals(upperCase)) {
            return "Van Der Sar";
        } else if ("RUUD VAN NISTELROOY".equals(upperCase)) {
            return "Van Nistelrooy";
        } else if ("MARCO VAN BASTEN".equals(upperCase)) {
            return "Van Basten";
        } else if ("DE GEA".equals(upperCase)) {
            return "De Gea";
        } else if ("ALESSANDRO DEL PIERO".equals(upperCase)) {
            return "Del Piero";
        } else if ("VIRGIL VAN DIJK".equals(upperCase)) {
            return "Van Dijk";
        } else if ("MARC-ANDRÉ TER STEGEN".equals(upperCase)) {
            return "Ter Stegen";
        } else if ("VINÍCIUS JR.".equals(upperCase)) {
            return "Vinícius Jr.";
        } else if ("PRO CARD".equals(upperCase)) {
            return "Pro Card";
        }
        return lastName;
    }

    public List<String> altPositions;
    public boolean locked, reserved, ancient;

    public int getSortRank() {
        return sortRank;
    }

    /**
     * For example, imageId 1234 gives "f_1234".
     */
    public String getImageName() {
        return "f_" + imageId;
    }




    public boolean isHighRated() {
        return rating >= 75;
    }


    /**
     * Delegates to the card type, so a card with a null cardType throws here, as it does in
     * isRegular and isTradable.
     */
    public boolean isInform() {
        return cardType.isInform();
    }

    public boolean hasProPlayer() {
        return this.proPlayer != null;
    }


    /**
     * Only the primary position counts; altPositions are not consulted.
     */
    public boolean isGoalkeeper() {
        return "GK".equals(this.position);
    }

    public boolean isRegular() {
        return this.cardType.isRegular();
    }

    public boolean isMidRated() {
        return rating >= 65 && rating < 75;
    }

    /**
     * Bronze, silver and gold each accept exactly the rare and non-rare variant of that colour.
     * Any other type matches none of the three.
     */
    public boolean isBronze() {
        return cardType == CardType.NONRARE_BRONZE || cardType == CardType.RARE_BRONZE;
    }

    public boolean isGold() {
        return cardType == CardType.RARE_GOLD || cardType == CardType.NONRARE_GOLD;
    }

    public boolean isSilver() {
        return cardType == CardType.NONRARE_SILVER || cardType == CardType.RARE_SILVER;
    }


    /**
     * A card is tradable only when its type allows it and its rating is below 96.52. Since rating
     * is an int, 96 passes and 97 fails.
     */
    public boolean isTradable() {
        if (!cardType.isTradable()) {
            return false;
        }
        if (rating >= 96.52) {
            return false;
        }
        return true;
    }

    public ProPlayerCard proPlayer;

    @Override
    public String toString() {
        // Requires club to be non-null, because its title is read directly.
        return name + "[" + rating + "] " + cardType + " - " + position + " " + club.title;
    }
}
