/*
 * Maps a typed code to a GameCode. findCode first looks in a fixed table of system codes, matched
 * by exact key. Any other input is read as a prefix, an X, then five characters of
 * Sha1Util.sha1Hex over the prefix and the upper-cased uid. The prefix selects an entry in the
 * reward table, and a CodeRedeemer is asked whether it is known and told when it is redeemed. Both
 * tables are built as new HashMaps on every call, so a change to a returned map never reaches a
 * later lookup.
 */
package com.solvenix.smoqgames24.app;

import androidx.annotation.Keep;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.Reward;

import app.game.RewardType;
import app.pack.PackType2;
import app.util.Sha1Util;

import java.util.HashMap;
import java.util.Map;

public class CodesUtils {

    @Keep
    public enum GameCodeKind {
        REWARD, INSTALL, UID, VERSION, TESTUPDATE, TEST, CONTRIBUTOR
    }

    /**
     * Registers a REWARD code that is not single-use and grants the given coins, tagged
     * FROM_CODES. A later put with the same code replaces the earlier entry.
     */
    private static void putCoinCode(Map<String, CodesUtils.GameCode> result, String code, int coins) {
        CodesUtils.GameCode gameCode = new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, false, new CoinReward(coins, RewardType.FROM_CODES));
        result.put(gameCode.code, gameCode);
    }

    private static void putPackCode(Map<String, CodesUtils.GameCode> result, String code, PackType2 pack) {
        CodesUtils.GameCode gameCode = new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, false, new PackReward(pack.getLabel()));
        result.put(gameCode.code, gameCode);
    }

    /**
     * Same as putPackCode, but sets rewardMultiplier, which otherwise stays at 1.
     */
    private static void putMultiplierPackCode(Map<String, CodesUtils.GameCode> result, String code, PackType2 pack, int multi) {
        CodesUtils.GameCode gameCode = new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, false, new PackReward(pack.getLabel()));
        gameCode.rewardMultiplier = multi;
        result.put(gameCode.code, gameCode);
    }

    public static CodesUtils.GameCode findCode(CodeRedeemer codeRedeemer, String code, String uid) {
        Map<String, CodesUtils.GameCode> systemCodes = CodesUtils.getSystemCodes();

        // System codes need no uid and match only exactly, so "uid" does not find the UID entry.
        CodesUtils.GameCode systemGameCode = systemCodes.get(code);
        if (systemGameCode != null) {
            return systemGameCode;
        }

        // Without a uid no reward code can be checked, so only system codes can be found.
        if (uid == null) {
            return null;
        }
        // Only an upper-case X splits prefix from suffix: ALBX1a2b3 gives index 3 and prefix ALB,
        // while albx1a2b3 gives -1 and is rejected.
        int ind = code.indexOf("X");

        if (ind == -1) {
            return null;
        }
        String codePath = code.substring(0, ind).toUpperCase();

        CodesUtils.GameCode gameCode = CodesUtils.getRewardCodes().get(codePath);
        if (gameCode == null) {
            return null;
        }

        // A prefix the redeemer reports as known yields null before the hash is compared, so a
        // repeat entry gets no reward.
        if(codeRedeemer.isKnownCode(codePath)) {
            return null;
        }

        // The expected code is rebuilt from the upper-cased prefix and compared ignoring case, so
        // albX plus the right five characters in any case still matches. redeem runs only on a
        // match, before the code is returned.
        String genShort = CodesUtils.buildCode(codePath, uid);
        if (genShort.equalsIgnoreCase(code)) {
            codeRedeemer.redeem(gameCode, codePath);
            return gameCode;
        }
        return null;
    }

    /**
     * Same input to the hash as buildCode, with the whole result upper-cased afterwards. findCode
     * accepts this form because its comparison ignores case.
     */
    public static String buildUpperCode(String s, String uuid) {
        return (s + "X" + Sha1Util.sha1Hex(s + uuid.toUpperCase()).substring(0, 5)).toUpperCase();
    }

    /**
     * The uid is upper-cased before hashing, so uids that differ only in letter case yield the
     * same code. substring(0, 5) needs a hash string of at least five characters.
     */
    public static String buildCode(String s, String uuid) {
        return s + "X" + Sha1Util.sha1Hex(s + uuid.toUpperCase()).substring(0, 5);
    }

    /**
     * reward is null for every system code, and rewardMultiplier is changed only by
     * putMultiplierPackCode.
     */
    public static class GameCode {
        public String code;
        public GameCodeKind kind;
        public boolean singleUse;
        public Reward reward;
        public int rewardMultiplier = 1;

        GameCode(String code, GameCodeKind kind, boolean singleUse, Reward reward) {
            this.code = code;
            this.kind = kind;
            this.singleUse = singleUse;
            this.reward = reward;
        }
    }

    public static Map<String, CodesUtils.GameCode> getSystemCodes() {
        Map<String, CodesUtils.GameCode> result = new HashMap<>();
        CodesUtils.GameCode uid = new CodesUtils.GameCode("UID", CodesUtils.GameCodeKind.UID, false, null);
        result.put(uid.code, uid);
        CodesUtils.GameCode installation = new CodesUtils.GameCode("INST", CodesUtils.GameCodeKind.INSTALL, false, null);
        result.put(installation.code, installation);
        CodesUtils.GameCode version = new CodesUtils.GameCode("VERSION", CodesUtils.GameCodeKind.VERSION, false, null);
        result.put(version.code, version);
        // TALKBACK shares kind VERSION with the VERSION entry, so kind alone does not tell the two
        // apart.
        CodesUtils.GameCode feedback = new CodesUtils.GameCode("TALKBACK", CodesUtils.GameCodeKind.VERSION, false, null);
        result.put(feedback.code, feedback);
        CodesUtils.GameCode test = new CodesUtils.GameCode("TEST", CodesUtils.GameCodeKind.TEST, false, null);
        result.put(test.code, test);
        CodesUtils.GameCode contributor = new CodesUtils.GameCode("CONTRIBUTOR", CodesUtils.GameCodeKind.CONTRIBUTOR, false, null);
        result.put(contributor.code, contributor);
        CodesUtils.GameCode testUpd = new CodesUtils.GameCode("TESTUPD", GameCodeKind.TESTUPDATE, false, null);
        result.put(testUpd.code, testUpd);
        return result;
    }

    /**
     * Keys are the prefixes that findCode cuts before the X. MIT and RON grant the same packs as
     * ALB and CHI but with multiplier 2.
     */
    public static Map<String, GameCode> getRewardCodes() {
        HashMap<String, GameCode> result = new HashMap<>();
        putCoinCode(result, "KAK", 50000);
        putPackCode(result, "ALB", PackType2.PLUS_83);
        putPackCode(result, "CHI", PackType2.PLUS_84);
        putMultiplierPackCode(result, "MIT", PackType2.PLUS_83, 2);
        putMultiplierPackCode(result, "RON", PackType2.PLUS_84, 2);
        putCoinCode(result, "VAR", 30000);
        putCoinCode(result, "WIT", 25000);
        putPackCode(result, "TER", PackType2.PLUS_83);
        putPackCode(result, "CAR", PackType2.PLUS_84);
        putPackCode(result, "JAI", PackType2.PLUS_85);
        return result;
    }

}
