/*
 * A coroutine body run on confirm. It hands the selected file paths and the fragment's root view
 * to a caller-supplied callback, then navigates the fragment to the default target. It clears the
 * fragment's upload flag and the static pending confirm action on both paths. When the fragment
 * has no view, it stops early, with no callback and no navigation. create rebuilds an instance
 * with the same fragment, callback and paths for the given continuation, and invoke runs it
 * immediately.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$onConfirm$1$3", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class AlbumConfirmSheetTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IMCameraAlbumFragment fragment;
    // Receives the selected paths and the fragment view; the constructor casts the wider,
    // variance-typed parameter to this exact type.
    public final Function2<List<String>, View, Unit> callback;
    // Stored by reference and passed as-is to the callback.
    public final List<String> selectedPaths;

    public AlbumConfirmSheetTask(IMCameraAlbumFragment fragment, Function2<? super List<String>, ? super View, Unit> function, List<String> list, Continuation<? super AlbumConfirmSheetTask> continuation) {
        this.fragment = fragment;
        callback = (Function2<List<String>, View, Unit>) (Function2) function;
        selectedPaths = list;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new AlbumConfirmSheetTask(fragment, callback, selectedPaths, (Continuation<? super AlbumConfirmSheetTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlbumConfirmSheetTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        IMCameraAlbumFragment fragment = this.fragment;
        fragment.uploadInProgress = false;
        // getView() is null when the fragment has no view yet or its view was already destroyed,
        // so the callback would have nothing to work with.
        View view = ((Fragment) fragment).getView();
        if (view == null) {
            // The static pending action is cleared even on this early exit, so it does not stay
            // set after the view is gone.
            IMCameraAlbumFragment.pendingConfirmAction = null;
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$3");
            return unit;
        }
        // Cleared before the callback runs, so anything the callback triggers already sees no
        // pending action.
        IMCameraAlbumFragment.pendingConfirmAction = null;
        callback.invoke(selectedPaths, view);
        String pageId = TuxSheet._pnsPageId;
        // Navigation runs only after the callback has received the paths and view, and only on the
        // path where a view exists.
        FragmentNavigator.navigate(fragment, NavigationTarget.DEFAULT);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm$1$3");
        return unit;
    }
}
