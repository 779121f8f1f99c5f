/*
 * Loads the delivery instruction config once, during class initialisation, from the shared
 * settings under ecom_address_delivery_instruction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.DeliveryInstructionConfig;

public final class DeliveryInstructionConfigHolder {
    public static final DeliveryInstructionConfig DELIVERY_INSTRUCTION_CONFIG;
    static {
        // A config with both flags false serves as the fallback.
        DeliveryInstructionConfig default_config = new DeliveryInstructionConfig(false, false);
        DeliveryInstructionConfig configObj = (DeliveryInstructionConfig) SettingsManager2.getSettings().getObject(
            DeliveryInstructionConfig.class, default_config, "ecom_address_delivery_instruction", true);
        // A null result from getObject falls back to the default, so the field is never null.
        DELIVERY_INSTRUCTION_CONFIG = configObj != null ? configObj : default_config;
    }
}
