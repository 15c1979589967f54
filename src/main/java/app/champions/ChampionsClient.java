/*
 * Wraps calls to the remote Champions API in Android AsyncTasks, so screens can fetch ranks, start
 * a match, join or leave the queue, send a squad and finish a Champions run without blocking the
 * UI thread. Each public static method first checks network availability through MarketActions.
 * When the device is offline, it calls its callback at once with null. Otherwise it starts a task
 * whose doInBackground gets the shared client from getApi, runs one request and returns null on
 * IOException. onPostExecute then passes the result, or that null, to the callback on the UI
 * thread, so callers get the same null for offline and for failed requests.
 */
package app.champions;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.solvenix.smoqgames24.championsApi.model.AddToQueueResponse;
import com.solvenix.smoqgames24.championsApi.model.FutChampResponse;
import com.solvenix.smoqgames24.championsApi.model.MatchPlayer;
import com.solvenix.smoqgames24.championsApi.model.QueuePlayer;
import com.solvenix.smoqgames24.championsApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.championsApi.model.SimpleResponse;
import com.solvenix.smoqgames24.championsApi.model.StartMatchResponse;
import com.solvenix.smoqgames24.championsApi.model.TopRankResponse;

import java.io.IOException;
import java.util.ArrayList;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import app.market.MarketActions;

import com.google.android.gms.games.Player;

public abstract class ChampionsClient {


    /**
     * Client shared by every task. It stays null until a task's doInBackground assigns it from
     * getApi; after that, getApi returns it instead of building another.
     */
    private static com.solvenix.smoqgames24.championsApi.ChampionsApi api;


