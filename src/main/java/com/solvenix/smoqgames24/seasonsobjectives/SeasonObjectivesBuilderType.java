/*
 * Nine objective kinds, such as friendly wins by nation or league and goals by position.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import androidx.annotation.Keep;

@Keep
public enum SeasonObjectivesBuilderType {
    NATION_FRIENDLY_WIN,
    LEAGUE_FRIENDLY_WIN,
    FORWARD_GOALS,
    MIDFIELDER_GOALS,
    DEFENDER_GOALS,
    FUT_QUIZ,

    WINGER_GOALS,
    DRAFT_MASTER,
    SILVER_MATCHES;
}
