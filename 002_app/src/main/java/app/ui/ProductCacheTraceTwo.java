/*
 * Shared stateless consumer that ignores each value and only opens and closes one trace section.
 */
package app.ui;

public final class ProductCacheTraceTwo<Source> implements ValueConsumer {
    public static final ProductCacheTraceTwo INSTANCE = new ProductCacheTraceTwo<>();

    @Override
    public void accept(Object o) {
        String lx = "RechargeService@2914.loadProductCache$3";
        TraceLogger.begin(lx);
        TraceLogger.end(lx);
    }
}
