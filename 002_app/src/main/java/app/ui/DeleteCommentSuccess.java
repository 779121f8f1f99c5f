/*
 * Success callback for a star-comment delete request. When the response carries a queue, it
 * applies that queue to the center and then reports success with the captured comment type and
 * request time, all inside one trace section.
 */
package app.ui;

import alrelin.api.star_comment.StarCommentDeleteResponse;
import alrelin.api.star_comment.StarCommentQueue;

public final class DeleteCommentSuccess<T> implements Consumer2 {
    public final RoomInfo2 center;
    public final StarCommentType commentType;
    public final long requestTime;

    public DeleteCommentSuccess(RoomInfo2 roomInfo2, StarCommentType starCommentType, long j) {
        this.center = roomInfo2;
        this.commentType = starCommentType;
        this.requestTime = j;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        StarCommentQueue starCommentQueue;
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentNoDialog$1$1");
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse != null) {
            StarCommentDeleteResponse.Data data = (StarCommentDeleteResponse.Data) apiResponse.data;
            // A null response, null data or null queue skips both calls, so onDeleteSuccess is
            // never reached without a queue to apply.
            if (!(data == null || (starCommentQueue = data.queue) == null)) {
                RoomInfo2 roomInfo2 = this.center;
                StarCommentType starCommentType = this.commentType;
                long j = this.requestTime;
                // updateQueue runs before onDeleteSuccess, so success handling starts only after
                // the returned queue has been applied.
                roomInfo2.updateQueue(starCommentQueue, false);
                roomInfo2.onDeleteSuccess(apiResponse, starCommentType, j);
            }
        }
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentNoDialog$1$1");
    }
}
