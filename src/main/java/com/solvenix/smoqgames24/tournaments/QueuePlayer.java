package com.solvenix.smoqgames24.tournaments;

import androidx.annotation.Keep;

import java.util.List;

import annotations.FieldName;

@Keep
public class QueuePlayer {
    @FieldName("u")
    public String uid;

    @FieldName("n")
    public String teamName;

    @FieldName("c")
    public int flag;

    @FieldName("t")
    public int tournamentNum;

    @FieldName("k")
    public long kitId;

    @FieldName("k2")
    public long kitCdId;

    @FieldName("f")
    public String formation;

    @FieldName("p")
    public List<Integer> players;

    @FieldName("ev")
    public List<Integer> evolutionBuffer;

    /**
     * This is a boxed Integer, unlike the other pro fields, so it can be absent.
     */
    @FieldName("po")
    public Integer proOverall;

    @FieldName("ps")
    public int proSho;

    @FieldName("pn")
    public int proNationId;

    @FieldName("pc")
    public String proColors;

    @FieldName("pi")
    public String proInfos;

    @FieldName("pp1")
    public String proParts1;

    @FieldName("pp2")
    public String proParts2;

    @FieldName("seed")
    public int seed;
}
