/*
 * Turns bundled game data into model objects: JSON arrays for clubs, formations, leagues, nations
 * and rank prices, and comma-separated lines for birthdays and players. readPlayers looks up each
 * player's nation, club and league in the indexes passed to it. It also uses the leagueId and
 * womenLeagueId values that parseClubs stores in amount and bonus. toCard and toRatedCard flatten
 * a Card, or a Card with overrides, into a PlayerInfo. Every JSON parser wraps any failure in a
 * RuntimeException.
 */
package app.game;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.CalendarEvent;
import app.cards.Card;
import app.cards.ChallengeEntry;
import app.cards.ChallengeIndex;
import app.cards.ChemistryCalculator;
import app.cards.ClubTier;
import app.cards.ClubTierIndex;
import app.cards.Formation;
import app.cards.FormationSlot;
import app.cards.PlayerCard;
import app.cards.PlayerInfo;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;
import app.draft.Lineup;
import app.pack.PackOverrides;
import app.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerDataParser {

    /**
     * Copies a Card field by field into a PlayerCard. i fills the second constructor argument,
     * demo picks the display-name form, and a missing club or league becomes an empty string.
     * card.cardType is passed in two argument positions.
     */
    public static PlayerInfo toCard(Card card, int i, boolean demo) {
        ClubTier club = card.club;
        ChallengeEntry league = card.league;

        return new PlayerCard(card.id, i, card.groupId, card.imageId,
                card.level, card.rating, card.position, card.altPositions, card.version, card.getDisplayName(demo),
                card.cardType,
                club == null ? "" : club.label,
                league == null ? "" : league.name,
                card.excluded, card.getPace(), card.getShooting(), card.getPassing(), card.getDribbling(), card.getDefending(), card.getPhysical(), card.proPlayer, card.isMale, card.cardType);
    }

    public static PlayerInfo toRatedCard(PackOverrides card) {
        Card c = card.pack;
        ClubTier club = c.club;
        ChallengeEntry league = c.league;

        // Like toCard, but the overrides supply the values. getCardType replaces the card type and
        // getBronzeLimit takes the rating position. The silver, gold, club, pack, card and size
        // limits take the six stat positions, in the order CardSortComparator maps them to PAC
        // through PHY. The last argument keeps the pack's own cardType, count fills the second
        // argument, and the display name always uses demo form true.
        return new PlayerCard(c.id, card.count, c.groupId, c.imageId,
                c.level, card.getBronzeLimit(), c.position, c.altPositions, c.version, c.getDisplayName(true),
                card.getCardType(),
                club == null ? "" : club.label,
                league == null ? "" : league.name,
                c.excluded, card.getSilverLimit(), card.getGoldLimit(), card.getClubLimit(), card.getPackLimit(), card.getCardLimit(), card.getSizeLimit(), c.proPlayer, c.isMale, card.pack.cardType);
    }

    public static List<ClubTier> parseClubs(String json) {
        try {
            List<ClubTier> result = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                ClubTier ct = new ClubTier();
                // "code" becomes the label that toCard shows as the club name.
                ct.label = obj.getString("code");
                ct.id = obj.getInt("id");
                // leagueId goes into amount and womenLeagueId into bonus; readPlayers picks one of
                // these as a card's league id.
                ct.amount = obj.getInt("leagueId");
                ct.tier = obj.getInt("rarity");
                // Rarity must be 0 to 5 inclusive; a value such as 6 or -1 aborts the whole parse.
                if (ct.tier < 0 || ct.tier > 5) {
                    throw new RuntimeException("Wrong rarity for club: " + ct.tier);
                }
                ct.title = obj.getString("shortName");
                // bonus is written only when the key exists.
                if (obj.has("womenLeagueId")) {
                    ct.bonus = obj.getInt("womenLeagueId");
                }

                result.add(ct);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Map<String, Formation> parseTeams(String json) {
        try {
            // Formations are keyed by name, so a later entry with the same name replaces an
            // earlier one.
            Map<String, Formation> result = new HashMap<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Formation f = new Formation();
                f.name = obj.getString("name");
                List<String> positions = new ArrayList<>();
                JSONArray posArray = obj.getJSONArray("positions");
                for (int j = 0; j < posArray.length(); j++) {
                    positions.add(posArray.getString(j));
                }
                f.positions = positions;
                List<FormationSlot> slots = new ArrayList<>();
                JSONObject slotsObj = obj.getJSONObject("links");
                // Every formation gets exactly 11 slots, numbered 1 to 11. Slot j takes
                // positions[j], and its links come from the "links" object under keys "1" to "11".
                // Fewer than 11 positions, or a missing key, throws, and the error is wrapped
                // below.
                for (int j = 0; j < 11; j++) {
                    FormationSlot slot = new FormationSlot();
                    List<Integer> links = new ArrayList<>();
                    slot.number = j + 1;
                    String position = positions.get(j);
                    slot.position = position;
                    JSONArray slArray = slotsObj.getJSONArray(String.valueOf(j + 1));
                    for (int k = 0; k < slArray.length(); k++) {
                        links.add(slArray.getInt(k));
                    }
                    slot.links = links;
                    slots.add(slot);
                }
                f.slots = slots;
                result.put(f.name, f);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static List<ChallengeEntry> parseLeagues(String json) {
        try {
            List<ChallengeEntry> result = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ChallengeEntry challengeEntry = new ChallengeEntry();
                challengeEntry.name = jsonObject.getString("code");
                challengeEntry.id = jsonObject.getInt("id");
                challengeEntry.value = jsonObject.getInt("flagId");
                challengeEntry.id = jsonObject.getInt("id");
                challengeEntry.text = jsonObject.getString("name");

                // Every league must have "png" set to true; a single false value fails the whole
                // list.
                challengeEntry.active = jsonObject.getBoolean("png");
                if (!challengeEntry.active) {
                    throw new RuntimeException("League without png!");
                }
                // "women" is optional and defaults to false.
                if (jsonObject.has("women")) {
                    challengeEntry.available = jsonObject.getBoolean("women");
                } else {
                    challengeEntry.available = false;
                }

                result.add(challengeEntry);
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static List<PlayerRecord> parseNations(String json) {
        try {
            List<PlayerRecord> result = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PlayerRecord playerRecord = new PlayerRecord();
                // Nation codes are read as integers and stored as their decimal string, so 14
                // becomes "14".
                playerRecord.code = String.valueOf(jsonObject.getInt("code"));
                playerRecord.shortName = jsonObject.getString("name");
                playerRecord.fullName = jsonObject.getString("cup");
                result.add(playerRecord);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Map<Integer, Integer> parseRankPrices(String json) {
        try {
            Map<Integer, Integer> result = new HashMap<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The stored price is the JSON price minus 123456, so 123556 becomes 100; a
                // repeated rank keeps the last price.
                result.put(jsonObject.getInt("rank"), jsonObject.getInt("price") - 123456);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads lines of four integer columns: id, day offset, height and weight. Any non-numeric or
     * short line throws.
     */
    public static List<CalendarEvent> readBirthdays(InputStream is) throws IOException {
        List<CalendarEvent> result = new ArrayList<>();
        BufferedReader rdr = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = rdr.readLine()) != null) {
            String[] split = line.split(",");
            CalendarEvent calendarEvent = new CalendarEvent();
            calendarEvent.id = Integer.parseInt(split[0]);

            int diff = Integer.parseInt(split[1]);
            // The date is a fixed base date moved by the offset in days: offset 0 gives the base
            // date itself, and negative offsets go backwards.
            Calendar cal = new GregorianCalendar(1856, 6, 29);
            cal.add(Calendar.DATE, diff);
            calendarEvent.date = cal;

            calendarEvent.height = Integer.parseInt(split[2]);
            calendarEvent.weight = Integer.parseInt(split[3]);
            result.add(calendarEvent);
        }
        return result;
    }

    /**
     * Parses one player per line into a Card. It checks each position, card type, nation, club and
     * league, and throws on the first unknown value with that value in the message. Columns are: 0
     * id, 1 reversed name, 2 space-separated positions, 3 rating, 4 to 9 six stats, 10 card type
     * code, 11 group id, 12 nation id, 13 club id, and an optional 14 marker. When testPlayers is
     * set, the summed line hashes must equal a fixed value.
     */
    public static List<Card> readPlayers(InputStream is, ClubTierIndex clubTierIndex, PlayerRecordIndex nationIndex, ChallengeIndex challengeIndex, ChemistryCalculator chemistryCalculator, boolean testPlayers) throws IOException {
        List<Card> cards = new ArrayList<>();
        BufferedReader rdr = new BufferedReader(new InputStreamReader(is));
        String line;
        int hash = 0;
        while ((line = rdr.readLine()) != null) {
            String[] split = line.split(",");
            Card card = new Card();
            card.id = Integer.valueOf(split[0]);
            // The name column is reversed character by character to give the name.
            card.name = new StringBuilder(split[1]).reverse().toString();

            String positionsStr = split[2];
            List<String> alts = new ArrayList<>();
            String mainPosition = null;

            // The first position is the main one and the rest become alternatives; each must be
            // known to Lineup.indexOfPosition.
            String[] posArray = positionsStr.split("\\s+");
            String posS = posArray[0];
            if(Lineup.indexOfPosition(posS) == -1){
                throw new RuntimeException("Unknown position: [" + posS + "] for id " + card.id);
            }
            mainPosition = posS;

            for (int j = 1; j < posArray.length; j++) {
                posS = posArray[j];
                if(Lineup.indexOfPosition(posS) == -1){
                    throw new RuntimeException("Unknown position: [" + posS + "] for id " + card.id);
                }
                alts.add(posS);
            }
            card.position = mainPosition;
            card.altPositions = alts;

            card.rating = Integer.valueOf(split[3]);
            card.stats = new HashMap<>();
            // Columns 4 to 9 fill STAT_NAMES entries 0, 2, 4, 1, 3 and 5 in that order, so the
            // file's column order differs from the STAT_NAMES order.
            card.stats.put(Card.STAT_NAMES.get(0), Integer.valueOf(split[4]));
            card.stats.put(Card.STAT_NAMES.get(2), Integer.valueOf(split[5]));
            card.stats.put(Card.STAT_NAMES.get(4), Integer.valueOf(split[6]));
            card.stats.put(Card.STAT_NAMES.get(1), Integer.valueOf(split[7]));
            card.stats.put(Card.STAT_NAMES.get(3), Integer.valueOf(split[8]));
            card.stats.put(Card.STAT_NAMES.get(5), Integer.valueOf(split[9]));

            String cardName = split[10];
            // Four codes pick a tier from the rating: below 65 is bronze, 65 to 74 is silver, and
            // 75 and up is gold. For example, "RED" with rating 74 gives RED_SILVER. Any other
            // code must be a CardType name.
            switch (cardName) {
                case "":
                    if (card.rating < 65) {
                        card.cardType = CardType.RARE_BRONZE;
                    } else if (card.rating < 75) {
                        card.cardType = CardType.RARE_SILVER;
                    } else {
                        card.cardType = CardType.RARE_GOLD;
                    }
                    break;
                case "RED":
                    if (card.rating < 65) {
                        card.cardType = CardType.RED_BRONZE;
                    } else if (card.rating < 75) {
                        card.cardType = CardType.RED_SILVER;
                    } else {
                        card.cardType = CardType.RED_GOLD;
                    }
                    break;
                case "IF":
                    if (card.rating < 65) {
                        card.cardType = CardType.TOTW_BRONZE;
                    } else if (card.rating < 75) {
                        card.cardType = CardType.TOTW_SILVER;
                    } else {
                        card.cardType = CardType.TOTW_GOLD;
                    }
                    break;
                case "SEASON_REWARD_1":
                    card.cardType = CardType.SEASON_REWARD;
                    break;
                case "NR":
                    if (card.rating < 65) {
                        card.cardType = CardType.NONRARE_BRONZE;
                    } else if (card.rating < 75) {
                        card.cardType = CardType.NONRARE_SILVER;
                    } else {
                        card.cardType = CardType.NONRARE_GOLD;
                    }
                    break;
                default:
                    try {
                        card.cardType = CardType.valueOf(cardName);
                    } catch (Exception e) {
                        throw new RuntimeException("Wrong card type: " + cardName);
                    }
            }
            card.groupId = Integer.valueOf(split[11]);
            card.imageId = Integer.valueOf(split[12]);
            // imageId also serves as the nation number looked up in nationIndex.
            card.nation = nationIndex.getByNumber(card.imageId);
            if (card.nation == null) {
                throw new RuntimeException("Unknown nation: [" + card.imageId + "] " + line);                
            }
            int clubId = Integer.valueOf(split[13]);

            // Marker column: "P" sets excluded, "F" clears isMale, and "FP" does both. A missing
            // column or any other marker leaves the Card's own defaults.
            if (split.length > 14) {
                String marker = split[14];
                if ("P".equals(marker)) {
                    card.excluded = true;
                } else if ("FP".equals(marker)) {
                    card.excluded = true;
                    card.isMale = false;
                } else if ("F".equals(marker)) {
                    card.isMale = false;
                }
            }

            // For card types with club-heroes chemistry, the club is the one with id 10000 and the
            // club id column is used as the league id instead. For example, a club column of 13
            // becomes level 13.
            if (card.cardType.clubHeroesChemistry()) {
                card.version = 10000;
                card.club = clubTierIndex.getById(card.version);
                if (card.club == null) {
                    throw new RuntimeException("Unknown club: [" + card.version + "]");
                }

                card.level = clubId;
            } else {
                card.version = clubId;
                card.club = clubTierIndex.getById(clubId);
                if (card.club == null) {
                    throw new RuntimeException("Unknown club: [" + card.version + "] " + card.name);
                }

                // Female players of any club except id 112658 take the club's women league id from
                // bonus, plus a ClubTier.copy of the club; a null bonus throws. All other players
                // take the club's league id from amount.
                if(!card.isMale && card.version != 112658) {
                    Integer bonus = card.club.bonus;
                    if(bonus == null) {
                        throw new RuntimeException("No women league for club: [" + card.version + "]");
                    }
                    card.level = bonus;
                    card.club = ClubTier.copy(card.club);
                } else {
                    card.level = card.club.amount;
                }

            }

            // The level from either branch must name a known league.
            card.league = challengeIndex.getById(card.level);
            if (card.league == null) {
                throw new RuntimeException("Unknown league: [" + card.level + "]");
            }

            // sortRank comes from the chemistry calculator, after club, league and nation have
            // been set on the card.
            card.sortRank = chemistryCalculator.getChemistryFor(card);

            // Line hashes are summed with int wrap-around, so the order of the lines does not
            // change the total.
            hash += StringUtils.javaHash(line);
            cards.add(card);
        }

        // With testPlayers set, a sum other than the fixed value throws; the check runs only after
        // all lines are parsed.
        if (testPlayers && hash != 247428364) {
            throw new RuntimeException("Hack players " + hash);
        }
        rdr.close();

        return cards;
    }

    public static List<Card> parsePlayers(String json, ClubTierIndex clubTierIndex,  PlayerRecordIndex nationIndex, ChallengeIndex challengeIndex, ChemistryCalculator chemistryCalculator, boolean testPlayers) throws IOException {
        // Encodes the text as UTF-8 bytes and parses it through readPlayers.
        return PlayerDataParser.readPlayers(new ByteArrayInputStream(json.getBytes("UTF-8")), clubTierIndex, nationIndex, challengeIndex, chemistryCalculator, testPlayers);
    }

}
