/*
 * Contract for gift page queries and for reading, caching, prefetching and querying the currency
 * code.
 */
package app.ui;

import java.util.List;

public interface GiftDataSource {
    void cacheCurrency(String currency);

    String getCachedCurrency();

    String getCurrentCurrency();

    void prefetchCurrency();

    GiftQueryObservable queryGiftPage(int pageIndex, int startIndex, List gifts);

    String queryCurrency();
}
