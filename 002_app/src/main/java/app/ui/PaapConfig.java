/*
 * Holds one PdpPaapFieldConfig, constructed with false and created once when the class
 * initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpPaapFieldConfig;

public final class PaapConfig {

    public static final PdpPaapFieldConfig fieldConfig;

    static {
        PdpPaapFieldConfig config = new PdpPaapFieldConfig(false);
        fieldConfig = config;
    }
}
