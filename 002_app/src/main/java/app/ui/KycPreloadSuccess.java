/*
 * Shared stateless consumer for preload results; it ignores the value and only opens and closes a
 * trace section.
 */
package app.ui;

public final class KycPreloadSuccess<T> implements Consumer2 {
    public static final KycPreloadSuccess instance = new KycPreloadSuccess();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("KycExchangeViewModel@1af.preload$1");
        TraceLogger.end("KycExchangeViewModel@1af.preload$1");
    }
}
