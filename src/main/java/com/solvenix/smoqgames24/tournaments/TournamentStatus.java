/*
 * Tournament states in declaration order, kept intact through shrinking by @Keep.
 */
package com.solvenix.smoqgames24.tournaments;

import androidx.annotation.Keep;

@Keep
public enum TournamentStatus {
    READY_TO_ADD,
    WAIT_FOR_PLAYERS,
    WATCHED1,
    WATCHED2,
    WATCHED3,
    FINISHED
}
