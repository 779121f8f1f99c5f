/*
 * Gson type token capturing Cashier for generic-aware deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeToken2 extends TypeToken<Cashier> {
}
