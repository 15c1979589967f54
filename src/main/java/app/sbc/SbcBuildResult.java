/*
 * A plain data holder that SbcBuilder.buildWith fills with a challenge's display text, filters,
 * requirements and reward. subResults holds nested results keyed by string, and isValid reports
 * whether error is unset.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.sbc.SBCSubType;

import java.util.List;
import java.util.Map;

import app.reward.Reward;

public class SbcBuildResult {
    public int descResId;
    public String hint;
    public String tag;
    public SBCSubType subType;
    public String id;
    public String name;
    public int nameResId;
    public String description;
    public List<Requirement> requirements;
    public Reward source;

    /**
     * These boxed filters stay null unless the builder's childType matched the added club, league
     * or nation, or minRating for OVERALL.
     */
    public Integer clubFilter;
    public Integer leagueFilter;
    public Integer nationFilter;
    public Integer minRating;

    public Map<String, SbcBuildResult> subResults;
    public String error;
    public int progress;

    public boolean isValid() {
        return error == null;
    }

    public List<CardType> cardTypes;
    public boolean hidden;
    public boolean featured;
    public boolean optional;
}
