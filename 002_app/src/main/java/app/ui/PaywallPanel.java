/*
 * Callback that receives the purchase options, store products, paywall info and default product
 * together in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PurchaseOption;

import java.util.List;

public interface PaywallPanel {

    void onPanelReady(List<PurchaseOption> purchaseOptions, List<PaywallProduct> paywallProducts, PaywallInfoModel paywallInfo, PaywallProduct defaultProduct);
}
