/*
 * Callbacks that drive the flash-sale UI. The first int carries the caller's state id; for
 * example, IdleViewState passes 0 and HiddenViewState2 passes -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public interface FlashSaleView {
    void onCountdown(int i, long j);

    void onDismiss();

    void onPromotionUpdated(int i, boolean z);

    void onStateChanged(int i);

    void onStockUpdated(FlashSaleAtmosphereStock preheatDataStock, boolean z, boolean z2);

    void onTransition(int i, Integer i2);
}
