/*
 * Shared stateless consumer that ignores each value and only opens and closes one trace section.
 */
package app.ui;

public final class ProductCacheTraceOne<T> implements ValueConsumer {
    public static final ProductCacheTraceOne INSTANCE = new ProductCacheTraceOne<>();

    @Override
    public void accept(Object o) {
        String lx = "RechargeService@2914.loadProductCache$2";
        TraceLogger.begin(lx);
        TraceLogger.end(lx);
    }
}
