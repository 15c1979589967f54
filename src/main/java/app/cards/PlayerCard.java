package app.cards;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;

import java.util.List;

/**
 * A card as it plays in a lineup: a copy of a Card's values (or of an owned card's, with its
 * evolved rating and stats), under the PlayerInfo getters that the card views and the lineups
 * read. Only the position changes after creation.
 */
public class PlayerCard implements PlayerInfo {

    private final int id;
    private final int entryId;
    private final int groupId;
    private final int nationId;
    private final int leagueId;
    private final int rating;
    /**
     * The only non-final field; setPosition changes this copy alone, so a card placed in two
     * lineups needs two copies.
     */
    private String position;
    private final List<String> altPositions;
    private final int clubId;
    private final String name;
    private final CardType cardType;
    private final String clubLabel;
    private final String leagueName;
    private final boolean excluded;
    private final int pace;
    private final int shooting;
    private final int passing;
    private final int dribbling;
    private final int defending;
    private final int physical;
    private final ProPlayerCard proPlayer;
    private final boolean male;
    private final CardType rarityType;

    public PlayerCard(int id, int entryId, int groupId, int nationId, int leagueId, int rating, String position,
                      List<String> altPositions, int clubId, String name, CardType cardType, String clubLabel,
                      String leagueName, boolean excluded, int pace, int shooting, int passing, int dribbling,
                      int defending, int physical, ProPlayerCard proPlayer, boolean male, CardType rarityType) {
        this.id = id;
        this.entryId = entryId;
        this.groupId = groupId;
        this.nationId = nationId;
        this.leagueId = leagueId;
        this.rating = rating;
        this.position = position;
        // Stored as given, so a copy made from another PlayerCard shares its list.
        this.altPositions = altPositions;
        this.clubId = clubId;
        this.name = name;
        this.cardType = cardType;
        this.clubLabel = clubLabel;
        this.leagueName = leagueName;
        this.excluded = excluded;
        this.pace = pace;
        this.shooting = shooting;
        this.passing = passing;
        this.dribbling = dribbling;
        this.defending = defending;
        this.physical = physical;
        this.proPlayer = proPlayer;
        this.male = male;
        this.rarityType = rarityType;
    }

    /**
     * A copy of another player's values, for placing the same card in a second lineup.
     */
    public PlayerCard(PlayerInfo other) {
        // Each argument reads the getter that returns that field here (getStamina for groupId,
        // getDribbling for pace, getVersion for defending), so the copy holds the same values.
        // Keep this pairing when fields change. entryId is 0, so the copy counts as not owned.
        this(other.getId(), 0, other.getStamina(), other.getLevel(), other.getAge(), other.getRating(), other.getPosition(),
                other.getAltPositions(), other.getDefending(), other.getLastName(), other.getCardType(), other.getName(),
                other.getNationality(), other.isUnDropable(), other.getDribbling(), other.getPace(), other.getShooting(),
                other.getChemistry(), other.getVersion(), other.getPassing(), other.getProPlayer(), other.isInform(),
                other.getRarityType());
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public CardType getCardType() {
        return cardType;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * The overall rating, which the lineups compare and sort by.
     */
    @Override
    public int getGroupId() {
        return rating;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String newPosition) {
        position = newPosition;
    }

    /**
     * The dribbling stat (the card face shows it under DRI).
     */
    @Override
    public int getChemistry() {
        return dribbling;
    }

    /**
     * The shooting stat (shown under SHO).
     */
    @Override
    public int getPace() {
        return shooting;
    }

    /**
     * The passing stat (shown under PAS).
     */
    @Override
    public int getShooting() {
        return passing;
    }

    /**
     * The physical stat (shown under PHY).
     */
    @Override
    public int getPassing() {
        return physical;
    }

    /**
     * The club id, whose badge the card face shows.
     */
    @Override
    public int getDefending() {
        return clubId;
    }

    /**
     * The pace stat (shown under PAC).
     */
    @Override
    public int getDribbling() {
        return pace;
    }

    @Override
    public List<String> getAltPositions() {
        return altPositions;
    }

    @Override
    public String getLastName() {
        return name;
    }

    /**
     * The card's group (the same player across card versions), which also names its face image.
     */
    @Override
    public int getStamina() {
        return groupId;
    }

    /**
     * The league id.
     */
    @Override
    public int getAge() {
        return leagueId;
    }

    @Override
    public boolean isUnDropable() {
        // Same value as isLocked.
        return excluded;
    }

    @Override
    public boolean isLocked() {
        return excluded;
    }

    @Override
    public String getNationality() {
        return leagueName;
    }

    /**
     * True for a male player.
     */
    @Override
    public boolean isInform() {
        return male;
    }

    /**
     * The nation id, whose flag the card face shows.
     */
    @Override
    public int getLevel() {
        return nationId;
    }

    @Override
    public boolean isAncient() {
        // cardType must not be null here or in isRegular.
        return cardType.isLegend();
    }

    /**
     * The defending stat (shown under DEF).
     */
    @Override
    public int getVersion() {
        return defending;
    }

    @Override
    public boolean isRegular() {
        return cardType.isRegular();
    }

    @Override
    public ProPlayerCard getProPlayer() {
        return proPlayer;
    }

    /**
     * The club's short label.
     */
    @Override
    public String getName() {
        return clubLabel;
    }

    @Override
    public CardType getRarityType() {
        return rarityType;
    }

    /**
     * True when the card face shows the league instead of the club.
     */
    @Override
    public boolean isTradable() {
        // rarityType must not be null here or the call throws.
        return rarityType.shouldShowLeagueInsteadOfClub();
    }

    /**
     * The owned card entry this player was made from; 0 for a card that is not owned.
     */
    @Override
    public int getInventoryId() {
        return entryId;
    }
}
