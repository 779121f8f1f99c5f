/*
 * Implements GiftDataSource with a static currency cache in CurrencyQuery and with CurrencyPrefs.
 * queryCurrency fills the cache through CurrencyQuerySource, and the cache can also be set
 * directly.
 */
package app.ui;

import java.util.List;

public final class GiftDataSourceImpl implements GiftDataSource {
    @Override
    public final GiftQueryObservable queryGiftPage(int pageIndex, int startIndex, List firstGiftIds) {
        // Each call builds a new call object; no query runs until it is subscribed.
        return ApiCall.create(new GiftPageSource<>(firstGiftIds, pageIndex, startIndex));
    }

    @Override
    public final void prefetchCurrency() {
        // With prefs disabled, no refresh is scheduled at all.
        if (CurrencyPrefs.enabled) {
            AsyncRunner.run(ViewUtils.scopeOf(ResourceUtils.getContext()), new CurrencyRefreshAction(null), new PendingPurchasesCallback());
        }
    }

    @Override
    public final String getCurrentCurrency() {
        CurrencyInfo currencyInfo;
        String currentCurrency = "";
        // Returns "" when prefs are disabled, no currency info is present, or its currency is
        // null.
        if (CurrencyPrefs.enabled && (currencyInfo = CurrencyPrefs.currencyInfo) != null) {
            String str = currencyInfo.currency;
            if (str != null) {
                currentCurrency = str;
            }
        }
        return currentCurrency;
    }

    @Override
    public final String queryCurrency() {
        CurrencyQuery source = new CurrencyQuery();
        // Blocks the calling thread until a value arrives; a failure becomes "" through the error
        // handler, so a failure is not passed on to the caller.
        return (String) ApiCall.create(new CurrencyQuerySource<>(source))
                .onErrorReturn(new CurrencyQueryErrorHandler<>(source))
                .blockingGet();
    }

    @Override
    public final String getCachedCurrency() {
        return CurrencyQuery.currency;
    }

    @Override
    public final void cacheCurrency(String str) {
        // Writes the same static cache that getCachedCurrency reads and that CurrencyQuerySource
        // checks first.
        new CurrencyQuery();
        CurrencyQuery.setCurrency(str);
    }
}
