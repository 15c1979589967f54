/*
 * Runs the client side of online tournaments on Firebase Realtime Database and cloud functions.
 * fetchTournaments calls a cloud function whose answer, handled in onTournamentsLoaded, sets the
 * version, uid and countdown and fills the tournaments map; every later database path is built
 * from that version and uid, so this fetch has to finish first. startTournament clears a finished
 * room record, queues the player through addToQueue and, through waitForRoom, waits for the server
 * to write a room under the tournament number, which creates currentRoom. watchRoom then feeds
 * that room's players and match pairs into the bracket, and updateStatus advances its stage and
 * writes the new status back.
 */
package app.tournament;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.draft.Lineup;
import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import app.invite.FirebaseHelper;
import app.invite.MatchSerializer;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.ui.TrophyItem;
import app.util.ListUtils;
import app.util.MapConverter;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao;
import com.solvenix.smoqgames24.proPlayer.ProPlayerSetup;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitationService;
import com.solvenix.smoqgames24.tournaments.QueuePlayer;
import com.solvenix.smoqgames24.tournaments.RoomStatus;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TournamentService {
    /**
     * Activity used for player progress, the app component and resources, and as the lifecycle
     * owner for the task listeners.
     */
    private MainActivity context;

    /**
     * Server-assigned uid taken from the tournaments fetch. It stays null until then, and every
     * "y", "t" and queue path uses it.
     */
    private String smoqsUid;

    /**
     * Tournament data version from the fetch. It prefixes the "y" and "v" paths and is sent with
     * each queue request.
     */
    private int version = 0;

    /**
     * Countdown in seconds as the fetch returned it; getSecondsLeft subtracts the time passed
     * since fetchTime.
     */
    private int secondsLeft = 0;

    /**
     * Whole seconds of elapsedRealtime at the moment the fetch result arrived.
     */
    private long fetchTime = 0l;

    /**
     * Replaced with a new empty list each time waitForRoom completes a join.
     */
    private List<String> queuedPlayers = new ArrayList<String>();

    /**
     * Bracket of the joined room. It stays null until waitForRoom or setCurrentTournament sets it.
     * computeStatus, roomStatusRef, updateStatus, watchRoomCount and watchRoom all dereference it
     * without a null check.
     */
    private TournamentBracket currentRoom;

    /**
     * Keyed by tournament number and filled in server order; the LinkedHashMap keeps that order
     * for getTournaments.
     */
    private Map<Integer, TournamentItem> tournaments = new LinkedHashMap<Integer, TournamentItem>();

    private FirebaseDatabase database;

    /**
     * Receives the events that watchRoom reads from the room node.
     */
    public interface HookCallback {
        void onPlayerAdded(int number, BracketSlot slot);

        void onPairsUpdated(List<MatchScore> matchScores);
    }

    /**
     * Pairs a reference with the child listener that watchRoom attached to it. dispose does
     * nothing unless both are set.
     */
    public static class HookHandle {
        public DatabaseReference ref;
        public ChildEventListener listener;

        public void dispose() {
            if (ref != null && listener != null) {
                ref.removeEventListener(listener);
            }
        }
    }

    /**
     * Holds what startTournament and waitForRoom attach. childListener is the single-value
     * listener on queryRef, and valueListener is the child listener on roomRef.
     */
    public static class RoomListeners {
        public ValueEventListener childListener;
        public DatabaseReference queryRef;
        public ChildEventListener valueListener;
        public DatabaseReference roomRef;
        public Handler timeoutHandler;
        public DatabaseReference pendingRef;

        /**
         * Detaches both listeners, drops the pending timeout, and deletes the pendingRef node when
         * one is set.
         */
        public void dispose() {
            if (queryRef != null && childListener != null) {
                queryRef.removeEventListener(childListener);
            }
            if (roomRef != null && valueListener != null) {
                roomRef.removeEventListener(valueListener);
            }
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            if (pendingRef != null) {
                pendingRef.removeValue();
            }
        }
    }

    /**
     * TIMEOUT comes from waitForRoom after 10 s. NOT_FINISHED means an earlier room record exists
     * but is not FINISHED. NETWORK_ERROR means the queue call failed or returned res 1.
     */
    public interface JoinCallback {
        public enum JoinError {TIMEOUT, NOT_FINISHED, NETWORK_ERROR}

        void onJoined(String key);

        void onJoinFailed(JoinError error);
    }

    /**
     * The constructor opens the database only; nothing is fetched until fetchTournaments.
     */
    public TournamentService(MainActivity context) {
        super();
        this.context = context;
        database = FirebaseDatabase.getInstance("https://league-store.example/");
    }

    public interface TournamentsLoadListener {
        public void onLoaded(List<TrophyItem> list);
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setQueuedPlayers(List<String> queuedPlayers) {
        this.queuedPlayers = queuedPlayers;
    }

    /**
     * Listens under y<version>/<uid> until the server adds a child named after the tournament
     * number, then builds currentRoom and reports the room key. It gives up after 10 s.
     */
    private void waitForRoom(
            final RoomListeners listeners,
            final int tournamentNum,
            final JoinCallback callback) {
        final DatabaseReference roomRef = database.getReference("y" + version).child(smoqsUid);
        Log.i("smok", "Waiting on:y" + version + "/" + smoqsUid);
        // The Handler is bound to the calling thread's looper, so the timeout runs on that thread.
        final Handler timeoutHandler = new Handler();

        ChildEventListener valueListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Other tournament numbers under the same uid are ignored. Children that already
                // exist also arrive here once when the listener attaches.
                String key = String.valueOf(tournamentNum);
                Log.i("smok", "key: " + key);
                if (key.equals(dataSnapshot.getKey())) {
                    // Cancelling the pending node and the timeout comes first, so a late timeout
                    // cannot report failure after the room was found.
                    if (listeners.pendingRef != null) {
                        listeners.pendingRef.removeValue();
                    }
                    timeoutHandler.removeCallbacksAndMessages(null);

                    RoomStatus roomStatus = dataSnapshot.getValue(RoomStatus.class);

                    TournamentItem tournament = tournaments.get(tournamentNum);
                    // When the number is not in the map, for example after clearTournaments, this
                    // returns with the listener still attached and no callback.
                    if (tournament == null) {
                        Log.i("smok", "Tournament is null!");
                        return;
                    }
                    tournament.status = TournamentStatus.WAIT_FOR_PLAYERS;
                    Log.i("smok", "create new Tournament" + roomStatus.room);
                    // roomStatus.room is the room key. It becomes both the bracket key and the
                    // item's ownerKey.
                    currentRoom = new TournamentBracket(tournament, smoqsUid, roomStatus.room);
                    tournaments.get(tournamentNum).ownerKey = roomStatus.room;
                    queuedPlayers = new ArrayList<String>();
                    // Detaching stops a later matching child from building the room a second time.
                    roomRef.removeEventListener(this);
                    callback.onJoined(roomStatus.room);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }
        };
        roomRef.addChildEventListener(valueListener);

        // Stored so that RoomListeners.dispose can undo these attachments.
        listeners.timeoutHandler = timeoutHandler;
        listeners.valueListener = valueListener;
        listeners.roomRef = roomRef;

        // If no matching child arrives within 10000 ms, the listener is removed and TIMEOUT is
        // reported.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                roomRef.removeEventListener(valueListener);
                if (listeners.pendingRef != null) {
                    listeners.pendingRef.removeValue();
                }
                callback.onJoinFailed(JoinCallback.JoinError.TIMEOUT);
            }
        }, 10000l);
    }

    /**
     * Maps the room to a status. A room that is not full is always WAIT_FOR_PLAYERS. A full room
     * at stage level 2 gives WATCHED2; levels outside 1 to 3 give FINISHED.
     */
    private TournamentStatus computeStatus() {
        if (!currentRoom.isFull()) {
            return TournamentStatus.WAIT_FOR_PLAYERS;
        } else {
            int stageLevel = currentRoom.getStageLevel();
            switch (stageLevel) {
                case 1:
                    return TournamentStatus.WATCHED1;
                case 2:
                    return TournamentStatus.WATCHED2;
                case 3:
                    return TournamentStatus.WATCHED3;
                default:
                    return TournamentStatus.FINISHED;
            }
        }
    }

    /**
     * Builds y<version>/<uid>/<stage number>/s, the status field of the same record that
     * startTournament reads as a RoomStatus.
     */
    private DatabaseReference roomStatusRef() {
        return database.getReference("y" + version).child(smoqsUid).child(String.valueOf(currentRoom.getStage().number)).child("s");
    }

    /**
     * A maintenance flag is checked before wrongVersion, and either one ends the load. The casts
     * expect Integer and String values. The callback gets exactly one of onError, onMaintenance,
     * onWrongVersion or onLoaded.
     */
    private void onTournamentsLoaded(TournamentsCallback callback, Task<Map<String, Object>> task) {
        TournamentRegistry registry = TournamentRegistry.INSTANCE;
        if (task.isSuccessful()) {
            Map<String, Object> map = task.getResult();
            if (map.containsKey("maintenance")) {
                callback.onMaintenance();
            } else if (map.containsKey("wrongVersion")) {
                callback.onWrongVersion();
            } else {

                version = (Integer) map.get("version");
                secondsLeft = (Integer) map.get("secondsLeft");
                smoqsUid = (String) map.get("uid");
                fetchTime = SystemClock.elapsedRealtime() / 1000l;

                List<TournamentItem> list = new ArrayList<TournamentItem>();

                List<Map> tournamentsList = (List<Map>) map.get("tournaments");

                for (Map item : tournamentsList) {

                    // "n" is the tournament number. When "s" is present, it is a TournamentStatus
                    // ordinal and "r" is the room key. Without "s" the item is READY_TO_ADD with a
                    // null ownerKey.
                    int number = (Integer) item.get("n");
                    String key = null;
                    TournamentStatus status;
                    if (item.containsKey("s")) {
                        int statusId = (Integer) item.get("s");
                        status = TournamentStatus.values()[statusId];
                        key = (String) item.get("r");
                    } else {
                        status = TournamentStatus.READY_TO_ADD;
                    }
                    // Numbers missing from the registry are logged and skipped, so the list can
                    // hold fewer items than the server sent.
                    Tournament tournament = registry.getTournament(number);
                    if (tournament == null) {
                        Log.e("smok", "Cant find tournament: " + number);
                        continue;
                    }
                    TournamentItem ti = new TournamentItem();
                    ti.name = tournament.name;
                    ti.number = tournament.id;
                    // The image key is "t" plus the number; loadTournamentCounts builds its trophy
                    // keys the same way.
                    ti.imageKey = "t" + ti.number;
                    ti.cardTypes = tournament.cardTypes;
                    ti.textRequirement = tournament.rule;
                    ti.ownerKey = key;
                    ti.status = status;
                    ti.genderOption = tournament.gender;
                    list.add(ti);
                    // put overwrites by number. Entries from an earlier fetch stay unless
                    // clearTournaments ran first.
                    this.tournaments.put(ti.number, ti);
                }

                callback.onLoaded(list, secondsLeft);
            }
        } else {
            callback.onError();
        }
    }

    /**
     * Builds a QueuePlayer snapshot, then reads the tournament's room record once. An unfinished
     * record fails with NOT_FINISHED. A finished one is deleted before queueing. The RoomListeners
     * returns at once, and dispose on it cancels the whole join.
     */
    public RoomListeners startTournament(final int tournamentNum, final JoinCallback callback, final Lineup matchSetup, final int flag) {
        Log.i("smok", "start tournament");

        final QueuePlayer player = new QueuePlayer();
        player.formation = matchSetup.getSquad().name;
        player.teamName = context.getProgress().getPlayerDisplayName();
        player.uid = smoqsUid;
        player.players = matchSetup.getStartingIdList();
        player.tournamentNum = tournamentNum;
        player.flag = flag;
        // The user's kit is packed into two longs, sent as kitId and kitCdId.
        KitValues kitToLongs = KitFactory.kitToLongsForUser(context);
        player.kitId = kitToLongs.part1;
        player.kitCdId = kitToLongs.part2;
        player.evolutionBuffer = ListUtils.toList(MatchSerializer.buildCardsArray(matchSetup, context));

        final RoomListeners l = new RoomListeners();
        final DatabaseReference roomRef = database.getReference("y" + version).child(smoqsUid).child(String.valueOf(tournamentNum));
        l.queryRef = roomRef;
        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.i("smok", "on data changed");
                // A missing record means there is no earlier room, so queueing starts directly.
                if (dataSnapshot.exists()) {
                    RoomStatus roomStatus = dataSnapshot.getValue(RoomStatus.class);
                    if (roomStatus.status != TournamentStatus.FINISHED.ordinal()) {
                        callback.onJoinFailed(JoinCallback.JoinError.NOT_FINISHED);
                        return;
                    }
                    // The delete is not awaited; queueing starts while it is still in flight.
                    roomRef.removeValue();
                }
                addToQueueAndWaitForRoom();

            }

            private void addToQueueAndWaitForRoom() {
                Log.i("smok", "addToQueueAndWaitForRoom");
                // Because the listener is tied to the activity, the result is delivered only while
                // that activity is alive.
                addToQueue(player).addOnCompleteListener(context, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            Log.i("smok", "Result: " + task.getResult());
                            Map<String, Object> map = task.getResult();
                            Integer res = (Integer) map.get("res");
                            // res 0 means queued. res -1 also means queued, and the reply carries
                            // pro player data that is applied here. A failed task or res 1 gives
                            // NETWORK_ERROR, and any other value ends silently.
                            if (res == 0 || res == -1) {
                                Log.i("smok", "added to queue");
                                if (res == -1) {
                                    Log.i("smok", "Changing pro!!");
                                    ProPlayerSetup.createProPlayerFromResult(context, context.getMainView(), MapConverter.fromMap(map, ProPlayerCloudFunDao.ProPlayerResult.class));
                                }
                                return;
                            }
                            if (res != 1) {
                                return;
                            }
                        }
                        callback.onJoinFailed(JoinCallback.JoinError.NETWORK_ERROR);
                    }
                });


                // The room wait starts at once, in parallel with the queue call, instead of after
                // its result.
                waitForRoom(l, tournamentNum, callback);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read is only logged, and the callback hears nothing.
                Log.i("smok", "Start tournament failed: " + error.toString());
            }
        };
        // A single-value read fires once and then detaches itself.
        roomRef.addListenerForSingleValueEvent(listener);

        l.childListener = listener;
        return l;
    }

    /**
     * Sends the queue entry to the addToQueueTournamentsNew cloud function, using the uid and
     * version from the last fetch.
     */
    public Task<Map<String, Object>> addToQueue(QueuePlayer player) {
        Map<String, Object> data = new HashMap<>();
        // A player id of -1 marks the user's pro player in the line-up
        boolean withPro = false;
        for (Integer playerId : player.players) {
            if (playerId == -1) {
                withPro = true;
                break;
            }
        }
        data.put("serverPlayerUid", smoqsUid);
        data.put("withPro", withPro);
        data.put("tournamentVersion", version);
        data.put("formation", player.formation);
        data.put("teamName", player.teamName);
        data.put("players", player.players);
        data.put("tournamentNum", player.tournamentNum);
        data.put("flag", player.flag);
        data.put("kitId", player.kitId);
        data.put("kitCdId", player.kitCdId);
        data.put("evolutionBuffer", player.evolutionBuffer);
        if (withPro) {
            // Team info and the pro's position are added only when the line-up contains the pro
            // id.
            FriendlyInvitationService.putTeamInfo(context.getAppComponent(), data);
            data.put("proPosition", context.getAppComponent().getGameEngine().getProPlayerProfile().position);
        }
        return new CloudFunctionsClient(FirebaseHelper.getFunctions(context))
                .call("addToQueueTournamentsNew", data);
    }

    /**
     * Only the map is reset; currentRoom and the fetched version and uid stay.
     */
    public void clearTournaments() {
        tournaments = new LinkedHashMap<>();
    }

    /**
     * Returns a copy in insertion order, so callers cannot change the map.
     */
    public List<TournamentItem> getTournaments() {
        return new ArrayList<>(tournaments.values());
    }

    public TournamentBracket getCurrentRoom() {
        return currentRoom;
    }

    public List<String> getQueuedPlayers() {
        return queuedPlayers;
    }

    /**
     * Example: 120 fetched at fetchTime 1000, read again at 1030, gives 120 + (1000 - 1030) = 90.
     * The value goes negative once time runs out.
     */
    public int getSecondsLeft() {
        return secondsLeft + (int) (fetchTime - SystemClock.elapsedRealtime() / 1000l);
    }

    public String getUid() {
        return smoqsUid;
    }

    public boolean hasTournaments() {
        return tournaments.size() > 0;
    }

    /**
     * The stage advances first, so computeStatus sees the new level. The status ordinal is then
     * written to roomStatusRef, and the completion only logs.
     */
    public void updateStatus() {

        currentRoom.advanceStage();

        TournamentStatus newStatus = computeStatus();

        currentRoom.getStage().status = newStatus;

        roomStatusRef().setValue(newStatus.ordinal(), new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {
                Log.i("smok", error != null ? "not complete listener!!!" : "complete listener!!!");
            }
        });
    }


    /**
     * Reads t/<uid>/<stage number> once and writes it back plus one: a missing value becomes 1,
     * and 4 becomes 5. loadTournamentCounts reads these counters.
     */
    public void watchRoomCount() {
        final DatabaseReference ref = database.getReference("t").child(smoqsUid).child(String.valueOf(currentRoom.getStage().number));
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int playersCount = 1;
                if (dataSnapshot.exists()) {
                    playersCount += dataSnapshot.getValue(Integer.class);
                }

                ref.setValue(playersCount);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public void release() {

    }

    /**
     * Listens on v<version>/<stage number>/<room title>. Each added child is either the "s" pairs
     * list or a slot keyed by its position. Only additions are handled, so later changes to a
     * child are not delivered.
     */
    public HookHandle watchRoom(final HookCallback callback) {
        final HookHandle h = new HookHandle();
        Log.i("smok", "hook on y" + version + "/" + currentRoom.getStage().number + "/" + currentRoom.getTitle());
        h.ref = database.getReference("v" + version).child(String.valueOf(currentRoom.getStage().number)).child(currentRoom.getTitle());
        h.listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String key = dataSnapshot.getKey();
                Log.i("smok", "key " + key);
                if ("s".equals(key)) {
                    // Flat list of slot numbers, two per match
                    List<Integer> pairs = new ArrayList<>();
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        pairs.add(data.getValue(Integer.class));
                    }
                    List<MatchScore> matchScores = new ArrayList<>();
                    for (int i = 0; i < pairs.size() / 2; i++) {
                        int j = i * 2;
                        matchScores.add(new MatchScore(pairs.get(j), pairs.get(j + 1)));
                    }
                    callback.onPairsUpdated(matchScores);
                } else {
                    QueuePlayer queuePlayer = dataSnapshot.getValue(QueuePlayer.class);
                    BracketSlot slot = new BracketSlot();
                    slot.formation = queuePlayer.formation;
                    slot.teamName = queuePlayer.teamName;
                    slot.uid = queuePlayer.uid;
                    slot.kitId = queuePlayer.kitId;
                    slot.kitCdId = queuePlayer.kitCdId;
                    slot.seed = queuePlayer.seed;
                    slot.evolutionBuffer = queuePlayer.evolutionBuffer;
                    // Pro fields are copied only when proOverall is positive; otherwise the slot
                    // keeps its defaults.
                    if (queuePlayer.proOverall != null && queuePlayer.proOverall > 0) {
                        slot.proInfos = queuePlayer.proInfos;
                        slot.proParts1 = queuePlayer.proParts1;
                        slot.proParts2 = queuePlayer.proParts2;
                        slot.proColors = queuePlayer.proColors;
                        slot.proOverall = queuePlayer.proOverall;
                        slot.proNationId = queuePlayer.proNationId;
                        slot.proSho = queuePlayer.proSho;
                    }
                    Log.i("smok", "name " + slot.teamName + " " + queuePlayer.kitId);
                    // Any key other than "s" must parse as the slot number, or Integer.valueOf
                    // throws.
                    int pos = Integer.valueOf(key);
                    Drawable drawable = new ResourceHelper(context).getHerbDrawable(queuePlayer.flag);
                    slot.flag = String.valueOf(queuePlayer.flag);
                    slot.image = drawable;
                    slot.players = new ArrayList<>();
                    slot.players.addAll(queuePlayer.players);
                    // Without a current room, the slot is built but neither stored nor reported.
                    if (currentRoom != null) {
                        currentRoom.assignSlot(pos, slot);
                        callback.onPlayerAdded(pos, slot);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }
        };
        // The caller keeps the handle and calls dispose to stop receiving events.
        h.ref.addChildEventListener(h.listener);
        return h;
    }

    public interface TournamentsCallback {
        void onError();

        void onMaintenance();

        void onWrongVersion();

        void onLoaded(List<TournamentItem> list, int secondsLeft);
    }

    /**
     * Sends the given uid and the fixed version 427 to getTournaments2, then passes the task to
     * onTournamentsLoaded on the activity's lifecycle.
     */
    public void fetchTournaments(String propertyUid, final TournamentsCallback callback) {

        Map<String, Object> data = new HashMap<>();
        data.put("uid", propertyUid);
        data.put("version", 427);
        new CloudFunctionsClient().call("getTournaments2", data).addOnCompleteListener(context, (Task<Map<String, Object>> t) -> onTournamentsLoaded(callback, t));
    }

    /**
     * Reads every counter under t/<uid> once. Each child key is a tournament number and its value
     * a count. Known tournaments become trophies with key "t" plus the number. On cancellation the
     * listener is never called.
     */
    public void loadTournamentCounts(final TournamentsLoadListener listener) {
        final DatabaseReference ref = database.getReference("t").child(smoqsUid);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<TrophyItem> trophies = new ArrayList<>();
                for (DataSnapshot tournamentData : dataSnapshot.getChildren()) {
                    String key = tournamentData.getKey();
                    // Each child key must parse as a tournament number; numbers the registry does
                    // not know are skipped.
                    int count = tournamentData.getValue(Integer.class);
                    Tournament tournament = TournamentRegistry.INSTANCE.getTournament(Integer.parseInt(key));
                    if (tournament == null) {
                        Log.e("smok", "Cant find tournament: " + key);
                        continue;
                    }
                    trophies.add(new TrophyItem(
                            "t" + key,
                            tournament.name,
                            count));
                }
                listener.onLoaded(trophies);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps the current bracket when its stage number already equals the given number. Otherwise
     * it builds a new one, from a null item if the number is not in the map.
     */
    public void setCurrentTournament(final int number, final String key) {
        if (currentRoom == null || currentRoom.getStage().number != number) {
            Log.i("smok", "setCurrentTournament" + key);
            currentRoom = new TournamentBracket(tournaments.get(number), smoqsUid, key);
        }
    }

    /**
     * The service's state, shown by the TEST code: player uid, tournament version, seconds left,
     * fetch time and queued players.
     */
    public String getDebugInfo() {
        return "uid: " + smoqsUid + ", version: " + version + ", seconds left: " + secondsLeft
                + ", fetched: " + fetchTime + ", queued: " + queuedPlayers.size();
    }
}
