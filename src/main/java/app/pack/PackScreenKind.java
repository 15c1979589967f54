/*
 * Screen contexts a pack opening can come from; BelveLinPresenter picks one by priority.
 */
package app.pack;

public enum PackScreenKind {
    SHOP, LIGHTNING_ROUND, MY_PACKS, REWARD_VIDEO
}
