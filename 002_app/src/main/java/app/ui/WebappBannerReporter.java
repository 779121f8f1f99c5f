/*
 * Reports a web-app profile banner check to the wallet service, passing "1" or "0" for enabled
 * along with the placement.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

public final class WebappBannerReporter {

    public static final int DEFAULT_CODE = 0;

    public static void reportBannerCheck(String placement, boolean enabled) {
        IWalletService wallet = ServiceLocator7.get(IWalletService.class);
        wallet.reportWebappProfileBannerCheck(enabled ? "1" : "0", placement);
    }
}
