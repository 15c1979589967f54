/*
 * Holds one clan log entry: date, action number, donated amount, lgn fields.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanLogData {
    long date;
    int actionNum;
    String lgn1;
    int donated;
    String lgn2;
}
