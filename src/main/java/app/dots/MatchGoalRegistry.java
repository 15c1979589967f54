/*
 * Builds a fixed catalogue of goal definitions once, when the class is first used, and picks one
 * at random for a requested match goal type. The private constructor registers a long run of
 * DotsScenario definitions, then a PenaltyGoal, a FreekickGoal and a CornerGoal, all with weight 1
 * through addDefault. After registration it groups the entries by the type each definition
 * reports, in registration order. pick reads only that grouped map, hands the matching entries to
 * an IntWeightedPicker, and turns the chosen definition into a Scene through createGoal.
 * validateHomeNumbers is a standalone static check that a number list holds exactly 1 to 11.
 */
package app.dots;

import android.content.Context;

import app.util.IntWeightedPicker;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Only one object is ever made, through the static field below, because the constructor is
 * private, and all registration happens inside that constructor.
 */
public class MatchGoalRegistry {

    /**
     * Created eagerly during class initialization, so the whole catalogue is built on first access
     * to the class; construction needs no Context, which is only required later by pick.
     */
    public static MatchGoalRegistry instance = new MatchGoalRegistry();
    /**
     * Every registered entry in registration order; only the grouping loop at the end of the
     * constructor reads it, so pick sees an entry only if it was added before that loop ran.
     */
    private List<GoalEntry> entries = new ArrayList<>();
    /**
     * Per-type lists derived from entries; a type that no definition reports gets no key here, so
     * a lookup for it returns null rather than an empty list.
     */
    private Map<MatchGoalType, List<GoalEntry>> entriesByType = new HashMap<>();

    /**
     * Appends a new GoalEntry without looking for an existing one, so adding the same definition
     * twice gives it two entries in its type's list.
     */
    private void addEntry(int weight, GoalDefinition goalDefinition) {
        entries.add(new GoalEntry(weight, goalDefinition));
    }

    /**
     * Every registration in the constructor goes through here, so each entry later handed to the
     * picker carries weight 1.
     */
    private void addDefault(GoalDefinition goalDefinition) {
        addEntry(1, goalDefinition);
    }

    /**
     * Throws a RuntimeException naming key unless the list is exactly a permutation of 1 to 11;
     * returns normally otherwise, and a null list fails with NullPointerException at the size
     * call.
     */
    public static void validateHomeNumbers(String key, List<Integer> homeNumbers) {
        Set<Integer> numbers = new HashSet<>();

        // Size is checked first, so ten distinct numbers fail here before any missing-number
        // report is built.
        if (homeNumbers.size() != 11) {
            throw new RuntimeException("homeNumbers.size() != 11, key: " + key);
        }

        // Starts from the full set 1 to 11 and strikes off each value the list holds; whatever
        // survives is reported as missing.
        for (int i = 1; i <= 11; i++) {
            numbers.add(i);
        }

        // HashSet.remove quietly ignores repeats, null elements and values outside 1 to 11, so
        // such a value does not fail on its own but leaves some number unstruck.
        for (Integer i : homeNumbers) {
            numbers.remove(i);
        }

        // With the size fixed at 11, an empty remainder proves each of 1 to 11 appears exactly
        // once, since a repeat or stray value would leave a gap. Example: [1,2,...,10,10] leaves
        // {11}, and the message ends "missing numbers: [11]".
        if (!numbers.isEmpty()) {
            throw new RuntimeException("numbers not empty, key " + key + " missing numbers: " + numbers);
        }
    }

