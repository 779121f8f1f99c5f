/*
 * A coroutine body run on confirm. It clears the fragment's upload flag and passes the fragment's
 * root view to the static view callback. The view and the callback may each be absent, and the
 * callback runs only when both are present. create copies the fragment into an instance for the
 * given continuation, and invoke runs it at once.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$onConfirm$1$2", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class AlbumConfirmViewTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IMCameraAlbumFragment fragment;

    public AlbumConfirmViewTask(IMCameraAlbumFragment fragment, Continuation<? super AlbumConfirmViewTask> continuation) {
        this.fragment = fragment;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new AlbumConfirmViewTask(fragment, (Continuation<? super AlbumConfirmViewTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlbumConfirmViewTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        IMCameraAlbumFragment fragment = this.fragment;
        // Reset before the view check, so the flag is cleared even when the view or the callback
        // is missing.
        fragment.uploadInProgress = false;
        View view = ((Fragment) fragment).getView();
        Unit unit = null;
        // A null view means the fragment has no view at this point, and the callback is skipped.
        if (view != null) {
            // viewCallback is static and shared across fragment instances; a null value also skips
            // the call.
            Function1 function = IMCameraAlbumFragment.viewCallback;
            if (function != null) {
                function.invoke(view);
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$2");
        // Unit only when the callback actually ran, otherwise null.
        return unit;
    }
}
