/*
 * A shared stateless consumer that ignores the emitted value and only records trace enter and exit
 * markers.
 */
package app.ui;

public final class PaidVideoFetchHandler<T> implements Consumer2 {

    public static final PaidVideoFetchHandler INSTANCE = new PaidVideoFetchHandler();

    @Override
    public final void accept(Object obj) {
        TraceLogger.enter("PaidContentVideoPanel@283c.fetchAndCachePaymentComponent$2");
        TraceLogger.exit("PaidContentVideoPanel@283c.fetchAndCachePaymentComponent$2");
    }
}
