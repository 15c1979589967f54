/*
 * Builds one fixed, ordered catalog of logo puzzles the first time the class is initialized and
 * hands it out in pages of 30. The private constructor creates each LogoPuzzle in turn. It sets
 * its answer and imageId, and for some entries points and fixedTile, then passes the answer to
 * buildLetterTiles and appends the puzzle to teams, so a puzzle's position depends only on
 * statement order. buildLetterTiles turns an answer into exactly 14 one-character tiles, padded
 * with seeded random letters and shuffled, so equal answers with equal seed arguments give equal
 * tiles. getTeamPage reads teams through the shared instance field by page number.
 */
package com.solvenix.smoqgames24.logoquiz;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Singleton holder. The constructor is private, so the object stored in instance is the only one
 * this code creates. All puzzle data lives in that object's teams list rather than in static
 * fields, which is why getTeamPage reaches it through instance.
 */
public class TeamCatalog {
    /**
     * Created eagerly during class initialization, so the first access to TeamCatalog runs the
     * whole constructor and every buildLetterTiles call in it. If any of those calls throws,
     * initialization fails with ExceptionInInitializerError and later uses of the class fail as
     * well. The field is public and not final, so getTeamPage uses whichever object it holds at
     * the moment of the call.
     */
    public static TeamCatalog instance = new TeamCatalog();

    /**
     * Insertion order is the only ordering. getTeamPage slices by index, so moving, inserting or
     * deleting an add call in the constructor shifts every later puzzle to a different index and
     * possibly a different page. Nothing in this class adds to or removes from the list after
     * construction.
     */
    private List<LogoPuzzle> teams = new ArrayList<>();

