package app.pack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

import app.cards.Card;
import app.cards.ChemistryCalculator;
import app.game.GameRun;
import app.game.MainActivity;

/** Temporary probe of helper h15c (deleted after use). */
@RunWith(RobolectricTestRunner.class)
public class H15cProbeTmp {
    @Test
    public void probe() throws Exception {
        MainActivity activity = GameRun.startMain();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        ChemistryCalculator prices = activity.getAppComponent().getPrices();
        try (PrintWriter out = new PrintWriter("/tmp/h15c/probe.txt")) {
            for (CardCollection pack : PackCatalog.defaultCatalog.getItems()) {
                Map<String, Integer> hist = new TreeMap<>();
                int n = 0;
                StringBuilder err = new StringBuilder();
                try {
                    for (int i = 0; i < 30; i++) {
                        for (Card card : squad.searchCards(pack.code)) {
                            String key = card.rating + ":" + ChemistryCalculator.getChemistryMultiplier(card.cardType);
                            hist.merge(key, 1, Integer::sum);
                        }
                        n++;
                    }
                } catch (Throwable t) {
                    err.append(t);
                }
                out.println(pack.code + "\t" + pack.getCount() + "\t" + n + "\t" + hist + "\t" + err);
            }
        }
    }
}
