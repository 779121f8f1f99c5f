/*
 * Shared error consumer that logs the failure's message, prefixed with anchor_toggle_info, under
 * the GameBcToggleHandler tag within a trace section.
 */
package app.ui;

public final class RefreshToggleErrorHandler<T> implements Consumer2 {
    public static final RefreshToggleErrorHandler instance = new RefreshToggleErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("GameBcToggleHandler@843d.refreshToggleStatusFromServer$2");
        // Any argument that is not a Throwable fails here with ClassCastException.
        Throwable t = (Throwable) obj;
        Logger13.error("GameBcToggleHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append(" anchor_toggle_info ").append(t.getMessage())));
        TraceLogger.endSection("GameBcToggleHandler@843d.refreshToggleStatusFromServer$2");
    }
}