    /**
     * Every block follows the same steps in the same order: create the puzzle, set answer and the
     * optional fields, compute letters from answer, then add it. letters is built from whatever
     * answer holds at that moment, so changing answer after the buildLetterTiles call would leave
     * letters built from the older text. Fields a block does not set keep the default that
     * LogoPuzzle gives them.
     */
    private TeamCatalog() {
        // Shared score value of 1 for many entries. Later blocks store the same 1 as points, as
        // points-1 + 1, or as the literal 1. Only the forms that name points would follow a change
        // to this variable.
        int points = 1;
        // Blocks share no objects, only the local score variables and the static R ids, so one
        // block can change without touching its neighbours. The one thing that ties the blocks
        // together is the order of their add calls.
        LogoPuzzle puzzle = new LogoPuzzle();
        // imageId is stored exactly as given. Nothing in this class reads it or compares it across
        // entries, so equal values in two blocks are accepted here.
        puzzle.points = points; puzzle.imageId = 166;
        // fixedTile receives a drawable resource id from the generated R class. Blocks without
        // this assignment leave the field at its LogoPuzzle default. buildLetterTiles never sees
        // fixedTile, so changing it has no effect on the letters.
        puzzle.answer = "HERTHA***BERLIN"; puzzle.fixedTile = R.drawable.scratch8;
        // The second argument, here 2, is added to the answer's hashCode to seed the Random inside
        // buildLetterTiles. Most blocks pass 2 and some pass 1. For the same answer the two seeds
        // give unrelated padding letters and tile order, so switching a block between 1 and 2
        // changes its tiles.
        puzzle.letters = buildLetterTiles(puzzle.answer, 2);
        // First add, so this puzzle sits at index 0, the first item of page 0.
        teams.add(puzzle);
        // puzzle1 lands at index 1. Each add appends, so a variable's number matches its index
        // only while every earlier block is also added.
        LogoPuzzle puzzle1 = new LogoPuzzle();
        puzzle1.points = points; puzzle1.imageId = 73;
        // This answer is only 3 characters, so at most 3 tiles come from it and at least 11 of the
        // 14 are padding letters. With no separator among the three, count = 14 - 3 + 0 = 11.
        puzzle1.answer = "PSG";
        puzzle1.letters = buildLetterTiles(puzzle1.answer, 2);
        teams.add(puzzle1);
        LogoPuzzle puzzle2 = new LogoPuzzle();
        puzzle2.points = points; puzzle2.imageId = 485;
        // Digits in an answer become tiles like letters unless isSeparator accepts them. The
        // padding alphabet holds no digits, so any digit tile on this puzzle comes from the answer
        // itself.
        puzzle2.answer = "HANNOVER*96";
        puzzle2.letters = buildLetterTiles(puzzle2.answer, 2);
        teams.add(puzzle2);

        LogoPuzzle puzzle3 = new LogoPuzzle();
        // Written as the literal 2 rather than through a variable, so a change to points leaves
        // this entry at 2.
        puzzle3.points = 2; puzzle3.imageId = 66;
        // This answer has 13 characters, under both buildLetterTiles limits whatever isSeparator
        // decides. It always gets at least 1 padding letter, because at most 13 characters can be
        // kept.
        puzzle3.answer = "OLYMPIQUELYON"; puzzle3.fixedTile = R.drawable.scratch4;
        puzzle3.letters = buildLetterTiles(puzzle3.answer, 2);
        teams.add(puzzle3);
        LogoPuzzle puzzle4 = new LogoPuzzle();
        // The literal 4 equals the value points2 receives further down. Written as a literal, it
        // would not follow a change to that variable.
        puzzle4.points = 4; puzzle4.imageId = 576;
        puzzle4.answer = "HOLSTEIN*KIEL"; puzzle4.fixedTile = R.drawable.scratch7;
        puzzle4.letters = buildLetterTiles(puzzle4.answer, 2);
        teams.add(puzzle4);

        LogoPuzzle puzzle5 = new LogoPuzzle();
        // Setting imageId before or after points makes no difference. Only the answer assignment
        // has to come before the buildLetterTiles call that reads it.
        puzzle5.imageId = 10; puzzle5.points = points;
        // This answer is 18 characters counting the # and the three spaces, the most
        // buildLetterTiles accepts, so one more character would make the constructor throw. It
        // also fits the 14-tile limit only if at least 4 of its characters are separators, because
        // 18 - 14 = 4.
        puzzle5.answer = "MANCHEST#ER   CITY";
        puzzle5.letters = buildLetterTiles(puzzle5.answer, 2);
        teams.add(puzzle5);
        LogoPuzzle puzzle6 = new LogoPuzzle();
        puzzle6.imageId = 23; puzzle6.points = points;
        // The answers of puzzle6 and puzzle64 differ only in their last character, M against D.
        // Their hashCodes therefore differ by 9 (77 against 68), so their seeds, padding letters
        // and shuffles come from different random sequences.
        puzzle6.answer = "BORUSSIA*M";
        puzzle6.letters = buildLetterTiles(puzzle6.answer, 2);
        teams.add(puzzle6);

        LogoPuzzle puzzle7 = new LogoPuzzle();
        // No points assignment here, so puzzle7 keeps the LogoPuzzle default. The same holds for
        // every later block that sets only imageId, answer, fixedTile and letters.
        puzzle7.imageId = 112828;
        // This answer is 16 characters, so buildLetterTiles accepts it only if at least 2 of them
        // are separators. Otherwise count goes negative and the constructor throws.
        puzzle7.answer = "NEW YORK*CITY FC"; puzzle7.fixedTile = R.drawable.scratch7;
        puzzle7.letters = buildLetterTiles(puzzle7.answer, 2);
        teams.add(puzzle7);
        LogoPuzzle puzzle8 = new LogoPuzzle();
        puzzle8.imageId = 1799; puzzle8.points = 2;
        // A 15-character answer, so at least 1 of its characters must be a separator to stay
        // within 14 kept tiles.
        puzzle8.answer = "CRYSTAL**PALACE";
        puzzle8.letters = buildLetterTiles(puzzle8.answer, 2);
        teams.add(puzzle8);

        LogoPuzzle puzzle9 = new LogoPuzzle();
        puzzle9.imageId = 111651;
        // Eleven characters: all of them, asterisks included, are passed one by one to
        // isSeparator. At most 11 can be kept, so at least 3 padding letters are always added.
        puzzle9.answer = "TORONTO**FC"; puzzle9.fixedTile = R.drawable.scratch5;
        puzzle9.letters = buildLetterTiles(puzzle9.answer, 2);
        teams.add(puzzle9);
        LogoPuzzle puzzle10 = new LogoPuzzle();
        puzzle10.imageId = 19; puzzle10.points = 2;
        // Twelve characters. If the five asterisks were its only separators, spaceCount would be 5
        // and count = 14 - 12 + 5 = 7. The 7 kept letters plus 7 padding letters then make the 14
        // tiles.
        puzzle10.answer = "WEST*****HAM"; puzzle10.fixedTile = R.drawable.scratch9;
        puzzle10.letters = buildLetterTiles(puzzle10.answer, 2);
        teams.add(puzzle10);

        // Second shared score value. Blocks below store 4 through points2 and 3 through points2-1.
        // The spacing varies (points2 -1, points2- 1, points2 - 1), but every form evaluates to 3.
        int points2 = 4;
        LogoPuzzle puzzle11 = new LogoPuzzle();
        puzzle11.imageId = 418; puzzle11.points = points2;
        // The space in this answer reaches isSeparator like any other character, so whether it
        // becomes a tile depends only on that method. Either way, the 9-character answer is within
        // both limits.
        puzzle11.answer = "TROMSO IL";
        puzzle11.letters = buildLetterTiles(puzzle11.answer, 2);
        teams.add(puzzle11);
        LogoPuzzle puzzle12 = new LogoPuzzle();
        puzzle12.imageId = 1569; puzzle12.points = points2;
        // Ł is not in the padding alphabet, so it can appear on a tile only because the answer
        // contains it. It is a single UTF-16 char, so it counts once toward both the 18-character
        // and the 14-tile limits.
        puzzle12.answer = "WISŁA****PŁOCK"; puzzle12.fixedTile = R.drawable.scratch9;
        puzzle12.letters = buildLetterTiles(puzzle12.answer, 2);
        teams.add(puzzle12);

        LogoPuzzle puzzle13 = new LogoPuzzle();
        puzzle13.imageId = 1824; puzzle13.points = 2;
        puzzle13.answer = "EINTRACHT";
        puzzle13.letters = buildLetterTiles(puzzle13.answer, 2);
        teams.add(puzzle13);
        LogoPuzzle puzzle14 = new LogoPuzzle();
        puzzle14.imageId = 450; puzzle14.points = 2;
        puzzle14.answer = "CELTA****VIGO"; puzzle14.fixedTile = R.drawable.scratch0;
        puzzle14.letters = buildLetterTiles(puzzle14.answer, 2);
        teams.add(puzzle14);

        LogoPuzzle puzzle15 = new LogoPuzzle();
        // points2-1 evaluates to 3 while points2 is 4.
        puzzle15.imageId = 873; puzzle15.points = points2-1;
        // A 4-character answer, so at least 10 of its 14 tiles are padding letters drawn from
        // abeceda.
        puzzle15.answer = "LECH";
        puzzle15.letters = buildLetterTiles(puzzle15.answer, 2);
        teams.add(puzzle15);
        LogoPuzzle puzzle16 = new LogoPuzzle();
        puzzle16.imageId = 294; puzzle16.points = points2-1;
        puzzle16.answer = "ESTAC****TROYES"; puzzle16.fixedTile = R.drawable.scratch4;
        puzzle16.letters = buildLetterTiles(puzzle16.answer, 2);
        teams.add(puzzle16);

        LogoPuzzle puzzle17 = new LogoPuzzle();
        puzzle17.imageId = 1884; puzzle17.points = 2;
        // Sixteen characters (6 + 1 + 2 + 7). At least 2 must be separators for buildLetterTiles
        // to return instead of throwing.
        puzzle17.answer = "PANATH#**INAIKOS"; puzzle17.fixedTile = R.drawable.scratch7;
        puzzle17.letters = buildLetterTiles(puzzle17.answer, 2);
        teams.add(puzzle17);
        LogoPuzzle puzzle18 = new LogoPuzzle();
        puzzle18.imageId = 237; puzzle18.points = points;
        puzzle18.answer = "SPORTING"; puzzle18.fixedTile = R.drawable.scratch4;
        puzzle18.letters = buildLetterTiles(puzzle18.answer, 2);
        teams.add(puzzle18);

        LogoPuzzle puzzle19 = new LogoPuzzle();
        puzzle19.imageId = 112172; puzzle19.points = points;
        // Sixteen characters, so at least 2 must be separators. If all seven asterisks are
        // separators, 9 letters are kept and 14 - 16 + 7 = 5 padding letters are added.
        puzzle19.answer = "RB*******LEIPZIG";
        puzzle19.letters = buildLetterTiles(puzzle19.answer, 2);
        teams.add(puzzle19);
        LogoPuzzle puzzle20 = new LogoPuzzle();
        puzzle20.imageId = 88; puzzle20.points = points;
        // The asterisks here sit inside a run of letters rather than between words. isSeparator
        // judges each character alone, so their position does not change how many are counted.
        puzzle20.answer = "BIRMIN***GHAM";
        puzzle20.letters = buildLetterTiles(puzzle20.answer, 2);
        teams.add(puzzle20);

        LogoPuzzle puzzle21 = new LogoPuzzle();
        puzzle21.imageId = 95; puzzle21.points = points;
        puzzle21.answer = "LEICESTER";
        puzzle21.letters = buildLetterTiles(puzzle21.answer, 2);
        teams.add(puzzle21);
        LogoPuzzle puzzle22 = new LogoPuzzle();
        puzzle22.imageId = 47; puzzle22.points = points;
        puzzle22.answer = "AC MILAN";
        puzzle22.letters = buildLetterTiles(puzzle22.answer, 2);
        teams.add(puzzle22);

        LogoPuzzle puzzle23 = new LogoPuzzle();
        puzzle23.imageId = 278; puzzle23.points = 2;
        puzzle23.answer = "AEK******ATHENS";
        puzzle23.letters = buildLetterTiles(puzzle23.answer, 2);
        teams.add(puzzle23);
        LogoPuzzle puzzle24 = new LogoPuzzle();
        puzzle24.imageId = 5; puzzle24.points = points;
        puzzle24.answer = "CHELSEA";
        puzzle24.letters = buildLetterTiles(puzzle24.answer, 2);
        teams.add(puzzle24);

        LogoPuzzle puzzle25 = new LogoPuzzle();
        puzzle25.imageId = 481; puzzle25.points = points;
        puzzle25.answer = "SEVILLA";
        puzzle25.letters = buildLetterTiles(puzzle25.answer, 2);
        teams.add(puzzle25);
        LogoPuzzle puzzle26 = new LogoPuzzle();
        puzzle26.imageId = 8; puzzle26.points = points;
        puzzle26.answer = "LEEDS****UNITED";
        puzzle26.letters = buildLetterTiles(puzzle26.answer, 2);
        teams.add(puzzle26);

        LogoPuzzle puzzle27 = new LogoPuzzle();
        // This answer is 12 characters, so it fits the 14-tile limit even if none of its
        // characters were separators, leaving at least 2 padding letters.
        puzzle27.imageId = 1530; puzzle27.points = points2- 1;
        puzzle27.answer = "ANGERS***SCO";
        puzzle27.letters = buildLetterTiles(puzzle27.answer, 2);
        teams.add(puzzle27);
        LogoPuzzle puzzle28 = new LogoPuzzle();
        puzzle28.imageId = 229; puzzle28.points = points;
        // Fourteen characters (5 + 1 + 3 + 5), so it passes both limits whatever isSeparator
        // decides. If none were separators, no padding letter would be added.
        puzzle28.answer = "ANDER#***LECHT";
        puzzle28.letters = buildLetterTiles(puzzle28.answer, 2);
        teams.add(puzzle28);

        LogoPuzzle puzzle29 = new LogoPuzzle();
        puzzle29.imageId = 819; puzzle29.points = points2- 1;
        puzzle29.answer = "KOBENHAVN";
        puzzle29.letters = buildLetterTiles(puzzle29.answer, 2);
        teams.add(puzzle29);
        // puzzle30 is the 31st add, so it sits at index 30 and opens page 1, since getTeamPage(1)
        // starts at 1*30 = 30.
        LogoPuzzle puzzle30 = new LogoPuzzle();
        puzzle30.imageId = 31; puzzle30.points = points;
        puzzle30.answer = "FC KÖLN"; puzzle30.fixedTile = R.drawable.scratch0;
        puzzle30.letters = buildLetterTiles(puzzle30.answer, 2);
        teams.add(puzzle30);

        LogoPuzzle puzzle31 = new LogoPuzzle();
        puzzle31.imageId = 301;
        puzzle31.answer = "WIDZEW***ŁÓDŹ";
        // Uses seed argument 1 instead of the usual 2 and sets neither points nor fixedTile. The
        // entry keeps both LogoPuzzle defaults and draws its tiles from the seed hashCode + 1.
        puzzle31.letters = buildLetterTiles(puzzle31.answer, 1);
        teams.add(puzzle31);
        LogoPuzzle puzzle32 = new LogoPuzzle();
        puzzle32.imageId = 91; puzzle32.points = points2-1;
        puzzle32.answer = "DERBY****COUNTY"; puzzle32.fixedTile = R.drawable.scratch0;
        puzzle32.letters = buildLetterTiles(puzzle32.answer, 2);
        teams.add(puzzle32);

        LogoPuzzle puzzle33 = new LogoPuzzle();
        puzzle33.imageId = 2; puzzle33.points = 2;
        puzzle33.answer = "ASTON****VILLA"; puzzle33.fixedTile = R.drawable.scratch4;
        puzzle33.letters = buildLetterTiles(puzzle33.answer, 2);
        teams.add(puzzle33);
        LogoPuzzle puzzle34 = new LogoPuzzle();
        puzzle34.imageId = 234; puzzle34.points = 1;
        puzzle34.answer = "BENFICA";
        puzzle34.letters = buildLetterTiles(puzzle34.answer, 2);
        teams.add(puzzle34);

        LogoPuzzle puzzle35 = new LogoPuzzle();
        puzzle35.imageId = 106; puzzle35.points = 1;
        puzzle35.answer = "SUNDER#**LAND"; puzzle35.fixedTile = R.drawable.scratch5;
        puzzle35.letters = buildLetterTiles(puzzle35.answer, 2);
        teams.add(puzzle35);
        LogoPuzzle puzzle36 = new LogoPuzzle();
        puzzle36.imageId = 68;
        puzzle36.answer = "FC METZ";
        puzzle36.letters = buildLetterTiles(puzzle36.answer, 1);
        teams.add(puzzle36);

        LogoPuzzle puzzle37 = new LogoPuzzle();
        puzzle37.imageId = 34; puzzle37.points = 1;
        puzzle37.answer = "SCHALKE**04";
        puzzle37.letters = buildLetterTiles(puzzle37.answer, 2);
        teams.add(puzzle37);
        LogoPuzzle puzzle38 = new LogoPuzzle();
        puzzle38.imageId = 267; puzzle38.points = 2;
        puzzle38.answer = "SPARTA***PRAHA";
        puzzle38.letters = buildLetterTiles(puzzle38.answer, 2);
        teams.add(puzzle38);

        LogoPuzzle puzzle39 = new LogoPuzzle();
        puzzle39.imageId = 1917; puzzle39.points = points2-1;
        puzzle39.answer = "WIGAN****ATHLETIC"; puzzle39.fixedTile = R.drawable.scratch2;
        puzzle39.letters = buildLetterTiles(puzzle39.answer, 2);
        teams.add(puzzle39);
        LogoPuzzle puzzle40 = new LogoPuzzle();
        puzzle40.imageId = 449; puzzle40.points = points;
        puzzle40.answer = "REAL*****BETIS";
        puzzle40.letters = buildLetterTiles(puzzle40.answer, 2);
        teams.add(puzzle40);

        LogoPuzzle puzzle41 = new LogoPuzzle();
        puzzle41.imageId = 9; puzzle41.points = points;
        puzzle41.answer = "LIVERPOOL"; puzzle41.fixedTile = R.drawable.scratch9;
        puzzle41.letters = buildLetterTiles(puzzle41.answer, 2);
        teams.add(puzzle41);
        LogoPuzzle puzzle42 = new LogoPuzzle();
        puzzle42.imageId = 461; puzzle42.points = points;
        puzzle42.answer = "VALENCIA";
        puzzle42.letters = buildLetterTiles(puzzle42.answer, 2);
        teams.add(puzzle42);

        LogoPuzzle puzzle43 = new LogoPuzzle();
        puzzle43.imageId = 241; puzzle43.points = 1;
        // Exactly 18 characters (2 + 7 + 9), at the length limit. If the seven asterisks are
        // separators, the 11 kept letters get 14 - 18 + 7 = 3 padding letters.
        puzzle43.answer = "FC*******BARCELONA";
        puzzle43.letters = buildLetterTiles(puzzle43.answer, 2);
        teams.add(puzzle43);
        LogoPuzzle puzzle44 = new LogoPuzzle();
        puzzle44.imageId = 1; puzzle44.points = 1;
        puzzle44.answer = "ARSENAL";
        puzzle44.letters = buildLetterTiles(puzzle44.answer, 2);
        teams.add(puzzle44);

        LogoPuzzle puzzle45 = new LogoPuzzle();
        puzzle45.imageId = 219; puzzle45.points = 2;
        puzzle45.answer = "OLYMPIQUEM"; puzzle45.fixedTile = R.drawable.scratch0;
        puzzle45.letters = buildLetterTiles(puzzle45.answer, 2);
        teams.add(puzzle45);
        LogoPuzzle puzzle46 = new LogoPuzzle();
        puzzle46.imageId = 325; puzzle46.points = 2;
        puzzle46.answer = "GALATA#**SARAY";
        puzzle46.letters = buildLetterTiles(puzzle46.answer, 2);
        teams.add(puzzle46);

        LogoPuzzle puzzle47 = new LogoPuzzle();
        puzzle47.imageId = 256; puzzle47.points = 4;
        puzzle47.answer = "AUSTRIA**WIEN";
        puzzle47.letters = buildLetterTiles(puzzle47.answer, 2);
        teams.add(puzzle47);
        LogoPuzzle puzzle48 = new LogoPuzzle();
        puzzle48.imageId = 86; puzzle48.points = 2;
        puzzle48.answer = "RANGERS"; puzzle48.fixedTile = R.drawable.scratch4;
        puzzle48.letters = buildLetterTiles(puzzle48.answer, 2);
        teams.add(puzzle48);

        LogoPuzzle puzzle49 = new LogoPuzzle();
        puzzle49.imageId = 1795; puzzle49.points = 2;
        puzzle49.answer = "WATFORD";
        puzzle49.letters = buildLetterTiles(puzzle49.answer, 2);
        teams.add(puzzle49);
        LogoPuzzle puzzle50 = new LogoPuzzle();
        puzzle50.imageId = 697; puzzle50.points = 2;
        puzzle50.answer = "LA*******GALAXY";
        // Fifteen characters (2 + 7 + 6), so at least 1 must be a separator for the constructor to
        // complete.
        puzzle50.letters = buildLetterTiles(puzzle50.answer, 2);
        teams.add(puzzle50);

        LogoPuzzle puzzle51 = new LogoPuzzle();
        puzzle51.imageId = 17; puzzle51.points = points;
        puzzle51.answer = "SOUT#****HAMPTON";
        puzzle51.letters = buildLetterTiles(puzzle51.answer, 2);
        teams.add(puzzle51);
        LogoPuzzle puzzle52 = new LogoPuzzle();
        puzzle52.imageId = 144; puzzle52.points = 2;
        puzzle52.answer = "FULHAM";
        puzzle52.letters = buildLetterTiles(puzzle52.answer, 2);
        teams.add(puzzle52);

        LogoPuzzle puzzle53 = new LogoPuzzle();
        puzzle53.imageId = 1806; puzzle53.points = 1;
        puzzle53.answer = "STOKE****CITY"; puzzle53.fixedTile = R.drawable.scratch9;
        puzzle53.letters = buildLetterTiles(puzzle53.answer, 2);
        teams.add(puzzle53);
        LogoPuzzle puzzle54 = new LogoPuzzle();
        puzzle54.imageId = 674;
        puzzle54.answer = "KAA GENT"; puzzle54.fixedTile = R.drawable.scratch3;
        puzzle54.letters = buildLetterTiles(puzzle54.answer, 1);
        teams.add(puzzle54);

        LogoPuzzle puzzle55 = new LogoPuzzle();
        // points-1 + 1 evaluates to points, so this stores 1 and would follow any change to the
        // points variable.
        puzzle55.imageId = 45; puzzle55.points = points-1 + 1;
        puzzle55.answer = "JUVENTUS"; puzzle55.fixedTile = R.drawable.scratch0;
        puzzle55.letters = buildLetterTiles(puzzle55.answer, 2);
        teams.add(puzzle55);
        LogoPuzzle puzzle56 = new LogoPuzzle();
        puzzle56.imageId = 13; puzzle56.points = points-1 + 1;
        puzzle56.answer = "NEWCASTLE";
        puzzle56.letters = buildLetterTiles(puzzle56.answer, 2);
        teams.add(puzzle56);

        LogoPuzzle puzzle57 = new LogoPuzzle();
        puzzle57.imageId = 59; puzzle57.points = points -1 + 1;
        puzzle57.answer = "BORDEAUX";
        puzzle57.letters = buildLetterTiles(puzzle57.answer, 2);
        teams.add(puzzle57);
        LogoPuzzle puzzle58 = new LogoPuzzle();
        puzzle58.imageId = 894;
        puzzle58.answer = "FC*******ZÜRICH"; puzzle58.fixedTile = R.drawable.scratch8;
        puzzle58.letters = buildLetterTiles(puzzle58.answer, 2);
        teams.add(puzzle58);

        LogoPuzzle puzzle59 = new LogoPuzzle();
        puzzle59.imageId = 231; puzzle59.points = points2- 1;
        puzzle59.answer = "CLUB*****BRUGGE"; puzzle59.fixedTile = R.drawable.scratch5;
        puzzle59.letters = buildLetterTiles(puzzle59.answer, 2);
        teams.add(puzzle59);
        // puzzle60 is at index 60, the first item of page 2 (2*30 = 60). puzzle59 just above
        // closes page 1 at index 59.
        LogoPuzzle puzzle60 = new LogoPuzzle();
        puzzle60.imageId = 78; puzzle60.points = 2;
        puzzle60.answer = "CELTIC***GLASGOW";
        puzzle60.letters = buildLetterTiles(puzzle60.answer, 2);
        teams.add(puzzle60);

        LogoPuzzle puzzle61 = new LogoPuzzle();
        puzzle61.imageId = 246; puzzle61.points = points-1 + 1;
        puzzle61.answer = "FEYENOORD";
        puzzle61.letters = buildLetterTiles(puzzle61.answer, 2);
        teams.add(puzzle61);
        LogoPuzzle puzzle62 = new LogoPuzzle();
        puzzle62.imageId = 1860; puzzle62.points = 2;
        puzzle62.answer = "GETAFE";
        puzzle62.letters = buildLetterTiles(puzzle62.answer, 2);
        teams.add(puzzle62);

        LogoPuzzle puzzle63 = new LogoPuzzle();
        puzzle63.imageId = 479; puzzle63.points = 2;
        puzzle63.answer = "OSASUNA";
        puzzle63.letters = buildLetterTiles(puzzle63.answer, 2);
        teams.add(puzzle63);
        LogoPuzzle puzzle64 = new LogoPuzzle();
        puzzle64.imageId = 22; puzzle64.points = points;
        puzzle64.answer = "BORUSSIA*D";
        puzzle64.letters = buildLetterTiles(puzzle64.answer, 2);
        teams.add(puzzle64);

        LogoPuzzle puzzle65 = new LogoPuzzle();
        puzzle65.imageId = 243; puzzle65.points = points;
        puzzle65.answer = "REAL*****MADRID";
        puzzle65.letters = buildLetterTiles(puzzle65.answer, 2);
        teams.add(puzzle65);
        LogoPuzzle puzzle66 = new LogoPuzzle();
        puzzle66.imageId = 3; puzzle66.points = 2;
        puzzle66.answer = "BLACKBURN"; puzzle66.fixedTile = R.drawable.scratch9;
        puzzle66.letters = buildLetterTiles(puzzle66.answer, 2);
        teams.add(puzzle66);

        LogoPuzzle puzzle67 = new LogoPuzzle();
        puzzle67.imageId = 247; puzzle67.points = points;
        // This answer differs from puzzle1's only in its last letter, V against G. The hashCodes
        // differ by 15 (86 against 71), so the two get unrelated seeds and tiles.
        puzzle67.answer = "PSV";
        puzzle67.letters = buildLetterTiles(puzzle67.answer, 2);
        teams.add(puzzle67);
        LogoPuzzle puzzle68 = new LogoPuzzle();
        puzzle68.imageId = 1793; puzzle68.points = 2;
        puzzle68.answer = "READING"; puzzle68.fixedTile = R.drawable.scratch9;
        puzzle68.letters = buildLetterTiles(puzzle68.answer, 2);
        teams.add(puzzle68);

        LogoPuzzle puzzle69 = new LogoPuzzle();
        puzzle69.imageId = 206; puzzle69.points = points2-1;
        puzzle69.answer = "HELLAS***VERONA"; puzzle69.fixedTile = R.drawable.scratch0;
        puzzle69.letters = buildLetterTiles(puzzle69.answer, 2);
        teams.add(puzzle69);
        LogoPuzzle puzzle70 = new LogoPuzzle();
        puzzle70.imageId = 65; puzzle70.points = 2;
        puzzle70.answer = "LOSC*****LILLE";
        puzzle70.letters = buildLetterTiles(puzzle70.answer, 2);
        teams.add(puzzle70);

        LogoPuzzle puzzle71 = new LogoPuzzle();
        puzzle71.imageId = 38; puzzle71.points = points -1 + 1;
        puzzle71.answer = "WERDER***BREMEN";
        puzzle71.letters = buildLetterTiles(puzzle71.answer, 2);
        teams.add(puzzle71);
        LogoPuzzle puzzle72 = new LogoPuzzle();
        puzzle72.imageId = 110; puzzle72.points = 2;
        puzzle72.answer = "WOLVER#**HAMPTON";
        puzzle72.letters = buildLetterTiles(puzzle72.answer, 2);
        teams.add(puzzle72);

        LogoPuzzle puzzle73 = new LogoPuzzle();
        puzzle73.imageId = 18;
        puzzle73.answer = "TOTTENHAM";
        puzzle73.letters = buildLetterTiles(puzzle73.answer, 1);
        teams.add(puzzle73);
        LogoPuzzle puzzle74 = new LogoPuzzle();
        puzzle74.imageId = 1943; puzzle74.points = 2;
        puzzle74.answer = "BOURNE#**MOUTH";
        puzzle74.letters = buildLetterTiles(puzzle74.answer, 2);
        teams.add(puzzle74);

        LogoPuzzle puzzle75 = new LogoPuzzle();
        puzzle75.imageId = 72; puzzle75.points = points2-1;
        puzzle75.answer = "OGC NICE"; puzzle75.fixedTile = R.drawable.scratch9;
        puzzle75.letters = buildLetterTiles(puzzle75.answer, 2);
        teams.add(puzzle75);
        LogoPuzzle puzzle76 = new LogoPuzzle();
        puzzle76.imageId = 483; puzzle76.points = points;
        puzzle76.answer = "VILLA#***RREAL";
        puzzle76.letters = buildLetterTiles(puzzle76.answer, 2);
        teams.add(puzzle76);

        LogoPuzzle puzzle77 = new LogoPuzzle();
        puzzle77.imageId = 1896; puzzle77.points = 2;
        puzzle77.answer = "SC BRAGA";
        puzzle77.letters = buildLetterTiles(puzzle77.answer, 2);
        teams.add(puzzle77);
        LogoPuzzle puzzle78 = new LogoPuzzle();
        puzzle78.imageId = 175; puzzle78.points = points -1 + 1;
        puzzle78.answer = "WOLFSBURG";
        puzzle78.letters = buildLetterTiles(puzzle78.answer, 2);
        teams.add(puzzle78);

        LogoPuzzle puzzle79 = new LogoPuzzle();
        puzzle79.imageId = 209; puzzle79.points = points2;
        puzzle79.answer = "STURM****GRAZ";
        puzzle79.letters = buildLetterTiles(puzzle79.answer, 2);
        teams.add(puzzle79);
        LogoPuzzle puzzle80 = new LogoPuzzle();
        puzzle80.imageId = 1951; puzzle80.points = points2;
        puzzle80.answer = "OXFORD***UNITED";
        puzzle80.letters = buildLetterTiles(puzzle80.answer, 2);
        teams.add(puzzle80);

        LogoPuzzle puzzle81 = new LogoPuzzle();
        puzzle81.imageId = 36; puzzle81.points = points;
        // Eighteen characters (3 + 6 + 9), the largest length buildLetterTiles accepts, so adding
        // even one more asterisk would make the constructor throw.
        puzzle81.answer = "VFB******STUTTGART";
        puzzle81.letters = buildLetterTiles(puzzle81.answer, 2);
        teams.add(puzzle81);
        LogoPuzzle puzzle82 = new LogoPuzzle();
        puzzle82.imageId = 74; puzzle82.points = points2-1;
        puzzle82.answer = "STADE****RENNAIS"; puzzle82.fixedTile = R.drawable.scratch6;
        puzzle82.letters = buildLetterTiles(puzzle82.answer, 2);
        teams.add(puzzle82);

        LogoPuzzle puzzle83 = new LogoPuzzle();
        puzzle83.imageId = 14; puzzle83.points = 2;
        puzzle83.answer = "NOTTING#*HAM"; puzzle83.fixedTile = R.drawable.scratch0;
        puzzle83.letters = buildLetterTiles(puzzle83.answer, 2);
        teams.add(puzzle83);
        LogoPuzzle puzzle84 = new LogoPuzzle();
        puzzle84.imageId = 457; puzzle84.points = 2;
        puzzle84.answer = "REAL*****SOCIEDAD";
        puzzle84.letters = buildLetterTiles(puzzle84.answer, 2);
        teams.add(puzzle84);

        LogoPuzzle puzzle85 = new LogoPuzzle();
        puzzle85.imageId = 101047;
        puzzle85.answer = "DYNAMO***KYIV"; puzzle85.fixedTile = R.drawable.scratch2;
        puzzle85.letters = buildLetterTiles(puzzle85.answer, 2);
        teams.add(puzzle85);
        LogoPuzzle puzzle86 = new LogoPuzzle();
        puzzle86.imageId = 240; puzzle86.points = 1;
        puzzle86.answer = "ATLÉTICO*M";
        puzzle86.letters = buildLetterTiles(puzzle86.answer, 2);
        teams.add(puzzle86);

        LogoPuzzle puzzle87 = new LogoPuzzle();
        puzzle87.imageId = 169; puzzle87.points = 2;
        puzzle87.answer = "FSV MAINZ"; puzzle87.fixedTile = R.drawable.scratch1;
        puzzle87.letters = buildLetterTiles(puzzle87.answer, 2);
        teams.add(puzzle87);
        LogoPuzzle puzzle88 = new LogoPuzzle();
        puzzle88.imageId = 7; puzzle88.points = points;
        puzzle88.answer = "EVERTON";
        puzzle88.letters = buildLetterTiles(puzzle88.answer, 2);
        teams.add(puzzle88);

        LogoPuzzle puzzle89 = new LogoPuzzle();
        puzzle89.imageId = 101059; puzzle89.points = 2;
        puzzle89.answer = "SHAKHTAR";
        puzzle89.letters = buildLetterTiles(puzzle89.answer, 2);
        teams.add(puzzle89);
        // puzzle90 is at index 90 and opens page 3.
        LogoPuzzle puzzle90 = new LogoPuzzle();
        puzzle90.imageId = 11; puzzle90.points = 1;
        puzzle90.answer = "MAN******UNITED";
        puzzle90.letters = buildLetterTiles(puzzle90.answer, 2);
        teams.add(puzzle90);

        LogoPuzzle puzzle91 = new LogoPuzzle();
        puzzle91.imageId = 1906; puzzle91.points = points;
        // A 2-character answer, so at least 12 of its 14 tiles are padding letters. Its two answer
        // tiles land wherever the shuffle draws put them.
        puzzle91.answer = "AZ";
        puzzle91.letters = buildLetterTiles(puzzle91.answer, 2);
        teams.add(puzzle91);
        LogoPuzzle puzzle92 = new LogoPuzzle();
        puzzle92.imageId = 896; puzzle92.points = 2;
        puzzle92.answer = "FC BASEL";
        puzzle92.letters = buildLetterTiles(puzzle92.answer, 2);
        teams.add(puzzle92);

        LogoPuzzle puzzle93 = new LogoPuzzle();
        puzzle93.imageId = 69; puzzle93.points = points-1+1;
        puzzle93.answer = "AS*******MONACO"; puzzle93.fixedTile = R.drawable.scratch4;
        puzzle93.letters = buildLetterTiles(puzzle93.answer, 2);
        teams.add(puzzle93);
        LogoPuzzle puzzle94 = new LogoPuzzle();
        puzzle94.imageId = 21; puzzle94.points = points ;
        puzzle94.answer = "BAYERN***MÜNCHEN"; puzzle94.fixedTile = R.drawable.scratch9;
        puzzle94.letters = buildLetterTiles(puzzle94.answer, 2);
        teams.add(puzzle94);

        LogoPuzzle puzzle95 = new LogoPuzzle();
        puzzle95.imageId = 70; puzzle95.points = points2-1;
        puzzle95.answer = "MONT#****PELLIER";
        puzzle95.letters = buildLetterTiles(puzzle95.answer, 2);
        teams.add(puzzle95);
        LogoPuzzle puzzle96 = new LogoPuzzle();
        puzzle96.imageId = 110556; puzzle96.points = 2;
        puzzle96.answer = "GENOA";
        puzzle96.letters = buildLetterTiles(puzzle96.answer, 2);
        teams.add(puzzle96);

        LogoPuzzle puzzle97 = new LogoPuzzle();
        puzzle97.imageId = 1961; puzzle97.points = points2-1;
        puzzle97.answer = "CARDIFF**CITY"; puzzle97.fixedTile = R.drawable.scratch2;
        puzzle97.letters = buildLetterTiles(puzzle97.answer, 2);
        teams.add(puzzle97);
        LogoPuzzle puzzle98 = new LogoPuzzle();
        puzzle98.imageId = 379; puzzle98.points = points2 -1;
        puzzle98.answer = "STADE DE*REIMS"; puzzle98.fixedTile = R.drawable.scratch0;
        puzzle98.letters = buildLetterTiles(puzzle98.answer, 2);
        teams.add(puzzle98);

        LogoPuzzle puzzle99 = new LogoPuzzle();
        puzzle99.imageId = 100646;
        puzzle99.answer = "SPARTA"; puzzle99.fixedTile = R.drawable.scratch5;
        puzzle99.letters = buildLetterTiles(puzzle99.answer, 2);
        teams.add(puzzle99);
        LogoPuzzle puzzle100 = new LogoPuzzle();
        puzzle100.imageId = 110374; puzzle100.points = points;
        puzzle100.answer = "FIOREN#**TINA";
        puzzle100.letters = buildLetterTiles(puzzle100.answer, 2);
        teams.add(puzzle100);

        LogoPuzzle puzzle101 = new LogoPuzzle();
        puzzle101.imageId = 1794;
        puzzle101.answer = "SHEFFIELD"; puzzle101.fixedTile = R.drawable.scratch7;
        puzzle101.letters = buildLetterTiles(puzzle101.answer, 2);
        teams.add(puzzle101);
        LogoPuzzle puzzle102 = new LogoPuzzle();
        puzzle102.imageId = 32; puzzle102.points = points;
        puzzle102.answer = "LEVER#***KUSEN";
        puzzle102.letters = buildLetterTiles(puzzle102.answer, 2);
        teams.add(puzzle102);

        LogoPuzzle puzzle103 = new LogoPuzzle();
        puzzle103.imageId = 245; puzzle103.points = points;
        puzzle103.answer = "AJAX"; puzzle103.fixedTile = R.drawable.scratch9;
        puzzle103.letters = buildLetterTiles(puzzle103.answer, 2);
        teams.add(puzzle103);
        LogoPuzzle puzzle104 = new LogoPuzzle();
        puzzle104.imageId = 236; puzzle104.points = points;
        puzzle104.answer = "FC*******PORTO";
        puzzle104.letters = buildLetterTiles(puzzle104.answer, 2);
        teams.add(puzzle104);

        LogoPuzzle puzzle105 = new LogoPuzzle();
        puzzle105.imageId = 28; puzzle105.points = 2;
        puzzle105.answer = "HAMBURGERSV"; puzzle105.fixedTile = R.drawable.scratch2;
        puzzle105.letters = buildLetterTiles(puzzle105.answer, 2);
        teams.add(puzzle105);
        LogoPuzzle puzzle106 = new LogoPuzzle();
        puzzle106.imageId = 109; puzzle106.points = 2;
        puzzle106.answer = "WB ALBION";
        puzzle106.letters = buildLetterTiles(puzzle106.answer, 2);
        teams.add(puzzle106);

        LogoPuzzle puzzle107 = new LogoPuzzle();
        puzzle107.imageId = 1831; puzzle107.points = points2 -1;
        puzzle107.answer = "FC UNION*BERLIN"; puzzle107.fixedTile = R.drawable.scratch8;
        puzzle107.letters = buildLetterTiles(puzzle107.answer, 2);
        teams.add(puzzle107);
        LogoPuzzle puzzle108 = new LogoPuzzle();
        puzzle108.imageId = 448; puzzle108.points = 2;
        puzzle108.answer = "ATHLETIC*BILBAO";
        puzzle108.letters = buildLetterTiles(puzzle108.answer, 2);
        teams.add(puzzle108);

        LogoPuzzle puzzle109 = new LogoPuzzle();
        puzzle109.imageId = 326; puzzle109.points = 2;
        puzzle109.answer = "FENER#***BAHÇE";
        puzzle109.letters = buildLetterTiles(puzzle109.answer, 2);
        teams.add(puzzle109);
        LogoPuzzle puzzle110 = new LogoPuzzle();
        puzzle110.imageId = 1871; puzzle110.points = 2;
        puzzle110.answer = "LEGIA";
        puzzle110.letters = buildLetterTiles(puzzle110.answer, 2);
        teams.add(puzzle110);

        LogoPuzzle puzzle111 = new LogoPuzzle();
        puzzle111.imageId = 1919; puzzle111.points = points2 -1;
        puzzle111.answer = "BRISTOL**CITY";
        puzzle111.letters = buildLetterTiles(puzzle111.answer, 2);
        teams.add(puzzle111);
        LogoPuzzle puzzle112 = new LogoPuzzle();
        puzzle112.imageId = 452; puzzle112.points = points;
        puzzle112.answer = "ESPANYOL";
        puzzle112.letters = buildLetterTiles(puzzle112.answer, 2);
        teams.add(puzzle112);

        LogoPuzzle puzzle113 = new LogoPuzzle();
        puzzle113.imageId = 1792; puzzle113.points = 2;
        puzzle113.answer = "NORWICH**CITY"; puzzle113.fixedTile = R.drawable.scratch6;
        puzzle113.letters = buildLetterTiles(puzzle113.answer, 2);
        teams.add(puzzle113);
        LogoPuzzle puzzle114 = new LogoPuzzle();
        puzzle114.imageId = 1913; puzzle114.points = 2;
        puzzle114.answer = "HEEREN#**VEEN"; puzzle114.fixedTile = R.drawable.scratch4;
        puzzle114.letters = buildLetterTiles(puzzle114.answer, 2);
        teams.add(puzzle114);

        LogoPuzzle puzzle115 = new LogoPuzzle();
        puzzle115.imageId = 1807; puzzle115.points = 2;
        // Same answer text and seed argument 2 as puzzle101, so buildLetterTiles returns two
        // separate lists holding the same 14 tiles in the same order. Only imageId, points and
        // fixedTile tell these two entries apart.
        puzzle115.answer = "SHEFFIELD";
        puzzle115.letters = buildLetterTiles(puzzle115.answer, 2);
        teams.add(puzzle115);
        LogoPuzzle puzzle116 = new LogoPuzzle();
        puzzle116.imageId = 436; puzzle116.points = points2-1;
        puzzle116.answer = "TRABZON#*SPOR";
        puzzle116.letters = buildLetterTiles(puzzle116.answer, 2);
        teams.add(puzzle116);

        LogoPuzzle puzzle117 = new LogoPuzzle();
        puzzle117.imageId = 10029; puzzle117.points = 2;
        puzzle117.answer = "HOFFEN#**HEIM"; puzzle117.fixedTile = R.drawable.scratch5;
        puzzle117.letters = buildLetterTiles(puzzle117.answer, 2);
        teams.add(puzzle117);
        LogoPuzzle puzzle118 = new LogoPuzzle();
        puzzle118.imageId = 71; puzzle118.points = 2;
        puzzle118.answer = "FC NANTES";
        puzzle118.letters = buildLetterTiles(puzzle118.answer, 2);
        teams.add(puzzle118);

        LogoPuzzle puzzle119 = new LogoPuzzle();
        puzzle119.imageId = 44; puzzle119.points = 1;
        puzzle119.answer = "INTER";
        puzzle119.letters = buildLetterTiles(puzzle119.answer, 2);
        teams.add(puzzle119);
        // puzzle120 is at index 120 and opens page 4 (4*30 = 120).
        LogoPuzzle puzzle120 = new LogoPuzzle();
        puzzle120.imageId = 503; puzzle120.points = points2;
        puzzle120.answer = "DYNAMO***DRESDEN"; puzzle120.fixedTile = R.drawable.scratch3;
        puzzle120.letters = buildLetterTiles(puzzle120.answer, 2);
        teams.add(puzzle120);

        LogoPuzzle puzzle121 = new LogoPuzzle();
        puzzle121.imageId = 110062; puzzle121.points = points2-1;
        puzzle121.answer = "GIRONA FC";
        puzzle121.letters = buildLetterTiles(puzzle121.answer, 2);
        teams.add(puzzle121);
        LogoPuzzle puzzle122 = new LogoPuzzle();
        puzzle122.imageId = 1944; puzzle122.points = points2;
        puzzle122.answer = "CAMBRIDGE";
        puzzle122.letters = buildLetterTiles(puzzle122.answer, 2);
        teams.add(puzzle122);

        LogoPuzzle puzzle123 = new LogoPuzzle();
        puzzle123.imageId = 232; puzzle123.points = points2-1;
        puzzle123.answer = "STANDARD*LIEGE";
        puzzle123.letters = buildLetterTiles(puzzle123.answer, 2);
        teams.add(puzzle123);
        LogoPuzzle puzzle124 = new LogoPuzzle();
        puzzle124.imageId = 110975;
        puzzle124.answer = "CD*******CATÓLICA"; puzzle124.fixedTile = R.drawable.scratch5;
        puzzle124.letters = buildLetterTiles(puzzle124.answer, 2);
        teams.add(puzzle124);

        LogoPuzzle puzzle125 = new LogoPuzzle();
        puzzle125.imageId = 689; puzzle125.points = points2;
        puzzle125.answer = "NY RED***BULLS";
        puzzle125.letters = buildLetterTiles(puzzle125.answer, 2);
        teams.add(puzzle125);
        LogoPuzzle puzzle126 = new LogoPuzzle();
        puzzle126.imageId = 453;
        puzzle126.answer = "RCD******MALLORCA"; puzzle126.fixedTile = R.drawable.scratch4;
        puzzle126.letters = buildLetterTiles(puzzle126.answer, 2);
        teams.add(puzzle126);

        LogoPuzzle puzzle127 = new LogoPuzzle();
        puzzle127.imageId = 64; puzzle127.points = points2;
        puzzle127.answer = "RC*LENS"; puzzle127.fixedTile = R.drawable.scratch7;
        puzzle127.letters = buildLetterTiles(puzzle127.answer, 2);
        teams.add(puzzle127);
        LogoPuzzle puzzle128 = new LogoPuzzle();
        puzzle128.imageId = 111974; puzzle128.points = points2-1;
        puzzle128.answer = "SASSUOLO";
        puzzle128.letters = buildLetterTiles(puzzle128.answer, 2);
        teams.add(puzzle128);

        LogoPuzzle puzzle129 = new LogoPuzzle();
        puzzle129.imageId = 1790; puzzle129.points = points2;
        puzzle129.answer = "PORTS#***MOUTH";
        puzzle129.letters = buildLetterTiles(puzzle129.answer, 2);
        teams.add(puzzle129);
        LogoPuzzle puzzle130 = new LogoPuzzle();
        puzzle130.imageId = 110832; puzzle130.points = points2-1;
        puzzle130.answer = "GRANADA";
        puzzle130.letters = buildLetterTiles(puzzle130.answer, 2);
        teams.add(puzzle130);

        LogoPuzzle puzzle131 = new LogoPuzzle();
        puzzle131.imageId = 561; puzzle131.points = points2;
        puzzle131.answer = "FOREST***GREEN";
        puzzle131.letters = buildLetterTiles(puzzle131.answer, 2);
        teams.add(puzzle131);
        LogoPuzzle puzzle132 = new LogoPuzzle();
        puzzle132.imageId = 1809; puzzle132.points = 2;
        puzzle132.answer = "TOULOUSE";
        puzzle132.letters = buildLetterTiles(puzzle132.answer, 2);
        teams.add(puzzle132);

        LogoPuzzle puzzle133 = new LogoPuzzle();
        puzzle133.imageId = 54; puzzle133.points = 2;
        puzzle133.answer = "TORINO";
        puzzle133.letters = buildLetterTiles(puzzle133.answer, 2);
        teams.add(puzzle133);
        LogoPuzzle puzzle134 = new LogoPuzzle();
        puzzle134.imageId = 573; puzzle134.points = 2;
        puzzle134.answer = "MÁLAGA CF"; puzzle134.fixedTile = R.drawable.scratch4;
        puzzle134.letters = buildLetterTiles(puzzle134.answer, 2);
        teams.add(puzzle134);

        LogoPuzzle puzzle135 = new LogoPuzzle();
        puzzle135.imageId = 1842; puzzle135.points = 2;
        puzzle135.answer = "CAGLIARI";
        puzzle135.letters = buildLetterTiles(puzzle135.answer, 2);
        teams.add(puzzle135);
        LogoPuzzle puzzle136 = new LogoPuzzle();
        puzzle136.imageId = 244; puzzle136.points = points2;
        puzzle136.answer = "REAL*****ZARAGOZA";
        puzzle136.letters = buildLetterTiles(puzzle136.answer, 2);
        teams.add(puzzle136);

        LogoPuzzle puzzle137 = new LogoPuzzle();
        puzzle137.imageId = 1952; puzzle137.points = 2;
        puzzle137.answer = "HULL CITY";
        puzzle137.letters = buildLetterTiles(puzzle137.answer, 2);
        teams.add(puzzle137);
        LogoPuzzle puzzle138 = new LogoPuzzle();
        puzzle138.imageId = 393; puzzle138.points = points;
        puzzle138.answer = "PAOK";
        puzzle138.letters = buildLetterTiles(puzzle138.answer, 2);
        teams.add(puzzle138);

        LogoPuzzle puzzle139 = new LogoPuzzle();
        puzzle139.imageId = 1939; puzzle139.points = 2;
        puzzle139.answer = "HUDDERS#*FIELD";
        puzzle139.letters = buildLetterTiles(puzzle139.answer, 2);
        teams.add(puzzle139);
        LogoPuzzle puzzle140 = new LogoPuzzle();
        puzzle140.imageId = 111144; puzzle140.points = points2;
        puzzle140.answer = "SEATTLE";
        puzzle140.letters = buildLetterTiles(puzzle140.answer, 2);
        teams.add(puzzle140);

        LogoPuzzle puzzle141 = new LogoPuzzle();
        puzzle141.imageId = 111083;
        puzzle141.answer = "KORONA***KIELCE";
        puzzle141.letters = buildLetterTiles(puzzle141.answer, 1);
        teams.add(puzzle141);
        LogoPuzzle puzzle142 = new LogoPuzzle();
        puzzle142.imageId = 1877; puzzle142.points = points2-1;
        puzzle142.answer = "BOCA*****JUNIORS";
        puzzle142.letters = buildLetterTiles(puzzle142.answer, 2);
        teams.add(puzzle142);

        LogoPuzzle puzzle143 = new LogoPuzzle();
        puzzle143.imageId = 1808; puzzle143.points = 2;
        puzzle143.answer = "BRIGHTON";
        puzzle143.letters = buildLetterTiles(puzzle143.answer, 2);
        teams.add(puzzle143);
        LogoPuzzle puzzle144 = new LogoPuzzle();
        puzzle144.imageId = 205; puzzle144.points = points2;
        puzzle144.answer = "VENEZIA"; puzzle144.fixedTile = R.drawable.scratch2;
        puzzle144.letters = buildLetterTiles(puzzle144.answer, 2);
        teams.add(puzzle144);

        LogoPuzzle puzzle145 = new LogoPuzzle();
        puzzle145.imageId = 467; puzzle145.points = points2 -1;
        puzzle145.answer = "EIBAR"; puzzle145.fixedTile = R.drawable.scratch5;
        puzzle145.letters = buildLetterTiles(puzzle145.answer, 2);
        teams.add(puzzle145);
        LogoPuzzle puzzle146 = new LogoPuzzle();
        puzzle146.imageId = 94; puzzle146.points = points2-1;
        puzzle146.answer = "IPSWICH**TOWN";
        puzzle146.letters = buildLetterTiles(puzzle146.answer, 2);
        teams.add(puzzle146);

        LogoPuzzle puzzle147 = new LogoPuzzle();
        puzzle147.imageId = 1925; puzzle147.points = 2;
        puzzle147.answer = "BRENTFORD";
        puzzle147.letters = buildLetterTiles(puzzle147.answer, 2);
        teams.add(puzzle147);
        LogoPuzzle puzzle148 = new LogoPuzzle();
        puzzle148.imageId = 1968; puzzle148.points = points2-1;
        puzzle148.answer = "CÁDIZ CF";
        puzzle148.letters = buildLetterTiles(puzzle148.answer, 2);
        teams.add(puzzle148);

        LogoPuzzle puzzle149 = new LogoPuzzle();
        puzzle149.imageId = 76; puzzle149.points = points2-1;
        puzzle149.answer = "STRAS#***BOURG";
        puzzle149.letters = buildLetterTiles(puzzle149.answer, 2);
        teams.add(puzzle149);
        // puzzle150 is at index 150, the start of page 5.
        LogoPuzzle puzzle150 = new LogoPuzzle();
        puzzle150.imageId = 693; puzzle150.points = points2-1;
        puzzle150.answer = "CHICAGO**FIRE"; puzzle150.fixedTile = R.drawable.scratch2;
        puzzle150.letters = buildLetterTiles(puzzle150.answer, 2);
        teams.add(puzzle150);

        LogoPuzzle puzzle151 = new LogoPuzzle();
        puzzle151.imageId = 4; puzzle151.points = points2-1;
        puzzle151.answer = "WANDERERS"; puzzle151.fixedTile = R.drawable.scratch0;
        puzzle151.letters = buildLetterTiles(puzzle151.answer, 2);
        teams.add(puzzle151);
        LogoPuzzle puzzle152 = new LogoPuzzle();
        puzzle152.imageId = 230; puzzle152.points = points2;
        puzzle152.answer = "ROYAL****ANTWERP"; puzzle152.fixedTile = R.drawable.scratch6;
        puzzle152.letters = buildLetterTiles(puzzle152.answer, 2);
        teams.add(puzzle152);

        LogoPuzzle puzzle153 = new LogoPuzzle();
        puzzle153.imageId = 898;
        puzzle153.answer = "FC ST****GALLEN"; puzzle153.fixedTile = R.drawable.scratch6;
        puzzle153.letters = buildLetterTiles(puzzle153.answer, 2);
        teams.add(puzzle153);
        LogoPuzzle puzzle154 = new LogoPuzzle();
        puzzle154.imageId= 691; puzzle154.points = points2;
        puzzle154.answer = "NEW******ENGLAND";
        puzzle154.letters = buildLetterTiles(puzzle154.answer, 2);
        teams.add(puzzle154);

        LogoPuzzle puzzle155 = new LogoPuzzle();
        puzzle155.imageId = 462; puzzle155.points = points2-1;
        puzzle155.answer = "VALLA#***DOLID";
        puzzle155.letters = buildLetterTiles(puzzle155.answer, 2);
        teams.add(puzzle155);
        LogoPuzzle puzzle156 = new LogoPuzzle();
        puzzle156.imageId = 300;
        puzzle156.answer = "VIKING FK"; puzzle156.fixedTile = R.drawable.scratch7;
        puzzle156.letters = buildLetterTiles(puzzle156.answer, 2);
        teams.add(puzzle156);

        LogoPuzzle puzzle157 = new LogoPuzzle();
        puzzle157.imageId = 1825; puzzle157.points = points2;
        puzzle157.answer = "MSV******DUISBURG"; puzzle157.fixedTile = R.drawable.scratch0;
        puzzle157.letters = buildLetterTiles(puzzle157.answer, 2);
        teams.add(puzzle157);
        LogoPuzzle puzzle158 = new LogoPuzzle();
        puzzle158.imageId = 1816; puzzle158.points = 2;
        puzzle158.answer = "AMIENS";
        puzzle158.letters = buildLetterTiles(puzzle158.answer, 2);
        teams.add(puzzle158);

        LogoPuzzle puzzle159 = new LogoPuzzle();
        puzzle159.imageId = 149; puzzle159.points = points2;
        puzzle159.answer = "LINCOLN**CITY"; puzzle159.fixedTile = R.drawable.scratch5;
        puzzle159.letters = buildLetterTiles(puzzle159.answer, 2);
        teams.add(puzzle159);
        LogoPuzzle puzzle160 = new LogoPuzzle();
        puzzle160.imageId = 101014;
        puzzle160.answer = "İSTANBUL*BB"; puzzle160.fixedTile = R.drawable.scratch2;
        puzzle160.letters = buildLetterTiles(puzzle160.answer, 2);
        teams.add(puzzle160);

        LogoPuzzle puzzle161 = new LogoPuzzle();
        puzzle161.imageId = 1903; puzzle161.points = 2;
        puzzle161.answer = "UTRECHT";
        puzzle161.letters = buildLetterTiles(puzzle161.answer, 2);
        teams.add(puzzle161);
        LogoPuzzle puzzle162 = new LogoPuzzle();
        puzzle162.imageId = 1796; puzzle162.points = 2;
        puzzle162.answer = "BURNLEY";
        puzzle162.letters = buildLetterTiles(puzzle162.answer, 2);
        teams.add(puzzle162);

        LogoPuzzle puzzle163 = new LogoPuzzle();
        puzzle163.imageId = 327; puzzle163.points = 2;
        puzzle163.answer = "BEŞIKTAŞ";
        puzzle163.letters = buildLetterTiles(puzzle163.answer, 2);
        teams.add(puzzle163);
        LogoPuzzle puzzle164 = new LogoPuzzle();
        puzzle164.imageId = 432;
        puzzle164.answer = "HELSINGBORGS IF";
        puzzle164.letters = buildLetterTiles(puzzle164.answer, 1);
        teams.add(puzzle164);

        LogoPuzzle puzzle165 = new LogoPuzzle();
        puzzle165.imageId = 12; puzzle165.points = 2;
        puzzle165.answer = "MIDDLES#*BROUGH";
        puzzle165.letters = buildLetterTiles(puzzle165.answer, 2);
        teams.add(puzzle165);
        LogoPuzzle puzzle166 = new LogoPuzzle();
        puzzle166.imageId = 695; puzzle166.points = points2 -1;
        puzzle166.answer = "FC DALLAS";
        puzzle166.letters = buildLetterTiles(puzzle166.answer, 2);
        teams.add(puzzle166);

        LogoPuzzle puzzle167 = new LogoPuzzle();
        puzzle167.imageId = 226; puzzle167.points = points2 ;
        puzzle167.answer = "SOCHAUX";
        puzzle167.letters = buildLetterTiles(puzzle167.answer, 2);
        teams.add(puzzle167);
        LogoPuzzle puzzle168 = new LogoPuzzle();
        puzzle168.imageId = 682; puzzle168.points = points2-1;
        puzzle168.answer = "OOSTENDE"; puzzle168.fixedTile = R.drawable.scratch1;
        puzzle168.letters = buildLetterTiles(puzzle168.answer, 2);
        teams.add(puzzle168);

        LogoPuzzle puzzle169 = new LogoPuzzle();
        puzzle169.imageId = 1837; puzzle169.points = 2;
        puzzle169.answer = "SAMPDORIA";
        puzzle169.letters = buildLetterTiles(puzzle169.answer, 2);
        teams.add(puzzle169);
        LogoPuzzle puzzle170 = new LogoPuzzle();
        puzzle170.imageId = 700; puzzle170.points = points2;
        puzzle170.answer = "ELFSBORG"; puzzle170.fixedTile = R.drawable.scratch4;
        puzzle170.letters = buildLetterTiles(puzzle170.answer, 2);
        teams.add(puzzle170);

        LogoPuzzle puzzle171 = new LogoPuzzle();
        puzzle171.imageId = 189; puzzle171.points = 2;
        puzzle171.answer = "BOLOGNA";
        puzzle171.letters = buildLetterTiles(puzzle171.answer, 2);
        teams.add(puzzle171);
        LogoPuzzle puzzle172 = new LogoPuzzle();
        puzzle172.imageId = 110738;
        puzzle172.answer = "PISA";
        puzzle172.letters = buildLetterTiles(puzzle172.answer, 1);
        teams.add(puzzle172);

        LogoPuzzle puzzle173 = new LogoPuzzle();
        puzzle173.imageId = 110093; puzzle173.points = points2-1;
        // This answer text appears three times in the catalog. puzzle378 also passes seed argument
        // 2 and gets identical tiles, while puzzle546 passes 1 and gets a different set.
        puzzle173.answer = "INDEPEND#IENTE";
        puzzle173.letters = buildLetterTiles(puzzle173.answer, 2);
        teams.add(puzzle173);
        LogoPuzzle puzzle174 = new LogoPuzzle();
        puzzle174.imageId = 15; puzzle174.points = points2-1;
        puzzle174.answer = "QUEENS***PARK";
        puzzle174.letters = buildLetterTiles(puzzle174.answer, 2);
        teams.add(puzzle174);

        LogoPuzzle puzzle175 = new LogoPuzzle();
        puzzle175.imageId = 492; puzzle175.points = points2;
        puzzle175.answer = "WEHEN****WIESBADEN"; puzzle175.fixedTile = R.drawable.scratch6;
        puzzle175.letters = buildLetterTiles(puzzle175.answer, 2);
        teams.add(puzzle175);
        LogoPuzzle puzzle176 = new LogoPuzzle();
        puzzle176.imageId = 694; puzzle176.points = points2;
        puzzle176.answer = "COLORADO*RAPIDS"; puzzle176.fixedTile = R.drawable.scratch7;
        puzzle176.letters = buildLetterTiles(puzzle176.answer, 2);
        teams.add(puzzle176);

        LogoPuzzle puzzle177 = new LogoPuzzle();
        puzzle177.imageId = 217; puzzle177.points = 2;
        puzzle177.answer = "LORIENT"; puzzle177.fixedTile = R.drawable.scratch9;
        puzzle177.letters = buildLetterTiles(puzzle177.answer, 2);
        teams.add(puzzle177);
        LogoPuzzle puzzle178 = new LogoPuzzle();
        puzzle178.imageId = 1876; puzzle178.points = 2;
        puzzle178.answer = "RIVER****PLATE";
        puzzle178.letters = buildLetterTiles(puzzle178.answer, 2);
        teams.add(puzzle178);

        LogoPuzzle puzzle179 = new LogoPuzzle();
        puzzle179.imageId = 260; puzzle179.points = points2 - 1;
        puzzle179.answer = "TENERIFE";
        puzzle179.letters = buildLetterTiles(puzzle179.answer, 2);
        teams.add(puzzle179);
        // puzzle180 opens page 6 at index 180.
        LogoPuzzle puzzle180 = new LogoPuzzle();
        puzzle180.imageId = 210; puzzle180.points = points2-1;
        puzzle180.answer = "CAEN";
        puzzle180.letters = buildLetterTiles(puzzle180.answer, 2);
        teams.add(puzzle180);

        LogoPuzzle puzzle181 = new LogoPuzzle();
        puzzle181.imageId = 254; puzzle181.points = points2 ;
        puzzle181.answer = "RAPID****WIEN";
        puzzle181.letters = buildLetterTiles(puzzle181.answer, 2);
        teams.add(puzzle181);
        LogoPuzzle puzzle182 = new LogoPuzzle();
        puzzle182.imageId = 270;
        puzzle182.answer = "SILKEBORGIF"; puzzle182.fixedTile = R.drawable.scratch2;
        puzzle182.letters = buildLetterTiles(puzzle182.answer, 2);
        teams.add(puzzle182);

        LogoPuzzle puzzle183 = new LogoPuzzle();
        puzzle183.imageId = 143; puzzle183.points = points2;
        puzzle183.answer = "EXETER***CITY";
        puzzle183.letters = buildLetterTiles(puzzle183.answer, 2);
        teams.add(puzzle183);
        LogoPuzzle puzzle184 = new LogoPuzzle();
        puzzle184.imageId = 900; puzzle184.points = points2 ;
        puzzle184.answer = "YOUNG****BOYS";
        puzzle184.letters = buildLetterTiles(puzzle184.answer, 2);
        teams.add(puzzle184);

        LogoPuzzle puzzle185 = new LogoPuzzle();
        puzzle185.imageId = 142; puzzle185.points = points2 ;
        puzzle185.answer = "DONCASTER";
        puzzle185.letters = buildLetterTiles(puzzle185.answer, 2);
        teams.add(puzzle185);
        LogoPuzzle puzzle186 = new LogoPuzzle();
        puzzle186.imageId = 417; puzzle186.points = points2 ;
        puzzle186.answer = "MOLDE FK";
        puzzle186.letters = buildLetterTiles(puzzle186.answer, 2);
        teams.add(puzzle186);

        LogoPuzzle puzzle187 = new LogoPuzzle();
        puzzle187.imageId = 1887; puzzle187.points = points2 ;
        puzzle187.answer = "VITÓRIA G";
        puzzle187.letters = buildLetterTiles(puzzle187.answer, 2);
        teams.add(puzzle187);
        LogoPuzzle puzzle188 = new LogoPuzzle();
        puzzle188.imageId = 1477; puzzle188.points = points2;
        puzzle188.answer = "JEONBUK";
        puzzle188.letters = buildLetterTiles(puzzle188.answer, 2);
        teams.add(puzzle188);

        LogoPuzzle puzzle189 = new LogoPuzzle();
        puzzle189.imageId = 1892; puzzle189.points = points2 ;
        puzzle189.answer = "FC PAÇOS"; puzzle189.fixedTile = R.drawable.scratch3;
        puzzle189.letters = buildLetterTiles(puzzle189.answer, 2);
        teams.add(puzzle189);
        LogoPuzzle puzzle190 = new LogoPuzzle();
        puzzle190.imageId = 224; puzzle190.points = points2;
        puzzle190.answer = "NÎMES";
        puzzle190.letters = buildLetterTiles(puzzle190.answer, 2);
        teams.add(puzzle190);

        LogoPuzzle puzzle191 = new LogoPuzzle();
        puzzle191.imageId = 110396;
        puzzle191.answer = "OLD BOYS"; puzzle191.fixedTile = R.drawable.scratch3;
        puzzle191.letters = buildLetterTiles(puzzle191.answer, 2);
        teams.add(puzzle191);
        LogoPuzzle puzzle192 = new LogoPuzzle();
        puzzle192.imageId = 463; puzzle192.points = points2-1;
        puzzle192.answer = "DEPORTIVOA";
        puzzle192.letters = buildLetterTiles(puzzle192.answer, 2);
        teams.add(puzzle192);

        LogoPuzzle puzzle193 = new LogoPuzzle();
        puzzle193.imageId = 347;
        puzzle193.answer = "US LECCE"; puzzle193.fixedTile = R.drawable.scratch1;
        puzzle193.letters = buildLetterTiles(puzzle193.answer, 2);
        teams.add(puzzle193);
        LogoPuzzle puzzle194 = new LogoPuzzle();
        puzzle194.imageId = 324;
        puzzle194.answer = "SERVETTE*FC"; puzzle194.fixedTile = R.drawable.scratch2;
        puzzle194.letters = buildLetterTiles(puzzle194.answer, 2);
        teams.add(puzzle194);

        LogoPuzzle puzzle195 = new LogoPuzzle();
        puzzle195.imageId = 1853; puzzle195.points = 2;
        puzzle195.answer = "LEVANTE**UD";
        puzzle195.letters = buildLetterTiles(puzzle195.answer, 2);
        teams.add(puzzle195);
        LogoPuzzle puzzle196 = new LogoPuzzle();
        puzzle196.imageId = 357; puzzle196.points = points2 ;
        puzzle196.answer = "MORECAMBE";
        puzzle196.letters = buildLetterTiles(puzzle196.answer, 2);
        teams.add(puzzle196);

        LogoPuzzle puzzle197 = new LogoPuzzle();
        puzzle197.imageId = 696; puzzle197.points = points2;
        puzzle197.answer = "KANSAS***CITY"; puzzle197.fixedTile = R.drawable.scratch4;
        puzzle197.letters = buildLetterTiles(puzzle197.answer, 2);
        teams.add(puzzle197);
        LogoPuzzle puzzle198 = new LogoPuzzle();
        puzzle198.imageId = 680; puzzle198.points = points2 ;
        // Eighteen characters (4 + 1 + 4 + 9), right at the length limit. The hyphen is passed to
        // isSeparator like any other character and counts toward the raw length either way.
        puzzle198.answer = "SINT-****TRUIDENSE";
        puzzle198.letters = buildLetterTiles(puzzle198.answer, 2);
        teams.add(puzzle198);

        LogoPuzzle puzzle199 = new LogoPuzzle();
        puzzle199.imageId = 1746; puzzle199.points = points2 -1;
        puzzle199.answer = "EMPOLI"; puzzle199.fixedTile = R.drawable.scratch1;
        puzzle199.letters = buildLetterTiles(puzzle199.answer, 2);
        teams.add(puzzle199);
        LogoPuzzle puzzle200 = new LogoPuzzle();
        puzzle200.imageId = 2017;
        puzzle200.answer = "TSV******HARTBERG"; puzzle200.fixedTile = R.drawable.scratch9;
        puzzle200.letters = buildLetterTiles(puzzle200.answer, 2);
        teams.add(puzzle200);

        LogoPuzzle puzzle201 = new LogoPuzzle();
        puzzle201.imageId = 897;
        puzzle201.answer = "FC*******LUZERN"; puzzle201.fixedTile = R.drawable.scratch5;
        puzzle201.letters = buildLetterTiles(puzzle201.answer, 2);
        teams.add(puzzle201);
        LogoPuzzle puzzle202 = new LogoPuzzle();
        puzzle202.imageId = 100409;
        puzzle202.answer = "FC*******AUGSBURG"; puzzle202.fixedTile = R.drawable.scratch1;
        puzzle202.letters = buildLetterTiles(puzzle202.answer, 2);
        teams.add(puzzle202);

        LogoPuzzle puzzle203 = new LogoPuzzle();
        puzzle203.imageId = 55; puzzle203.points = 2;
        puzzle203.answer = "UDINESE***CALCIO"; puzzle203.fixedTile = R.drawable.scratch9;
        puzzle203.letters = buildLetterTiles(puzzle203.answer, 2);
        teams.add(puzzle203);
        LogoPuzzle puzzle204 = new LogoPuzzle();
        puzzle204.imageId = 101085; puzzle204.points = points2-1;
        puzzle204.answer = "RACING***CLUB";
        puzzle204.letters = buildLetterTiles(puzzle204.answer, 2);
        teams.add(puzzle204);

        LogoPuzzle puzzle205 = new LogoPuzzle();
        puzzle205.imageId = 433; puzzle205.points = points2 ;
        puzzle205.answer = "AIK";  puzzle205.fixedTile = R.drawable.scratch4;
        puzzle205.letters = buildLetterTiles(puzzle205.answer, 2);
        teams.add(puzzle205);
        LogoPuzzle puzzle206 = new LogoPuzzle();
        puzzle206.imageId = 113142; puzzle206.points = points2 ;
        puzzle206.answer = "ALANY#***ASPOR"; puzzle206.fixedTile = R.drawable.scratch6;
        puzzle206.letters = buildLetterTiles(puzzle206.answer, 2);
        teams.add(puzzle206);

        LogoPuzzle puzzle207 = new LogoPuzzle();
        puzzle207.imageId = 1940; puzzle207.points = points2;
        puzzle207.answer = "MANSFIELDTOWN";
        puzzle207.letters = buildLetterTiles(puzzle207.answer, 2);
        teams.add(puzzle207);
        LogoPuzzle puzzle208 = new LogoPuzzle();
        puzzle208.imageId = 112168;
        puzzle208.answer = "COSENZA";
        puzzle208.letters = buildLetterTiles(puzzle208.answer, 1);
        teams.add(puzzle208);

        LogoPuzzle puzzle209 = new LogoPuzzle();
        puzzle209.imageId = 1013; puzzle209.points = points2 -1;
        puzzle209.answer = "SAN******LORENZO";
        puzzle209.letters = buildLetterTiles(puzzle209.answer, 2);
        teams.add(puzzle209);
        // puzzle210 is the first entry of page 7, at index 210.
        LogoPuzzle puzzle210 = new LogoPuzzle();
        puzzle210.imageId = 1516; puzzle210.points = points2 ;
        puzzle210.answer = "MIDTJYL#*LAND";
        puzzle210.letters = buildLetterTiles(puzzle210.answer, 2);
        teams.add(puzzle210);

        LogoPuzzle puzzle211 = new LogoPuzzle();
        puzzle211.imageId = 607; puzzle211.points = points2;
        puzzle211.answer = "AL*******ITTIHAD"; puzzle211.fixedTile = R.drawable.scratch6;
        puzzle211.letters = buildLetterTiles(puzzle211.answer, 2);
        teams.add(puzzle211);
        LogoPuzzle puzzle212 = new LogoPuzzle();
        puzzle212.imageId = 1800; puzzle212.points = points2 ;
        puzzle212.answer = "COVENTRY*CITY";
        puzzle212.letters = buildLetterTiles(puzzle212.answer, 2);
        teams.add(puzzle212);

        LogoPuzzle puzzle213 = new LogoPuzzle();
        puzzle213.imageId = 111092; puzzle213.points = points2 ;
        puzzle213.answer = "ŚLĄSK****WROCŁAW"; puzzle213.fixedTile = R.drawable.scratch9;
        puzzle213.letters = buildLetterTiles(puzzle213.answer, 2);
        teams.add(puzzle213);
        LogoPuzzle puzzle214 = new LogoPuzzle();
        puzzle214.imageId = 420; puzzle214.points = points2 ;
        puzzle214.answer = "GÓRNIK***ZABRZE"; puzzle214.fixedTile = R.drawable.scratch1;
        puzzle214.letters = buildLetterTiles(puzzle214.answer, 2);
        teams.add(puzzle214);

        LogoPuzzle puzzle215 = new LogoPuzzle();
        puzzle215.imageId = 711; puzzle215.points = points2 ;
        puzzle215.answer = "BK HÄCKEN"; puzzle215.fixedTile = R.drawable.scratch4;
        puzzle215.letters = buildLetterTiles(puzzle215.answer, 2);
        teams.add(puzzle215);
        LogoPuzzle puzzle216 = new LogoPuzzle();
        puzzle216.imageId = 57; puzzle216.points = points2;
        puzzle216.answer = "AJ*******AUXERRE"; puzzle216.fixedTile = R.drawable.scratch2;
        puzzle216.letters = buildLetterTiles(puzzle216.answer, 2);
        teams.add(puzzle216);

        LogoPuzzle puzzle217 = new LogoPuzzle();
        puzzle217.imageId = 48; puzzle217.points = points;
        puzzle217.answer = "NAPOLI";
        puzzle217.letters = buildLetterTiles(puzzle217.answer, 2);
        teams.add(puzzle217);
        LogoPuzzle puzzle218 = new LogoPuzzle();
        puzzle218.imageId = 1960; puzzle218.points = 2;
        puzzle218.answer = "SWANSEA";
        puzzle218.letters = buildLetterTiles(puzzle218.answer, 2);
        teams.add(puzzle218);

        LogoPuzzle puzzle219 = new LogoPuzzle();
        puzzle219.imageId = 2013; puzzle219.points = points2 ;
        puzzle219.answer = "KAS EUPEN";
        puzzle219.letters = buildLetterTiles(puzzle219.answer, 2);
        teams.add(puzzle219);
        LogoPuzzle puzzle220 = new LogoPuzzle();
        puzzle220.imageId = 1819; puzzle220.points = points2 -1;
        puzzle220.answer = "SAINT-***ÉTIENNE";
        puzzle220.letters = buildLetterTiles(puzzle220.answer, 2);
        teams.add(puzzle220);

        LogoPuzzle puzzle221 = new LogoPuzzle();
        puzzle221.imageId = 480; puzzle221.points = points2 -1;
        // Another 18-character answer (4 + 5 + 9), so there is no room for an extra character.
        puzzle221.answer = "RAYO*****VALLECANO";
        puzzle221.letters = buildLetterTiles(puzzle221.answer, 2);
        teams.add(puzzle221);
        LogoPuzzle puzzle222 = new LogoPuzzle();
        puzzle222.imageId = 110749; puzzle222.points = points2;
        puzzle222.answer = "ZAGŁĘBIE*LUBIN"; puzzle222.fixedTile = R.drawable.scratch5;
        puzzle222.letters = buildLetterTiles(puzzle222.answer, 2);
        teams.add(puzzle222);

        LogoPuzzle puzzle223 = new LogoPuzzle();
        puzzle223.imageId = 459; puzzle223.points = points2 -1;
        puzzle223.answer = "SPORTING*GIJÓN";
        puzzle223.letters = buildLetterTiles(puzzle223.answer, 2);
        teams.add(puzzle223);
        LogoPuzzle puzzle224 = new LogoPuzzle();
        puzzle224.imageId = 1909; puzzle224.points = points2 -1;
        puzzle224.answer = "VITESSE";
        puzzle224.letters = buildLetterTiles(puzzle224.answer, 2);
        teams.add(puzzle224);

        LogoPuzzle puzzle225 = new LogoPuzzle();
        puzzle225.imageId = 269; puzzle225.points = points2 -1;
        puzzle225.answer = "BRONDBY";
        puzzle225.letters = buildLetterTiles(puzzle225.answer, 2);
        teams.add(puzzle225);
        LogoPuzzle puzzle226 = new LogoPuzzle();
        puzzle226.imageId = 112224;
        // Written as one run of 13 characters. If none is a separator, all 13 become tiles and
        // exactly 1 padding letter is added, since 14 - 13 + 0 = 1.
        puzzle226.answer = "MELBOURNECITY"; puzzle226.fixedTile = R.drawable.scratch7;
        puzzle226.letters = buildLetterTiles(puzzle226.answer, 2);
        teams.add(puzzle226);

        LogoPuzzle puzzle227 = new LogoPuzzle();
        puzzle227.imageId = 673; puzzle227.points = points2;
        puzzle227.answer = "KRC GENK"; puzzle227.fixedTile = R.drawable.scratch6;
        puzzle227.letters = buildLetterTiles(puzzle227.answer, 2);
        teams.add(puzzle227);
        LogoPuzzle puzzle228 = new LogoPuzzle();
        puzzle228.imageId = 10031;
        puzzle228.answer = "PORTIMON#ENSE"; puzzle228.fixedTile = R.drawable.scratch9;
        puzzle228.letters = buildLetterTiles(puzzle228.answer, 2);
        teams.add(puzzle228);

        LogoPuzzle puzzle229 = new LogoPuzzle();
        puzzle229.imageId = 112260; puzzle229.points = points2 ;
        puzzle229.answer = "FLEETWOODTOWN"; puzzle229.fixedTile = R.drawable.scratch3;
        puzzle229.letters = buildLetterTiles(puzzle229.answer, 2);
        teams.add(puzzle229);
        LogoPuzzle puzzle230 = new LogoPuzzle();
        puzzle230.imageId = 1861; puzzle230.points = points2 -1;
        puzzle230.answer = "ALMERÍA"; puzzle230.fixedTile = R.drawable.scratch8;
        puzzle230.letters = buildLetterTiles(puzzle230.answer, 2);
        teams.add(puzzle230);

        LogoPuzzle puzzle231 = new LogoPuzzle();
        puzzle231.imageId = 698; puzzle231.points = points2 ;
        puzzle231.answer = "HOUSTON**DYNAMO"; puzzle231.fixedTile = R.drawable.scratch9;
        puzzle231.letters = buildLetterTiles(puzzle231.answer, 2);
        teams.add(puzzle231);
        LogoPuzzle puzzle232 = new LogoPuzzle();
        puzzle232.imageId = 92; puzzle232.points = points2 ;
        puzzle232.answer = "GRIMSBY**TOWN";
        puzzle232.letters = buildLetterTiles(puzzle232.answer, 2);
        teams.add(puzzle232);

        LogoPuzzle puzzle233 = new LogoPuzzle();
        puzzle233.imageId = 29; puzzle233.points = points2 ;
        puzzle233.answer = "KAISER#**SLAUTERN";
        puzzle233.letters = buildLetterTiles(puzzle233.answer, 2);
        teams.add(puzzle233);
        LogoPuzzle puzzle234 = new LogoPuzzle();
        puzzle234.imageId = 89; puzzle234.points = points2 ;
        puzzle234.answer = "CHARLTON"; puzzle234.fixedTile = R.drawable.scratch2;
        puzzle234.letters = buildLetterTiles(puzzle234.answer, 2);
        teams.add(puzzle234);

        LogoPuzzle puzzle235 = new LogoPuzzle();
        puzzle235.imageId = 101041;
        puzzle235.answer = "SIVASSPOR"; puzzle235.fixedTile = R.drawable.scratch1;
        puzzle235.letters = buildLetterTiles(puzzle235.answer, 2);
        teams.add(puzzle235);
        LogoPuzzle puzzle236 = new LogoPuzzle();
        puzzle236.imageId = 111710;
        puzzle236.answer = "DEFENSA"; puzzle236.fixedTile = R.drawable.scratch1;
        puzzle236.letters = buildLetterTiles(puzzle236.answer, 2);
        teams.add(puzzle236);

        LogoPuzzle puzzle237 = new LogoPuzzle();
        puzzle237.imageId = 110776;
        puzzle237.answer = "GAZIŞEHIR"; puzzle237.fixedTile = R.drawable.scratch6;
        puzzle237.letters = buildLetterTiles(puzzle237.answer, 2);
        teams.add(puzzle237);
        LogoPuzzle puzzle238 = new LogoPuzzle();
        puzzle238.imageId = 101084;
        puzzle238.answer = "GIMNASIA"; puzzle238.fixedTile = R.drawable.scratch7;
        puzzle238.letters = buildLetterTiles(puzzle238.answer, 2);
        teams.add(puzzle238);

        LogoPuzzle puzzle239 = new LogoPuzzle();
        puzzle239.imageId = 111724;
        puzzle239.answer = "SHANDONG*LUNENG"; puzzle239.fixedTile = R.drawable.scratch2;
        puzzle239.letters = buildLetterTiles(puzzle239.answer, 2);
        teams.add(puzzle239);
        // puzzle240 opens page 8 at index 240.
        LogoPuzzle puzzle240 = new LogoPuzzle();
        puzzle240.imageId = 1888;
        puzzle240.answer = "GIL******VICENTE"; puzzle240.fixedTile = R.drawable.scratch7;
        puzzle240.letters = buildLetterTiles(puzzle240.answer, 2);
        teams.add(puzzle240);

        LogoPuzzle puzzle241 = new LogoPuzzle();
        puzzle241.imageId = 112134;
        puzzle241.answer = "UNION"; puzzle241.fixedTile = R.drawable.scratch9;
        puzzle241.letters = buildLetterTiles(puzzle241.answer, 2);
        teams.add(puzzle241);
        LogoPuzzle puzzle242 = new LogoPuzzle();
        puzzle242.imageId = 112978;
        puzzle242.answer = "HEBEI****CHINA"; puzzle242.fixedTile = R.drawable.scratch1;
        puzzle242.letters = buildLetterTiles(puzzle242.answer, 2);
        teams.add(puzzle242);

        LogoPuzzle puzzle243 = new LogoPuzzle();
        puzzle243.imageId = 114577;
        puzzle243.answer = "ALWAYS***READY"; puzzle243.fixedTile = R.drawable.scratch5;
        puzzle243.letters = buildLetterTiles(puzzle243.answer, 2);
        teams.add(puzzle243);
        LogoPuzzle puzzle244 = new LogoPuzzle();
        puzzle244.imageId = 15005;
        puzzle244.answer = "ZULTE****WAREGEM"; puzzle244.fixedTile = R.drawable.scratch1;
        puzzle244.letters = buildLetterTiles(puzzle244.answer, 2);
        teams.add(puzzle244);

        LogoPuzzle puzzle245 = new LogoPuzzle();
        puzzle245.imageId = 111140;
        puzzle245.answer = "TIMBERS"; puzzle245.fixedTile = R.drawable.scratch5;
        puzzle245.letters = buildLetterTiles(puzzle245.answer, 2);
        teams.add(puzzle245);
        LogoPuzzle puzzle246 = new LogoPuzzle();
        puzzle246.imageId = 111091; puzzle246.points = points2;
        puzzle246.answer = "LECHIA***GDAŃSK"; puzzle246.fixedTile = R.drawable.scratch4;
        puzzle246.letters = buildLetterTiles(puzzle246.answer, 2);
        teams.add(puzzle246);

        LogoPuzzle puzzle247 = new LogoPuzzle();
        puzzle247.imageId = 171; puzzle247.points = points2;
        puzzle247.answer = "NÜRNBERG";
        puzzle247.letters = buildLetterTiles(puzzle247.answer, 2);
        teams.add(puzzle247);
        LogoPuzzle puzzle248 = new LogoPuzzle();
        puzzle248.imageId = 688; puzzle248.points = points2;
        puzzle248.answer = "DC UNITED";
        puzzle248.letters = buildLetterTiles(puzzle248.answer, 2);
        teams.add(puzzle248);

        LogoPuzzle puzzle249 = new LogoPuzzle();
        puzzle249.imageId = 1813; puzzle249.points = points2;
        puzzle249.answer = "CHAMOIS";
        puzzle249.letters = buildLetterTiles(puzzle249.answer, 2);
        teams.add(puzzle249);
        LogoPuzzle puzzle250 = new LogoPuzzle();
        puzzle250.imageId = 378; puzzle250.points = points2;
        puzzle250.answer = "BRESTOIS";
        puzzle250.letters = buildLetterTiles(puzzle250.answer, 2);
        teams.add(puzzle250);

        LogoPuzzle puzzle251 = new LogoPuzzle();
        puzzle251.imageId = 322; puzzle251.points = points2;
        puzzle251.answer = "GRASS*****HOPPER";
        puzzle251.letters = buildLetterTiles(puzzle251.answer, 2);
        teams.add(puzzle251);
        LogoPuzzle puzzle252 = new LogoPuzzle();
        puzzle252.imageId = 111139;
        puzzle252.answer = "CF*******MONTREAL"; puzzle252.fixedTile = R.drawable.scratch2;
        puzzle252.letters = buildLetterTiles(puzzle252.answer, 2);
        teams.add(puzzle252);

        LogoPuzzle puzzle253 = new LogoPuzzle();
        puzzle253.imageId = 741; puzzle253.points = points2;
        puzzle253.answer = "ANTALY#**ASPOR";
        puzzle253.letters = buildLetterTiles(puzzle253.answer, 2);
        teams.add(puzzle253);
        LogoPuzzle puzzle254 = new LogoPuzzle();
        puzzle254.imageId = 1572; puzzle254.points = points2;
        puzzle254.answer = "DROGHEDA";
        puzzle254.letters = buildLetterTiles(puzzle254.answer, 2);
        teams.add(puzzle254);

        LogoPuzzle puzzle255 = new LogoPuzzle();
        puzzle255.imageId = 543; puzzle255.points = points2;
        puzzle255.answer = "REGENS#**BURG";
        puzzle255.letters = buildLetterTiles(puzzle255.answer, 2);
        teams.add(puzzle255);
        LogoPuzzle puzzle256 = new LogoPuzzle();
        puzzle256.imageId = 100888;
        puzzle256.answer = "CD*******LEGANÉS"; puzzle256.fixedTile = R.drawable.scratch8;
        puzzle256.letters = buildLetterTiles(puzzle256.answer, 2);
        teams.add(puzzle256);

        LogoPuzzle puzzle257 = new LogoPuzzle();
        puzzle257.imageId = 27; puzzle257.points = points2;
        puzzle257.answer = "HANSA****ROSTOCK";
        puzzle257.letters = buildLetterTiles(puzzle257.answer, 2);
        teams.add(puzzle257);
        LogoPuzzle puzzle258 = new LogoPuzzle();
        puzzle258.imageId = 299; puzzle258.points = points2;
        puzzle258.answer = "LILLE#***STROM";
        puzzle258.letters = buildLetterTiles(puzzle258.answer, 2);
        teams.add(puzzle258);

        LogoPuzzle puzzle259 = new LogoPuzzle();
        puzzle259.imageId = 25; puzzle259.points = 2;
        puzzle259.answer = "FREIBURG";
        puzzle259.letters = buildLetterTiles(puzzle259.answer, 2);
        teams.add(puzzle259);
        LogoPuzzle puzzle260 = new LogoPuzzle();
        puzzle260.imageId = 111339;
        puzzle260.answer = "KASIMPAŞA"; puzzle260.fixedTile = R.drawable.scratch7;
        puzzle260.letters = buildLetterTiles(puzzle260.answer, 2);
        teams.add(puzzle260);

        LogoPuzzle puzzle261 = new LogoPuzzle();
        puzzle261.imageId = 708; puzzle261.points = points2 ;
        puzzle261.answer = "HAMMARBY";
        puzzle261.letters = buildLetterTiles(puzzle261.answer, 2);
        teams.add(puzzle261);
        LogoPuzzle puzzle262 = new LogoPuzzle();
        puzzle262.imageId = 1456; puzzle262.points = points2 ;
        puzzle262.answer = "ODDS BK";
        puzzle262.letters = buildLetterTiles(puzzle262.answer, 2);
        teams.add(puzzle262);

        LogoPuzzle puzzle263 = new LogoPuzzle();
        puzzle263.imageId = 2056; puzzle263.points = points2 ;
        puzzle263.answer = "DAEGU FC";
        puzzle263.letters = buildLetterTiles(puzzle263.answer, 2);
        teams.add(puzzle263);
        LogoPuzzle puzzle264 = new LogoPuzzle();
        puzzle264.imageId = 1908; puzzle264.points = points2 ;
        puzzle264.answer = "FC TWENTE";
        puzzle264.letters = buildLetterTiles(puzzle264.answer, 2);
        teams.add(puzzle264);

        LogoPuzzle puzzle265 = new LogoPuzzle();
        puzzle265.imageId = 298; puzzle265.points = points2-1 ;
        puzzle265.answer = "ROSENBORG";
        puzzle265.letters = buildLetterTiles(puzzle265.answer, 2);
        teams.add(puzzle265);
        LogoPuzzle puzzle266 = new LogoPuzzle();
        puzzle266.imageId = 159; puzzle266.points = points2 ;
        puzzle266.answer = "ARMINIA"; puzzle266.fixedTile = R.drawable.scratch2;
        puzzle266.letters = buildLetterTiles(puzzle266.answer, 2);
        teams.add(puzzle266);

        LogoPuzzle puzzle267 = new LogoPuzzle();
        puzzle267.imageId = 50; puzzle267.points = points2 ;
        puzzle267.answer = "PARMA****CALCIO"; puzzle267.fixedTile = R.drawable.scratch9;
        puzzle267.letters = buildLetterTiles(puzzle267.answer, 2);
        teams.add(puzzle267);
        LogoPuzzle puzzle268 = new LogoPuzzle();
        puzzle268.imageId = 101112;
        puzzle268.answer = "WHITECAPS"; puzzle268.fixedTile = R.drawable.scratch4;
        puzzle268.letters = buildLetterTiles(puzzle268.answer, 2);
        teams.add(puzzle268);

        LogoPuzzle puzzle269 = new LogoPuzzle();
        puzzle269.imageId = 110394;
        puzzle269.answer = "ARSENAL**SARANDÍ"; puzzle269.fixedTile = R.drawable.scratch9;
        puzzle269.letters = buildLetterTiles(puzzle269.answer, 2);
        teams.add(puzzle269);
        // puzzle270 is at index 270, the start of page 9.
        LogoPuzzle puzzle270 = new LogoPuzzle();
        puzzle270.imageId = 670; puzzle270.points = points2;
        puzzle270.answer = "CHARLEROI";
        puzzle270.letters = buildLetterTiles(puzzle270.answer, 2);
        teams.add(puzzle270);

        LogoPuzzle puzzle271 = new LogoPuzzle();
        puzzle271.imageId = 101083;
        puzzle271.answer = "ESTUDIAN#TES*LP"; puzzle271.fixedTile = R.drawable.scratch4;
        puzzle271.letters = buildLetterTiles(puzzle271.answer, 2);
        teams.add(puzzle271);
        LogoPuzzle puzzle272 = new LogoPuzzle();
        puzzle272.imageId = 112996;
        puzzle272.answer = "LOS******ANGELES"; puzzle272.fixedTile = R.drawable.scratch3;
        puzzle272.letters = buildLetterTiles(puzzle272.answer, 2);
        teams.add(puzzle272);

        LogoPuzzle puzzle273 = new LogoPuzzle();
        puzzle273.imageId = 111766;
        puzzle273.answer = "PHOENIX"; puzzle273.fixedTile = R.drawable.scratch8;
        puzzle273.letters = buildLetterTiles(puzzle273.answer, 2);
        teams.add(puzzle273);
        LogoPuzzle puzzle274 = new LogoPuzzle();
        puzzle274.imageId = 111086; puzzle274.points = points2;
        puzzle274.answer = "PIAST****GLIWICE"; puzzle274.fixedTile = R.drawable.scratch6;
        puzzle274.letters = buildLetterTiles(puzzle274.answer, 2);
        teams.add(puzzle274);

        LogoPuzzle puzzle275 = new LogoPuzzle();
        puzzle275.imageId = 101100;
        // puzzle316 uses the same answer text with the same seed argument 2, so both entries get
        // the same 14 tiles.
        puzzle275.answer = "ATLÉTICO"; puzzle275.fixedTile = R.drawable.scratch6;
        puzzle275.letters = buildLetterTiles(puzzle275.answer, 2);
        teams.add(puzzle275);
        LogoPuzzle puzzle276 = new LogoPuzzle();
        puzzle276.imageId = 111019;
        puzzle276.answer = "ARGENTIN#OS"; puzzle276.fixedTile = R.drawable.scratch5;
        puzzle276.letters = buildLetterTiles(puzzle276.answer, 2);
        teams.add(puzzle276);

        LogoPuzzle puzzle277 = new LogoPuzzle();
        puzzle277.imageId = 112540;
        puzzle277.answer = "SHANGHAI*SIPG"; puzzle277.fixedTile = R.drawable.scratch2;
        puzzle277.letters = buildLetterTiles(puzzle277.answer, 2);
        teams.add(puzzle277);
        LogoPuzzle puzzle278 = new LogoPuzzle();
        puzzle278.imageId = 113149;
        puzzle278.answer = "FC CINCI#NNATI"; puzzle278.fixedTile = R.drawable.scratch1;
        puzzle278.letters = buildLetterTiles(puzzle278.answer, 2);
        teams.add(puzzle278);

        LogoPuzzle puzzle279 = new LogoPuzzle();
        puzzle279.imageId = 111138;
        puzzle279.answer = "MINNESOTAUTD"; puzzle279.fixedTile = R.drawable.scratch1;
        puzzle279.letters = buildLetterTiles(puzzle279.answer, 2);
        teams.add(puzzle279);
        LogoPuzzle puzzle280 = new LogoPuzzle();
        puzzle280.imageId = 211;
        puzzle280.answer = "DINAMO***ZAGREB"; puzzle280.fixedTile = R.drawable.scratch7;
        puzzle280.letters = buildLetterTiles(puzzle280.answer, 2);
        teams.add(puzzle280);

        LogoPuzzle puzzle281 = new LogoPuzzle();
        puzzle281.imageId = 112885;
        puzzle281.answer = "ATLANTA**UNITED"; puzzle281.fixedTile = R.drawable.scratch2;
        puzzle281.letters = buildLetterTiles(puzzle281.answer, 2);
        teams.add(puzzle281);
        LogoPuzzle puzzle282 = new LogoPuzzle();
        puzzle282.imageId = 199; puzzle282.points = points2;
        puzzle282.answer = "PERUGIA";
        puzzle282.letters = buildLetterTiles(puzzle282.answer, 2);
        teams.add(puzzle282);

        LogoPuzzle puzzle283 = new LogoPuzzle();
        puzzle283.imageId = 110746; puzzle283.points = points2;
        puzzle283.answer = "POGOŃ****SZCZECIN"; puzzle283.fixedTile = R.drawable.scratch1;
        puzzle283.letters = buildLetterTiles(puzzle283.answer, 2);
        teams.add(puzzle283);
        LogoPuzzle puzzle284 = new LogoPuzzle();
        puzzle284.imageId = 983; puzzle284.points = points2;
        puzzle284.answer = "SUWON****BLUEWINGS"; puzzle284.fixedTile = R.drawable.scratch6;
        puzzle284.letters = buildLetterTiles(puzzle284.answer, 2);
        teams.add(puzzle284);

        LogoPuzzle puzzle285 = new LogoPuzzle();
        puzzle285.imageId = 165; puzzle285.points = points2;
        puzzle285.answer = "GREUTHER";
        puzzle285.letters = buildLetterTiles(puzzle285.answer, 2);
        teams.add(puzzle285);
        LogoPuzzle puzzle286 = new LogoPuzzle();
        puzzle286.imageId = 272; puzzle286.points = points2;
        puzzle286.answer = "ODENSE";
        puzzle286.letters = buildLetterTiles(puzzle286.answer, 2);
        teams.add(puzzle286);

        LogoPuzzle puzzle287 = new LogoPuzzle();
        puzzle287.imageId = 1801; puzzle287.points = points2;
        puzzle287.answer = "PRESTON"; puzzle287.fixedTile = R.drawable.scratch3;
        puzzle287.letters = buildLetterTiles(puzzle287.answer, 2);
        teams.add(puzzle287);
        LogoPuzzle puzzle288 = new LogoPuzzle();
        puzzle288.imageId = 1893; puzzle288.points = points2 -1;
        puzzle288.answer = "MARÍTIMO";
        puzzle288.letters = buildLetterTiles(puzzle288.answer, 2);
        teams.add(puzzle288);

        LogoPuzzle puzzle289 = new LogoPuzzle();
        puzzle289.imageId = 1478; puzzle289.points = points2;
        puzzle289.answer = "JEJU*****UNITED"; puzzle289.fixedTile = R.drawable.scratch9;
        puzzle289.letters = buildLetterTiles(puzzle289.answer, 2);
        teams.add(puzzle289);
        LogoPuzzle puzzle290 = new LogoPuzzle();
        puzzle290.imageId = 160; puzzle290.points = points2-1;
        puzzle290.answer = "VFL******BOCHUM";
        puzzle290.letters = buildLetterTiles(puzzle290.answer, 2);
        teams.add(puzzle290);

        LogoPuzzle puzzle291 = new LogoPuzzle();
        puzzle291.imageId = 77; puzzle291.points = points2;
        puzzle291.answer = "ABERDEEN";
        puzzle291.letters = buildLetterTiles(puzzle291.answer, 2);
        teams.add(puzzle291);
        LogoPuzzle puzzle292 = new LogoPuzzle();
        puzzle292.imageId = 1854; puzzle292.points = points2;
        puzzle292.answer = "ALBACETE";
        puzzle292.letters = buildLetterTiles(puzzle292.answer, 2);
        teams.add(puzzle292);

        LogoPuzzle puzzle293 = new LogoPuzzle();
        puzzle293.imageId = 111773;
        puzzle293.answer = "SHENZHEN*FC"; puzzle293.fixedTile = R.drawable.scratch4;
        puzzle293.letters = buildLetterTiles(puzzle293.answer, 2);
        teams.add(puzzle293);
        LogoPuzzle puzzle294 = new LogoPuzzle();
        puzzle294.imageId = 111768;
        puzzle294.answer = "BEIJING**GUOAN"; puzzle294.fixedTile = R.drawable.scratch3;
        puzzle294.letters = buildLetterTiles(puzzle294.answer, 2);
        teams.add(puzzle294);

        LogoPuzzle puzzle295 = new LogoPuzzle();
        puzzle295.imageId = 110752;
        puzzle295.answer = "FC*******BOTOŞANI"; puzzle295.fixedTile = R.drawable.scratch9;
        puzzle295.letters = buildLetterTiles(puzzle295.answer, 2);
        teams.add(puzzle295);
        LogoPuzzle puzzle296 = new LogoPuzzle();
        puzzle296.imageId = 1915; puzzle296.points = points2 -1;
        puzzle296.answer = "GRONINGEN";
        puzzle296.letters = buildLetterTiles(puzzle296.answer, 2);
        teams.add(puzzle296);

        LogoPuzzle puzzle297 = new LogoPuzzle();
        puzzle297.imageId = 1905;
        puzzle297.answer = "RKC******WAALWIJK"; puzzle297.fixedTile = R.drawable.scratch8;
        puzzle297.letters = buildLetterTiles(puzzle297.answer, 2);
        teams.add(puzzle297);
        LogoPuzzle puzzle298 = new LogoPuzzle();
        puzzle298.imageId = 111065;
        puzzle298.answer = "REAL SALTLAKE"; puzzle298.fixedTile = R.drawable.scratch1;
        puzzle298.letters = buildLetterTiles(puzzle298.answer, 2);
        teams.add(puzzle298);

        LogoPuzzle puzzle299 = new LogoPuzzle();
        puzzle299.imageId = 101108;
        puzzle299.answer = "OLIMPIA"; puzzle299.fixedTile = R.drawable.scratch4;
        puzzle299.letters = buildLetterTiles(puzzle299.answer, 2);
        teams.add(puzzle299);
        // puzzle300 opens page 10 at index 300.
        LogoPuzzle puzzle300 = new LogoPuzzle();
        puzzle300.imageId = 110765;
        puzzle300.answer = "INCHEON**UNITED"; puzzle300.fixedTile = R.drawable.scratch9;
        puzzle300.letters = buildLetterTiles(puzzle300.answer, 2);
        teams.add(puzzle300);

        LogoPuzzle puzzle301 = new LogoPuzzle();
        puzzle301.imageId = 710; puzzle301.points = points2;
        puzzle301.answer = "DJURGAR**DENS";
        puzzle301.letters = buildLetterTiles(puzzle301.answer, 2);
        teams.add(puzzle301);
        LogoPuzzle puzzle302 = new LogoPuzzle();
        puzzle302.imageId = 472; puzzle302.points = points2-1;
        puzzle302.answer = "LAS******PALMAS"; puzzle302.fixedTile = R.drawable.scratch4;
        puzzle302.letters = buildLetterTiles(puzzle302.answer, 2);
        teams.add(puzzle302);

        LogoPuzzle puzzle303 = new LogoPuzzle();
        puzzle303.imageId = 1898; puzzle303.points = points2-1;
        puzzle303.answer = "BOAVISTA";
        puzzle303.letters = buildLetterTiles(puzzle303.answer, 2);
        teams.add(puzzle303);
        LogoPuzzle puzzle304 = new LogoPuzzle();
        puzzle304.imageId = 111817;
        puzzle304.answer = "PARIS FC"; puzzle304.fixedTile = R.drawable.scratch2;
        puzzle304.letters = buildLetterTiles(puzzle304.answer, 2);
        teams.add(puzzle304);

        LogoPuzzle puzzle305 = new LogoPuzzle();
        puzzle305.imageId = 112139;
        puzzle305.answer = "AL NASSR"; puzzle305.fixedTile = R.drawable.scratch3;
        puzzle305.letters = buildLetterTiles(puzzle305.answer, 2);
        teams.add(puzzle305);
        LogoPuzzle puzzle306 = new LogoPuzzle();
        puzzle306.imageId = 112115;
        puzzle306.answer = "GANGWON**FC"; puzzle306.fixedTile = R.drawable.scratch4;
        puzzle306.letters = buildLetterTiles(puzzle306.answer, 2);
        teams.add(puzzle306);

        LogoPuzzle puzzle307 = new LogoPuzzle();
        puzzle307.imageId = 113387;
        puzzle307.answer = "CHINDIA"; puzzle307.fixedTile = R.drawable.scratch2;
        puzzle307.letters = buildLetterTiles(puzzle307.answer, 2);
        teams.add(puzzle307);
        LogoPuzzle puzzle308 = new LogoPuzzle();
        puzzle308.imageId = 111325;
        puzzle308.answer = "NACIONAL"; puzzle308.fixedTile = R.drawable.scratch2;
        puzzle308.letters = buildLetterTiles(puzzle308.answer, 2);
        teams.add(puzzle308);

        LogoPuzzle puzzle309 = new LogoPuzzle();
        puzzle309.imageId = 112893;
        puzzle309.answer = "INTER****MIAMI CF"; puzzle309.fixedTile = R.drawable.scratch7;
        puzzle309.letters = buildLetterTiles(puzzle309.answer, 2);
        teams.add(puzzle309);
        LogoPuzzle puzzle310 = new LogoPuzzle();
        puzzle310.imageId = 111774;
        puzzle310.answer = "TIANJIN**TEDA"; puzzle310.fixedTile = R.drawable.scratch5;
        puzzle310.letters = buildLetterTiles(puzzle310.answer, 2);
        teams.add(puzzle310);

        LogoPuzzle puzzle311 = new LogoPuzzle();
        puzzle311.imageId = 110468;
        puzzle311.answer = "VIKTORIA*PLZEŇ"; puzzle311.fixedTile = R.drawable.scratch7;
        puzzle311.letters = buildLetterTiles(puzzle311.answer, 2);
        teams.add(puzzle311);
        LogoPuzzle puzzle312 = new LogoPuzzle();
        puzzle312.imageId = 112670;
        puzzle312.answer = "TALLERES"; puzzle312.fixedTile = R.drawable.scratch5;
        puzzle312.letters = buildLetterTiles(puzzle312.answer, 2);
        teams.add(puzzle312);

        LogoPuzzle puzzle313 = new LogoPuzzle();
        puzzle313.imageId = 111706;
        puzzle313.answer = "GODOY****CRUZ"; puzzle313.fixedTile = R.drawable.scratch8;
        puzzle313.letters = buildLetterTiles(puzzle313.answer, 2);
        teams.add(puzzle313);
        LogoPuzzle puzzle314 = new LogoPuzzle();
        puzzle314.imageId = 112535;
        puzzle314.answer = "UNION****LA CALERA"; puzzle314.fixedTile = R.drawable.scratch6;
        puzzle314.letters = buildLetterTiles(puzzle314.answer, 2);
        teams.add(puzzle314);

        LogoPuzzle puzzle315 = new LogoPuzzle();
        puzzle315.imageId = 101033;
        puzzle315.answer = "ATIKER"; puzzle315.fixedTile = R.drawable.scratch4;
        puzzle315.letters = buildLetterTiles(puzzle315.answer, 2);
        teams.add(puzzle315);
        LogoPuzzle puzzle316 = new LogoPuzzle();
        puzzle316.imageId = 111708;
        // Same answer and seed argument as puzzle275, so the tiles match it exactly. Only imageId
        // and fixedTile differ.
        puzzle316.answer = "ATLÉTICO"; puzzle316.fixedTile = R.drawable.scratch3;
        puzzle316.letters = buildLetterTiles(puzzle316.answer, 2);
        teams.add(puzzle316);

        LogoPuzzle puzzle317 = new LogoPuzzle();
        puzzle317.imageId = 101088;
        puzzle317.answer = "VÉLEZ****SARSFIELD"; puzzle317.fixedTile = R.drawable.scratch8;
        puzzle317.letters = buildLetterTiles(puzzle317.answer, 2);
        teams.add(puzzle317);
        LogoPuzzle puzzle318 = new LogoPuzzle();
        puzzle318.imageId = 111707;
        puzzle318.answer = "ALDOSIVI"; puzzle318.fixedTile = R.drawable.scratch5;
        puzzle318.letters = buildLetterTiles(puzzle318.answer, 2);
        teams.add(puzzle318);

        LogoPuzzle puzzle319 = new LogoPuzzle();
        puzzle319.imageId = 110955;
        puzzle319.answer = "SHANGHAI"; puzzle319.fixedTile = R.drawable.scratch2;
        puzzle319.letters = buildLetterTiles(puzzle319.answer, 2);
        teams.add(puzzle319);
        LogoPuzzle puzzle320 = new LogoPuzzle();
        puzzle320.imageId = 2055; puzzle320.points = points2;
        puzzle320.answer = "SANGJU";
        puzzle320.letters = buildLetterTiles(puzzle320.answer, 2);
        teams.add(puzzle320);

        LogoPuzzle puzzle321 = new LogoPuzzle();
        puzzle321.imageId = 111711;
        puzzle321.answer = "HURACÁN"; puzzle321.fixedTile = R.drawable.scratch2;
        puzzle321.letters = buildLetterTiles(puzzle321.answer, 2);
        teams.add(puzzle321);
        LogoPuzzle puzzle322 = new LogoPuzzle();
        puzzle322.imageId = 110724;
        puzzle322.answer = "KV*******MECHELEN"; puzzle322.fixedTile = R.drawable.scratch6;
        puzzle322.letters = buildLetterTiles(puzzle322.answer, 2);
        teams.add(puzzle322);

        LogoPuzzle puzzle323 = new LogoPuzzle();
        puzzle323.imageId = 110395;
        puzzle323.answer = "LANÚS"; puzzle323.fixedTile = R.drawable.scratch9;
        puzzle323.letters = buildLetterTiles(puzzle323.answer, 2);
        teams.add(puzzle323);
        LogoPuzzle puzzle324 = new LogoPuzzle();
        puzzle324.imageId = 110747;
        puzzle324.answer = "CRACOVIA"; puzzle324.fixedTile = R.drawable.scratch5;
        puzzle324.letters = buildLetterTiles(puzzle324.answer, 2);
        teams.add(puzzle324);

        LogoPuzzle puzzle325 = new LogoPuzzle();
        puzzle325.imageId = 110581;
        puzzle325.answer = "PATRONATO"; puzzle325.fixedTile = R.drawable.scratch7;
        puzzle325.letters = buildLetterTiles(puzzle325.answer, 2);
        teams.add(puzzle325);
        LogoPuzzle puzzle326 = new LogoPuzzle();
        puzzle326.imageId = 100325;
        puzzle326.answer = "HJK******HELSINKI"; puzzle326.fixedTile = R.drawable.scratch3;
        puzzle326.letters = buildLetterTiles(puzzle326.answer, 2);
        teams.add(puzzle326);

        LogoPuzzle puzzle327 = new LogoPuzzle();
        puzzle327.imageId = 101110;
        puzzle327.answer = "PENAROL"; puzzle327.fixedTile = R.drawable.scratch1;
        puzzle327.letters = buildLetterTiles(puzzle327.answer, 2);
        teams.add(puzzle327);
        LogoPuzzle puzzle328 = new LogoPuzzle();
        puzzle328.imageId = 114162;
        puzzle328.answer = "NASHVILLESC"; puzzle328.fixedTile = R.drawable.scratch7;
        puzzle328.letters = buildLetterTiles(puzzle328.answer, 2);
        teams.add(puzzle328);

        LogoPuzzle puzzle329 = new LogoPuzzle();
        puzzle329.imageId = 10030;
        puzzle329.answer = "PADERBORN07"; puzzle329.fixedTile = R.drawable.scratch4;
        puzzle329.letters = buildLetterTiles(puzzle329.answer, 2);
        teams.add(puzzle329);
        // puzzle330 is at index 330, the first of page 11.
        LogoPuzzle puzzle330 = new LogoPuzzle();
        puzzle330.imageId = 111397;
        puzzle330.answer = "VICTORY"; puzzle330.fixedTile = R.drawable.scratch8;
        puzzle330.letters = buildLetterTiles(puzzle330.answer, 2);
        teams.add(puzzle330);

        LogoPuzzle puzzle331 = new LogoPuzzle();
        puzzle331.imageId = 110930;
        puzzle331.answer = "ORLANDO**PIRATES"; puzzle331.fixedTile = R.drawable.scratch2;
        puzzle331.letters = buildLetterTiles(puzzle331.answer, 2);
        teams.add(puzzle331);
        LogoPuzzle puzzle332 = new LogoPuzzle();
        puzzle332.imageId = 33;
        puzzle332.answer = "TSV 1860*MÜNCHEN"; puzzle332.fixedTile = R.drawable.scratch7;
        puzzle332.letters = buildLetterTiles(puzzle332.answer, 2);
        teams.add(puzzle332);

        LogoPuzzle puzzle333 = new LogoPuzzle();
        puzzle333.imageId = 110500;
        // This answer is puzzle13's answer plus one trailing character. That extra character
        // changes both the hashCode and the number of answer tiles, so the two tile lists share
        // nothing predictable.
        puzzle333.answer = "EINTRACHTB"; puzzle333.fixedTile = R.drawable.scratch7;
        puzzle333.letters = buildLetterTiles(puzzle333.answer, 2);
        teams.add(puzzle333);
        LogoPuzzle puzzle334 = new LogoPuzzle();
        puzzle334.imageId = 310;
        puzzle334.answer = "FC RAPID"; puzzle334.fixedTile = R.drawable.scratch6;
        puzzle334.letters = buildLetterTiles(puzzle334.answer, 2);
        teams.add(puzzle334);

        LogoPuzzle puzzle335 = new LogoPuzzle();
        puzzle335.imageId = 837;
        puzzle335.answer = "DUNDALK**FC"; puzzle335.fixedTile = R.drawable.scratch5;
        puzzle335.letters = buildLetterTiles(puzzle335.answer, 2);
        teams.add(puzzle335);
        LogoPuzzle puzzle336 = new LogoPuzzle();
        puzzle336.imageId = 110532;
        puzzle336.answer = "WALDHOF"; puzzle336.fixedTile = R.drawable.scratch5;
        puzzle336.letters = buildLetterTiles(puzzle336.answer, 2);
        teams.add(puzzle336);

        LogoPuzzle puzzle337 = new LogoPuzzle();
        puzzle337.imageId = 271;
        puzzle337.answer = "AARHUS GF"; puzzle337.fixedTile = R.drawable.scratch7;
        puzzle337.letters = buildLetterTiles(puzzle337.answer, 2);
        teams.add(puzzle337);
        LogoPuzzle puzzle338 = new LogoPuzzle();
        puzzle338.imageId = 113058;
        puzzle338.answer = "ABHA CLUB"; puzzle338.fixedTile = R.drawable.scratch2;
        puzzle338.letters = buildLetterTiles(puzzle338.answer, 2);
        teams.add(puzzle338);

        LogoPuzzle puzzle339 = new LogoPuzzle();
        puzzle339.imageId = 702;
        puzzle339.answer = "IFK NORR#KÖPING"; puzzle339.fixedTile = R.drawable.scratch5;
        puzzle339.letters = buildLetterTiles(puzzle339.answer, 2);
        teams.add(puzzle339);
        LogoPuzzle puzzle340 = new LogoPuzzle();
        puzzle340.imageId = 110745;
        puzzle340.answer = "JAGIELLO#NIA"; puzzle340.fixedTile = R.drawable.scratch6;
        puzzle340.letters = buildLetterTiles(puzzle340.answer, 2);
        teams.add(puzzle340);

        LogoPuzzle puzzle341 = new LogoPuzzle();
        puzzle341.imageId = 111008;
        puzzle341.answer = "LIBERTAD"; puzzle341.fixedTile = R.drawable.scratch5;
        puzzle341.letters = buildLetterTiles(puzzle341.answer, 2);
        teams.add(puzzle341);
        LogoPuzzle puzzle342 = new LogoPuzzle();
        puzzle342.imageId = 110569;
        puzzle342.answer = "DIJON****FCO"; puzzle342.fixedTile = R.drawable.scratch9;
        puzzle342.letters = buildLetterTiles(puzzle342.answer, 2);
        teams.add(puzzle342);

        LogoPuzzle puzzle343 = new LogoPuzzle();
        puzzle343.imageId = 110404;
        puzzle343.answer = "BANFIELD"; puzzle343.fixedTile = R.drawable.scratch7;
        puzzle343.letters = buildLetterTiles(puzzle343.answer, 2);
        teams.add(puzzle343);
        LogoPuzzle puzzle344 = new LogoPuzzle();
        puzzle344.imageId = 10032;
        puzzle344.answer = "FC*******LUGANO"; puzzle344.fixedTile = R.drawable.scratch6;
        puzzle344.letters = buildLetterTiles(puzzle344.answer, 2);
        teams.add(puzzle344);

        LogoPuzzle puzzle345 = new LogoPuzzle();
        puzzle345.imageId = 110770;
        puzzle345.answer = "FC SION"; puzzle345.fixedTile = R.drawable.scratch1;
        puzzle345.letters = buildLetterTiles(puzzle345.answer, 2);
        teams.add(puzzle345);
        LogoPuzzle puzzle346 = new LogoPuzzle();
        puzzle346.imageId = 112378;
        puzzle346.answer = "DALIAN***PRO"; puzzle346.fixedTile = R.drawable.scratch5;
        puzzle346.letters = buildLetterTiles(puzzle346.answer, 2);
        teams.add(puzzle346);

        LogoPuzzle puzzle347 = new LogoPuzzle();
        puzzle347.imageId = 111716;
        puzzle347.answer = "UNIÓN****SANTA*FE"; puzzle347.fixedTile = R.drawable.scratch7;
        puzzle347.letters = buildLetterTiles(puzzle347.answer, 2);
        teams.add(puzzle347);
        LogoPuzzle puzzle348 = new LogoPuzzle();
        puzzle348.imageId = 112541;
        puzzle348.answer = "WUHAN****ZALL"; puzzle348.fixedTile = R.drawable.scratch3;
        puzzle348.letters = buildLetterTiles(puzzle348.answer, 2);
        teams.add(puzzle348);

        LogoPuzzle puzzle349 = new LogoPuzzle();
        puzzle349.imageId = 110406;
        puzzle349.answer = "COLÓN"; puzzle349.fixedTile = R.drawable.scratch9;
        puzzle349.letters = buildLetterTiles(puzzle349.answer, 2);
        teams.add(puzzle349);
        LogoPuzzle puzzle350 = new LogoPuzzle();
        puzzle350.imageId = 113182;
        puzzle350.answer = "FC*******VOLUNTARI"; puzzle350.fixedTile = R.drawable.scratch7;
        puzzle350.letters = buildLetterTiles(puzzle350.answer, 2);
        teams.add(puzzle350);

        LogoPuzzle puzzle351 = new LogoPuzzle();
        puzzle351.imageId = 111779;
        puzzle351.answer = "HENAN****JIANYE"; puzzle351.fixedTile = R.drawable.scratch7;
        puzzle351.letters = buildLetterTiles(puzzle351.answer, 2);
        teams.add(puzzle351);
        LogoPuzzle puzzle352 = new LogoPuzzle();
        puzzle352.imageId = 113378;
        puzzle352.answer = "SEPSI****OSK"; puzzle352.fixedTile = R.drawable.scratch9;
        puzzle352.letters = buildLetterTiles(puzzle352.answer, 2);
        teams.add(puzzle352);

        LogoPuzzle puzzle353 = new LogoPuzzle();
        puzzle353.imageId = 110456;
        puzzle353.answer = "VALENCIE#NNES FC"; puzzle353.fixedTile = R.drawable.scratch9;
        puzzle353.letters = buildLetterTiles(puzzle353.answer, 2);
        teams.add(puzzle353);
        LogoPuzzle puzzle354 = new LogoPuzzle();
        puzzle354.imageId = 423;
        // Eighteen characters (2 + 7 + 9, the apostrophe included), at the length limit. The
        // apostrophe becomes a tile unless isSeparator accepts it.
        puzzle354.answer = "ST*******PATRICK'S"; puzzle354.fixedTile = R.drawable.scratch4;
        puzzle354.letters = buildLetterTiles(puzzle354.answer, 2);
        teams.add(puzzle354);

        LogoPuzzle puzzle355 = new LogoPuzzle();
        puzzle355.imageId = 112390;
        puzzle355.answer = "AL FATEH"; puzzle355.fixedTile = R.drawable.scratch3;
        puzzle355.letters = buildLetterTiles(puzzle355.answer, 2);
        teams.add(puzzle355);
        LogoPuzzle puzzle356 = new LogoPuzzle();
        puzzle356.imageId = 445;
        puzzle356.answer = "DERRY****CITY"; puzzle356.fixedTile = R.drawable.scratch4;
        puzzle356.letters = buildLetterTiles(puzzle356.answer, 2);
        teams.add(puzzle356);

        LogoPuzzle puzzle357 = new LogoPuzzle();
        puzzle357.imageId = 110588;
        // Eighteen characters (1 + 1 + 2 + 5 + 9), at the length limit. The leading digit and
        // space are judged by isSeparator like the rest.
        puzzle357.answer = "1 FC*****MAGDEBURG"; puzzle357.fixedTile = R.drawable.scratch2;
        puzzle357.letters = buildLetterTiles(puzzle357.answer, 2);
        teams.add(puzzle357);
        LogoPuzzle puzzle358 = new LogoPuzzle();
        puzzle358.imageId = 110373;
        puzzle358.answer = "SALERNIT#ANA"; puzzle358.fixedTile = R.drawable.scratch8;
        puzzle358.letters = buildLetterTiles(puzzle358.answer, 2);
        teams.add(puzzle358);

        LogoPuzzle puzzle359 = new LogoPuzzle();
        puzzle359.imageId = 111629;
        puzzle359.answer = "SC EAST**BENGAL"; puzzle359.fixedTile = R.drawable.scratch6;
        puzzle359.letters = buildLetterTiles(puzzle359.answer, 2);
        teams.add(puzzle359);
        // puzzle360 opens page 12 at index 360.
        LogoPuzzle puzzle360 = new LogoPuzzle();
        puzzle360.imageId = 647;
        puzzle360.answer = "SC*******CAMBUUR"; puzzle360.fixedTile = R.drawable.scratch3;
        puzzle360.letters = buildLetterTiles(puzzle360.answer, 2);
        teams.add(puzzle360);

        LogoPuzzle puzzle361 = new LogoPuzzle();
        puzzle361.imageId = 114161;
        puzzle361.answer = "AUSTIN FC"; puzzle361.fixedTile = R.drawable.scratch9;
        puzzle361.letters = buildLetterTiles(puzzle361.answer, 2);
        teams.add(puzzle361);
        LogoPuzzle puzzle362 = new LogoPuzzle();
        puzzle362.imageId = 100081;
        puzzle362.answer = "KORTRIJK"; puzzle362.fixedTile = R.drawable.scratch8;
        puzzle362.letters = buildLetterTiles(puzzle362.answer, 2);
        teams.add(puzzle362);

        LogoPuzzle puzzle363 = new LogoPuzzle();
        puzzle363.imageId = 113892;
        puzzle363.answer = "DEGERFORSIF"; puzzle363.fixedTile = R.drawable.scratch7;
        puzzle363.letters = buildLetterTiles(puzzle363.answer, 2);
        teams.add(puzzle363);
        LogoPuzzle puzzle364 = new LogoPuzzle();
        puzzle364.imageId = 1804;
        puzzle364.answer = "BRADFORD*CITY"; puzzle364.fixedTile = R.drawable.scratch6;
        puzzle364.letters = buildLetterTiles(puzzle364.answer, 2);
        teams.add(puzzle364);

        LogoPuzzle puzzle365 = new LogoPuzzle();
        puzzle365.imageId = 1787;
        puzzle365.answer = "AUSTRIA"; puzzle365.fixedTile = R.drawable.scratch9;
        puzzle365.letters = buildLetterTiles(puzzle365.answer, 2);
        teams.add(puzzle365);
        LogoPuzzle puzzle366 = new LogoPuzzle();
        puzzle366.imageId = 1938;
        puzzle366.answer = "PETERBOR#OUGH"; puzzle366.fixedTile = R.drawable.scratch4;
        puzzle366.letters = buildLetterTiles(puzzle366.answer, 2);
        teams.add(puzzle366);

        LogoPuzzle puzzle367 = new LogoPuzzle();
        puzzle367.imageId = 1962;
        puzzle367.answer = "BRISTOL**ROVERS"; puzzle367.fixedTile = R.drawable.scratch4;
        puzzle367.letters = buildLetterTiles(puzzle367.answer, 2);
        teams.add(puzzle367);
        LogoPuzzle puzzle368 = new LogoPuzzle();
        puzzle368.imageId = 305;
        puzzle368.answer = "BOHEMIANS"; puzzle368.fixedTile = R.drawable.scratch1;
        puzzle368.letters = buildLetterTiles(puzzle368.answer, 2);
        teams.add(puzzle368);

        LogoPuzzle puzzle369 = new LogoPuzzle();
        puzzle369.imageId = 920;
        puzzle369.answer = "VALERENGA"; puzzle369.fixedTile = R.drawable.scratch1;
        puzzle369.letters = buildLetterTiles(puzzle369.answer, 2);
        teams.add(puzzle369);
        LogoPuzzle puzzle370 = new LogoPuzzle();
        puzzle370.imageId = 112392;
        puzzle370.answer = "AL RAED"; puzzle370.fixedTile = R.drawable.scratch7;
        puzzle370.letters = buildLetterTiles(puzzle370.answer, 2);
        teams.add(puzzle370);

        LogoPuzzle puzzle371 = new LogoPuzzle();
        puzzle371.imageId = 252;
        puzzle371.answer = "LASK"; puzzle371.fixedTile = R.drawable.scratch5;
        puzzle371.letters = buildLetterTiles(puzzle371.answer, 2);
        teams.add(puzzle371);
        LogoPuzzle puzzle372 = new LogoPuzzle();
        puzzle372.imageId = 110827;
        puzzle372.answer = "REAL*****OVIEDO"; puzzle372.fixedTile = R.drawable.scratch5;
        puzzle372.letters = buildLetterTiles(puzzle372.answer, 2);
        teams.add(puzzle372);

        LogoPuzzle puzzle373 = new LogoPuzzle();
        puzzle373.imageId = 110974;
        puzzle373.answer = "WILSTERM#ANN"; puzzle373.fixedTile = R.drawable.scratch8;
        puzzle373.letters = buildLetterTiles(puzzle373.answer, 2);
        teams.add(puzzle373);
        LogoPuzzle puzzle374 = new LogoPuzzle();
        puzzle374.imageId = 112429;
        // Twelve characters, so it fits the 14-tile limit whatever isSeparator does with the &,
        // and at least 2 padding letters are added.
        puzzle374.answer = "GUANGZHOUR&F"; puzzle374.fixedTile = R.drawable.scratch9;
        puzzle374.letters = buildLetterTiles(puzzle374.answer, 2);
        teams.add(puzzle374);

        LogoPuzzle puzzle375 = new LogoPuzzle();
        puzzle375.imageId = 100761;
        puzzle375.answer = "FCSB"; puzzle375.fixedTile = R.drawable.scratch5;
        puzzle375.letters = buildLetterTiles(puzzle375.answer, 2);
        teams.add(puzzle375);
        LogoPuzzle puzzle376 = new LogoPuzzle();
        puzzle376.imageId = 266;
        puzzle376.answer = "SLAVIA***PRAHA"; puzzle376.fixedTile = R.drawable.scratch1;
        puzzle376.letters = buildLetterTiles(puzzle376.answer, 2);
        teams.add(puzzle376);

        LogoPuzzle puzzle377 = new LogoPuzzle();
        puzzle377.imageId = 110831;
        puzzle377.answer = "CD LUGO"; puzzle377.fixedTile = R.drawable.scratch7;
        puzzle377.letters = buildLetterTiles(puzzle377.answer, 2);
        teams.add(puzzle377);
        LogoPuzzle puzzle378 = new LogoPuzzle();
        puzzle378.imageId = 112908;
        // Same answer and seed argument 2 as puzzle173, so the two get identical tiles and differ
        // only in imageId, points and fixedTile.
        puzzle378.answer = "INDEPEND#IENTE"; puzzle378.fixedTile = R.drawable.scratch2;
        puzzle378.letters = buildLetterTiles(puzzle378.answer, 2);
        teams.add(puzzle378);

        LogoPuzzle puzzle379 = new LogoPuzzle();
        puzzle379.imageId = 111398;
        puzzle379.answer = "NEWCASTLEJETS"; puzzle379.fixedTile = R.drawable.scratch7;
        puzzle379.letters = buildLetterTiles(puzzle379.answer, 2);
        teams.add(puzzle379);
        LogoPuzzle puzzle380 = new LogoPuzzle();
        puzzle380.imageId = 15040;
        puzzle380.answer = "WSG TIROL"; puzzle380.fixedTile = R.drawable.scratch5;
        puzzle380.letters = buildLetterTiles(puzzle380.answer, 2);
        teams.add(puzzle380);

        LogoPuzzle puzzle381 = new LogoPuzzle();
        puzzle381.imageId = 110929;
        puzzle381.answer = "KAIZER***CHIEFS"; puzzle381.fixedTile = R.drawable.scratch4;
        puzzle381.letters = buildLetterTiles(puzzle381.answer, 2);
        teams.add(puzzle381);
        LogoPuzzle puzzle382 = new LogoPuzzle();
        puzzle382.imageId = 487;
        puzzle382.answer = "VFL******OSNABRÜCK"; puzzle382.fixedTile = R.drawable.scratch3;
        puzzle382.letters = buildLetterTiles(puzzle382.answer, 2);
        teams.add(puzzle382);

        LogoPuzzle puzzle383 = new LogoPuzzle();
        puzzle383.imageId = 1928;
        puzzle383.answer = "PORT VALE"; puzzle383.fixedTile = R.drawable.scratch5;
        puzzle383.letters = buildLetterTiles(puzzle383.answer, 2);
        teams.add(puzzle383);
        LogoPuzzle puzzle384 = new LogoPuzzle();
        puzzle384.imageId = 1439;
        puzzle384.answer = "KALMAR FF"; puzzle384.fixedTile = R.drawable.scratch4;
        puzzle384.letters = buildLetterTiles(puzzle384.answer, 2);
        teams.add(puzzle384);

        LogoPuzzle puzzle385 = new LogoPuzzle();
        puzzle385.imageId = 112853;
        puzzle385.answer = "DEPORTIVOLA"; puzzle385.fixedTile = R.drawable.scratch3;
        puzzle385.letters = buildLetterTiles(puzzle385.answer, 2);
        teams.add(puzzle385);
        LogoPuzzle puzzle386 = new LogoPuzzle();
        puzzle386.imageId = 113926;
        puzzle386.answer = "SALFORD**CITY"; puzzle386.fixedTile = R.drawable.scratch6;
        puzzle386.letters = buildLetterTiles(puzzle386.answer, 2);
        teams.add(puzzle386);

        LogoPuzzle puzzle387 = new LogoPuzzle();
        puzzle387.imageId = 111839;
        puzzle387.answer = "GUANGZHOUFC"; puzzle387.fixedTile = R.drawable.scratch2;
        puzzle387.letters = buildLetterTiles(puzzle387.answer, 2);
        teams.add(puzzle387);
        LogoPuzzle puzzle388 = new LogoPuzzle();
        puzzle388.imageId = 110986;
        puzzle388.answer = "LDU******QUITO"; puzzle388.fixedTile = R.drawable.scratch8;
        puzzle388.letters = buildLetterTiles(puzzle388.answer, 2);
        teams.add(puzzle388);

        LogoPuzzle puzzle389 = new LogoPuzzle();
        puzzle389.imageId = 111928;
        puzzle389.answer = "EARTHQUA#KES"; puzzle389.fixedTile = R.drawable.scratch4;
        puzzle389.letters = buildLetterTiles(puzzle389.answer, 2);
        teams.add(puzzle389);
        // puzzle390 is at index 390, the first of page 13.
        LogoPuzzle puzzle390 = new LogoPuzzle();
        puzzle390.imageId = 113298;
        puzzle390.answer = "FC GOA"; puzzle390.fixedTile = R.drawable.scratch2;
        puzzle390.letters = buildLetterTiles(puzzle390.answer, 2);
        teams.add(puzzle390);

        LogoPuzzle puzzle391 = new LogoPuzzle();
        puzzle391.imageId = 110984;
        puzzle391.answer = "CS*******EMELEC"; puzzle391.fixedTile = R.drawable.scratch1;
        puzzle391.letters = buildLetterTiles(puzzle391.answer, 2);
        teams.add(puzzle391);
        LogoPuzzle puzzle392 = new LogoPuzzle();
        puzzle392.imageId = 112716;
        puzzle392.answer = "CERRO****PORTEÑO"; puzzle392.fixedTile = R.drawable.scratch5;
        puzzle392.letters = buildLetterTiles(puzzle392.answer, 2);
        teams.add(puzzle392);

        LogoPuzzle puzzle393 = new LogoPuzzle();
        puzzle393.imageId = 101101;
        puzzle393.answer = "BARRANQU#ILLA"; puzzle393.fixedTile = R.drawable.scratch7;
        puzzle393.letters = buildLetterTiles(puzzle393.answer, 2);
        teams.add(puzzle393);
        LogoPuzzle puzzle394 = new LogoPuzzle();
        puzzle394.imageId = 114326;
        puzzle394.answer = "RAKÓW"; puzzle394.fixedTile = R.drawable.scratch1;
        puzzle394.letters = buildLetterTiles(puzzle394.answer, 2);
        teams.add(puzzle394);

        LogoPuzzle puzzle395 = new LogoPuzzle();
        puzzle395.imageId = 110178;
        puzzle395.answer = "SV SANDH#AUSEN"; puzzle395.fixedTile = R.drawable.scratch5;
        puzzle395.letters = buildLetterTiles(puzzle395.answer, 2);
        teams.add(puzzle395);
        LogoPuzzle puzzle396 = new LogoPuzzle();
        puzzle396.imageId = 112072;
        puzzle396.answer = "MJÄLLBY**AIF"; puzzle396.fixedTile = R.drawable.scratch5;
        puzzle396.letters = buildLetterTiles(puzzle396.answer, 2);
        teams.add(puzzle396);

        LogoPuzzle puzzle397 = new LogoPuzzle();
        puzzle397.imageId = 110799;
        puzzle397.answer = "SUTTON***UNITED"; puzzle397.fixedTile = R.drawable.scratch7;
        puzzle397.letters = buildLetterTiles(puzzle397.answer, 2);
        teams.add(puzzle397);
        LogoPuzzle puzzle398 = new LogoPuzzle();
        puzzle398.imageId = 110990;
        // puzzle192, puzzle385 and this entry share a prefix but are different strings. Each has
        // its own hashCode and its own tiles, so to this code they are unrelated puzzles.
        puzzle398.answer = "DEPORTIVO"; puzzle398.fixedTile = R.drawable.scratch4;
        puzzle398.letters = buildLetterTiles(puzzle398.answer, 2);
        teams.add(puzzle398);

        LogoPuzzle puzzle399 = new LogoPuzzle();
        puzzle399.imageId = 112254;
        puzzle399.answer = "NEWPORT**COUNTY"; puzzle399.fixedTile = R.drawable.scratch1;
        puzzle399.letters = buildLetterTiles(puzzle399.answer, 2);
        teams.add(puzzle399);
        LogoPuzzle puzzle400 = new LogoPuzzle();
        puzzle400.imageId = 113299;
        puzzle400.answer = "KERALA***BLASTERS"; puzzle400.fixedTile = R.drawable.scratch3;
        puzzle400.letters = buildLetterTiles(puzzle400.answer, 2);
        teams.add(puzzle400);

        LogoPuzzle puzzle401 = new LogoPuzzle();
        puzzle401.imageId = 111722;
        puzzle401.answer = "DEPORTES*TOLIMA"; puzzle401.fixedTile = R.drawable.scratch1;
        puzzle401.letters = buildLetterTiles(puzzle401.answer, 2);
        teams.add(puzzle401);
        LogoPuzzle puzzle402 = new LogoPuzzle();
        puzzle402.imageId = 1738;
        puzzle402.answer = "HAVRE AC"; puzzle402.fixedTile = R.drawable.scratch2;
        puzzle402.letters = buildLetterTiles(puzzle402.answer, 2);
        teams.add(puzzle402);

        LogoPuzzle puzzle403 = new LogoPuzzle();
        puzzle403.imageId = 113458;
        puzzle403.answer = "IK SIRIUS"; puzzle403.fixedTile = R.drawable.scratch9;
        puzzle403.letters = buildLetterTiles(puzzle403.answer, 2);
        teams.add(puzzle403);
        LogoPuzzle puzzle404 = new LogoPuzzle();
        puzzle404.imageId = 110839;
        puzzle404.answer = "SD HUESCA"; puzzle404.fixedTile = R.drawable.scratch4;
        puzzle404.letters = buildLetterTiles(puzzle404.answer, 2);
        teams.add(puzzle404);

        LogoPuzzle puzzle405 = new LogoPuzzle();
        puzzle405.imageId = 81;
        puzzle405.answer = "HIBERNIAN"; puzzle405.fixedTile = R.drawable.scratch9;
        puzzle405.letters = buildLetterTiles(puzzle405.answer, 2);
        teams.add(puzzle405);
        LogoPuzzle puzzle406 = new LogoPuzzle();
        puzzle406.imageId = 110592;
        puzzle406.answer = "FSV******ZWICKAU"; puzzle406.fixedTile = R.drawable.scratch5;
        puzzle406.letters = buildLetterTiles(puzzle406.answer, 2);
        teams.add(puzzle406);

        LogoPuzzle puzzle407 = new LogoPuzzle();
        puzzle407.imageId = 2014;
        puzzle407.answer = "ROYALE***UNION SG"; puzzle407.fixedTile = R.drawable.scratch6;
        puzzle407.letters = buildLetterTiles(puzzle407.answer, 2);
        teams.add(puzzle407);
        LogoPuzzle puzzle408 = new LogoPuzzle();
        puzzle408.imageId = 1930;
        puzzle408.answer = "NORTHAMP#TON"; puzzle408.fixedTile = R.drawable.scratch5;
        puzzle408.letters = buildLetterTiles(puzzle408.answer, 2);
        teams.add(puzzle408);

        LogoPuzzle puzzle409 = new LogoPuzzle();
        puzzle409.imageId = 1929;
        puzzle409.answer = "PLYMOUTH*ARGYLE"; puzzle409.fixedTile = R.drawable.scratch6;
        puzzle409.letters = buildLetterTiles(puzzle409.answer, 2);
        teams.add(puzzle409);
        LogoPuzzle puzzle410 = new LogoPuzzle();
        puzzle410.imageId = 15015;
        puzzle410.answer = "BURTON***ALBION"; puzzle410.fixedTile = R.drawable.scratch9;
        puzzle410.letters = buildLetterTiles(puzzle410.answer, 2);
        teams.add(puzzle410);

        LogoPuzzle puzzle411 = new LogoPuzzle();
        puzzle411.imageId = 110890;
        puzzle411.answer = "CRAWLEY**TOWN"; puzzle411.fixedTile = R.drawable.scratch2;
        puzzle411.letters = buildLetterTiles(puzzle411.answer, 2);
        teams.add(puzzle411);
        LogoPuzzle puzzle412 = new LogoPuzzle();
        puzzle412.imageId = 112511;
        puzzle412.answer = "WARTA*****POZNAŃ"; puzzle412.fixedTile = R.drawable.scratch7;
        puzzle412.letters = buildLetterTiles(puzzle412.answer, 2);
        teams.add(puzzle412);

        LogoPuzzle puzzle413 = new LogoPuzzle();
        puzzle413.imageId = 110502;
        puzzle413.answer = "DARMSTADT98"; puzzle413.fixedTile = R.drawable.scratch6;
        puzzle413.letters = buildLetterTiles(puzzle413.answer, 2);
        teams.add(puzzle413);
        LogoPuzzle puzzle414 = new LogoPuzzle();
        puzzle414.imageId = 1757;
        puzzle414.answer = "SANDEFJO#RD"; puzzle414.fixedTile = R.drawable.scratch9;
        puzzle414.letters = buildLetterTiles(puzzle414.answer, 2);
        teams.add(puzzle414);

        LogoPuzzle puzzle415 = new LogoPuzzle();
        puzzle415.imageId = 100805;
        puzzle415.answer = "ST MIRREN"; puzzle415.fixedTile = R.drawable.scratch3;
        puzzle415.letters = buildLetterTiles(puzzle415.answer, 2);
        teams.add(puzzle415);
        LogoPuzzle puzzle416 = new LogoPuzzle();
        puzzle416.imageId = 110580;
        puzzle416.answer = "ROSARIO**CENTRAL"; puzzle416.fixedTile = R.drawable.scratch6;
        puzzle416.letters = buildLetterTiles(puzzle416.answer, 2);
        teams.add(puzzle416);

        LogoPuzzle puzzle417 = new LogoPuzzle();
        puzzle417.imageId = 101020;
        puzzle417.answer = "KAYSERIS#POR"; puzzle417.fixedTile = R.drawable.scratch7;
        puzzle417.letters = buildLetterTiles(puzzle417.answer, 2);
        teams.add(puzzle417);
        LogoPuzzle puzzle418 = new LogoPuzzle();
        puzzle418.imageId = 621;
        puzzle418.answer = "LIVINGST#ON"; puzzle418.fixedTile = R.drawable.scratch6;
        puzzle418.letters = buildLetterTiles(puzzle418.answer, 2);
        teams.add(puzzle418);

        LogoPuzzle puzzle419 = new LogoPuzzle();
        puzzle419.imageId = 1438;
        puzzle419.answer = "SANTA****CLARA"; puzzle419.fixedTile = R.drawable.scratch2;
        puzzle419.letters = buildLetterTiles(puzzle419.answer, 2);
        teams.add(puzzle419);
        // puzzle420 opens page 14 at index 420.
        LogoPuzzle puzzle420 = new LogoPuzzle();
        puzzle420.imageId = 112809;
        puzzle420.answer = "FAMALICAO"; puzzle420.fixedTile = R.drawable.scratch6;
        puzzle420.letters = buildLetterTiles(puzzle420.answer, 2);
        teams.add(puzzle420);

        LogoPuzzle puzzle421 = new LogoPuzzle();
        puzzle421.imageId = 111769;
        // Fourteen characters. If none is a separator, count = 14 - 14 + 0 = 0, the padding loop
        // runs zero times and all 14 tiles come from the answer.
        puzzle421.answer = "CHANGCHUNYATAI"; puzzle421.fixedTile = R.drawable.scratch3;
        puzzle421.letters = buildLetterTiles(puzzle421.answer, 2);
        teams.add(puzzle421);
        LogoPuzzle puzzle422 = new LogoPuzzle();
        puzzle422.imageId = 113981;
        puzzle422.answer = "UD IBIZA"; puzzle422.fixedTile = R.drawable.scratch4;
        puzzle422.letters = buildLetterTiles(puzzle422.answer, 2);
        teams.add(puzzle422);

        LogoPuzzle puzzle423 = new LogoPuzzle();
        puzzle423.imageId = 981;
        puzzle423.answer = "SEONGNAM*FC"; puzzle423.fixedTile = R.drawable.scratch7;
        puzzle423.letters = buildLetterTiles(puzzle423.answer, 2);
        teams.add(puzzle423);
        LogoPuzzle puzzle424 = new LogoPuzzle();
        puzzle424.imageId = 563;
        puzzle424.answer = "SLIGO****ROVERS"; puzzle424.fixedTile = R.drawable.scratch8;
        puzzle424.letters = buildLetterTiles(puzzle424.answer, 2);
        teams.add(puzzle424);

        LogoPuzzle puzzle425 = new LogoPuzzle();
        puzzle425.imageId = 15009;
        puzzle425.answer = "SCR******ALTACH"; puzzle425.fixedTile = R.drawable.scratch3;
        puzzle425.letters = buildLetterTiles(puzzle425.answer, 2);
        teams.add(puzzle425);
        LogoPuzzle puzzle426 = new LogoPuzzle();
        puzzle426.imageId = 1815;
        puzzle426.answer = "CLERMONT*FOOT"; puzzle426.fixedTile = R.drawable.scratch1;
        puzzle426.letters = buildLetterTiles(puzzle426.answer, 2);
        teams.add(puzzle426);

        LogoPuzzle puzzle427 = new LogoPuzzle();
        puzzle427.imageId = 112965;
        puzzle427.answer = "CENTRAL**CÓRDOBA"; puzzle427.fixedTile = R.drawable.scratch3;
        puzzle427.letters = buildLetterTiles(puzzle427.answer, 2);
        teams.add(puzzle427);
        LogoPuzzle puzzle428 = new LogoPuzzle();
        puzzle428.imageId = 111334;
        puzzle428.answer = "FBC******MELGAR"; puzzle428.fixedTile = R.drawable.scratch9;
        puzzle428.letters = buildLetterTiles(puzzle428.answer, 2);
        teams.add(puzzle428);

        LogoPuzzle puzzle429 = new LogoPuzzle();
        puzzle429.imageId = 1832;
        puzzle429.answer = "KARLSRUH#ER SC"; puzzle429.fixedTile = R.drawable.scratch2;
        puzzle429.letters = buildLetterTiles(puzzle429.answer, 2);
        teams.add(puzzle429);
        LogoPuzzle puzzle430 = new LogoPuzzle();
        puzzle430.imageId = 110069;
        puzzle430.answer = "CD*******MIRANDÉS"; puzzle430.fixedTile = R.drawable.scratch3;
        puzzle430.letters = buildLetterTiles(puzzle430.answer, 2);
        teams.add(puzzle430);

        LogoPuzzle puzzle431 = new LogoPuzzle();
        puzzle431.imageId = 111117;
        puzzle431.answer = "FATIH"; puzzle431.fixedTile = R.drawable.scratch1;
        puzzle431.letters = buildLetterTiles(puzzle431.answer, 2);
        teams.add(puzzle431);
        // built but not added to the list
        LogoPuzzle puzzle432 = new LogoPuzzle();
        puzzle432.imageId = 1443;
        puzzle432.answer = "VIBORG FF"; puzzle432.fixedTile = R.drawable.scratch4;
        puzzle432.letters = buildLetterTiles(puzzle432.answer, 2);

        // From this block on, each puzzleN is added at index N - 1, since the object built just
        // above never reaches teams. puzzle433 is at index 432, which is page 14, offset 12 (432 =
        // 14*30 + 12).
        LogoPuzzle puzzle433 = new LogoPuzzle();
        puzzle433.imageId = 121;
        // Eighteen characters (5 + 4 + 9), at the limit that buildLetterTiles checks before
        // anything else.
        puzzle433.answer = "CREWE****ALEXANDRA"; puzzle433.fixedTile = R.drawable.scratch1;
        puzzle433.letters = buildLetterTiles(puzzle433.answer, 2);
        teams.add(puzzle433);
        LogoPuzzle puzzle434 = new LogoPuzzle();
        puzzle434.imageId = 100632;
        puzzle434.answer = "GO AHEAD*EAGLES"; puzzle434.fixedTile = R.drawable.scratch9;
        puzzle434.letters = buildLetterTiles(puzzle434.answer, 2);
        teams.add(puzzle434);

        LogoPuzzle puzzle435 = new LogoPuzzle();
        puzzle435.imageId = 113257;
        puzzle435.answer = "ODISHA FC"; puzzle435.fixedTile = R.drawable.scratch9;
        puzzle435.letters = buildLetterTiles(puzzle435.answer, 2);
        teams.add(puzzle435);
        LogoPuzzle puzzle436 = new LogoPuzzle();
        puzzle436.imageId = 83;
        puzzle436.answer = "MOTHERWE#LL"; puzzle436.fixedTile = R.drawable.scratch4;
        puzzle436.letters = buildLetterTiles(puzzle436.answer, 2);
        teams.add(puzzle436);

        LogoPuzzle puzzle437 = new LogoPuzzle();
        puzzle437.imageId = 631;
        // Eighteen characters including the trailing space and pair of letters (4 + 5 + 6 + 1 +
        // 2). At least 4 must be separators to fit 14 tiles.
        puzzle437.answer = "ROSS*****COUNTY FC"; puzzle437.fixedTile = R.drawable.scratch9;
        puzzle437.letters = buildLetterTiles(puzzle437.answer, 2);
        teams.add(puzzle437);
        LogoPuzzle puzzle438 = new LogoPuzzle();
        puzzle438.imageId = 468;
        puzzle438.answer = "ELCHE****CF"; puzzle438.fixedTile = R.drawable.scratch9;
        puzzle438.letters = buildLetterTiles(puzzle438.answer, 2);
        teams.add(puzzle438);

        LogoPuzzle puzzle439 = new LogoPuzzle();
        puzzle439.imageId = 1934;
        puzzle439.answer = "SWINDON**TOWN"; puzzle439.fixedTile = R.drawable.scratch2;
        puzzle439.letters = buildLetterTiles(puzzle439.answer, 2);
        teams.add(puzzle439);
        LogoPuzzle puzzle440 = new LogoPuzzle();
        puzzle440.imageId = 111811;
        puzzle440.answer = "AC MONZA"; puzzle440.fixedTile = R.drawable.scratch9;
        puzzle440.letters = buildLetterTiles(puzzle440.answer, 2);
        teams.add(puzzle440);

        LogoPuzzle puzzle441 = new LogoPuzzle();
        puzzle441.imageId = 780;
        puzzle441.answer = "SV RIED"; puzzle441.fixedTile = R.drawable.scratch1;
        puzzle441.letters = buildLetterTiles(puzzle441.answer, 2);
        teams.add(puzzle441);
        LogoPuzzle puzzle442 = new LogoPuzzle();
        puzzle442.imageId = 1750;
        puzzle442.answer = "CERCLE***BRUGGE"; puzzle442.fixedTile = R.drawable.scratch7;
        puzzle442.letters = buildLetterTiles(puzzle442.answer, 2);
        teams.add(puzzle442);

        LogoPuzzle puzzle443 = new LogoPuzzle();
        puzzle443.imageId = 111400;
        puzzle443.answer = "SYDNEY***FC"; puzzle443.fixedTile = R.drawable.scratch1;
        puzzle443.letters = buildLetterTiles(puzzle443.answer, 2);
        teams.add(puzzle443);
        LogoPuzzle puzzle444 = new LogoPuzzle();
        puzzle444.imageId = 1474;
        puzzle444.answer = "POHANG***STEELERS"; puzzle444.fixedTile = R.drawable.scratch9;
        puzzle444.letters = buildLetterTiles(puzzle444.answer, 2);
        teams.add(puzzle444);

        LogoPuzzle puzzle445 = new LogoPuzzle();
        puzzle445.imageId = 319;
        puzzle445.answer = "IFK******GÖTEBORG"; puzzle445.fixedTile = R.drawable.scratch7;
        puzzle445.letters = buildLetterTiles(puzzle445.answer, 2);
        teams.add(puzzle445);
        LogoPuzzle puzzle446 = new LogoPuzzle();
        puzzle446.imageId = 2023;
        puzzle446.answer = "SD PONFE#RRADINA"; puzzle446.fixedTile = R.drawable.scratch2;
        puzzle446.letters = buildLetterTiles(puzzle446.answer, 2);
        teams.add(puzzle446);

        LogoPuzzle puzzle447 = new LogoPuzzle();
        puzzle447.imageId = 1955;
        puzzle447.answer = "ROCHDALE"; puzzle447.fixedTile = R.drawable.scratch9;
        puzzle447.letters = buildLetterTiles(puzzle447.answer, 2);
        teams.add(puzzle447);
        LogoPuzzle puzzle448 = new LogoPuzzle();
        puzzle448.imageId = 110075;
        puzzle448.answer = "FC FARUL"; puzzle448.fixedTile = R.drawable.scratch5;
        puzzle448.letters = buildLetterTiles(puzzle448.answer, 2);
        teams.add(puzzle448);

        LogoPuzzle puzzle449 = new LogoPuzzle();
        puzzle449.imageId = 1802;
        puzzle449.answer = "GILLI#***NGHAM"; puzzle449.fixedTile = R.drawable.scratch3;
        puzzle449.letters = buildLetterTiles(puzzle449.answer, 2);
        teams.add(puzzle449);
        LogoPuzzle puzzle450 = new LogoPuzzle();
        puzzle450.imageId = 114168;
        puzzle450.answer = "JAMSHEDP#UR FC"; puzzle450.fixedTile = R.drawable.scratch1;
        puzzle450.letters = buildLetterTiles(puzzle450.answer, 2);
        teams.add(puzzle450);

        // puzzle451 is at index 450 and opens page 15 (15*30 = 450).
        LogoPuzzle puzzle451 = new LogoPuzzle();
        puzzle451.imageId = 922;
        puzzle451.answer = "STROMSGO#DSET IF"; puzzle451.fixedTile = R.drawable.scratch8;
        puzzle451.letters = buildLetterTiles(puzzle451.answer, 2);
        teams.add(puzzle451);
        LogoPuzzle puzzle452 = new LogoPuzzle();
        puzzle452.imageId = 10846;
        puzzle452.answer = "BURGOS CF";
        puzzle452.letters = buildLetterTiles(puzzle452.answer, 2);
        teams.add(puzzle452);

        LogoPuzzle puzzle453 = new LogoPuzzle();
        puzzle453.imageId = 111013;
        puzzle453.answer = "SPORTING"; puzzle453.fixedTile = R.drawable.scratch8;
        // Same answer and seed argument 2 as puzzle18, so the two entries share identical tiles.
        // Their imageId and fixedTile values differ.
        puzzle453.letters = buildLetterTiles(puzzle453.answer, 2);
        teams.add(puzzle453);
        LogoPuzzle puzzle454 = new LogoPuzzle();
        puzzle454.imageId = 112572;
        puzzle454.answer = "AL-TAI"; puzzle454.fixedTile = R.drawable.scratch1;
        puzzle454.letters = buildLetterTiles(puzzle454.answer, 2);
        teams.add(puzzle454);

        LogoPuzzle puzzle455 = new LogoPuzzle();
        puzzle455.imageId = 127;
        puzzle455.answer = "SHREWSBU#RY TOWN"; puzzle455.fixedTile = R.drawable.scratch3;
        puzzle455.letters = buildLetterTiles(puzzle455.answer, 2);
        teams.add(puzzle455);
        LogoPuzzle puzzle456 = new LogoPuzzle();
        puzzle456.imageId = 1932;
        puzzle456.answer = "BARNSLEY"; puzzle456.fixedTile = R.drawable.scratch8;
        puzzle456.letters = buildLetterTiles(puzzle456.answer, 2);
        teams.add(puzzle456);

        LogoPuzzle puzzle457 = new LogoPuzzle();
        puzzle457.imageId = 112513;
        puzzle457.answer = "FC AROUCA"; puzzle457.fixedTile = R.drawable.scratch4;
        puzzle457.letters = buildLetterTiles(puzzle457.answer, 2);
        teams.add(puzzle457);
        LogoPuzzle puzzle458 = new LogoPuzzle();
        puzzle458.imageId = 110313;
        puzzle458.answer = "STANLEY"; puzzle458.fixedTile = R.drawable.scratch8;
        puzzle458.letters = buildLetterTiles(puzzle458.answer, 2);
        teams.add(puzzle458);

        LogoPuzzle puzzle459 = new LogoPuzzle();
        puzzle459.imageId = 62;
        puzzle459.answer = "EN AVANT"; puzzle459.fixedTile = R.drawable.scratch4;
        puzzle459.letters = buildLetterTiles(puzzle459.answer, 2);
        teams.add(puzzle459);
        LogoPuzzle puzzle460 = new LogoPuzzle();
        puzzle460.imageId = 1910;
        puzzle460.answer = "NEC******NIJMEGEN"; puzzle460.fixedTile = R.drawable.scratch6;
        puzzle460.letters = buildLetterTiles(puzzle460.answer, 2);
        teams.add(puzzle460);

        LogoPuzzle puzzle461 = new LogoPuzzle();
        puzzle461.imageId = 191;
        puzzle461.answer = "RB*******SALZBURG"; puzzle461.fixedTile = R.drawable.scratch7;
        puzzle461.letters = buildLetterTiles(puzzle461.answer, 2);
        teams.add(puzzle461);
        LogoPuzzle puzzle462 = new LogoPuzzle();
        puzzle462.imageId = 605;
        puzzle462.answer = "AL HILAL"; puzzle462.fixedTile = R.drawable.scratch7;
        puzzle462.letters = buildLetterTiles(puzzle462.answer, 2);
        teams.add(puzzle462);

        LogoPuzzle puzzle463 = new LogoPuzzle();
        puzzle463.imageId = 1803;
        puzzle463.answer = "WALSALL"; puzzle463.fixedTile = R.drawable.scratch3;
        puzzle463.letters = buildLetterTiles(puzzle463.answer, 2);
        teams.add(puzzle463);
        LogoPuzzle puzzle464 = new LogoPuzzle();
        puzzle464.imageId = 113380;
        puzzle464.answer = "CS MIOVENI";
        puzzle464.letters = buildLetterTiles(puzzle464.answer, 2);
        teams.add(puzzle464);

        LogoPuzzle puzzle465 = new LogoPuzzle();
        puzzle465.imageId = 111539;
        puzzle465.answer = "FC VIZELA"; puzzle465.fixedTile = R.drawable.scratch7;
        puzzle465.letters = buildLetterTiles(puzzle465.answer, 2);
        teams.add(puzzle465);
        LogoPuzzle puzzle466 = new LogoPuzzle();
        puzzle466.imageId = 110597;
        puzzle466.answer = "SV*******MEPPEN"; puzzle466.fixedTile = R.drawable.scratch1;
        puzzle466.letters = buildLetterTiles(puzzle466.answer, 2);
        teams.add(puzzle466);

        LogoPuzzle puzzle467 = new LogoPuzzle();
        puzzle467.imageId = 113459;
        puzzle467.answer = "KRISTIAN#SUND BK"; puzzle467.fixedTile = R.drawable.scratch3;
        puzzle467.letters = buildLetterTiles(puzzle467.answer, 2);
        teams.add(puzzle467);
        LogoPuzzle puzzle468 = new LogoPuzzle();
        puzzle468.imageId = 1797;
        puzzle468.answer = "ROTHERHAM"; puzzle468.fixedTile = R.drawable.scratch2;
        puzzle468.letters = buildLetterTiles(puzzle468.answer, 2);
        teams.add(puzzle468);

        LogoPuzzle puzzle469 = new LogoPuzzle();
        puzzle469.imageId = 1958;
        puzzle469.answer = "LEYTON***ORIENT"; puzzle469.fixedTile = R.drawable.scratch2;
        puzzle469.letters = buildLetterTiles(puzzle469.answer, 2);
        teams.add(puzzle469);
        LogoPuzzle puzzle470 = new LogoPuzzle();
        puzzle470.imageId = 614;
        puzzle470.answer = "AC*******AJACCIO"; puzzle470.fixedTile = R.drawable.scratch9;
        puzzle470.letters = buildLetterTiles(puzzle470.answer, 2);
        teams.add(puzzle470);

        LogoPuzzle puzzle471 = new LogoPuzzle();
        puzzle471.imageId = 113146;
        puzzle471.answer = "ATK MOHUNBAGAN"; puzzle471.fixedTile = R.drawable.scratch4;
        puzzle471.letters = buildLetterTiles(puzzle471.answer, 2);
        teams.add(puzzle471);
        LogoPuzzle puzzle472 = new LogoPuzzle();
        puzzle472.imageId = 634;
        puzzle472.answer = "FORTUNA**SITTARD"; puzzle472.fixedTile = R.drawable.scratch2;
        puzzle472.letters = buildLetterTiles(puzzle472.answer, 2);
        teams.add(puzzle472);

        LogoPuzzle puzzle473 = new LogoPuzzle();
        puzzle473.imageId = 506;
        puzzle473.answer = "ERZGEBIR#GE AUE"; puzzle473.fixedTile = R.drawable.scratch4;
        puzzle473.letters = buildLetterTiles(puzzle473.answer, 2);
        teams.add(puzzle473);
        LogoPuzzle puzzle474 = new LogoPuzzle();
        puzzle474.imageId = 112713;
        puzzle474.answer = "CA*******SARMIENTO"; puzzle474.fixedTile = R.drawable.scratch3;
        puzzle474.letters = buildLetterTiles(puzzle474.answer, 2);
        teams.add(puzzle474);

        LogoPuzzle puzzle475 = new LogoPuzzle();
        puzzle475.imageId = 113057;
        puzzle475.answer = "AL FAYHA"; puzzle475.fixedTile = R.drawable.scratch4;
        puzzle475.letters = buildLetterTiles(puzzle475.answer, 2);
        teams.add(puzzle475);
        LogoPuzzle puzzle476 = new LogoPuzzle();
        puzzle476.imageId = 112259;
        puzzle476.answer = "AFC******WIMBLEDON"; puzzle476.fixedTile = R.drawable.scratch9;
        puzzle476.letters = buildLetterTiles(puzzle476.answer, 2);
        teams.add(puzzle476);

        LogoPuzzle puzzle477 = new LogoPuzzle();
        puzzle477.imageId = 110501;
        puzzle477.answer = "SC VERL"; puzzle477.fixedTile = R.drawable.scratch3;
        puzzle477.letters = buildLetterTiles(puzzle477.answer, 2);
        teams.add(puzzle477);
        LogoPuzzle puzzle478 = new LogoPuzzle();
        puzzle478.imageId = 112990;
        puzzle478.answer = "AL BATIN"; puzzle478.fixedTile = R.drawable.scratch7;
        puzzle478.letters = buildLetterTiles(puzzle478.answer, 2);
        teams.add(puzzle478);

        LogoPuzzle puzzle479 = new LogoPuzzle();
        puzzle479.imageId = 112914;
        puzzle479.answer = "METROPOL#ITANOS"; puzzle479.fixedTile = R.drawable.scratch4;
        puzzle479.letters = buildLetterTiles(puzzle479.answer, 2);
        teams.add(puzzle479);
        LogoPuzzle puzzle480 = new LogoPuzzle();
        puzzle480.imageId = 111239;
        puzzle480.answer = "FC INGOL#STADT 04"; puzzle480.fixedTile = R.drawable.scratch4;
        puzzle480.letters = buildLetterTiles(puzzle480.answer, 2);
        teams.add(puzzle480);

        // puzzle481 is at index 480, the start of page 16.
        LogoPuzzle puzzle481 = new LogoPuzzle();
        puzzle481.imageId = 111088;
        puzzle481.answer = "RADOMIAK*RADOM"; puzzle481.fixedTile = R.drawable.scratch9;
        puzzle481.letters = buildLetterTiles(puzzle481.answer, 2);
        teams.add(puzzle481);
        LogoPuzzle puzzle482 = new LogoPuzzle();
        puzzle482.imageId = 101016;
        puzzle482.answer = "ADANA****DEMIRSPOR"; puzzle482.fixedTile = R.drawable.scratch7;
        puzzle482.letters = buildLetterTiles(puzzle482.answer, 2);
        teams.add(puzzle482);

        LogoPuzzle puzzle483 = new LogoPuzzle();
        puzzle483.imageId = 115716;
        // Seventeen characters (2 + 1 + 1 + 1 + 7 + 1 + 4), so at least 3 must be separators for
        // the constructor to complete. No fixedTile is set, so it keeps the default.
        puzzle483.answer = "FC U CRAIOVA 1948";
        puzzle483.letters = buildLetterTiles(puzzle483.answer, 2);
        teams.add(puzzle483);
        LogoPuzzle puzzle484 = new LogoPuzzle();
        puzzle484.imageId = 113301;
        puzzle484.answer = "HYDERABADFC"; puzzle484.fixedTile = R.drawable.scratch3;
        puzzle484.letters = buildLetterTiles(puzzle484.answer, 2);
        teams.add(puzzle484);

        LogoPuzzle puzzle485 = new LogoPuzzle();
        puzzle485.imageId = 112120;
        puzzle485.answer = "GIRESUNS#POR"; puzzle485.fixedTile = R.drawable.scratch9;
        puzzle485.letters = buildLetterTiles(puzzle485.answer, 2);
        teams.add(puzzle485);
        LogoPuzzle puzzle486 = new LogoPuzzle();
        puzzle486.imageId = 110750;
        puzzle486.answer = "UTA ARAD"; puzzle486.fixedTile = R.drawable.scratch8;
        puzzle486.letters = buildLetterTiles(puzzle486.answer, 2);
        teams.add(puzzle486);

        LogoPuzzle puzzle487 = new LogoPuzzle();
        puzzle487.imageId = 112985;
        puzzle487.answer = "EVER*****BRIGHT"; puzzle487.fixedTile = R.drawable.scratch6;
        puzzle487.letters = buildLetterTiles(puzzle487.answer, 2);
        teams.add(puzzle487);
        LogoPuzzle puzzle488 = new LogoPuzzle();
        puzzle488.imageId = 112558;
        puzzle488.answer = "SUWON FC"; puzzle488.fixedTile = R.drawable.scratch4;
        puzzle488.letters = buildLetterTiles(puzzle488.answer, 2);
        teams.add(puzzle488);

        LogoPuzzle puzzle489 = new LogoPuzzle();
        puzzle489.imageId = 110482;
        puzzle489.answer = "HALLESCH#ER FC"; puzzle489.fixedTile = R.drawable.scratch2;
        puzzle489.letters = buildLetterTiles(puzzle489.answer, 2);
        teams.add(puzzle489);
        LogoPuzzle puzzle490 = new LogoPuzzle();
        puzzle490.imageId = 1480;
        puzzle490.answer = "CARLISLE*UNITED"; puzzle490.fixedTile = R.drawable.scratch2;
        puzzle490.letters = buildLetterTiles(puzzle490.answer, 2);
        teams.add(puzzle490);

        LogoPuzzle puzzle491 = new LogoPuzzle();
        puzzle491.imageId = 112606;
        puzzle491.answer = "ORLANDO**CITY SC"; puzzle491.fixedTile = R.drawable.scratch6;
        puzzle491.letters = buildLetterTiles(puzzle491.answer, 2);
        teams.add(puzzle491);
        LogoPuzzle puzzle492 = new LogoPuzzle();
        puzzle492.imageId = 97;
        puzzle492.answer = "MILLWALL"; puzzle492.fixedTile = R.drawable.scratch6;
        puzzle492.letters = buildLetterTiles(puzzle492.answer, 2);
        teams.add(puzzle492);

        LogoPuzzle puzzle493 = new LogoPuzzle();
        puzzle493.imageId = 111131;
        puzzle493.answer = "FINN*****HARPS"; puzzle493.fixedTile = R.drawable.scratch7;
        puzzle493.letters = buildLetterTiles(puzzle493.answer, 2);
        teams.add(puzzle493);
        LogoPuzzle puzzle494 = new LogoPuzzle();
        puzzle494.imageId = 112689;
        puzzle494.answer = "CA*******PLATENSE"; puzzle494.fixedTile = R.drawable.scratch1;
        puzzle494.letters = buildLetterTiles(puzzle494.answer, 2);
        teams.add(puzzle494);

        LogoPuzzle puzzle495 = new LogoPuzzle();
        puzzle495.imageId = 114385;
        puzzle495.answer = "CFR******CLUJ"; puzzle495.fixedTile = R.drawable.scratch7;
        puzzle495.letters = buildLetterTiles(puzzle495.answer, 2);
        teams.add(puzzle495);
        LogoPuzzle puzzle496 = new LogoPuzzle();
        puzzle496.imageId = 308;
        puzzle496.answer = "CRAIOVA"; puzzle496.fixedTile = R.drawable.scratch3;
        puzzle496.letters = buildLetterTiles(puzzle496.answer, 2);
        teams.add(puzzle496);

        LogoPuzzle puzzle497 = new LogoPuzzle();
        puzzle497.imageId = 100087;
        // A 3-character answer, like puzzle1's, so at least 11 of the tiles are padding. This
        // entry also sets a fixedTile, which the tile builder ignores.
        puzzle497.answer = "OHL"; puzzle497.fixedTile = R.drawable.scratch8;
        puzzle497.letters = buildLetterTiles(puzzle497.answer, 2);
        teams.add(puzzle497);
        LogoPuzzle puzzle498 = new LogoPuzzle();
        puzzle498.imageId = 114604;
        puzzle498.answer = "MACARTHURFC"; puzzle498.fixedTile = R.drawable.scratch9;
        puzzle498.letters = buildLetterTiles(puzzle498.answer, 2);
        teams.add(puzzle498);
        LogoPuzzle puzzle499 = new LogoPuzzle();
        puzzle499.imageId = 15048;
        puzzle499.answer = "TRANMERE*ROVERS"; puzzle499.fixedTile = R.drawable.scratch7;
        puzzle499.letters = buildLetterTiles(puzzle499.answer, 2);
        teams.add(puzzle499);

        LogoPuzzle puzzle500 = new LogoPuzzle();
        puzzle500.imageId = 101028;
        puzzle500.answer = "HATAYSPOR"; puzzle500.fixedTile = R.drawable.scratch2;
        puzzle500.letters = buildLetterTiles(puzzle500.answer, 2);
        teams.add(puzzle500);
        LogoPuzzle puzzle501 = new LogoPuzzle();
        puzzle501.imageId = 114004;
        puzzle501.answer = "STAL*****MIELEC"; puzzle501.fixedTile = R.drawable.scratch9;
        puzzle501.letters = buildLetterTiles(puzzle501.answer, 2);
        teams.add(puzzle501);

        LogoPuzzle puzzle502 = new LogoPuzzle();
        puzzle502.imageId = 100804;
        puzzle502.answer = "ST*******JOHNSTONE"; puzzle502.fixedTile = R.drawable.scratch0;
        puzzle502.letters = buildLetterTiles(puzzle502.answer, 2);
        teams.add(puzzle502);
        LogoPuzzle puzzle503 = new LogoPuzzle();
        puzzle503.imageId = 306;
        puzzle503.answer = "SHAMROCK*ROVERS"; puzzle503.fixedTile = R.drawable.scratch6;
        puzzle503.letters = buildLetterTiles(puzzle503.answer, 2);
        teams.add(puzzle503);

        LogoPuzzle puzzle504 = new LogoPuzzle();
        puzzle504.imageId = 111674;
        puzzle504.answer = "AL SHABAB"; puzzle504.fixedTile = R.drawable.scratch4;
        puzzle504.letters = buildLetterTiles(puzzle504.answer, 2);
        teams.add(puzzle504);
        LogoPuzzle puzzle505 = new LogoPuzzle();
        puzzle505.imageId = 1473;
        puzzle505.answer = "ULSAN****HYUNDAI"; puzzle505.fixedTile = R.drawable.scratch7;
        puzzle505.letters = buildLetterTiles(puzzle505.answer, 2);
        teams.add(puzzle505);

        LogoPuzzle puzzle506 = new LogoPuzzle();
        puzzle506.imageId = 112552;
        puzzle506.answer = "US*******QUEVILLY"; puzzle506.fixedTile = R.drawable.scratch8;
        puzzle506.letters = buildLetterTiles(puzzle506.answer, 2);
        teams.add(puzzle506);
        LogoPuzzle puzzle507 = new LogoPuzzle();
        puzzle507.imageId = 1874;
        // The Unicode escape in this literal is a single char, so the answer is 16 characters and
        // needs at least 2 separators to stay within 14 kept tiles.
        puzzle507.answer = "FERENCV\u00c1#ROSI TC"; puzzle507.fixedTile = R.drawable.scratch4;
        puzzle507.letters = buildLetterTiles(puzzle507.answer, 2);
        teams.add(puzzle507);

        LogoPuzzle puzzle508 = new LogoPuzzle();
        puzzle508.imageId = 110969;
        puzzle508.answer = "THE******STRONGEST"; puzzle508.fixedTile = R.drawable.scratch8;
        puzzle508.letters = buildLetterTiles(puzzle508.answer, 2);
        teams.add(puzzle508);
        LogoPuzzle puzzle509 = new LogoPuzzle();
        puzzle509.imageId = 113300;
        puzzle509.answer = "MUMBAI***CITY FC"; puzzle509.fixedTile = R.drawable.scratch9;
        puzzle509.letters = buildLetterTiles(puzzle509.answer, 2);
        teams.add(puzzle509);

        LogoPuzzle puzzle510 = new LogoPuzzle();
        puzzle510.imageId = 110980;
        puzzle510.answer = "COLO-COLO";
        // From here a run of entries passes seed argument 1 and sets neither points nor fixedTile.
        // Their letters come from the seed hashCode + 1, and both fields keep the LogoPuzzle
        // defaults.
        puzzle510.letters = buildLetterTiles(puzzle510.answer, 1);
        teams.add(puzzle510);
        // puzzle511 is at index 510, the first of page 17.
        LogoPuzzle puzzle511 = new LogoPuzzle();
        puzzle511.imageId = 100135;
        puzzle511.answer = "APOEL****NICOSIA"; puzzle511.fixedTile = R.drawable.scratch1;
        puzzle511.letters = buildLetterTiles(puzzle511.answer, 2);
        teams.add(puzzle511);

        LogoPuzzle puzzle512 = new LogoPuzzle();
        puzzle512.imageId = 112695;
        puzzle512.answer = "RFC SERAING";
        puzzle512.letters = buildLetterTiles(puzzle512.answer, 2);
        teams.add(puzzle512);
        LogoPuzzle puzzle513 = new LogoPuzzle();
        puzzle513.imageId = 746;
        puzzle513.answer = "İSTANBUL#SPOR";
        puzzle513.letters = buildLetterTiles(puzzle513.answer, 1);
        teams.add(puzzle513);

        LogoPuzzle puzzle514 = new LogoPuzzle();
        puzzle514.imageId = 518;
        puzzle514.answer = "GD CHAVES";
        puzzle514.letters = buildLetterTiles(puzzle514.answer, 1);
        teams.add(puzzle514);
        LogoPuzzle puzzle515 = new LogoPuzzle();
        puzzle515.imageId = 744;
        puzzle515.answer = "RIO AVE";
        puzzle515.letters = buildLetterTiles(puzzle515.answer, 1);
        teams.add(puzzle515);

        LogoPuzzle puzzle516 = new LogoPuzzle();
        puzzle516.imageId = 112163;
        puzzle516.answer = "ZHEJIANG*PRO";
        puzzle516.letters = buildLetterTiles(puzzle516.answer, 1);
        teams.add(puzzle516);
        LogoPuzzle puzzle517 = new LogoPuzzle();
        puzzle517.imageId = 111993;
        puzzle517.answer = "CITTADELLA";
        puzzle517.letters = buildLetterTiles(puzzle517.answer, 1);
        teams.add(puzzle517);

        LogoPuzzle puzzle518 = new LogoPuzzle();
        puzzle518.imageId = 111001;
        // Eighteen characters: one letter, eight asterisks and nine more letters, at the length
        // limit. If the asterisks are separators, 10 letters are kept and 4 padding letters are
        // added.
        puzzle518.answer = "M********WANDERERS";
        puzzle518.letters = buildLetterTiles(puzzle518.answer, 1);
        teams.add(puzzle518);
        LogoPuzzle puzzle519 = new LogoPuzzle();
        puzzle519.imageId = 111434;
        puzzle519.answer = "CREMONESE";
        puzzle519.letters = buildLetterTiles(puzzle519.answer, 1);
        teams.add(puzzle519);

        LogoPuzzle puzzle520 = new LogoPuzzle();
        puzzle520.imageId = 101102;
        puzzle520.answer = "DEPORTIVO CALI";
        puzzle520.letters = buildLetterTiles(puzzle520.answer, 1);
        teams.add(puzzle520);
        LogoPuzzle puzzle521 = new LogoPuzzle();
        puzzle521.imageId = 100851;
        puzzle521.answer = "FC*******CARTAGENA"; puzzle521.fixedTile = R.drawable.scratch9;
        puzzle521.letters = buildLetterTiles(puzzle521.answer, 2);
        teams.add(puzzle521);

        LogoPuzzle puzzle522 = new LogoPuzzle();
        puzzle522.imageId = 1935;
        puzzle522.answer = "COLCHEST#ER"; puzzle522.fixedTile = R.drawable.scratch9;
        puzzle522.letters = buildLetterTiles(puzzle522.answer, 2);
        teams.add(puzzle522);
        LogoPuzzle puzzle523 = new LogoPuzzle();
        puzzle523.imageId = 1788;
        puzzle523.answer = "FC NORDS#JALLAND"; puzzle523.fixedTile = R.drawable.scratch3;
        puzzle523.letters = buildLetterTiles(puzzle523.answer, 2);
        teams.add(puzzle523);

        LogoPuzzle puzzle524 = new LogoPuzzle();
        puzzle524.imageId = 111659;
        puzzle524.answer = "RODEZ****AVEYRON"; puzzle524.fixedTile = R.drawable.scratch9;
        puzzle524.letters = buildLetterTiles(puzzle524.answer, 2);
        teams.add(puzzle524);
        LogoPuzzle puzzle525 = new LogoPuzzle();
        puzzle525.imageId = 1947;
        puzzle525.answer = "WREXHAM**AFC"; puzzle525.fixedTile = R.drawable.scratch5;
        puzzle525.letters = buildLetterTiles(puzzle525.answer, 2);
        teams.add(puzzle525);

        LogoPuzzle puzzle526 = new LogoPuzzle();
        puzzle526.imageId = 113297;
        puzzle526.answer = "CHENNAIY#IN FC"; puzzle526.fixedTile = R.drawable.scratch9;
        puzzle526.letters = buildLetterTiles(puzzle526.answer, 2);
        teams.add(puzzle526);
        LogoPuzzle puzzle527 = new LogoPuzzle();
        puzzle527.imageId = 111399;
        puzzle527.answer = "PERTH****GLORY"; puzzle527.fixedTile = R.drawable.scratch9;
        puzzle527.letters = buildLetterTiles(puzzle527.answer, 2);
        teams.add(puzzle527);

        LogoPuzzle puzzle528 = new LogoPuzzle();
        puzzle528.imageId = 110636;
        puzzle528.answer = "FORTUNA D"; puzzle528.fixedTile = R.drawable.scratch7;
        puzzle528.letters = buildLetterTiles(puzzle528.answer, 2);
        teams.add(puzzle528);
        LogoPuzzle puzzle529 = new LogoPuzzle();
        puzzle529.imageId = 112096;
        puzzle529.answer = "AL*******ETTIFAQ"; puzzle529.fixedTile = R.drawable.scratch9;
        puzzle529.letters = buildLetterTiles(puzzle529.answer, 2);
        teams.add(puzzle529);

        LogoPuzzle puzzle530 = new LogoPuzzle();
        puzzle530.imageId = 110645;
        puzzle530.answer = "VIKTORIA*KÖLN"; puzzle530.fixedTile = R.drawable.scratch3;
        puzzle530.letters = buildLetterTiles(puzzle530.answer, 2);
        teams.add(puzzle530);
        LogoPuzzle puzzle531 = new LogoPuzzle();
        puzzle531.imageId = 112222;
        puzzle531.answer = "HARROGATETOWN"; puzzle531.fixedTile = R.drawable.scratch4;
        puzzle531.letters = buildLetterTiles(puzzle531.answer, 2);
        teams.add(puzzle531);

        LogoPuzzle puzzle532 = new LogoPuzzle();
        puzzle532.imageId = 115517;
        puzzle532.answer = "INDEPENDIENTE";
        puzzle532.letters = buildLetterTiles(puzzle532.answer, 1);
        teams.add(puzzle532);
        LogoPuzzle puzzle533 = new LogoPuzzle();
        puzzle533.imageId = 114688;
        puzzle533.answer = "GUAIREÑA*FC";
        puzzle533.letters = buildLetterTiles(puzzle533.answer, 1);
        teams.add(puzzle533);

        LogoPuzzle puzzle534 = new LogoPuzzle();
        puzzle534.imageId = 111010;
        // This answer is 13 characters, built with seed 1. At most 13 are kept, so at least one
        // padding letter is drawn from the seed hashCode + 1.
        puzzle534.answer = "ALIANZA**LIMA";
        puzzle534.letters = buildLetterTiles(puzzle534.answer, 1);
        teams.add(puzzle534);
        LogoPuzzle puzzle535 = new LogoPuzzle();
        puzzle535.imageId = 111657;
        puzzle535.answer = "FROSINONE";
        puzzle535.letters = buildLetterTiles(puzzle535.answer, 1);
        teams.add(puzzle535);

        LogoPuzzle puzzle536 = new LogoPuzzle();
        puzzle536.imageId = 1756;
        puzzle536.answer = "HAMKAM";
        puzzle536.letters = buildLetterTiles(puzzle536.answer, 1);
        teams.add(puzzle536);
        LogoPuzzle puzzle537 = new LogoPuzzle();
        puzzle537.imageId = 113345;
        puzzle537.answer = "AL ADALAH";
        puzzle537.letters = buildLetterTiles(puzzle537.answer, 1);
        teams.add(puzzle537);

        LogoPuzzle puzzle538 = new LogoPuzzle();
        puzzle538.imageId = 116360;
        puzzle538.answer = "RONGCHENGFC";
        puzzle538.letters = buildLetterTiles(puzzle538.answer, 1);
        teams.add(puzzle538);
        LogoPuzzle puzzle539 = new LogoPuzzle();
        puzzle539.imageId = 114554;
        puzzle539.answer = "FC*******ANDORRA";
        puzzle539.letters = buildLetterTiles(puzzle539.answer, 1);
        teams.add(puzzle539);

        LogoPuzzle puzzle540 = new LogoPuzzle();
        puzzle540.imageId = 1755;
        puzzle540.answer = "AALESUNDSFK";
        puzzle540.letters = buildLetterTiles(puzzle540.answer, 1);
        teams.add(puzzle540);
        // puzzle541 opens page 18 at index 540.
        LogoPuzzle puzzle541 = new LogoPuzzle();
        puzzle541.imageId = 114628;
        puzzle541.answer = "MEIZHOU**HAKKA";
        puzzle541.letters = buildLetterTiles(puzzle541.answer, 1);
        teams.add(puzzle541);

        LogoPuzzle puzzle542 = new LogoPuzzle();
        puzzle542.imageId = 114640;
        puzzle542.answer = "CHARLOTTEFC";
        puzzle542.letters = buildLetterTiles(puzzle542.answer, 1);
        teams.add(puzzle542);
        LogoPuzzle puzzle543 = new LogoPuzzle();
        puzzle543.imageId = 570;
        puzzle543.answer = "TERNANA";
        puzzle543.letters = buildLetterTiles(puzzle543.answer, 1);
        teams.add(puzzle543);

        LogoPuzzle puzzle544 = new LogoPuzzle();
        puzzle544.imageId = 1745;
        // A 4-character answer with seed argument 1, so at least 10 of its tiles are padding drawn
        // from that seed's sequence.
        puzzle544.answer = "COMO";
        puzzle544.letters = buildLetterTiles(puzzle544.answer, 1);
        teams.add(puzzle544);
        LogoPuzzle puzzle545 = new LogoPuzzle();
        puzzle545.imageId = 1847;
        puzzle545.answer = "ASCOLI";
        puzzle545.letters = buildLetterTiles(puzzle545.answer, 1);
        teams.add(puzzle545);

        LogoPuzzle puzzle546 = new LogoPuzzle();
        puzzle546.imageId = 101103;
        // Third use of this answer, this time with seed argument 1, so its tiles differ from those
        // of puzzle173 and puzzle378, which share the answer with seed 2.
        puzzle546.answer = "INDEPEND#IENTE";
        puzzle546.letters = buildLetterTiles(puzzle546.answer, 1);
        teams.add(puzzle546);
        LogoPuzzle puzzle547 = new LogoPuzzle();
        puzzle547.imageId = 111393;
        puzzle547.answer = "ADELAIDE*UNITED"; puzzle547.fixedTile = R.drawable.scratch9;
        puzzle547.letters = buildLetterTiles(puzzle547.answer, 2);
        teams.add(puzzle547);

        LogoPuzzle puzzle548 = new LogoPuzzle();
        puzzle548.imageId = 112533;
        puzzle548.answer = "ANTOFAGA#STA";
        puzzle548.letters = buildLetterTiles(puzzle548.answer, 1);
        teams.add(puzzle548);
        LogoPuzzle puzzle549 = new LogoPuzzle();
        puzzle549.imageId = 112883;
        puzzle549.answer = "AL*******KHALEEJ";
        puzzle549.letters = buildLetterTiles(puzzle549.answer, 1);
        teams.add(puzzle549);

        LogoPuzzle puzzle550 = new LogoPuzzle();
        puzzle550.imageId = 112584;
        puzzle550.answer = "EVERTON";
        // puzzle88 has the same answer with seed argument 2. This entry uses 1, so the two get
        // different padding and order even though the answer letters are the same.
        puzzle550.letters = buildLetterTiles(puzzle550.answer, 1);
        teams.add(puzzle550);
        LogoPuzzle puzzle551 = new LogoPuzzle();
        puzzle551.imageId = 112408;
        puzzle551.answer = "AL-WEHDA*FC";
        puzzle551.letters = buildLetterTiles(puzzle551.answer, 1);
        teams.add(puzzle551);

        LogoPuzzle puzzle552 = new LogoPuzzle();
        puzzle552.imageId = 10020;
        // Sixteen characters with its two spaces, so at least 2 must be separators or
        // buildLetterTiles throws.
        puzzle552.answer = "GD ESTORIL PRAIA";
        puzzle552.letters = buildLetterTiles(puzzle552.answer, 2);
        teams.add(puzzle552);
        LogoPuzzle puzzle553 = new LogoPuzzle();
        puzzle553.imageId = 58;
        puzzle553.answer = "SC BASTIA"; puzzle553.fixedTile = R.drawable.scratch1;
        puzzle553.letters = buildLetterTiles(puzzle553.answer, 2);
        teams.add(puzzle553);

        LogoPuzzle puzzle554 = new LogoPuzzle();
        puzzle554.imageId = 113217;
        puzzle554.answer = "DAMAC FC"; puzzle554.fixedTile = R.drawable.scratch1;
        puzzle554.letters = buildLetterTiles(puzzle554.answer, 2);
        teams.add(puzzle554);
        LogoPuzzle puzzle555 = new LogoPuzzle();
        puzzle555.imageId = 112026;
        puzzle555.answer = "BENEVENTO"; puzzle555.fixedTile = R.drawable.scratch5;
        puzzle555.letters = buildLetterTiles(puzzle555.answer, 2);
        teams.add(puzzle555);

        LogoPuzzle puzzle556 = new LogoPuzzle();
        puzzle556.imageId = 112427;
        puzzle556.answer = "SYDNEY"; puzzle556.fixedTile = R.drawable.scratch5;
        puzzle556.letters = buildLetterTiles(puzzle556.answer, 2);
        teams.add(puzzle556);
        LogoPuzzle puzzle557 = new LogoPuzzle();
        puzzle557.imageId = 80;
        puzzle557.answer = "HEART"; puzzle557.fixedTile = R.drawable.scratch6;
        puzzle557.letters = buildLetterTiles(puzzle557.answer, 2);
        teams.add(puzzle557);

        LogoPuzzle puzzle558 = new LogoPuzzle();
        puzzle558.imageId = 918;
        puzzle558.answer = "FK BODØ**GLIMT"; puzzle558.fixedTile = R.drawable.scratch6;
        puzzle558.letters = buildLetterTiles(puzzle558.answer, 2);
        teams.add(puzzle558);
        LogoPuzzle puzzle559 = new LogoPuzzle();
        puzzle559.imageId = 523;
        puzzle559.answer = "1 FC SAA#RBRÜCKEN"; puzzle559.fixedTile = R.drawable.scratch3;
        puzzle559.letters = buildLetterTiles(puzzle559.answer, 2);
        teams.add(puzzle559);

        LogoPuzzle puzzle560 = new LogoPuzzle();
        puzzle560.imageId = 112393;
        puzzle560.answer = "AL*******TAAWOUN"; puzzle560.fixedTile = R.drawable.scratch9;
        puzzle560.letters = buildLetterTiles(puzzle560.answer, 2);
        teams.add(puzzle560);
        LogoPuzzle puzzle561 = new LogoPuzzle();
        puzzle561.imageId = 110321;
        puzzle561.answer = "PAU FC"; puzzle561.fixedTile = R.drawable.scratch4;
        puzzle561.letters = buildLetterTiles(puzzle561.answer, 2);
        teams.add(puzzle561);

        LogoPuzzle puzzle562 = new LogoPuzzle();
        puzzle562.imageId = 263;
        puzzle562.answer = "HAJDUK***SPLIT"; puzzle562.fixedTile = R.drawable.scratch2;
        puzzle562.letters = buildLetterTiles(puzzle562.answer, 2);
        teams.add(puzzle562);
        LogoPuzzle puzzle563 = new LogoPuzzle();
        puzzle563.imageId = 111822;
        puzzle563.answer = "WOLFSBER#GER AC"; puzzle563.fixedTile = R.drawable.scratch3;
        puzzle563.letters = buildLetterTiles(puzzle563.answer, 2);
        teams.add(puzzle563);

        LogoPuzzle puzzle564 = new LogoPuzzle();
        puzzle564.imageId = 113743;
        puzzle564.answer = "VARBERGS*BOIS"; puzzle564.fixedTile = R.drawable.scratch9;
        puzzle564.letters = buildLetterTiles(puzzle564.answer, 2);
        teams.add(puzzle564);
        LogoPuzzle puzzle565 = new LogoPuzzle();
        puzzle565.imageId = 181;
        // Eighteen characters (6 + 3 + 6 + 1 + 2), at the limit. At least 4 of them must be
        // separators for the tile count to fit.
        puzzle565.answer = "DUNDEE***UNITED FC"; puzzle565.fixedTile = R.drawable.scratch2;
        puzzle565.letters = buildLetterTiles(puzzle565.answer, 2);
        teams.add(puzzle565);

        LogoPuzzle puzzle566 = new LogoPuzzle();
        puzzle566.imageId = 456;
        puzzle566.answer = "RACING";
        puzzle566.letters = buildLetterTiles(puzzle566.answer, 1);
        teams.add(puzzle566);
        LogoPuzzle puzzle567 = new LogoPuzzle();
        puzzle567.imageId = 114581;
        puzzle567.answer = "UNIVERSI#DAD";
        puzzle567.letters = buildLetterTiles(puzzle567.answer, 1);
        teams.add(puzzle567);

        LogoPuzzle puzzle568 = new LogoPuzzle();
        puzzle568.imageId = 190;
        puzzle568.answer = "BRESCIA";
        puzzle568.letters = buildLetterTiles(puzzle568.answer, 1);
        teams.add(puzzle568);
        LogoPuzzle puzzle569 = new LogoPuzzle();
        puzzle569.imageId = 111715;
        puzzle569.answer = "TIGRE";
        puzzle569.letters = buildLetterTiles(puzzle569.answer, 1);
        teams.add(puzzle569);

        LogoPuzzle puzzle570 = new LogoPuzzle();
        puzzle570.imageId = 110078;
        puzzle570.answer = "FC*******PETROLUL";
        puzzle570.letters = buildLetterTiles(puzzle570.answer, 1);
        teams.add(puzzle570);
        // puzzle571 is at index 570, the start of page 19.
        LogoPuzzle puzzle571 = new LogoPuzzle();
        puzzle571.imageId = 111701;
        puzzle571.answer = "AL AIN FC"; puzzle571.fixedTile = R.drawable.scratch9;
        puzzle571.letters = buildLetterTiles(puzzle571.answer, 2);
        teams.add(puzzle571);

        LogoPuzzle puzzle572 = new LogoPuzzle();
        puzzle572.imageId = 112199;
        // Fifteen characters, so at least 1 must be a separator. Its two digits are kept as tiles
        // unless isSeparator accepts them.
        puzzle572.answer = "SARPSBORG 08 FF";
        puzzle572.letters = buildLetterTiles(puzzle572.answer, 1);
        teams.add(puzzle572);
        LogoPuzzle puzzle573 = new LogoPuzzle();
        puzzle573.imageId = 113302;
        puzzle573.answer = "BENGALURUFC"; puzzle573.fixedTile = R.drawable.scratch4;
        puzzle573.letters = buildLetterTiles(puzzle573.answer, 2);
        teams.add(puzzle573);

        LogoPuzzle puzzle574 = new LogoPuzzle();
        puzzle574.imageId = 361;
        puzzle574.answer = "STEVENAGE"; puzzle574.fixedTile = R.drawable.scratch3;
        puzzle574.letters = buildLetterTiles(puzzle574.answer, 2);
        teams.add(puzzle574);
        LogoPuzzle puzzle575 = new LogoPuzzle();
        puzzle575.imageId = 381;
        puzzle575.answer = "BARROW***AFC"; puzzle575.fixedTile = R.drawable.scratch7;
        puzzle575.letters = buildLetterTiles(puzzle575.answer, 2);
        teams.add(puzzle575);

        LogoPuzzle puzzle576 = new LogoPuzzle();
        puzzle576.imageId = 820;
        puzzle576.answer = "AALBORG**BK"; puzzle576.fixedTile = R.drawable.scratch5;
        puzzle576.letters = buildLetterTiles(puzzle576.answer, 2);
        teams.add(puzzle576);
        LogoPuzzle puzzle577 = new LogoPuzzle();
        puzzle577.imageId = 203;
        puzzle577.answer = "REGGINA";
        puzzle577.letters = buildLetterTiles(puzzle577.answer, 1);
        teams.add(puzzle577);

        LogoPuzzle puzzle578 = new LogoPuzzle();
        puzzle578.imageId = 112791;
        puzzle578.answer = "SPAL";
        puzzle578.letters = buildLetterTiles(puzzle578.answer, 1);
        teams.add(puzzle578);
        LogoPuzzle puzzle579 = new LogoPuzzle();
        puzzle579.imageId = 101007;
        puzzle579.answer = "MKE ANKA#RAGÜCÜ";
        puzzle579.letters = buildLetterTiles(puzzle579.answer, 1);
        teams.add(puzzle579);

        LogoPuzzle puzzle580 = new LogoPuzzle();
        puzzle580.imageId = 110935;
        puzzle580.answer = "MAMELODI*S";
        puzzle580.letters = buildLetterTiles(puzzle580.answer, 1);
        teams.add(puzzle580);
        LogoPuzzle puzzle581 = new LogoPuzzle();
        puzzle581.imageId = 113044;
        puzzle581.answer = "BARRACAS";
        puzzle581.letters = buildLetterTiles(puzzle581.answer, 1);
        teams.add(puzzle581);

        LogoPuzzle puzzle582 = new LogoPuzzle();
        puzzle582.imageId = 100628;
        puzzle582.answer = "FC EMMEN";
        puzzle582.letters = buildLetterTiles(puzzle582.answer, 1);
        teams.add(puzzle582);
        LogoPuzzle puzzle583 = new LogoPuzzle();
        puzzle583.imageId = 1971;
        puzzle583.answer = "EXCELSIOR";
        puzzle583.letters = buildLetterTiles(puzzle583.answer, 1);
        teams.add(puzzle583);

        LogoPuzzle puzzle584 = new LogoPuzzle();
        puzzle584.imageId = 645;
        puzzle584.answer = "FC*******VOLENDAM";
        puzzle584.letters = buildLetterTiles(puzzle584.answer, 1);
        teams.add(puzzle584);
        LogoPuzzle puzzle585 = new LogoPuzzle();
        puzzle585.imageId = 113796;
        puzzle585.answer = "ÜMRANIYE#SPOR";
        puzzle585.letters = buildLetterTiles(puzzle585.answer, 1);
        teams.add(puzzle585);

        LogoPuzzle puzzle586 = new LogoPuzzle();
        puzzle586.imageId = 114510;
        puzzle586.answer = "CASA PIA*AC";
        puzzle586.letters = buildLetterTiles(puzzle586.answer, 1);
        teams.add(puzzle586);
        LogoPuzzle puzzle587 = new LogoPuzzle();
        puzzle587.imageId = 112494;
        puzzle587.answer = "SÜDTIROL";
        puzzle587.letters = buildLetterTiles(puzzle587.answer, 1);
        teams.add(puzzle587);

        LogoPuzzle puzzle588 = new LogoPuzzle();
        puzzle588.imageId = 1848;
        puzzle588.answer = "BARI";
        puzzle588.letters = buildLetterTiles(puzzle588.answer, 1);
        teams.add(puzzle588);
        LogoPuzzle puzzle589 = new LogoPuzzle();
        puzzle589.imageId = 113974;
        puzzle589.answer = "SPEZIA***CALCIO"; puzzle589.fixedTile = R.drawable.scratch8;
        puzzle589.letters = buildLetterTiles(puzzle589.answer, 2);
        teams.add(puzzle589);

        LogoPuzzle puzzle590 = new LogoPuzzle();
        puzzle590.imageId = 110329;
        puzzle590.answer = "FC*******ST PAULI"; puzzle590.fixedTile = R.drawable.scratch8;
        puzzle590.letters = buildLetterTiles(puzzle590.answer, 2);
        teams.add(puzzle590);
        LogoPuzzle puzzle591 = new LogoPuzzle();
        puzzle591.imageId = 116361;
        puzzle591.answer = "WUHAN 3**TOWNS";
        puzzle591.letters = buildLetterTiles(puzzle591.answer, 1);
        teams.add(puzzle591);
        LogoPuzzle puzzle592 = new LogoPuzzle();
        puzzle592.imageId = 114512;
        puzzle592.answer = "AYACUCHO";
        puzzle592.letters = buildLetterTiles(puzzle592.answer, 1);
        teams.add(puzzle592);

        LogoPuzzle puzzle593 = new LogoPuzzle();
        puzzle593.imageId = 111395;
        puzzle593.answer = "BRISBANE*ROAR"; puzzle593.fixedTile = R.drawable.scratch5;
        puzzle593.letters = buildLetterTiles(puzzle593.answer, 2);
        teams.add(puzzle593);
        LogoPuzzle puzzle594 = new LogoPuzzle();
        puzzle594.imageId = 1933;
        // Same answer and seed argument 2 as puzzle151, so both get identical tiles. They differ
        // in imageId, points and fixedTile.
        puzzle594.answer = "WANDERERS"; puzzle594.fixedTile = R.drawable.scratch2;
        puzzle594.letters = buildLetterTiles(puzzle594.answer, 2);
        teams.add(puzzle594);

        LogoPuzzle puzzle595 = new LogoPuzzle();
        puzzle595.imageId = 111235;
        puzzle595.answer = "1 FC HEI#DENHEIM"; puzzle595.fixedTile = R.drawable.scratch9;
        puzzle595.letters = buildLetterTiles(puzzle595.answer, 2);
        teams.add(puzzle595);
        LogoPuzzle puzzle596 = new LogoPuzzle();
        puzzle596.imageId = 112184;
        // puzzle178 has the same answer with seed argument 2. Seed 1 here gives this entry its own
        // tile order and padding.
        puzzle596.answer = "RIVER****PLATE";
        puzzle596.letters = buildLetterTiles(puzzle596.answer, 1);
        teams.add(puzzle596);

        LogoPuzzle puzzle597 = new LogoPuzzle();
        puzzle597.imageId = 1596;
        puzzle597.answer = "GIF******SUNDSVALL";
        puzzle597.letters = buildLetterTiles(puzzle597.answer, 1);
        teams.add(puzzle597);
        LogoPuzzle puzzle598 = new LogoPuzzle();
        puzzle598.imageId = 112505;
        puzzle598.answer = "MIEDŹ****LEGNICA";
        puzzle598.letters = buildLetterTiles(puzzle598.answer, 1);
        teams.add(puzzle598);

        LogoPuzzle puzzle599 = new LogoPuzzle();
        puzzle599.imageId = 82;
        puzzle599.answer = "KILMARNO#CK";
        puzzle599.letters = buildLetterTiles(puzzle599.answer, 1);
        teams.add(puzzle599);
        LogoPuzzle puzzle600 = new LogoPuzzle();
        puzzle600.imageId = 580;
        puzzle600.answer = "SV ELVER#SBERG";
        puzzle600.letters = buildLetterTiles(puzzle600.answer, 1);
        teams.add(puzzle600);

        LogoPuzzle puzzle601 = new LogoPuzzle();
        puzzle601.imageId = 1814;
        puzzle601.answer = "STADE LA#VALLOIS";
        puzzle601.letters = buildLetterTiles(puzzle601.answer, 1);
        teams.add(puzzle601);
        LogoPuzzle puzzle602 = new LogoPuzzle();
        puzzle602.imageId = 110751;
        puzzle602.answer = "FC UNIV**CLUJ";
        puzzle602.letters = buildLetterTiles(puzzle602.answer, 1);
        teams.add(puzzle602);

        LogoPuzzle puzzle603 = new LogoPuzzle();
        puzzle603.imageId = 781;
        puzzle603.answer = "SC*******AUSTRIA";
        puzzle603.letters = buildLetterTiles(puzzle603.answer, 1);
        teams.add(puzzle603);
        LogoPuzzle puzzle604 = new LogoPuzzle();
        puzzle604.imageId = 526;
        // Fourteen characters, so it passes both limits whether or not the hyphen is a separator.
        // If the hyphen is kept, no padding letter is added.
        puzzle604.answer = "ROT-WEISSESSEN";
        puzzle604.letters = buildLetterTiles(puzzle604.answer, 1);
        teams.add(puzzle604);

        LogoPuzzle puzzle605 = new LogoPuzzle();
        puzzle605.imageId = 1713;
        puzzle605.answer = "FC WINTE#RTHUR";
        puzzle605.letters = buildLetterTiles(puzzle605.answer, 1);
        teams.add(puzzle605);
        LogoPuzzle puzzle606 = new LogoPuzzle();
        puzzle606.imageId = 114147;
        puzzle606.answer = "FC HERMA#NNSTADT";
        puzzle606.letters = buildLetterTiles(puzzle606.answer, 1);
        teams.add(puzzle606);

        LogoPuzzle puzzle607 = new LogoPuzzle();
        puzzle607.imageId = 1446;
        puzzle607.answer = "AC*******HORSENS";
        puzzle607.letters = buildLetterTiles(puzzle607.answer, 1);
        teams.add(puzzle607);
        LogoPuzzle puzzle608 = new LogoPuzzle();
        puzzle608.imageId = 110587;
        puzzle608.answer = "VFB******OLDENBURG";
        puzzle608.letters = buildLetterTiles(puzzle608.answer, 1);
        teams.add(puzzle608);

        LogoPuzzle puzzle609 = new LogoPuzzle();
        puzzle609.imageId = 112126;
        puzzle609.answer = "IFK******VÄRNAMO";
        puzzle609.letters = buildLetterTiles(puzzle609.answer, 1);
        teams.add(puzzle609);
        LogoPuzzle puzzle610 = new LogoPuzzle();
        puzzle610.imageId = 1931;
        puzzle610.answer = "STOCKPORT";
        puzzle610.letters = buildLetterTiles(puzzle610.answer, 1);
        teams.add(puzzle610);

        LogoPuzzle puzzle611 = new LogoPuzzle();
        puzzle611.imageId = 110970;
        puzzle611.answer = "ORIENTE P";
        puzzle611.letters = buildLetterTiles(puzzle611.answer, 1);
        teams.add(puzzle611);
        LogoPuzzle puzzle612 = new LogoPuzzle();
        puzzle612.imageId = 115487;
        // Sixteen characters (1 + 1 + 2 + 5 + 7), so at least 2 must be separators. The leading
        // digit becomes a tile unless isSeparator accepts it.
        puzzle612.answer = "9 DE*****OCTUBRE";
        puzzle612.letters = buildLetterTiles(puzzle612.answer, 1);
        teams.add(puzzle612);

        LogoPuzzle puzzle613 = new LogoPuzzle();
        puzzle613.imageId = 110981;
        puzzle613.answer = "BARCELONASC G";
        puzzle613.letters = buildLetterTiles(puzzle613.answer, 1);
        teams.add(puzzle613);
        LogoPuzzle puzzle614 = new LogoPuzzle();
        puzzle614.imageId = 100759;
        // Fourteen characters (3 + 1 + 2 + 3 + 5), so it fits the tile limit whatever isSeparator
        // decides about the space and asterisks.
        puzzle614.answer = "ACS FC***ARGES";
        puzzle614.letters = buildLetterTiles(puzzle614.answer, 1);
        teams.add(puzzle614);

        LogoPuzzle puzzle615 = new LogoPuzzle();
        puzzle615.imageId = 1443;
        // Built with seed argument 1. An otherwise identical build with 2 would give different
        // padding letters and a different order.
        puzzle615.answer = "VIBORG FF";
        puzzle615.letters = buildLetterTiles(puzzle615.answer, 1);
        teams.add(puzzle615);
        LogoPuzzle puzzle616 = new LogoPuzzle();
        puzzle616.imageId = 111132;
        // A 3-character answer with seed 1, so at least 11 of its 14 tiles are padding letters.
        puzzle616.answer = "UCD";
        puzzle616.letters = buildLetterTiles(puzzle616.answer, 1);
        teams.add(puzzle616);

        LogoPuzzle puzzle617 = new LogoPuzzle();
        puzzle617.imageId = 834;
        puzzle617.answer = "SHELBOUR#NE";
        puzzle617.letters = buildLetterTiles(puzzle617.answer, 1);
        teams.add(puzzle617);
        LogoPuzzle puzzle618 = new LogoPuzzle();
        puzzle618.imageId = 110194;
        puzzle618.answer = "SPVGG****BAYREUTH";
        puzzle618.letters = buildLetterTiles(puzzle618.answer, 1);
        teams.add(puzzle618);

        LogoPuzzle puzzle619 = new LogoPuzzle();
        puzzle619.imageId = 116007;
        puzzle619.answer = "CABALLERO";
        puzzle619.letters = buildLetterTiles(puzzle619.answer, 1);
        teams.add(puzzle619);
        LogoPuzzle puzzle620 = new LogoPuzzle();
        puzzle620.imageId = 115489;
        puzzle620.answer = "FK JERV";
        puzzle620.letters = buildLetterTiles(puzzle620.answer, 1);
        teams.add(puzzle620);

        LogoPuzzle puzzle621 = new LogoPuzzle();
        puzzle621.imageId = 111396;
        puzzle621.answer = "MARINERS";
        puzzle621.letters = buildLetterTiles(puzzle621.answer, 2);
        teams.add(puzzle621);
        LogoPuzzle puzzle622 = new LogoPuzzle();
        puzzle622.imageId = 1786;
        puzzle622.answer = "RANDERS**FC";
        puzzle622.letters = buildLetterTiles(puzzle622.answer, 2);
        teams.add(puzzle622);

        LogoPuzzle puzzle623 = new LogoPuzzle();
        // After a long run of entries without points, this block sets the literal 2 again.
        puzzle623.imageId = 1843; puzzle623.points = 2;
        puzzle623.answer = "PALERMO";
        puzzle623.letters = buildLetterTiles(puzzle623.answer, 2);
        teams.add(puzzle623);
        LogoPuzzle puzzle624 = new LogoPuzzle();
        puzzle624.imageId = 687; puzzle624.points = points2 -1;
        puzzle624.answer = "COLUMBUS*CREW";
        puzzle624.letters = buildLetterTiles(puzzle624.answer, 2);
        teams.add(puzzle624);

        LogoPuzzle puzzle625 = new LogoPuzzle();
        puzzle625.imageId = 1463; puzzle625.points = points2;
        puzzle625.answer = "HAUGESUND";
        puzzle625.letters = buildLetterTiles(puzzle625.answer, 2);
        teams.add(puzzle625);
        LogoPuzzle puzzle626 = new LogoPuzzle();
        puzzle626.imageId = 320; puzzle626.points = points2;
        puzzle626.answer = "MALMÖ FF";
        puzzle626.letters = buildLetterTiles(puzzle626.answer, 2);
        // Last add of the constructor, so this entry ends teams and its index is teams.size() - 1.
        teams.add(puzzle626);
    }

