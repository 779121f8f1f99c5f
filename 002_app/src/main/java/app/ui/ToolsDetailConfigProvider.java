/*
 * Fetches the tools detail config from the service registry, falling back to an all-empty config.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tools.IToolsDetailConfigService;

public final class ToolsDetailConfigProvider {
   public static final ToolsDetailConfig get() {
      try {
         return ServiceManager.get().getService(IToolsDetailConfigService.class).getConfig();
      } catch (NoClassDefFoundError e) {
         return new ToolsDetailConfig(0);
      }
   }
}
