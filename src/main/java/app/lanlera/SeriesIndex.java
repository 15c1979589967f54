/*
 * Holds one fixed, in-memory sequence of TransferRound objects and hands it out in zero-based
 * pages of 20. The static field instance is created when the class initializes, and that
 * construction runs the instance initializer block, which appends each round, with its list of
 * TransferItem pairs made by Arrays.asList, to the private series list in the order written.
 * getPage reads that list through instance and returns a subList view. A round's page and position
 * therefore come only from where its add call sits: the first add is index 0 on page 0 and the
 * twenty-first begins page 1. Nothing in this class sorts, filters or removes rounds, so
 * inserting, deleting or moving a block shifts the page of every later round.
 */
package app.lanlera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only code in this class can construct it, because the constructor is private, and getPage is
 * static and goes through instance rather than taking a SeriesIndex argument, so callers reach the
 * rounds only via the object that field refers to at call time.
 */
public class SeriesIndex {
    /**
     * The JVM initializes the class once, on the first call to getPage or first access to this
     * field, and building every round happens then. The field isn't final, so assigning another
     * SeriesIndex from outside changes which list getPage reads, and assigning null makes getPage
     * throw NullPointerException.
     */
    public static SeriesIndex instance = new SeriesIndex();

    /**
     * Kept in insertion order; index i is served by getPage(i / 20). It is declared above the
     * initializer block because Java rejects reading a field by simple name in an initializer
     * written before its declaration, and the block needs series to already hold an ArrayList when
     * its first add runs.
     */
    private List<TransferRound> series = new ArrayList<>();