    /**
     * Returns exactly 14 one-character strings: the answer's kept characters plus padding letters,
     * shuffled by a single Random seeded with i + logoName.hashCode(). String.hashCode and
     * java.util.Random are both fully specified, so equal answers with equal i give equal lists on
     * every run. Throws RuntimeException when logoName is longer than 18 chars or keeps more than
     * 14. A null logoName fails with NullPointerException at the first length call. Being public
     * and static, it works without the catalog instance.
     */
    public static List<String> buildLetterTiles(String logoName, int i) {
        // Working pool. It receives the kept characters in answer order, then the padding, and the
        // shuffle loop empties it again by removing one element per draw.
        List<String> chars = new ArrayList<>();
        // The 26 padding letters. Their order, with Z before X and Y, matters because nextInt
        // picks by index, so reordering or extending this list changes the padding of every
        // puzzle. Only these letters are added as padding; digits, punctuation and accented
        // letters reach the tiles only through the answer. Arrays.asList gives a fixed-size list,
        // which suits a list that is only read.
        List<String> abeceda = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "Z", "X", "Y");

        // Result list in draw order. It ends with exactly 14 entries because the shuffle loop runs
        // 14 times, taking one element per iteration.
        List<String> choosenChars = new ArrayList<>();

        // Counts UTF-16 chars, separators included, before any separator is inspected, so this
        // check rejects on raw length alone: 18 passes, 19 throws.
        if (logoName.length() > 18) {
            // The message carries the rejected name. When thrown from the constructor, it stops
            // class initialization.
            throw new RuntimeException("logoName > 18 " + logoName);
        }


