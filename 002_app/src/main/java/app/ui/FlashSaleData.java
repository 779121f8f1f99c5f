/*
 * Plain mutable holder for a flash-sale atmosphere, its stock, and start and end times, with no
 * behaviour of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class FlashSaleData {
    public FlashSaleAtmosphere atmosphere;
    public FlashSaleAtmosphereStock stock;
    public long startTime;
    public long endTime;
}
