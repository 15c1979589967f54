/*
 * Builds a fixed registry of cup configurations once, when the class loads, and exposes it through
 * the INSTANCE singleton. Each CupInfo gets its flags, medal and artwork drawables, a gender
 * option, and two integer tables of the same shape: 8x4 for "ucl", 6x4 for "euro" and 4x4 for
 * "copa". Configurations are looked up by their code string.
 */
package worldcup;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Competitions {
    /**
     * The instance is created eagerly in a static initializer, so the registry is complete before
     * any caller can use it.
     */
    public static Competitions INSTANCE = new Competitions();
    /**
     * LinkedHashMap keeps the insertion order "ucl", "euro", "copa".
     */
    private Map<String, CupInfo> competitions = new LinkedHashMap<>();

    private Competitions() {
        List<CupInfo> list = new ArrayList<>();

        CupInfo ucl2 = new CupInfo();
        ucl2.code = "ucl";
        ucl2.nationalTeams = false;
        ucl2.league = true;
        ucl2.thirdPlace = false;
        ucl2.firstMedal= R.drawable.w1;
        ucl2.secondMedal= R.drawable.w2;
        ucl2.commonMedal= R.drawable.w4;
        ucl2.gender = GenderOption.ONLY_MEN;
        ucl2.background = R.drawable.background_ucl;
        ucl2.menuButton = R.drawable.ucl_menu_button;
        ucl2.ball =  R.drawable.ball_ucl2024;
        ucl2.finalBall =  R.drawable.ball_ucl_2024_final;

        // Each row of teamRatings lines up with the same row of teamGrid, so both tables must keep
        // identical dimensions when one is edited.
        ucl2.teamGrid = new int[][]{
                {21, 11, 325, 819},
                {1, 247, 481, 64},
                {243, 1831, 1896, 116365},
                {457, 44, 234, 191},
                {115841 , 240, 246, 78},
                {73, 22, 47, 13},
                {10, 9, 900, 112172},
                {101059, 236, 241, 230}
        };
        ucl2.teamRatings = new int[][]{
                {185, 182, 179, 178},
                {184, 181, 181, 181},
                {185, 178, 178, 184},
                {182, 184, 181, 178},
                {181, 184, 181, 178},
                {184, 182, 182, 181},
                {186, 182, 178, 182},
                {179, 181, 184, 178}
        };

        list.add(ucl2);

        CupInfo euro = new CupInfo();
        euro.code = "euro";
        euro.nationalTeams = true;
        euro.league = false;
        euro.thirdPlace = false;
        euro.firstMedal= R.drawable.e1;
        euro.secondMedal= R.drawable.euro_2_medal;
        euro.commonMedal= R.drawable.w4;
        euro.gender = GenderOption.ONLY_MEN;
        euro.background = R.drawable.euro_background;
        euro.menuButton = R.drawable.euro_menu_button;
        euro.ball =  R.drawable.ball_euro_2024;
        // The Euro entry uses the same ball drawable for ordinary matches and for the final.
        euro.finalBall =  R.drawable.ball_euro_2024;

        euro.teamGrid = new int[][]{
                {21, 42, 23, 47},
                {45, 10, 27, 1},
                {44, 13, 51, 14},
                {37, 34, 4, 18},
                {7, 43, 39, 49},
                {48, 20, 38, 12}
        };
        euro.teamRatings = new int[][]{
                {186, 181, 182, 182},
                {186, 184, 185, 179},
                {179, 184, 181, 186},
                {181, 185, 182, 186},
                {185, 179, 181, 182},
                {182, 178, 185, 181}
        };

        list.add(euro);

        // This first pass registers "ucl" and "euro". The loop at the end runs over the whole list
        // again.
        for (CupInfo c : list) {
            competitions.put(c.code, c);
        }

        CupInfo copa = new CupInfo();
        copa.code = "copa";
        copa.nationalTeams = true;
        copa.league = false;
        // Copa is the only cup here with thirdPlace set, and it is also the only one that assigns
        // a thirdMedal drawable.
        copa.thirdPlace = true;
        copa.firstMedal= R.drawable.c1;
        copa.secondMedal= R.drawable.copa_2_medal;
        copa.thirdMedal= R.drawable.copa_3_medal;
        copa.commonMedal= R.drawable.w4;
        copa.gender = GenderOption.ONLY_MEN;
        copa.background = R.drawable.copa_background;
        copa.menuButton = R.drawable.copa_menu_button;
        copa.ball =  R.drawable.ball_copa_24;
        copa.finalBall =  R.drawable.ball_copa_24;

        copa.teamGrid = new int [][] {
                { 52, 70, 55, 59},
                { 83, 82, 61, 57},
                { 95, 53, 87, 60},
                { 54, 72, 58, 56}
        };
        copa.teamRatings = new int [][] {
                { 186, 181, 181, 181},
                { 183, 179, 179, 182},
                { 183, 179, 178, 184},
                { 186, 179, 181, 183}
        };

        list.add(copa);

        // "ucl" and "euro" are put a second time with the same objects. LinkedHashMap keeps their
        // original positions, and "copa" is appended last.
        for (CupInfo c : list) {
            competitions.put(c.code, c);
        }
    }

    /**
     * Returns null for any code not registered above.
     */
    public CupInfo getCompetition(String code) {
        return competitions.get(code);
    }


}
