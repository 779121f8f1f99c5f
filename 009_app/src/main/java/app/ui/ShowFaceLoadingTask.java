/*
 * A coroutine body that puts the fragment's album button into its loading state and disables it.
 * HideFaceLoadingTask reverses both steps. create copies the fragment into an instance for the
 * given continuation, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$onConfirm$1$hasFace$1", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowFaceLoadingTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IMCameraAlbumFragment fragment;

    public ShowFaceLoadingTask(IMCameraAlbumFragment fragment, Continuation<? super ShowFaceLoadingTask> continuation) {
        this.fragment = fragment;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new ShowFaceLoadingTask(fragment, (Continuation<? super ShowFaceLoadingTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowFaceLoadingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm$1$hasFace$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The button is fetched again for each step, and a null result skips that step. Nothing
        // changes when the fragment has no album button.
        LoadingButton button = fragment.getAlbumView();
        if (button != null) {
            button.setLoading(true);
        }
        LoadingButton button1 = fragment.getAlbumView();
        if (button1 != null) {
            // Disabled after loading is set. The button stays disabled until the hide task enables
            // it again.
            button1.setEnabled(false);
        }
        // Unit is returned whether or not a button was found.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$hasFace$1");
        return unit;
    }
}
