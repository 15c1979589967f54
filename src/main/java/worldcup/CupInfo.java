/*
 * Holds the settings of one offline cup in public fields with no behaviour. These cover its code,
 * team kind, group format, whether a third-place match is played, int values for medals, gender,
 * screen art and balls, and two int grids for teams and ratings.
 */
package worldcup;

import com.solvenix.smoqgames24.cards.GenderOption;

/**
 * Configuration of one offline cup, filled by Competitions.
 */
public class CupInfo {
    public String code;
    // National teams with flags (euro, copa) rather than clubs with crests (ucl)
    public boolean nationalTeams;
    // Home-and-away groups of twelve matches
    public boolean league;
    public boolean thirdPlace;
    public int firstMedal;
    public int secondMedal;
    public int thirdMedal;
    public int commonMedal;
    public GenderOption gender;
    public int background;
    public int menuButton;
    public int ball;
    public int finalBall;
    public int[][] teamGrid;
    public int[][] teamRatings;
}
