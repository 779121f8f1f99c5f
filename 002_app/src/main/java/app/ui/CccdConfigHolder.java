/*
 * Holds one shared ECCCDCOptimizeConfig, built with false, for use as a default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.ECCCDCOptimizeConfig;

public final class CccdConfigHolder {
    public static final ECCCDCOptimizeConfig DEFAULT_CONFIG = new ECCCDCOptimizeConfig(false);
}
