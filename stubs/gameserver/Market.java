// Stand-in for the game server's transfer market functions: listings kept in memory; a market maker buys each
// listing a minute after it was put on sale (finalizeSell then pays it), and bots sell any card that no player
// offers at the price list's value for the card's rating (assets players.json and prices.json).
package gameserver;

import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Market {
    private static final List<String> NAMES = Arrays.asList("findBestPrice", "buyItem", "putOnSale2", "findPlayerItems",
            "finalizeSell", "takeFromSale", "checkPrices");
    private static final String MARKET_MAKER = "market";
    private static final long MARKET_MAKER_DELAY_MILLIS = 60_000L;

    private Market() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    static Object call(Context context, String name, Map<String, Object> in, String uid, Map<String, Map<String, Object>> listings) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> listing : listings.values()) {
            if (listing.get("buyerUid") == null && now - num(listing.get("listedAt")) >= MARKET_MAKER_DELAY_MILLIS) {
                listing.put("buyerUid", MARKET_MAKER);
            }
        }
        switch (name) {
            case "findBestPrice":
                return map("res", bestPrice(context, listings, num(in.get("itemId")), uid));
            case "checkPrices": {
                List<Object> prices = new ArrayList<>();
                if (in.get("cardIds") instanceof List) {
                    for (Object id : (List<?>) in.get("cardIds")) {
                        prices.add(bestPrice(context, listings, num(id), uid));
                    }
                }
                return map("data", prices);
            }
            case "buyItem": {
                long itemId = num(in.get("itemId"));
                long price = num(in.get("price"));
                long best = bestPrice(context, listings, itemId, uid);
                if (best > price) {
                    return map("res", 1, "price", best);
                }
                for (Map<String, Object> listing : listings.values()) {
                    if (num(listing.get("itemId")) == itemId && num(listing.get("price")) == best
                            && listing.get("buyerUid") == null && !listing.get("sellerUid").equals(uid)) {
                        listing.put("buyerUid", uid);
                        break;
                    }
                }
                return map("res", 0, "price", best > 0 ? best : price);
            }
            case "putOnSale2": {
                String guid = String.valueOf(in.get("itemGuid"));
                if (listings.containsKey(uid + "/" + guid)) {
                    return map("res", 1);
                }
                listings.put(uid + "/" + guid, map("itemGuid", guid, "price", num(in.get("price")),
                        "itemId", num(in.get("itemId")), "sellerUid", uid, "buyerUid", null, "listedAt", now));
                return map("res", 0);
            }
            case "findPlayerItems": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> listing : listings.values()) {
                    if (listing.get("sellerUid").equals(uid)) {
                        items.add(map("itemGuid", listing.get("itemGuid"), "price", listing.get("price"),
                                "buyerUid", listing.get("buyerUid"), "itemId", listing.get("itemId")));
                    }
                }
                return map("data", items);
            }
            case "finalizeSell": {
                Map<String, Object> listing = listings.get(uid + "/" + in.get("itemGuid"));
                if (listing == null) {
                    return map("res", 1);
                }
                if (listing.get("buyerUid") == null) {
                    return map("res", 2);
                }
                listings.remove(uid + "/" + in.get("itemGuid"));
                return map("res", 0, "price", listing.get("price"));
            }
            case "takeFromSale": {
                Map<String, Object> listing = listings.get(uid + "/" + in.get("itemGuid"));
                if (listing == null) {
                    return map("res", 2);
                }
                if (listing.get("buyerUid") != null && !Boolean.TRUE.equals(in.get("forceRemove"))) {
                    return map("res", 1);
                }
                listings.remove(uid + "/" + in.get("itemGuid"));
                return map("res", 0);
            }
            default:
                throw new CallableFunctions.NotFound(name);
        }
    }

    /** The lowest price another seller asks for the item and nobody bought yet, else a bot's price (0 for no card). */
    private static long bestPrice(Context context, Map<String, Map<String, Object>> listings, long itemId, String uid) {
        long best = 0;
        for (Map<String, Object> listing : listings.values()) {
            long price = num(listing.get("price"));
            if (num(listing.get("itemId")) == itemId && listing.get("buyerUid") == null
                    && !listing.get("sellerUid").equals(uid) && (best == 0 || price < best)) {
                best = price;
            }
        }
        return best != 0 ? best : botPrice(context, itemId);
    }

    /** The price list's value (less the file's offset of 123456) for the rating of the card with the id, or 0. */
    private static long botPrice(Context context, long itemId) {
        try (InputStream players = context.getAssets().open("players.json");
             InputStream prices = context.getAssets().open("prices.json")) {
            BufferedReader lines = new BufferedReader(new InputStreamReader(players, StandardCharsets.UTF_8));
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                String[] fields = line.split(",");
                if (num(fields[0]) == itemId) {
                    JSONArray list = new JSONArray(new String(prices.readAllBytes(), StandardCharsets.UTF_8));
                    for (int i = 0; i < list.length(); i++) {
                        if (list.getJSONObject(i).getInt("rank") == num(fields[3])) {
                            return list.getJSONObject(i).getInt("price") - 123456;
                        }
                    }
                }
            }
            return 0;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the card or price list is not readable", e);
        }
    }
}
