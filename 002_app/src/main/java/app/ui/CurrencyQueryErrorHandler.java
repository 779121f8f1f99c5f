/*
 * Reports and logs any failure of the currency query, then maps it to an empty currency string, so
 * the query still completes with a value.
 */
package app.ui;

public final class CurrencyQueryErrorHandler<T, R> implements Mapper {
    public final CurrencyQuery currencyQuery;

    public CurrencyQueryErrorHandler(CurrencyQuery currencyQuery2) {
        this.currencyQuery = currencyQuery2;
    }

    @Override
    public final Object apply(Object th) {
        Throwable t = (Throwable) th;
        ErrorReporter.report("ttlive_wallet_recharge_query_iap_currency", t);
        Logger13.logError("CurrencyQueryTask", t);
        return "";
    }
}
