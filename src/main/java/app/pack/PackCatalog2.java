/*
 * Builds the fixed list of pack configurations, all of store type NATION_PACK, each through a
 * PackBuilder chain that ends in build(). Four groups are added in turn: league packs chosen by
 * addCardMatchLevel, nation packs chosen by addCardMatchImageId, starter variants of the nation
 * packs, and smaller packs generated from PackSpec rows. The rows are collected early, but their
 * packs are appended last, so they sit at the end of the list. Nothing is kept between calls.
 */
package app.pack;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class PackCatalog2 {

    /**
     * One row for a generated pack: id goes to addCardMatchImageId, chance to
     * setDropRateAndFilter, and key, title, imageRes and price to the PackBuilder constructor.
     */
    static private class PackSpec {
        int id;
        int price;
        String title;
        String key;
        int imageRes;
        float chance;

        /**
         * Parameter order differs from field order, with price last; id and price are both int, so
         * swapping them in a new row still compiles.
         */
        public PackSpec(int id, String key, String title, int imageRes, float chance, int price) {
            this.id = id;
            this.key = key;
            this.title = title;
            this.imageRes = imageRes;
            this.chance = chance;
            this.price = price;
        }

    }

    /**
     * Every PackBuilder call passes PickMode.PACK, a key, a title, an image resource, a price (the
     * position where the loop passes packSpec.price), NATION_PACK, a flag that is true only for
     * starter packs, a PercentValue, the value 3 and a rewardsFor list. The gold, silver and
     * bronze counts add up to nine in every pack built here.
     */
    public static List<CardCollection> buildPacks() {
        PackBuilder packBuilder;
        List<PackSpec> packSpecs = new ArrayList<>();
        List<CardCollection> list = new ArrayList<>();

        // NATION_PACK comes from app.store.ui.PackType, a different type from the PackType that
        // supplies SILVER and GOLD.
        PickMode PACK = PickMode.PACK;
        PackType SILVER = PackType.SILVER;
        PackType GOLD = PackType.GOLD;
        app.store.ui.PackType NATION_PACK = app.store.ui.PackType.NATION_PACK;

        // In the league packs, PercentValue carries the same type and number as the gold count,
        // except in the Poland pack, which has no gold and uses SILVER 9.
        list.add(new PackBuilder(PACK, "italy_league", "ITA League Pack", R.drawable.packs_league_ita, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 83, 84))
                .addCardMatchLevel(3).gold(2).silver(4).bronze(3).build());

        // Building through a variable gives the same pack as the inline chain; the variable is
        // reused for a starter pack below.
        packBuilder = new PackBuilder(PACK, "england_league", "ENG League Pack", R.drawable.packs_league_eng, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87));
        list.add(packBuilder.addCardMatchLevel(1).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "germany_league", "GER League Pack", R.drawable.packs_league_ger, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 85))
                .addCardMatchLevel(4).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "france_league", "FRA League Pack", R.drawable.packs_league_fra, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchLevel(5).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "spain_league", "SPA League Pack", R.drawable.packs_league_spa, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchLevel(2).gold(2).silver(4).bronze(3).build());

        // The Poland league pack is the only league pack without gold, and it has the lowest price
        // and the lowest rewardsFor values of the league packs.
        list.add(new PackBuilder(PACK, "poland_league", "POL League Pack", R.drawable.packs_league_pol, 1000, NATION_PACK, false, PercentValue.ofValue(SILVER, 9), 3, PackCatalog.rewardsFor(65, 68, 70, 72, 74))
                .addCardMatchLevel(16).silver(6).bronze(3).build());

        list.add(new PackBuilder(PACK, "saudi_league", "Saudi League Pack", R.drawable.packs_league_saudi, 2000, NATION_PACK, false, PercentValue.ofValue(GOLD, 1), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchLevel(29).gold(1).silver(5).bronze(3).build());

        // Nation packs select cards by addCardMatchImageId; they cost 4000, except 5000 for
        // England and 2000 for the Netherlands, which also has one gold.
        list.add(new PackBuilder(PACK, "england", "England Pack", R.drawable.pack_englishdoge, 5000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(14).gold(2).silver(3).bronze(4).build());

        list.add(new PackBuilder(PACK, "germany", "Germany Pack", R.drawable.pack_germanydoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(21).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "italy", "Italy Pack", R.drawable.pack_italydoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(27).gold(2).silver(3).bronze(4).build());

        list.add(new PackBuilder(PACK, "france", "France Pack", R.drawable.pack_francedoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(18).gold(2).silver(3).bronze(4).build());

        list.add(new PackBuilder(PACK, "spain", "Spain Pack", R.drawable.pack_spaindoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(45).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "portugal", "Portugal Pack", R.drawable.pack_portugaldoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(38).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "argentina", "Argentina Pack", R.drawable.pack_argentinadoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(52).gold(2).silver(4).bronze(3).build());

        list.add(new PackBuilder(PACK, "brazil", "Brazil Pack", R.drawable.pack_brazildoge, 4000, NATION_PACK, false, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(54).gold(2).silver(3).bronze(4).build());

        list.add(new PackBuilder(PACK, "holland", "Netherlands Pack", R.drawable.pack_hollanddoge, 2000, NATION_PACK, false, PercentValue.ofValue(GOLD, 1), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(34).gold(1).silver(4).bronze(4).build());

        // Rows are only collected here; the loop after the starter packs turns each into a pack.
        // Chance ranges from 0.05 to 0.5, and prices are 1000 or 2000.
        packSpecs.add(new PackSpec(95, "usa", "USA Pack", R.drawable.pack_usa, 0.1f, 1000));
        packSpecs.add(new PackSpec(7, "belgium", "Belgium Pack", R.drawable.pack_belgium, 0.5f, 2000));
        packSpecs.add(new PackSpec(13, "denmark", "Denmark Pack", R.drawable.pack_denmark, 0.5f, 2000));

        packSpecs.add(new PackSpec(47, "switzerland", "Switzerland Pack", R.drawable.pack_switzerland, 0.3f, 1000));
        packSpecs.add(new PackSpec(4, "austria", "Austria Pack", R.drawable.pack_austria, 0.1f, 1000));
        packSpecs.add(new PackSpec(37, "poland", "Poland Pack", R.drawable.pack_polanddoge, 0.1f, 1000));

        packSpecs.add(new PackSpec(183, "saudi", "Saudi Arabia Pack", R.drawable.pack_saudi, 0.05f, 1000));
        packSpecs.add(new PackSpec(46, "sweden", "Sweden Pack", R.drawable.pack_sweden, 0.1f, 1000));
        packSpecs.add(new PackSpec(36, "norway", "Norway Pack", R.drawable.pack_norway, 0.1f, 1000));

        packSpecs.add(new PackSpec(25, "ireland", "Ireland Pack", R.drawable.pack_ireland, 0.05f, 1000));
        packSpecs.add(new PackSpec(163, "japan", "Japan Pack", R.drawable.pack_japan, 0.1f, 1000));
        packSpecs.add(new PackSpec(167, "korea", "South Korea Pack", R.drawable.pack_korea, 0.05f, 1000));
        packSpecs.add(new PackSpec(83, "mexico", "Mexico Pack", R.drawable.pack_mexico, 0.05f, 1000));

        // Starter packs reuse each nation pack's image id, image and rewardsFor values under a
        // starter_ key. They cost 0, set the flag to true, and add setCardRange(83, 1) and
        // setOnlyMen(), which no other pack here calls. All of them use gold 2, silver 3 and
        // bronze 4.
        list.add(new PackBuilder(PACK, "starter_england", "Starter England Pack", R.drawable.pack_englishdoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(14).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        // packBuilder now holds the starter Germany builder; the earlier league builder was
        // already built and added.
        packBuilder = new PackBuilder(PACK, "starter_germany", "Starter Germany Pack", R.drawable.pack_germanydoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87));
        list.add(packBuilder.addCardMatchImageId(21).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_italy", "Starter Italy Pack", R.drawable.pack_italydoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(27).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_france", "Starter France Pack", R.drawable.pack_francedoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(18).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_spain", "Starter Spain Pack", R.drawable.pack_spaindoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(45).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_portugal", "Starter Portugal Pack", R.drawable.pack_portugaldoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(38).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_argentina", "Starter Argentina Pack", R.drawable.pack_argentinadoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(52).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_brazil", "Starter Brazil Pack", R.drawable.pack_brazildoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 2), 3, PackCatalog.rewardsFor(75, 80, 82, 84, 87))
                .addCardMatchImageId(54).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        list.add(new PackBuilder(PACK, "starter_holland", "Starter Netherlands Pack", R.drawable.pack_hollanddoge, 0, NATION_PACK, true, PercentValue.ofValue(GOLD, 1), 3, PackCatalog.rewardsFor(75, 78, 80, 83, 85))
                .addCardMatchImageId(34).setCardRange(83, 1).gold(2).silver(3).bronze(4).setOnlyMen().build());

        // Every generated pack uses the same template: PercentValue SILVER 5, rewardsFor 65 to 74,
        // silver(5) and bronze(4) with no gold, and setDropRateAndFilter pairing the row's chance
        // with IS_UNTRADEABLE_LEGEND. Only key, title, image, price, id and chance vary.
        for (PackSpec packSpec : packSpecs) {
            PackBuilder packBuilder2 = new PackBuilder(PickMode.PACK, packSpec.key, packSpec.title, packSpec.imageRes, packSpec.price, app.store.ui.PackType.NATION_PACK, false, PercentValue.ofValue(PackType.SILVER, 5), 3, PackCatalog.rewardsFor(65, 68, 70, 72, 74))
                    .addCardMatchImageId(packSpec.id)
                    .setDropRateAndFilter(packSpec.chance, CardPredicate.IS_UNTRADEABLE_LEGEND)
                    .silver(5)
                    .bronze(4);
            list.add(packBuilder2.build());
        }

        // A new ArrayList is built on each call, so callers can change it without affecting later
        // calls.
        return list;
    }
}
