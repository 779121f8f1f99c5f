/*
 * A coroutine body used while deleting a reply: when run, it removes the reply with the captured
 * id from the view model's local data. The view model and reply struct are fixed at construction.
 * create copies them into a fresh instance for each launch, and invoke builds that instance and
 * runs it with Unit. invokeSuspend never suspends, so it returns Unit directly. Its work sits
 * between trace begin and end markers that use the same key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel$deleteReply$1$2$1", f = "RepostInteractListViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteReplyContinuation extends SuspendLambda implements Function2 {
    public final RepostInteractListViewModel $viewModel;
    public final RepostReplyStruct $replyStruct;

    public DeleteReplyContinuation(RepostInteractListViewModel repostInteractListViewModel, RepostReplyStruct repostReplyStruct, Continuation<? super DeleteReplyContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = repostInteractListViewModel;
        this.$replyStruct = repostReplyStruct;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation is passed on, together with the
        // captured values.
        return (Continuation<Unit>) (Continuation) new DeleteReplyContinuation(this.$viewModel, this.$replyStruct, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteReplyContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepostInteractListViewModel@3304.deleteReply$1$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried by the incoming result before the view model is touched, so
        // a failed resumption skips the removal.
        ResultKt.throwOnFailure(obj);
        // Removal is by replyId alone, so the reply struct must be non-null with its id set when
        // this runs.
        this.$viewModel.removeReplyLocally(this.$replyStruct.replyId, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepostInteractListViewModel@3304.deleteReply$1$2$1");
        return unit;
    }
}