    {
        // Java runs this block inside every construction, before the empty constructor body. This
        // first round is index 0, element 0 of getPage(0). Arrays.asList gives a fixed-size list
        // backed by its arguments: set works, add or remove throws UnsupportedOperationException.
        // Its five items carry second values 2014, 2015, 2015, 2016, 2023, and 243 appears twice
        // with different second values; nothing here merges items that share a first value.
        series.add(new TransferRound(220834, Arrays.asList(
                new TransferItem(453, 2014),
                new TransferItem(243, 2015),
                new TransferItem(452, 2015),
                new TransferItem(243, 2016),
                new TransferItem(73, 2023)
        )));
        // Index 1, page 0. The first constructor arguments don't ascend (220834, then 252371, then
        // 206113 at the next add), so which page returns a round depends only on where its add
        // call sits, never on that number.
        series.add(new TransferRound(252371, Arrays.asList(
                new TransferItem(88, 2019),
                new TransferItem(22, 2020),
                new TransferItem(243, 2023)
        )));
        // Index 2, page 0: six items where 1 occurs at 2012 and again at 2016, and 2016 is shared
        // by the third and fourth items, which keep the order written here.
        series.add(new TransferRound(206113, Arrays.asList(
                new TransferItem(1, 2012),
                new TransferItem(109, 2015),
                new TransferItem(1, 2016),
                new TransferItem(38, 2016),
                new TransferItem(10029, 2017),
                new TransferItem(21, 2018)
        )));
        // Index 3, page 0: two items. Lists in this block run from one item to more than ten, and
        // getPage returns rounds whole, so a long list never spills onto another page.
        series.add(new TransferRound(235805, Arrays.asList(
                new TransferItem(110374, 2016),
                new TransferItem(45, 2020)
        )));
        // Index 4, page 0: six items alternating 21 and 22, second values 2006, 2008, 2009, 2009,
        // 2016, 2019; the pair at 2009 has 21 before 22 only because of the written order.
        series.add(new TransferRound(178603, Arrays.asList(
                new TransferItem(21, 2006),
                new TransferItem(22, 2008),
                new TransferItem(21, 2009),
                new TransferItem(22, 2009),
                new TransferItem(21, 2016),
                new TransferItem(22, 2019)
        )));
        // Index 5, page 0: three items. 112172 here recurs in many later rounds, each time as its
        // own TransferItem, since every entry calls new.
        series.add(new TransferRound(232411, Arrays.asList(
                new TransferItem(73, 2015),
                new TransferItem(112172, 2019),
                new TransferItem(5, 2023)
        )));
        // Index 6, page 0: two items, at 2017 and 2020.
        series.add(new TransferRound(239818, Arrays.asList(
                new TransferItem(234, 2017),
                new TransferItem(10, 2020)
        )));
        // Index 7, page 0: six items where 5 appears at 2012 and 2013 with (38, 2012) between, so
        // two neighbouring items share 2012.
        series.add(new TransferRound(192985, Arrays.asList(
                new TransferItem(673, 2008),
                new TransferItem(5, 2012),
                new TransferItem(38, 2012),
                new TransferItem(5, 2013),
                new TransferItem(175, 2014),
                new TransferItem(10, 2015)
        )));
        // Index 8, page 0: four items whose second values 2008, 2010, 2014, 2022 rise strictly.
        series.add(new TransferRound(188545, Arrays.asList(
                new TransferItem(873, 2008),
                new TransferItem(22, 2010),
                new TransferItem(21, 2014),
                new TransferItem(241, 2022)
        )));
        // Index 9, the tenth element of getPage(0). A one-element Arrays.asList list has size 1,
        // and set at index 0 is the only change it allows.
        series.add(new TransferRound(231281, Arrays.asList(
                new TransferItem(9, 2016)
        )));
        // Index 10, page 0: its last item (112893, 2023) also ends the round two adds below; equal
        // values in different rounds are separate objects, so set on one list leaves the other
        // unchanged.
        series.add(new TransferRound(189511, Arrays.asList(
                new TransferItem(241, 2007),
                new TransferItem(112893, 2023)
        )));
        // Index 11, page 0: two items, 2015 and 2021.
        series.add(new TransferRound(230621, Arrays.asList(
                new TransferItem(47, 2015),
                new TransferItem(73, 2021)
        )));
        // Index 12, page 0: three items whose last two, (73, 2021) and (112893, 2023), repeat
        // values from the two rounds just above.
        series.add(new TransferRound(158023, Arrays.asList(
                new TransferItem(241, 2005),
                new TransferItem(73, 2021),
                new TransferItem(112893, 2023)
        )));
        // Index 13, page 0: six items interleaving 1824 three times with 73 twice; the last two
        // share 2019, so second values don't key these lists either.
        series.add(new TransferRound(188943, Arrays.asList(
                new TransferItem(29, 2008),
                new TransferItem(1824, 2012),
                new TransferItem(73, 2015),
                new TransferItem(1824, 2018),
                new TransferItem(73, 2019),
                new TransferItem(1824, 2019)
        )));
        // Index 14, page 0: three items, 2010, 2013, 2015.
        series.add(new TransferRound(200104, Arrays.asList(
                new TransferItem(28, 2010),
                new TransferItem(32, 2013),
                new TransferItem(18, 2015)
        )));
        // Index 15, page 0: three items, 2012, 2013, 2018.
        series.add(new TransferRound(209658, Arrays.asList(
                new TransferItem(160, 2012),
                new TransferItem(34, 2013),
                new TransferItem(21, 2018)
        )));
        // Index 16, page 0: four items, each with a different first value and a rising second
        // value, 2016 to 2021.
        series.add(new TransferRound(235212, Arrays.asList(
                new TransferItem(243, 2016),
                new TransferItem(22, 2018),
                new TransferItem(44, 2020),
                new TransferItem(73, 2021)
        )));
        // Index 17, page 0: seven items, with 234 both opening at 2007 and closing at 2023.
        series.add(new TransferRound(183898, Arrays.asList(
                new TransferItem(110580, 2006),
                new TransferItem(234, 2007),
                new TransferItem(243, 2010),
                new TransferItem(11, 2014),
                new TransferItem(73, 2015),
                new TransferItem(45, 2022),
                new TransferItem(234, 2023)
        )));
        // Index 18, page 0: three items, with 243 at 2010 and 2013 around (32, 2012).
        series.add(new TransferRound(204963, Arrays.asList(
                new TransferItem(243, 2010),
                new TransferItem(32, 2012),
                new TransferItem(243, 2013)
        )));
        // Index 19, the last element of page 0: getPage(0) asks for subList(0, 20) and the
        // exclusive end stops right after this round. One more add anywhere above would push it to
        // index 20, the head of page 1.
        series.add(new TransferRound(210406, Arrays.asList(
                new TransferItem(110749, 2010),
                new TransferItem(55, 2011),
                new TransferItem(1746, 2014),
                new TransferItem(116365, 2016)
        )));
        // Index 20, first round of page 1: getPage(1) gives start 20 and end min(40, size) = 40.
        series.add(new TransferRound(227796, Arrays.asList(
                new TransferItem(22, 2016),
                new TransferItem(5, 2019),
                new TransferItem(47, 2023)
        )));
        // Index 21, page 1: a single item (10, 2017). The round below has five items, yet both
        // fill one slot each, so a page counts rounds, not items.
        series.add(new TransferRound(237692, Arrays.asList(
                new TransferItem(10, 2017)
        )));
        // Index 22, page 1: five items where 236 appears at 2013 and 2017.
        series.add(new TransferRound(210243, Arrays.asList(
                new TransferItem(1887, 2012),
                new TransferItem(236, 2013),
                new TransferItem(72, 2015),
                new TransferItem(236, 2017),
                new TransferItem(95, 2018)
        )));

        // Index 23, page 1: four items alternating 11 and 45, second values 2010, 2012, 2016,
        // 2022.
        series.add(new TransferRound(195864, Arrays.asList(
                new TransferItem(11, 2010),
                new TransferItem(45, 2012),
                new TransferItem(11, 2016),
                new TransferItem(45, 2022)
        )));
        // Index 24, page 1: two items, 2010 and 2014.
        series.add(new TransferRound(192448, Arrays.asList(
                new TransferItem(23, 2010),
                new TransferItem(241, 2014)
        )));
        // Index 25, page 1: three items, 2017, 2019, 2022.
        series.add(new TransferRound(235243, Arrays.asList(
                new TransferItem(245, 2017),
                new TransferItem(45, 2019),
                new TransferItem(21, 2022)
        )));
        // Index 26, page 1: three items whose second values step by one, 2013 to 2015.
        series.add(new TransferRound(213345, Arrays.asList(
                new TransferItem(73, 2013),
                new TransferItem(45, 2014),
                new TransferItem(21, 2015)
        )));
        // Index 27, page 1: four items where 450 opens at 2010 and closes at 2019.
        series.add(new TransferRound(192629, Arrays.asList(
                new TransferItem(450, 2010),
                new TransferItem(9, 2015),
                new TransferItem(481, 2018),
                new TransferItem(450, 2019)
        )));
        // Index 28, page 1: four items with distinct first values, 2011 to 2023.
        series.add(new TransferRound(205498, Arrays.asList(
                new TransferItem(206, 2011),
                new TransferItem(116365, 2014),
                new TransferItem(5, 2018),
                new TransferItem(1, 2023)
        )));
        // Index 29, page 1: five items; 1 appears at 2008 and 2010 around (1925, 2009).
        series.add(new TransferRound(186153, Arrays.asList(
                new TransferItem(1, 2008),
                new TransferItem(1925, 2009),
                new TransferItem(1, 2010),
                new TransferItem(114912, 2015),
                new TransferItem(45, 2017)
        )));
        // Index 30, page 1: three items, 2012, 2015, 2022.
        series.add(new TransferRound(202652, Arrays.asList(
                new TransferItem(9, 2012),
                new TransferItem(10, 2015),
                new TransferItem(5, 2022)
        )));
        // Index 31, page 1: three items spanning 2005 to 2023.
        series.add(new TransferRound(165153, Arrays.asList(
                new TransferItem(66, 2005),
                new TransferItem(243, 2009),
                new TransferItem(607, 2023)
        )));
        // Index 32, page 1: two items, 2005 and 2011.
        series.add(new TransferRound(167495, Arrays.asList(
                new TransferItem(34, 2005),
                new TransferItem(21, 2011)
        )));
        // Index 33, page 1: four items; the last carries 2024, the only 2024 on page 1.
        series.add(new TransferRound(167948, Arrays.asList(
                new TransferItem(72, 2005),
                new TransferItem(66, 2008),
                new TransferItem(18, 2012),
                new TransferItem(112996, 2024)
        )));
        // Index 34, page 1: a single item (21, 2009).
        series.add(new TransferRound(189596, Arrays.asList(
                new TransferItem(21, 2009)
        )));
        // Index 35, page 1: the first two items share 2014 and stay in written order.
        series.add(new TransferRound(218667, Arrays.asList(
                new TransferItem(234, 2014),
                new TransferItem(69, 2014),
                new TransferItem(10, 2017)
        )));
        // Index 36, page 1: four items with distinct first values, 2009 to 2018.
        series.add(new TransferRound(192119, Arrays.asList(
                new TransferItem(673, 2009),
                new TransferItem(240, 2011),
                new TransferItem(5, 2014),
                new TransferItem(243, 2018)
        )));
        // Index 37, page 1: two items, 2013 and 2015.
        series.add(new TransferRound(214997, Arrays.asList(
                new TransferItem(1013, 2013),
                new TransferItem(240, 2015)
        )));
        // Index 38, page 1: three items, 2017, 2019, 2022.
        series.add(new TransferRound(241084, Arrays.asList(
                new TransferItem(101101, 2017),
                new TransferItem(236, 2019),
                new TransferItem(9, 2022)
        )));
        // Index 39, last round on page 1, since subList(20, 40) stops before index 40. Nine items;
        // 1908 appears at 2007 and 2010, 44 at 2009 and 2023.
        series.add(new TransferRound(184200, Arrays.asList(
                new TransferItem(1908, 2007),
                new TransferItem(44, 2009),
                new TransferItem(1908, 2010),
                new TransferItem(38, 2010),
                new TransferItem(1806, 2013),
                new TransferItem(19, 2017),
                new TransferItem(112540, 2019),
                new TransferItem(189, 2021),
                new TransferItem(44, 2023)
        )));
        // Index 40 opens page 2: getPage(2) gives subList(40, 60). Three items with 66 at 2014 and
        // 2022.
        series.add(new TransferRound(219683, Arrays.asList(
                new TransferItem(66, 2014),
                new TransferItem(21, 2017),
                new TransferItem(66, 2022)
        )));
        // Index 41, page 2: three items, 2016, 2020, 2023.
        series.add(new TransferRound(235790, Arrays.asList(
                new TransferItem(32, 2016),
                new TransferItem(5, 2020),
                new TransferItem(1, 2023)
        )));
        // Index 42, page 2: five items whose second values 2016, 2018, 2019, 2020, 2022 are all
        // distinct.
        series.add(new TransferRound(233419, Arrays.asList(
                new TransferItem(1887, 2016),
                new TransferItem(237, 2018),
                new TransferItem(74, 2019),
                new TransferItem(8, 2020),
                new TransferItem(241, 2022)
        )));
        // Index 43, page 2: three items, 2018, 2020, 2022.
        series.add(new TransferRound(241461, Arrays.asList(
                new TransferItem(461, 2018),
                new TransferItem(10, 2020),
                new TransferItem(241, 2022)
        )));
        // Index 44, page 2: nine items; 47 at 2017, 2019 and 2020 and 1824 at 2019 and 2020
        // interleave, while second values never decrease.
        series.add(new TransferRound(228941, Arrays.asList(
                new TransferItem(236, 2016),
                new TransferItem(47, 2017),
                new TransferItem(481, 2018),
                new TransferItem(47, 2019),
                new TransferItem(1824, 2019),
                new TransferItem(47, 2020),
                new TransferItem(1824, 2020),
                new TransferItem(112172, 2021),
                new TransferItem(457, 2023)
        )));
        // Index 45, page 2: two items, 2019 and 2023.
        series.add(new TransferRound(234378, Arrays.asList(
                new TransferItem(19, 2019),
                new TransferItem(1, 2023)
        )));
        // Index 46, page 2: six items, all with distinct first values.
        series.add(new TransferRound(186345, Arrays.asList(
                new TransferItem(10, 2009),
                new TransferItem(1932, 2010),
                new TransferItem(1796, 2011),
                new TransferItem(18, 2015),
                new TransferItem(240, 2019),
                new TransferItem(13, 2022)
        )));
        // Index 47, page 2: a single item (457, 2019).
        series.add(new TransferRound(230142, Arrays.asList(
                new TransferItem(457, 2019)
        )));
        // Index 48, page 2: three items, 2016, 2018, 2019.
        series.add(new TransferRound(231866, Arrays.asList(
                new TransferItem(483, 2016),
                new TransferItem(240, 2018),
                new TransferItem(10, 2019)
        )));
        // Index 49, page 2: two items, 2015 and 2017.
        series.add(new TransferRound(231747, Arrays.asList(
                new TransferItem(69, 2015),
                new TransferItem(73, 2017)
        )));
        // Index 50, page 2: two items, 2019 and 2020.
        series.add(new TransferRound(251854, Arrays.asList(
                new TransferItem(472, 2019),
                new TransferItem(241, 2020)
        )));
        // Index 51, page 2: the first argument, 20801, has five digits where its neighbours have
        // six; this class passes every argument through unchanged and checks none. Second values
        // run 2002 to 2023 without decreasing.
        series.add(new TransferRound(20801, Arrays.asList(
                new TransferItem(237, 2002),
                new TransferItem(11, 2003),
                new TransferItem(243, 2009),
                new TransferItem(45, 2018),
                new TransferItem(11, 2021),
                new TransferItem(112139, 2023)
        )));
        // Index 52, page 2: the last two items share 2015 and stay in written order.
        series.add(new TransferRound(212622, Arrays.asList(
                new TransferItem(112172, 2013),
                new TransferItem(36, 2015),
                new TransferItem(21, 2015)
        )));
        // Index 53, page 2: four items, 2012 to 2022.
        series.add(new TransferRound(205452, Arrays.asList(
                new TransferItem(36, 2012),
                new TransferItem(114912, 2015),
                new TransferItem(5, 2017),
                new TransferItem(243, 2022)
        )));
        // Index 54, page 2: six items, the last three sharing 2018; 22 and 13 each appear twice.
        series.add(new TransferRound(225193, Arrays.asList(
                new TransferItem(479, 2014),
                new TransferItem(22, 2016),
                new TransferItem(13, 2017),
                new TransferItem(22, 2018),
                new TransferItem(13, 2018),
                new TransferItem(457, 2018)
        )));
        // Index 55, page 2: ten items holding exact duplicates, (18, 2011) twice and (18, 2013)
        // twice. The list keeps both copies as separate elements, so its size is 10 and anything
        // counting items counts them twice.
        series.add(new TransferRound(202126, Arrays.asList(
                new TransferItem(18, 2011),
                new TransferItem(1958, 2011),
                new TransferItem(18, 2011),
                new TransferItem(97, 2012),
                new TransferItem(18, 2012),
                new TransferItem(1792, 2012),
                new TransferItem(18, 2013),
                new TransferItem(95, 2013),
                new TransferItem(18, 2013),
                new TransferItem(21, 2023)
        )));
        // Index 56, page 2: eight items where 5 appears four times, at 2016, 2017, 2018 and 2019,
        // each after a different item.
        series.add(new TransferRound(232756, Arrays.asList(
                new TransferItem(5, 2016),
                new TransferItem(1808, 2017),
                new TransferItem(5, 2017),
                new TransferItem(1952, 2017),
                new TransferItem(5, 2018),
                new TransferItem(91, 2018),
                new TransferItem(5, 2019),
                new TransferItem(47, 2021)
        )));
        // Index 57, page 2: five items; 47 and 111974 each appear twice.
        series.add(new TransferRound(222077, Arrays.asList(
                new TransferItem(47, 2016),
                new TransferItem(111974, 2018),
                new TransferItem(47, 2019),
                new TransferItem(111974, 2019),
                new TransferItem(45, 2021)
        )));
        // Index 58, page 2: five items with distinct first values, 2004 to 2018.
        series.add(new TransferRound(164835, Arrays.asList(
                new TransferItem(873, 2004),
                new TransferItem(1871, 2005),
                new TransferItem(1, 2007),
                new TransferItem(1960, 2014),
                new TransferItem(19, 2018)
        )));
        // Index 59, last round of page 2; getPage(2) covers 40 to 59.
        series.add(new TransferRound(213565, Arrays.asList(
                new TransferItem(210, 2013),
                new TransferItem(69, 2015),
                new TransferItem(240, 2018)
        )));
        // Index 60, head of page 3: getPage(3) starts here. A single item.
        series.add(new TransferRound(225850, Arrays.asList(
                new TransferItem(73, 2015)
        )));
        // Index 61, page 3: four items, 2015 to 2023.
        series.add(new TransferRound(231443, Arrays.asList(
                new TransferItem(74, 2015),
                new TransferItem(22, 2016),
                new TransferItem(241, 2017),
                new TransferItem(73, 2023)
        )));
        // Index 62, page 3: ten items where 11 and 1799 each appear four times, with (11, 2013)
        // twice, before a final jump to 2023.
        series.add(new TransferRound(198717, Arrays.asList(
                new TransferItem(1799, 2010),
                new TransferItem(11, 2013),
                new TransferItem(1799, 2013),
                new TransferItem(11, 2013),
                new TransferItem(1961, 2014),
                new TransferItem(11, 2014),
                new TransferItem(1799, 2014),
                new TransferItem(11, 2015),
                new TransferItem(1799, 2015),
                new TransferItem(325, 2023)
        )));
        // Index 63, page 3: five items, the last two sharing 2022.
        series.add(new TransferRound(190460, Arrays.asList(
                new TransferItem(245, 2010),
                new TransferItem(18, 2013),
                new TransferItem(44, 2020),
                new TransferItem(1925, 2022),
                new TransferItem(11, 2022)
        )));
        // Index 64, page 3: a single item (66, 2011).
        series.add(new TransferRound(199482, Arrays.asList(
                new TransferItem(66, 2011)
        )));
        // Index 65, page 3: two items, 2015 and 2017.
        series.add(new TransferRound(228251, Arrays.asList(
                new TransferItem(111974, 2015),
                new TransferItem(114912, 2017)
        )));
        // Index 66, page 3: six items; 481 appears at 2011 and 2020, and the list ends at 2024.
        series.add(new TransferRound(168651, Arrays.asList(
                new TransferItem(896, 2005),
                new TransferItem(34, 2007),
                new TransferItem(481, 2011),
                new TransferItem(241, 2014),
                new TransferItem(481, 2020),
                new TransferItem(111674, 2024)
        )));
        // Index 67, page 3: six items where 1832 occurs at 2011 and 2012 with (28, 2012) between.
        series.add(new TransferRound(208128, Arrays.asList(
                new TransferItem(1832, 2011),
                new TransferItem(28, 2012),
                new TransferItem(1832, 2012),
                new TransferItem(32, 2014),
                new TransferItem(47, 2017),
                new TransferItem(44, 2021)
        )));
        // Index 68, page 3: four items; 243 at 2014 and 2017 around (463, 2016).
        series.add(new TransferRound(226161, Arrays.asList(
                new TransferItem(243, 2014),
                new TransferItem(463, 2016),
                new TransferItem(243, 2017),
                new TransferItem(240, 2019)
        )));
        // Index 69, page 3: three items, 2009, 2014, 2018.
        series.add(new TransferRound(198176, Arrays.asList(
                new TransferItem(246, 2009),
                new TransferItem(115841, 2014),
                new TransferItem(44, 2018)
        )));
        // Index 70, page 3: four items; 45 at 2020 and 2023, and the last two share 2023.
        series.add(new TransferRound(238744, Arrays.asList(
                new TransferItem(34, 2017),
                new TransferItem(45, 2020),
                new TransferItem(8, 2023),
                new TransferItem(45, 2023)
        )));
        // Index 71, page 3: three items, 2012, 2017, 2022.
        series.add(new TransferRound(212190, Arrays.asList(
                new TransferItem(10029, 2012),
                new TransferItem(21, 2017),
                new TransferItem(22, 2022)
        )));
        // Index 72, page 3: four items; 21 at 2007 and 2010 around (32, 2009).
        series.add(new TransferRound(182521, Arrays.asList(
                new TransferItem(21, 2007),
                new TransferItem(32, 2009),
                new TransferItem(21, 2010),
                new TransferItem(243, 2014)
        )));
        // Index 73, page 3: four items; 1842 at 2013 and 2016 around (1745, 2015).
        series.add(new TransferRound(224232, Arrays.asList(
                new TransferItem(1842, 2013),
                new TransferItem(1745, 2015),
                new TransferItem(1842, 2016),
                new TransferItem(44, 2019)
        )));
        // Index 74, page 3: five items whose middle two share 2015.
        series.add(new TransferRound(209331, Arrays.asList(
                new TransferItem(896, 2012),
                new TransferItem(5, 2014),
                new TransferItem(110374, 2015),
                new TransferItem(114912, 2015),
                new TransferItem(9, 2017)
        )));
        // Index 75, page 3: seven items; 1 at 2012 and 2014, 449 at 2021 and 2023.
        series.add(new TransferRound(203747, Arrays.asList(
                new TransferItem(1, 2012),
                new TransferItem(1795, 2013),
                new TransferItem(1, 2014),
                new TransferItem(449, 2021),
                new TransferItem(241, 2022),
                new TransferItem(237, 2023),
                new TransferItem(449, 2023)
        )));
        // Index 76, page 3: three items; 481 at 2004 and 2017.
        series.add(new TransferRound(146536, Arrays.asList(
                new TransferItem(481, 2004),
                new TransferItem(10, 2013),
                new TransferItem(481, 2017)
        )));
        // Index 77, page 3: four items, 2013 to 2023.
        series.add(new TransferRound(226753, Arrays.asList(
                new TransferItem(241, 2013),
                new TransferItem(245, 2015),
                new TransferItem(44, 2022),
                new TransferItem(11, 2023)
        )));
        // Index 78, page 3: three items, 2017, 2018, 2019.
        series.add(new TransferRound(241721, Arrays.asList(
                new TransferItem(237, 2017),
                new TransferItem(65, 2018),
                new TransferItem(47, 2019)
        )));
        // Index 79 ends page 3; its first two items share 2015, and 95 appears at 2015 and 2016.
        series.add(new TransferRound(229984, Arrays.asList(
                new TransferItem(95, 2015),
                new TransferItem(1939, 2015),
                new TransferItem(95, 2016),
                new TransferItem(5, 2020)
        )));
        // Index 80 starts page 4, subList(80, 100): seven items in which 5 appears three times.
        series.add(new TransferRound(231352, Arrays.asList(
                new TransferItem(1919, 2016),
                new TransferItem(5, 2017),
                new TransferItem(1960, 2017),
                new TransferItem(5, 2018),
                new TransferItem(2, 2018),
                new TransferItem(5, 2019),
                new TransferItem(114912, 2021)
        )));
        // Index 81, page 4: a single item (11, 2016).
        series.add(new TransferRound(231677, Arrays.asList(
                new TransferItem(11, 2016)
        )));
        // Index 82, page 4: ten items with (241, 2019) twice, separated by (467, 2019); 241
        // appears four times and every copy stays.
        series.add(new TransferRound(239231, Arrays.asList(
                new TransferItem(241, 2018),
                new TransferItem(467, 2018),
                new TransferItem(241, 2019),
                new TransferItem(467, 2019),
                new TransferItem(241, 2019),
                new TransferItem(1860, 2019),
                new TransferItem(241, 2020),
                new TransferItem(1860, 2020),
                new TransferItem(1808, 2021),
                new TransferItem(5, 2022)
        )));
        // Index 83, page 4: five items; 5 at 2016 and 2019.
        series.add(new TransferRound(233064, Arrays.asList(
                new TransferItem(5, 2016),
                new TransferItem(1909, 2017),
                new TransferItem(91, 2018),
                new TransferItem(5, 2019),
                new TransferItem(11, 2023)
        )));
        // Index 84, page 4: six items where 175 and 670 each appear twice and three items share
        // 2019.
        series.add(new TransferRound(232293, Arrays.asList(
                new TransferItem(175, 2017),
                new TransferItem(670, 2018),
                new TransferItem(175, 2019),
                new TransferItem(670, 2019),
                new TransferItem(65, 2019),
                new TransferItem(116365, 2020)
        )));
        // Index 85, page 4: five items, the first two sharing 2008.
        series.add(new TransferRound(186942, Arrays.asList(
                new TransferItem(160, 2008),
                new TransferItem(171, 2008),
                new TransferItem(22, 2011),
                new TransferItem(10, 2016),
                new TransferItem(241, 2023)
        )));
        // Index 86, page 4: five items; 101085 at 2013 and 2016.
        series.add(new TransferRound(212616, Arrays.asList(
                new TransferItem(101085, 2013),
                new TransferItem(461, 2014),
                new TransferItem(101085, 2016),
                new TransferItem(55, 2016),
                new TransferItem(240, 2021)
        )));
        // Index 87, page 4: three items; 5 at 2017 and 2019 around (1917, 2018).
        series.add(new TransferRound(238074, Arrays.asList(
                new TransferItem(5, 2017),
                new TransferItem(1917, 2018),
                new TransferItem(5, 2019)
        )));
        // Index 88, page 4: two items, 2011 and 2019.
        series.add(new TransferRound(216594, Arrays.asList(
                new TransferItem(66, 2011),
                new TransferItem(449, 2019)
        )));
        // Index 89, page 4: seven items; 73 at 2019 and 2022.
        series.add(new TransferRound(198950, Arrays.asList(
                new TransferItem(243, 2010),
                new TransferItem(1860, 2011),
                new TransferItem(481, 2016),
                new TransferItem(73, 2019),
                new TransferItem(237, 2021),
                new TransferItem(73, 2022),
                new TransferItem(110, 2023)
        )));
        // Index 90, page 4: five items; 240 at 2015 and 2020.
        series.add(new TransferRound(208418, Arrays.asList(
                new TransferItem(69, 2010),
                new TransferItem(240, 2015),
                new TransferItem(112378, 2018),
                new TransferItem(240, 2020),
                new TransferItem(111674, 2023)
        )));
        // Index 91, page 4: eight items, the last three sharing 2023; 873 and 1837 each appear
        // twice.
        series.add(new TransferRound(199763, Arrays.asList(
                new TransferItem(873, 2009),
                new TransferItem(112511, 2011),
                new TransferItem(873, 2012),
                new TransferItem(1871, 2012),
                new TransferItem(1837, 2016),
                new TransferItem(116365, 2023),
                new TransferItem(1837, 2023),
                new TransferItem(1746, 2023)
        )));
        // Index 92, page 4: three items, 2011, 2013, 2020.
        series.add(new TransferRound(189509, Arrays.asList(
                new TransferItem(241, 2011),
                new TransferItem(21, 2013),
                new TransferItem(9, 2020)
        )));
        // Index 93, page 4: five items with distinct first values.
        series.add(new TransferRound(207410, Arrays.asList(
                new TransferItem(211, 2016),
                new TransferItem(44, 2017),
                new TransferItem(243, 2018),
                new TransferItem(5, 2019),
                new TransferItem(10, 2023)
        )));
        // Index 94, page 4: a single item (21, 2020).
        series.add(new TransferRound(256790, Arrays.asList(
                new TransferItem(21, 2020)
        )));
        // Index 95, page 4: a single item, directly after another single-item round.
        series.add(new TransferRound(189575, Arrays.asList(
                new TransferItem(448, 2009)
        )));
        // Index 96, page 4: five items; 112172 at 2016 and 2022, ending at 2024.
        series.add(new TransferRound(212188, Arrays.asList(
                new TransferItem(36, 2013),
                new TransferItem(112172, 2016),
                new TransferItem(5, 2020),
                new TransferItem(112172, 2022),
                new TransferItem(18, 2024)
        )));
        // Index 97, page 4: eight items with (1792, 2016) twice around (1800, 2016); 1792 appears
        // three times and 1800 twice.
        series.add(new TransferRound(220697, Arrays.asList(
                new TransferItem(1800, 2014),
                new TransferItem(1792, 2016),
                new TransferItem(1800, 2016),
                new TransferItem(1792, 2016),
                new TransferItem(77, 2016),
                new TransferItem(1792, 2017),
                new TransferItem(95, 2018),
                new TransferItem(18, 2023)
        )));
        // Index 98, page 4: three items, 2010, 2011, 2021.
        series.add(new TransferRound(201535, Arrays.asList(
                new TransferItem(64, 2010),
                new TransferItem(243, 2011),
                new TransferItem(11, 2021)
        )));
        // Index 99 closes page 4; getPage(4) returns indexes 80 to 99.
        series.add(new TransferRound(236703, Arrays.asList(
                new TransferItem(165, 2017),
                new TransferItem(10029, 2021),
                new TransferItem(112172, 2022)
        )));
        // Index 100 starts page 5: seven items with (22, 2020) twice and 45 at 2018 and 2020; the
        // last three share 2020.
        series.add(new TransferRound(208333, Arrays.asList(
                new TransferItem(21, 2012),
                new TransferItem(32, 2013),
                new TransferItem(9, 2014),
                new TransferItem(45, 2018),
                new TransferItem(22, 2020),
                new TransferItem(45, 2020),
                new TransferItem(22, 2020)
        )));
        // Index 101, page 5: five items, 2012 to 2023.
        series.add(new TransferRound(208670, Arrays.asList(
                new TransferItem(1913, 2012),
                new TransferItem(1908, 2014),
                new TransferItem(245, 2016),
                new TransferItem(5, 2020),
                new TransferItem(325, 2023)
        )));
        // Index 102, page 5: eight items; 9 at 2009, 2010 and 2011 interleaves with 15048 at 2009
        // and 2010.
        series.add(new TransferRound(185122, Arrays.asList(
                new TransferItem(9, 2009),
                new TransferItem(15048, 2009),
                new TransferItem(9, 2010),
                new TransferItem(15048, 2010),
                new TransferItem(1952, 2011),
                new TransferItem(9, 2011),
                new TransferItem(191, 2013),
                new TransferItem(112172, 2015)
        )));
        // Index 103, page 5: four items; 25 at 2019 and 2021.
        series.add(new TransferRound(247819, Arrays.asList(
                new TransferItem(25, 2019),
                new TransferItem(1831, 2020),
                new TransferItem(25, 2021),
                new TransferItem(22, 2022)
        )));
        // Index 104, page 5: four items, 2007 to 2023.
        series.add(new TransferRound(184432, Arrays.asList(
                new TransferItem(479, 2007),
                new TransferItem(219, 2010),
                new TransferItem(5, 2012),
                new TransferItem(240, 2023)
        )));
        // Index 105, page 5: two items, 2014 and 2015.
        series.add(new TransferRound(225100, Arrays.asList(
                new TransferItem(89, 2014),
                new TransferItem(9, 2015)
        )));
        // Index 106, page 5: two items, 2015 and 2020.
        series.add(new TransferRound(244260, Arrays.asList(
                new TransferItem(211, 2015),
                new TransferItem(112172, 2020)
        )));
        // Index 107, page 5: a single item (240, 2011).
        series.add(new TransferRound(193747, Arrays.asList(
                new TransferItem(240, 2011)
        )));
        // Index 108, page 5: two items, 2009 and 2014.
        series.add(new TransferRound(193698, Arrays.asList(
                new TransferItem(25, 2009),
                new TransferItem(10029, 2014)
        )));
        // Index 109, page 5: three items ending at 2024.
        series.add(new TransferRound(256402, Arrays.asList(
                new TransferItem(101085, 2020),
                new TransferItem(17, 2023),
                new TransferItem(45, 2024)
        )));
        // Index 110, page 5: five items where 483 appears three times, at 2010, 2014 and 2018.
        series.add(new TransferRound(208093, Arrays.asList(
                new TransferItem(483, 2010),
                new TransferItem(453, 2013),
                new TransferItem(483, 2014),
                new TransferItem(452, 2015),
                new TransferItem(483, 2018)
        )));
        // Index 111, page 5: three items, 2013, 2015, 2021.
        series.add(new TransferRound(215698, Arrays.asList(
                new TransferItem(73, 2013),
                new TransferItem(65, 2015),
                new TransferItem(47, 2021)
        )));
        // Index 112, page 5: five items with distinct first values.
        series.add(new TransferRound(202556, Arrays.asList(
                new TransferItem(247, 2012),
                new TransferItem(11, 2015),
                new TransferItem(66, 2017),
                new TransferItem(241, 2021),
                new TransferItem(240, 2023)
        )));
        // Index 113, page 5: four items; 7 at 2020 and 2021 around (1801, 2021).
        series.add(new TransferRound(242964, Arrays.asList(
                new TransferItem(7, 2020),
                new TransferItem(1801, 2021),
                new TransferItem(7, 2021),
                new TransferItem(13, 2023)
        )));
        // Index 114, page 5: two items, 2016 and 2018.
        series.add(new TransferRound(231478, Arrays.asList(
                new TransferItem(101085, 2016),
                new TransferItem(44, 2018)
        )));
        // Index 115, page 5: three items, 2015, 2019, 2023.
        series.add(new TransferRound(220814, Arrays.asList(
                new TransferItem(240, 2015),
                new TransferItem(21, 2019),
                new TransferItem(73, 2023)
        )));
        // Index 116, page 5: eight items; 73 and 461 alternate in the middle, 234 opens at 2015
        // and returns at 2023, and the list ends at 2024.
        series.add(new TransferRound(224411, Arrays.asList(
                new TransferItem(234, 2015),
                new TransferItem(73, 2017),
                new TransferItem(461, 2017),
                new TransferItem(73, 2018),
                new TransferItem(461, 2018),
                new TransferItem(110, 2022),
                new TransferItem(234, 2023),
                new TransferItem(483, 2024)
        )));
        // Index 117, page 5: seven items; 33 and 10029 alternate across 2010 to 2012.
        series.add(new TransferRound(200610, Arrays.asList(
                new TransferItem(33, 2010),
                new TransferItem(10029, 2011),
                new TransferItem(33, 2011),
                new TransferItem(10029, 2012),
                new TransferItem(32, 2016),
                new TransferItem(69, 2020),
                new TransferItem(1831, 2023)
        )));
        // Index 118, page 5: three items, 2014, 2015, 2023.
        series.add(new TransferRound(224293, Arrays.asList(
                new TransferItem(236, 2014),
                new TransferItem(110, 2015),
                new TransferItem(605, 2023)
        )));
        // Index 119 closes page 5; getPage(5) covers 100 to 119.
        series.add(new TransferRound(234153, Arrays.asList(
                new TransferItem(461, 2017),
                new TransferItem(73, 2022)
        )));
        // Index 120, first round of page 6 and a single item.
        series.add(new TransferRound(256630, Arrays.asList(
                new TransferItem(32, 2020)
        )));
        // Index 121, page 6: six items; 461 at 2004 and 2005 around (1860, 2004).
        series.add(new TransferRound(157481, Arrays.asList(
                new TransferItem(461, 2004),
                new TransferItem(1860, 2004),
                new TransferItem(461, 2005),
                new TransferItem(243, 2009),
                new TransferItem(116365, 2013),
                new TransferItem(483, 2019)
        )));
        // Index 122, page 6: three items, 2011, 2018, 2023.
        series.add(new TransferRound(204525, Arrays.asList(
                new TransferItem(457, 2011),
                new TransferItem(448, 2018),
                new TransferItem(241, 2023)
        )));
        // Index 123, page 6: a single item (461, 2014).
        series.add(new TransferRound(211688, Arrays.asList(
                new TransferItem(461, 2014)
        )));
        // Index 124, page 6: four items; 25 at 2012 and 2022.
        series.add(new TransferRound(207862, Arrays.asList(
                new TransferItem(25, 2012),
                new TransferItem(22, 2014),
                new TransferItem(23, 2017),
                new TransferItem(25, 2022)
        )));
        // Index 125, page 6: eight items with (1903, 2015) twice, separated by (57, 2015).
        series.add(new TransferRound(205693, Arrays.asList(
                new TransferItem(57, 2012),
                new TransferItem(1903, 2015),
                new TransferItem(57, 2015),
                new TransferItem(1903, 2015),
                new TransferItem(1824, 2017),
                new TransferItem(19, 2019),
                new TransferItem(245, 2021),
                new TransferItem(22, 2022)
        )));
        // Index 126, page 6: five items alternating 111974 three times with 45 twice.
        series.add(new TransferRound(210935, Arrays.asList(
                new TransferItem(111974, 2012),
                new TransferItem(45, 2013),
                new TransferItem(111974, 2013),
                new TransferItem(45, 2015),
                new TransferItem(111974, 2015)
        )));
        // Index 127, page 6: three items, 2012, 2013, 2016.
        series.add(new TransferRound(203574, Arrays.asList(
                new TransferItem(1932, 2012),
                new TransferItem(7, 2013),
                new TransferItem(10, 2016)
        )));
        // Index 128, page 6: five items with (243, 2015) twice around (452, 2015); 243 appears
        // three times.
        series.add(new TransferRound(208618, Arrays.asList(
                new TransferItem(243, 2011),
                new TransferItem(452, 2014),
                new TransferItem(243, 2015),
                new TransferItem(452, 2015),
                new TransferItem(243, 2015)
        )));
        // Index 129, page 6: seven items; 10029 three times and 36 twice.
        series.add(new TransferRound(235073, Arrays.asList(
                new TransferItem(10029, 2016),
                new TransferItem(100409, 2019),
                new TransferItem(10029, 2019),
                new TransferItem(36, 2019),
                new TransferItem(10029, 2020),
                new TransferItem(36, 2020),
                new TransferItem(22, 2021)
        )));
        // Index 130, page 6: five items with (175, 2015) twice around (38, 2015).
        series.add(new TransferRound(192984, Arrays.asList(
                new TransferItem(673, 2009),
                new TransferItem(10029, 2011),
                new TransferItem(175, 2015),
                new TransferItem(38, 2015),
                new TransferItem(175, 2015)
        )));
        // Index 131, page 6: four items where 66 and 5 alternate and (5, 2023) occurs twice.
        series.add(new TransferRound(259307, Arrays.asList(
                new TransferItem(66, 2020),
                new TransferItem(5, 2023),
                new TransferItem(66, 2023),
                new TransferItem(5, 2023)
        )));
        // Index 132, page 6: two items, 2018 and 2023.
        series.add(new TransferRound(242516, Arrays.asList(
                new TransferItem(247, 2018),
                new TransferItem(9, 2023)
        )));
        // Index 133, page 6: two items, 2009 and 2016.
        series.add(new TransferRound(197061, Arrays.asList(
                new TransferItem(34, 2009),
                new TransferItem(9, 2016)
        )));
        // Index 134, page 6: four items, 2012 to 2023.
        series.add(new TransferRound(209889, Arrays.asList(
                new TransferItem(210, 2012),
                new TransferItem(217, 2013),
                new TransferItem(22, 2016),
                new TransferItem(21, 2023)
        )));
        // Index 135, page 6: four items, 2013 to 2023.
        series.add(new TransferRound(216393, Arrays.asList(
                new TransferItem(229, 2013),
                new TransferItem(69, 2017),
                new TransferItem(95, 2019),
                new TransferItem(2, 2023)
        )));
        // Index 136, page 6: seven items with (66, 2018) twice; four items share 2018.
        series.add(new TransferRound(236786, Arrays.asList(
                new TransferItem(65, 2016),
                new TransferItem(76, 2017),
                new TransferItem(65, 2018),
                new TransferItem(66, 2018),
                new TransferItem(76, 2018),
                new TransferItem(66, 2018),
                new TransferItem(74, 2020)
        )));
        // Index 137, page 6: two items, 2011 and 2015.
        series.add(new TransferRound(204638, Arrays.asList(
                new TransferItem(29, 2011),
                new TransferItem(112172, 2015)
        )));
        // Index 138, page 6: three items, 2019, 2021, 2023.
        series.add(new TransferRound(251517, Arrays.asList(
                new TransferItem(211, 2019),
                new TransferItem(112172, 2021),
                new TransferItem(10, 2023)
        )));
        // Index 139, a single item and the last round of page 6.
        series.add(new TransferRound(246669, Arrays.asList(
                new TransferItem(1, 2019)
        )));
        // Index 140 starts page 7, subList(140, 160): two items.
        series.add(new TransferRound(253149, Arrays.asList(
                new TransferItem(78, 2019),
                new TransferItem(32, 2021)
        )));
        // Index 141, page 7: seven items with (45, 2020) twice; four items share 2020.
        series.add(new TransferRound(247394, Arrays.asList(
                new TransferItem(115845, 2017),
                new TransferItem(50, 2019),
                new TransferItem(115845, 2020),
                new TransferItem(45, 2020),
                new TransferItem(50, 2020),
                new TransferItem(45, 2020),
                new TransferItem(18, 2022)
        )));
        // Index 142, page 7: four items, 2017 to 2022.
        series.add(new TransferRound(253072, Arrays.asList(
                new TransferItem(101110, 2017),
                new TransferItem(1861, 2019),
                new TransferItem(234, 2020),
                new TransferItem(9, 2022)
        )));
        // Index 143, page 7: seven items, the last three sharing 2023; 483 appears twice.
        series.add(new TransferRound(236276, Arrays.asList(
                new TransferItem(1910, 2016),
                new TransferItem(231, 2018),
                new TransferItem(1943, 2019),
                new TransferItem(483, 2021),
                new TransferItem(18, 2023),
                new TransferItem(483, 2023),
                new TransferItem(7, 2023)
        )));
        // Index 144, page 7: nine items; 69 appears at 2015, 2016 and 2017, each after a different
        // item.
        series.add(new TransferRound(216388, Arrays.asList(
                new TransferItem(1819, 2013),
                new TransferItem(69, 2015),
                new TransferItem(485, 2015),
                new TransferItem(69, 2016),
                new TransferItem(58, 2016),
                new TransferItem(69, 2017),
                new TransferItem(72, 2017),
                new TransferItem(13, 2019),
                new TransferItem(112387, 2023)
        )));
        // Index 145, page 7: two items, 2013 and 2017.
        series.add(new TransferRound(214097, Arrays.asList(
                new TransferItem(64, 2013),
                new TransferItem(74, 2017)
        )));
        // Index 146, page 7: five items; 449 at 2016 and 2017 around (468, 2017).
        series.add(new TransferRound(226271, Arrays.asList(
                new TransferItem(449, 2016),
                new TransferItem(468, 2017),
                new TransferItem(449, 2017),
                new TransferItem(116365, 2018),
                new TransferItem(73, 2022)
        )));
        // Index 147, page 7: four items, 2015 to 2021.
        series.add(new TransferRound(233096, Arrays.asList(
                new TransferItem(100646, 2015),
                new TransferItem(1913, 2017),
                new TransferItem(247, 2018),
                new TransferItem(44, 2021)
        )));
        // Index 148, page 7: eight items with (1794, 2008) twice; 18 at 2009 and 2011.
        series.add(new TransferRound(188377, Arrays.asList(
                new TransferItem(1794, 2008),
                new TransferItem(1930, 2008),
                new TransferItem(1794, 2008),
                new TransferItem(18, 2009),
                new TransferItem(15, 2010),
                new TransferItem(2, 2010),
                new TransferItem(18, 2011),
                new TransferItem(10, 2017)
        )));
        // Index 149, page 7: two items, 2016 and 2019.
        series.add(new TransferRound(234396, Arrays.asList(
                new TransferItem(101112, 2016),
                new TransferItem(21, 2019)
        )));
        // Index 150, page 7: six items with distinct first values.
        series.add(new TransferRound(222665, Arrays.asList(
                new TransferItem(922, 2014),
                new TransferItem(243, 2015),
                new TransferItem(1913, 2017),
                new TransferItem(1909, 2018),
                new TransferItem(457, 2019),
                new TransferItem(1, 2021)
        )));
        // Index 151, page 7: seven items; 101059 and 673 alternate, and the last two share 2023.
        series.add(new TransferRound(231969, Arrays.asList(
                new TransferItem(101059, 2015),
                new TransferItem(673, 2016),
                new TransferItem(101059, 2017),
                new TransferItem(673, 2017),
                new TransferItem(115845, 2019),
                new TransferItem(219, 2023),
                new TransferItem(110556, 2023)
        )));
        // Index 152, page 7: three items, 2016, 2020, 2023.
        series.add(new TransferRound(235173, Arrays.asList(
                new TransferItem(1809, 2016),
                new TransferItem(247, 2020),
                new TransferItem(14, 2023)
        )));
        // Index 153, page 7: three items; 66 at 2009 and 2022.
        series.add(new TransferRound(193301, Arrays.asList(
                new TransferItem(66, 2009),
                new TransferItem(1, 2017),
                new TransferItem(66, 2022)
        )));
        // Index 154, page 7: three items, 2015, 2016, 2020.
        series.add(new TransferRound(222492, Arrays.asList(
                new TransferItem(34, 2015),
                new TransferItem(10, 2016),
                new TransferItem(21, 2020)
        )));
        // Index 155, page 7: five items; 7 at 2016 and 2022.
        series.add(new TransferRound(193474, Arrays.asList(
                new TransferItem(65, 2010),
                new TransferItem(2, 2015),
                new TransferItem(7, 2016),
                new TransferItem(73, 2019),
                new TransferItem(7, 2022)
        )));
        // Index 156, page 7: nine items; 44 and 461 each appear twice.
        series.add(new TransferRound(201455, Arrays.asList(
                new TransferItem(64, 2011),
                new TransferItem(481, 2012),
                new TransferItem(69, 2013),
                new TransferItem(44, 2015),
                new TransferItem(461, 2017),
                new TransferItem(44, 2018),
                new TransferItem(461, 2018),
                new TransferItem(240, 2020),
                new TransferItem(219, 2023)
        )));
        // Index 157, page 7: five items; 115845 and 44 each appear twice.
        series.add(new TransferRound(237383, Arrays.asList(
                new TransferItem(115845, 2016),
                new TransferItem(44, 2017),
                new TransferItem(115845, 2017),
                new TransferItem(50, 2018),
                new TransferItem(44, 2019)
        )));
        // Index 158, page 7: seven items, the last three sharing 2023; 481 at 2021 and 2023.
        series.add(new TransferRound(193283, Arrays.asList(
                new TransferItem(819, 2009),
                new TransferItem(38, 2017),
                new TransferItem(22, 2019),
                new TransferItem(481, 2021),
                new TransferItem(10029, 2023),
                new TransferItem(481, 2023),
                new TransferItem(229, 2023)
        )));
        // Index 159 ends page 7: two items sharing 2014.
        series.add(new TransferRound(222331, Arrays.asList(
                new TransferItem(160, 2014),
                new TransferItem(112172, 2014)
        )));
        // Index 160 starts page 8: getPage(8) gives subList(160, 180).
        series.add(new TransferRound(225953, Arrays.asList(
                new TransferItem(247, 2015),
                new TransferItem(18, 2020),
                new TransferItem(245, 2022)
        )));
        // Index 161, page 8: seven items; 450 at 2013 and 2018, ending at 2024.
        series.add(new TransferRound(224179, Arrays.asList(
                new TransferItem(483, 2012),
                new TransferItem(450, 2013),
                new TransferItem(244, 2017),
                new TransferItem(450, 2018),
                new TransferItem(452, 2018),
                new TransferItem(449, 2019),
                new TransferItem(32, 2024)
        )));
        // Index 162, page 8: four items, 2014 to 2023.
        series.add(new TransferRound(211990, Arrays.asList(
                new TransferItem(36, 2014),
                new TransferItem(1884, 2016),
                new TransferItem(234, 2018),
                new TransferItem(14, 2023)
        )));
        // Index 163, page 8: three items, 2016, 2018, 2022.
        series.add(new TransferRound(236480, Arrays.asList(
                new TransferItem(65, 2016),
                new TransferItem(1808, 2018),
                new TransferItem(18, 2022)
        )));
        // Index 164, page 8: four items, 2014 to 2022.
        series.add(new TransferRound(229237, Arrays.asList(
                new TransferItem(1713, 2014),
                new TransferItem(896, 2015),
                new TransferItem(22, 2018),
                new TransferItem(10, 2022)
        )));
        // Index 165, page 8: twelve items with exact duplicates (219, 2015) and (219, 2017), each
        // twice; 219 appears four times and 481 twice, all kept.
        series.add(new TransferRound(205632, Arrays.asList(
                new TransferItem(1876, 2011),
                new TransferItem(69, 2012),
                new TransferItem(219, 2015),
                new TransferItem(69, 2015),
                new TransferItem(219, 2015),
                new TransferItem(110556, 2016),
                new TransferItem(219, 2017),
                new TransferItem(47, 2017),
                new TransferItem(219, 2017),
                new TransferItem(481, 2019),
                new TransferItem(245, 2022),
                new TransferItem(481, 2023)
        )));
        // Index 166, page 8: ten items; 10 appears at 2013, 2015 and 2016, and the list ends at
        // 2024.
        series.add(new TransferRound(216320, Arrays.asList(
                new TransferItem(217, 2012),
                new TransferItem(10, 2013),
                new TransferItem(144, 2014),
                new TransferItem(10, 2015),
                new TransferItem(58, 2015),
                new TransferItem(10, 2016),
                new TransferItem(55, 2016),
                new TransferItem(64, 2020),
                new TransferItem(112139, 2023),
                new TransferItem(112096, 2024)
        )));
        // Index 167, page 8: two items, 2014 and 2019.
        series.add(new TransferRound(212194, Arrays.asList(
                new TransferItem(32, 2014),
                new TransferItem(22, 2019)
        )));
        // Index 168, page 8: three items, 2012, 2016, 2023.
        series.add(new TransferRound(210035, Arrays.asList(
                new TransferItem(241, 2012),
                new TransferItem(234, 2016),
                new TransferItem(32, 2023)
        )));
        // Index 169, page 8: three items, 2017, 2019, 2022.
        series.add(new TransferRound(241486, Arrays.asList(
                new TransferItem(59, 2017),
                new TransferItem(481, 2019),
                new TransferItem(241, 2022)
        )));
        // Index 170, page 8: three items, 2006, 2018, 2021.
        series.add(new TransferRound(178005, Arrays.asList(
                new TransferItem(237, 2006),
                new TransferItem(110, 2018),
                new TransferItem(114912, 2021)
        )));
        // Index 171, page 8: four items; the first two share 2015 and 5 appears twice.
        series.add(new TransferRound(213661, Arrays.asList(
                new TransferItem(5, 2015),
                new TransferItem(23, 2015),
                new TransferItem(5, 2017),
                new TransferItem(241, 2022)
        )));
        // Index 172, page 8: seven items; 73 at 2013 and 2016.
        series.add(new TransferRound(200458, Arrays.asList(
                new TransferItem(65, 2011),
                new TransferItem(73, 2013),
                new TransferItem(114912, 2015),
                new TransferItem(73, 2016),
                new TransferItem(241, 2016),
                new TransferItem(7, 2018),
                new TransferItem(2, 2022)
        )));
        // Index 173, page 8: five items; the first two share 2013 and 240 appears twice.
        series.add(new TransferRound(209989, Arrays.asList(
                new TransferItem(240, 2013),
                new TransferItem(453, 2013),
                new TransferItem(1861, 2014),
                new TransferItem(240, 2015),
                new TransferItem(1, 2020)
        )));
        // Index 174, page 8: ten items; 38 and 175 each appear twice, 2007 to 2023.
        series.add(new TransferRound(183574, Arrays.asList(
                new TransferItem(38, 2007),
                new TransferItem(110329, 2009),
                new TransferItem(25, 2012),
                new TransferItem(23, 2013),
                new TransferItem(175, 2015),
                new TransferItem(38, 2016),
                new TransferItem(326, 2019),
                new TransferItem(1831, 2020),
                new TransferItem(175, 2022),
                new TransferItem(10030, 2023)
        )));
        // Index 175, page 8: two items, 2013 and 2016.
        series.add(new TransferRound(233486, Arrays.asList(
                new TransferItem(378, 2013),
                new TransferItem(457, 2016)
        )));
        // Index 176, page 8: three items, 2017, 2018, 2023.
        series.add(new TransferRound(236403, Arrays.asList(
                new TransferItem(57, 2017),
                new TransferItem(1824, 2018),
                new TransferItem(114912, 2023)
        )));
        // Index 177, page 8: four items; 23 at 2018 and 2021.
        series.add(new TransferRound(234943, Arrays.asList(
                new TransferItem(33, 2016),
                new TransferItem(23, 2018),
                new TransferItem(110636, 2020),
                new TransferItem(23, 2021)
        )));
        // Index 178, page 8: nine items where 28 appears three times.
        series.add(new TransferRound(211748, Arrays.asList(
                new TransferItem(22, 2012),
                new TransferItem(28, 2013),
                new TransferItem(29, 2014),
                new TransferItem(28, 2015),
                new TransferItem(110636, 2015),
                new TransferItem(28, 2016),
                new TransferItem(10029, 2016),
                new TransferItem(32, 2019),
                new TransferItem(325, 2023)
        )));
        // Index 179, last of page 8: eight items where 1 appears four times, at 2019 through 2022.
        series.add(new TransferRound(243715, Arrays.asList(
                new TransferItem(1819, 2018),
                new TransferItem(1, 2019),
                new TransferItem(1819, 2019),
                new TransferItem(1, 2020),
                new TransferItem(72, 2021),
                new TransferItem(1, 2021),
                new TransferItem(219, 2021),
                new TransferItem(1, 2022)
        )));
        // Index 180 opens page 9: eight items with 115841 and 44 each twice.
        series.add(new TransferRound(215330, Arrays.asList(
                new TransferItem(101083, 2013),
                new TransferItem(1837, 2015),
                new TransferItem(481, 2016),
                new TransferItem(115841, 2018),
                new TransferItem(44, 2021),
                new TransferItem(115841, 2022),
                new TransferItem(44, 2022),
                new TransferItem(219, 2023)
        )));
        // Index 181, page 9: five items, 2005 to 2020.
        series.add(new TransferRound(178086, Arrays.asList(
                new TransferItem(243, 2005),
                new TransferItem(1842, 2013),
                new TransferItem(449, 2014),
                new TransferItem(240, 2018),
                new TransferItem(237, 2020)
        )));
        // Index 182, page 9: eight items where 1 appears three times and 219 twice.
        series.add(new TransferRound(236496, Arrays.asList(
                new TransferItem(217, 2016),
                new TransferItem(1, 2018),
                new TransferItem(166, 2020),
                new TransferItem(1, 2021),
                new TransferItem(219, 2021),
                new TransferItem(1, 2022),
                new TransferItem(219, 2022),
                new TransferItem(115841, 2023)
        )));
        // Index 183, page 9: five items; 22 at 2010 and 2016.
        series.add(new TransferRound(192318, Arrays.asList(
                new TransferItem(22, 2010),
                new TransferItem(21, 2013),
                new TransferItem(22, 2016),
                new TransferItem(247, 2020),
                new TransferItem(1824, 2022)
        )));
        // Index 184, page 9: seven items where 21 appears at 2013, 2015 and 2016.
        series.add(new TransferRound(213648, Arrays.asList(
                new TransferItem(21, 2013),
                new TransferItem(100409, 2015),
                new TransferItem(21, 2015),
                new TransferItem(34, 2015),
                new TransferItem(21, 2016),
                new TransferItem(17, 2016),
                new TransferItem(18, 2020)
        )));
        // Index 185, page 9: four items, the last two sharing 2023.
        series.add(new TransferRound(238067, Arrays.asList(
                new TransferItem(44, 2017),
                new TransferItem(114912, 2018),
                new TransferItem(325, 2023),
                new TransferItem(2, 2023)
        )));
        // Index 186, page 9: four items; 237 and 73 alternate twice.
        series.add(new TransferRound(252145, Arrays.asList(
                new TransferItem(237, 2019),
                new TransferItem(73, 2021),
                new TransferItem(237, 2022),
                new TransferItem(73, 2022)
        )));
        // Index 187, page 9: two items, 2019 and 2020.
        series.add(new TransferRound(240950, Arrays.asList(
                new TransferItem(112809, 2019),
                new TransferItem(237, 2020)
        )));
        // Index 188, page 9: six items; 106 twice, ending at 2024.
        series.add(new TransferRound(183711, Arrays.asList(
                new TransferItem(106, 2008),
                new TransferItem(1800, 2009),
                new TransferItem(106, 2009),
                new TransferItem(9, 2011),
                new TransferItem(112096, 2023),
                new TransferItem(245, 2024)
        )));
        // Index 189, page 9: three items, 2018, 2020, 2022.
        series.add(new TransferRound(241637, Arrays.asList(
                new TransferItem(59, 2018),
                new TransferItem(69, 2020),
                new TransferItem(243, 2022)
        )));
        // Index 190, page 9: four items; 28 twice, and the last two share 2015.
        series.add(new TransferRound(213331, Arrays.asList(
                new TransferItem(28, 2013),
                new TransferItem(110636, 2014),
                new TransferItem(28, 2015),
                new TransferItem(32, 2015)
        )));
        // Index 191, page 9: ten items; 9 and 106 each appear three times, 111325 and 237 twice.
        series.add(new TransferRound(197655, Arrays.asList(
                new TransferItem(111325, 2009),
                new TransferItem(9, 2011),
                new TransferItem(111325, 2014),
                new TransferItem(9, 2014),
                new TransferItem(106, 2014),
                new TransferItem(9, 2015),
                new TransferItem(106, 2015),
                new TransferItem(237, 2016),
                new TransferItem(106, 2017),
                new TransferItem(237, 2017)
        )));
        // Index 192, page 9: a single item (243, 2012).
        series.add(new TransferRound(200724, Arrays.asList(
                new TransferItem(243, 2012)
        )));
        // Index 193, page 9: four items; 22 at 2017 and 2024.
        series.add(new TransferRound(233049, Arrays.asList(
                new TransferItem(10, 2016),
                new TransferItem(22, 2017),
                new TransferItem(11, 2021),
                new TransferItem(22, 2024)
        )));
        // Index 194, page 9: six items with distinct first values.
        series.add(new TransferRound(212242, Arrays.asList(
                new TransferItem(166, 2013),
                new TransferItem(503, 2015),
                new TransferItem(492, 2016),
                new TransferItem(111235, 2018),
                new TransferItem(1831, 2019),
                new TransferItem(32, 2021)
        )));
        // Index 195, page 9: two items, 2019 and 2020.
        series.add(new TransferRound(247263, Arrays.asList(
                new TransferItem(1887, 2019),
                new TransferItem(32, 2020)
        )));
        // Index 196, page 9: eight items; 144 three times and 116365 twice.
        series.add(new TransferRound(227236, Arrays.asList(
                new TransferItem(74, 2014),
                new TransferItem(219, 2015),
                new TransferItem(144, 2018),
                new TransferItem(483, 2019),
                new TransferItem(144, 2020),
                new TransferItem(116365, 2021),
                new TransferItem(144, 2022),
                new TransferItem(116365, 2022)
        )));
        // Index 197, page 9: two items, 2018 and 2022.
        series.add(new TransferRound(236401, Arrays.asList(
                new TransferItem(245, 2018),
                new TransferItem(21, 2022)
        )));
        // Index 198, page 9: six items; 1952 at 2014 and 2015.
        series.add(new TransferRound(203263, Arrays.asList(
                new TransferItem(1794, 2011),
                new TransferItem(1952, 2014),
                new TransferItem(1917, 2015),
                new TransferItem(1952, 2015),
                new TransferItem(95, 2017),
                new TransferItem(11, 2019)
        )));
        // Index 199 ends page 9; getPage(9) returns 180 to 199.
        series.add(new TransferRound(240690, Arrays.asList(
                new TransferItem(111019, 2016),
                new TransferItem(36, 2018),
                new TransferItem(110374, 2021)
        )));
        // Index 200 starts page 10, subList(200, 220): two items.
        series.add(new TransferRound(205569, Arrays.asList(
                new TransferItem(17, 2012),
                new TransferItem(19, 2023)
        )));
        // Index 201, page 10: a single item (241, 2021).
        series.add(new TransferRound(264240, Arrays.asList(
                new TransferItem(241, 2021)
        )));
        // Index 202, page 10: seven items with distinct first values.
        series.add(new TransferRound(205175, Arrays.asList(
                new TransferItem(420, 2011),
                new TransferItem(32, 2013),
                new TransferItem(100409, 2013),
                new TransferItem(245, 2014),
                new TransferItem(116365, 2016),
                new TransferItem(219, 2021),
                new TransferItem(45, 2022)
        )));
        // Index 203, page 10: six items alternating 36 and 32 across 2010 to 2012.
        series.add(new TransferRound(192563, Arrays.asList(
                new TransferItem(36, 2010),
                new TransferItem(32, 2011),
                new TransferItem(36, 2011),
                new TransferItem(32, 2012),
                new TransferItem(1, 2018),
                new TransferItem(144, 2022)
        )));
        // Index 204, page 10: four items, 2007 to 2021.
        series.add(new TransferRound(178213, Arrays.asList(
                new TransferItem(1809, 2007),
                new TransferItem(18, 2013),
                new TransferItem(1795, 2015),
                new TransferItem(483, 2021)
        )));
        // Index 205, page 10: four items ending at 2024.
        series.add(new TransferRound(218339, Arrays.asList(
                new TransferItem(23, 2013),
                new TransferItem(22, 2017),
                new TransferItem(1808, 2023),
                new TransferItem(36, 2024)
        )));
        // Index 206, page 10: a single item (175, 2012).
        series.add(new TransferRound(206511, Arrays.asList(
                new TransferItem(175, 2012)
        )));
        // Index 207, page 10: two items, 2018 and 2020.
        series.add(new TransferRound(240709, Arrays.asList(
                new TransferItem(169, 2018),
                new TransferItem(175, 2020)
        )));
        // Index 208, page 10: a single item (236, 2019).
        series.add(new TransferRound(234577, Arrays.asList(
                new TransferItem(236, 2019)
        )));
        // Index 209, page 10: six items; 110396 and 111710 alternate twice each.
        series.add(new TransferRound(239301, Arrays.asList(
                new TransferItem(110396, 2015),
                new TransferItem(111710, 2017),
                new TransferItem(110396, 2018),
                new TransferItem(111710, 2018),
                new TransferItem(245, 2019),
                new TransferItem(11, 2022)
        )));
        // Index 210, page 10: five items; 22 at 2011 and 2015.
        series.add(new TransferRound(210324, Arrays.asList(
                new TransferItem(22, 2011),
                new TransferItem(169, 2014),
                new TransferItem(22, 2015),
                new TransferItem(23, 2016),
                new TransferItem(32, 2023)
        )));
        // Index 211, page 10: two items, 2015 and 2017.
        series.add(new TransferRound(226790, Arrays.asList(
                new TransferItem(673, 2015),
                new TransferItem(95, 2017)
        )));
        // Index 212, page 10: seven items; 45 at 2022 and 2023, and pairs share 2022 and 2023.
        series.add(new TransferRound(229261, Arrays.asList(
                new TransferItem(324, 2014),
                new TransferItem(900, 2015),
                new TransferItem(23, 2017),
                new TransferItem(45, 2022),
                new TransferItem(5, 2022),
                new TransferItem(45, 2023),
                new TransferItem(69, 2023)
        )));
        // Index 213, page 10: three items ending at 2024.
        series.add(new TransferRound(224081, Arrays.asList(
                new TransferItem(8, 2015),
                new TransferItem(10, 2022),
                new TransferItem(19, 2024)
        )));
        // Index 214, page 10: three items, 2016, 2019, 2023.
        series.add(new TransferRound(226491, Arrays.asList(
                new TransferItem(78, 2016),
                new TransferItem(1, 2019),
                new TransferItem(457, 2023)
        )));
        // Index 215, page 10: two items, 2020 and 2023.
        series.add(new TransferRound(251805, Arrays.asList(
                new TransferItem(245, 2020),
                new TransferItem(1, 2023)
        )));
        // Index 216, page 10: four items; 246 and 114912 alternate.
        series.add(new TransferRound(222558, Arrays.asList(
                new TransferItem(246, 2014),
                new TransferItem(114912, 2017),
                new TransferItem(246, 2019),
                new TransferItem(114912, 2020)
        )));
        // Index 217, page 10: four items; 159 at 2011 and 2017.
        series.add(new TransferRound(200159, Arrays.asList(
                new TransferItem(159, 2011),
                new TransferItem(33, 2014),
                new TransferItem(159, 2017),
                new TransferItem(10, 2022)
        )));
        // Index 218, page 10: five items; 11 twice, and the last two share 2022.
        series.add(new TransferRound(211300, Arrays.asList(
                new TransferItem(66, 2012),
                new TransferItem(69, 2013),
                new TransferItem(11, 2015),
                new TransferItem(481, 2022),
                new TransferItem(11, 2022)
        )));
        // Index 219 ends page 10.
        series.add(new TransferRound(253124, Arrays.asList(
                new TransferItem(10020, 2018),
                new TransferItem(237, 2019),
                new TransferItem(110, 2022),
                new TransferItem(10, 2023)
        )));
        // Index 220 starts page 11: four items where 1832 opens at 2007 and closes at 2023.
        series.add(new TransferRound(187072, Arrays.asList(
                new TransferItem(1832, 2007),
                new TransferItem(485, 2010),
                new TransferItem(23, 2015),
                new TransferItem(1832, 2023)
        )));
        // Index 221, page 11: four items, 2006 to 2019.
        series.add(new TransferRound(173426, Arrays.asList(
                new TransferItem(680, 2006),
                new TransferItem(106, 2010),
                new TransferItem(9, 2013),
                new TransferItem(231, 2019)
        )));
        // Index 222, page 11: four items, 2010 to 2021.
        series.add(new TransferRound(170368, Arrays.asList(
                new TransferItem(1876, 2010),
                new TransferItem(114912, 2011),
                new TransferItem(18, 2013),
                new TransferItem(481, 2021)
        )));
        // Index 223, page 11: five items; 11 twice, ending at 2024.
        series.add(new TransferRound(221363, Arrays.asList(
                new TransferItem(245, 2016),
                new TransferItem(11, 2020),
                new TransferItem(7, 2022),
                new TransferItem(11, 2022),
                new TransferItem(1824, 2024)
        )));
        // Index 224, page 11: a single item (25, 2012).
        series.add(new TransferRound(209846, Arrays.asList(
                new TransferItem(25, 2012)
        )));
        // Index 225, page 11: a single item, directly after another.
        series.add(new TransferRound(257179, Arrays.asList(
                new TransferItem(237, 2020)
        )));
        // Index 226, page 11: five items; 114912 at 2012 and 2015.
        series.add(new TransferRound(210413, Arrays.asList(
                new TransferItem(114912, 2012),
                new TransferItem(1837, 2014),
                new TransferItem(114912, 2015),
                new TransferItem(47, 2015),
                new TransferItem(115841, 2022)
        )));
        // Index 227, page 11: five items; 110374 and 71 each appear twice.
        series.add(new TransferRound(231691, Arrays.asList(
                new TransferItem(1809, 2015),
                new TransferItem(110374, 2018),
                new TransferItem(71, 2019),
                new TransferItem(110374, 2021),
                new TransferItem(71, 2021)
        )));
        // Index 228, page 11: four items; 110580 and 1968 alternate.
        series.add(new TransferRound(219522, Arrays.asList(
                new TransferItem(110580, 2016),
                new TransferItem(1968, 2020),
                new TransferItem(110580, 2021),
                new TransferItem(1968, 2021)
        )));
        // Index 229, page 11: a single item (241, 2013).
        series.add(new TransferRound(199564, Arrays.asList(
                new TransferItem(241, 2013)
        )));
        // Index 230, page 11: five items; 11 and 114912 each appear twice.
        series.add(new TransferRound(189881, Arrays.asList(
                new TransferItem(144, 2008),
                new TransferItem(11, 2010),
                new TransferItem(114912, 2019),
                new TransferItem(11, 2020),
                new TransferItem(114912, 2020)
        )));
        // Index 231, page 11: three items, 2015, 2017, 2021.
        series.add(new TransferRound(229558, Arrays.asList(
                new TransferItem(191, 2015),
                new TransferItem(112172, 2017),
                new TransferItem(21, 2021)
        )));
        // Index 232, page 11: three items, 2012, 2018, 2021.
        series.add(new TransferRound(214979, Arrays.asList(
                new TransferItem(101085, 2012),
                new TransferItem(55, 2018),
                new TransferItem(115845, 2021)
        )));
        // Index 233, page 11: five items; 243 at 2014 and 2016.
        series.add(new TransferRound(229668, Arrays.asList(
                new TransferItem(243, 2014),
                new TransferItem(462, 2015),
                new TransferItem(243, 2016),
                new TransferItem(452, 2017),
                new TransferItem(240, 2019)
        )));
        // Index 234, page 11: eight items; 1 and 114912 each appear twice.
        series.add(new TransferRound(192883, Arrays.asList(
                new TransferItem(101059, 2010),
                new TransferItem(22, 2013),
                new TransferItem(11, 2016),
                new TransferItem(1, 2018),
                new TransferItem(114912, 2019),
                new TransferItem(1, 2020),
                new TransferItem(114912, 2020),
                new TransferItem(44, 2022)
        )));
        // Index 235, page 11: two items, 2016 and 2023.
        series.add(new TransferRound(244369, Arrays.asList(
                new TransferItem(101047, 2016),
                new TransferItem(110062, 2023)
        )));
        // Index 236, page 11: ten items; 461 three times and 481 twice.
        series.add(new TransferRound(178562, Arrays.asList(
                new TransferItem(1877, 2007),
                new TransferItem(461, 2008),
                new TransferItem(240, 2008),
                new TransferItem(461, 2009),
                new TransferItem(110396, 2014),
                new TransferItem(461, 2014),
                new TransferItem(481, 2014),
                new TransferItem(44, 2016),
                new TransferItem(481, 2017),
                new TransferItem(111674, 2020)
        )));
        // Index 237, page 11: three items, 2015, 2017, 2020.
        series.add(new TransferRound(225201, Arrays.asList(
                new TransferItem(479, 2015),
                new TransferItem(54, 2017),
                new TransferItem(448, 2020)
        )));
        // Index 238, page 11: eight items; 175 three times, ending at 2024.
        series.add(new TransferRound(234711, Arrays.asList(
                new TransferItem(211, 2016),
                new TransferItem(175, 2016),
                new TransferItem(36, 2017),
                new TransferItem(175, 2017),
                new TransferItem(54, 2021),
                new TransferItem(175, 2022),
                new TransferItem(110374, 2023),
                new TransferItem(263, 2024)
        )));
        // Index 239 ends page 11: nine items where 5 appears five times, with (5, 2020) twice.
        series.add(new TransferRound(238216, Arrays.asList(
                new TransferItem(5, 2018),
                new TransferItem(89, 2019),
                new TransferItem(5, 2020),
                new TransferItem(1960, 2020),
                new TransferItem(5, 2020),
                new TransferItem(109, 2020),
                new TransferItem(5, 2021),
                new TransferItem(1799, 2021),
                new TransferItem(5, 2022)
        )));
        // Index 240 starts page 12, subList(240, 260).
        series.add(new TransferRound(225126, Arrays.asList(
                new TransferItem(70, 2015),
                new TransferItem(31, 2019),
                new TransferItem(1824, 2023)
        )));
        // Index 241, page 12: nine items; 240 three times, 243, 5 and 45 twice each.
        series.add(new TransferRound(201153, Arrays.asList(
                new TransferItem(243, 2010),
                new TransferItem(45, 2014),
                new TransferItem(243, 2016),
                new TransferItem(5, 2017),
                new TransferItem(240, 2019),
                new TransferItem(5, 2020),
                new TransferItem(240, 2020),
                new TransferItem(45, 2020),
                new TransferItem(240, 2022)
        )));
        // Index 242, page 12: eight items where 206 appears four times and 115841 twice.
        series.add(new TransferRound(220502, Arrays.asList(
                new TransferItem(206, 2014),
                new TransferItem(205, 2014),
                new TransferItem(206, 2015),
                new TransferItem(111993, 2016),
                new TransferItem(206, 2016),
                new TransferItem(115841, 2021),
                new TransferItem(206, 2022),
                new TransferItem(115841, 2022)
        )));
        // Index 243, page 12: two items, 2018 and 2019.
        series.add(new TransferRound(229880, Arrays.asList(
                new TransferItem(1799, 2018),
                new TransferItem(11, 2019)
        )));
        // Index 244, page 12: two items, 2018 and 2023.
        series.add(new TransferRound(243245, Arrays.asList(
                new TransferItem(246, 2018),
                new TransferItem(234, 2023)
        )));
        // Index 245, page 12: three items ending at 2024.
        series.add(new TransferRound(202335, Arrays.asList(
                new TransferItem(237, 2012),
                new TransferItem(18, 2014),
                new TransferItem(21, 2024)
        )));
        // Index 246, page 12: two items, 2018 and 2021.
        series.add(new TransferRound(231447, Arrays.asList(
                new TransferItem(247, 2018),
                new TransferItem(22, 2021)
        )));
        // Index 247, page 12: a single item (483, 2020).
        series.add(new TransferRound(259377, Arrays.asList(
                new TransferItem(483, 2020)
        )));
        // Index 248, page 12: three items, 2015, 2018, 2020.
        series.add(new TransferRound(234468, Arrays.asList(
                new TransferItem(112670, 2015),
                new TransferItem(1877, 2018),
                new TransferItem(111138, 2020)
        )));
        // Index 249, page 12: two items, 2017 and 2023.
        series.add(new TransferRound(234906, Arrays.asList(
                new TransferItem(66, 2017),
                new TransferItem(114912, 2023)
        )));
        // Index 250, page 12: five items; 115845 at 2015 and 2017.
        series.add(new TransferRound(208461, Arrays.asList(
                new TransferItem(100646, 2010),
                new TransferItem(1913, 2012),
                new TransferItem(115845, 2015),
                new TransferItem(12, 2016),
                new TransferItem(115845, 2017)
        )));
        // Index 251, page 12: five items; 449 at 2018 and 2023.
        series.add(new TransferRound(198141, Arrays.asList(
                new TransferItem(241, 2012),
                new TransferItem(22, 2016),
                new TransferItem(449, 2018),
                new TransferItem(436, 2022),
                new TransferItem(449, 2023)
        )));
        // Index 252, page 12: six items; 245 at 2006 and 2007 around (1905, 2007).
        series.add(new TransferRound(172871, Arrays.asList(
                new TransferItem(245, 2006),
                new TransferItem(1905, 2007),
                new TransferItem(245, 2007),
                new TransferItem(18, 2012),
                new TransferItem(234, 2020),
                new TransferItem(229, 2022)
        )));
        // Index 253, page 12: six items; 66 at 2018 and 2021.
        series.add(new TransferRound(211591, Arrays.asList(
                new TransferItem(144, 2014),
                new TransferItem(78, 2016),
                new TransferItem(66, 2018),
                new TransferItem(240, 2021),
                new TransferItem(66, 2021),
                new TransferItem(112096, 2023)
        )));
        // Index 254, page 12: a single item (66, 2018).
        series.add(new TransferRound(246646, Arrays.asList(
                new TransferItem(66, 2018)
        )));
        // Index 255, page 12: five items where 240 appears at 2013, 2014 and 2022.
        series.add(new TransferRound(208421, Arrays.asList(
                new TransferItem(240, 2013),
                new TransferItem(480, 2013),
                new TransferItem(240, 2014),
                new TransferItem(5, 2021),
                new TransferItem(240, 2022)
        )));
        // Index 256, page 12: four items, 2014 to 2023.
        series.add(new TransferRound(220793, Arrays.asList(
                new TransferItem(101100, 2014),
                new TransferItem(245, 2016),
                new TransferItem(18, 2017),
                new TransferItem(325, 2023)
        )));
        // Index 257, page 12: eleven items; 241 four times, 450 and 483 twice each.
        series.add(new TransferRound(205192, Arrays.asList(
                new TransferItem(241, 2014),
                new TransferItem(481, 2014),
                new TransferItem(241, 2015),
                new TransferItem(483, 2015),
                new TransferItem(241, 2016),
                new TransferItem(1, 2019),
                new TransferItem(241, 2019),
                new TransferItem(450, 2019),
                new TransferItem(452, 2023),
                new TransferItem(450, 2023),
                new TransferItem(483, 2023)
        )));
        // Index 258, page 12: three items, 2017, 2022, 2023.
        series.add(new TransferRound(236572, Arrays.asList(
                new TransferItem(1906, 2017),
                new TransferItem(245, 2022),
                new TransferItem(230, 2023)
        )));
        // Index 259 ends page 12.
        series.add(new TransferRound(246172, Arrays.asList(
                new TransferItem(483, 2018),
                new TransferItem(47, 2023)
        )));
        // Index 260 starts page 13: two items.
        series.add(new TransferRound(236987, Arrays.asList(
                new TransferItem(219, 2016),
                new TransferItem(2, 2022)
        )));
        // Index 261, page 13: four items; 31 at 2016 and 2020.
        series.add(new TransferRound(235407, Arrays.asList(
                new TransferItem(31, 2016),
                new TransferItem(576, 2019),
                new TransferItem(31, 2020),
                new TransferItem(22, 2022)
        )));
        // Index 262, page 13: ten items where 115845 appears four times and 2 twice.
        series.add(new TransferRound(211515, Arrays.asList(
                new TransferItem(206, 2014),
                new TransferItem(2, 2016),
                new TransferItem(115845, 2017),
                new TransferItem(2, 2018),
                new TransferItem(115845, 2018),
                new TransferItem(18, 2021),
                new TransferItem(115845, 2022),
                new TransferItem(110374, 2022),
                new TransferItem(115845, 2023),
                new TransferItem(116365, 2023)
        )));
        // Index 263, page 13: three items, 2008, 2014, 2019.
        series.add(new TransferRound(190674, Arrays.asList(
                new TransferItem(614, 2008),
                new TransferItem(74, 2014),
                new TransferItem(65, 2019)
        )));
        // Index 264, page 13: eight items; 452, 114912 and 219 each appear twice.
        series.add(new TransferRound(221087, Arrays.asList(
                new TransferItem(452, 2014),
                new TransferItem(18, 2016),
                new TransferItem(452, 2017),
                new TransferItem(449, 2018),
                new TransferItem(114912, 2019),
                new TransferItem(219, 2021),
                new TransferItem(114912, 2022),
                new TransferItem(219, 2022)
        )));
        // Index 265, page 13: five items; 66 twice, and the middle three share 2014.
        series.add(new TransferRound(206467, Arrays.asList(
                new TransferItem(66, 2012),
                new TransferItem(57, 2014),
                new TransferItem(66, 2014),
                new TransferItem(72, 2014),
                new TransferItem(23, 2018)
        )));
        // Index 266, page 13: eight items; 322 and 1713 alternate across 2011 to 2013.
        series.add(new TransferRound(202024, Arrays.asList(
                new TransferItem(322, 2011),
                new TransferItem(1713, 2012),
                new TransferItem(322, 2013),
                new TransferItem(1713, 2013),
                new TransferItem(897, 2014),
                new TransferItem(115845, 2016),
                new TransferItem(14, 2022),
                new TransferItem(189, 2023)
        )));
        // Index 267, page 13: seven items; 21 at 2016 and 2018.
        series.add(new TransferRound(230767, Arrays.asList(
                new TransferItem(234, 2015),
                new TransferItem(21, 2016),
                new TransferItem(1960, 2017),
                new TransferItem(21, 2018),
                new TransferItem(65, 2019),
                new TransferItem(73, 2022),
                new TransferItem(114912, 2023)
        )));
        // Index 268, page 13: four items, 2014 to 2022.
        series.add(new TransferRound(222028, Arrays.asList(
                new TransferItem(33, 2014),
                new TransferItem(22, 2015),
                new TransferItem(234, 2020),
                new TransferItem(23, 2022)
        )));
        // Index 269, page 13: five items; 452 at 2015 and 2017.
        series.add(new TransferRound(224309, Arrays.asList(
                new TransferItem(452, 2015),
                new TransferItem(462, 2016),
                new TransferItem(452, 2017),
                new TransferItem(467, 2017),
                new TransferItem(481, 2019)
        )));
        // Index 270, page 13: four items, 2016 to 2023.
        series.add(new TransferRound(229752, Arrays.asList(
                new TransferItem(23, 2016),
                new TransferItem(900, 2017),
                new TransferItem(1824, 2019),
                new TransferItem(481, 2023)
        )));
        // Index 271, page 13: six items; 480 at 2014 and 2016.
        series.add(new TransferRound(217036, Arrays.asList(
                new TransferItem(453, 2013),
                new TransferItem(480, 2014),
                new TransferItem(468, 2015),
                new TransferItem(480, 2016),
                new TransferItem(449, 2019),
                new TransferItem(2, 2023)
        )));
        // Index 272, page 13: five items; 1910 at 2010 and 2022.
        series.add(new TransferRound(199987, Arrays.asList(
                new TransferItem(1910, 2010),
                new TransferItem(245, 2011),
                new TransferItem(241, 2016),
                new TransferItem(461, 2019),
                new TransferItem(1910, 2022)
        )));
        // Index 273, page 13: three items, 2019, 2022, 2023.
        series.add(new TransferRound(246104, Arrays.asList(
                new TransferItem(245, 2019),
                new TransferItem(21, 2022),
                new TransferItem(9, 2023)
        )));
        // Index 274, page 13: nine items with (5, 2014) twice around (1819, 2014); 5 appears four
        // times.
        series.add(new TransferRound(204311, Arrays.asList(
                new TransferItem(1819, 2011),
                new TransferItem(5, 2014),
                new TransferItem(1819, 2014),
                new TransferItem(5, 2014),
                new TransferItem(1806, 2017),
                new TransferItem(5, 2018),
                new TransferItem(7, 2018),
                new TransferItem(5, 2019),
                new TransferItem(19, 2021)
        )));
        // Index 275, page 13: five items with (1795, 2016) twice; the middle three all carry 2016.
        series.add(new TransferRound(208135, Arrays.asList(
                new TransferItem(74, 2012),
                new TransferItem(1795, 2016),
                new TransferItem(110832, 2016),
                new TransferItem(1795, 2016),
                new TransferItem(7, 2020)
        )));
        // Index 276, page 13: two items, 2020 and 2023.
        series.add(new TransferRound(253004, Arrays.asList(
                new TransferItem(241, 2020),
                new TransferItem(1808, 2023)
        )));
        // Index 277, page 13: a single item (47, 2015).
        series.add(new TransferRound(228881, Arrays.asList(
                new TransferItem(47, 2015)
        )));
        // Index 278, page 13: seven items with (70, 2017) twice around (73, 2017).
        series.add(new TransferRound(234612, Arrays.asList(
                new TransferItem(73, 2016),
                new TransferItem(70, 2017),
                new TransferItem(73, 2017),
                new TransferItem(70, 2017),
                new TransferItem(73, 2018),
                new TransferItem(65, 2018),
                new TransferItem(110374, 2022)
        )));
        // Index 279 ends page 13.
        series.add(new TransferRound(210897, Arrays.asList(
                new TransferItem(229, 2013),
                new TransferItem(13, 2015),
                new TransferItem(236, 2018),
                new TransferItem(219, 2022)
        )));
        // Index 280 starts page 14, subList(280, 300).
        series.add(new TransferRound(248695, Arrays.asList(
                new TransferItem(1819, 2019),
                new TransferItem(95, 2020),
                new TransferItem(5, 2022)
        )));
        // Index 281, page 14: four items alternating 1876 and 10, with (10, 2022) twice.
        series.add(new TransferRound(246191, Arrays.asList(
                new TransferItem(1876, 2019),
                new TransferItem(10, 2022),
                new TransferItem(1876, 2022),
                new TransferItem(10, 2022)
        )));
        // Index 282, page 14: three items, 2015, 2019, 2023.
        series.add(new TransferRound(231102, Arrays.asList(
                new TransferItem(62, 2015),
                new TransferItem(71, 2019),
                new TransferItem(74, 2023)
        )));
        // Index 283, page 14: four items, 2012 to 2022.
        series.add(new TransferRound(215798, Arrays.asList(
                new TransferItem(68, 2012),
                new TransferItem(66, 2015),
                new TransferItem(1796, 2021),
                new TransferItem(19, 2022)
        )));
        // Index 284, page 14: eight items where 1808 appears four times.
        series.add(new TransferRound(231936, Arrays.asList(
                new TransferItem(1808, 2015),
                new TransferItem(112254, 2017),
                new TransferItem(1808, 2018),
                new TransferItem(1938, 2019),
                new TransferItem(1808, 2019),
                new TransferItem(8, 2019),
                new TransferItem(1808, 2020),
                new TransferItem(1, 2021)
        )));

        // Index 285, page 14: seven items; 1 and 116365 each appear twice.
        series.add(new TransferRound(176550, Arrays.asList(
                new TransferItem(101100, 2006),
                new TransferItem(72, 2008),
                new TransferItem(1, 2014),
                new TransferItem(116365, 2018),
                new TransferItem(1, 2019),
                new TransferItem(116365, 2019),
                new TransferItem(112139, 2022)
        )));
        // Index 286, page 14: five items; 18 and 483 each appear twice.
        series.add(new TransferRound(237221, Arrays.asList(
                new TransferItem(101083, 2017),
                new TransferItem(18, 2017),
                new TransferItem(483, 2020),
                new TransferItem(18, 2021),
                new TransferItem(483, 2021)
        )));
        // Index 287, page 14: five items; 245 at 2012 and 2020.
        series.add(new TransferRound(203483, Arrays.asList(
                new TransferItem(245, 2012),
                new TransferItem(7, 2017),
                new TransferItem(38, 2018),
                new TransferItem(245, 2020),
                new TransferItem(44, 2023)
        )));
        // Index 288, page 14: four items, 2014 to 2022.
        series.add(new TransferRound(226166, Arrays.asList(
                new TransferItem(1814, 2014),
                new TransferItem(70, 2017),
                new TransferItem(112172, 2018),
                new TransferItem(73, 2022)
        )));
        // Index 289, page 14: three items, 2015, 2017, 2022.
        series.add(new TransferRound(227535, Arrays.asList(
                new TransferItem(1877, 2015),
                new TransferItem(45, 2017),
                new TransferItem(18, 2022)
        )));
        // Index 290, page 14: four items; 73 at 2012 and 2013.
        series.add(new TransferRound(210008, Arrays.asList(
                new TransferItem(73, 2012),
                new TransferItem(1809, 2013),
                new TransferItem(73, 2013),
                new TransferItem(45, 2019)
        )));
        // Index 291, page 14: nine items with (1, 2014) twice around (89, 2014); 1 appears four
        // times.
        series.add(new TransferRound(189271, Arrays.asList(
                new TransferItem(1, 2009),
                new TransferItem(217, 2010),
                new TransferItem(1, 2011),
                new TransferItem(25, 2013),
                new TransferItem(1, 2014),
                new TransferItem(89, 2014),
                new TransferItem(1, 2014),
                new TransferItem(461, 2018),
                new TransferItem(483, 2020)
        )));
        // Index 292, page 14: a single item (11, 2017).
        series.add(new TransferRound(237238, Arrays.asList(
                new TransferItem(11, 2017)
        )));
        // Index 293, page 14: two items, 2019 and 2021.
        series.add(new TransferRound(248243, Arrays.asList(
                new TransferItem(74, 2019),
                new TransferItem(243, 2021)
        )));
        // Index 294, page 14: four items; 236 at 2019 and 2021.
        series.add(new TransferRound(255253, Arrays.asList(
                new TransferItem(236, 2019),
                new TransferItem(110, 2020),
                new TransferItem(236, 2021),
                new TransferItem(73, 2022)
        )));
        // Index 295, page 14: six items; 1853 three times and 479 twice.
        series.add(new TransferRound(211022, Arrays.asList(
                new TransferItem(1853, 2012),
                new TransferItem(459, 2017),
                new TransferItem(1853, 2018),
                new TransferItem(479, 2018),
                new TransferItem(1853, 2019),
                new TransferItem(479, 2019)
        )));
        // Index 296, page 14: a single item (246, 2016).
        series.add(new TransferRound(232229, Arrays.asList(
                new TransferItem(246, 2016)
        )));
        // Index 297, page 14: nine items; 2, 110374 and 114912 each appear twice.
        series.add(new TransferRound(201519, Arrays.asList(
                new TransferItem(71, 2011),
                new TransferItem(2, 2015),
                new TransferItem(1819, 2016),
                new TransferItem(2, 2017),
                new TransferItem(110374, 2017),
                new TransferItem(114912, 2019),
                new TransferItem(110374, 2020),
                new TransferItem(114912, 2020),
                new TransferItem(219, 2022)
        )));
        // Index 298, page 14: three items, 2012, 2015, 2018.
        series.add(new TransferRound(210881, Arrays.asList(
                new TransferItem(100805, 2012),
                new TransferItem(81, 2015),
                new TransferItem(2, 2018)
        )));
        // Index 299, a single item and the last round of page 14.
        series.add(new TransferRound(248148, Arrays.asList(
                new TransferItem(457, 2020)
        )));
        // Index 300, a single item that starts page 15: getPage(15) gives subList(300, 320).
        series.add(new TransferRound(233738, Arrays.asList(
                new TransferItem(457, 2017)
        )));
        // Index 301, page 15: seven items; 110374 at 2013 and 2014.
        series.add(new TransferRound(192638, Arrays.asList(
                new TransferItem(243, 2008),
                new TransferItem(4, 2010),
                new TransferItem(110374, 2013),
                new TransferItem(106, 2014),
                new TransferItem(110374, 2014),
                new TransferItem(5, 2016),
                new TransferItem(241, 2022)
        )));
        // Index 302, page 15: five items; 485 at 2010 and 2023.
        series.add(new TransferRound(210665, Arrays.asList(
                new TransferItem(485, 2010),
                new TransferItem(22, 2011),
                new TransferItem(110329, 2013),
                new TransferItem(112172, 2015),
                new TransferItem(485, 2023)
        )));
        // Index 303, page 15: four items, 2018 to 2023.
        series.add(new TransferRound(244316, Arrays.asList(
                new TransferItem(237, 2018),
                new TransferItem(110832, 2021),
                new TransferItem(115841, 2022),
                new TransferItem(1861, 2023)
        )));
        // Index 304, page 15: five items; 73 at 2017 and 2023.
        series.add(new TransferRound(202166, Arrays.asList(
                new TransferItem(34, 2011),
                new TransferItem(175, 2015),
                new TransferItem(73, 2017),
                new TransferItem(234, 2022),
                new TransferItem(73, 2023)
        )));
        // Index 305, page 15: three items, 2016, 2018, 2019.
        series.add(new TransferRound(227678, Arrays.asList(
                new TransferItem(89, 2016),
                new TransferItem(1925, 2018),
                new TransferItem(2, 2019)
        )));
        // Index 306, page 15: nine items; (481, 2020) twice around (47, 2020), and 47 appears
        // three times.
        series.add(new TransferRound(202651, Arrays.asList(
                new TransferItem(9, 2012),
                new TransferItem(1861, 2013),
                new TransferItem(9, 2014),
                new TransferItem(47, 2015),
                new TransferItem(110556, 2016),
                new TransferItem(47, 2016),
                new TransferItem(481, 2020),
                new TransferItem(47, 2020),
                new TransferItem(481, 2020)
        )));
        // Index 307, page 15: five items; 1896 and 115841 each twice, and the last three share
        // 2019.
        series.add(new TransferRound(238616, Arrays.asList(
                new TransferItem(1896, 2017),
                new TransferItem(115841, 2017),
                new TransferItem(1896, 2019),
                new TransferItem(115841, 2019),
                new TransferItem(110, 2019)
        )));
        // Index 308, page 15: six items; 240 and 110 each twice, ending at 2024.
        series.add(new TransferRound(210455, Arrays.asList(
                new TransferItem(450, 2013),
                new TransferItem(240, 2018),
                new TransferItem(110, 2018),
                new TransferItem(240, 2019),
                new TransferItem(110, 2019),
                new TransferItem(393, 2024)
        )));
        // Index 309, page 15: nine items; 453 three times and 480 twice.
        series.add(new TransferRound(173030, Arrays.asList(
                new TransferItem(1877, 2005),
                new TransferItem(453, 2007),
                new TransferItem(468, 2009),
                new TransferItem(453, 2010),
                new TransferItem(480, 2010),
                new TransferItem(453, 2011),
                new TransferItem(459, 2011),
                new TransferItem(1809, 2013),
                new TransferItem(480, 2017)
        )));
        // Index 310, page 15: eight items where 241 appears three times.
        series.add(new TransferRound(220253, Arrays.asList(
                new TransferItem(241, 2015),
                new TransferItem(461, 2016),
                new TransferItem(241, 2017),
                new TransferItem(463, 2017),
                new TransferItem(241, 2018),
                new TransferItem(481, 2019),
                new TransferItem(1860, 2022),
                new TransferItem(472, 2023)
        )));
        // Index 311, page 15: two items, 2016 and 2018.
        series.add(new TransferRound(235997, Arrays.asList(
                new TransferItem(480, 2016),
                new TransferItem(450, 2018)
        )));
        // Index 312, page 15: five items; 245 at 2018 and 2020.
        series.add(new TransferRound(251809, Arrays.asList(
                new TransferItem(245, 2018),
                new TransferItem(1913, 2019),
                new TransferItem(245, 2020),
                new TransferItem(65, 2020),
                new TransferItem(13, 2022)
        )));
        // Index 313, page 15: two items, 2012 and 2014.
        series.add(new TransferRound(205988, Arrays.asList(
                new TransferItem(17, 2012),
                new TransferItem(11, 2014)
        )));
        // Index 314, page 15: three items, 2016, 2018, 2023.
        series.add(new TransferRound(243388, Arrays.asList(
                new TransferItem(211, 2016),
                new TransferItem(36, 2018),
                new TransferItem(245, 2023)
        )));
        // Index 315, page 15: three items, 2017, 2021, 2023.
        series.add(new TransferRound(231340, Arrays.asList(
                new TransferItem(1876, 2017),
                new TransferItem(481, 2021),
                new TransferItem(14, 2023)
        )));
        // Index 316, page 15: eight items; 95 three times and 327 twice.
        series.add(new TransferRound(210372, Arrays.asList(
                new TransferItem(66, 2012),
                new TransferItem(69, 2017),
                new TransferItem(95, 2018),
                new TransferItem(110374, 2019),
                new TransferItem(95, 2020),
                new TransferItem(327, 2020),
                new TransferItem(95, 2021),
                new TransferItem(327, 2021)
        )));
        // Index 317, page 15: six items; 110062 at 2016 and 2023.
        series.add(new TransferRound(205070, Arrays.asList(
                new TransferItem(461, 2010),
                new TransferItem(1854, 2014),
                new TransferItem(110062, 2016),
                new TransferItem(457, 2019),
                new TransferItem(1860, 2022),
                new TransferItem(110062, 2023)
        )));
        // Index 318, page 15: nine items; 5 four times and 1943 twice.
        series.add(new TransferRound(208920, Arrays.asList(
                new TransferItem(5, 2013),
                new TransferItem(1793, 2015),
                new TransferItem(5, 2015),
                new TransferItem(1795, 2015),
                new TransferItem(5, 2016),
                new TransferItem(1943, 2016),
                new TransferItem(5, 2017),
                new TransferItem(1943, 2017),
                new TransferItem(10, 2020)
        )));
        // Index 319 ends page 15: seven items; 448 three times and 73 twice.
        series.add(new TransferRound(191740, Arrays.asList(
                new TransferItem(244, 2009),
                new TransferItem(448, 2011),
                new TransferItem(11, 2014),
                new TransferItem(73, 2019),
                new TransferItem(448, 2022),
                new TransferItem(73, 2023),
                new TransferItem(448, 2023)
        )));
        // Index 320 starts page 16, subList(320, 340).
        series.add(new TransferRound(199503, Arrays.asList(
                new TransferItem(896, 2010),
                new TransferItem(23, 2012),
                new TransferItem(1, 2016),
                new TransferItem(32, 2023)
        )));
        // Index 321, page 16: three items, 2011, 2022, 2023.
        series.add(new TransferRound(192789, Arrays.asList(
                new TransferItem(483, 2011),
                new TransferItem(1795, 2022),
                new TransferItem(468, 2023)
        )));
        // Index 322, page 16: three items, 2019, 2022, 2023.
        series.add(new TransferRound(251470, Arrays.asList(
                new TransferItem(231, 2019),
                new TransferItem(47, 2022),
                new TransferItem(115845, 2023)
        )));
        // Index 323, page 16: two items, 2017 and 2022.
        series.add(new TransferRound(238041, Arrays.asList(
                new TransferItem(246, 2017),
                new TransferItem(11, 2022)
        )));
        // Index 324, page 16: six items; 670 at 2014 and 2018.
        series.add(new TransferRound(208364, Arrays.asList(
                new TransferItem(2013, 2012),
                new TransferItem(670, 2014),
                new TransferItem(673, 2017),
                new TransferItem(670, 2018),
                new TransferItem(231, 2018),
                new TransferItem(66, 2023)
        )));
        // Index 325, page 16: two items, 2018 and 2020.
        series.add(new TransferRound(245630, Arrays.asList(
                new TransferItem(76, 2018),
                new TransferItem(69, 2020)
        )));
        // Index 326, page 16: two items, 2018 and 2020.
        series.add(new TransferRound(243630, Arrays.asList(
                new TransferItem(674, 2018),
                new TransferItem(65, 2020)
        )));
        // Index 327, page 16: two items, 2016 and 2020.
        series.add(new TransferRound(227174, Arrays.asList(
                new TransferItem(14, 2016),
                new TransferItem(2, 2020)
        )));
        // Index 328, page 16: three items, 2017, 2020, 2022.
        series.add(new TransferRound(240753, Arrays.asList(
                new TransferItem(66, 2017),
                new TransferItem(72, 2020),
                new TransferItem(74, 2022)
        )));
        // Index 329, page 16: five items where 1 appears three times.
        series.add(new TransferRound(240273, Arrays.asList(
                new TransferItem(1, 2018),
                new TransferItem(112172, 2019),
                new TransferItem(1, 2019),
                new TransferItem(1939, 2020),
                new TransferItem(1, 2020)
        )));
        // Index 330, page 16: two items, 2019 and 2021.
        series.add(new TransferRound(243854, Arrays.asList(
                new TransferItem(76, 2019),
                new TransferItem(112172, 2021)
        )));
        // Index 331, page 16: four items, 2008 to 2021.
        series.add(new TransferRound(189505, Arrays.asList(
                new TransferItem(241, 2008),
                new TransferItem(5, 2015),
                new TransferItem(114912, 2020),
                new TransferItem(115841, 2021)
        )));
        // Index 332, page 16: seven items; 245 three times and 231 twice.
        series.add(new TransferRound(239380, Arrays.asList(
                new TransferItem(245, 2019),
                new TransferItem(1908, 2020),
                new TransferItem(245, 2020),
                new TransferItem(231, 2020),
                new TransferItem(245, 2021),
                new TransferItem(231, 2021),
                new TransferItem(247, 2023)
        )));
        // Index 333, page 16: two items, 2012 and 2014.
        series.add(new TransferRound(205923, Arrays.asList(
                new TransferItem(1960, 2012),
                new TransferItem(18, 2014)
        )));
        // Index 334, page 16: three items; 452 at 2018 and 2020.
        series.add(new TransferRound(244622, Arrays.asList(
                new TransferItem(452, 2018),
                new TransferItem(244, 2019),
                new TransferItem(452, 2020)
        )));
        // Index 335, page 16: five items with (47, 2020) twice around (229, 2020).
        series.add(new TransferRound(242664, Arrays.asList(
                new TransferItem(229, 2018),
                new TransferItem(47, 2020),
                new TransferItem(229, 2020),
                new TransferItem(47, 2020),
                new TransferItem(189, 2023)
        )));
        // Index 336, page 16: three items; 1808 at 2010 and 2013.
        series.add(new TransferRound(199915, Arrays.asList(
                new TransferItem(1808, 2010),
                new TransferItem(1919, 2013),
                new TransferItem(1808, 2013)
        )));
        // Index 337, page 16: three items, 2016, 2019, 2022.
        series.add(new TransferRound(253109, Arrays.asList(
                new TransferItem(645, 2016),
                new TransferItem(1913, 2019),
                new TransferItem(247, 2022)
        )));
        // Index 338, page 16: five items; 479 and 240 each appear twice.
        series.add(new TransferRound(171579, Arrays.asList(
                new TransferItem(479, 2005),
                new TransferItem(240, 2007),
                new TransferItem(479, 2011),
                new TransferItem(240, 2012),
                new TransferItem(448, 2015)
        )));
        // Index 339 ends page 16: seven items; 219 three times and 1738 twice.
        series.add(new TransferRound(163705, Arrays.asList(
                new TransferItem(1738, 2005),
                new TransferItem(219, 2007),
                new TransferItem(1738, 2008),
                new TransferItem(219, 2008),
                new TransferItem(1799, 2016),
                new TransferItem(219, 2017),
                new TransferItem(74, 2022)
        )));
        // Index 340 starts page 17, the final page: getPage(17) has start 340. Five items ending
        // at 2024.
        series.add(new TransferRound(242577, Arrays.asList(
                new TransferItem(69, 2017),
                new TransferItem(378, 2020),
                new TransferItem(66, 2022),
                new TransferItem(217, 2023),
                new TransferItem(1943, 2024)
        )));
        // Index 341, page 17: seven items; 45 three times and 7 twice.
        series.add(new TransferRound(236610, Arrays.asList(
                new TransferItem(45, 2017),
                new TransferItem(206, 2017),
                new TransferItem(45, 2018),
                new TransferItem(7, 2019),
                new TransferItem(73, 2020),
                new TransferItem(7, 2021),
                new TransferItem(45, 2021)
        )));
        // Index 342, page 17: two items, 2014 and 2019.
        series.add(new TransferRound(223874, Arrays.asList(
                new TransferItem(71, 2014),
                new TransferItem(219, 2019)
        )));
        // Index 343, page 17: five items; 1876 at 2018 and 2021.
        series.add(new TransferRound(247090, Arrays.asList(
                new TransferItem(1876, 2018),
                new TransferItem(111710, 2020),
                new TransferItem(1876, 2021),
                new TransferItem(234, 2022),
                new TransferItem(5, 2023)
        )));
        // Index 344, page 17: four items, 2015 to 2023.
        series.add(new TransferRound(226851, Arrays.asList(
                new TransferItem(65, 2015),
                new TransferItem(36, 2016),
                new TransferItem(21, 2019),
                new TransferItem(44, 2023)
        )));
        // Index 345, page 17: two items, 2017 and 2020.
        series.add(new TransferRound(231521, Arrays.asList(
                new TransferItem(1876, 2017),
                new TransferItem(32, 2020)
        )));
        // Index 346, page 17: three items, the first two sharing 2020.
        series.add(new TransferRound(256197, Arrays.asList(
                new TransferItem(112908, 2020),
                new TransferItem(112670, 2020),
                new TransferItem(32, 2021)
        )));
        // Index 347, page 17: two items, 2018 and 2022.
        series.add(new TransferRound(253002, Arrays.asList(
                new TransferItem(111974, 2018),
                new TransferItem(116365, 2022)
        )));
        // Index 348, page 17: seven items; 243 three times, with 457 at both ends.
        series.add(new TransferRound(234035, Arrays.asList(
                new TransferItem(457, 2017),
                new TransferItem(243, 2018),
                new TransferItem(21, 2020),
                new TransferItem(243, 2020),
                new TransferItem(110374, 2021),
                new TransferItem(243, 2022),
                new TransferItem(457, 2023)
        )));
        // Index 349, page 17: five items; 241 twice, and the last two share 2023.
        series.add(new TransferRound(205600, Arrays.asList(
                new TransferItem(66, 2012),
                new TransferItem(241, 2016),
                new TransferItem(347, 2022),
                new TransferItem(241, 2023),
                new TransferItem(65, 2023)
        )));
        // Index 350, the last add, so the list holds 351 rounds. getPage(17) therefore returns
        // subList(340, 351), eleven rounds, and getPage(18) fails because its start, 360, is past
        // 351. A round appended after this one lands at index 351 on page 17, which can take
        // rounds up to index 359.
        series.add(new TransferRound(255654, Arrays.asList(
                new TransferItem(66, 2018),
                new TransferItem(47, 2020)
        )));
    }

