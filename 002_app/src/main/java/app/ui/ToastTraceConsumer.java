/*
 * Shared consumer that ignores its argument and only opens and closes a named trace section, which
 * marks that the callback ran.
 */
package app.ui;

public final class ToastTraceConsumer<T> implements Consumer2 {

    public static final ToastTraceConsumer INSTANCE = new ToastTraceConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("FeedAddToFavoritesPopToast@bc43.showAt$4$doClick$2");
        TraceLogger.endSection("FeedAddToFavoritesPopToast@bc43.showAt$4$doClick$2");
    }
}
