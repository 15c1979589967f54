/*
 * Data holder for one draft challenge: its reward, title resource, description string, target
 * score and raw deck array. position and completed are not set by the constructor;
 * LevelDraftPage.getChallenges fills them in.
 */
package app.challenge;

import app.reward.Reward;

public class DraftChallenge {

    public DraftChallenge(Reward reward, int titleRes, String description, int order, int target, int[] deck) {
        this.reward = reward;
        this.titleRes = titleRes;
        this.order = order;
        this.target = target;
        this.deck = deck;
        this.description = description;
    }

    public int position;
    public Reward reward;
    public int titleRes;
    public String description;
    public int order;
    public int target;
    public boolean completed;
    public int[] deck;
}
