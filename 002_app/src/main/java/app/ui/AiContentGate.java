/*
 * Decides whether AI content is on by combining a global feature flag with a check for each
 * source, for either a Source object or a plain source string.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public final class AiContentGate {
   public static final int DEFAULT_MODE = 0;

   public static boolean isEnabledForSource(Source source) {
      // A null Source or a null name gives false before any flag is read.
      if (source != null) {
         String sourceName = source.getSource();
         if (sourceName != null && AiContentFeatureFlags.isEnabled() && AiContentFeatureFlags.isSourceEnabled(sourceName)) {
            return true;
         }
      }
      return false;
   }

   public static boolean isEnabledFor(String source) {
      // The global flag is read first, so DraftSourceRules.isAllowed is consulted only while the
      // feature is on.
      if (!AiContentFeatureFlags.isEnabled() || !DraftSourceRules.isAllowed(source)) {
         return false;
      }
      return true;
   }
}
