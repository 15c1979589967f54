/*
 * Keeps the player's settings, counters, squads and progress values in memory and mirrors them to
 * the private SharedPreferences file "state". reload reads every cached field from the file. Each
 * setter updates its field and commits at once. Some getters read the file directly and work
 * without a reload. Energy, memory, dhs and twoThousandFortyEight are EncryptedLong objects built
 * with userId and stored as Base64 strings, and their getters clamp what they decrypt. reload must
 * run before the cached getters and the encrypted setters, since those fields are empty or null
 * until then.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.google.android.gms.games.Player;
import app.util.EncryptedLong;

public class PlayerPrefs {

    private final Context context;

    private int badge;
    private int matchesBonus;
    private int bonus;
    private int openedPackCount;
    private long lastUpdateTime;
    private int kit;
    private String language;
    private String userId;
    private String clanBadgeCreator;
    private int lpFriendly;
    private int lpChamp;
    private boolean youTubeClicked;
    private boolean facebookClicked;
    private String invitationCode;
    private EncryptedLong energy;

    /**
     * Set only in memory by setUser and never persisted. The display-name and player-id getters
     * fall back when it is null.
     */
    private Player user;

    public List<Integer> getBestPack() {
        return bestPack;
    }

    /**
     * Needs at least nine entries. The first nine are written under bestpack_0 to bestpack_8 in
     * one commit, and a shorter list throws IndexOutOfBoundsException before the commit.
     */
    public void setBestPack(List<Integer> bestPack) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        this.bestPack = new ArrayList<>(bestPack);
        for (int i = 0; i < 9; ++i) {
            editor.putInt(bestPackKey(i), bestPack.get(i));
        }
        editor.commit();
    }

    /**
     * Stays empty until a best pack has been saved, because loadState fills it only when
     * bestpack_0 exists.
     */
    private List<Integer> bestPack = new ArrayList<>();
    private List<Integer> squad = new ArrayList<>();
    private EncryptedLong twoThousandFortyEight;
    private boolean rated;
    private boolean promo3;
    private boolean soundOn;
    private EncryptedLong memory;
    private EncryptedLong dhs;
    private int room;
    private int clanMatchNum;
    private int startCount;

    public PlayerPrefs(Context context) {
        this.context = context;
    }

    public int getBadge() {
        return badge;
    }

    /**
     * Missing slots read as 0, so the list always has eleven entries.
     */
    private List<Integer> loadSquad(String prefix, SharedPreferences pref) {
        List<Integer> squad = new ArrayList<Integer>();
        for (int i = 0; i < 11; ++i) {
            squad.add(pref.getInt(squadKey(prefix, i), 0));
        }
        return squad;
    }

    /**
     * Uses the same key scheme as loadSquad, so the first eleven of the 23 slots are the same
     * stored values that a regular squad with this prefix uses.
     */
    private List<Integer> loadBigSquad(String prefix, SharedPreferences pref) {
        List<Integer> squad = new ArrayList<Integer>();
        for (int i = 0; i < 23; ++i) {
            squad.add(pref.getInt(squadKey(prefix, i), 0));
        }
        return squad;
    }

    /**
     * Example: prefix "" and slot 3 give "squad_3", while prefix "cup" gives "squadcup_3".
     */
    private String squadKey(String prefix, int i) {
        return "squad" + prefix + "_" + i;
    }

    /**
     * Only the empty prefix is the cached main squad; other prefixes are written to the file
     * alone. The list must hold at least eleven entries, and exactly the first eleven are stored.
     */
    public void saveSquad(String prefix, List<Integer> squad) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        if ("".equals(prefix)) {
            this.squad = new ArrayList<>(squad);
        }
        for (int i = 0; i < 11; ++i) {
            editor.putInt(squadKey(prefix, i), squad.get(i));
        }
        editor.commit();
    }

    private void removePref(String key) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    private void saveBoolean(String key, boolean value) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void saveInt(String key, int value) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private void saveLong(String key, long value) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private void saveString(String key, String value) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Increments the cached count before saving, so the stored value is the new one. Without a
     * prior reload, the count starts again from 0 and overwrites the saved value.
     */
    public void incrementOpenedPacks() {
        saveInt("openedPackCount", ++openedPackCount);
    }

    public boolean isFirstStart() {
        SharedPreferences pref = prefs();
        // Defaults to true while the flag has never been written.
        return pref.getBoolean("firstStart", true);
    }

    public void markNotFirstStart() {
        saveBoolean("firstStart", false);
    }

    private String bestPackKey(int i) {
        return "bestpack_" + i;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    /**
     * For the empty prefix the cached squad is updated too, which requires reload to have filled
     * it first. Before that the list is empty, and set throws IndexOutOfBoundsException.
     */
    public void setSquadValue(String prefix, int number, int value) {
        if ("".equals(prefix)) {
            squad.set(number, value);
        }
        saveInt(squadKey(prefix, number), value);
    }

    /**
     * Updates the loaded EncryptedLong in place and saves its Base64 form under the key spelled
     * "twotousandfortyeight", which is the key loadState reads.
     */
    public void setTwoThousandFortyEight(long twoThousandFortyEight) {
        this.twoThousandFortyEight.setValue(twoThousandFortyEight);
        saveString("twotousandfortyeight", this.twoThousandFortyEight.getEncryptedBase64());
    }

    /**
     * Decrypts, narrows the long to int, and reports any negative result as 0.
     */
    public int getTwoThousandFortyEight() {
        int result = (int) this.twoThousandFortyEight.decrypt();
        return result < 0 ? 0 : result;
    }

    public void setDhs(long dhs) {
        this.dhs.setValue(dhs);
        saveString("dhs", this.dhs.getEncryptedBase64());
    }

    public int getDhs() {
        int result = (int) this.dhs.decrypt();
        return result < 0 ? 0 : result;
    }

    /**
     * Only the presence of the key matters. markSbc writes 1 and removeSbc deletes the key.
     */
    public boolean hasSbc(String sbcId) {
        SharedPreferences prefs = prefs();
        return prefs.contains("sbc_" + sbcId);
    }

    public void markSbc(String sbcId) {
        saveInt("sbc_" + sbcId, 1);
    }

    public void removeSbc(String sbcId) {
        removePref("sbc_" + sbcId);
    }

    public void setMatchesBonus(int matchesBonus) {
        this.matchesBonus = matchesBonus;
        saveInt("matches_bonus", matchesBonus);
    }

    /**
     * A value below 0 or above 1000 is reported as 10, not clamped to the nearest bound. For
     * example, a decrypted 1500 gives 10.
     */
    public int getEnergy() {
        int result = (int) energy.decrypt();
        return result < 0 || result > 1000 ? 10 : result;
    }

    /**
     * Subtracts from the reported value, so a stored value outside 0 to 1000 is first treated as
     * 10 before v is taken off.
     */
    public void reduceEnergy(int v) {
        this.energy.setIntValue(getEnergy() - v);
        saveString("hhhh", this.energy.getEncryptedBase64());
    }

    public void setMemory(long memory) {
        this.memory.setValue(memory);
        saveString("memory", this.memory.getEncryptedBase64());
    }

    public int getMemory() {
        int result = (int) this.memory.decrypt();
        return result < 0 ? 0 : result;
    }

    /**
     * lcl has no cached field, and getLcl reads it from the file on each call.
     */
    public void setLcl(long lcl) {
        saveLong("lcl", lcl);
    }

    public void setBadge(int badge) {
        this.badge = badge;
        saveInt("badge", badge);
    }

    public void setUser(Player user) {
        this.user = user;
    }

    public void reload() {
        loadState();
    }

    private void loadState() {
        SharedPreferences pref = prefs();
        this.language = pref.getString("language", null);

        // userId is settled first because every EncryptedLong loaded below is constructed with it.
        // On the first run a random UUID is created and saved, so later loads use the same one.
        if ((userId = pref.getString("userId", null)) == null) {
            userId = UUID.randomUUID().toString();
            saveString("userId", userId);
        }

        // With no saved "hhhh" entry, energy starts at 20.
        energy = loadEncryptedLong(pref, "hhhh", 20L);

        this.invitationCode = pref.getString("invitationCode", null);
        badge = pref.getInt("badge", 0);
        kit = pref.getInt("kit", 0);
        // First-run defaults are bonus 151 and matches bonus 30.
        bonus = pref.getInt("bonus", 151);
        matchesBonus = pref.getInt("matches_bonus", 30);
        lpFriendly = pref.getInt("lpfriendly", 0);
        lpChamp = pref.getInt("lpchamp", 0);
        memory = loadEncryptedLong(pref, "memory", 0L);
        dhs = loadEncryptedLong(pref, "dhs", 0L);
        twoThousandFortyEight = loadEncryptedLong(pref, "twotousandfortyeight", 0L);
        room = pref.getInt("room", 0);
        rated = pref.getBoolean("rated", false);
        promo3 = pref.getBoolean("promo3", false);
        youTubeClicked = pref.getBoolean("you_tube_clicked", false);
        facebookClicked = pref.getBoolean("facebook_clicked", false);

        soundOn = pref.getBoolean("soundOn", true);

        bestPack = new ArrayList<>();
        // The best pack is all or nothing. If slot 0 is absent the list stays empty; otherwise all
        // nine slots are read, with missing ones as 0.
        if (pref.contains(bestPackKey(0))) {
            for (int i = 0; i < 9; ++i) {
                int id = pref.getInt(bestPackKey(i), 0);
                bestPack.add(id);
            }
        }
        // Only the empty-prefix squad is cached. getSquad reads other prefixes on demand.
        squad = loadSquad("", pref);
        openedPackCount = pref.getInt("openedPackCount", 0);
        lastUpdateTime = pref.getLong("lastUpdateTime", 0L);
        clanBadgeCreator = pref.getString("clanBadgeCreator", null);
        clanMatchNum = pref.getInt("clanMatchNum", 0);
        startCount = pref.getInt("startCount", 0);
    }

    /**
     * A stored entry is restored from its Base64 string. Otherwise the object starts at
     * defaultValue, which is not written back until a setter saves it.
     */
    public EncryptedLong loadEncryptedLong(SharedPreferences pref, String key, long defaultValue) {
        EncryptedLong encryptedLong = new EncryptedLong(this.userId);
        if (pref.contains(key)) {
            encryptedLong.setEncryptedBase64(pref.getString(key, ""));
        } else {
            encryptedLong.setValue(defaultValue);
        }
        return encryptedLong;
    }

    public void setClanBadgeCreator(String clanBadgeCreator) {
        this.clanBadgeCreator = clanBadgeCreator;
        saveString("clanBadgeCreator", clanBadgeCreator);
    }

    public void setKit(int kit) {
        this.kit = kit;
        saveInt("kit", kit);
    }

    public void setLanguage(String language) {
        this.language = language;
        saveString("language", language);
    }

    public void setLpFriendly(int lpFriendly) {
        this.lpFriendly = lpFriendly;
        saveInt("lpfriendly", lpFriendly);
    }

    public void setLpChamp(int lpChamp) {
        this.lpChamp = lpChamp;
        saveInt("lpchamp", lpChamp);
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        saveLong("lastUpdateTime", lastUpdateTime);
    }

    /**
     * Formations are keyed per match id with the suffix "_formation". getFormation reads them back
     * directly and returns null when none was saved.
     */
    public void setFormation(String matchId, String formation) {
        saveString(matchId + "_formation", formation);
    }

    public String getFormation(String matchId) {
        SharedPreferences pref = prefs();
        return pref.getString(matchId + "_formation", null);
    }

    /**
     * Writes 23 slots with the same keys as saveSquad, so the first eleven overwrite a regular
     * squad with the same prefix. For the empty prefix, the cached squad becomes a copy of all 23
     * entries.
     */
    public void saveBigSquad(String prefix, List<Integer> squad) {
        SharedPreferences pref = prefs();
        SharedPreferences.Editor editor = pref.edit();
        if ("".equals(prefix)) {
            this.squad = new ArrayList<>(squad);
        }
        for (int i = 0; i < 23; ++i) {
            editor.putInt(squadKey(prefix, i), squad.get(i));
        }
        editor.commit();
    }

    public int getKit() {
        return kit;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
        saveInt("bonus", bonus);
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated() {
        this.rated = true;
        saveBoolean("rated", true);
    }

    public long getLcl() {
        SharedPreferences pref = prefs();
        return pref.getLong("lcl", 0L);
    }

    public int getLpFriendly() {
        return lpFriendly;
    }

    public int getLpChamp() {
        return lpChamp;
    }

    public String getLanguage() {
        return language;
    }

    public int getMatchesBonus() {
        return matchesBonus;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getClanBadgeCreator() {
        return clanBadgeCreator;
    }

    /**
     * The empty prefix returns the cached list itself, so a caller that changes it alters the
     * cache without saving. Other prefixes return a fresh list read from the file.
     */
    public List<Integer> getSquad(String prefix) {
        if ("".equals(prefix)) {
            return squad;
        }
        return loadSquad(prefix, prefs());
    }

    public List<Integer> getBigSquad(String prefix) {
        return loadBigSquad(prefix, prefs());
    }

    public void setYouTubeClicked() {
        this.youTubeClicked = true;
        saveBoolean("you_tube_clicked", true);
    }

    public boolean isYouTubeClicked() {
        return youTubeClicked;
    }


    public int getOpenedPackCount() {
        return openedPackCount;
    }

    @Deprecated
    public String getUserDisplayName() {
        return user != null ? user.getDisplayName() : null;
    }

    /**
     * Shows the display name with three specific characters replaced by spaces; a missing user
     * gives "Player" and a missing name gives "-".
     */
    public String getPlayerDisplayName() {
        if (user == null) {
            return "Player";
        } else {
            String name = user.getDisplayName();
            if (name != null) {
                name = name.replace("\u5350", " ");
                name = name.replace("\u534D", " ");
                name = name.replace("\u262D", " ");
            } else {
                name = "-";
            }

            return name;
        }
    }

    /**
     * Generated once with the given Random and saved; later calls return the saved code and ignore
     * random. Without a prior reload the field is still null, so a new code would be made and
     * would replace any stored one.
     */
    public String getInvitationCode(Random random) {
        if (this.invitationCode == null) {
            this.invitationCode = InviteCodeUtil.generateCode(random);
            saveString("invitationCode", this.invitationCode);
        }
        return invitationCode;
    }


    /**
     * Number of times the app has been started, counted by the splash screen.
     */
    public int getStartCount() {
        return startCount;
    }

    public void incrementStartCount() {
        saveInt("startCount", ++startCount);
    }

    /**
     * The signed-in Play Games player's id, or null when no player is signed in.
     */
    public String getPlayerId() {
        return user != null ? user.getPlayerId() : null;
    }

    /**
     * Puts the picked card in a slot of a saved 23-player squad; a slot that held the card gets
     * the slot's previous card.
     */
    public void swapSlots(String prefix, int slot, int cardId) {
        // Example: for a big squad starting 5, 7, 9, with slot 0 and card 9, index 2 gets 5 and
        // slot 0 gets 9. If the card is not in the squad, slot 0's old card leaves it; if the card
        // is already in that slot, nothing changes.
        List<Integer> bigSquad = new ArrayList<>(getBigSquad(prefix));
        int held = bigSquad.indexOf(cardId);
        if (held >= 0) {
            bigSquad.set(held, bigSquad.get(slot));
        }
        bigSquad.set(slot, cardId);
        saveBigSquad(prefix, bigSquad);
    }

    /**
     * Best score of the duel quiz.
     */
    public int getBestScore() {
        // Read straight from the file, so it needs no reload.
        return prefs().getInt("duelBestScore", 0);
    }

    public void setBestScore(int bestScore) {
        saveInt("duelBestScore", bestScore);
    }
}