    private MatchGoalRegistry() {
        Arrays.asList(new Keyframe(10000, 1.0f, 1.0f, 0.0f));
        // Used only by goal0; every later scenario declares its own keyframesLocal inside a brace
        // block.
        List<Keyframe> keyframes = Arrays.asList(
                new Keyframe(10000, 0.65f, -0.1f, 0.0f)
        );

        // Argument order shared by every DotsScenario below: type, scene file name, two 11-number
        // lists, two ints, two segment lists, a flag, an int, keyframes, and two 2-number lists.
        // goal0's two 11-number lists each hold 1 to 11 once, the shape validateHomeNumbers
        // accepts. The number and keyframe lists are fixed-size Arrays.asList views, where add or
        // remove throws UnsupportedOperationException; the segment lists are ArrayList copies that
        // allow both.
        GoalDefinition goal0 = new DotsScenario(MatchGoalType.ACTION, ("goal0.smoq"),
                Arrays.asList(9, 10, 11, 4, 8, 5, 2, 3, 6, 7, 1),
                Arrays.asList(2, 11, 3, 5, 4, 9, 10, 8, 1, 6, 7),
                9, 4,
                new ArrayList<>(Arrays.asList(
                        new PathSegment(new Point2(0.85f, 0.83f), new Point2(0.75f, 0.2f)),
                        new PathSegment(new Point2(0.15f, 0.9f), new Point2(0.25f, 0.2f)),
                        new PathSegment(new Point2(0.5f, 0.98f), new Point2(0.5f, 0.9f))
                )),
                new ArrayList<>(Arrays.asList(
                        new PathSegment(new Point2(0.2f, 0.85f), new Point2(0.3f, 0.15f)),
                        new PathSegment(new Point2(0.8f, 0.8f), new Point2(0.72f, 0.17f))
                )), true, 185, keyframes, Arrays.asList(11, 5), Arrays.asList(8, 5)
        );

        // goal0 is added here once, so in the ACTION pool it carries weight 1, the same as any
        // other single weight-1 entry.
        addDefault(goal0);

        {
            // Each scenario sits in its own brace block, so the names keyframesLocal and g can be
            // declared again in the next block without a clash.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, -0.02f, 0.1f, 0.0f)
            );

            // The second segment list is an empty ArrayList rather than null, as in many scenarios
            // below, so code receiving it can iterate it without a null check.
            GoalDefinition goal1 = new DotsScenario(MatchGoalType.ACTION, ("goal1.smoq"),
                    Arrays.asList(11, 8, 9, 6, 7, 4, 5, 3, 10, 2, 1),
                    Arrays.asList(3, 2, 4, 8, 10, 7, 5, 9, 11, 6, 1),
                    9, 4,
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.9f))
                    )),
                    new ArrayList<>(), false, 128, keyframesLocal, Arrays.asList(11, 5), Arrays.asList(8, 5)
            );

            // goal1 is registered with the default weight
            addDefault(goal1);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.46f, 0.01f, 0.00f)
            );

            // The two ints after the number lists are 7 and 9 here; in every scenario in this
            // constructor both ints lie within 1 to 11, and the two are never equal.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal2.smoq"),
                    Arrays.asList(7, 11, 10, 9, 5, 8, 6, 2, 3, 1, 4),
                    Arrays.asList(5, 3, 2, 4, 6, 8, 10, 9, 7, 11, 1),
                    7, 9, new ArrayList<>(Arrays.asList(new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f)),
                            new PathSegment(new Point2(0.7f, 0.5f), new Point2(0.6f, 0.15f))
            )), new ArrayList<>(), true, 173,
                    keyframesLocal, Arrays.asList(8, 4), Arrays.asList(11, 10));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.1f, 0.3f, 0.00f)
            );

            // First segment list has three segments, and the second is empty.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal3.smoq"),
                    Arrays.asList(7, 3, 9, 10, 4, 8, 11, 6, 1, 5, 2),
                    Arrays.asList(8, 7, 10, 11, 9, 6, 4, 2, 3, 1, 5),
                    4, 7, new ArrayList<>(Arrays.asList(new PathSegment(new Point2(0.5f, 0.98f), new Point2(0.5f, 0.85f)),
                            new PathSegment(new Point2(0.4f, 0.53f), new Point2(0.4f, 0.48f)),
                            new PathSegment(new Point2(0.6f, 0.55f), new Point2(0.6f, 0.45f))
            )), new ArrayList<>(), false, 123,
                    keyframesLocal, Arrays.asList(3, 9), Arrays.asList(11, 5));
            addDefault(g);
        }

        {
            // Two keyframes: first int 238, then 10000. In every two-keyframe list in this
            // constructor, the first keyframe's int is the smaller one.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(238, 0.42f, 0.1f, 0.00f),
                    new Keyframe(10000, 0.2f, -0.05f, 0.00f)
            );

            // Both segment lists are empty here, as they are for goal100 further down.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal4.smoq"),
                    Arrays.asList(11, 10, 6, 8, 9, 7, 5, 3, 2, 4, 1),
                    Arrays.asList(5, 3, 10, 4, 2, 1, 6, 8, 9, 11, 7),
                    11, 6, new ArrayList<>(),
                    new ArrayList<>(), true, 234, keyframesLocal, Arrays.asList(5, 9), Arrays.asList(6, 7));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.7f, -0.13f, 0.00f)
            );

            // One segment in each list.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal5.smoq"),
                    Arrays.asList(8, 9, 11, 4, 10, 2, 3, 6, 5, 7, 1),
                    Arrays.asList(7, 5, 3, 2, 4, 10, 8, 1, 9, 11, 6),
                    8, 9, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.85f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.2f, 0.45f), new Point2(0.3f, 0.25f))
                    )), false, 143, keyframesLocal, Arrays.asList(6, 5), Arrays.asList(9, 11));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.7f, -0.05f, 0.00f)
            );

            // Four segments in the first list, the most any scenario here has, matched only by
            // goal103.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal6.smoq"),
                    Arrays.asList(9, 8, 7, 11, 4, 6, 2, 1, 3, 5, 10),
                    Arrays.asList(3, 2, 4, 1, 6, 8, 11, 5, 7, 10, 9),
                    9, 8, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f)),
                            new PathSegment(new Point2(0.4f, 0.55f), new Point2(0.45f, 0.5f)),
                            new PathSegment(new Point2(0.2f, 0.5f), new Point2(0.25f, 0.35f)),
                            new PathSegment(new Point2(0.4f, 0.4f), new Point2(0.35f, 0.1f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.4f, 0.52f), new Point2(0.4f, 0.4f))
                    )), true, 125, keyframesLocal, Arrays.asList(11, 5), Arrays.asList(10, 11));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.2f, -0.07f, 0.00f)
            );

            // Only the numbers, keyframe values and 2-number lists differ from the neighbouring
            // single-segment scenarios.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal7.smoq"),
                    Arrays.asList(7, 11, 9, 6, 10, 8, 2, 5, 3, 4, 1),
                    Arrays.asList(3, 2, 4, 1, 6, 8, 10, 5, 7, 11, 9),
                    11, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 129, keyframesLocal, Arrays.asList(5, 8), Arrays.asList(8, 11));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.43f, -0.15f, 0.00f)
            );

            // Same layout as goal7, with different numbers and an int of 244, the largest in this
            // constructor.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal8.smoq"),
                    Arrays.asList(7, 4, 2, 6, 9, 11, 10, 8, 5, 3, 1),
                    Arrays.asList(7, 5, 3, 2, 4, 8, 10, 6, 9, 11, 1),
                    6, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 244, keyframesLocal, Arrays.asList(11, 8), Arrays.asList(6, 11));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.51f, 0.02f, 0.00f)
            );

            // Single keyframe ending at 10000, like most scenarios here.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal9.smoq"),
                    Arrays.asList(5, 9, 4, 6, 10, 7, 2, 3, 8, 11, 1),
                    Arrays.asList(5, 2, 4, 7, 11, 9, 10, 8, 6, 3, 1),
                    9, 5, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 146, keyframesLocal, Arrays.asList(8, 10), Arrays.asList(11, 8));
            addDefault(g);
        }

        {
            // The last keyframe's int is 156 instead of 10000, the only keyframe list here that
            // does not end at 10000.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(145, 0.55f, 0.01f, 0.00f),
                    new Keyframe(156, 0.8f, 0.1f, 0.00f)
            );

            // Three segments in the first list and one in the second; the flag is false.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal10.smoq"),
                    Arrays.asList(9, 11, 10, 8, 4, 7, 5, 3, 2, 6, 1),
                    Arrays.asList(1, 7, 11, 2, 8, 3, 4, 6, 9, 10, 5),
                    11, 9, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.55f, 0.7f), new Point2(0.6f, 0.6f)),
                            new PathSegment(new Point2(0.52f, 0.5f), new Point2(0.55f, 0.08f)),
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.6f, 0.55f), new Point2(0.55f, 0.10f))
                    )), false, 130, keyframesLocal, Arrays.asList(7, 6), Arrays.asList(11, 6));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.3f, -0.2f, 0.00f)
            );

            // One segment and an empty second list.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal11.smoq"),
                    Arrays.asList(7, 11, 6, 9, 5, 3, 10, 8, 4, 2, 1),
                    Arrays.asList(10, 5, 3, 2, 7, 4, 6, 8, 11, 1, 9),
                    11, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 193, keyframesLocal, Arrays.asList(10, 8), Arrays.asList(8, 10));
            addDefault(g);
        }

        {
            // Two keyframes, 135 then 10000.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(135, 0.63f, 0.06f, 0.00f),
                    new Keyframe(10000, 0.7f, -0.05f, 0.00f)
            );

            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal12.smoq"),
                    Arrays.asList(9, 2, 8, 7, 5, 10, 4, 3, 11, 6, 1),
                    Arrays.asList(1, 5, 3, 2, 4, 6, 8, 9, 11, 10, 7),
                    9, 2, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.85f))
                    )),
                    new ArrayList<>(), false, 130, keyframesLocal, Arrays.asList(10, 4), Arrays.asList(9, 10));
            addDefault(g);
        }

        {
            // The fourth keyframe value 0.001f is the only nonzero fourth value in this
            // constructor; all others are written as zero.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(170, 0.55f, 0.01f, 0.001f),
                    new Keyframe(10000, 0.8f, 0.1f, 0.00f)
            );

            // Second number list starts with 3, 2, 4, a prefix several other scenarios also use.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal13.smoq"),
                    Arrays.asList(11, 6, 9, 10, 7, 5, 8, 3, 4, 2, 1),
                    Arrays.asList(3, 2, 4, 5, 1, 7, 6, 10, 8, 9, 11),
                    6, 11, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), false, 152, keyframesLocal, Arrays.asList(5, 8), Arrays.asList(8, 10));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.2f, -0.05f, 0.00f)
            );

            // The int after the flag is 96, lower than every other ACTION scenario here.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal14.smoq"),
                    Arrays.asList(10, 7, 8, 6, 11, 9, 5, 2, 3, 4, 1),
                    Arrays.asList(5, 3, 2, 4, 6, 8, 10, 7, 11, 9, 1),
                    10, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.47f, 0.9f), new Point2(0.52f, 0.8f))
                    )),
                    new ArrayList<>(), false, 96, keyframesLocal, Arrays.asList(9, 6), Arrays.asList(8, 7));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(170, 0.56f, 0.01f, 0.00f),
                    new Keyframe(10000, 0.65f, -0.05f, 0.00f)
            );

            // Two keyframes, 170 then 10000, the same first int as goal13.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal15.smoq"),
                    Arrays.asList(10, 4, 6, 9, 11, 7, 8, 5, 3, 2, 1),
                    Arrays.asList(5, 3, 10, 2, 7, 4, 9, 8, 6, 11, 1),
                    10, 6, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 159, keyframesLocal, Arrays.asList(5, 8), Arrays.asList(10, 7));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.7f, -0.05f, 0.00f)
            );

            // Constructed with MatchGoalType.CORNER, one of only two scenarios with that type
            // alongside goal100; if getGoalType reports this argument, it joins the CORNER list
            // instead of the ACTION pool.
            GoalDefinition g = new DotsScenario(MatchGoalType.CORNER, ("goal16.smoq"),
                    Arrays.asList(11, 7, 8, 5, 10, 6, 9, 3, 4, 1, 2),
                    Arrays.asList(4, 6, 8, 10, 2, 3, 7, 5, 9, 1, 11),
                    11, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 1.0f), new Point2(0.47f, 0.83f)),
                            new PathSegment(new Point2(0.5f, 0.56f), new Point2(0.5f, 0.5f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.47f, 0.49f), new Point2(0.5f, 0.45f))
                    )), false, 120, keyframesLocal, Arrays.asList(3, 8), Arrays.asList(2, 6));
            addDefault(g);
        }

        {
            // The second keyframe value 1.05f is the only one above 1 among the keyframes passed
            // to scenarios.
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 1.05f, 0.2f, 0.0f)
            );

            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal17.smoq"),
                    Arrays.asList(7, 6, 8, 9, 11, 10, 5, 4, 2, 3, 1),
                    Arrays.asList(5, 3, 2, 4, 8, 7, 11, 9, 6, 10, 1),
                    7, 6, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f))
                    )),
                    new ArrayList<>(), true, 151, keyframesLocal, Arrays.asList(5, 11), Arrays.asList(9, 6));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.5f, 0.06f, 0.0f)
            );

            // Three segments in the first list and one in the second.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal18.smoq"),
                    Arrays.asList(6, 10, 4, 7, 11, 9, 5, 8, 1, 3, 2),
                    Arrays.asList(10, 2, 4, 6, 8, 1, 7, 3, 5, 11, 9),
                    10, 4, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f)),
                            new PathSegment(new Point2(0.42f, 0.52f), new Point2(0.44f, 0.50f)),
                            new PathSegment(new Point2(0.6f, 0.54f), new Point2(0.57f, 0.51f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.47f), new Point2(0.52f, 0.45f))
                    )), true, 122, keyframesLocal, Arrays.asList(7, 2), Arrays.asList(8, 1));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.7f, -0.08f, 0.00f)
            );

            // The second CORNER scenario. Both number lists begin 1, 10, 9, 8, both segment lists
            // are empty, and the int after the flag, 72, is the lowest in this constructor.
            GoalDefinition g = new DotsScenario(MatchGoalType.CORNER, ("goal100.smoq"),
                    Arrays.asList(1, 10, 9, 8, 2, 4, 5, 3, 6, 11, 7),
                    Arrays.asList(1, 10, 9, 8, 6, 7, 5, 4, 3, 11, 2),
                    11, 7, new ArrayList<>(),
                    new ArrayList<>(), true, 72, keyframesLocal, Arrays.asList(6, 8), Arrays.asList(3, 7));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.65f, -0.1f, 0.0f)
            );

            // Single short segment near the top of the range and an empty second list.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal101.smoq"),
                    Arrays.asList(3, 5, 7, 2, 11, 10, 8, 4, 9, 6, 1),
                    Arrays.asList(9, 8, 11, 2, 10, 7, 3, 5, 6, 4, 1),
                    10, 9, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.90f))
                    )),
                    new ArrayList<>(), true, 187, keyframesLocal, Arrays.asList(4, 5), Arrays.asList(9, 8));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(223, 0.45f, 0.01f, 0.00f),
                    new Keyframe(10000, 0.15f, 0.15f, 0.00f)
            );

            // Two keyframes, 223 then 10000.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal102.smoq"),
                    Arrays.asList(10, 7, 9, 11, 5, 8, 6, 3, 2, 4, 1),
                    Arrays.asList(5, 3, 2, 4, 6, 11, 9, 10, 8, 7, 1),
                    9, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.98f), new Point2(0.5f, 0.92f))
                    )),
                    new ArrayList<>(), true, 210, keyframesLocal, Arrays.asList(4, 6), Arrays.asList(6, 10));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.85f, 0.06f, 0.00f)
            );

            // Four segments in the first list and two in the second, the largest combined count
            // here.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal103.smoq"),
                    Arrays.asList(4, 8, 9, 11, 6, 10, 7, 1, 5, 3, 2),
                    Arrays.asList(5, 3, 10, 4, 6, 2, 8, 7, 1, 9, 11),
                    6, 9, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.90f)),
                            new PathSegment(new Point2(0.4f, 0.80f), new Point2(0.4f, 0.50f)),
                            new PathSegment(new Point2(0.63f, 0.74f), new Point2(0.63f, 0.51f)),
                            new PathSegment(new Point2(0.8f, 0.76f), new Point2(0.8f, 0.51f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.50f, 0.77f), new Point2(0.51f, 0.47f)),
                            new PathSegment(new Point2(0.75f, 0.74f), new Point2(0.73f, 0.45f))
                    )), true, 210, keyframesLocal, Arrays.asList(8, 4), Arrays.asList(10, 3));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(171, 0.50f, 0.02f, 0f),
                    new Keyframe(10000, 0.50f, 0.03f, 0f)
            );

            // Two keyframes whose fourth values are both zero, 171 then 10000.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal104.smoq"),
                    Arrays.asList(8, 9, 11, 4, 10, 2, 3, 6, 5, 7, 1),
                    Arrays.asList(7, 5, 3, 2, 4, 10, 8, 1, 6, 9, 11),
                    8, 9, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.90f), new Point2(0.5f, 0.85f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.9f, 0.52f), new Point2(0.85f, 0.40f))
                    )), true, 163, keyframesLocal, Arrays.asList(10, 7), Arrays.asList(6, 4));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(206, 0.45f, 0.01f, 0f),
                    new Keyframe(10000, 0.2f, -0.15f, 0f)
            );

            // Two keyframes, 206 then 10000, and a single first-list segment.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal105.smoq"),
                    Arrays.asList(6, 11, 7, 10, 9, 4, 2, 8, 3, 5, 1),
                    Arrays.asList(3, 2, 5, 4, 10, 8, 6, 7, 11, 9, 1),
                    6, 11, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.42f, 0.98f), new Point2(0.5f, 0.90f))
                    )),
                    new ArrayList<>(), true, 194, keyframesLocal, Arrays.asList(5, 8), Arrays.asList(8, 9));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.68f, -0.1f, 0f)
            );

            // Three segments in the first list and one in the second.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal106.smoq"),
                    Arrays.asList(11, 9, 10, 5, 6, 8, 4, 7, 3, 1, 2),
                    Arrays.asList(8, 2, 10, 9, 6, 3, 5, 7, 4, 1, 11),
                    8, 11, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.95f), new Point2(0.5f, 0.92f)),
                            new PathSegment(new Point2(0.42f, 0.52f), new Point2(0.44f, 0.50f)),
                            new PathSegment(new Point2(0.42f, 0.47f), new Point2(0.42f, 0.48f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.46f, 0.45f), new Point2(0.50f, 0.40f))
                    )), true, 126, keyframesLocal, Arrays.asList(5, 4), Arrays.asList(8, 3));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.55f, 0.04f, 0.00f)
            );

            // Same segment layout as goal106 and goal18, three then one.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal107.smoq"),
                    Arrays.asList(9, 6, 4, 5, 7, 10, 8, 11, 1, 3, 2),
                    Arrays.asList(5, 3, 10, 2, 4, 6, 7, 8, 9, 1, 11),
                    9, 4, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.85f)),
                            new PathSegment(new Point2(0.42f, 0.50f), new Point2(0.44f, 0.45f)),
                            new PathSegment(new Point2(0.6f, 0.49f), new Point2(0.57f, 0.47f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.60f, 0.43f), new Point2(0.52f, 0.38f))
                    )), true, 122, keyframesLocal, Arrays.asList(11, 3), Arrays.asList(9, 2));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.35f, -0.1f, 0.0f)
            );

            // One segment and an empty second list.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal108.smoq"),
                    Arrays.asList(11, 9, 10, 7, 5, 6, 8, 2, 4, 3, 1),
                    Arrays.asList(10, 3, 2, 4, 8, 6, 5, 7, 11, 9, 1),
                    9, 11, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.43f, 0.95f), new Point2(0.51f, 0.87f))
                    )),
                    new ArrayList<>(), true, 141, keyframesLocal, Arrays.asList(3, 8), Arrays.asList(6, 10));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.4f, -0.1f, 0.0f)
            );

            // Two segments in the first list and none in the second.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal109.smoq"),
                    Arrays.asList(2, 11, 7, 9, 10, 6, 4, 8, 3, 1, 5),
                    Arrays.asList(2, 8, 4, 3, 10, 11, 9, 5, 6, 1, 7),
                    11, 7, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.5f, 0.9f), new Point2(0.5f, 0.8f)),
                            new PathSegment(new Point2(0.1f, 0.49f), new Point2(0.15f, 0.35f))
                    )),
                    new ArrayList<>(), true, 180, keyframesLocal, Arrays.asList(5, 9), Arrays.asList(7, 6));
            addDefault(g);
        }

        {
            List<Keyframe> keyframesLocal = Arrays.asList(
                    new Keyframe(10000, 0.25f, -0.05f, 0.00f)
            );

            // Last scenario; three segments, then two. The int after the flag, 237, is second only
            // to goal8's 244.
            GoalDefinition g = new DotsScenario(MatchGoalType.ACTION, ("goal110.smoq"),
                    Arrays.asList(6, 10, 4, 3, 9, 2, 11, 8, 1, 5, 7),
                    Arrays.asList(3, 10, 1, 4, 2, 7, 5, 9, 11, 8, 6),
                    6, 4, new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.52f, 0.98f), new Point2(0.50f, 0.94f)),
                            new PathSegment(new Point2(0.42f, 0.85f), new Point2(0.44f, 0.45f)),
                            new PathSegment(new Point2(0.32f, 0.78f), new Point2(0.30f, 0.40f))
                    )),
                    new ArrayList<>(Arrays.asList(
                            new PathSegment(new Point2(0.43f, 0.82f), new Point2(0.45f, 0.42f)),
                            new PathSegment(new Point2(0.32f, 0.76f), new Point2(0.35f, 0.35f))
                    )), true, 237, keyframesLocal, Arrays.asList(2, 8), Arrays.asList(11, 8));
            addDefault(g);
        }

        // These three are added after all scenarios with weight 1; each goes into whichever list
        // its own getGoalType names.
        addDefault(new PenaltyGoal());


        addDefault(new FreekickGoal());
        addDefault(new CornerGoal());


        // Must run after every addDefault call: an entry appended to entries after this loop would
        // never reach entriesByType, so pick would never return it.
        for (GoalEntry goalEntry : entries) {
            // The key comes from the definition itself, not from the type argument written in the
            // constructor calls above.
            List<GoalEntry> list = entriesByType.get(goalEntry.goal.getGoalType());

            // The first entry of a type creates its list, and later entries of that type append to
            // it, so each list keeps registration order. Example: goal16 then goal100 for CORNER.
            if (list == null) {
                list = new ArrayList<>();
                entriesByType.put(goalEntry.goal.getGoalType(), list);
            }

            list.add(goalEntry);
        }

    }

    /**
     * Requires at least one entry whose definition reports matchGoalType; otherwise the map lookup
     * returns null and the loop below throws NullPointerException.
     */
    public Scene pick(Context context, MatchGoalType matchGoalType, Random random, boolean asHome) {
        List<GoalEntry> list = entriesByType.get(matchGoalType);

        // A fresh picker is built on every call from the stored entries, so nothing from one pick
        // carries over to the next.
        IntWeightedPicker<GoalDefinition> intWeightedPicker = new IntWeightedPicker<>(random);

        // Every entry of the type goes in with its stored weight, which is 1 for all entries
        // registered here.
        for (GoalEntry entry : list) {
            intWeightedPicker.add(entry.weight, entry.goal);
        }

        // The same Random drives the pick and is then passed to createGoal, and the chosen
        // definition creates the Scene for the home or away side, as asHome says.
        return intWeightedPicker.pick().createGoal(context, random, asHome);
    }

}
