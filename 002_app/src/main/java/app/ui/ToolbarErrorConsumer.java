/*
 * Shared error consumer: casts its argument to Throwable, logs the message under the toolbar tag,
 * and reports the Throwable through Logger5, between trace enter and exit calls.
 */
package app.ui;

public final class ToolbarErrorConsumer<T> implements Consumer2 {
    public static final ToolbarErrorConsumer INSTANCE = new ToolbarErrorConsumer();

    @Override
    public final void accept(Object error) {
        TraceLogger.enter("ToolbarListView@4ad4.setAdapter$2");
        Throwable e = (Throwable) error;
        Logger11.logError(LogTag.TOOLBAR, "ToolbarListView",
                StringBuilderPool.release(StringBuilderPool.acquire().append("error: ").append(e.getMessage())));
        Logger5.report(e);
        TraceLogger.exit("ToolbarListView@4ad4.setAdapter$2");
    }
}
