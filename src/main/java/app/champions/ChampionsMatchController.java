package app.champions;

import com.solvenix.smoqgames24.championsApi.model.FutChampResponse;

import java.util.Random;

import app.game.MainActivity;

/**
 * The champions match session of the activity, with the listener types its requests report to.
 */
public class ChampionsMatchController {
    private final MainActivity activity;

    public ChampionsMatchController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A random win count from 0 to maxWins, sent with a queue request so opponents are matched by
     * their run.
     */
    public static int rollWins(Random random, int maxWins) {
        return random.nextInt(maxWins + 1);
    }

    public interface ChampionsResponseListener {
        void onResponse(FutChampResponse response);
    }

    public interface MatchCallback {
        void onOpponentSquad(OpponentSquadInfo opponentSquadInfo);
    }

    public interface QueueListener {
        void onDraftFailed(String message);

        void onError(String message);

        void onDone();

        void onFailure();

        void onSquadSelected(SquadSelection selection);
    }
}
