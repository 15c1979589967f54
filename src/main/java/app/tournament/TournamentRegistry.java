/*
 * Builds a fixed catalogue of tournament definitions once, in the private constructor of a single
 * shared instance, and offers lookup by id, the whole map and its count. Each definition pairs a
 * name with a requirement object and, in some cases, a list of card types. The constructor fills a
 * temporary list and then copies it into an insertion-ordered map keyed by id, so iteration
 * follows the order in which entries are added below.
 */
package app.tournament;

import app.sbc.AnyElevenPlayersRequirement;
import app.sbc.CountryPlayersRequirement2;
import app.sbc.DistinctNationsRequirement;
import app.sbc.ExactlyBirthdayPlayersRequirement;
import app.sbc.ExactlyBronzePlayersRequirement;
import app.sbc.ExactlyChampionsPlayersRequirement;
import app.sbc.ExactlyGoldCardsRequirement;
import app.sbc.ExactlyLegendsRequirement;
import app.sbc.LeaguePlayersRequirement;
import app.sbc.LibertadoresRequirement;
import app.sbc.NoIconProRequirement;
import app.sbc.SilverPlayersRequirement;
import app.sbc.SingleClubRequirement;
import app.sbc.SingleCountryRequirement;
import app.sbc.TotsPlusRequirement;
import app.sbc.TotwRequirement;
import app.sbc.TotyRequirement;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class TournamentRegistry {
    /**
     * Created eagerly when the class loads, so the catalogue is built on first use and shared by
     * every caller.
     */
    public static TournamentRegistry INSTANCE = new TournamentRegistry();

    /**
     * LinkedHashMap keeps insertion order, so getTournaments iterates in the constructor's list
     * order, not by key.
     */
    private Map<Integer, Tournament> tournaments = new LinkedHashMap<>();

    private TournamentRegistry() {
        var list = new ArrayList<Tournament>();

        // Entries built with the four-argument constructor get GenderOption.ONLY_MEN; only ids 20,
        // 26 and 28 below pass a gender explicitly.
        list.add(new Tournament(1, "Gold Tournament", new ExactlyGoldCardsRequirement(), Arrays.asList(CardType.NONRARE_GOLD, CardType.RARE_GOLD)));
        // This entry leaves both rule and cardTypes null, so code that reads a Tournament must
        // allow for null in either field.
        list.add(new Tournament(2, "Open Tournament", null, null));
        list.add(new Tournament(3, "No Icon Tournament", new NoIconProRequirement(), null));
        list.add(new Tournament(4, "Championship Tournament", new LeaguePlayersRequirement(31), null));
        list.add(new Tournament(5, "One Club Tournament", new SingleClubRequirement(), null));
        list.add(new Tournament(6, "Icons Tournament", new ExactlyLegendsRequirement(), Arrays.asList(CardType.LEGEND)));
        list.add(new Tournament(7, "One Country Tournament", new SingleCountryRequirement(), null));
        // Each country entry pairs a numeric argument with that country's string resource; the two
        // must stay consistent when a country is added or changed.
        list.add(new Tournament(8, "England Tournament", new CountryPlayersRequirement2(14, R.string.england), null));
        list.add(new Tournament(9, "Germany Tournament", new CountryPlayersRequirement2(21, R.string.germany), null));
        list.add(new Tournament(10, "Spanish Tournament", new CountryPlayersRequirement2(45, R.string.spain), null));
        list.add(new Tournament(11, "Polish Tournament", new CountryPlayersRequirement2(37, R.string.poland), null));
        list.add(new Tournament(12, "Italy Tournament", new CountryPlayersRequirement2(27, R.string.italy), null));
        list.add(new Tournament(13, "Spanish League Tournament", new LeaguePlayersRequirement(2), null));
        list.add(new Tournament(14, "PL Tournament", new LeaguePlayersRequirement(1), null));
        list.add(new Tournament(15, "German League Tournament", new LeaguePlayersRequirement(4), null));
        list.add(new Tournament(16, "TOTS Tournament", new TotsPlusRequirement(), Arrays.asList(CardType.TOTS_MOMENTS, CardType.TOTS_PLUS, CardType.TOTS_GOLD, CardType.TOTS_LIVE)));
        list.add(new Tournament(17, "Italy League Tournament", new LeaguePlayersRequirement(3), null));
        list.add(new Tournament(18, "Polish League Tournament", new LeaguePlayersRequirement(16), null));
        list.add(new Tournament(19, "French League Tournament", new LeaguePlayersRequirement(5), null));
        list.add(new Tournament(GenderOption.ONLY_WOMEN, 20, "Women Tournament", null, null));
        list.add(new Tournament(21, "Saudi League Tournament", new LeaguePlayersRequirement(29), null));
        list.add(new Tournament(22, "Silver Tournament", new SilverPlayersRequirement(), Arrays.asList(CardType.NONRARE_SILVER, CardType.RARE_SILVER)));
        list.add(new Tournament(23, "Bronze Tournament", new ExactlyBronzePlayersRequirement(), Arrays.asList(CardType.RARE_BRONZE, CardType.NONRARE_BRONZE)));
        list.add(new Tournament(24, "TOTW Tournament", new TotwRequirement(11), Arrays.asList(CardType.TOTW_SILVER, CardType.TOTW_GOLD)));
        list.add(new Tournament(25, "10 Nations Tournament", new DistinctNationsRequirement(10), null));
        list.add(new Tournament(GenderOption.BOTH_GENDERS, 26, "Mixed Tournament", new AnyElevenPlayersRequirement(), null));
        list.add(new Tournament(27, "Champions Tournament", new ExactlyChampionsPlayersRequirement(), Arrays.asList(CardType.RTTK, CardType.CONFERENCE_RTTK, CardType.EURO_RTTK, CardType.TOTGS_UCL, CardType.TOTGS_CONFERENCE, CardType.TOTGS_EUROPA_LEAGUE)));
        list.add(new Tournament(GenderOption.BOTH_GENDERS, 28, "Birthday Tournament", new ExactlyBirthdayPlayersRequirement(), Arrays.asList(CardType.BIRTHDAY, CardType.BIRTHDAY_ICON)));
        list.add(new Tournament(29, "Belgium Tournament", new CountryPlayersRequirement2(7, R.string.belgium), null));
        list.add(new Tournament(30, "Netherlands Tournament", new CountryPlayersRequirement2(34, R.string.the_netherlands), null));
        // Ids are not contiguous, since 31 and 36 are not used, so size() is not the highest id.
        // Callers should iterate the map or look up by key rather than loop from 1 to size().
        list.add(new Tournament(32, "Argentina Tournament", new CountryPlayersRequirement2(52, R.string.argentina), null));
        list.add(new Tournament(33, "Brazil Tournament", new CountryPlayersRequirement2(54, R.string.brazil), null));
        list.add(new Tournament(34, "TOTY Tournament", new TotyRequirement(), Arrays.asList(CardType.TOTY, CardType.TOTY_HM, CardType.TOTY_ICON)));
        list.add(new Tournament(35, "Libertadores Tournament", new LibertadoresRequirement(), Arrays.asList(CardType.LIB)));
        list.add(new Tournament(37, "French Tournament", new CountryPlayersRequirement2(18, R.string.france), null));
        list.add(new Tournament(38, "Swiss Tournament", new CountryPlayersRequirement2(47, R.string.switzerland), null));
        list.add(new Tournament(39, "Portuguese Tournament", new CountryPlayersRequirement2(38, R.string.portugal), null));
        list.add(new Tournament(40, "Austrian Tournament", new CountryPlayersRequirement2(4, R.string.austria), null));
        list.add(new Tournament(41, "Australian Tournament", new CountryPlayersRequirement2(195, R.string.australia), null));


        // If an id were repeated, put would replace the earlier value but keep its original
        // position in iteration order, because LinkedHashMap does not reorder on an existing key.
        for (Tournament tournament : list) {
            tournaments.put(tournament.id, tournament);
        }
    }

    /**
     * Returns null for any id not registered, such as 31 or 36.
     */
    public Tournament getTournament(int id) {
        return tournaments.get(id);
    }

    /**
     * Returns the internal map itself, not a copy, so changes made through it affect every later
     * lookup and size().
     */
    public Map<Integer, Tournament> getTournaments() {
        return tournaments;
    }

    /**
     * Counts registered entries; with the list above, that is 39.
     */
    public int size() {
        return tournaments.size();
    }
}
