/*
 * Immutable set of three boolean options, copied from a FlagsBuilder when constructed; DEFAULT has
 * all three false. equals requires the exact class Flags and equal values for all three options.
 * hashCode combines them in the same order, so equal objects get equal hashes.
 */
package app.tasks;

public final class Flags {
	public static final Flags DEFAULT = new FlagsBuilder().build();
	private final boolean autoSave;
	private final boolean showPopup;
	private final boolean fullScreen;

	Flags(final FlagsBuilder builder) {
		autoSave = FlagsBuilder.getAutoSave(builder);
		showPopup = FlagsBuilder.getShowPopup(builder);
		fullScreen = FlagsBuilder.getFullScreen(builder);
	}

	public static FlagsBuilder builder() {
		return new FlagsBuilder();
	}

	public final boolean isFullScreen() {
		return fullScreen;
	}

	public final boolean isAutoSave() {
		return autoSave;
	}

	public final boolean isShowPopup() {
		return showPopup;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}

		if (object != null) {
			Class type = object.getClass();

			// Compares exact classes rather than using instanceof; since Flags is final, both give
			// the same answer.
			if (Flags.class == type) {
				final Flags flags = (Flags) object;

				if (autoSave == flags.autoSave && showPopup == flags.showPopup && fullScreen == flags.fullScreen) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Example: autoSave true, showPopup false and fullScreen true give (1*31+0)*31+1 = 962.
		int hash = autoSave ? 1 : 0;
		hash = hash * 31 + (showPopup ? 1 : 0);
		hash = hash * 31 + (fullScreen ? 1 : 0);
		return hash;
	}
}
