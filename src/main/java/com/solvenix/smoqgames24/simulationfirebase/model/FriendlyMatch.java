/*
 * Firestore document for one match between two clients. Fields ending in 1 belong to side 1 and
 * fields ending in 2 to side 2. Each client fills its own side and reads the other side's fields.
 * Both sides read the same seed.
 */
package com.solvenix.smoqgames24.simulationfirebase.model;

import androidx.annotation.Keep;

import com.google.firebase.firestore.Blob;

@Keep
public class FriendlyMatch {
    public Blob squad1;
    public Blob squad2;
    public String nam1;
    public String nam2;
    public int badge1;
    public int badge2;
    public int ovr1;
    public int ovr2;
    public int sho1;
    public int sho2;
    public String colors1;
    public String parts1;
    public String infos1;
    public String colors2;
    public String parts2;
    public String infos2;
    public long kit1;
    public long kit2;
    public long kitCd1;
    public long kitCd2;
    public String parts21;
    public String parts22;
    public int seed;
}
