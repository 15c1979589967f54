/*
 * Lists the two pick modes, PACK and PLAYER_PICK, with no data or behavior attached.
 */
package app.pack;

public enum PickMode {
    PACK, PLAYER_PICK
}
