/*
 * Applies downloaded content updates to a running game session: new player cards, featured squads,
 * droppable informs, SBC challenges and season objectives, plus card-type styling and a message
 * image. importAdditionalCards reads stored upgrade packs newer than a version, pairs each with
 * its card type, and hands each pair to importPack. importPack checks that every referenced card
 * exists before it changes the catalog, then merges the cards and builds SBCs and objectives
 * through builder objects fed from the same GameSession. The two fetch methods block on Firebase
 * Storage downloads.
 */
package com.solvenix.smoqgames24.updatechecker;

import android.content.Context;
import android.util.Log;

import app.cache.AdditionalMessageStore;
import app.cache.CardTypeStore;
import app.cache.UpgradePackStore;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.CodedItem;
import app.game.GameSession;
import app.game.PlayerDataParser;

import app.sbc.ResourceStringProvider;
import app.sbc.ResultRecorder;
import app.sbc.SbcBuildResult;
import app.sbc.SbcBuilder;
import app.sbc.SbcBuilderFactory;
import app.util.ListUtils;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectivesBuilderType;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.reward.PackReward;
import app.reward.Reward;
import app.reward.SbcSetId;

import seasons.ObjectiveGroup;
import seasons.ObjectiveGroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class AdditionalContentImporter {

    /**
     * Used for string resources, the local stores and card-type updates; the instance is only as
     * useful as this context stays valid.
     */
    private Context context;

    public AdditionalContentImporter(Context context) {
        this.context = context;
    }

    /**
     * A card id passes if the catalog already has it or it is among the cards this pack is adding,
     * so a squad may name cards that are not merged yet. For example, id 900 absent from the
     * catalog but present in allCardIds passes; the message gets the failing id appended.
     */
    private void checkCardsExist(CardCatalog cardCatalog, List<Integer> allCardIds, int[] cardIds, String error) {
        for (int cardId : cardIds) {
            Card card = cardCatalog.getCard(cardId);
            if(card == null && !allCardIds.contains(cardId)) {
                throw new RuntimeException(error+cardId);
            }
        }
    }

    private List<Integer> toCardIds(List<Card> cards) {
        List<Integer> result = new ArrayList<>();
        for (Card card : cards) {
            result.add(card.id);
        }
        return result;
    }

    /**
     * Every field is required except type. An unknown type string becomes a null type instead of
     * failing, but a missing code, card, pack or a count of zero or less throws. The reward card
     * is marked locked but, unlike an SBC reward, not reserved.
     */
    private ObjectiveGroupBuilder buildObjective(GameSession gameSession, AdditionalObjective additionalObjective) {
        Log.i("onthefly", "Start Adding Obj: " + additionalObjective.code);
        if(additionalObjective.code == null) {
            throw new RuntimeException("code is null!");
        }
        if(additionalObjective.cardId == null) {
            throw new RuntimeException("Card reward null");
        }
        int cardId = additionalObjective.cardId;
        Card card = gameSession.getPlayerCollection().getCard(cardId);
        if (card == null) {
            throw new RuntimeException("unknown card reward: " + cardId);
        } else {
            card.locked = true;
        }

        SbcSetId sbcCardReward = new SbcSetId(cardId);

        if (additionalObjective.pack == null) {
            throw new RuntimeException("Pack reward null");
        }
        // A code that matches something other than a pack throws ClassCastException,
        // which fails the pack like any other error.
        CodedItem pack = gameSession.getRewards().getByCode(additionalObjective.pack);
        if (pack == null) {
            throw new RuntimeException("unknown pack reward: " + additionalObjective.pack);
        }
        PackReward packReward = new PackReward(pack.code);
        if(additionalObjective.type == null) {
            throw new RuntimeException("Type is null");
        }
        SeasonObjectivesBuilderType type = null;
        try {
            type = SeasonObjectivesBuilderType.valueOf(additionalObjective.type);
        } catch (Exception e) {
            // an unknown type is passed on as null
        }
        // count 0 or -1 throws; 1 and up pass.
        if(additionalObjective.count <= 0) {
            throw new RuntimeException("Count must be positive");
        }
        ObjectiveGroupBuilder objectiveGroupBuilder = new ObjectiveGroupBuilder(
                gameSession.getLeagues(),
                gameSession.getClubs(),
                gameSession.getNations(),
                new ResourceStringProvider(context),
                gameSession.getPlayerCollection(),
                additionalObjective.code,
                type,
                sbcCardReward,
                packReward,
                additionalObjective.count
        );
        Log.i("onthefly", "Adding SBC: " + additionalObjective.code);
        return objectiveGroupBuilder;
    }

    private SbcBuilder buildSbc(GameSession gameSession, AdditionalSBC additionalSBC) {
        return buildSbcNode(gameSession, additionalSBC, false);
    }

    /**
     * Builds one SBC node and, for a parent, its children by recursion with parentalLevel true. A
     * child with its own children throws, so the tree is at most two levels deep.
     */
    private SbcBuilder buildSbcNode(GameSession gameSession, AdditionalSBC additionalSBC, boolean parentalLevel) {
        Log.i("onthefly", "Start Adding SBC: " + additionalSBC.code);
        SbcBuilderFactory sbcBuilderFactory = new SbcBuilderFactory(
                new ResourceStringProvider(context),
                new ResultRecorder(gameSession.getMarket(), false),
                gameSession.getNations(),
                gameSession.getLeagues(),
                gameSession.getClubs(),
                gameSession.getPlayerCollection()
        );
        // Exactly one reward is used: when both cardId and pack are set, the card wins and the
        // pack is ignored; when neither is set the SBC fails.
        Reward cardReward = null;
        if(additionalSBC.cardId != null) {
            int cardId = additionalSBC.cardId;
            Card card = gameSession.getPlayerCollection().getCard(cardId);
            if (card == null) {
                throw new RuntimeException("unknown card reward: " + cardId);
            } else {
                // The reward card is both locked and reserved here, while objective rewards are
                // only locked.
                card.locked = true;
                card.reserved = true;
            }

            cardReward = new SbcSetId(cardId);
        } else if(additionalSBC.pack != null) {
            CodedItem pack = gameSession.getRewards().getByCode(additionalSBC.pack);
            if (pack == null) {
                throw new RuntimeException("unknown pack reward: " + additionalSBC.pack);
            }
            cardReward = new PackReward(pack.code);
        } else {
            throw new RuntimeException("Pack and cardId are both null");
        }

        // A missing subtype falls back to OTHERS, but an unrecognised one falls back to PLAYERS,
        // so "OTHERS" and a misspelt value end up different.
        SBCSubType sbcSubType = SBCSubType.OTHERS;
        if (additionalSBC.sbcSubType != null) {
            try {
                sbcSubType = SBCSubType.valueOf(additionalSBC.sbcSubType);
            } catch (Exception e) {
                sbcSubType = SBCSubType.PLAYERS;
            }
        }

        SBCChildType chidlType = null;
        if (additionalSBC.sbcChildType != null) {
            try {
                chidlType = SBCChildType.valueOf(additionalSBC.sbcChildType);
            } catch (Exception e) {
                // an unknown child type stays null
            }
        }

        // A node with a non-empty childrenSBCs array becomes a parent; otherwise a child when
        // nested or a single SBC at the top. The subtype is not used for children and the child
        // type is used only for children.
        SbcBuilder sbcBuilder;
        if(additionalSBC.childrenSBCs != null && additionalSBC.childrenSBCs.length > 0) {
            if(parentalLevel) {
                throw new RuntimeException("Grandparent SBC");
            }
            sbcBuilder = sbcBuilderFactory.newParentBuilder(additionalSBC.code, sbcSubType, cardReward);
        } else {
            sbcBuilder = parentalLevel
                    ? sbcBuilderFactory.newChildBuilder(additionalSBC.code, additionalSBC.minRating, additionalSBC.minChemistry, cardReward, chidlType)
                    : sbcBuilderFactory.newSingleBuilder(additionalSBC.code, sbcSubType, additionalSBC.minRating, additionalSBC.minChemistry, cardReward);
        }
        // The value is handed to addEvent as given; no range check is done here.
        if(additionalSBC.minPlayersTotw != null) {
            sbcBuilder.addEvent(additionalSBC.minPlayersTotw);
        }
        if (additionalSBC.minChemistryPerPlayer != null) {
            // Only 1, 2 or 3 are accepted; 0 or 4 throws with the value in the message, unlike the
            // league, club and nation limits below, which are just skipped when out of range.
            if ((additionalSBC.minChemistryPerPlayer > 0) && (additionalSBC.minChemistryPerPlayer <= 3)) {
                sbcBuilder.addPlayerId(additionalSBC.minChemistryPerPlayer);
            } else {
                throw new RuntimeException("Zla wartosc minChemistryPerPlayer: " + additionalSBC.minChemistryPerPlayer);
            }
        }

        // A league rule is added only when both id and count are set and the count is 1 to 11; a
        // count of 12 or 0 drops the rule silently.
        if ((additionalSBC.leaguedId != null) && (additionalSBC.minPlayersLeague != null)
                && (additionalSBC.minPlayersLeague > 0) && (additionalSBC.minPlayersLeague <= 11)) {
            sbcBuilder.addLeague(additionalSBC.leaguedId, additionalSBC.minPlayersLeague);
        }
        if ((additionalSBC.clubId != null) && (additionalSBC.minPlayersClub != null)
                && (additionalSBC.minPlayersClub > 0) && (additionalSBC.minPlayersClub <= 11)) {
            sbcBuilder.addClub(additionalSBC.clubId, additionalSBC.minPlayersClub);
        }
        if ((additionalSBC.nationId != null) && (additionalSBC.minPlayersNation != null)
                && (additionalSBC.minPlayersNation > 0) && (additionalSBC.minPlayersNation <= 11)) {
            sbcBuilder.addNation(additionalSBC.nationId, additionalSBC.minPlayersNation);
        }

        Log.i("onthefly", "Adding SBC: " + additionalSBC.code);

        // Tested for null only, so an empty array builds a single or child builder and still gets
        // an empty sub-builder array.
        if(additionalSBC.childrenSBCs != null) {
            List<SbcBuilder> builders = new ArrayList<>();
            for (AdditionalSBC childSBC: additionalSBC.childrenSBCs) {
                builders.add(buildSbcNode(gameSession, childSBC, true));
            }
            sbcBuilder.setSubBuilders(builders.toArray(new SbcBuilder[]{}));
        }

        return sbcBuilder;
    }


    /**
     * All SBCs are built before any result is written, so a bad entry throws before
     * replaceChallenges and the market's challenges stay as they were. The returned ids come only
     * from top-level SBCs with a card reward, not from children.
     */
    private List<Integer> importSbcs(GameSession gameSession, AdditionalSBC[] sbcs) {
        List<Integer> cardIds = new ArrayList<>();
        if(sbcs != null) {
            Log.i("onthefly", "importing additional sbcs: " + sbcs.length);
            List<SbcBuilder> builders = new ArrayList<>();
            for (AdditionalSBC sbcModel : sbcs) {
                builders.add(buildSbc(gameSession, sbcModel));
                if(sbcModel.cardId != null) {
                    cardIds.add(sbcModel.cardId);
                }
            }

            // Each builder writes its entries into this shared map by key, in insertion order, and
            // the whole map then replaces the market's challenges in one call.
            LinkedHashMap<String, SbcBuildResult> result = new LinkedHashMap<>();
            for (SbcBuilder sbcBuilder : builders) {
                sbcBuilder.buildWith(result);
            }
            gameSession.getMarket().replaceChallenges(result);
        }
        return cardIds;
    }

    /**
     * Builds every objective group first, then collects the reward card ids from groups whose icon
     * is an SbcSetId, and hands all groups to the season numbered seasonNum.
     */
    private List<Integer> importObjectives(int seasonNum, GameSession gameSession, AdditionalObjective[] objs) {
        List<Integer> cardIds = new ArrayList<>();
        if(objs != null) {
            Log.i("onthefly", "importing additional objs: " + objs.length);
            List<ObjectiveGroupBuilder> builders = new ArrayList<>();
            for (AdditionalObjective sbcModel : objs) {
                builders.add(buildObjective(gameSession, sbcModel));
            }

            LinkedHashMap<String, ObjectiveGroup> result = new LinkedHashMap<>();
            for (ObjectiveGroupBuilder objectiveGroupBuilder : builders) {
                ObjectiveGroup objectiveGroup = objectiveGroupBuilder.buildGroup();
                if (objectiveGroup.getIcon() instanceof SbcSetId) {
                    cardIds.add(((SbcSetId) objectiveGroup.getIcon()).getCardId());
                }
                // Two groups with the same key keep only the later group, in the earlier one's
                // position, though both card ids are still collected.
                result.put(objectiveGroup.getKey(), objectiveGroup);
            }
            gameSession.getSeasonsObjectives().addExtraObjectives(seasonNum, result.values());
        }
        return cardIds;
    }

    /**
     * Every id is checked before the set is replaced, so one unknown id leaves the old droppable
     * set untouched; duplicate ids collapse in the HashSet. A null array leaves the set unchanged.
     */
    private void importTotwIntervals(GameSession gameSession, int[] informs) {
        if(informs != null) {
            CardCatalog cardCatalog = gameSession.getPlayerCollection();
            for (int cardId : informs) {
                if(cardCatalog.getCard(cardId) == null) {
                    throw new RuntimeException("Card not found: " + cardId);
                }
            }
            Log.i("onthefly", "Adding totwInterval");
            cardCatalog.setDroppableInformIds(new HashSet<Integer>(ListUtils.toList(informs)));
        }
    }

    /**
     * A null or empty string gives an empty new list; parse errors are logged and rethrown
     * unchecked so the pack import fails.
     */
    public List<Card> loadPlayers(GameSession gameSession, String players) {
        if(players != null && !players.isEmpty()) {
            try {
                return PlayerDataParser.parsePlayers(players, gameSession.getClubs(), gameSession.getNations(),
                        gameSession.getLeagues(), gameSession.getPrices(), false);
            } catch (Exception e) {
                Log.e("onthefly", "Error adding additional cards: " + e.toString());
                throw new RuntimeException(e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Pairs each stored pack newer than newVersion with the card type stored under the same
     * version; a pack with no matching type gets null, which updateCardType then skips.
     */
    public List<UpgradePackWithCard> loadUpgradePacks(Context context, int newVersion) {
        List<UpgradePackWithCard> result = new ArrayList<>();
        List<UpgradePack> rs = new UpgradePackStore(context).loadNewerPacks(newVersion);
        Map<Integer, AdditionalCardType> cards = new CardTypeStore(context).loadNewerTypes(newVersion);
        for (UpgradePack pack : rs) {
            UpgradePackWithCard upgradePackWithCard = new UpgradePackWithCard();
            upgradePackWithCard.cardTypeTransformed = cards.get(pack.version);
            upgradePackWithCard.upgradePack = pack;
            result.add(upgradePackWithCard);
        }
        return result;
    }

    /**
     * The code must be the exact name of a CardType constant; valueOf throws on any other name,
     * and that or any updateValues error is rethrown so the pack fails.
     */
    public void updateCardType(AdditionalCardType cardType) {
        if (cardType != null) {
            try {
                CardType cardT = CardType.valueOf(cardType.code);
                cardT.updateValues(context, cardType);
            } catch (Exception e) {
                Log.e("onthefly", "Card type not found or other exception: " + e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Order matters: all squad and inform ids are validated before the catalog is changed, the new
     * cards are merged before informs are set, and SBCs are imported before the market's reward
     * players are validated and before objectives are added.
     */
    public ImportResult importPack(GameSession gameSession, UpgradePack upgradePack, AdditionalCardType cardType) {
        Log.i("onthefly", "import pack: " + upgradePack.version);
        updateCardType(cardType);

        CardCatalog cardCatalog = gameSession.getPlayerCollection();
        List<Card> playerCards = loadPlayers(gameSession, upgradePack.players);
        List<Integer> cardIds = toCardIds(playerCards);
        // The squad checks use the same caption-and-squad conditions as the updates below, so an
        // unused squad is not validated.
        if (upgradePack.caption1 != null && upgradePack.squad1 != null) {
            checkCardsExist(cardCatalog, cardIds, upgradePack.squad1, "Unknown card in squad1: ");
        }
        if (upgradePack.caption2 != null && upgradePack.squad2 != null) {
            checkCardsExist(cardCatalog, cardIds, upgradePack.squad2, "Unknown card in squad2: ");
        }
        if (upgradePack.informs != null) {
            checkCardsExist(cardCatalog, cardIds, upgradePack.informs, "Unknown card in informs: ");
        }

        // The second caption and squad are applied only when the first pair is; a pack with only
        // squad2 changes nothing, and a pack with squad1 but no squad2 clears the subtitle.
        if ((upgradePack.caption1 != null) && (upgradePack.squad1 != null)) {
            cardCatalog.setEventName(upgradePack.caption1);
            cardCatalog.setPinnedIds(ListUtils.toList(upgradePack.squad1));

            if ((upgradePack.caption2 != null) && (upgradePack.squad2 != null)) {
                cardCatalog.setEventSubtitle(upgradePack.caption2);
                cardCatalog.setFavouriteIds(ListUtils.toList(upgradePack.squad2));
            } else {
                cardCatalog.setEventSubtitle(null);
            }
        }

        gameSession.getPlayerCollection().mergeCards(playerCards);
        // checkCardsExist let informs name cards from this pack's players, and importTotwIntervals
        // needs getCard to find them, so the merge has to come first.
        importTotwIntervals(gameSession, upgradePack.informs);
        List<Integer> sbcCardIds = importSbcs(gameSession, upgradePack.sbcs);
        gameSession.getMarket().validateRewardPlayers(gameSession.getPlayerCollection());
        List<Integer> objectiveCardIds = importObjectives(upgradePack.seasonNum, gameSession, upgradePack.objs);
        gameSession.getSeasonsObjectives().refresh();

        Log.i("onthefly", "end adding");

        ImportResult importResult = new ImportResult();
        importResult.playerCards = playerCards;
        importResult.sbcCardIds = sbcCardIds;
        importResult.objectiveCardIds = objectiveCardIds;
        return importResult;
    }

    /**
     * Each pack runs in its own try block, so a failing pack is logged with its version and the
     * loop goes on with the next one. Work done by a failing pack before its error is not undone.
     */
    public void importAdditionalCards(GameSession gameSession, int newVersion) {
        Log.i("onthefly", "start adding additional card");
        UpgradePackStore upgradePackStore = new UpgradePackStore(context);
        // stored packs and card types below a fixed version are discarded
        Log.i("onthefly", "delete card below version: 427");
        // Both stores are trimmed with the same threshold before loading, so packs and card types
        // below it are never imported.
        upgradePackStore.clearOlderThan(427);
        CardTypeStore cardTypeStore = new CardTypeStore(context);
        Log.i("onthefly", "delete card types below version: 427");
        cardTypeStore.clearOlderThan(427);
        List<UpgradePackWithCard> upgradePacksWithCard = loadUpgradePacks(context, newVersion);
        Log.i("onthefly", "upgradePacks to import: " + upgradePacksWithCard.size());
        for (UpgradePackWithCard packWithCard : upgradePacksWithCard) {
            try {
                importPack(gameSession, packWithCard.upgradePack, packWithCard.cardTypeTransformed);
            } catch(Exception e) {
                Log.e("onthefly", "Pack ignored with error: [" + packWithCard.upgradePack.version + "] " + e);
            }
        }
    }

    /**
     * Tasks.await blocks the calling thread and throws if called on the main thread, so this must
     * run in the background.
     */
    public void importMessage(String path, String link) {
        // Create a storage reference from our app
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        try {
            Log.i("onthefly", "MessageImg " + path);
            StorageReference imgRef = storageRef.child(path);
            // The download is capped at 1024*1024 = 1,048,576 bytes; a larger file fails the task
            // and arrives as ExecutionException.
            byte[] bigImg = Tasks.await(imgRef.getBytes(1024*1024));

            AdditionalMessage additionalMessage = new AdditionalMessage();
            additionalMessage.messageImg = bigImg;
            additionalMessage.messageLink = link;

            AdditionalMessageStore additionalMessageStore = new AdditionalMessageStore(context);
            // Clearing before saving keeps only the newest message in the store.
            additionalMessageStore.clear();
            additionalMessageStore.save(additionalMessage);
        } catch (ExecutionException e) {
            Log.e("onthefly", "Storage image - error: " + e);
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Log.w("onthefly", "Interrupted: " + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Downloads the big and mini card images one after the other, both capped at 1 MiB, and copies
     * the request's colour and name fields onto a new AdditionalCardType. If either download
     * fails, nothing is returned and the error is rethrown unchecked.
     */
    public AdditionalCardType fetchCardType(UpgradeRequestCardType upgradeRequestCardType) {
        // Create a storage reference from our app
        FirebaseStorage storage = FirebaseStorage.getInstance();
        try {
            StorageReference bigImgRef = storage.getReference().child(upgradeRequestCardType.bigCardFileName);
            StorageReference miniImgRef = storage.getReference().child(upgradeRequestCardType.miniCardFileName);

            byte[] bigImg = Tasks.await(bigImgRef.getBytes(1024*1024));
            byte[] miniImg = Tasks.await(miniImgRef.getBytes(1024*1024));

            AdditionalCardType result = new AdditionalCardType();
            result.code = upgradeRequestCardType.code;
            result.sbPositionColor = upgradeRequestCardType.sbPositionColor;
            result.bigCard = bigImg;
            result.miniCard = miniImg;
            result.propertiesColor = upgradeRequestCardType.propertiesColor;
            result.overallAndPositionColor = upgradeRequestCardType.overallAndPositionColor;
            result.nameColor = upgradeRequestCardType.nameColor;
            result.name = upgradeRequestCardType.name;
            result.dynamic = upgradeRequestCardType.dynamic;
            result.bannerColor = upgradeRequestCardType.bannerColor;
            result.textColorBanner = upgradeRequestCardType.textColorBanner;
            return result;
        } catch (ExecutionException e) {
            Log.e("onthefly", "Storage - error: " + e);
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Log.w("onthefly", "Interrupted: " + e);
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns the merged cards and the reward card ids from SBCs and objectives; the fields are
     * package-private, so only code in this package can read them.
     */
    public static class ImportResult {
        List<Card> playerCards;
        List<Integer> sbcCardIds;
        List<Integer> objectiveCardIds;
    }
}
