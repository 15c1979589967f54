/*
 * Plain data holder for one room entry: every field is public and mutable, with no checks, so the
 * code that reads the entry fills it and others read it directly. proOverall is boxed and may be
 * null, unlike the primitive fields, which default to 0 or false.
 */
package app.tournament;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One player of a tournament room, as read from its QueuePlayer entry.
 */
public class BracketSlot {
    public boolean user;
    public String uid;
    public String teamName;
    public String flag;
    public Drawable image;
    public String formation;
    public List<Integer> players;
    public long kitId;
    public long kitCdId;
    public int seed;
    public List<Integer> evolutionBuffer;
    public String proInfos;
    public String proParts1;
    public String proParts2;
    public String proColors;
    public Integer proOverall;
    public int proNationId;
    public int proSho;
}