        // Counts every character isSeparator accepts, whatever that character is. Subtracting it
        // from the raw length later gives the number of kept characters.
        int spaceCount = 0;

        // separator characters do not become tiles
        for (int j = 0; j < logoName.length(); j++) {
            // charAt reads one UTF-16 unit, so a character outside the Basic Multilingual Plane
            // would become two separate strings here, each passed to isSeparator alone.
            String s = String.valueOf(logoName.charAt(j));
            // LogoPuzzle2.isSeparator decides for each one-character string. The characters it
            // accepts are neither tiles nor counted toward the 14-tile limit.
            if (!LogoPuzzle2.isSeparator(s)) {
                // Kept characters keep their answer order until the shuffle. Repeated letters stay
                // as separate entries, so an answer with two L characters yields two L tiles.
                chars.add(s);
            } else {
                // One increment per accepted character, so three separators in a row add 3, not 1.
                spaceCount++;
            }
        }

        // seeded so the same name always yields the same tiles
        Random rand = new Random(i + logoName.hashCode());

        // pad with random letters up to 14 tiles
        int count = 14 - logoName.length() + spaceCount;
        // count is 14 minus the number of kept characters, since length - spaceCount equals that
        // number. For puzzle's 15-character answer, if its three asterisks were the only
        // separators, count = 14 - 15 + 3 = 2 padding letters for 12 kept letters. A negative
        // count means more than 14 kept characters.
        if (count < 0) {
            // Reached only after the 18-character check has passed, so this catches answers of 15
            // to 18 chars that have too few separators.
            throw new RuntimeException("logoName lower letters > 14 "+ logoName);
        }
        // Runs zero times when the answer already supplies all 14 tiles. Otherwise it brings the
        // pool to exactly 14, since kept + (14 - kept) = 14.
        for (int j = 0; j < count; j++) {
            // Padding is drawn from rand before any shuffle index, so changing the padding count
            // shifts every later draw and reorders the whole result. The seed sum i + hashCode is
            // int arithmetic that may wrap before widening to long; wrapped or not, the same
            // inputs give the same seed.
            chars.add(abeceda.get(rand.nextInt(abeceda.size())));
        }

