/*
 * Panel callbacks for size changes, animation end and diamond selection, on top of the inherited
 * panel, banner, payment and refresh callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

public interface RechargePanelListener extends PanelCallbacks, BannerCallbacksHolder, PaymentListener, RefreshCallback {

    void onSizeChanged(int height, int duration);

    void onAnimateEnd(boolean b, int index, RechargeItem2 item);

    void onDiamondSelected(Diamond item);
}
