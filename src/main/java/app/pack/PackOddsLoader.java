/*
 * Writes fixed numbers into CardCollection objects that the caller has already placed in a map
 * under string keys. The single static method fetches one collection per key. For each one it
 * makes five setCardCount calls, each pairing a first argument that rises from call to call with a
 * second argument between 0 and 1000, and then one setTypeCount call for CardType.TOTW_GOLD. The
 * numbers reach CardCollection unchanged, and that class decides what they mean. The blocks do not
 * read one another's results, but they run in source order, so a missing key stops the method at
 * that block. The method keeps no state of its own; every effect lands on the map's values.
 */
package app.pack;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.Map;

/**
 * Has no fields and no instance members. Its one static method works only through the map it
 * receives, so it is called without creating an instance.
 */
public class PackOddsLoader {

    /**
     * Changes the map's CardCollection values in place and returns nothing. Every key looked up
     * below must be present: Map.get returns null for a key with no mapping, and calling
     * setCardCount on null throws NullPointerException. That ends the method at once, so earlier
     * blocks keep their new values and all later blocks are skipped. The map itself is only read
     * here; no entries are added or removed.
     */
    public static void populateOdds(Map<String, CardCollection> collectionsByType) {
        // The first three blocks form a trio that recurs for several keys: a base key, a key
        // ending in _5 and a key starting with pick_. This base block passes 1000 for each of the
        // consecutive first arguments 86 through 90, so its second argument is flat across the
        // whole range.
        CardCollection gotg = collectionsByType.get("gotg");
        gotg.setCardCount(86, 1000);
        gotg.setCardCount(87, 1000);
        gotg.setCardCount(88, 1000);
        gotg.setCardCount(89, 1000);
        gotg.setCardCount(90, 1000);
        // Zero is the value passed for CardType.TOTW_GOLD here and in every later block except
        // two, old_totw10 and old_totw, which pass 1000 instead.
        gotg.setTypeCount(CardType.TOTW_GOLD, 0);

        // Here the first arguments step unevenly, 75, 80, 82, 84, 87, and the second falls from
        // 1000 to 524, 239, 157 and 113; at 87 it is 113/1000, about 11 percent of the value at
        // 75. Later comments call this set of first arguments the _5 shape; many blocks whose keys
        // end in _5 or _2 reuse it with their own second values.
        CardCollection gotg2 = collectionsByType.get("gotg_5");
        gotg2.setCardCount(75, 1000);
        gotg2.setCardCount(80, 524);
        gotg2.setCardCount(82, 239);
        gotg2.setCardCount(84, 157);
        gotg2.setCardCount(87, 113);
        gotg2.setTypeCount(CardType.TOTW_GOLD, 0);

        // The pick_ variant shifts the consecutive range down by one, to 85 through 89, and again
        // passes 1000 for each. It therefore differs from the base block only at its ends: it has
        // 85 where the base has 90.
        CardCollection gotg3 = collectionsByType.get("pick_gotg_3");
        gotg3.setCardCount(85, 1000);
        gotg3.setCardCount(86, 1000);
        gotg3.setCardCount(87, 1000);
        gotg3.setCardCount(88, 1000);
        gotg3.setCardCount(89, 1000);
        gotg3.setTypeCount(CardType.TOTW_GOLD, 0);

        // europtg
        CardCollection europtg = collectionsByType.get("europtg");
        // Same values as the first gotg block, under a different key: 86 through 90, each with
        // 1000.
        europtg.setCardCount(86, 1000);
        europtg.setCardCount(87, 1000);
        europtg.setCardCount(88, 1000);
        europtg.setCardCount(89, 1000);
        europtg.setCardCount(90, 1000);
        europtg.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape with second values 519, 238, 157 and 112. Against gotg_5 that is 5 lower at
        // 80, 1 lower at 82 and 87, and equal at 84.
        CardCollection europtg2 = collectionsByType.get("europtg_5");
        europtg2.setCardCount(75, 1000);
        europtg2.setCardCount(80, 519);
        europtg2.setCardCount(82, 238);
        europtg2.setCardCount(84, 157);
        europtg2.setCardCount(87, 112);
        europtg2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Repeats the flat pick_ pattern: 85 through 89, with 1000 for each.
        CardCollection europtg3 = collectionsByType.get("pick_europtg_3");
        europtg3.setCardCount(85, 1000);
        europtg3.setCardCount(86, 1000);
        europtg3.setCardCount(87, 1000);
        europtg3.setCardCount(88, 1000);
        europtg3.setCardCount(89, 1000);
        europtg3.setTypeCount(CardType.TOTW_GOLD, 0);

        //copaptg

        CardCollection copaptg = collectionsByType.get("copaptg");
        // The third copy of the flat 86 to 90 block, with 1000 at every step.
        copaptg.setCardCount(86, 1000);
        copaptg.setCardCount(87, 1000);
        copaptg.setCardCount(88, 1000);
        copaptg.setCardCount(89, 1000);
        copaptg.setCardCount(90, 1000);
        copaptg.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape for this key: 523, 240, 157 and 113 after the opening 1000. Each value is
        // within one of the gotg_5 figure at the same step.
        CardCollection copaptg5 = collectionsByType.get("copaptg_5");
        copaptg5.setCardCount(75, 1000);
        copaptg5.setCardCount(80, 523);
        copaptg5.setCardCount(82, 240);
        copaptg5.setCardCount(84, 157);
        copaptg5.setCardCount(87, 113);
        copaptg5.setTypeCount(CardType.TOTW_GOLD, 0);

        // Flat pick_ block once more, 85 through 89 at 1000 each.
        CardCollection copaptg3 = collectionsByType.get("pick_copaptg_3");
        copaptg3.setCardCount(85, 1000);
        copaptg3.setCardCount(86, 1000);
        copaptg3.setCardCount(87, 1000);
        copaptg3.setCardCount(88, 1000);
        copaptg3.setCardCount(89, 1000);
        copaptg3.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_champions_two
        CardCollection tots_champions_two = collectionsByType.get("tots_champions_two");
        // Unlike the flat 86 to 90 blocks above, this one trims the top two steps: 993 at 89 and
        // 973 at 90. The value at 90 is therefore 27 below the 1000 used for 86 to 88.
        tots_champions_two.setCardCount(86, 1000);
        tots_champions_two.setCardCount(87, 1000);
        tots_champions_two.setCardCount(88, 1000);
        tots_champions_two.setCardCount(89, 993);
        tots_champions_two.setCardCount(90, 973);
        tots_champions_two.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_champions_three
        CardCollection tots_champions_three = collectionsByType.get("tots_champions_three");
        // Same first arguments as the previous block with a smaller drop at the top, 999 and 996,
        // that is 1 and 4 below 1000.
        tots_champions_three.setCardCount(86, 1000);
        tots_champions_three.setCardCount(87, 1000);
        tots_champions_three.setCardCount(88, 1000);
        tots_champions_three.setCardCount(89, 999);
        tots_champions_three.setCardCount(90, 996);
        tots_champions_three.setTypeCount(CardType.TOTW_GOLD, 0);

        // all_tots_champions
        CardCollection all_tots_champions = collectionsByType.get("all_tots_champions");
        // Fully flat again: all five first arguments from 86 to 90 receive 1000.
        all_tots_champions.setCardCount(86, 1000);
        all_tots_champions.setCardCount(87, 1000);
        all_tots_champions.setCardCount(88, 1000);
        all_tots_champions.setCardCount(89, 1000);
        all_tots_champions.setCardCount(90, 1000);
        all_tots_champions.setTypeCount(CardType.TOTW_GOLD, 0);

        // pick_tots_champions5
        CardCollection pick_tots_champions5 = collectionsByType.get("pick_tots_champions5");
        // Identical in every value to the previous block, only under a different key. A change
        // meant for both keys has to be made in both blocks.
        pick_tots_champions5.setCardCount(86, 1000);
        pick_tots_champions5.setCardCount(87, 1000);
        pick_tots_champions5.setCardCount(88, 1000);
        pick_tots_champions5.setCardCount(89, 1000);
        pick_tots_champions5.setCardCount(90, 1000);
        pick_tots_champions5.setTypeCount(CardType.TOTW_GOLD, 0);

        // 92+
        CardCollection f92 = collectionsByType.get("92+");
        // Starts at 92, higher than any block so far, and falls steeply: 610 at 93, 386 at 94, 176
        // at 95 and 35 at 96. The last value is 3.5 percent of the first.
        f92.setCardCount(92, 1000);
        f92.setCardCount(93, 610);
        f92.setCardCount(94, 386);
        f92.setCardCount(95, 176);
        f92.setCardCount(96, 35);
        f92.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_champions
        CardCollection tots_champions = collectionsByType.get("tots_champions");
        // No call in this block passes 1000. The highest second value is 365 at 93, and the first
        // arguments 93 to 97 run one step past the previous block's range, ending with 6 at 97.
        tots_champions.setCardCount(93, 365);
        tots_champions.setCardCount(94, 251);
        tots_champions.setCardCount(95, 110);
        tots_champions.setCardCount(96, 26);
        tots_champions.setCardCount(97, 6);
        tots_champions.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_champions_5
        CardCollection tots_champions_5 = collectionsByType.get("tots_champions_5");
        // Another block with the _5 shape: 1000, 521, 238, 158 and 112 across 75, 80, 82, 84 and
        // 87.
        tots_champions_5.setCardCount(75, 1000);
        tots_champions_5.setCardCount(80, 521);
        tots_champions_5.setCardCount(82, 238);
        tots_champions_5.setCardCount(84, 158);
        tots_champions_5.setCardCount(87, 112);
        tots_champions_5.setTypeCount(CardType.TOTW_GOLD, 0);

        // pick_tots_champions_3
        CardCollection pick_tots_champions_3 = collectionsByType.get("pick_tots_champions_3");
        // Same first arguments as the tots_champions block, 93 to 97, but every second value is
        // larger. At 93 it is 709 against 365, and at 97 it is 17 against 6.
        pick_tots_champions_3.setCardCount(93, 709);
        pick_tots_champions_3.setCardCount(94, 540);
        pick_tots_champions_3.setCardCount(95, 262);
        pick_tots_champions_3.setCardCount(96, 67);
        pick_tots_champions_3.setCardCount(97, 17);
        pick_tots_champions_3.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots
        CardCollection tots = collectionsByType.get("tots");
        // Falls from 430 at 93 to 10 at 97. Each value lies strictly between the matching values
        // of the two blocks just above: 430 between 365 and 709, and 10 between 6 and 17.
        tots.setCardCount(93, 430);
        tots.setCardCount(94, 315);
        tots.setCardCount(95, 151);
        tots.setCardCount(96, 37);
        tots.setCardCount(97, 10);
        tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_50_ad
        CardCollection tots_50_ad = collectionsByType.get("tots_50_ad");
        // Uses the _5 shape's first arguments but keeps much higher second values after 75: 750,
        // 600, 555 and 531. At 87 this block has 531, while tots_5 just below has 114.
        tots_50_ad.setCardCount(75, 1000);
        tots_50_ad.setCardCount(80, 750);
        tots_50_ad.setCardCount(82, 600);
        tots_50_ad.setCardCount(84, 555);
        tots_50_ad.setCardCount(87, 531);
        tots_50_ad.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_5
        CardCollection tots_5 = collectionsByType.get("tots_5");
        // Standard _5 shape: 524, 241, 159 and 114 after 1000 at 75.
        tots_5.setCardCount(75, 1000);
        tots_5.setCardCount(80, 524);
        tots_5.setCardCount(82, 241);
        tots_5.setCardCount(84, 159);
        tots_5.setCardCount(87, 114);
        tots_5.setTypeCount(CardType.TOTW_GOLD, 0);

        // pick_tots_3
        CardCollection pick_tots_3 = collectionsByType.get("pick_tots_3");
        // Highest of the 93 to 97 blocks so far at every step, from 791 at 93 down to 31 at 97. It
        // also sits above pick_tots_champions_3, whose values are 709 and 17 at the same ends.
        pick_tots_3.setCardCount(93, 791);
        pick_tots_3.setCardCount(94, 648);
        pick_tots_3.setCardCount(95, 358);
        pick_tots_3.setCardCount(96, 99);
        pick_tots_3.setCardCount(97, 31);
        pick_tots_3.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_live
        CardCollection tots_live = collectionsByType.get("tots_live");
        // A steep fall across 93 to 97: 280, then 98, 14, 7 and finally 0 at 97. The zero is
        // passed like any other value; its effect depends on CardCollection.
        tots_live.setCardCount(93, 280);
        tots_live.setCardCount(94, 98);
        tots_live.setCardCount(95, 14);
        tots_live.setCardCount(96, 7);
        tots_live.setCardCount(97, 0);
        tots_live.setTypeCount(CardType.TOTW_GOLD, 0);

        // tots_ultimate
        CardCollection tots_ultimate = collectionsByType.get("tots_ultimate");
        // Starts at 1000 for 93, the only block with first arguments 93 to 97 to do so, then 859,
        // 573, 136 and 81.
        tots_ultimate.setCardCount(93, 1000);
        tots_ultimate.setCardCount(94, 859);
        tots_ultimate.setCardCount(95, 573);
        tots_ultimate.setCardCount(96, 136);
        tots_ultimate.setCardCount(97, 81);
        tots_ultimate.setTypeCount(CardType.TOTW_GOLD, 0);

        // row_tots
        CardCollection row_tots = collectionsByType.get("row_tots");
        // Covers 90 through 94, a range also used by mls_tots, red_row_tots, red_mls_tots and the
        // 90+ block. None of its five values reaches 1000; it starts at 686 and ends at 134.
        row_tots.setCardCount(90, 686);
        row_tots.setCardCount(91, 436);
        row_tots.setCardCount(92, 360);
        row_tots.setCardCount(93, 204);
        row_tots.setCardCount(94, 134);
        row_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // pl_tots_

        CardCollection pl_tots_ = collectionsByType.get("pl_tots");
        // 93 to 97 again, from 528 down to 13. The four blocks that follow use the same first
        // arguments with their own second values, and together they form a group of five.
        pl_tots_.setCardCount(93, 528);
        pl_tots_.setCardCount(94, 455);
        pl_tots_.setCardCount(95, 173);
        pl_tots_.setCardCount(96, 59);
        pl_tots_.setCardCount(97, 13);
        pl_tots_.setTypeCount(CardType.TOTW_GOLD, 0);

        // laliga_tots_

        CardCollection laliga_tots_ = collectionsByType.get("laliga_tots");
        // Starts at 521, only 7 below pl_tots at 93, but drops faster at 94, where it has 346
        // against 455. It ends at 7.
        laliga_tots_.setCardCount(93, 521);
        laliga_tots_.setCardCount(94, 346);
        laliga_tots_.setCardCount(95, 192);
        laliga_tots_.setCardCount(96, 38);
        laliga_tots_.setCardCount(97, 7);
        laliga_tots_.setTypeCount(CardType.TOTW_GOLD, 0);

        // bundes_tots

        CardCollection bundes_tots = collectionsByType.get("bundes_tots");
        // Has the highest start in this group of five, 573 at 93, yet the smallest value at 96,
        // which is 27.
        bundes_tots.setCardCount(93, 573);
        bundes_tots.setCardCount(94, 379);
        bundes_tots.setCardCount(95, 177);
        bundes_tots.setCardCount(96, 27);
        bundes_tots.setCardCount(97, 10);
        bundes_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // seriea_tots

        CardCollection seriea_tots = collectionsByType.get("seriea_tots");
        // Runs from 542 at 93 to 10 at 97. The 10 at 97 ties bundes_tots at that step.
        seriea_tots.setCardCount(93, 542);
        seriea_tots.setCardCount(94, 368);
        seriea_tots.setCardCount(95, 186);
        seriea_tots.setCardCount(96, 45);
        seriea_tots.setCardCount(97, 10);
        seriea_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // ligue1_tots

        CardCollection ligue1_tots = collectionsByType.get("ligue1_tots");
        // Has the lowest start in this group of five, 482 at 93, and ends at 6.
        ligue1_tots.setCardCount(93, 482);
        ligue1_tots.setCardCount(94, 322);
        ligue1_tots.setCardCount(95, 153);
        ligue1_tots.setCardCount(96, 35);
        ligue1_tots.setCardCount(97, 6);
        ligue1_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // mls_tots

        CardCollection mls_tots = collectionsByType.get("mls_tots");
        // Same 90 to 94 range as row_tots, with a larger value at every step: 877 against 686 at
        // 90, and 231 against 134 at 94.
        mls_tots.setCardCount(90, 877);
        mls_tots.setCardCount(91, 504);
        mls_tots.setCardCount(92, 417);
        mls_tots.setCardCount(93, 364);
        mls_tots.setCardCount(94, 231);
        mls_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_row_tots
        CardCollection red_row_tots = collectionsByType.get("red_row_tots");
        // The red_ blocks mirror the plain blocks above one by one. Each value here is below
        // row_tots at the same step: 623 against 686 at 90, 423 against 436 at 91, and so on down
        // to 125 against 134 at 94.
        red_row_tots.setCardCount(90, 623);
        red_row_tots.setCardCount(91, 423);
        red_row_tots.setCardCount(92, 332);
        red_row_tots.setCardCount(93, 190);
        red_row_tots.setCardCount(94, 125);
        red_row_tots.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_pl_tots
        CardCollection red_pl_ = collectionsByType.get("red_pl_tots");
        // Below pl_tots at every first argument: 371 against 528, 316 against 455, 122 against
        // 173, 40 against 59, and 8 against 13.
        red_pl_.setCardCount(93, 371);
        red_pl_.setCardCount(94, 316);
        red_pl_.setCardCount(95, 122);
        red_pl_.setCardCount(96, 40);
        red_pl_.setCardCount(97, 8);
        red_pl_.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_laliga_tots
        CardCollection red_laliga_ = collectionsByType.get("red_laliga_tots");
        // Below laliga_tots from 93 to 96 (500, 336, 163 and 35 against 521, 346, 192 and 38) but
        // above it at 97, with 9 against 7. The red_ values are therefore not a fixed fraction of
        // the plain ones.
        red_laliga_.setCardCount(93, 500);
        red_laliga_.setCardCount(94, 336);
        red_laliga_.setCardCount(95, 163);
        red_laliga_.setCardCount(96, 35);
        red_laliga_.setCardCount(97, 9);
        red_laliga_.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_bundes_tots
        CardCollection red_bundes_ = collectionsByType.get("red_bundes_tots");
        // Runs from 463 down to 8 across 93 to 97, below bundes_tots at every step; that block has
        // 573, 379, 177, 27 and 10.
        red_bundes_.setCardCount(93, 463);
        red_bundes_.setCardCount(94, 307);
        red_bundes_.setCardCount(95, 144);
        red_bundes_.setCardCount(96, 21);
        red_bundes_.setCardCount(97, 8);
        red_bundes_.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_seriea_tots
        CardCollection red_seriea_ = collectionsByType.get("red_seriea_tots");
        // Below seriea_tots at every step: 499, 337 and 171 against 542, 368 and 186, then 41 and
        // 9 against 45 and 10.
        red_seriea_.setCardCount(93, 499);
        red_seriea_.setCardCount(94, 337);
        red_seriea_.setCardCount(95, 171);
        red_seriea_.setCardCount(96, 41);
        red_seriea_.setCardCount(97, 9);
        red_seriea_.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_ligue1_tots
        CardCollection red_ligue1_ = collectionsByType.get("red_ligue1_tots");
        // Ends at 6 at 97, the same as ligue1_tots, while every earlier step is lower, for example
        // 441 against 482 at 93.
        red_ligue1_.setCardCount(93, 441);
        red_ligue1_.setCardCount(94, 293);
        red_ligue1_.setCardCount(95, 139);
        red_ligue1_.setCardCount(96, 31);
        red_ligue1_.setCardCount(97, 6);
        red_ligue1_.setTypeCount(CardType.TOTW_GOLD, 0);

        // red_mls_tots
        CardCollection red_mls_ = collectionsByType.get("red_mls_tots");
        // Below mls_tots at every step of 90 to 94, from 782 against 877 at the bottom to 207
        // against 231 at the top.
        red_mls_.setCardCount(90, 782);
        red_mls_.setCardCount(91, 454);
        red_mls_.setCardCount(92, 377);
        red_mls_.setCardCount(93, 328);
        red_mls_.setCardCount(94, 207);
        red_mls_.setTypeCount(CardType.TOTW_GOLD, 0);

        // Back to the 86 to 90 range: 1000 for 86 to 88, then 923 and 690. This is the first block
        // in that range whose value at 90 is below 900.
        CardCollection golazo = collectionsByType.get("golazo");
        golazo.setCardCount(86, 1000);
        golazo.setCardCount(87, 1000);
        golazo.setCardCount(88, 1000);
        golazo.setCardCount(89, 923);
        golazo.setCardCount(90, 690);
        golazo.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape with 522, 237, 156 and 111 after the opening 1000.
        CardCollection golazo2 = collectionsByType.get("golazo_5");
        golazo2.setCardCount(75, 1000);
        golazo2.setCardCount(80, 522);
        golazo2.setCardCount(82, 237);
        golazo2.setCardCount(84, 156);
        golazo2.setCardCount(87, 111);
        golazo2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Flat pick_ block: 1000 for each first argument from 85 to 89.
        CardCollection golazo3 = collectionsByType.get("pick_golazo_3");
        golazo3.setCardCount(85, 1000);
        golazo3.setCardCount(86, 1000);
        golazo3.setCardCount(87, 1000);
        golazo3.setCardCount(88, 1000);
        golazo3.setCardCount(89, 1000);
        golazo3.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 up to 88, then 912 at 89 and 791 at 90. Compared with golazo, the drop is larger at
        // 89 (912 against 923) but smaller at 90 (791 against 690).
        CardCollection fantasy = collectionsByType.get("fantasy");
        fantasy.setCardCount(86, 1000);
        fantasy.setCardCount(87, 1000);
        fantasy.setCardCount(88, 1000);
        fantasy.setCardCount(89, 912);
        fantasy.setCardCount(90, 791);
        fantasy.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape: 523, 239, 157 and 112 after 1000.
        CardCollection fantasy2 = collectionsByType.get("fantasy_5");
        fantasy2.setCardCount(75, 1000);
        fantasy2.setCardCount(80, 523);
        fantasy2.setCardCount(82, 239);
        fantasy2.setCardCount(84, 157);
        fantasy2.setCardCount(87, 112);
        fantasy2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Nearly flat pick_ block: only 89 drops, to 999.
        CardCollection fantasy3 = collectionsByType.get("pick_fantasy_3");
        fantasy3.setCardCount(85, 1000);
        fantasy3.setCardCount(86, 1000);
        fantasy3.setCardCount(87, 1000);
        fantasy3.setCardCount(88, 1000);
        fantasy3.setCardCount(89, 999);
        fantasy3.setTypeCount(CardType.TOTW_GOLD, 0);

        // Starts falling one step earlier than golazo and fantasy, at 88 with 830. It reaches 512
        // at 90, about half its value at 86.
        CardCollection birthday = collectionsByType.get("birthday");
        birthday.setCardCount(86, 1000);
        birthday.setCardCount(87, 1000);
        birthday.setCardCount(88, 830);
        birthday.setCardCount(89, 674);
        birthday.setCardCount(90, 512);
        birthday.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape with 160 at 84, the highest value at that step among the blocks whose keys
        // end in _5.
        CardCollection birthday2 = collectionsByType.get("birthday_5");
        birthday2.setCardCount(75, 1000);
        birthday2.setCardCount(80, 523);
        birthday2.setCardCount(82, 240);
        birthday2.setCardCount(84, 160);
        birthday2.setCardCount(87, 114);
        birthday2.setTypeCount(CardType.TOTW_GOLD, 0);

        // A pick_ block that trims its top: 1000 through 87, then 995 at 88 and 956 at 89.
        CardCollection birthday3 = collectionsByType.get("pick_birthday_3");
        birthday3.setCardCount(85, 1000);
        birthday3.setCardCount(86, 1000);
        birthday3.setCardCount(87, 1000);
        birthday3.setCardCount(88, 995);
        birthday3.setCardCount(89, 956);
        birthday3.setTypeCount(CardType.TOTW_GOLD, 0);

        // sbc_pack
        CardCollection sbc_pack = collectionsByType.get("sbc_pack");
        // Uneven first arguments 75, 78, 80, 82 and 84, with 1000 for the first four and 997 at
        // 84.
        sbc_pack.setCardCount(75, 1000);
        sbc_pack.setCardCount(78, 1000);
        sbc_pack.setCardCount(80, 1000);
        sbc_pack.setCardCount(82, 1000);
        sbc_pack.setCardCount(84, 997);
        sbc_pack.setTypeCount(CardType.TOTW_GOLD, 0);

        CardCollection donthave = collectionsByType.get("donthave");
        // The lowest range so far, 70 to 75 with 74 skipped, and 1000 at each step, so the block
        // stays flat despite the gap.
        donthave.setCardCount(70, 1000);
        donthave.setCardCount(71, 1000);
        donthave.setCardCount(72, 1000);
        donthave.setCardCount(73, 1000);
        donthave.setCardCount(75, 1000);
        donthave.setTypeCount(CardType.TOTW_GOLD, 0);

        // Falls from the second step onward: 1000 at 86, then 805, 581, 472 and 273 at 90.
        CardCollection future = collectionsByType.get("future");
        future.setCardCount(86, 1000);
        future.setCardCount(87, 805);
        future.setCardCount(88, 581);
        future.setCardCount(89, 472);
        future.setCardCount(90, 273);
        future.setTypeCount(CardType.TOTW_GOLD, 0);

        // The key ends in _1 but the block has the _5 shape, ending with 104 at 87.
        CardCollection future2 = collectionsByType.get("future_1");
        future2.setCardCount(75, 1000);
        future2.setCardCount(80, 522);
        future2.setCardCount(82, 239);
        future2.setCardCount(84, 159);
        future2.setCardCount(87, 104);
        future2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Uses the consecutive range 84 to 88 rather than the 85 to 89 of the earlier pick_
        // blocks. It has 1000 for three steps, then 993 and 916.
        CardCollection future3 = collectionsByType.get("pick_future");
        future3.setCardCount(84, 1000);
        future3.setCardCount(85, 1000);
        future3.setCardCount(86, 1000);
        future3.setCardCount(87, 993);
        future3.setCardCount(88, 916);
        future3.setTypeCount(CardType.TOTW_GOLD, 0);

        // rttf
        CardCollection rttf = collectionsByType.get("rttf");
        // Same 84 to 88 range as the block above; only the last step falls, to 837.
        rttf.setCardCount(84, 1000);
        rttf.setCardCount(85, 1000);
        rttf.setCardCount(86, 1000);
        rttf.setCardCount(87, 1000);
        rttf.setCardCount(88, 837);
        rttf.setTypeCount(CardType.TOTW_GOLD, 0);

        // pick_rttf
        CardCollection pick_rttf = collectionsByType.get("pick_rttf");
        // Flat 1000 across 84 to 88, unlike the rttf block just above, which falls to 837 at 88.
        pick_rttf.setCardCount(84, 1000);
        pick_rttf.setCardCount(85, 1000);
        pick_rttf.setCardCount(86, 1000);
        pick_rttf.setCardCount(87, 1000);
        pick_rttf.setCardCount(88, 1000);
        pick_rttf.setTypeCount(CardType.TOTW_GOLD, 0);

        // rttf2
        CardCollection rttf2 = collectionsByType.get("rttf_2");
        // The key ends in _2 but the block has the _5 shape: 522, 238, 157 and 112.
        rttf2.setCardCount(75, 1000);
        rttf2.setCardCount(80, 522);
        rttf2.setCardCount(82, 238);
        rttf2.setCardCount(84, 157);
        rttf2.setCardCount(87, 112);
        rttf2.setTypeCount(CardType.TOTW_GOLD, 0);

        // toty
        CardCollection toty = collectionsByType.get("toty");
        // The highest range in the method, 94 to 98, with 1000 at 94 and 0 at 98. The fall from
        // 746 at 95 to 99 at 96 is 647, the largest single step in this block.
        toty.setCardCount(94, 1000);
        toty.setCardCount(95, 746);
        toty.setCardCount(96, 99);
        toty.setCardCount(97, 16);
        toty.setCardCount(98, 0);
        toty.setTypeCount(CardType.TOTW_GOLD, 0);

        // toty1
        CardCollection toty1 = collectionsByType.get("toty1");
        // First arguments 75, 78, 81, 84 and 87, spaced three apart. The same spacing is used by
        // toty5 and event1 below.
        toty1.setCardCount(75, 1000);
        toty1.setCardCount(78, 956);
        toty1.setCardCount(81, 469);
        toty1.setCardCount(84, 188);
        toty1.setCardCount(87, 116);
        toty1.setTypeCount(CardType.TOTW_GOLD, 0);

        // toty5
        CardCollection toty5 = collectionsByType.get("toty5");
        // Same spacing as toty1, with every later value higher: 958, 493, 225 and 153 against 956,
        // 469, 188 and 116.
        toty5.setCardCount(75, 1000);
        toty5.setCardCount(78, 958);
        toty5.setCardCount(81, 493);
        toty5.setCardCount(84, 225);
        toty5.setCardCount(87, 153);
        toty5.setTypeCount(CardType.TOTW_GOLD, 0);

        // pick_toty2
        CardCollection pick_toty2 = collectionsByType.get("pick_toty2");
        // Flat 1000 across the consecutive range 83 to 87.
        pick_toty2.setCardCount(83, 1000);
        pick_toty2.setCardCount(84, 1000);
        pick_toty2.setCardCount(85, 1000);
        pick_toty2.setCardCount(86, 1000);
        pick_toty2.setCardCount(87, 1000);
        pick_toty2.setTypeCount(CardType.TOTW_GOLD, 0);

        // badges 100
        CardCollection badges100 = collectionsByType.get("badges_100");
        // No step here comes near 1000: the block falls from 127 at 86 to 64 at 90, roughly
        // halving over the range.
        badges100.setCardCount(86, 127);
        badges100.setCardCount(87, 107);
        badges100.setCardCount(88, 92);
        badges100.setCardCount(89, 79);
        badges100.setCardCount(90, 64);
        badges100.setTypeCount(CardType.TOTW_GOLD, 0);

        // players 100
        CardCollection players100 = collectionsByType.get("players_100");
        // Stays high across 86 to 90, falling only from 978 to 864, a total drop of 114 over four
        // gaps.
        players100.setCardCount(86, 978);
        players100.setCardCount(87, 960);
        players100.setCardCount(88, 939);
        players100.setCardCount(89, 909);
        players100.setCardCount(90, 864);
        players100.setTypeCount(CardType.TOTW_GOLD, 0);

        // players100_84
        CardCollection players100_84 = collectionsByType.get("players_100_84");
        // Flat 1000 over 86 to 90.
        players100_84.setCardCount(86, 1000);
        players100_84.setCardCount(87, 1000);
        players100_84.setCardCount(88, 1000);
        players100_84.setCardCount(89, 1000);
        players100_84.setCardCount(90, 1000);
        players100_84.setTypeCount(CardType.TOTW_GOLD, 0);

        // players100_81
        CardCollection players100_81 = collectionsByType.get("players_100_81");
        // Almost flat: 999 at 89 and 90, and 1000 elsewhere.
        players100_81.setCardCount(86, 1000);
        players100_81.setCardCount(87, 1000);
        players100_81.setCardCount(88, 1000);
        players100_81.setCardCount(89, 999);
        players100_81.setCardCount(90, 999);
        players100_81.setTypeCount(CardType.TOTW_GOLD, 0);

        // jumbo gold
        CardCollection jumbo_gold = collectionsByType.get("jumbo_gold");
        // Falls fairly evenly from 730 at 86 to 488 at 90, with gaps of 62, 58, 56 and 66.
        jumbo_gold.setCardCount(86, 730);
        jumbo_gold.setCardCount(87, 668);
        jumbo_gold.setCardCount(88, 610);
        jumbo_gold.setCardCount(89, 554);
        jumbo_gold.setCardCount(90, 488);
        jumbo_gold.setTypeCount(CardType.TOTW_GOLD, 0);

        // jumbo silver
        CardCollection jumbo_silver = collectionsByType.get("jumbo_silver");
        // The same value, 6, for all five first arguments, so the block is flat at a low level.
        jumbo_silver.setCardCount(86, 6);
        jumbo_silver.setCardCount(87, 6);
        jumbo_silver.setCardCount(88, 6);
        jumbo_silver.setCardCount(89, 6);
        jumbo_silver.setCardCount(90, 6);
        jumbo_silver.setTypeCount(CardType.TOTW_GOLD, 0);

        // jumbo bronze
        CardCollection jumbo_bronze = collectionsByType.get("jumbo_bronze");
        // Zero for all five first arguments from 86 to 90.
        jumbo_bronze.setCardCount(86, 0);
        jumbo_bronze.setCardCount(87, 0);
        jumbo_bronze.setCardCount(88, 0);
        jumbo_bronze.setCardCount(89, 0);
        jumbo_bronze.setCardCount(90, 0);
        jumbo_bronze.setTypeCount(CardType.TOTW_GOLD, 0);

        /// versus
        CardCollection versus = collectionsByType.get("versus");
        // Falls from 815 at 86 to 149 at 90. The largest gap is 245, between 87 (674) and 88
        // (429).
        versus.setCardCount(86, 815);
        versus.setCardCount(87, 674);
        versus.setCardCount(88, 429);
        versus.setCardCount(89, 205);
        versus.setCardCount(90, 149);
        versus.setTypeCount(CardType.TOTW_GOLD, 0);

        // versus
        CardCollection versus2 = collectionsByType.get("versus_2");
        // The _5 shape with 94 at 87, lower than the 104 to 114 of the earlier _5 and _2 blocks at
        // that step.
        versus2.setCardCount(75, 1000);
        versus2.setCardCount(80, 524);
        versus2.setCardCount(82, 241);
        versus2.setCardCount(84, 158);
        versus2.setCardCount(87, 94);
        versus2.setTypeCount(CardType.TOTW_GOLD, 0);

        // versus
        CardCollection versus3 = collectionsByType.get("pick_versus_3");
        // The pick_ range 85 to 89, falling from 1000 to 309. The fall is steepest between 88
        // (745) and 89 (309), a gap of 436.
        versus3.setCardCount(85, 1000);
        versus3.setCardCount(86, 993);
        versus3.setCardCount(87, 955);
        versus3.setCardCount(88, 745);
        versus3.setCardCount(89, 309);
        versus3.setTypeCount(CardType.TOTW_GOLD, 0);

        // wildcard
        CardCollection wildcard = collectionsByType.get("wildcard");
        // Starts below 1000, at 709, and falls to 218 at 90.
        wildcard.setCardCount(86, 709);
        wildcard.setCardCount(87, 561);
        wildcard.setCardCount(88, 424);
        wildcard.setCardCount(89, 332);
        wildcard.setCardCount(90, 218);
        wildcard.setTypeCount(CardType.TOTW_GOLD, 0);

        // wildcard
        CardCollection wildcard2 = collectionsByType.get("wildcard_2");
        // A _2 key with the _5 shape. Its value at 87 is 87, the lowest at that step among the _5
        // and _2 blocks so far.
        wildcard2.setCardCount(75, 1000);
        wildcard2.setCardCount(80, 521);
        wildcard2.setCardCount(82, 238);
        wildcard2.setCardCount(84, 154);
        wildcard2.setCardCount(87, 87);
        wildcard2.setTypeCount(CardType.TOTW_GOLD, 0);

        // wildcard3
        CardCollection wildcard3 = collectionsByType.get("pick_wildcard_3");
        // A pick_ block that never reaches 1000: 997 at 85, falling to 593 at 89.
        wildcard3.setCardCount(85, 997);
        wildcard3.setCardCount(86, 968);
        wildcard3.setCardCount(87, 881);
        wildcard3.setCardCount(88, 732);
        wildcard3.setCardCount(89, 593);
        wildcard3.setTypeCount(CardType.TOTW_GOLD, 0);

        // totgs
        CardCollection totgs = collectionsByType.get("totgs");
        // Runs from 738 at 86 down to 171 at 90.
        totgs.setCardCount(86, 738);
        totgs.setCardCount(87, 591);
        totgs.setCardCount(88, 439);
        totgs.setCardCount(89, 277);
        totgs.setCardCount(90, 171);
        totgs.setTypeCount(CardType.TOTW_GOLD, 0);

        // totgs2
        CardCollection totgs2 = collectionsByType.get("totgs_2");
        // The _5 shape, ending with 91 at 87.
        totgs2.setCardCount(75, 1000);
        totgs2.setCardCount(80, 523);
        totgs2.setCardCount(82, 237);
        totgs2.setCardCount(84, 156);
        totgs2.setCardCount(87, 91);
        totgs2.setTypeCount(CardType.TOTW_GOLD, 0);

        // totgs3
        CardCollection totgs3 = collectionsByType.get("pick_totgs_3");
        // Runs across 85 to 89 from 1000 to 505, so the value at 89 is about half the value at 85.
        totgs3.setCardCount(85, 1000);
        totgs3.setCardCount(86, 990);
        totgs3.setCardCount(87, 927);
        totgs3.setCardCount(88, 782);
        totgs3.setCardCount(89, 505);
        totgs3.setTypeCount(CardType.TOTW_GOLD, 0);

        // dynasties
        CardCollection dynasties = collectionsByType.get("dynasties");
        // Runs from 650 at 86 to 156 at 90. The biggest gap, 221, is between 87 (538) and 88
        // (317).
        dynasties.setCardCount(86, 650);
        dynasties.setCardCount(87, 538);
        dynasties.setCardCount(88, 317);
        dynasties.setCardCount(89, 238);
        dynasties.setCardCount(90, 156);
        dynasties.setTypeCount(CardType.TOTW_GOLD, 0);

        // dynasties2
        CardCollection dynasties2 = collectionsByType.get("dynasties_2");
        // The _5 shape, ending with 87 at 87, which matches wildcard_2 at that step.
        dynasties2.setCardCount(75, 1000);
        dynasties2.setCardCount(80, 522);
        dynasties2.setCardCount(82, 238);
        dynasties2.setCardCount(84, 157);
        dynasties2.setCardCount(87, 87);
        dynasties2.setTypeCount(CardType.TOTW_GOLD, 0);

        // dynasties3
        CardCollection dynasties3 = collectionsByType.get("pick_dynasties_3");
        // Runs across 85 to 89 from 1000 to 385, with a gap of 323 between 87 (864) and 88 (541).
        dynasties3.setCardCount(85, 1000);
        dynasties3.setCardCount(86, 945);
        dynasties3.setCardCount(87, 864);
        dynasties3.setCardCount(88, 541);
        dynasties3.setCardCount(89, 385);
        dynasties3.setTypeCount(CardType.TOTW_GOLD, 0);

        // radioactive
        CardCollection radioactive = collectionsByType.get("radioactive");
        // Falls from 667 at 86 to 139 at 90. The widest gap here is 264, between 86 and 87.
        radioactive.setCardCount(86, 667);
        radioactive.setCardCount(87, 403);
        radioactive.setCardCount(88, 282);
        radioactive.setCardCount(89, 176);
        radioactive.setCardCount(90, 139);
        radioactive.setTypeCount(CardType.TOTW_GOLD, 0);

        // radioactive2
        CardCollection radioactive2 = collectionsByType.get("radioactive_2");
        // The _5 shape ending with 81 at 87, below both wildcard_2 and dynasties_2 at that step.
        radioactive2.setCardCount(75, 1000);
        radioactive2.setCardCount(80, 520);
        radioactive2.setCardCount(82, 239);
        radioactive2.setCardCount(84, 157);
        radioactive2.setCardCount(87, 81);
        radioactive2.setTypeCount(CardType.TOTW_GOLD, 0);

        // radioactive3
        CardCollection radioactive3 = collectionsByType.get("pick_radioactive_3");
        // Runs across 85 to 89 from 1000 down to 226.
        radioactive3.setCardCount(85, 1000);
        radioactive3.setCardCount(86, 961);
        radioactive3.setCardCount(87, 703);
        radioactive3.setCardCount(88, 478);
        radioactive3.setCardCount(89, 226);
        radioactive3.setTypeCount(CardType.TOTW_GOLD, 0);

        // heroes
        CardCollection heroes = collectionsByType.get("heroes");
        // The 84 to 88 range: 1000 at 84 and 85, then 806, 512 and 350.
        heroes.setCardCount(84, 1000);
        heroes.setCardCount(85, 1000);
        heroes.setCardCount(86, 806);
        heroes.setCardCount(87, 512);
        heroes.setCardCount(88, 350);
        heroes.setTypeCount(CardType.TOTW_GOLD, 0);

        // heroes2
        CardCollection heroes2 = collectionsByType.get("heroes_2");
        // The _5 shape: 520, 236, 155 and 85 after 1000.
        heroes2.setCardCount(75, 1000);
        heroes2.setCardCount(80, 520);
        heroes2.setCardCount(82, 236);
        heroes2.setCardCount(84, 155);
        heroes2.setCardCount(87, 85);
        heroes2.setTypeCount(CardType.TOTW_GOLD, 0);

        // heroes3
        CardCollection heroes3 = collectionsByType.get("pick_heroes");
        // A pick block over 84 to 88: 1000, 1000, 991, 832 and 606. Each step from 86 on is above
        // the heroes block, which has 806, 512 and 350 there.
        heroes3.setCardCount(84, 1000);
        heroes3.setCardCount(85, 1000);
        heroes3.setCardCount(86, 991);
        heroes3.setCardCount(87, 832);
        heroes3.setCardCount(88, 606);
        heroes3.setTypeCount(CardType.TOTW_GOLD, 0);

        // Even first arguments from 70 to 78: 1000 for 70, 72 and 74, then 796 and 475.
        CardCollection oldcard = collectionsByType.get("oldcard");
        oldcard.setCardCount(70, 1000);
        oldcard.setCardCount(72, 1000);
        oldcard.setCardCount(74, 1000);
        oldcard.setCardCount(76, 796);
        oldcard.setCardCount(78, 475);
        oldcard.setTypeCount(CardType.TOTW_GOLD, 0);

        // The next nine blocks form three trios, each with a base key, a _2 key and a pick_..._3
        // key, laid out with no blank lines between them. This base block has 1000 at 86, then
        // 787, 525, 402 and 321.
        CardCollection thunderstruck = collectionsByType.get("thunderstruck");
        thunderstruck.setCardCount(86, 1000);
        thunderstruck.setCardCount(87, 787);
        thunderstruck.setCardCount(88, 525);
        thunderstruck.setCardCount(89, 402);
        thunderstruck.setCardCount(90, 321);
        thunderstruck.setTypeCount(CardType.TOTW_GOLD, 0);
        // The _5 shape: 524, 241, 159 and 103.
        CardCollection thunderstruck2 = collectionsByType.get("thunderstruck_2");
        thunderstruck2.setCardCount(75, 1000);
        thunderstruck2.setCardCount(80, 524);
        thunderstruck2.setCardCount(82, 241);
        thunderstruck2.setCardCount(84, 159);
        thunderstruck2.setCardCount(87, 103);
        thunderstruck2.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 85 to 89: 1000, 1000, 990, 860 and 719.
        CardCollection thunderstruck3 = collectionsByType.get("pick_thunderstruck_3");
        thunderstruck3.setCardCount(85, 1000);
        thunderstruck3.setCardCount(86, 1000);
        thunderstruck3.setCardCount(87, 990);
        thunderstruck3.setCardCount(88, 860);
        thunderstruck3.setCardCount(89, 719);
        thunderstruck3.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 86 to 90 from 1000 down to 107, with a large fall between 88 (590) and 89
        // (273).
        CardCollection pro_live = collectionsByType.get("pro_live");
        pro_live.setCardCount(86, 1000);
        pro_live.setCardCount(87, 677);
        pro_live.setCardCount(88, 590);
        pro_live.setCardCount(89, 273);
        pro_live.setCardCount(90, 107);
        pro_live.setTypeCount(CardType.TOTW_GOLD, 0);
        // The _5 shape, ending with 95 at 87.
        CardCollection pro_live2 = collectionsByType.get("pro_live_2");
        pro_live2.setCardCount(75, 1000);
        pro_live2.setCardCount(80, 522);
        pro_live2.setCardCount(82, 238);
        pro_live2.setCardCount(84, 157);
        pro_live2.setCardCount(87, 95);
        pro_live2.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 85 to 89 with a drop of 430 between 88 (935) and 89 (505).
        CardCollection pro_live3 = collectionsByType.get("pick_pro_live_3");
        pro_live3.setCardCount(85, 1000);
        pro_live3.setCardCount(86, 1000);
        pro_live3.setCardCount(87, 973);
        pro_live3.setCardCount(88, 935);
        pro_live3.setCardCount(89, 505);
        pro_live3.setTypeCount(CardType.TOTW_GOLD, 0);
        // Starts below 1000, at 660. The last two steps are close together, 136 and 122.
        CardCollection triple_threat = collectionsByType.get("triple_threat");
        triple_threat.setCardCount(86, 660);
        triple_threat.setCardCount(87, 464);
        triple_threat.setCardCount(88, 267);
        triple_threat.setCardCount(89, 136);
        triple_threat.setCardCount(90, 122);
        triple_threat.setTypeCount(CardType.TOTW_GOLD, 0);
        // The _5 shape. Its 525 at 80 and 242 at 82 are the highest at those steps among the _5
        // and _2 blocks so far, while its 84 at 87 is among the lowest.
        CardCollection triple_threat2 = collectionsByType.get("triple_threat_2");
        triple_threat2.setCardCount(75, 1000);
        triple_threat2.setCardCount(80, 525);
        triple_threat2.setCardCount(82, 242);
        triple_threat2.setCardCount(84, 160);
        triple_threat2.setCardCount(87, 84);
        triple_threat2.setTypeCount(CardType.TOTW_GOLD, 0);
        // Falls to 104 at 89, the lowest top value among the pick_..._3 blocks so far.
        CardCollection triple_threat3 = collectionsByType.get("pick_triple_threat_3");
        triple_threat3.setCardCount(85, 1000);
        triple_threat3.setCardCount(86, 965);
        triple_threat3.setCardCount(87, 804);
        triple_threat3.setCardCount(88, 452);
        triple_threat3.setCardCount(89, 104);
        triple_threat3.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 86 to 90: 1000, 796, 637, 492 and 337.
        CardCollection black_friday = collectionsByType.get("black_friday");
        black_friday.setCardCount(86, 1000);
        black_friday.setCardCount(87, 796);
        black_friday.setCardCount(88, 637);
        black_friday.setCardCount(89, 492);
        black_friday.setCardCount(90, 337);
        black_friday.setTypeCount(CardType.TOTW_GOLD, 0);
        // Differs from the previous block only at 87 and 88, where each value is one lower (795
        // and 636).
        CardCollection cyber_monday = collectionsByType.get("cyber_monday");
        cyber_monday.setCardCount(86, 1000);
        cyber_monday.setCardCount(87, 795);
        cyber_monday.setCardCount(88, 636);
        cyber_monday.setCardCount(89, 492);
        cyber_monday.setCardCount(90, 337);
        cyber_monday.setTypeCount(CardType.TOTW_GOLD, 0);
        // Starts at 473 at 86 and falls to 170 at 90.
        CardCollection centurion = collectionsByType.get("centurion");
        centurion.setCardCount(86, 473);
        centurion.setCardCount(87, 379);
        centurion.setCardCount(88, 326);
        centurion.setCardCount(89, 263);
        centurion.setCardCount(90, 170);
        centurion.setTypeCount(CardType.TOTW_GOLD, 0);
        // The _5 shape with 153 at 84 and 80 at 87. Both are the lowest values at those steps
        // among the _5 and _2 blocks so far.
        CardCollection centurion2 = collectionsByType.get("centurion_2");
        centurion2.setCardCount(75, 1000);
        centurion2.setCardCount(80, 524);
        centurion2.setCardCount(82, 240);
        centurion2.setCardCount(84, 153);
        centurion2.setCardCount(87, 80);
        centurion2.setTypeCount(CardType.TOTW_GOLD, 0);
        // A pick_ block that starts below 1000, at 979 for 85, and ends at 457.
        CardCollection centurion3 = collectionsByType.get("pick_centurion_3");
        centurion3.setCardCount(85, 979);
        centurion3.setCardCount(86, 779);
        centurion3.setCardCount(87, 651);
        centurion3.setCardCount(88, 573);
        centurion3.setCardCount(89, 457);
        centurion3.setTypeCount(CardType.TOTW_GOLD, 0);
        // Consecutive 91 to 95, falling from 1000 to 124.
        CardCollection f91plus = collectionsByType.get("91+");
        f91plus.setCardCount(91, 1000);
        f91plus.setCardCount(92, 708);
        f91plus.setCardCount(93, 433);
        f91plus.setCardCount(94, 273);
        f91plus.setCardCount(95, 124);
        f91plus.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 85 to 89 from 758 to 280, with no step at 1000.
        CardCollection event = collectionsByType.get("event");
        event.setCardCount(85, 758);
        event.setCardCount(86, 624);
        event.setCardCount(87, 515);
        event.setCardCount(88, 377);
        event.setCardCount(89, 280);
        event.setTypeCount(CardType.TOTW_GOLD, 0);
        // The three-apart first arguments of toty1: 1000, 958, 495, 212 and 127.
        CardCollection event2 = collectionsByType.get("event1");
        event2.setCardCount(75, 1000);
        event2.setCardCount(78, 958);
        event2.setCardCount(81, 495);
        event2.setCardCount(84, 212);
        event2.setCardCount(87, 127);
        event2.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 83 to 87 starting just below 1000, at 993, 991 and 980, then 932 and 855.
        CardCollection event3 = collectionsByType.get("pick_event");
        event3.setCardCount(83, 993);
        event3.setCardCount(84, 991);
        event3.setCardCount(85, 980);
        event3.setCardCount(86, 932);
        event3.setCardCount(87, 855);
        event3.setTypeCount(CardType.TOTW_GOLD, 0);
        // The _5 shape ending with 75 at 87, lower at that step than every earlier _5 or _2 block.
        CardCollection trailblazers2 = collectionsByType.get("trailblazers_2");
        trailblazers2.setCardCount(75, 1000);
        trailblazers2.setCardCount(80, 525);
        trailblazers2.setCardCount(82, 240);
        trailblazers2.setCardCount(84, 155);
        trailblazers2.setCardCount(87, 75);
        trailblazers2.setTypeCount(CardType.TOTW_GOLD, 0);
        // Runs across 84 to 88 from 932 down to 253.
        CardCollection trailblazers = collectionsByType.get("trailblazers");
        trailblazers.setCardCount(84, 932);
        trailblazers.setCardCount(85, 640);
        trailblazers.setCardCount(86, 441);
        trailblazers.setCardCount(87, 306);
        trailblazers.setCardCount(88, 253);
        trailblazers.setTypeCount(CardType.TOTW_GOLD, 0);
        // A pick block over 84 to 88. Every value from 85 up is above the trailblazers block, for
        // example 929 against 640 at 85 and 401 against 253 at 88.
        CardCollection trailblazers3 = collectionsByType.get("pick_trailblazers");
        trailblazers3.setCardCount(84, 1000);
        trailblazers3.setCardCount(85, 929);
        trailblazers3.setCardCount(86, 730);
        trailblazers3.setCardCount(87, 499);
        trailblazers3.setCardCount(88, 401);
        trailblazers3.setTypeCount(CardType.TOTW_GOLD, 0);
        // 90+
        CardCollection f90plus = collectionsByType.get("90+");
        // In every block whose key is a number followed by +, the first argument starts at that
        // number and rises through five values. Here it runs from 90 to 94, falling from 1000 to
        // 145.
        f90plus.setCardCount(90, 1000);
        f90plus.setCardCount(91, 506);
        f90plus.setCardCount(92, 365);
        f90plus.setCardCount(93, 227);
        f90plus.setCardCount(94, 145);
        f90plus.setTypeCount(CardType.TOTW_GOLD, 0);
        // 89+
        CardCollection f89plus = collectionsByType.get("89+");
        // Runs from 89 to 93, falling from 1000 to 159.
        f89plus.setCardCount(89, 1000);
        f89plus.setCardCount(90, 638);
        f89plus.setCardCount(91, 338);
        f89plus.setCardCount(92, 249);
        f89plus.setCardCount(93, 159);
        f89plus.setTypeCount(CardType.TOTW_GOLD, 0);
        // 88+
        CardCollection f88plus = collectionsByType.get("88+");
        // Runs from 88 to 92, down to 207. At each position after the first it is higher than 89+
        // at the same position: 756 against 638, 492 against 338, 274 against 249, and 207 against
        // 159.
        f88plus.setCardCount(88, 1000);
        f88plus.setCardCount(89, 756);
        f88plus.setCardCount(90, 492);
        f88plus.setCardCount(91, 274);
        f88plus.setCardCount(92, 207);
        f88plus.setTypeCount(CardType.TOTW_GOLD, 0);
        // pick 5
        CardCollection pick5 = collectionsByType.get("pick5");
        // The same 88 to 92 range as 88+, but with 1000 at both 88 and 89, then a sharp fall from
        // 974 at 90 to 32 at 92.
        pick5.setCardCount(88, 1000);
        pick5.setCardCount(89, 1000);
        pick5.setCardCount(90, 974);
        pick5.setCardCount(91, 456);
        pick5.setCardCount(92, 32);
        pick5.setTypeCount(CardType.TOTW_GOLD, 0);

        // One of the two blocks that pass 1000 rather than 0 to setTypeCount. Its first two steps,
        // 75 and 80, both get 1000, followed by 597, 392 and 110.
        CardCollection old_totw10 = collectionsByType.get("old_totw10");
        old_totw10.setCardCount(75, 1000);
        old_totw10.setCardCount(80, 1000);
        old_totw10.setCardCount(82, 597);
        old_totw10.setCardCount(84, 392);
        old_totw10.setCardCount(87, 110);
        old_totw10.setTypeCount(CardType.TOTW_GOLD, 1000);

        // Uses the _5 shape's first arguments with lower values than the _5 blocks at each later
        // step: 390, 151, 86 and 50.
        CardCollection club_ads = collectionsByType.get("club_ads");
        club_ads.setCardCount(75, 1000);
        club_ads.setCardCount(80, 390);
        club_ads.setCardCount(82, 151);
        club_ads.setCardCount(84, 86);
        club_ads.setCardCount(87, 50);
        club_ads.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape: 521, 239, 155 and 95.
        CardCollection rttk2 = collectionsByType.get("rttk_2");
        rttk2.setCardCount(75, 1000);
        rttk2.setCardCount(80, 521);
        rttk2.setCardCount(82, 239);
        rttk2.setCardCount(84, 155);
        rttk2.setCardCount(87, 95);
        rttk2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 84 to 88, starting at 957 and falling to 364.
        CardCollection rttk = collectionsByType.get("rttk");
        rttk.setCardCount(84, 957);
        rttk.setCardCount(85, 912);
        rttk.setCardCount(86, 819);
        rttk.setCardCount(87, 643);
        rttk.setCardCount(88, 364);
        rttk.setTypeCount(CardType.TOTW_GOLD, 0);

        // A pick block over 84 to 88, above rttk at every step, from 1000 against 957 at 84 to 638
        // against 364 at 88.
        CardCollection pick_rttk = collectionsByType.get("pick_rttk");
        pick_rttk.setCardCount(84, 1000);
        pick_rttk.setCardCount(85, 1000);
        pick_rttk.setCardCount(86, 995);
        pick_rttk.setCardCount(87, 944);
        pick_rttk.setCardCount(88, 638);
        pick_rttk.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 78, 80, 82 and 84, as in sbc_pack, here falling from 1000 to 124.
        CardCollection gold = collectionsByType.get("gold");
        gold.setCardCount(75, 1000);
        gold.setCardCount(78, 809);
        gold.setCardCount(80, 476);
        gold.setCardCount(82, 187);
        gold.setCardCount(84, 124);
        gold.setTypeCount(CardType.TOTW_GOLD, 0);

        // Same first arguments as gold. It is higher from 78 to 82 (917, 566 and 232) but lower at
        // 84, with 80 against 124.
        CardCollection gold_women = collectionsByType.get("gold_women");
        gold_women.setCardCount(75, 1000);
        gold_women.setCardCount(78, 917);
        gold_women.setCardCount(80, 566);
        gold_women.setCardCount(82, 232);
        gold_women.setCardCount(84, 80);
        gold_women.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 83 to 87 with 1000, 987, 922, 816 and 709. These equal pick_83 further down
        // except at 85, where pick_83 has 921.
        CardCollection pick_83_ad = collectionsByType.get("pick_83_ad");
        pick_83_ad.setCardCount(83, 1000);
        pick_83_ad.setCardCount(84, 987);
        pick_83_ad.setCardCount(85, 922);
        pick_83_ad.setCardCount(86, 816);
        pick_83_ad.setCardCount(87, 709);
        pick_83_ad.setTypeCount(CardType.TOTW_GOLD, 0);

        // Odd first arguments from 81 to 89, two apart, falling from 1000 to 90.
        CardCollection pick_82_women = collectionsByType.get("pick_82_women");
        pick_82_women.setCardCount(81, 1000);
        pick_82_women.setCardCount(83, 936);
        pick_82_women.setCardCount(85, 497);
        pick_82_women.setCardCount(87, 202);
        pick_82_women.setCardCount(89, 90);
        pick_82_women.setTypeCount(CardType.TOTW_GOLD, 0);

        // Starts at 65, jumps to 71 and then goes up one at a time to 74. The values fall from
        // 1000 to 355.
        CardCollection silver = collectionsByType.get("silver");
        silver.setCardCount(65, 1000);
        silver.setCardCount(71, 942);
        silver.setCardCount(72, 839);
        silver.setCardCount(73, 644);
        silver.setCardCount(74, 355);
        silver.setTypeCount(CardType.TOTW_GOLD, 0);

        // Same first arguments as silver. It stays near 1000 until 73 (968) and ends at 685.
        CardCollection silver_women = collectionsByType.get("silver_women");
        silver_women.setCardCount(65, 1000);
        silver_women.setCardCount(71, 999);
        silver_women.setCardCount(72, 998);
        silver_women.setCardCount(73, 968);
        silver_women.setCardCount(74, 685);
        silver_women.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 65, 68, 70, 72 and 74 with values 1000, 593, 354, 170 and 46. Many
        // country blocks below reuse these first arguments.
        CardCollection bronze = collectionsByType.get("bronze");
        bronze.setCardCount(65, 1000);
        bronze.setCardCount(68, 593);
        bronze.setCardCount(70, 354);
        bronze.setCardCount(72, 170);
        bronze.setCardCount(74, 46);
        bronze.setTypeCount(CardType.TOTW_GOLD, 0);

        // Same first arguments as bronze, with a higher value at each later step; it ends at 107
        // against 46.
        CardCollection bronze_women = collectionsByType.get("bronze_women");
        bronze_women.setCardCount(65, 1000);
        bronze_women.setCardCount(68, 868);
        bronze_women.setCardCount(70, 637);
        bronze_women.setCardCount(72, 388);
        bronze_women.setCardCount(74, 107);
        bronze_women.setTypeCount(CardType.TOTW_GOLD, 0);

        // Even first arguments from 82 to 90, falling from 1000 to 289.
        CardCollection pick_82 = collectionsByType.get("pick_82");
        pick_82.setCardCount(82, 1000);
        pick_82.setCardCount(84, 892);
        pick_82.setCardCount(86, 658);
        pick_82.setCardCount(88, 473);
        pick_82.setCardCount(90, 289);
        pick_82.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 83 to 87 from 1000 to 709. It matches pick_83_ad above everywhere except 85,
        // where this block has 921 and that one has 922.
        CardCollection pick_83 = collectionsByType.get("pick_83");
        pick_83.setCardCount(83, 1000);
        pick_83.setCardCount(84, 987);
        pick_83.setCardCount(85, 921);
        pick_83.setCardCount(86, 816);
        pick_83.setCardCount(87, 709);
        pick_83.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 84 to 88 from 1000 down to 706.
        CardCollection pick_84 = collectionsByType.get("pick_84");
        pick_84.setCardCount(84, 1000);
        pick_84.setCardCount(85, 983);
        pick_84.setCardCount(86, 913);
        pick_84.setCardCount(87, 815);
        pick_84.setCardCount(88, 706);
        pick_84.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 85 to 89 from 1000 down to 687.
        CardCollection pick_85 = collectionsByType.get("pick_85");
        pick_85.setCardCount(85, 1000);
        pick_85.setCardCount(86, 982);
        pick_85.setCardCount(87, 920);
        pick_85.setCardCount(88, 820);
        pick_85.setCardCount(89, 687);
        pick_85.setTypeCount(CardType.TOTW_GOLD, 0);

        // Odd first arguments from 87 to 95, two apart, starting at 943 and ending at 39.
        CardCollection icon_attak = collectionsByType.get("icon_attak");
        icon_attak.setCardCount(87, 943);
        icon_attak.setCardCount(89, 663);
        icon_attak.setCardCount(91, 240);
        icon_attak.setCardCount(93, 118);
        icon_attak.setCardCount(95, 39);
        icon_attak.setTypeCount(CardType.TOTW_GOLD, 0);

        // The second block that passes 1000 to setTypeCount. Its values match old_totw10 except at
        // 84 (391 against 392) and 87 (111 against 110).
        CardCollection old_totw = collectionsByType.get("old_totw");
        old_totw.setCardCount(75, 1000);
        old_totw.setCardCount(80, 1000);
        old_totw.setCardCount(82, 597);
        old_totw.setCardCount(84, 391);
        old_totw.setCardCount(87, 111);
        old_totw.setTypeCount(CardType.TOTW_GOLD, 1000);

        // Uses the same odd steps as pick_82_women, but the two blocks cross: 827 at 83 against
        // 936, yet 599 at 85 against 497 and 296 at 89 against 90.
        CardCollection pick_81 = collectionsByType.get("pick_81");
        pick_81.setCardCount(81, 1000);
        pick_81.setCardCount(83, 827);
        pick_81.setCardCount(85, 599);
        pick_81.setCardCount(87, 419);
        pick_81.setCardCount(89, 296);
        pick_81.setTypeCount(CardType.TOTW_GOLD, 0);

        // Takes 85, then jumps to the consecutive 88 to 91, with values 1000, 780, 626, 431 and
        // 257.
        CardCollection icon_pack = collectionsByType.get("icon_pack");
        icon_pack.setCardCount(85, 1000);
        icon_pack.setCardCount(88, 780);
        icon_pack.setCardCount(89, 626);
        icon_pack.setCardCount(90, 431);
        icon_pack.setCardCount(91, 257);
        icon_pack.setTypeCount(CardType.TOTW_GOLD, 0);

        // Consecutive 75 to 79, falling from 1000 to 292.
        CardCollection gold_club = collectionsByType.get("gold_club");
        gold_club.setCardCount(75, 1000);
        gold_club.setCardCount(76, 764);
        gold_club.setCardCount(77, 569);
        gold_club.setCardCount(78, 420);
        gold_club.setCardCount(79, 292);
        gold_club.setTypeCount(CardType.TOTW_GOLD, 0);

        // Same range as gold_club and higher at each later step: 944 against 764 at 76, and 506
        // against 292 at 79.
        CardCollection silver_club = collectionsByType.get("silver_club");
        silver_club.setCardCount(75, 1000);
        silver_club.setCardCount(76, 944);
        silver_club.setCardCount(77, 819);
        silver_club.setCardCount(78, 668);
        silver_club.setCardCount(79, 506);
        silver_club.setTypeCount(CardType.TOTW_GOLD, 0);

        // Nearly equal to gold_club: 764 at 76 in both, then 573, 421 and 294 against 569, 420 and
        // 292.
        CardCollection bronze_club = collectionsByType.get("bronze_club");
        bronze_club.setCardCount(75, 1000);
        bronze_club.setCardCount(76, 764);
        bronze_club.setCardCount(77, 573);
        bronze_club.setCardCount(78, 421);
        bronze_club.setCardCount(79, 294);
        bronze_club.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 75 to 79 and stays above 700 throughout: 990, 941, 854 and 725 after 1000.
        CardCollection club = collectionsByType.get("club");
        club.setCardCount(75, 1000);
        club.setCardCount(76, 990);
        club.setCardCount(77, 941);
        club.setCardCount(78, 854);
        club.setCardCount(79, 725);
        club.setTypeCount(CardType.TOTW_GOLD, 0);


        // Runs from 87 to 91, falling from 1000 to 231.
        CardCollection f87plus = collectionsByType.get("87+");
        f87plus.setCardCount(87, 1000);
        f87plus.setCardCount(88, 791);
        f87plus.setCardCount(89, 602);
        f87plus.setCardCount(90, 401);
        f87plus.setCardCount(91, 231);
        f87plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 86 to 90 with 797, 636, 490 and 334 after 1000. This is within three of
        // black_friday at every step, which has 796, 637, 492 and 337.
        CardCollection f86plus = collectionsByType.get("86+");
        f86plus.setCardCount(86, 1000);
        f86plus.setCardCount(87, 797);
        f86plus.setCardCount(88, 636);
        f86plus.setCardCount(89, 490);
        f86plus.setCardCount(90, 334);
        f86plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 85 to 89, falling from 1000 to 347.
        CardCollection f85plus = collectionsByType.get("85+");
        f85plus.setCardCount(85, 1000);
        f85plus.setCardCount(86, 755);
        f85plus.setCardCount(87, 589);
        f85plus.setCardCount(88, 462);
        f85plus.setCardCount(89, 347);
        f85plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Shares the first arguments of 85+, and each later value is a little lower: 750 against
        // 755 at 86, and 338 against 347 at 89.
        CardCollection f85plusads = collectionsByType.get("85+ads");
        f85plusads.setCardCount(85, 1000);
        f85plusads.setCardCount(86, 750);
        f85plusads.setCardCount(87, 581);
        f85plusads.setCardCount(88, 451);
        f85plusads.setCardCount(89, 338);
        f85plusads.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 84 to 88 with 754, 574, 451 and 356 after 1000.
        CardCollection f84plus = collectionsByType.get("84+");
        f84plus.setCardCount(84, 1000);
        f84plus.setCardCount(85, 754);
        f84plus.setCardCount(86, 574);
        f84plus.setCardCount(87, 451);
        f84plus.setCardCount(88, 356);
        f84plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 83 to 87 with 773, 583, 445 and 351 after 1000.
        CardCollection f83plus = collectionsByType.get("83+");
        f83plus.setCardCount(83, 1000);
        f83plus.setCardCount(84, 773);
        f83plus.setCardCount(85, 583);
        f83plus.setCardCount(86, 445);
        f83plus.setCardCount(87, 351);
        f83plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 82 to 86. Its first drop, to 637 at 83, is deeper than the first drop of 83+,
        // which is to 773.
        CardCollection f82plus = collectionsByType.get("82+");
        f82plus.setCardCount(82, 1000);
        f82plus.setCardCount(83, 637);
        f82plus.setCardCount(84, 494);
        f82plus.setCardCount(85, 379);
        f82plus.setCardCount(86, 294);
        f82plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 81 to 85, falling from 1000 to 239.
        CardCollection f81plus = collectionsByType.get("81+");
        f81plus.setCardCount(81, 1000);
        f81plus.setCardCount(82, 599);
        f81plus.setCardCount(83, 389);
        f81plus.setCardCount(84, 307);
        f81plus.setCardCount(85, 239);
        f81plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 80 to 84 with 569, 341, 223 and 178 after 1000. The number in its key, 80, is
        // the lowest among the + keys.
        CardCollection f80plus = collectionsByType.get("80+");
        f80plus.setCardCount(80, 1000);
        f80plus.setCardCount(81, 569);
        f80plus.setCardCount(82, 341);
        f80plus.setCardCount(83, 223);
        f80plus.setCardCount(84, 178);
        f80plus.setTypeCount(CardType.TOTW_GOLD, 0);

        // Odd first arguments from 75 to 83. The values stay near 1000 until 81 (693), then fall
        // to 368.
        CardCollection allgold = collectionsByType.get("allgold");
        allgold.setCardCount(75, 1000);
        allgold.setCardCount(77, 999);
        allgold.setCardCount(79, 981);
        allgold.setCardCount(81, 693);
        allgold.setCardCount(83, 368);
        allgold.setTypeCount(CardType.TOTW_GOLD, 0);

        // The next four blocks share the consecutive first arguments 75 to 79 and differ only in
        // their values. This one falls from 1000 to 571.
        CardCollection attacker = collectionsByType.get("attacker");
        attacker.setCardCount(75, 1000);
        attacker.setCardCount(76, 952);
        attacker.setCardCount(77, 875);
        attacker.setCardCount(78, 707);
        attacker.setCardCount(79, 571);
        attacker.setTypeCount(CardType.TOTW_GOLD, 0);

        // Close to the block above at 76 (951 against 952). It is lower at 77 and 79 but higher at
        // 78, with 711 against 707.
        CardCollection midfielder = collectionsByType.get("midfielder");
        midfielder.setCardCount(75, 1000);
        midfielder.setCardCount(76, 951);
        midfielder.setCardCount(77, 838);
        midfielder.setCardCount(78, 711);
        midfielder.setCardCount(79, 543);
        midfielder.setTypeCount(CardType.TOTW_GOLD, 0);

        // Falls faster than the two blocks above: 790 at 76 and 354 at 79.
        CardCollection goalkeeper = collectionsByType.get("goalkeeper");
        goalkeeper.setCardCount(75, 1000);
        goalkeeper.setCardCount(76, 790);
        goalkeeper.setCardCount(77, 610);
        goalkeeper.setCardCount(78, 507);
        goalkeeper.setCardCount(79, 354);
        goalkeeper.setTypeCount(CardType.TOTW_GOLD, 0);

        // The lowest of these four blocks at each of 76 to 79: 778, 573, 428 and 324.
        CardCollection defender = collectionsByType.get("defender");
        defender.setCardCount(75, 1000);
        defender.setCardCount(76, 778);
        defender.setCardCount(77, 573);
        defender.setCardCount(78, 428);
        defender.setCardCount(79, 324);
        defender.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs across 86 to 90 with 1000, 1000, 994 and 878, then a drop to 93 at 90.
        CardCollection pick4 = collectionsByType.get("pick4");
        pick4.setCardCount(86, 1000);
        pick4.setCardCount(87, 1000);
        pick4.setCardCount(88, 994);
        pick4.setCardCount(89, 878);
        pick4.setCardCount(90, 93);
        pick4.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 70 to 74 with no step at 1000, from 867 down to 249.
        CardCollection pick_free = collectionsByType.get("pick_free");
        pick_free.setCardCount(70, 867);
        pick_free.setCardCount(71, 767);
        pick_free.setCardCount(72, 641);
        pick_free.setCardCount(73, 470);
        pick_free.setCardCount(74, 249);
        pick_free.setTypeCount(CardType.TOTW_GOLD, 0);

        // The blocks from here through pick3 each pass 1000 for their first two steps and fall
        // sharply on the last one. Here the range is 80 to 84, ending 656 then 213.
        CardCollection pick = collectionsByType.get("pick");
        pick.setCardCount(80, 1000);
        pick.setCardCount(81, 1000);
        pick.setCardCount(82, 964);
        pick.setCardCount(83, 656);
        pick.setCardCount(84, 213);
        pick.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 82 to 86: 1000 twice, then 991, 819 and 249.
        CardCollection pick2 = collectionsByType.get("pick2");
        pick2.setCardCount(82, 1000);
        pick2.setCardCount(83, 1000);
        pick2.setCardCount(84, 991);
        pick2.setCardCount(85, 819);
        pick2.setCardCount(86, 249);
        pick2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 84 to 88: 1000 twice, then 982, 763 and 106 at 88.
        CardCollection pick3 = collectionsByType.get("pick3");
        pick3.setCardCount(84, 1000);
        pick3.setCardCount(85, 1000);
        pick3.setCardCount(86, 982);
        pick3.setCardCount(87, 763);
        pick3.setCardCount(88, 106);
        pick3.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 65, 70, 75, 76 and 77, with 1000 for the first three, then 947 and 822.
        CardCollection pick6080 = collectionsByType.get("pick6080");
        pick6080.setCardCount(65, 1000);
        pick6080.setCardCount(70, 1000);
        pick6080.setCardCount(75, 1000);
        pick6080.setCardCount(76, 947);
        pick6080.setCardCount(77, 822);
        pick6080.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 72 to 76 with no step at 1000, from 590 down to 69.
        CardCollection sudamericana = collectionsByType.get("sudamericana");
        sudamericana.setCardCount(72, 590);
        sudamericana.setCardCount(73, 447);
        sudamericana.setCardCount(74, 296);
        sudamericana.setCardCount(75, 135);
        sudamericana.setCardCount(76, 69);
        sudamericana.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 76, 78, 79 and 80, with 77 skipped. The values fall from 491 to 0 at
        // 80.
        CardCollection libertadores = collectionsByType.get("libertadores");
        libertadores.setCardCount(75, 491);
        libertadores.setCardCount(76, 276);
        libertadores.setCardCount(78, 73);
        libertadores.setCardCount(79, 30);
        libertadores.setCardCount(80, 0);
        libertadores.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 86 to 90, falling from 1000 to 629.
        CardCollection icon2 = collectionsByType.get("pick_icon2");
        icon2.setCardCount(86, 1000);
        icon2.setCardCount(87, 994);
        icon2.setCardCount(88, 943);
        icon2.setCardCount(89, 837);
        icon2.setCardCount(90, 629);
        icon2.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 82 to 86, falling from 1000 to 496.
        CardCollection code = collectionsByType.get("pick_code");
        code.setCardCount(82, 1000);
        code.setCardCount(83, 990);
        code.setCardCount(84, 927);
        code.setCardCount(85, 755);
        code.setCardCount(86, 496);
        code.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 80, 82, 83 and 84: the _5 shape with 83 in the fourth position and
        // 84 in the fifth, where the _5 shape has 84 and 87. The values fall from 1000 to 106.
        CardCollection league_italy = collectionsByType.get("italy_league");
        league_italy.setCardCount(75, 1000);
        league_italy.setCardCount(80, 438);
        league_italy.setCardCount(82, 157);
        league_italy.setCardCount(83, 125);
        league_italy.setCardCount(84, 106);
        league_italy.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments with 430, 189, 135 and 86 after 1000.
        CardCollection league_england = collectionsByType.get("england_league");
        league_england.setCardCount(75, 1000);
        league_england.setCardCount(80, 430);
        league_england.setCardCount(82, 189);
        league_england.setCardCount(84, 135);
        league_england.setCardCount(87, 86);
        league_england.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 80, 82, 84 and 85, with 85 where the _5 shape has 87. The values are
        // 360, 212, 142 and 114 after 1000.
        CardCollection league_germany = collectionsByType.get("germany_league");
        league_germany.setCardCount(75, 1000);
        league_germany.setCardCount(80, 360);
        league_germany.setCardCount(82, 212);
        league_germany.setCardCount(84, 142);
        league_germany.setCardCount(85, 114);
        league_germany.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments with a deep drop at 82: 380 at 80, then 74.
        CardCollection league_france = collectionsByType.get("france_league");
        league_france.setCardCount(75, 1000);
        league_france.setCardCount(80, 380);
        league_france.setCardCount(82, 74);
        league_france.setCardCount(84, 47);
        league_france.setCardCount(87, 27);
        league_france.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments with 544, 191, 101 and 65 after 1000.
        CardCollection league_spain = collectionsByType.get("spain_league");
        league_spain.setCardCount(75, 1000);
        league_spain.setCardCount(80, 544);
        league_spain.setCardCount(82, 191);
        league_spain.setCardCount(84, 101);
        league_spain.setCardCount(87, 65);
        league_spain.setTypeCount(CardType.TOTW_GOLD, 0);

        // Uses the bronze first arguments, 65 to 74, unlike the other league blocks, which start
        // at 75. It ends at 42.
        CardCollection league_poland = collectionsByType.get("poland_league");
        league_poland.setCardCount(65, 1000);
        league_poland.setCardCount(68, 929);
        league_poland.setCardCount(70, 718);
        league_poland.setCardCount(72, 431);
        league_poland.setCardCount(74, 42);
        league_poland.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments, with the smallest values in the league group at every
        // step it shares with those blocks: 178, 60, 33 and 5.
        CardCollection league_saudi = collectionsByType.get("saudi_league");
        league_saudi.setCardCount(75, 1000);
        league_saudi.setCardCount(80, 178);
        league_saudi.setCardCount(82, 60);
        league_saudi.setCardCount(84, 33);
        league_saudi.setCardCount(87, 5);
        league_saudi.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 78, 80, 83 and 85, with values 781, 424, 184 and 118 after 1000.
        CardCollection england = collectionsByType.get("england");
        england.setCardCount(75, 1000);
        england.setCardCount(78, 781);
        england.setCardCount(80, 424);
        england.setCardCount(83, 184);
        england.setCardCount(85, 118);
        england.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments: 425, 199, 118 and 53 after 1000.
        CardCollection germany = collectionsByType.get("germany");
        germany.setCardCount(75, 1000);
        germany.setCardCount(80, 425);
        germany.setCardCount(82, 199);
        germany.setCardCount(84, 118);
        germany.setCardCount(87, 53);
        germany.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments: 462, 165, 84 and 43 after 1000.
        CardCollection italy = collectionsByType.get("italy");
        italy.setCardCount(75, 1000);
        italy.setCardCount(80, 462);
        italy.setCardCount(82, 165);
        italy.setCardCount(84, 84);
        italy.setCardCount(87, 43);
        italy.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments: 463, 178, 92 and 45. These are within 13 of italy at
        // every step from 80 to 87.
        CardCollection france = collectionsByType.get("france");
        france.setCardCount(75, 1000);
        france.setCardCount(80, 463);
        france.setCardCount(82, 178);
        france.setCardCount(84, 92);
        france.setCardCount(87, 45);
        france.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments, falling from 1000 to 20 at 87.
        CardCollection spain = collectionsByType.get("spain");
        spain.setCardCount(75, 1000);
        spain.setCardCount(80, 414);
        spain.setCardCount(82, 126);
        spain.setCardCount(84, 44);
        spain.setCardCount(87, 20);
        spain.setTypeCount(CardType.TOTW_GOLD, 0);

        // Same first arguments as england (75, 78, 80, 83 and 85), with a sharp drop from 416 at
        // 80 to 45 at 83.
        CardCollection portugal = collectionsByType.get("portugal");
        portugal.setCardCount(75, 1000);
        portugal.setCardCount(78, 713);
        portugal.setCardCount(80, 416);
        portugal.setCardCount(83, 45);
        portugal.setCardCount(85, 31);
        portugal.setTypeCount(CardType.TOTW_GOLD, 0);

        // The england first arguments again, falling to 36 at 83 and 29 at 85.
        CardCollection argentina = collectionsByType.get("argentina");
        argentina.setCardCount(75, 1000);
        argentina.setCardCount(78, 556);
        argentina.setCardCount(80, 251);
        argentina.setCardCount(83, 36);
        argentina.setCardCount(85, 29);
        argentina.setTypeCount(CardType.TOTW_GOLD, 0);

        // The _5 shape's first arguments: 408, 103, 71 and 37 after 1000.
        CardCollection brazil = collectionsByType.get("brazil");
        brazil.setCardCount(75, 1000);
        brazil.setCardCount(80, 408);
        brazil.setCardCount(82, 103);
        brazil.setCardCount(84, 71);
        brazil.setCardCount(87, 37);
        brazil.setTypeCount(CardType.TOTW_GOLD, 0);

        // First arguments 75, 78, 80, 83 and 85 with 474, 150, 45 and 31. The last two equal
        // portugal's values at 83 and 85.
        CardCollection holland = collectionsByType.get("holland");
        holland.setCardCount(75, 1000);
        holland.setCardCount(78, 474);
        holland.setCardCount(80, 150);
        holland.setCardCount(83, 45);
        holland.setCardCount(85, 31);
        holland.setTypeCount(CardType.TOTW_GOLD, 0);

        // Each starter_ block uses the same first arguments as the country block of the same name
        // and passes 1000 for at least its first three steps. This one keeps 1000 through 83 and
        // ends at 769.
        CardCollection starter_england = collectionsByType.get("starter_england");
        starter_england.setCardCount(75, 1000);
        starter_england.setCardCount(78, 1000);
        starter_england.setCardCount(80, 1000);
        starter_england.setCardCount(83, 1000);
        starter_england.setCardCount(85, 769);
        starter_england.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 82, then 825 at 84 and 328 at 87.
        CardCollection starter_germany = collectionsByType.get("starter_germany");
        starter_germany.setCardCount(75, 1000);
        starter_germany.setCardCount(80, 1000);
        starter_germany.setCardCount(82, 1000);
        starter_germany.setCardCount(84, 825);
        starter_germany.setCardCount(87, 328);
        starter_germany.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 82, then 743 at 84 and 402 at 87.
        CardCollection starter_italy = collectionsByType.get("starter_italy");
        starter_italy.setCardCount(75, 1000);
        starter_italy.setCardCount(80, 1000);
        starter_italy.setCardCount(82, 1000);
        starter_italy.setCardCount(84, 743);
        starter_italy.setCardCount(87, 402);
        starter_italy.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 82, then 843 and 446. The 446 is the highest value at 87 among the starter
        // blocks with three 1000 steps.
        CardCollection starter_france = collectionsByType.get("starter_france");
        starter_france.setCardCount(75, 1000);
        starter_france.setCardCount(80, 1000);
        starter_france.setCardCount(82, 1000);
        starter_france.setCardCount(84, 843);
        starter_france.setCardCount(87, 446);
        starter_france.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 82, then 622 and 281, the lowest values at 84 and 87 among the starter
        // blocks.
        CardCollection starter_spain = collectionsByType.get("starter_spain");
        starter_spain.setCardCount(75, 1000);
        starter_spain.setCardCount(80, 1000);
        starter_spain.setCardCount(82, 1000);
        starter_spain.setCardCount(84, 622);
        starter_spain.setCardCount(87, 281);
        starter_spain.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 83, ending at 706 at 85.
        CardCollection starter_portugal = collectionsByType.get("starter_portugal");
        starter_portugal.setCardCount(75, 1000);
        starter_portugal.setCardCount(78, 1000);
        starter_portugal.setCardCount(80, 1000);
        starter_portugal.setCardCount(83, 1000);
        starter_portugal.setCardCount(85, 706);
        starter_portugal.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 83, ending at 723 at 85.
        CardCollection starter_argentina = collectionsByType.get("starter_argentina");
        starter_argentina.setCardCount(75, 1000);
        starter_argentina.setCardCount(78, 1000);
        starter_argentina.setCardCount(80, 1000);
        starter_argentina.setCardCount(83, 1000);
        starter_argentina.setCardCount(85, 723);
        starter_argentina.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 for four steps, through 84, then 550 at 87.
        CardCollection starter_brazil = collectionsByType.get("starter_brazil");
        starter_brazil.setCardCount(75, 1000);
        starter_brazil.setCardCount(80, 1000);
        starter_brazil.setCardCount(82, 1000);
        starter_brazil.setCardCount(84, 1000);
        starter_brazil.setCardCount(87, 550);
        starter_brazil.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 through 83, ending at 809, the highest last value among the starter blocks.
        CardCollection starter_holland = collectionsByType.get("starter_holland");
        starter_holland.setCardCount(75, 1000);
        starter_holland.setCardCount(78, 1000);
        starter_holland.setCardCount(80, 1000);
        starter_holland.setCardCount(83, 1000);
        starter_holland.setCardCount(85, 809);
        starter_holland.setTypeCount(CardType.TOTW_GOLD, 0);

        // The remaining country blocks all use the bronze first arguments 65, 68, 70, 72 and 74
        // and start with 1000. This one goes 998, 976, 838 and ends at 487.
        CardCollection usa = collectionsByType.get("usa");
        usa.setCardCount(65, 1000);
        usa.setCardCount(68, 998);
        usa.setCardCount(70, 976);
        usa.setCardCount(72, 838);
        usa.setCardCount(74, 487);
        usa.setTypeCount(CardType.TOTW_GOLD, 0);

        // Stays close to 1000 through 70 (981), with 921 at 72 and 640 at 74.
        CardCollection belgium = collectionsByType.get("belgium");
        belgium.setCardCount(65, 1000);
        belgium.setCardCount(68, 998);
        belgium.setCardCount(70, 981);
        belgium.setCardCount(72, 921);
        belgium.setCardCount(74, 640);
        belgium.setTypeCount(CardType.TOTW_GOLD, 0);

        // Ends at 653, the highest value at 74 in this group of country blocks.
        CardCollection denmark = collectionsByType.get("denmark");
        denmark.setCardCount(65, 1000);
        denmark.setCardCount(68, 997);
        denmark.setCardCount(70, 967);
        denmark.setCardCount(72, 853);
        denmark.setCardCount(74, 653);
        denmark.setTypeCount(CardType.TOTW_GOLD, 0);

        // 995, 946, 798 and 566 after 1000.
        CardCollection switzerland = collectionsByType.get("switzerland");
        switzerland.setCardCount(65, 1000);
        switzerland.setCardCount(68, 995);
        switzerland.setCardCount(70, 946);
        switzerland.setCardCount(72, 798);
        switzerland.setCardCount(74, 566);
        switzerland.setTypeCount(CardType.TOTW_GOLD, 0);

        // 991, 932 and 695, then a drop to 292 at 74.
        CardCollection austria = collectionsByType.get("austria");
        austria.setCardCount(65, 1000);
        austria.setCardCount(68, 991);
        austria.setCardCount(70, 932);
        austria.setCardCount(72, 695);
        austria.setCardCount(74, 292);
        austria.setTypeCount(CardType.TOTW_GOLD, 0);

        // 971, 848, 680 and 302 after 1000.
        CardCollection poland = collectionsByType.get("poland");
        poland.setCardCount(65, 1000);
        poland.setCardCount(68, 971);
        poland.setCardCount(70, 848);
        poland.setCardCount(72, 680);
        poland.setCardCount(74, 302);
        poland.setTypeCount(CardType.TOTW_GOLD, 0);

        // 980 and 813, then a fall to 326 at 72 and 240 at 74.
        CardCollection saudi = collectionsByType.get("saudi");
        saudi.setCardCount(65, 1000);
        saudi.setCardCount(68, 980);
        saudi.setCardCount(70, 813);
        saudi.setCardCount(72, 326);
        saudi.setCardCount(74, 240);
        saudi.setTypeCount(CardType.TOTW_GOLD, 0);

        // 986, 915, 633 and 261 after 1000.
        CardCollection sweden = collectionsByType.get("sweden");
        sweden.setCardCount(65, 1000);
        sweden.setCardCount(68, 986);
        sweden.setCardCount(70, 915);
        sweden.setCardCount(72, 633);
        sweden.setCardCount(74, 261);
        sweden.setTypeCount(CardType.TOTW_GOLD, 0);

        // 985, 884, 637 and 244 after 1000.
        CardCollection norway = collectionsByType.get("norway");
        norway.setCardCount(65, 1000);
        norway.setCardCount(68, 985);
        norway.setCardCount(70, 884);
        norway.setCardCount(72, 637);
        norway.setCardCount(74, 244);
        norway.setTypeCount(CardType.TOTW_GOLD, 0);

        // 993 at 68, then down to 152 at 74, the lowest value at that step in this group.
        CardCollection ireland = collectionsByType.get("ireland");
        ireland.setCardCount(65, 1000);
        ireland.setCardCount(68, 993);
        ireland.setCardCount(70, 889);
        ireland.setCardCount(72, 550);
        ireland.setCardCount(74, 152);
        ireland.setTypeCount(CardType.TOTW_GOLD, 0);

        // 985, 933, 737 and 374 after 1000.
        CardCollection japan = collectionsByType.get("japan");
        japan.setCardCount(65, 1000);
        japan.setCardCount(68, 985);
        japan.setCardCount(70, 933);
        japan.setCardCount(72, 737);
        japan.setCardCount(74, 374);
        japan.setTypeCount(CardType.TOTW_GOLD, 0);

        // 994, 946, 629 and 225 after 1000.
        CardCollection korea = collectionsByType.get("korea");
        korea.setCardCount(65, 1000);
        korea.setCardCount(68, 994);
        korea.setCardCount(70, 946);
        korea.setCardCount(72, 629);
        korea.setCardCount(74, 225);
        korea.setTypeCount(CardType.TOTW_GOLD, 0);

        // 1000 at both 65 and 68, the only block in this group with two 1000 steps, then 986, 902
        // and 367.
        CardCollection mexico = collectionsByType.get("mexico");
        mexico.setCardCount(65, 1000);
        mexico.setCardCount(68, 1000);
        mexico.setCardCount(70, 986);
        mexico.setCardCount(72, 902);
        mexico.setCardCount(74, 367);
        mexico.setTypeCount(CardType.TOTW_GOLD, 0);

        // The five all_ blocks share the range 85 to 89, and at every step their values fall as
        // the number in the key falls. This one is the highest, running from 1000 to 930.
        CardCollection all_84 = collectionsByType.get("all_84");
        all_84.setCardCount(85, 1000);
        all_84.setCardCount(86, 999);
        all_84.setCardCount(87, 994);
        all_84.setCardCount(88, 976);
        all_84.setCardCount(89, 930);
        all_84.setTypeCount(CardType.TOTW_GOLD, 0);

        // Just below all_84 at every step, from 999 at 85 to 875 at 89.
        CardCollection all_83 = collectionsByType.get("all_83");
        all_83.setCardCount(85, 999);
        all_83.setCardCount(86, 993);
        all_83.setCardCount(87, 975);
        all_83.setCardCount(88, 940);
        all_83.setCardCount(89, 875);
        all_83.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 822 down to 509. It is the first all_ block with no value above 900.
        CardCollection all_82 = collectionsByType.get("all_82");
        all_82.setCardCount(85, 822);
        all_82.setCardCount(86, 728);
        all_82.setCardCount(87, 646);
        all_82.setCardCount(88, 578);
        all_82.setCardCount(89, 509);
        all_82.setTypeCount(CardType.TOTW_GOLD, 0);

        // Runs from 623 down to 337, below all_82 at every step.
        CardCollection all_81 = collectionsByType.get("all_81");
        all_81.setCardCount(85, 623);
        all_81.setCardCount(86, 527);
        all_81.setCardCount(87, 452);
        all_81.setCardCount(88, 392);
        all_81.setCardCount(89, 337);
        all_81.setTypeCount(CardType.TOTW_GOLD, 0);

        // The lowest of the all_ blocks, running from 488 down to 284. It is the last block, so
        // once its setTypeCount call finishes the method returns.
        CardCollection all_80 = collectionsByType.get("all_80");
        all_80.setCardCount(85, 488);
        all_80.setCardCount(86, 415);
        all_80.setCardCount(87, 363);
        all_80.setCardCount(88, 321);
        all_80.setCardCount(89, 284);
        all_80.setTypeCount(CardType.TOTW_GOLD, 0);

    }
}
