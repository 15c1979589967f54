/*
 * Wraps calls to a remote match API for joining and leaving the queue, starting matches, reading a
 * player's form and sending a squad. Each public method checks the network first. When the network
 * is down, it calls back with null at once on the calling thread. Otherwise an AsyncTask runs the
 * blocking request in the background. The task then hands the response, or null after an
 * IOException, to the callback on the UI thread. Callers therefore get null for both failures.
 */
package drareno;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.games.Player;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import app.market.MarketActions;
import com.solvenix.smoqgames24.drareNoApi.DrareNoApi;
import com.solvenix.smoqgames24.drareNoApi.model.AddToQueueResponse;
import com.solvenix.smoqgames24.drareNoApi.model.FormResponse;
import com.solvenix.smoqgames24.drareNoApi.model.MatchPlayer;
import com.solvenix.smoqgames24.drareNoApi.model.QueuePlayer;
import com.solvenix.smoqgames24.drareNoApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.drareNoApi.model.SimpleResponse;
import com.solvenix.smoqgames24.drareNoApi.model.StartMatchResponse;

import java.io.IOException;

public abstract class DrareNoRequests {

    /**
     * Shared client. The tasks store getApi's result here, so later calls reuse it.
     */
    private static DrareNoApi apiClient;

    /**
     * While the field is null, this builds a new client with the standard HTTP transport and Gson
     * JSON. Its root comes from the belvelin.api.rootUrl system property, or a fixed default when
     * the property is unset. The method does not store the client itself.
     */
    public static DrareNoApi getApi() {
        if (DrareNoRequests.apiClient == null) {

            DrareNoApi.Builder builder = new DrareNoApi.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                    .setRootUrl(System.getProperty("belvelin.api.rootUrl", "https://backend.example/_ah/api/"));

            DrareNoApi apiClient = builder.build();

            return apiClient;
        } else {
            return apiClient;
        }
    }






    public interface StartMatchCallback {
        void onResult(StartMatchResponse response);
    }

    public static void startMatch(Activity activity, MatchPlayer matchPlayer, StartMatchCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            new StartMatchTask(callback)
                    .execute(matchPlayer);
        }
    }

    public static class StartMatchTask extends AsyncTask<MatchPlayer, Void, StartMatchResponse> {

        private StartMatchCallback callback;

        public StartMatchTask(StartMatchCallback callback) {
            this.callback = callback;
        }

        @Override
        protected StartMatchResponse doInBackground(MatchPlayer... players) {
            // Only the first argument is used; the public methods always pass exactly one.
            MatchPlayer player = players[0];

            // Storing the client here is what lets getApi return it on later calls.
            apiClient = getApi();

            try {
                // execute blocks until the server answers, which is why the call runs in
                // doInBackground.
                return apiClient.startMatch(player).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(StartMatchResponse result) {
            // Runs on the UI thread, so the callback may touch views.
            callback.onResult(result);
        }
    }





    public interface SimpleResponseCallback {
        void onResult(SimpleResponse response);
    }

    /**
     * Same offline and failure handling as startMatch, for the queue request.
     */
    public static void addToQueue(Activity activity, QueuePlayer queuePlayer, AddToQueueCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            new AddToQueueTask(callback)
                    .execute(queuePlayer);
        }
    }

    public static class AddToQueueTask extends AsyncTask<QueuePlayer, Void, AddToQueueResponse> {

        private AddToQueueCallback callback;

        public AddToQueueTask(AddToQueueCallback callback) {
            this.callback = callback;
        }

        @Override
        protected AddToQueueResponse doInBackground(QueuePlayer... players) {
            QueuePlayer player = players[0];

            apiClient = getApi();

            try {
                return apiClient.addToQueue(player).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(AddToQueueResponse result) {
            callback.onResult(result);
        }
    }


    public interface AddToQueueCallback {
        void onResult(AddToQueueResponse response);
    }




    /**
     * Uses SimpleResponseCallback, as sendSquad does.
     */
    public static void cancelAddToQueue(Activity activity, QueuePlayer queuePlayer, SimpleResponseCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            new CancelQueueTask(callback)
                    .execute(queuePlayer);
        }
    }


    public static class CancelQueueTask extends AsyncTask<QueuePlayer, Void, SimpleResponse> {

        private SimpleResponseCallback callback;

        public CancelQueueTask(SimpleResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        protected SimpleResponse doInBackground(QueuePlayer... players) {
            QueuePlayer player = players[0];

            apiClient = getApi();

            try {
                return apiClient.cancelAddToQueue(player).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            callback.onResult(result);
        }
    }



    public interface FormResponseCallback {
        void onResult(FormResponse formResponse);
    }



    /**
     * Takes a games Player; only its display name is sent to the server.
     */
    public static void getPlayerForm(Activity activity, Player player, FormResponseCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            new GetPlayerFormTask(callback)
                    .execute(player);
        }
    }


    public static class GetPlayerFormTask extends AsyncTask<Player, Void, FormResponse> {

        private FormResponseCallback callback;

        public GetPlayerFormTask(FormResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        protected FormResponse doInBackground(Player... players) {
            Player player = players[0];

            apiClient = getApi();

            try {
                return apiClient.getPlayerForm(player.getDisplayName()).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(FormResponse result) {
            callback.onResult(result);
        }
    }

    /**
     * Same offline and failure handling as the other calls, with SimpleResponseCallback.
     */
    public static void sendSquad(Activity activity, SendSquadInfo sendSquadInfo, SimpleResponseCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            new SendSquadTask(callback)
                    .execute(sendSquadInfo);
        }
    }

    public static class SendSquadTask extends AsyncTask<SendSquadInfo, Void, SimpleResponse> {

        private SimpleResponseCallback callback;

        public SendSquadTask(SimpleResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        protected SimpleResponse doInBackground(SendSquadInfo... sendSquadInfos) {
            SendSquadInfo sendSquadInfo = sendSquadInfos[0];

            apiClient = getApi();

            try {
                return apiClient.sendSquad(sendSquadInfo).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            callback.onResult(result);
        }
    }



}
