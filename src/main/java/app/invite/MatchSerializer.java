/*
 * Encodes a lineup's evolved starters as a flat int array of eight-value records, and applies such
 * records back onto a lineup. buildCardsArray compares each of the eleven starting slots with its
 * catalog card and appends a record only when something differs. applyCardsFromBuffer reads
 * records in the same order and replaces each matching slot with a rebuilt rated card, so both
 * methods depend on the record layout staying in step.
 */
package app.invite;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.pack.PackOverrides;
import app.util.ListUtils;

/**
 * The evolution buffer of an online squad: the starting players whose rating, stats or card type
 * differ from their catalog card (evolved cards), so the other side can rebuild them. Each record
 * is slot, rating, pace, shooting, passing, dribbling, defending, card type ordinal.
 */
public final class MatchSerializer {
    /**
     * Ints per record: the slot plus seven values. The reader uses it to stop before a partial
     * record.
     */
    private static final int RECORD_SIZE = 8;

    private MatchSerializer() {
    }

    public static int[] buildCardsArray(Lineup lineup, MainActivity activity) {
        CardCatalog catalog = activity.getAppComponent().getPlayerCollection();
        List<Integer> values = new ArrayList<>();
        // Only slots 0 to 10 are checked, so bench slots never produce records. For example, two
        // evolved starters give a 16-int array, and none gives an empty array.
        for (int slot = 0; slot < 11; slot++) {
            PlayerInfo player = lineup.getPlayerAt(slot);
            if (player == null) {
                continue;
            }
            Card card = catalog.getCard(player.getId());
            // A player missing from the catalog, or whose card has no stats, is skipped because
            // there is nothing to compare it against.
            if (card == null || card.stats == null) {
                continue;
            }
            if (player.getRating() != card.rating || player.getPace() != card.getPace()
                    || player.getShooting() != card.getShooting() || player.getPassing() != card.getPassing()
                    || player.getDribbling() != card.getDribbling() || player.getDefending() != card.getDefending()
                    || player.getCardType() != card.cardType) {
                values.add(slot);
                values.add(player.getRating());
                values.add(player.getPace());
                values.add(player.getShooting());
                values.add(player.getPassing());
                values.add(player.getDribbling());
                values.add(player.getDefending());
                values.add(player.getCardType().ordinal());
            }
        }
        return ListUtils.toIntArray(values);
    }

    public static void applyCardsFromBuffer(CardCatalog catalog, IntBuffer buffer, Lineup lineup) {
        // Trailing ints, fewer than eight, are left unread.
        while (buffer.remaining() >= RECORD_SIZE) {
            int slot = buffer.get();
            PackOverrides evolved = new PackOverrides();
            evolved.setBronzeLimit(buffer.get());
            evolved.setSilverLimit(buffer.get());
            evolved.setGoldLimit(buffer.get());
            evolved.setClubLimit(buffer.get());
            evolved.setPackLimit(buffer.get());
            evolved.setCardLimit(buffer.get());
            // The last value is a CardType ordinal; one outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            evolved.setCardType(CardType.values()[buffer.get()]);
            PlayerInfo player = lineup.getPlayerAt(slot);
            // The whole record has already been consumed, even when the slot is empty or its card
            // is unknown, so the next record stays aligned; such a record is then ignored.
            Card card = player != null ? catalog.getCard(player.getId()) : null;
            if (card != null) {
                evolved.pack = card;
                lineup.setPlayer(slot, PlayerDataParser.toRatedCard(evolved));
            }
        }
    }
}
