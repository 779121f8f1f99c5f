/*
 * A coroutine body that takes the fragment's album button out of its loading state and enables it
 * again. This undoes both steps set by ShowFaceLoadingTask. create copies the fragment into an
 * instance for the given continuation, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$onConfirm$1$hasFace$2", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class HideFaceLoadingTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IMCameraAlbumFragment fragment;

    public HideFaceLoadingTask(IMCameraAlbumFragment fragment, Continuation<? super HideFaceLoadingTask> continuation) {
        this.fragment = fragment;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new HideFaceLoadingTask(fragment, (Continuation<? super HideFaceLoadingTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideFaceLoadingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm$1$hasFace$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // getAlbumView() is fetched again for each step rather than cached. A null result skips
        // that step, so the body changes nothing when the fragment has no button.
        LoadingButton button = fragment.getAlbumView();
        if (button != null) {
            button.setLoading(false);
        }
        // Enabled only after loading is cleared. This is the reverse of the show task, which sets
        // loading first and then disables.
        LoadingButton button1 = fragment.getAlbumView();
        if (button1 != null) {
            button1.setEnabled(true);
        }
        // Unit is returned whether or not a button was found.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$hasFace$2");
        return unit;
    }
}
