/*
 * Shared stateless consumer for preload errors; it ignores the error and only opens and closes a
 * trace section.
 */
package app.ui;

public final class KycPreloadError<T> implements Consumer2 {
    public static final KycPreloadError instance = new KycPreloadError();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("KycExchangeViewModel@1af.preload$2");
        TraceLogger.end("KycExchangeViewModel@1af.preload$2");
    }
}
