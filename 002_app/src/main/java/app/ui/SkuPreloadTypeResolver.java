/*
 * Chooses the preload type for prefetching order data from the SKU panel. PayMethodChecker first
 * computes an override. The voucher check runs only when preloading, the full-data setting and
 * full-data preloading are all on and no override came back; otherwise the configured type is
 * used.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuVoucher;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the preload type for order-page data prefetching from the SKU panel.
 *
 * <p>Returns 1 when full-data preload applies and both voucher lists are empty;
 * otherwise the configured preload type.
 */
public final class SkuPreloadTypeResolver {

    @SuppressWarnings("unchecked")
    public static Integer resolvePreloadType(SkuPanelState skuState, String key, int quantity, Function0 fallback) {
        // Computed before the gates so its null check can serve as one of them.
        Integer result = PayMethodChecker.INSTANCE.resolvePreloadOverride(key, quantity, 0, fallback, 0, null, 0, 0);

        if (SkuConfigProvider.isPreloadEnabled()
                && SettingsManager2.getInstance().getBoolean(31744, "enable_pdp_to_osp_preload_full_data", true, false)
                && result == null
                && SkuConfigProvider.isFullDataPreloadEnabled()) {
            SkuVoucher skuVoucher = skuState != null ? skuState.voucherInfo : null;
            List<?> branch = VoucherListParser.getPrimaryVouchers(skuVoucher);
            // Primary vouchers are checked first, and the secondary list is read only when the
            // primary list is null or empty; for example, no primary vouchers and two secondary
            // ones fall through to the configured type.
            if (branch == null || branch.isEmpty()) {
                skuVoucher = skuState != null ? skuState.voucherInfo : null;
                branch = VoucherListParser.getSecondaryVouchers(skuVoucher);
                if (branch == null || branch.isEmpty()) {
                    return 1;
                }
            }
        }
        // Reached whenever any gate is off or either voucher list has entries.
        return SkuConfigProvider.getConfig().preloadType;
    }
}
