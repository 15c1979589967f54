package app.predicate;

import source.SourceKind;

/**
 * Creates a matcher for a kind of source, optionally negated.
 */
public interface MatcherFactory<R> {
    /**
     * negate asks for the negated matcher of the same source kind.
     */
    Matcher<R> create(SourceKind source, boolean negate);
}
