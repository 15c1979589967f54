/*
 * Queue entry for a player in a tournament, mapped to Firebase Realtime Database with each field
 * stored under the short key in its PropertyName annotation. @Keep keeps the public fields from
 * being renamed or removed by shrinking, because the mapping reads and writes them by name.
 */
package com.solvenix.smoqgames24.tournaments;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.PropertyName;

@Keep
public class QueuePlayer {
    @PropertyName("u")
    public String uid;

    @PropertyName("n")
    public String teamName;

    @PropertyName("c")
    public int flag;

    @PropertyName("t")
    public int tournamentNum;

    @PropertyName("k")
    public long kitId;

    @PropertyName("k2")
    public long kitCdId;

    @PropertyName("f")
    public String formation;

    @PropertyName("p")
    public List<Integer> players;

    @PropertyName("ev")
    public List<Integer> evolutionBuffer;

    /**
     * This field is a boxed Integer, so a missing "po" key reads as null, while the primitive int
     * fields read as 0.
     */
    @PropertyName("po")
    public Integer proOverall;

    @PropertyName("ps")
    public int proSho;

    @PropertyName("pn")
    public int proNationId;

    @PropertyName("pc")
    public String proColors;

    @PropertyName("pi")
    public String proInfos;

    @PropertyName("pp1")
    public String proParts1;

    @PropertyName("pp2")
    public String proParts2;

    @PropertyName("seed")
    public int seed;
}
