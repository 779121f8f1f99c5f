/*
 * A coroutine body that finishes a confirm on the album fragment. It clears the fragment's upload
 * flag, then runs the static close callback if one is set. create copies the captured fragment
 * into a new instance bound to the given continuation. invoke runs that fresh instance at once, so
 * each launch works on its own object and not on the one that built it.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$onConfirm$1$1", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class AlbumConfirmDoneTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IMCameraAlbumFragment fragment;

    public AlbumConfirmDoneTask(IMCameraAlbumFragment fragment, Continuation<? super AlbumConfirmDoneTask> continuation) {
        this.fragment = fragment;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new AlbumConfirmDoneTask(fragment, (Continuation<? super AlbumConfirmDoneTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlbumConfirmDoneTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Cleared before the callback runs, so the callback already sees the fragment as not
        // uploading.
        fragment.uploadInProgress = false;
        Function0<Unit> function = IMCameraAlbumFragment.onCloseCallback;
        // Stays null when no close callback is registered, so the method then returns null instead
        // of Unit.
        Unit unit = null;
        // onCloseCallback is a static field, shared by every fragment instance and read once here;
        // a null value skips the call.
        if (function != null) {
            function.invoke();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$1");
        return unit;
    }
}
