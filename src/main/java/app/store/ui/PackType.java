/*
 * Lists twelve pack kinds as plain constants with no fields or methods.
 */
package app.store.ui;

public enum PackType {
    CLASSIC_PACK,
    SCRATCH,
    CASE,
    PLAYER_PICK,
    LEAGUE_PACK,
    NATION_PACK,
    PLUS_PACK,
    FUNNY_PACK,
    ATTRIBUTES_PACK,
    SPECIAL_PACK,
    EVENT_PACK,
    ADS_PACK
}
