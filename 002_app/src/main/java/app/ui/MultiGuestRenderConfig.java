/*
 * Holds the optional pieces of multi-guest render setup: a concurrent set of Long ids, three
 * suppliers for business type, panel text and a flag, and a data channel, with an int bit mask
 * choosing which ones are kept.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;

/*
 * Configuration class for multi-guest rendering settings
 */
public final class MultiGuestRenderConfig {
	public final ConcurrentHashSet<Long> cachedIds;
	public final Function0<String> businessTypeProvider;
	public final Function0<String> panelDataProvider;
	public final Function0<Boolean> flagProvider;
	public final DataChannel channel;

	public MultiGuestRenderConfig(BusinessTypeSupplier businessType, DataHolderPanelSupplier holderPanel, FlagSupplier flag, DataChannel newChannel, int i) {
		// Bit 2 works the other way from the rest: when set, a new ConcurrentHashSet is made,
		// otherwise cachedIds stays null. Bits 4, 8, 16 and 32 each drop the matching argument to
		// null. Example: i = 6 gives a new set, a null businessTypeProvider, and keeps the other
		// three.
		ConcurrentHashSet<Long> ids = (i & 2) != 0 ? new ConcurrentHashSet<>() : null;

		businessType = (i & 4) != 0 ? null : businessType;
		holderPanel = (i & 8) != 0 ? null : holderPanel;
		flag = (i & 16) != 0 ? null : flag;
		newChannel = (i & 32) != 0 ? null : newChannel;
		this.cachedIds = ids;
		this.businessTypeProvider = businessType;
		this.panelDataProvider = holderPanel;
		this.flagProvider = flag;
		this.channel = newChannel;
	}
}
