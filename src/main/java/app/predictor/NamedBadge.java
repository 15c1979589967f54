/*
 * Pairs a Reward used as a badge with its display title.
 */
package app.predictor;

import app.reward.Reward;

public class NamedBadge {
    public Reward badge;
    public String title;

    public NamedBadge(Reward badge, String title) {
        this.badge = badge;
        this.title = title;
    }
}
