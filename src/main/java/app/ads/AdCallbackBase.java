/*
 * Specializes the generic LoadCallback to AdResult, so subclasses handle only ad results.
 */
package app.ads;

import app.adcommon.LoadCallback;

public abstract class AdCallbackBase extends LoadCallback<AdResult> {
}
