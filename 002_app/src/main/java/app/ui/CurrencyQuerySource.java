/*
 * Supplies the currency code for a single-value query and caches it. A cached non-empty code is
 * emitted at once, "" is emitted when currency lookup is disabled, and otherwise the code is read
 * from a diamond query and stored.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.Collections;
import java.util.List;

public final class CurrencyQuerySource<T> implements GiftQuerySource {
    public final CurrencyQuery currencyQuery;

    public CurrencyQuerySource(CurrencyQuery currencyQuery2) {
        this.currencyQuery = currencyQuery2;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // A cached code is reused as is; "" never counts as cached, so an empty result leads to a
        // new query next time.
        if (CurrencyQuery.currency.length() > 0) {
            emitter.onSuccess(CurrencyQuery.currency);
        } else if (CurrencyStatus.isDisabled()) {
            emitter.onSuccess("");
        } else {
            // Only the first returned diamond is used; an empty list or a null code both end up as
            // "".
            List<Diamond> diamonds = new DiamondQuery(Collections.singletonList(this.currencyQuery.productId.getValue())).execute();
            Diamond diamond = ListUtils3.firstOrNull(diamonds);
            String str = null;
            if (diamond != null) {
                str = diamond.currencyCode;
            }
            if (str == null) {
                str = "";
            }
            // Cached before emitting, so later subscriptions take the first branch.
            CurrencyQuery.setCurrency(str);
            emitter.onSuccess(CurrencyQuery.currency);
        }
    }
}
