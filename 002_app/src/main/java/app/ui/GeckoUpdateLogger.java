/*
 * Builds a log event for a successful update of one package, and builds it only when invoke runs.
 * It captures the package and a version at construction, then formats them into a single message
 * string.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

import kotlin.jvm.functions.Function0;

public final class GeckoUpdateLogger extends Lambda implements Function0 {
   public final UpdatePackage $updatePackage;
   public final long $version;

   public GeckoUpdateLogger(long $version, UpdatePackage $updatePackage) {
      super(0);
      this.$updatePackage = $updatePackage;
      this.$version = $version;
   }

   @Override
   public final Object invoke() {
      // A null package still logs, as "channel:null version:7" for version 7.
      UpdatePackage updatePackage = this.$updatePackage;
      return new GeckoEvent("GeckoUtils", "onUpdateSuccess", StringBuilderUtils.build(StringBuilderUtils.obtain().append("channel:").append(updatePackage != null ? updatePackage.getChannel() : null).append(" version:").append(this.$version)), 24);
   }
}
