/*
 * Names six stages of a trade session; the enum has no behaviour of its own.
 */
package app.trade;

public enum TradeState {
    ADDING_SKINS,
    SKIN_SELECTION,
    PROPOSAL_SENT,
    ACCEPT_SENT,
    CONFIRM_SENT,
    TRADE_COMPLETE
}
