/*
 * Returns the merchant id from a string setting. A null or empty value falls back to the
 * placeholder constant, so the result is never empty.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class MerchantIdProvider {
    public static final String getMerchantId() {
        SettingsManager.getInstance().getClass();
        String value = SettingsManager.getStringValue("short_drama_subscription_merchant_id", "MERCHANT_ID_PLACEHOLDER");
        String merchantId = "MERCHANT_ID_PLACEHOLDER";
        if (value != null && value.length() > 0) {
            merchantId = value;
        }
        return merchantId;
    }
}
