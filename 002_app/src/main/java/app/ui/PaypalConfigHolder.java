/*
 * Static Braintree PayPal checkout config, built once at class load from three fixed strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.ab.PipoTtlsCheckoutBraintreePaypalConfigModel;

public final class PaypalConfigHolder {
    public static final PipoTtlsCheckoutBraintreePaypalConfigModel config = new PipoTtlsCheckoutBraintreePaypalConfigModel(
            "YOUR_BRAINTREE_TOKENIZATION_KEY",
            "YOUR_MERCHANT_ACCOUNT_ID", "Example Checkout");
}
