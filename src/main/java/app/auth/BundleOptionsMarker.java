package app.auth;

/** Marks the package-private constructor of {@link BundleOptions}. */
final class BundleOptionsMarker {
}
