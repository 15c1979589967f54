/*
 * Creates a FutureCodesDbHelper from the context and keeps it in a private field.
 */
package app.game;

import android.content.Context;

public class PrefsHolder {
   private FutureCodesDbHelper store;

   public PrefsHolder(Context context) {
      this.store = new FutureCodesDbHelper(context);
   }
}
