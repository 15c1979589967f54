package app.predicate;

/**
 * Decides whether a candidate matches, given the context of the match.
 */
public interface Matcher<R> {
    /**
     * The context comes with every call rather than being held by the matcher.
     */
    boolean matches(Object candidate, MatchContext context);

    /**
     * What a matcher may consult while testing a candidate.
     */
    interface MatchContext {
    }
}
