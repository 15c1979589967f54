/*
 * Builds the game's full list of pack definitions, checks it, and wraps it in a catalog that is
 * created once when the class loads. Each entry is one fluent PackBuilder chain: constructor
 * arguments first, then per-kind card counts and filters, then build(). The list made in this file
 * is merged with the list from PackCatalog2, and every entry then passes one validation loop.
 * After that loop the packs are handed to PackOddsLoader as a map keyed by code. rewardsFor is the
 * helper shared by every entry: it turns five ratings into a reward list that ends with one extra
 * card-type reward.
 */
package app.pack;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.cards.CodedItemIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.pack.PackType.*;
import static app.pack.PickMode.PACK;
import static app.store.ui.PackType.ATTRIBUTES_PACK;
import static app.store.ui.PackType.CLASSIC_PACK;
import static app.store.ui.PackType.EVENT_PACK;
import static app.store.ui.PackType.PLAYER_PICK;
import static app.store.ui.PackType.PLUS_PACK;
import static app.store.ui.PackType.SPECIAL_PACK;

/**
 * Holds one CardCollection per pack definition. Because the constructor is private, new instances
 * come only from createDefault, which rebuilds and revalidates the whole list each time it is
 * called.
 */
public class PackCatalog extends CodedItemIndex<CardCollection> {

    /**
     * Built during class initialisation. If buildPacks throws any of its RuntimeExceptions, the
     * first use of PackCatalog fails with an ExceptionInInitializerError instead of producing a
     * partly built catalog. The field is not final, so other code can replace it.
     */
    public static PackCatalog defaultCatalog = createDefault();

