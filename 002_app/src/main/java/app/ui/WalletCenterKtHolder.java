/*
 * Holds the one process-wide WalletCenterKt, created when this class is first loaded.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenterKt;

public final class WalletCenterKtHolder {
	public static final WalletCenterKt INSTANCE;
	static {
		INSTANCE = new WalletCenterKt();
	}
}
