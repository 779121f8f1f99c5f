/*
 * Zero-argument Kotlin function that finds the multi-guest data holder registered in
 * ScopedLinkInjector and returns MultiGuestHolderProvider's description of its anchor panel
 * settings.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataHolderPanelSupplier extends Lambda implements Function0 {
	public DataHolderPanelSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Object obj = ScopedLinkInjector.INSTANCE.lookup("MULTI_GUEST_DATA_HOLDER");

		// instanceof also rejects null, so a missing registration goes straight to the
		// empty-string result, as do null settings or a null description.
		if (obj instanceof MultiGuestDataHolder) {
			MultiGuestDataHolder dataHolder = (MultiGuestDataHolder) obj;
			MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = dataHolder.getAnchorPanelSettings();
			if (multiLiveAnchorPanelSettings != null) {
				String panel = MultiGuestHolderProvider.describe(multiLiveAnchorPanelSettings);
				if (panel != null) {
					return panel;
				}
			}
		}
		return "";
	}
}
