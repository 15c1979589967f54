package app.champions;

import com.solvenix.smoqgames24.simulationmatch.OpponentInfo;

/**
 * The opponent squad of a champions match, passed from the match document to the match callback.
 */
public class OpponentSquadInfo extends OpponentInfo {
}
