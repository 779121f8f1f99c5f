/*
 * Success callback for a board add-or-refresh call, shared through one static instance. It casts
 * the result to Boolean and logs info on true or an error on false, inside a trace section.
 */
package app.ui;

public final class AddBoardSuccessConsumer<T> implements Consumer2 {
    public static final AddBoardSuccessConsumer INSTANCE = new AddBoardSuccessConsumer<>();

    @Override
    final public void accept(Object bool) {
        TraceLogger.beginSection("BoardsDisplayViewModel@4e.addOrRefreshBoard$1");
        if ((Boolean) bool) {
            Logger13.info("BoardsDisplayViewModel", "addOrRefreshBoard suc");
        } else {
            Logger13.error("BoardsDisplayViewModel", "addOrRefreshBoard failed");
        }

        TraceLogger.endSection("BoardsDisplayViewModel@4e.addOrRefreshBoard$1");
    }
}
