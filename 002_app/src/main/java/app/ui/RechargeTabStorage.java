/*
 * Saves the panel channel of the last recharge tab through the hybrid storage service, under a
 * fixed key.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class RechargeTabStorage {
	public static final int DEFAULT_TAB = 0;

	// Remembers the panel channel of the last opened recharge tab
	public static void saveLastTab(String panelChannel) {
		IHostAppContext hostContext = ServiceLocator.get(IHostAppContext.class);
		// A missing host context service, Context, channel or storage service each ends the call
		// without storing anything.
		if (hostContext == null) return;
		Context context = hostContext.context();
		if (context == null || panelChannel == null) return;

		IHybridStorageService storage = ServiceLocator.get(IHybridStorageService.class);
		if (storage == null) return;

		storage.put(context, panelChannel, "live_recharge_v3_last_tab_panel_channel", null);
	}
}
