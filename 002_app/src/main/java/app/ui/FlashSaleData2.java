/*
 * Mutable data shared by the flash-sale states. PinCardTracker overwrites atmosphere and stock in
 * place on each refresh, so every holder of this object sees the change.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class FlashSaleData2 {
    public long endTime;
    public long startTime;
    public FlashSaleAtmosphere atmosphere;
    public FlashSaleAtmosphereStock stock;
}
