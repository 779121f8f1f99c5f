/*
 * Resumption object for the suspending fetchCommentListV2 call on CommentListOperator. When
 * resumed, invokeSuspend saves the delivered value in result, sets the sign bit of label, and
 * calls fetchCommentListV2 again with itself as the continuation, bracketed by trace begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.commentv2.commentlist.repository.CommentListRepository$operator$1"
        , f = "CommentListRepository.kt", l = {298}, m = "fetchCommentListV2"
)
public final class CommentListFetchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CommentListOperator repository;

    public CommentListFetchContinuation(
            CommentListOperator repository, Continuation<? super CommentListFetchContinuation> completion
    ) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentListRepository@119.operator$1$fetchCommentListV2$1");
        this.result = result;
        label |= 0x80000000;
        // Every argument except this continuation is null, 0, 0L or false.
        result = repository.fetchCommentListV2(null, 0L, 0, null
                , 0, 0, null, null
                , null, null, null
                , null, null, false
                , null, false, null
                , null, this);
        TraceLogger.end("CommentListRepository@119.operator$1$fetchCommentListV2$1");
        // May be the coroutine suspension marker rather than a finished value; it is passed up
        // unchanged.
        return result;
    }
}