    /**
     * Builds the list of all packs and validates it: codes must be unique, every pack
     * needs at least five chances, prices may not be negative and must add up to the
     * expected control total.
     */
    public static List<CardCollection> buildPacks() {
        // An ArrayList keeps insertion order. The returned list is therefore in exactly this
        // source order, with the PackCatalog2 packs spliced in partway through. Moving an entry
        // changes the display order only, not the validation.
        List<CardCollection> packList = new ArrayList<>();
        // This is the shape of the standard event pack used by most events below: the event's own
        // card count of 1 plus gold(8) gives nine cards in the chain. rewardsFor with five ratings
        // yields six rewards, because a TOTW_GOLD card-type reward is appended.
        packList.add(new PackBuilder(PACK, "gotg", "GOTG Pack",
                R.drawable.pack_gotg, 1_000_000, EVENT_PACK, true,
                PercentValue.ofValue(GOTG,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .gotg(1).gold(8).build());
        // In the 5% variants, ofPercent(X, 5) is paired with a drop rate of 0.05f, which is 5
        // divided by 100, and with a predicate for that event's cards. The fixed counts gold(3)
        // plus silver(6) make nine.
        packList.add(new PackBuilder(PACK, "gotg_5", "GOTG 5%",
                R.drawable.pack_gotg, 65_000, EVENT_PACK, true,
                PercentValue.ofPercent(GOTG,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_GOTG_HERO_CARD).gold(3).silver( 6).build());

        // Pick entries pass PickMode.PLAYER_PICK first and the store-ui PLAYER_PICK as the
        // category. Here the event count of 3 matches PercentValue.ofValue(GOTG, 3).
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_gotg_3", "GOTG Pick",
                R.drawable.pick_gotg, 1_500_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOTG,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().gotg(3).build());

        // The same trio of regular pack, 5% pack and pick is repeated for this event. Each code
        // must still differ from every other code in both catalogs, or the loop further down
        // throws.
        packList.add(new PackBuilder(PACK, "europtg", "Euro PTG Pack",
                R.drawable.pack_euro_ptg, 600_000, EVENT_PACK, true,
                PercentValue.ofValue(EURO_PTG,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .euroPtg(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "europtg_5", "Euro PTG 5%",
                R.drawable.pack_euro_ptg, 45_000, EVENT_PACK, false,
                PercentValue.ofPercent(EURO_PTG,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_EURO_PTG_CARD).gold(3).silver( 6).build());

        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_europtg_3", "Euro PTG Pick",
                R.drawable.pick_euro_ptg, 800_000, PLAYER_PICK, true,
                PercentValue.ofValue(EURO_PTG,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().euroPtg(3).build());

        packList.add(new PackBuilder(PACK, "copaptg", "Copa Am\u00e9rica PTG Pack",
                R.drawable.pack_copa_ptg, 650_000, EVENT_PACK, true,
                PercentValue.ofValue(COPA_PTG,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .copaPtg(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "copaptg_5", "Copa Am\u00e9rica 5%",
                R.drawable.pack_copa_ptg, 45_000, EVENT_PACK, false,
                PercentValue.ofPercent(COPA_PTG,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_COPA_PTG_CARD).gold(3).silver( 6).build());

        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_copaptg_3", "Copa Am\u00e9rica Pick",
                R.drawable.pick_copa_ptg, 800_000, PLAYER_PICK, true,
                PercentValue.ofValue(COPA_PTG,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().copaPtg(3).build());

        // The 5% and pick variants of this event are not next to it; they come later, after the
        // red TOTS packs. Validation does not depend on order.
        packList.add(new PackBuilder(PACK, "golazo", "Golazo Pack",
                R.drawable.pack_golazo, 300_000, EVENT_PACK, true,
                PercentValue.ofValue(GOLAZO,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .golazo(1).gold(8).build());

        // This entry passes 0 as the integer before rewardsFor, where most entries pass 3. None of
        // the checks in the validation loop reads that value. The counts are totsChampions(2) plus
        // gold(7), which is nine.
        packList.add(new PackBuilder(PACK, "tots_champions_two", "TOTS Champions 2",
                R.drawable.pack_tots_champ, 650_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,2),
                0, rewardsFor(86, 87, 88, 89, 90))
                .totsChampions(2).gold(7).build());
        packList.add(new PackBuilder(PACK, "tots_champions_three", "TOTS Champions 3",
                R.drawable.pack_tots_champ, 1_000_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,3),
                3, rewardsFor(86, 87, 88, 89, 90))
                .totsChampions(3).gold(6).build());
        // The chain holds only totsChampions(9), with no gold filler, and the integer argument is
        // 9 to match.
        packList.add(new PackBuilder(PACK, "all_tots_champions", "TOTS Champions 9",
                R.drawable.pack_tots_champ, 3_000_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,9),
                9, rewardsFor(86, 87, 88, 89, 90))
                .totsChampions(9).build());
        // addAtLeastFilter(90) is called before totsChampions(5). The chain order is kept as
        // written because any effect of that order lies inside PackBuilder.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_tots_champions5", "TOTS Champions 90+",
                R.drawable.pick_tots_champ, 700_000, PLAYER_PICK, true,
                PercentValue.ofValue(TOTS_RED,5),
                3, rewardsFor(86, 87, 88, 89, 90))
                .markAsSpecial().addAtLeastFilter(90).totsChampions(5).build());


        // Plus packs pair setCardRange with a floor of 92 and a second argument of 1 with gold(9).
        // The reward ratings start at the same floor, 92.
        packList.add(new PackBuilder(PACK, "92+", "92+ Pack",
                R.drawable.pack_92, 600_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(92, 93, 94, 95, 96))
                .markAsSpecial().setCardRange(92, 1).gold(9).build());

        // Same composition as the regular event pack, but the rewards run 93 to 97 instead of 86
        // to 90.
        packList.add(new PackBuilder(PACK, "tots_champions", "TOTS Champions Pack",
                R.drawable.pack_tots_champ, 400_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .totsChampions(1).gold(8).build());

        packList.add(new PackBuilder(PACK, "tots_champions_5", "TOTS Champions 5%",
                R.drawable.pack_tots_champ, 35_000, EVENT_PACK, true,
                PercentValue.ofPercent(TOTS_RED,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_TOTS_CHAMPIONS_CARD).gold(3).silver( 6).build());

        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_tots_champions_3", "TOTS Champions Pick",
                R.drawable.pick_tots_champ, 600_000, PLAYER_PICK, true,
                PercentValue.ofValue(TOTS_RED,3),
                3, rewardsFor(93, 94, 95, 96, 97))
                .markAsSpecial().totsChampions(3).build());

        packList.add(new PackBuilder(PACK, "tots", "TOTS Pack",
                R.drawable.pack_tots, 450_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .tots(1).gold(8).build());
        // Ad packs pass 0 where paid packs pass a price, so they add nothing to the control sum.
        // Here ofPercent(TOTS, 50) is paired with a drop rate of 0.5f, which is 50 divided by 100.
        packList.add(new PackBuilder(PACK, "tots_50_ad", "TOTS 50% AD",
                R.drawable.pack_tots, 0, EVENT_PACK, false,
                PercentValue.ofPercent(TOTS,50),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsAdsPack().setDropRateAndFilter(0.5f,CardPredicate.IS_TOTS_GOLD_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PACK, "tots_5", "TOTS 5%",
                R.drawable.pack_tots, 40_000, EVENT_PACK, false,
                PercentValue.ofPercent(TOTS,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_TOTS_GOLD_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_tots_3", "TOTS Pick",
                R.drawable.pick_tots, 700_000, PLAYER_PICK, true,
                PercentValue.ofValue(TOTS,3),
                3, rewardsFor(93, 94, 95, 96, 97))
                .markAsSpecial().tots(3).build());


        // This entry and TOTS Ultimate split the filler as gold(4) plus silver(4). With the one
        // event card that makes nine, like the gold(8) entries.
        packList.add(new PackBuilder(PACK, "tots_live", "TOTS Live Pack",
                R.drawable.pack_tots, 300_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .totsLive(1).gold(4).silver( 4).build());

        packList.add(new PackBuilder(PACK, "tots_ultimate", "TOTS Ultimate Pack",
                R.drawable.pack_tots, 1_000_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .totsUltimate(1).gold(4).silver( 4).build());

        // The league TOTS packs share the TOTS value and drawable, and each has its own builder
        // method. The ROW and MLS entries use rewards 90 to 94; the other leagues use 93 to 97.
        packList.add(new PackBuilder(PACK, "row_tots", "ROW TOTS Pack",
                R.drawable.pack_tots, 300_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(90, 91, 92, 93, 94))
                .rowTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "pl_tots", "PL & WSL TOTS",
                R.drawable.pack_tots, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .plTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "laliga_tots", "La Liga & Liga F TOTS",
                R.drawable.pack_tots, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .laLigaTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "bundes_tots", "Bundes & GPFBL TOTS",
                R.drawable.pack_tots, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .bundesTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "seriea_tots", "Serie A TOTS Pack",
                R.drawable.pack_tots, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .serieATots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "ligue1_tots", "Ligue 1 & D1 Arkema TOTS",
                R.drawable.pack_tots, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .ligue1Tots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "mls_tots", "MLS & NWSL TOTS",
                R.drawable.pack_tots, 350_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS,1),
                3, rewardsFor(90, 91, 92, 93, 94))
                .mlsTots(1).gold(8).build());

        // The red league packs mirror the TOTS league block one for one, with TOTS_RED, the
        // champions drawable and red builder methods. The reward bands are the same: 90 to 94 for
        // ROW and MLS, 93 to 97 for the rest.
        packList.add(new PackBuilder(PACK, "red_row_tots", "ROW Red TOTS",
                R.drawable.pack_tots_champ, 300_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(90, 91, 92, 93, 94))
                .redRowTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_pl_tots", "PL & WSL Red TOTS",
                R.drawable.pack_tots_champ, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .redPlTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_laliga_tots", "La Liga & Liga F Red TOTS",
                R.drawable.pack_tots_champ, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .redLaLigaTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_bundes_tots", "Bundes & GPFBL Red TOTS",
                R.drawable.pack_tots_champ, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .redBundesTots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_seriea_tots", "Serie A Red TOTS",
                R.drawable.pack_tots_champ, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .redSerieATots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_ligue1_tots", "Ligue 1 & D1 Arkema Red TOTS",
                R.drawable.pack_tots_champ, 500_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(93, 94, 95, 96, 97))
                .redLigue1Tots(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "red_mls_tots", "MLS & NWSL Red TOTS",
                R.drawable.pack_tots_champ, 300_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTS_RED,1),
                3, rewardsFor(90, 91, 92, 93, 94))
                .redMlsTots(1).gold(8).build());
        // The 5% pack for Golazo, using the usual 0.05f with IS_GOLAZO_CARD and the 3 gold plus 6
        // silver filler.
        packList.add(new PackBuilder(PACK, "golazo_5", "Golazo 5%",
                R.drawable.pack_golazo, 30_000, EVENT_PACK, false,
                PercentValue.ofPercent(GOLAZO,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_GOLAZO_CARD).gold(3).silver( 6).build());
        // The Golazo pick. Its event count of 3 matches ofValue(GOLAZO, 3), and markAsSpecial is
        // chained in as for the other event picks near the top.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_golazo_3", "Golazo Pick",
                R.drawable.pick_golazo, 450_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLAZO,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().golazo(3).build());

        // Fantasy follows the event trio pattern: a one-card pack with eight gold, a 5% pack, and
        // a pick of three.
        packList.add(new PackBuilder(PACK, "fantasy", "Fantasy Pack",
                R.drawable.pack_fantasy, 200_000, EVENT_PACK, true,
                PercentValue.ofValue(FANTASY,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .fantasy(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "fantasy_5", "Fantasy 5%",
                R.drawable.pack_fantasy, 18_000, EVENT_PACK, false,
                PercentValue.ofPercent(FANTASY,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_FANTASY_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_fantasy_3", "Fantasy Pick",
                R.drawable.pick_fantasy, 220_000, PLAYER_PICK, true,
                PercentValue.ofValue(FANTASY,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().fantasy(3).build());

        // Birthday uses the same trio layout as Fantasy, differing only in codes, drawables,
        // prices and predicate.
        packList.add(new PackBuilder(PACK, "birthday", "Birthday Pack",
                R.drawable.pack_birthday, 180_000, EVENT_PACK, true,
                PercentValue.ofValue(BIRTHDAY,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .birthday(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "birthday_5", "Birthday 5%",
                R.drawable.pack_birthday, 19_000, EVENT_PACK, false,
                PercentValue.ofPercent(BIRTHDAY,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_BIRTHDAY_CARD).gold(3).silver( 6).build());
        // Splitting the chain over two lines changes nothing; the calls still run left to right as
        // one expression.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_birthday_3", "Birthday Pick",
                R.drawable.pick_birthday, 270_000, PLAYER_PICK, true,
                PercentValue.ofValue(BIRTHDAY,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial()
                .birthday(3).build());

        // Instead of a per-event count, this entry sets one card filter, IS_SPECIAL_CARD, and then
        // lists silver(4) and bronze(4), which is eight counted cards.
        packList.add(new PackBuilder(PACK, "sbc_pack", "SBC Pack",
                R.drawable.pack_sbc_pack, 310_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(75,78, 80, 82, 84))
                .setCardFilter(CardPredicate.IS_SPECIAL_CARD).silver(4).bronze(4).build());

        // This entry has no filter call. The one gold, four silver and four bronze make nine, and
        // the rewards are the low band 70 to 75.
        packList.add(new PackBuilder(PACK, "donthave", "Missing Card Pack",
                R.drawable.pack_missing_card, 500_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(70,71, 72, 73, 75))
                .markAsSpecial().gold(1).silver(4).bronze(4).build());


        // Two event counts appear here, futureStars(1) and futureStarsExtra(1), so gold drops to 7
        // to keep the total at 1 plus 1 plus 7, which is nine.
        packList.add(new PackBuilder(PACK, "future", "Future Stars Pack",
                R.drawable.pack_fs, 120_000, EVENT_PACK, true,
                PercentValue.ofValue(FUTURE_STARS,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .futureStars(1).futureStarsExtra(1).gold(7).build());
        packList.add(new PackBuilder(PACK, "future_1", "Future Stars 5%",
                R.drawable.pack_fs, 15_000, EVENT_PACK, false,
                PercentValue.ofPercent(FUTURE_STARS,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_FUTURE_STAR_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_future", "Future Stars Pick",
                R.drawable.pick_fs, 180_000, PLAYER_PICK, true,
                PercentValue.ofValue(FUTURE_STARS,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .futureStars(3).build());

        // RTTF lists its pick before its 5% pack. The regular pack's rewards start at 84 rather
        // than 86.
        packList.add(new PackBuilder(PACK, "rttf", "RTTF Pack",
                R.drawable.pack_rttf, 100_000, EVENT_PACK, true,
                PercentValue.ofValue(RTTF,1),
                3, rewardsFor(84, 85, 86, 87, 88))
                .rttf(1).gold(8).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_rttf", "RTTF Pick",
                R.drawable.pick_rttf, 120_000, PLAYER_PICK, true,
                PercentValue.ofValue(RTTF,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .rttf(3).build());
        packList.add(new PackBuilder(PACK, "rttf_2", "RTTF 5%",
                R.drawable.pack_rttf, 14_000, EVENT_PACK, false,
                PercentValue.ofPercent(RTTF,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_RTTF_CARD).gold(3).silver( 6).build());

        // The highest reward band among the single-event packs, 94 to 98, sits beside one of the
        // larger prices.
        packList.add(new PackBuilder(PACK, "toty", "TOTY Pack",
                R.drawable.pack_toty, 1_000_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTY,1),
                3, rewardsFor(94, 95, 96, 97, 98))
                .toty(1).gold(8).build());
        // Unlike the 0.05f entries, this pack uses 0.011f for a 1% label, and setDropRateAndFilter
        // comes after the gold and silver counts. Whether that order matters is decided inside
        // PackBuilder.
        packList.add(new PackBuilder(PACK, "toty1", "TOTY 1%",
                R.drawable.pack_toty, 25_000, EVENT_PACK, true,
                PercentValue.ofPercent(TOTY,1),
                3, rewardsFor(75, 78, 81, 84, 87))
                .gold(5).silver( 4).setDropRateAndFilter(0.011f,CardPredicate.IS_TOTY_CARD).build());
        // This pack uses 0.052f for a 5% label, with the same ordering as the 1% pack. The filler
        // is five gold and four silver.
        packList.add(new PackBuilder(PACK, "toty5", "TOTY 5%",
                R.drawable.pack_toty, 50_000, EVENT_PACK, true,
                PercentValue.ofPercent(TOTY,5),
                3, rewardsFor(75, 78, 81, 84, 87))
                .gold(5).silver( 4).setDropRateAndFilter(0.052f,CardPredicate.IS_TOTY_CARD).build());
        // The pick value, the integer argument and the totyHm count are all 2 here, not the 3 used
        // by most event picks.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_toty2", "TOTY & TOTY HM Pick",
                R.drawable.pick_toty, 500_000, PLAYER_PICK, true,
                PercentValue.ofValue(TOTY_HM,2),
                2, rewardsFor(83, 84, 85, 86, 87))
                .markAsSpecial()
                .totyHm(2).build());

        // setSize(102) equals gold(2) plus setFifthBadgeCount(100). In this file's chains, the
        // counts listed match setSize whenever it is called.
        packList.add(new PackBuilder(PACK, "badges_100", "100 Badges Pack",
                R.drawable.pack_100_badges, 100_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,2),
                2, rewardsFor(86, 87, 88, 89, 90))
                .setSize(102)
                .gold(2).setFifthBadgeCount(100)
                .build());
        // Here setSize(100) matches gold(100), and ofValue(GOLD, 100) uses the same number. The
        // integer before rewardsFor is 50.
        packList.add(new PackBuilder(PACK, "players_100", "100 Players Pack",
                R.drawable.pack_gold_100, 500_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,100),
                50, rewardsFor(86, 87, 88, 89, 90))
                .setSize(100)
                .gold(100).build());
        // setCardRange passes 100 as its second argument to match the hundred cards, where single
        // plus packs pass 1. The price of 10_000_000 is the largest in this file, so a change here
        // shifts the control sum the most.
        packList.add(new PackBuilder(PACK, "players_100_84", "84+ 100 Players",
                R.drawable.pack_100_84, 10_000_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,100),
                100, rewardsFor(86, 87, 88, 89, 90))
                .setCardRange(84, 100).setSize(100)
                .gold(100).build());
        packList.add(new PackBuilder(PACK, "players_100_81", "81+ 100 Players",
                R.drawable.pack_blue_100, 3_000_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,100),
                10, rewardsFor(86, 87, 88, 89, 90))
                .setCardRange(81, 100).setSize(100)
                .gold(100).build());
        // The mega packs set a size of 30. The bronze version lists bronze(29) plus silver(1), and
        // its ofValue uses 29, not 30.
        packList.add(new PackBuilder(PACK, "jumbo_gold", "Mega Gold Pack",
                R.drawable.pack_gold_mega, 150_000, CLASSIC_PACK, true,
                PercentValue.ofValue(GOLD,30),
                18, rewardsFor(86, 87, 88, 89, 90))
                .setSize(30).gold(30).build());
        packList.add(new PackBuilder(PACK, "jumbo_silver", "Mega Silver Pack",
                R.drawable.pack_silver_mega, 6_000, CLASSIC_PACK, true,
                PercentValue.ofValue(SILVER,30),
                18, rewardsFor(86, 87, 88, 89, 90))
                .setSize(30).silver( 30).build());
        packList.add(new PackBuilder(PACK, "jumbo_bronze", "Mega Bronze Pack",
                R.drawable.pack_bronze_mega, 800, CLASSIC_PACK, true,
                PercentValue.ofValue(BRONZE,29),
                18, rewardsFor(86, 87, 88, 89, 90))
                .setSize(30).bronze(29).silver( 1).build());

        // Versus follows the event trio. Its pick chain has no markAsSpecial, unlike the
        // GOTG-style picks higher up.
        packList.add(new PackBuilder(PACK, "versus", "Versus Pack",
                R.drawable.pack_versus_pack, 75_000, EVENT_PACK, true,
                PercentValue.ofValue(VERSUS,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .versus(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "versus_2", "Versus 5%",
                R.drawable.pack_versus_pack, 11_000, EVENT_PACK, false,
                PercentValue.ofPercent(VERSUS,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_VERSUS_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_versus_3", "Versus Pick",
                R.drawable.pick_versus, 117_000, PLAYER_PICK, true,
                PercentValue.ofValue(VERSUS,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .versus(3).build());

        // Wildcards repeats the Versus layout. The 5% entry filters with IS_WINTER_WILDCARD_CARD
        // and the pick chain again has no markAsSpecial.
        packList.add(new PackBuilder(PACK, "wildcard", "Wildcards Pack",
                R.drawable.pack_winter_wildcard, 75_000, EVENT_PACK, true,
                PercentValue.ofValue(WILDCARD,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .wildcards(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "wildcard_2", "Wildcards 5%",
                R.drawable.pack_winter_wildcard, 11_000, EVENT_PACK, false,
                PercentValue.ofPercent(WILDCARD,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_WINTER_WILDCARD_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_wildcard_3", "Wildcards Pick",
                R.drawable.pick_winter_wildcard, 117_000, PLAYER_PICK, true,
                PercentValue.ofValue(WILDCARD,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .wildcards(3).build());

        // TOTGS keeps the standard trio. Its 5% pack uses IS_TOTGS_CARD, and the pick has no
        // markAsSpecial.
        packList.add(new PackBuilder(PACK, "totgs", "TOTGS Pack",
                R.drawable.pack_totgs, 70_000, EVENT_PACK, true,
                PercentValue.ofValue(TOTGS,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .totgs(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "totgs_2", "TOTGS 5%",
                R.drawable.pack_totgs, 10_000, EVENT_PACK, false,
                PercentValue.ofPercent(TOTGS,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_TOTGS_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_totgs_3", "TOTGS Pick",
                R.drawable.pick_totgs, 70_000, PLAYER_PICK, true,
                PercentValue.ofValue(TOTGS,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .totgs(3).build());
        // The Dynasties trio. The 5% pack uses IS_DYNASTY_CARD, and its 10_000 matches the other
        // cheap 5% packs in this block.
        packList.add(new PackBuilder(PACK, "dynasties", "Dynasties Pack",
                R.drawable.pack_dynasty, 50_000, EVENT_PACK, true,
                PercentValue.ofValue(DYNASTIES,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .dynasties(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "dynasties_2", "Dynasties 5%",
                R.drawable.pack_dynasty, 10_000, EVENT_PACK, false,
                PercentValue.ofPercent(DYNASTIES,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_DYNASTY_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_dynasties_3", "Dynasties Pick",
                R.drawable.pick_dynasty, 70_000, PLAYER_PICK, true,
                PercentValue.ofValue(DYNASTIES,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .dynasties(3).build());
        // The Radioactive trio. Its pick references R.drawable.pick_radiactive exactly as the
        // generated resource field is named.
        packList.add(new PackBuilder(PACK, "radioactive", "Radioactive Pack",
                R.drawable.pack_radioactive, 55_000, EVENT_PACK, true,
                PercentValue.ofValue(RADIOACTIVE,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .radioactive(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "radioactive_2", "Radioactive 5%",
                R.drawable.pack_radioactive, 10_000, EVENT_PACK, false,
                PercentValue.ofPercent(RADIOACTIVE,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_RADIOACTIVE_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_radioactive_3", "Radioactive Pick",
                R.drawable.pick_radiactive, 80_000, PLAYER_PICK, true,
                PercentValue.ofValue(RADIOACTIVE,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .radioactive(3).build());

        // This entry is listed under SPECIAL_PACK rather than EVENT_PACK, yet has the same
        // one-plus-eight composition. Its 5% pack uses IS_HERO_CLUB_CARD.
        packList.add(new PackBuilder(PACK, "heroes", "Heroes Pack",
                R.drawable.pack_heroes, 60_000, SPECIAL_PACK, true,
                PercentValue.ofValue(HEROES,1),
                3, rewardsFor(84, 85, 86, 87, 88))
                .heroes(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "heroes_2", "Heroes 5%",
                R.drawable.pack_heroes, 8_000, SPECIAL_PACK, false,
                PercentValue.ofPercent(HEROES,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_HERO_CLUB_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_heroes", "Heroes Pick",
                R.drawable.pick_heroes, 70_000, PLAYER_PICK, true,
                PercentValue.ofValue(HEROES,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .heroes(3).build());

        // oldCards(1) plus gold(1), silver(3) and bronze(4) makes nine. The reward band, 70 to 78,
        // is low.
        packList.add(new PackBuilder(PACK, "oldcard", "Old card",
                R.drawable.pack_bluedoge, 5_000, SPECIAL_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(70, 72, 74, 76, 78))
                .oldCards(1).gold(1).silver( 3).bronze(4)
                .build());

        // Thunderstruck uses the standard event trio. Its pick is priced at 200_000, higher than
        // the picks around it.
        packList.add(new PackBuilder(PACK, "thunderstruck", "Thunderstruck Pack",
                R.drawable.pack_thunderstruck, 120_000, EVENT_PACK, true,
                PercentValue.ofValue(THUNDERSTRUCK,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .thunderstruck(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "thunderstruck_2", "Thunderstruck 5%",
                R.drawable.pack_thunderstruck, 10_000, EVENT_PACK, false,
                PercentValue.ofPercent(THUNDERSTRUCK,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_THUNDERSTRUCK_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_thunderstruck_3", "Thunderstruck Pick",
                R.drawable.pick_thunderstruck, 200_000, PLAYER_PICK, true,
                PercentValue.ofValue(THUNDERSTRUCK,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .thunderstruck(3).build());

        // The Pro Live packs use the packs_pro_live drawable, and the 5% variant filters with
        // IS_FC_PRO_CARD.
        packList.add(new PackBuilder(PACK, "pro_live", "Pro Live Pack",
                R.drawable.packs_pro_live, 65_000, EVENT_PACK, true,
                PercentValue.ofValue(PRO_LIVE,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .proLive(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "pro_live_2", "Pro Live 5%",
                R.drawable.packs_pro_live, 10_000, EVENT_PACK, false,
                PercentValue.ofPercent(PRO_LIVE,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_FC_PRO_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_pro_live_3", "Pro Live Pick",
                R.drawable.pick_pro_live, 80_000, PLAYER_PICK, true,
                PercentValue.ofValue(PRO_LIVE,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .proLive(3).build());

        // The Triple Threat trio, with IS_TRIPLE_THREAT_CARD as the 5% predicate.
        packList.add(new PackBuilder(PACK, "triple_threat", "Triple Threat Pack",
                R.drawable.pack_triple_threat, 55_000, EVENT_PACK, true,
                PercentValue.ofValue(TRIPLE_THREAT,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .tripleThreat(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "triple_threat_2", "Triple Threat 5%",
                R.drawable.pack_triple_threat, 9_000, EVENT_PACK, false,
                PercentValue.ofPercent(TRIPLE_THREAT,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_TRIPLE_THREAT_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_triple_threat_3", "Triple Threat Pick",
                R.drawable.pick_triple_threat, 80_000, PLAYER_PICK, true,
                PercentValue.ofValue(TRIPLE_THREAT,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .tripleThreat(3).build());

        // These two seasonal entries differ only in code, name, drawable and price. Both use
        // setCardRange(86, 1) with gold(9) under SPECIAL_PACK.
        packList.add(new PackBuilder(PACK, "black_friday", "Black Friday Pack",
                R.drawable.pack_black_friday_pack, 35_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(86, 87, 88, 89, 90))
                .setCardRange(86, 1).gold(9).build());
        packList.add(new PackBuilder(PACK, "cyber_monday", "Cyber Monday Pack",
                R.drawable.pack_cyber_monday_pack, 40_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(86, 87, 88, 89, 90))
                .setCardRange(86, 1).gold(9).build());

        // The Centurions trio. The pick uses a drawable named pack_centurions_pick instead of a
        // pick_ prefix.
        packList.add(new PackBuilder(PACK, "centurion", "Centurions Pack",
                R.drawable.pack_centurions_pack, 55_000, EVENT_PACK, true,
                PercentValue.ofValue(CENTURION,1),
                3, rewardsFor(86, 87, 88, 89, 90))
                .centurions(1).gold(8).build());
        packList.add(new PackBuilder(PACK, "centurion_2", "Centurions 5%",
                R.drawable.pack_centurions_pack, 9_000, EVENT_PACK, false,
                PercentValue.ofPercent(CENTURION,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .setDropRateAndFilter(0.05f,CardPredicate.IS_CENTURION_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_centurion_3", "Centurions Pick",
                R.drawable.pack_centurions_pick, 90_000, PLAYER_PICK, true,
                PercentValue.ofValue(CENTURION,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .centurions(3).build());

        // The 91+ pack follows the 92+ layout one step lower: floor 91, rewards 91 to 95, and the
        // same price of 600_000.
        packList.add(new PackBuilder(PACK, "91+", "91+ Pack",
                R.drawable.pack_91, 600_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(91, 92, 93, 94, 95))
                .markAsSpecial().setCardRange(91,1).gold(9).build());

        // pastEvents(1) with gold(4) and silver(4) is nine cards. The 5% pack below builds its
        // counts before the drop rate, as the TOTY percentage packs do.
        packList.add(new PackBuilder(PACK, "event", "Past Events Pack",
                R.drawable.pack_past_events_pack, 50_000, EVENT_PACK, true,
                PercentValue.ofValue(EVENT,1),
                3, rewardsFor(85, 86, 87, 88, 89))
                .pastEvents(1).gold(4).silver( 4).build());
        packList.add(new PackBuilder(PACK, "event1", "Past Events 5%",
                R.drawable.pack_past_events_pack, 14_000, EVENT_PACK, true,
                PercentValue.ofPercent(EVENT,5),
                3, rewardsFor(75, 78, 81, 84, 87))
                .gold(5).silver( 4).setDropRateAndFilter(0.05f,CardPredicate.IS_EVENT_CARD).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_event", "Past EVENT Pick",
                R.drawable.pack_past_events_pick, 80_000, PLAYER_PICK, true,
                PercentValue.ofValue(EVENT,3),
                3, rewardsFor(83, 84, 85, 86, 87))
                .markAsSpecial().pastEvents(3).build());
        // Unlike most 5% packs, this one calls markAsSpecial, as do both of its sibling
        // Trailblazers entries.
        packList.add(new PackBuilder(PACK, "trailblazers_2", "Trailblazers 5%",
                R.drawable.pack_trailblazers, 8_000, EVENT_PACK, false,
                PercentValue.ofPercent(TRAILBLAZERS,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsSpecial()
                .setDropRateAndFilter(0.05f,CardPredicate.IS_TRAILBLAZER_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PACK, "trailblazers", "Trailblazers Pack",
                R.drawable.pack_trailblazers, 40_000, EVENT_PACK, true,
                PercentValue.ofValue(TRAILBLAZERS,1),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .trailblazers(1).gold(8).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_trailblazers", "Trailblazers Pick",
                R.drawable.pick_trailblazers, 60_000, PLAYER_PICK, true,
                PercentValue.ofValue(TRAILBLAZERS,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .trailblazers(3).build());
        // The plus ladder continues downward. Each card-range floor equals the first reward
        // rating, and the prices fall with the floor.
        packList.add(new PackBuilder(PACK, "90+", "90+ Pack",
                R.drawable.pack_90, 400_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(90, 91, 92, 93, 94))
                .markAsSpecial().setCardRange(90,1).gold(9).build());
        packList.add(new PackBuilder(PACK, "89+", "89+ Pack",
                R.drawable.pack_89, 270_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(89, 90, 91, 92, 93))
                .markAsSpecial().setCardRange(89,1).gold(9).build());
        packList.add(new PackBuilder(PACK, "88+", "88+ Pack",
                R.drawable.pack_88, 230_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(88, 89, 90, 91, 92))
                .markAsSpecial().setCardRange(88,1).gold(9).build());

        // The range filter 89 to 91 lines up with the display name. The pick value, the integer
        // argument and gold are all 5.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick5", "Pick 89-91",
                R.drawable.pack_player_pick, 250_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(88, 89, 90, 91, 92))
                .markAsSpecial().addRangeFilter(89, 91).gold(5).build());

        // An ad pack with a price of 0. totw(1) plus gold(1), silver(4) and bronze(3) makes nine.
        packList.add(new PackBuilder(PACK, "old_totw10", "TOTW Pack",
                R.drawable.pack_inform, 0, SPECIAL_PACK, false,
                PercentValue.ofValue(TOTW,1),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsAdsPack().markAsSpecial().totw(1).gold(1).silver( 4).bronze(3).build());

        // setFirstBadgeCount(1) with gold(2) and silver(6) gives nine. This ad pack shares its
        // display name with the paid club pack further down, and only the codes must be unique.
        packList.add(new PackBuilder(PACK, "club_ads", "Club Pack",
                R.drawable.pack_club_pack, 0, SPECIAL_PACK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsAdsPack().setFirstBadgeCount(1).gold(2).silver( 6).build());

        // The RTTK trio, with all three entries marked special, and the 5% pack listed first.
        packList.add(new PackBuilder(PACK, "rttk_2", "RTTK 5%",
                R.drawable.pack_rttk_pack, 8_000, EVENT_PACK, false,
                PercentValue.ofPercent(RTTK,5),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsSpecial()
                .setDropRateAndFilter(0.05f,CardPredicate.IS_RTTK_CARD).gold(3).silver( 6).build());
        packList.add(new PackBuilder(PACK, "rttk", "RTTK Pack",
                R.drawable.pack_rttk_pack, 54_000, EVENT_PACK, true,
                PercentValue.ofValue(RTTK,1),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .rttk(1).gold(8).build());
        // The RTTK pick uses a pack_-prefixed drawable, like the Centurions pick.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_rttk", "RTTK Pick",
                R.drawable.pack_rttk_pick, 87_000, PLAYER_PICK, true,
                PercentValue.ofValue(RTTK,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial().rttk(3).build());
        // setOnlyMen restricts the basic gold pack, and setRateAndBadge adds a 0.05f chance tied
        // to CardFilter.FIRST. The chain lists three gold, three silver and three bronze.
        packList.add(new PackBuilder(PACK, "gold", "Gold Pack",
                R.drawable.pack_golddoge, 5_000, CLASSIC_PACK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(75, 78, 80, 82, 84))
                .setOnlyMen().gold(3).silver( 3).bronze(3)
                .setRateAndBadge(0.05f,CardFilter.FIRST).build());
        // The women's version changes the mix to three gold, four silver and two bronze. It calls
        // setOnlyWomen at the start of the chain, where the silver and bronze women's packs call
        // it at the end.
        packList.add(new PackBuilder(PACK, "gold_women", "Gold Pack Women",
                R.drawable.pack_golddoge, 6_000, CLASSIC_PACK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(75, 78, 80, 82, 84))
                .setOnlyWomen().gold(3).silver( 4).bronze(2)
                .setRateAndBadge(0.05f,CardFilter.FIRST).build());
        // An ad-funded pick priced at 0, with a range filter of 83 to 99 and gold(3).
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_83_ad", "Pick 83+ AD",
                R.drawable.pack_player_pick, 0, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(83, 84, 85, 86, 87))
                .markAsAdsPack().markAsSpecial().addRangeFilter(83, 99).gold(3).build());
        // setOnlyWomen is the last call before build. The range filter starts at 82 while the
        // reward band starts at 81.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_82_women", "Pick 82+ women",
                R.drawable.pack_player_pick, 60_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(81, 83, 85, 87, 89))
                .markAsSpecial().addRangeFilter(82, 99).gold(3).setOnlyWomen().build());
        // The silver packs pair a 0.05f chance with CardFilter.SECOND. Only the men's version
        // calls setOnlyMen; the women's version relies on setOnlyWomen alone.
        packList.add(new PackBuilder(PACK, "silver", "Silver Pack",
                R.drawable.pack_silverdoge, 1_000, CLASSIC_PACK, false,
                PercentValue.ofValue(SILVER,9),
                3, rewardsFor(65, 71, 72, 73, 74))
                .setOnlyMen().silver( 9)
                .setRateAndBadge(0.05f,CardFilter.SECOND).build());
        packList.add(new PackBuilder(PACK, "silver_women", "Silver Pack Women",
                R.drawable.pack_silverdoge, 2_000, CLASSIC_PACK, false,
                PercentValue.ofValue(SILVER,9),
                3, rewardsFor(65, 71, 72, 73, 74))
                .silver( 9)
                .setRateAndBadge(0.05f,CardFilter.SECOND).setOnlyWomen().build());
        // Both bronze packs pass 0 as the price, so they add nothing to the control sum. Their
        // badge chance is 0.1f with CardFilter.FOURTH.
        packList.add(new PackBuilder(PACK, "bronze", "Bronze Pack",
                R.drawable.pack_bronzedoge, 0, CLASSIC_PACK, false,
                PercentValue.ofValue(BRONZE,8),
                3, rewardsFor(65, 68, 70, 72, 74))
                .setOnlyMen().bronze(8).silver( 1)
                .setRateAndBadge(0.1f,CardFilter.FOURTH).build());
        packList.add(new PackBuilder(PACK, "bronze_women", "Bronze Pack Women",
                R.drawable.pack_bronzedoge, 0, CLASSIC_PACK, false,
                PercentValue.ofValue(BRONZE,8),
                3, rewardsFor(65, 68, 70, 72, 74))
                .bronze(8).silver( 1)
                .setRateAndBadge(0.1f,CardFilter.FOURTH).setOnlyWomen().build());

        // The open-ended pick ladder from 82+ to 85+ uses 99 as the upper bound of every range
        // filter, and the price rises with the lower bound.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_82", "Pick 82+",
                R.drawable.pack_player_pick, 45_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(82, 84, 86, 88, 90))
                .markAsSpecial().addRangeFilter(82, 99).gold(3).build());

        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_83", "Pick 83+",
                R.drawable.pack_player_pick, 65_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(83, 84, 85, 86, 87))
                .markAsSpecial().addRangeFilter(83, 99).gold(3).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_84", "Pick 84+",
                R.drawable.pack_player_pick, 80_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial()
                .addRangeFilter(84, 99).gold(3).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_85", "Pick 85+",
                R.drawable.pack_player_pick, 100_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial()
                .addRangeFilter(85, 99).gold(3).build());
        // An icon pack restricted to attackingIcons(1), with two gold and six silver filling it to
        // nine.
        packList.add(new PackBuilder(PACK, "icon_attak", "Attacking Icon Pack",
                R.drawable.pack_icon_pack, 150_000, SPECIAL_PACK, true,
                PercentValue.ofValue(ICON,1),
                3, rewardsFor(87, 89, 91, 93, 95))
                .attackingIcons(1)
                .gold(2).silver( 6).build());
        // This entry is the paid form of the old_totw10 layout, with the filler changed to one
        // gold and seven silver.
        packList.add(new PackBuilder(PACK, "old_totw", "Old TOTW Pack",
                R.drawable.pack_inform, 12_000, SPECIAL_PACK, true,
                PercentValue.ofValue(TOTW,1),
                3, rewardsFor(75, 80, 82, 84, 87))
                .markAsSpecial().totw(1).gold(1).silver( 7).build());

        // The lowest rung of the pick ladder, with a range filter from 81 to 99.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_81", "Pick 81+",
                R.drawable.pack_player_pick, 30_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(81, 83, 85, 87, 89))
                .markAsSpecial().addRangeFilter(81, 99).gold(3).build());

        // icons(1) with six gold and two silver makes nine. The rewards jump from 85 to 88 before
        // rising by one.
        packList.add(new PackBuilder(PACK, "icon_pack", "Icon Pack",
                R.drawable.pack_icon_pack, 130_000, SPECIAL_PACK, true,
                PercentValue.ofValue(ICON,1),
                3, rewardsFor(85, 88, 89, 90, 91))
                .icons(1).gold(6).silver( 2).build());

        // Each club pack sets exactly one badge count, and the chain still totals nine. For
        // example, the gold club pack is 1 badge plus 1 gold, 1 silver and 6 bronze.
        packList.add(new PackBuilder(PACK, "gold_club", "Gold Club Pack",
                R.drawable.pack_club_pack, 5_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,1),
                2, rewardsFor(75, 76, 77, 78, 79))
                .setFirstBadgeCount(1).gold(1).silver( 1).bronze(6).build());
        packList.add(new PackBuilder(PACK, "silver_club", "Silver Club Pack",
                R.drawable.pack_silver_club_pack, 4_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,2),
                2, rewardsFor(75, 76, 77, 78, 79))
                .setSecondBadgeCount(1).gold(2).silver( 6).build());
        packList.add(new PackBuilder(PACK, "bronze_club", "Bronze Club Pack",
                R.drawable.pack_bronze_club_pack, 2_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,1),
                2, rewardsFor(75, 76, 77, 78, 79))
                .setFourthBadgeCount(1).gold(1).silver( 1).bronze(6).build());
        packList.add(new PackBuilder(PACK, "club", "Club Pack",
                R.drawable.pack_club_pack, 6_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(75, 76, 77, 78, 79))
                .setFifthBadgeCount(1).gold(3).silver( 3).bronze(2).build());

        // The upper plus packs keep gold(9). From 85+ down, gold drops and silver makes up the
        // rest: 85+ is 3 plus 6, 84+ is 2 plus 7.
        packList.add(new PackBuilder(PACK, "87+", "87+ Pack",
                R.drawable.pack_87, 120_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(87, 88, 89, 90, 91))
                .setCardRange(87,1).gold(9).build());
        packList.add(new PackBuilder(PACK, "86+", "86+ Pack",
                R.drawable.pack_86, 100_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(86, 87, 88, 89, 90))
                .setCardRange(86,1).gold(9).build());
        packList.add(new PackBuilder(PACK, "85+", "85+ Pack",
                R.drawable.pack_85, 90_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,3),
                3, rewardsFor(85, 86, 87, 88, 89))
                .setCardRange(85,1).gold(3).silver( 6).build());


        // This ad twin of 85+ is priced at 0 and uses the 84+ mix of two gold and seven silver,
        // not the three-plus-six of the paid 85+ pack.
        packList.add(new PackBuilder(PACK, "85+ads", "85+ AD Pack",
                R.drawable.pack_85, 0, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,2),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsAdsPack().setCardRange(85,1).gold(2).silver( 7).build());

        // From 83+ down the mix is one gold and eight silver. 80+ switches to four silver and four
        // bronze and passes 2 as its integer argument.
        packList.add(new PackBuilder(PACK, "84+", "84+ Pack",
                R.drawable.pack_84, 70_000, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,2),
                3, rewardsFor(84, 85, 86, 87, 88))
                .setCardRange(84,1).gold(2).silver( 7).build());
        packList.add(new PackBuilder(PACK, "83+", "83+ Pack",
                R.drawable.pack_83, 30_000, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(83, 84, 85, 86, 87))
                .setCardRange(83,1).gold(1).silver( 8).build());
        packList.add(new PackBuilder(PACK, "82+", "82+ Pack",
                R.drawable.pack_82, 20_000, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(82, 83, 84, 85, 86))
                .setCardRange(82,1).gold(1).silver( 8).build());
        packList.add(new PackBuilder(PACK, "81+", "81+ Pack",
                R.drawable.pack_81, 13_000, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(81, 82, 83, 84, 85))
                .setCardRange(81,1).gold(1).silver( 8).build());
        packList.add(new PackBuilder(PACK, "80+", "80+ Pack",
                R.drawable.pack_80, 8_000, PLUS_PACK, false,
                PercentValue.ofValue(GOLD,1),
                2, rewardsFor(80, 81, 82, 83, 84))
                .setCardRange(80,1).gold(1).silver( 4).bronze(4).build());
        // No filter, only gold(9). The rewards step by two from 75 to 83.
        packList.add(new PackBuilder(PACK, "allgold", "All Gold",
                R.drawable.pack_golddoge, 15_000, SPECIAL_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(75, 77, 79, 81, 83))
                .gold(9).build());
        // The position packs call one position method each, such as forwards(). They share a 0.05f
        // chance on CardFilter.FIFTH and are listed under ATTRIBUTES_PACK.
        packList.add(new PackBuilder(PACK, "attacker", "Forwards Pack",
                R.drawable.pack_stpack, 4_000, ATTRIBUTES_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(75, 76, 77, 78, 79))
                .forwards()
                .gold(2).silver( 3).bronze(4)
                .setRateAndBadge(0.05f,CardFilter.FIFTH).build());
        packList.add(new PackBuilder(PACK, "midfielder", "Midfielders Pack",
                R.drawable.pack_midpack, 3_000, ATTRIBUTES_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(75, 76, 77, 78, 79))
                .midfielders().gold(2).silver( 3).bronze(4)
                .setRateAndBadge(0.05f,CardFilter.FIFTH).build());
        packList.add(new PackBuilder(PACK, "goalkeeper", "Goalkeepers Pack",
                R.drawable.pack_gkpack, 2_000, ATTRIBUTES_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(75, 76, 77, 78, 79))
                .goalkeepers().gold(1).silver( 4).bronze(4)
                .setRateAndBadge(0.05f,CardFilter.FIFTH).build());
        packList.add(new PackBuilder(PACK, "defender", "Defenders Pack",
                R.drawable.pack_defpack, 2_000, ATTRIBUTES_PACK, false,
                PercentValue.ofValue(GOLD,1),
                3, rewardsFor(75, 76, 77, 78, 79))
                .defenders().gold(1).silver(8)
                .setRateAndBadge(0.05f,CardFilter.FIFTH).build());
        // The range 87 to 89 matches the name. As in the other fixed-range picks, five gold and
        // the integer 5 match ofValue(GOLD, 5).
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick4", "Pick 87-89",
                R.drawable.pack_player_pick, 110_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(86, 87, 88, 89, 90))
                .markAsSpecial().addRangeFilter(87, 89).gold(5).build());
        // A free pick: price 0, silver value, range filter 40 to 74, and three silver plus two
        // bronze, which is five cards.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_free", "Free Player Pick",
                R.drawable.pack_player_pick, 0, PLAYER_PICK, false,
                PercentValue.ofValue(SILVER,1),
                3, rewardsFor(70, 71, 72, 73, 74))
                .markAsSpecial().addRangeFilter(40, 74)
                .silver( 3).bronze(2).build());
        // The fixed-range picks 81-83, 83-85 and 85-87 differ in range, price and reward band.
        // Each lists five gold and the integer 5.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick", "Pick 81-83",
                R.drawable.pack_player_pick, 4_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(80, 81, 82, 83, 84))
                .markAsSpecial().addRangeFilter(81, 83).gold(5).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick2", "Pick 83-85",
                R.drawable.pack_player_pick, 13_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(82, 83, 84, 85, 86))
                .markAsSpecial().addRangeFilter(83, 85).gold(5).build());
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick3", "Pick 85-87",
                R.drawable.pack_player_pick, 150_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(84, 85, 86, 87, 88))
                .markAsSpecial().addRangeFilter(85, 87).gold(5).build());
        // The range filter 60 to 80 goes with two gold and three silver, and the integer argument
        // is 2.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick6080", "Pick 60-80",
                R.drawable.pack_player_pick, 1_000, PLAYER_PICK, false,
                PercentValue.ofValue(GOLD,2),
                2, rewardsFor(65, 70, 75, 76, 77))
                .markAsSpecial().addRangeFilter(60, 80)
                .gold(2).silver( 3).build());
        // These two regional packs list only their own count of 9, with no gold filler. Both use
        // SPECIAL_PACK with low prices.
        packList.add(new PackBuilder(PACK, "sudamericana", "Sudamericana Pack",
                R.drawable.pack_sud, 1_000, SPECIAL_PACK, false,
                PercentValue.ofValue(SUDAMERICANA,9),
                3, rewardsFor(72, 73, 74, 75, 76))
                .sudamericana(9).build());
        packList.add(new PackBuilder(PACK, "libertadores", "Libertadores Pack",
                R.drawable.pack_lib, 2_000, SPECIAL_PACK, false,
                PercentValue.ofValue(LIBERTADORES,9),
                3, rewardsFor(75, 76, 78, 79, 80))
                .libertadores(9).build());

        // The icon pick uses the value 2 in ofValue, the integer argument and the icons count,
        // with rewards 86 to 90.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_icon2", "Icon Pick",
                R.drawable.pick_icon, 140_000, PLAYER_PICK, true,
                PercentValue.ofValue(ICON,2),
                2, rewardsFor(86, 87, 88, 89, 90))
                .markAsSpecial()
                .icons(2).build());
        // The range filter 82 to 86 matches the name. The entry is marked special like the other
        // fixed-range picks.
        packList.add(new PackBuilder(PickMode.PLAYER_PICK, "pick_code", "Pick 82-86",
                R.drawable.pack_player_pick, 16_000, PLAYER_PICK, true,
                PercentValue.ofValue(GOLD,5),
                5, rewardsFor(82, 83, 84, 85, 86))
                .markAsSpecial().addRangeFilter(82, 86).gold(5).build());

        // The second catalog's packs are inserted at this point in the list. They go through the
        // same checks and count toward the same control sum, so their codes must not clash with
        // any code in this file.
        packList.addAll(PackCatalog2.buildPacks());

        // The All-N+ packs each list only their own count of 9 and share the 85 to 89 reward band.
        // Only the 81+ and 80+ versions call markAsSpecial.
        packList.add(new PackBuilder(PACK, "all_84", "All 84+",
                R.drawable.pack_all_84_pack, 480_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(85, 86, 87, 88, 89))
                .all84(9).build());
        packList.add(new PackBuilder(PACK, "all_83", "All 83+",
                R.drawable.pack_all_83_pack, 390_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(85, 86, 87, 88, 89))
                .all83(9).build());
        packList.add(new PackBuilder(PACK, "all_82", "All 82+",
                R.drawable.pack_all_82_pack, 80_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(85, 86, 87, 88, 89))
                .all82(9).build());
        packList.add(new PackBuilder(PACK, "all_81", "All 81+",
                R.drawable.pack_all_81_pack, 70_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().all81(9).build());
        packList.add(new PackBuilder(PACK, "all_80", "All 80+",
                R.drawable.pack_all_80_pack, 45_000, PLUS_PACK, true,
                PercentValue.ofValue(GOLD,9),
                3, rewardsFor(85, 86, 87, 88, 89))
                .markAsSpecial().all80(9).build());

        // Validation runs only after both catalogs are combined. This map doubles as the duplicate
        // detector and, once every check passes, as the code-keyed input for PackOddsLoader.
        Map<String, CardCollection> check = new HashMap<>();
        // The sum is kept in a long, so adding many large prices cannot wrap around as an int sum
        // could.
        long packPriceControl = 0;
        // Each pack is tested in list order, and the first failing check stops the build with its
        // message. Nothing reaches PackOddsLoader unless every pack passes.
        for (CardCollection pack : packList) {
            // The check runs before the put, so the first pack with a code is kept and the second
            // one throws, naming the repeated code.
            if (check.containsKey(pack.code)) {
                throw new RuntimeException("Duplicate code:"+pack.code);
            }
            // Despite what the message says, only a size below five throws; a pack with six or
            // more cards passes.
            if (pack.getCards().size() < 5) {
                throw new RuntimeException("pack.getChancesList().size() != 5");
            }
            // A price of 0, as used by the ad and free packs, is allowed here; only negative
            // values throw.
            if (pack.getCount() < 0) {
                throw new RuntimeException("price minus");
            }
            // The comparison is strict, so a low of exactly 102.32 passes and anything above it
            // throws "too many".
            if (pack.low > 102.32) {
                throw new RuntimeException("too many");
            }
            // Every pack's count goes into the sum, including those from PackCatalog2. Adding,
            // removing or repricing any pack changes the total that is checked below.
            packPriceControl += pack.getCount();
            check.put(pack.code, pack);
        }
        // guards against accidental price edits: all prices must sum to this total
        if (packPriceControl != 46345800) {
            // The message shows the actual sum. For example, raising one price by 5_000 would
            // report 46350800 instead of the expected 46345800.
            throw new RuntimeException("packPriceControl == ["+packPriceControl+"]");
        }

        // This call receives only a fully validated, duplicate-free map. Its effect on the packs
        // depends on PackOddsLoader.
        PackOddsLoader.populateOdds(check);
        // The list, not the map, is returned, so callers get the source order rather than hash
        // order.
        return packList;
    }

    /**
     * Reachable only through createDefault, which guarantees the items have already passed
     * buildPacks's checks.
     */
    private PackCatalog(List<CardCollection> items) {
        super(items);
    }

    /**
     * Entry point used by every pack definition. Because defaultCardType returns TOTW_GOLD, the
     * list always ends with that card-type reward. For example, rewardsFor(86, 87, 88, 89, 90)
     * gives five rating rewards followed by one card-type reward, six in total.
     */
    public static List<Reward> rewardsFor(int... ratings) {
        return buildRewards(defaultCardType(), ratings);
    }

    /**
     * This method is called only from rewardsFor. A new ArrayList is made on each call, so no two
     * packs share a reward list. Ratings are added in the order given, repeated values are kept,
     * and empty varargs produce a list holding only the card-type reward.
     */
    private static List<Reward> buildRewards(CardType cardType, int... ratings) {
        List<Reward> rewards = new ArrayList<>();
        for (int rating : ratings) {
            rewards.add(new Reward(rating));
        }
        // A null card type would leave out the trailing reward. Through rewardsFor this branch is
        // always taken, because defaultCardType never returns null.
        if (cardType != null) {
            rewards.add(new Reward(cardType));
        }
        return rewards;
    }

    /**
     * Each call repeats the whole build: every PackBuilder chain runs, validation runs again, and
     * populateOdds is called again, giving a new catalog separate from defaultCatalog.
     */
    public static PackCatalog createDefault() {
        return new PackCatalog(buildPacks());
    }

    /**
     * Supplies the card type for the trailing reward of every rewardsFor list, so changing this
     * value changes that last reward for every pack at once.
     */
    private static CardType defaultCardType() {
        return CardType.TOTW_GOLD;
    }
}
