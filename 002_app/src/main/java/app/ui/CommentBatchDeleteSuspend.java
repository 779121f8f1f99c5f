/*
 * Two-argument suspend lambda that writes a new comment state after a batch delete. create copies
 * the captured values into a fresh instance, and invoke runs that instance at once with Unit.
 * invokeSuspend never suspends. It either returns early or sets one CommentPublishState2 on the
 * comment state view model. The state holds a signed amount, the aweme with its aid, and a
 * social-feed flag.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM$innerBatchDeleteComment$1$2$5", f = "CommentDeleteVM.kt", l = {}, m = "invokeSuspend")
public final class CommentBatchDeleteSuspend extends SuspendLambda implements Function2 {
    public final CommentDeleteVM viewModel;
    public final CommentContextSource source;
    public final boolean deleting;
    // This is a shared counter that is read only when invokeSuspend runs, so it reflects whatever
    // count was stored by then.
    public final IntRef deletedCount;
    // Used only for the social-feed flag. The aweme and aid are taken from source.
    public final CommentContextSource fallbackSource;

    public CommentBatchDeleteSuspend(CommentDeleteVM viewModel, CommentContextSource source, boolean deleting, IntRef deletedCount, CommentContextSource fallbackSource, Continuation<? super CommentBatchDeleteSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.source = source;
        this.deleting = deleting;
        this.deletedCount = deletedCount;
        this.fallbackSource = fallbackSource;
    }

    // Builds a new instance with the same captured values. The obj argument is ignored.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommentBatchDeleteSuspend(this.viewModel, this.source, this.deleting, this.deletedCount, this.fallbackSource, (Continuation) continuation);
    }

    // Creates an instance bound to the continuation given as the second argument and runs it
    // immediately with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentBatchDeleteSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value passed in is a failed Result. invoke always passes Unit.
        ResultUtils.throwOnFailure(obj);
        // When the lifecycle reference yields null, the method returns Unit without writing any
        // state.
        if (this.viewModel.getLifecycleRef().get() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
            return unit;
        }
        AssemViewModel stateViewModel = this.viewModel.commentStateViewModel.getValue();
        CommentContextSource commentContextSource = this.source;
        Aweme aweme;
        String aid;
        // aid stays null when source is null or has no aweme. There is no empty-string default
        // here, unlike the publish path.
        if (commentContextSource != null && (aweme = CommentContextSourceKt.aweme(commentContextSource)) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        CommentContextSource commentContextSource2 = this.source;
        // Example: with deleting true and a count of 3, the amount is -3L. With deleting false it
        // is 0 whatever the count. The aweme is looked up from source a second time.
        stateViewModel.setState(new CommentPublishState2(this.deleting ? -(long) this.deletedCount.element : 0L, commentContextSource2 != null ? CommentContextSourceKt.aweme(commentContextSource2) : null, aid, CommentContextSourceKt.isSocialFeed(this.fallbackSource)));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
        return unit2;
    }
}
