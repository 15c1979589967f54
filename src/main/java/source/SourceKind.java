package source;

/**
 * The kind of source a matcher is created for.
 */
public enum SourceKind {
}
