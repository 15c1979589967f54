/*
 * Matcher that rejects every candidate, with a single shared instance that its factory returns for
 * every source and negate flag.
 */
package app.predicate;

import source.SourceKind;

public class NeverMatcher<R> implements Matcher<R> {
    static final NeverMatcher<?> NEVER = new NeverMatcher<>();
    private static final MatcherFactory<?> NEVER_FACTORY = new NeverMatcherFactory<>();

    /**
     * One shared factory serves every type argument; the cast changes only the static type, since
     * neither class uses R in what it does.
     */
    @SuppressWarnings("unchecked")
    public static <R> MatcherFactory<R> factory() {
        return (MatcherFactory<R>) NEVER_FACTORY;
    }

    @Override
    public boolean matches(Object candidate, Matcher.MatchContext context) {
        return false;
    }

    public static class NeverMatcherFactory<R> implements MatcherFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Matcher<R> create(SourceKind source, boolean negate) {
            return (Matcher<R>) NEVER;
        }
    }
}
