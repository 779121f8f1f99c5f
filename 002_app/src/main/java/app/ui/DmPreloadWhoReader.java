/*
 * Reads the "dm_vh_preload_who" setting from the shared settings manager each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DmPreloadWhoReader extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager2.getInstance().getValue(31744, 0, "dm_vh_preload_who", true);
   }

   public DmPreloadWhoReader() {
      super(0);
   }
}
