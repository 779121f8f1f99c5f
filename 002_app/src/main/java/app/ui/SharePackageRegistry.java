/*
 * Process-wide map from share package to its long-share callbacks, looked up through the package's
 * equals and hashCode. getPipeline returns null for a package that was never registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharePackageRegistry {
   public static final Map<BaseSharePackage, LongShareCallbacks> registry = new LinkedHashMap<>();

   public static LongShareCallbacks getPipeline(BaseSharePackage bsp) {
      return (LongShareCallbacks)registry.get(bsp);
   }
}
