/*
 * Offers five distinct formations for a draft. Names come from the keys of SquadView's formation
 * drawables and are drawn with a seeded random. Each new name is resolved to a Formation through
 * the name index.
 */
package app.draft;

import app.cards.Formation;
import app.cards.NameIndex;
import app.util.SeededRandom;
import formation.SquadView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManagerSelection implements SquadProvider {
    private NameIndex repository;
    private SeededRandom random;

    public ManagerSelection(NameIndex repository, int seed) {
        this.repository = repository;
        random = new SeededRandom(seed);
    }

    public static List<String> listNames() {
        return new ArrayList<> (SquadView.getFormationDrawables().keySet());
    }

    @Override
    public List<Formation> getSquads() {
        Set<String> squadNames = new HashSet<>();

        List<Formation> squads = new ArrayList<>();

        List<String> names = listNames();

        // Duplicate draws are dropped by the name set, so this loop needs at least five names to
        // finish.
        while (squads.size() != 5) {
            int nameIndex = random.nextInt(names.size());

            String name = names.get(nameIndex);

            if (squadNames.add(name)) {
                squads.add(repository.getByName(name));
            }
        }

        return squads;
    }
}
