/*
 * Immutable bundle of the values for one cashier request: identifiers, session token, URLs, amount
 * and currency text, order id, a refresh flag, billing address, extra string pairs and a defaults
 * flag. The masked constructor resolves defaults from bits and then delegates to the full
 * constructor, which only assigns fields.
 */
package app.ui;

import java.util.Map;

public final class CashierRequestParams {
    public final String appId;
    public final String merchantId;
    public final String sessionToken;
    public final String returnUrl;
    public final String amountText;
    public final String currencyCode;
    public final String hostName;
    public final String notifyUrl;
    public final String orderId;
    public final boolean forceRefresh;
    public final BillingAddress2 billingAddress;
    public final Map<String, String> extraParams;
    public final boolean useDefaults;

    // Each set bit in mask selects the default value for the matching argument.
    public CashierRequestParams(String appId, String merchantId, String sessionToken, String returnUrl, String amountText, String currencyCode, String hostName, String notifyUrl, String orderId, boolean forceRefresh, BillingAddress2 billingAddress2, Map extraParams, int mask) {
        // Bit 1 is never tested, so appId is always kept. Bits 2 to 1024 replace their argument
        // with null, with "0" for orderId or with false for forceRefresh, bit 2048 swaps in an
        // empty map, and bit 4096 alone decides useDefaults. Example: mask 2304 (256 + 2048) keeps
        // every other argument, sets orderId to "0" and extraParams to the empty map, and makes
        // useDefaults false.
        this(appId, (mask & 2) != 0 ? null : merchantId, (mask & 4) != 0 ? null : sessionToken, (mask & 8) != 0 ? null : returnUrl, (mask & 16) != 0 ? null : amountText, (mask & 32) != 0 ? null : currencyCode, (mask & 64) != 0 ? null : hostName, (mask & 128) != 0 ? null : notifyUrl, (mask & 256) != 0 ? "0" : orderId, (mask & 512) != 0 ? false : forceRefresh, (mask & 1024) != 0 ? null : billingAddress2, (mask & 2048) != 0 ? MapUtils2.emptyMap() : extraParams, (mask & 4096) != 0);
    }

    /**
     * Stores every argument as given, with no null or range checks; extraParams is assigned by
     * reference.
     */
    public CashierRequestParams(String appId, String merchantId, String sessionToken, String returnUrl, String amountText, String currencyCode, String hostName, String notifyUrl, String orderId, boolean forceRefresh, BillingAddress2 billingAddress2, Map<String, String> extraParams, boolean useDefaults) {
        this.appId = appId;
        this.merchantId = merchantId;
        this.sessionToken = sessionToken;
        this.returnUrl = returnUrl;
        this.amountText = amountText;
        this.currencyCode = currencyCode;
        this.hostName = hostName;
        this.notifyUrl = notifyUrl;
        this.orderId = orderId;
        this.forceRefresh = forceRefresh;
        this.billingAddress = billingAddress2;
        this.extraParams = extraParams;
        this.useDefaults = useDefaults;
    }
}
