/*
 * Error callback for a star-comment delete request. It forwards the Throwable, with the comment
 * type and request time captured at construction, to the center's onDeleteError inside a trace
 * section.
 */
package app.ui;

public final class DeleteCommentError<T> implements Consumer2 {
    public final RoomInfo2 center;
    public final StarCommentType commentType;
    public final long requestTime;

    public DeleteCommentError(RoomInfo2 roomInfo2, StarCommentType starCommentType, long j) {
        this.center = roomInfo2;
        this.commentType = starCommentType;
        this.requestTime = j;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentNoDialog$1$2");
        this.center.onDeleteError((Throwable) obj, this.commentType, this.requestTime);
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentNoDialog$1$2");
    }
}
