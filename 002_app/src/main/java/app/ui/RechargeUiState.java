/*
 * Immutable snapshot of a recharge list and its paging and channel details, which
 * RechargeDataProvider posts to observers.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

public final class RechargeUiState {
	public final List<RechargeItem> rechargeList;

	public final boolean hasMore;

	public final String channel;

	public final Diamond diamond;

	public final boolean firstPage;

	/**
	 * The default state has an empty list, hasMore and firstPage false, the fixed channel string
	 * and no diamond.
	 */
	public RechargeUiState() {
		this(EmptyItemList.INSTANCE, false, "google_play", null, false);
	}

	public RechargeUiState(
			List list,
			boolean hasMore,
			String str,
			Diamond diamond,
			boolean z
	) {
		this.rechargeList = list;
		this.hasMore = hasMore;
		this.channel = str;
		this.diamond = diamond;
		this.firstPage = z;
	}
}
