/*
 * Error callback for a board add-or-refresh call. It casts the received object to a Throwable and
 * logs it. It then reports error code -5005 with a message naming the board id and the throwable's
 * message, all inside one trace section.
 */
package app.ui;

public final class AddBoardErrorConsumer<T> implements Consumer2 {
    /**
     * Only its getBoardId value is used, to tag the error report with the board that failed.
     */
    public final BoardItemView boardEditModel;

    public AddBoardErrorConsumer(BoardItemView boardItemView) {
        this.boardEditModel = boardItemView;
    }

    @Override
    final public void accept(Object o) {
        TraceLogger.beginSection("BoardsDisplayViewModel@4e.addOrRefreshBoard$2");
        Throwable th = (Throwable) o;
        Logger13.exception("BoardsDisplayViewModel", th);
        ErrorReporter17.report(-5005, StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("BoardsDisplayViewModel.addOrRefreshBoard onError boardId=").append(this.boardEditModel.getBoardId())
                        .append(": ").append(th != null ? th.getMessage() : null)));
        TraceLogger.endSection("BoardsDisplayViewModel@4e.addOrRefreshBoard$2");
    }
}
