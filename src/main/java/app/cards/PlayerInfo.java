/*
 * Read-side contract for a player: rating, card type, stats, positions, status flags and related
 * ids, with setPosition as the only mutator. getCardType and getRarityType are separate methods,
 * so an implementation may return different types from them. Users such as GoalkeeperCheck depend
 * only on this interface, not on Card.
 */
package app.cards;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;

import java.util.List;

public interface PlayerInfo {
    int getRating();

    CardType getCardType();

    int getId();

    int getGroupId();
    String getPosition();

    void setPosition(String newPosition);

    int getChemistry();

    int getPace();
    int getShooting();

    int getPassing();

    int getDefending();

    int getDribbling();

    List<String> getAltPositions();

    String getLastName();
    int getStamina();

    int getAge();

    boolean isUnDropable();

    boolean isLocked();

    String getNationality();

    boolean isInform();

    int getLevel();
    boolean isAncient();
    int getVersion();

    boolean isRegular();

    ProPlayerCard getProPlayer();

    String getName();

    CardType getRarityType();
    boolean isTradable();

    /**
     * The owned card entry the player comes from, or 0.
     */
    int getInventoryId();
}
