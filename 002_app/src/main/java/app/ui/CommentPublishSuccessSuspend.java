/*
 * Two-argument suspend lambda that runs after a comment is published. invokeSuspend reads the
 * state view model through its lazy holder and sets a CommentPublishState2. That state has an
 * amount of 1 plus the aweme, its aid and the social-feed flag, all taken from the view model's
 * current context source. create and invoke follow the usual suspend lambda pattern, and the body
 * never suspends.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$onCommentPublishSuccess$2$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class CommentPublishSuccessSuspend extends SuspendLambda implements Function2 {
    public final CommentPublishViewModel viewModel;

    public CommentPublishSuccessSuspend(CommentPublishViewModel viewModel, Continuation<? super CommentPublishSuccessSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    // Returns a new instance bound to the same view model. obj is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommentPublishSuccessSuspend(this.viewModel, (Continuation) continuation);
    }

    // Creates the instance for the given continuation and runs it straight away with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentPublishSuccessSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentPublishViewModel@7f7.onCommentPublishSuccess$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The state view model is obtained through the lazy holder rather than read as a plain
        // field.
        AssemViewModel stateViewModel = (AssemViewModel) ((LazyValueHolder) this.viewModel.commentStateViewModel).getValue();
        CommentContextSource source = this.viewModel.getCommentContextSource();
        Aweme aweme;
        String aid;
        // aid falls back to an empty string when there is no source, no aweme, or a null aid, so
        // it is never null when passed on.
        if (source == null || (aweme = CommentContextSourceKt.aweme(source)) == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        CommentContextSource source2 = this.viewModel.getCommentContextSource();
        // There is no lifecycle check here, unlike the batch delete path. The amount is a fixed 1,
        // and the context source is read again for the aweme and the social-feed flag.
        stateViewModel.setState(new CommentPublishState2(1, source2 != null ? CommentContextSourceKt.aweme(source2) : null, aid, CommentContextSourceKt.isSocialFeed(this.viewModel.getCommentContextSource())));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentPublishViewModel@7f7.onCommentPublishSuccess$2$1");
        return unit;
    }
}
