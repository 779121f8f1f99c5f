/*
 * Holds one shared PdpLynxLazyLoadConfig, built with both constructor flags set to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpLynxLazyLoadConfig;

public final class LynxLazyLoadConfigHolder {
    public static final PdpLynxLazyLoadConfig CONFIG = new PdpLynxLazyLoadConfig(false, false);
}