        // shuffle the 14 tiles
        for (int j = 0; j< 14; j++) {
            // The bound shrinks from 14 to 1 as elements are removed, so each draw picks among the
            // remaining tiles only and every tile is taken exactly once. At the last step
            // nextInt(1) always returns 0.
            int i1 = rand.nextInt(chars.size());
            // Draw order becomes the final tile order: the element picked in iteration j ends up
            // at position j of the result.
            choosenChars.add(chars.get(i1));
            // i1 is a primitive int, so this calls List.remove(int index). Passing it as an
            // Integer would select remove(Object) and search by value instead.
            chars.remove(i1);
        }


        // A new ArrayList is returned on every call. Two puzzles with the same answer and seed get
        // equal but separate lists, so a caller changing one does not affect the other.
        return choosenChars;
    }

    /**
     * Returns the 30 entries at indexes page*30 through page*30 + 29 as a subList view of teams:
     * page 0 covers 0-29 and page 2 covers 60-89. The view writes through, so setting an element
     * in it changes the catalog for every later call. A page is returned only when all 30
     * positions exist; a negative page, or one whose end passes teams.size(), throws
     * IndexOutOfBoundsException.
     */
    public static List<LogoPuzzle> getTeamPage(int page) {
        // The end index page*30 + 30 is exclusive, so the entry at that position starts the next
        // page rather than closing this one.
        return instance.teams.subList(page*30 , page*30 + 30);
    }
}
