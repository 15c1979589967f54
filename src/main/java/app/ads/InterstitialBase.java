/*
 * Final AdRequestBase subclass whose protected constructor passes null to its superclass.
 */
package app.ads;

import app.adcommon.AdRequestBase;

public final class InterstitialBase extends AdRequestBase {
	protected InterstitialBase() {
		super(null);
	}
}
