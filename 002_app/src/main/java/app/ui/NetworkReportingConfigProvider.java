/*
 * Supplies the network reporting config as a no-argument function: each invoke reads the
 * "upc_network_reporting_config" setting and falls back to
 * NetworkReportingDefaults.DEFAULT_CONFIG.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.pns.upc.config.UPCNetworkReportingConfigData;

import kotlin.jvm.functions.Function0;

public final class NetworkReportingConfigProvider extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager.getInstance()
              .getValue("upc_network_reporting_config", UPCNetworkReportingConfigData.class, NetworkReportingDefaults.DEFAULT_CONFIG);
   }

   public NetworkReportingConfigProvider() {
      // Arity 0 matches the Function0 contract.
      super(0);
   }
}
