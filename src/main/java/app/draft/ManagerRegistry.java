/*
 * Keeps a fixed roster of managers in two static views: a list for random draws and an id map for
 * lookups. Both are filled while the class initialises, because every list element is created
 * through register, which also writes the map. A draw returns five distinct roster entries, and
 * getManager answers by id.
 */
package app.draft;

import app.util.SeededRandom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagerRegistry {
    /**
     * Declared before the list so the map already exists when register runs inside the list
     * initialiser; swapping the two declarations would leave it null at that point.
     */
    private static Map<Integer, Manager> managersById = new HashMap<>();
    private static List<Manager> managers = Arrays.asList(
            register(1, "Simeone", 52, 2, 240),
            register(7, "Klopp", 21, 1, 9),
            register(13, "Guardiola", 45, 1, 10),
            register(28, "Ancelotti", 27, 2, 243),
            register(16, "Emery", 45, 1, 2),
            register(11, "Conceição", 38, 7, 236),
            register(4, "Pellegrini", 55, 2, 449),
            register(25, "Kovač", 10, 4, 175),
            register(10, "Sarri", 27, 3, 115841),
            register(5, "Dyche", 14, 1, 7),

            register(27, "Tuchel", 21, 4, 21),
            register(23, "Pochettino", 52, 1, 5),
            register(15, "Benítez", 45, 2, 450)
            );

    private static Manager register(int id, String name, int age, int titles, int points) {
        Manager manager = new Manager(id, name, age, titles, points);

        // A repeated id fails class initialisation instead of silently replacing the earlier map
        // entry.
        if(managersById.containsKey(id)) {
            throw new RuntimeException("Same manager id two times:" + id);
        }

        managersById.put(id, manager);

        return manager;
    }

    public static List<Manager> pickRandomManagers(SeededRandom rand) {
        Set<Manager> result = new HashSet<>();

        // Draws again until five distinct managers are held, since repeats are absorbed by the
        // set; the loop ends only if the roster has at least five entries. The returned order
        // follows the set's iteration, not the draw order.
        do {
            int index = rand.nextInt(managers.size());

            result.add(managers.get(index));
        } while(result.size() < 5);

        return new ArrayList<> (result);
    }

    public static Manager getManager(int id) {
        return managersById.get(id);
    }

    public static class Manager {
        public int id;
        public String name;
        public int age;
        public int titles;
        public int points;

        public Manager(int id, String name, int age, int titles, int points) {
            this.id = id;
            this.name = name;
            this.age = age;
            this.titles = titles;
            this.points = points;
        }
    }
}
