/*
 * Mutable builder for Flags in which all three options start false. Each setter returns the
 * builder so calls can be chained, and build copies the current values into a new Flags. Later
 * setter calls therefore do not change a Flags already built. The static getters let the Flags
 * constructor read the private fields.
 */
package app.tasks;

public final class FlagsBuilder {
	private boolean autoSave;
	private boolean showPopup;
	private boolean fullScreen;

	/**
	 * Package-private, so code outside this package gets a builder through Flags.builder.
	 */
	FlagsBuilder() {
		autoSave = false;
		showPopup = false;
		fullScreen = false;
	}

	/**
	 * Each setter stores its argument in its flag, so any flag can be turned back off.
	 */
	public final FlagsBuilder setFullScreen(final boolean fullScreen) {
		this.fullScreen = fullScreen;
		return this;
	}

	public final FlagsBuilder setAutoSave(final boolean autoSave) {
		this.autoSave = autoSave;
		return this;
	}

	public final FlagsBuilder setShowPopup(final boolean showPopup) {
		this.showPopup = showPopup;
		return this;
	}

	public final Flags build() {
		return new Flags(this);
	}

	static boolean getFullScreen(FlagsBuilder self) {
		return self.fullScreen;
	}

	static boolean getAutoSave(FlagsBuilder self) {
		return self.autoSave;
	}

	static boolean getShowPopup(FlagsBuilder self) {
		return self.showPopup;
	}
}