    /**
     * Empty: all the building happens in the instance initializer, which Java runs at the start of
     * each construction before this body. The one call, in the instance field's initializer, makes
     * the whole list; any further construction would build a second, separate set of rounds.
     */
    private SeriesIndex() {
    }

    // Returns the rounds (at most 20) that make up the given page.
    public static List<TransferRound> getPage(int page) {
        // Reads the list through instance on each call, so it follows whatever object that field
        // holds then. With the rounds above, getPage(3) gives start 60 and end min(80, size) = 80,
        // indexes 60 to 79. Math.max keeps the end from falling below start: for getPage(18), min
        // gives the size 351 against start 360, max lifts the end to 360, and subList reports
        // IndexOutOfBoundsException, where an end below start would have made ArrayList report
        // IllegalArgumentException. getPage(-1) becomes subList(-20, 0).
        List<TransferRound> rounds = instance.series;
        // Pages are zero-based and 20 rounds wide, except that the last page may hold fewer. For example, page 0 covers indexes 0 to
        // 19 and page 2 covers 40 to 59. The int multiplication overflows once page is above
        // 107374182, which makes start negative.
        int start = page * 20;
        // subList's end bound is exclusive; the end is start + 20, capped at the list size, so a
        // last page holding fewer than 20 rounds returns the rounds that remain. subList throws
        // IndexOutOfBoundsException when page is negative, when start passes the list size,
        // or on overflow. The result is a view backed by the list, so writes through
        // it change the shared data. A structural change to the list afterwards makes later use of
        // the view throw ConcurrentModificationException.
        return rounds.subList(start, Math.max(start, Math.min(start + 20, rounds.size())));
    }
}
