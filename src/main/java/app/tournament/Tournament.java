/*
 * Plain data holder for one tournament definition: an id, a display name, an entry requirement and
 * a list of card types (either may be null), and the gender option for allowed teams.
 */
package app.tournament;

import app.sbc.Requirement;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.List;

public class Tournament {
    public int id;
    public String name;
    public Requirement rule;
    public List<CardType> cardTypes;
    public GenderOption gender;

    /**
     * Defaults the gender option to GenderOption.ONLY_MEN.
     */
    public Tournament(int id, String name, Requirement rule, List<CardType> cardTypes) {
        this(GenderOption.ONLY_MEN, id, name, rule, cardTypes);
    }

    public Tournament(GenderOption gender, int id, String name, Requirement rule, List<CardType> cardTypes) {
        this.id = id;
        this.name = name;
        this.rule = rule;
        this.cardTypes = cardTypes;
        this.gender = gender;
    }
}