    /**
     * The callback gets null both when offline and when the request fails. A non-null response
     * always carries a non-null rank list, because TopRankTask fills one in.
     */
    public static void getTopAndRank(Activity activity, boolean withMoneyLb, Player player, RankLoadCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            TopRankTask task = new TopRankTask(callback, withMoneyLb, player);
            task.execute();
        }
    }

    public static void startMatch(Activity activity, MatchPlayer player, StartMatchCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            // Each task receives its argument as a one-element varargs array and reads only
            // element zero.
            StartMatchTask task = new StartMatchTask(callback);

            task.execute(player);
        }
    }

    public static void addToQueue(Activity activity, QueuePlayer player, AddToQueueCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            AddToQueueTask task = new AddToQueueTask(callback);
            task.execute(player);
        }
    }


    public static void sendSquad(Activity activity, SendSquadInfo squadInfo, SimpleResponseCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            SendSquadTask task = new SendSquadTask(callback);
            task.execute(squadInfo);
        }
    }

    /**
     * The Player goes to FinishChampionsTask, which sends only its display name to the server.
     */
    public static void finishChampions(Activity activity, Player player, FutChampCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            Log.i("smok", "Player(2): " + player);

            FinishChampionsTask task = new FinishChampionsTask(callback);
            task.execute(player);
        }
    }

    public static void cancelAddToQueue(Activity activity, QueuePlayer player, SimpleResponseCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResponse(null);
        } else {
            CancelAddToQueueTask task = new CancelAddToQueueTask(callback);
            task.execute(player);
        }
    }

    // Builds a new client when none is cached; the tasks store the result.
    public static com.solvenix.smoqgames24.championsApi.ChampionsApi getApi() {
        if (api == null) {
            // Builds a client over the java.net HTTP transport with Gson JSON parsing and no
            // request initializer.
            com.solvenix.smoqgames24.championsApi.ChampionsApi.Builder builder = new com.solvenix.smoqgames24.championsApi.ChampionsApi.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null);

            // The root URL comes from the belvelin.api.rootUrl system property, falling back to
            // the built-in default, so setting that property redirects every client built
            // afterwards.
            return builder.setRootUrl(System.getProperty("belvelin.api.rootUrl", "https://api.example/_ah/api/")).build();
        }
        return api;
    }

    public interface RankLoadCallback {
        public void onResponse(TopRankResponse response);
    }


    public interface FutChampCallback {
        public void onResponse(FutChampResponse response);
    }


    /**
     * Fetches the leaderboard together with the player's rank. withMoneyLb is passed unchanged to
     * the request.
     */
    public static class TopRankTask extends AsyncTask<Void, Void, TopRankResponse> {

        private RankLoadCallback callback;
        private boolean withMoneyLb;
        private Player player;

        public TopRankTask(RankLoadCallback callback, boolean withMoneyLb, Player player) {
            this.callback = callback;
            this.withMoneyLb = withMoneyLb;
            this.player = player;
        }


        @Override
        protected TopRankResponse doInBackground(Void... voids) {
            // Stores the client in the shared field so later getApi calls reuse it instead of
            // building a new one.
            api = ChampionsClient.getApi();

            try {
                // A null Player is sent as the name "-", so the request still goes out when there
                // is no player.
                return api.getTopAndRank(withMoneyLb, player != null ? player.getDisplayName() : "-").execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(TopRankResponse result) {
            // Replacing a missing rank list with an empty one lets callers iterate the ranks
            // without a null check. A null result passes through unchanged.
            if (result != null) {
                if (result.getRanks() == null) {
                    result.setRanks(new ArrayList<>());
                }
            }
            callback.onResponse(result);
        }
    }

    public interface StartMatchCallback {
        public void onResponse(StartMatchResponse response);
    }

    /**
     * Starts a match for the given MatchPlayer. The response, or null after an IOException,
     * reaches the StartMatchCallback on the UI thread.
     */
    public static class StartMatchTask extends AsyncTask<MatchPlayer, Void, StartMatchResponse> {

        private StartMatchCallback callback;

        public StartMatchTask(StartMatchCallback callback) {
            this.callback = callback;
        }


        @Override
        protected StartMatchResponse doInBackground(MatchPlayer... voids) {
            MatchPlayer player = voids[0];

            api = ChampionsClient.getApi();

            try {
                return api.startMatch(player).execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(StartMatchResponse result) {
            callback.onResponse(result);
        }
    }


    /**
     * Ends the Champions run for a player identified by display name, using the finishChampions2
     * request.
     */
    public static class FinishChampionsTask extends AsyncTask<Player, Void, FutChampResponse> {

        private FutChampCallback callback;

        public FinishChampionsTask(FutChampCallback callback) {
            this.callback = callback;
        }


        @Override
        protected FutChampResponse doInBackground(Player... voids) {
            Player player = voids[0];

            api = ChampionsClient.getApi();

            try {
                Log.i("smok", "Player: " + player);

                // Only the display name leaves the device. An IOException is logged and becomes a
                // null result for the callback.
                return api.finishChampions2(player.getDisplayName()).execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(FutChampResponse result) {
            callback.onResponse(result);
        }
    }


    public interface AddToQueueCallback {
        public void onResponse(AddToQueueResponse response);
    }

    /**
     * Adds a QueuePlayer to the server queue. cancelAddToQueue reverses this through
     * CancelAddToQueueTask.
     */
    public static class AddToQueueTask extends AsyncTask<QueuePlayer, Void, AddToQueueResponse> {

        private AddToQueueCallback callback;

        public AddToQueueTask(AddToQueueCallback callback) {
            this.callback = callback;
        }


        @Override
        protected AddToQueueResponse doInBackground(QueuePlayer... voids) {
            QueuePlayer player = voids[0];

            api = ChampionsClient.getApi();

            try {
                return api.addToQueue(player).execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(AddToQueueResponse result) {
            callback.onResponse(result);
        }
    }

    /**
     * Removes a queued player. Its SimpleResponse goes through the same SimpleResponseCallback
     * type that SendSquadTask uses.
     */
    public static class CancelAddToQueueTask extends AsyncTask<QueuePlayer, Void, SimpleResponse> {

        private SimpleResponseCallback callback;

        public CancelAddToQueueTask(SimpleResponseCallback callback) {
            this.callback = callback;
        }


        @Override
        protected SimpleResponse doInBackground(QueuePlayer... voids) {
            QueuePlayer player = voids[0];

            api = ChampionsClient.getApi();

            try {
                return api.cancelAddToQueue(player).execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(SimpleResponse result) {
            callback.onResponse(result);
        }
    }


    public interface SimpleResponseCallback {
        public void onResponse(SimpleResponse response);
    }

    /**
     * Uploads squad information. A null SimpleResponse means either offline, reported by
     * sendSquad, or an IOException here.
     */
    public static class SendSquadTask extends AsyncTask<SendSquadInfo, Void, SimpleResponse> {

        private SimpleResponseCallback callback;

        public SendSquadTask(SimpleResponseCallback callback) {
            this.callback = callback;
        }


        @Override
        protected SimpleResponse doInBackground(SendSquadInfo... voids) {
            SendSquadInfo squadInfo = voids[0];

            api = ChampionsClient.getApi();

            try {
                return api.sendSquad(squadInfo).execute();
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }


        @Override
        protected void onPostExecute(SimpleResponse result) {
            callback.onResponse(result);
        }
    }

}
