/*
 * Refreshes the music-choosing search fragment once it resumes. The coroutine body checks that the
 * fragment's view is still valid before calling refresh, and otherwise returns Unit without doing
 * anything.
 */
package app.ui;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.ChooseSearchMusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.ChooseSearchMusicFragment$onResume$2", f = "ChooseSearchMusicFragment.kt", l = {}, m = "invokeSuspend")
public final class OnResumeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Fragment captured when the lambda is built; its view can go away before the body runs, which
    // is why invokeSuspend checks isViewValid.
    public final ChooseSearchMusicFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the caller's continuation does the work, resumed with Unit.
        OnResumeContinuation onResumeContinuation = (OnResumeContinuation) create(obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        return onResumeContinuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChooseSearchMusicFragment@f8aa.onResume$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // If the view is no longer valid, refresh is skipped, but both paths still close the trace
        // section before returning.
        boolean z = ((AbsFragment) fragment).isViewValid();
        if (!z) {
            obj = Unit.INSTANCE;
            TraceLogger.end("ChooseSearchMusicFragment@f8aa.onResume$2");
            return obj;
        }
        fragment.refresh();
        obj = Unit.INSTANCE;
        TraceLogger.end("ChooseSearchMusicFragment@f8aa.onResume$2");
        return obj;
    }

    public OnResumeContinuation(ChooseSearchMusicFragment chooseSearchMusicFragment, Continuation<? super OnResumeContinuation> continuation) {
        super(2, (Continuation) continuation);
        fragment = chooseSearchMusicFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new OnResumeContinuation(fragment, (Continuation<? super OnResumeContinuation>) continuation);
    }
}
