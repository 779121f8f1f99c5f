/*
 * Coroutine body that tears down a VideoMusicCoverAssem's cover state inside a trace span. It
 * cancels loading, stops animation, clears the pending cover and the listener, removes observers
 * and releases views. create rebinds the same assem to a new completion, and invoke runs the body
 * at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem$onHostDestroy$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem$onHostDestroy$1", f = "VideoMusicCoverAssem.kt", l = {}, m = "invokeSuspend")
public final class VideoMusicCoverDestroyTask extends SuspendLambda implements Function2 {
    public final VideoMusicCoverAssem assem;

    public VideoMusicCoverDestroyTask(VideoMusicCoverAssem assem, Continuation continuation) {
        super(2, continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new VideoMusicCoverDestroyTask(this.assem, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((VideoMusicCoverDestroyTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VideoMusicCoverAssem@aa4.onHostDestroy$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        VideoMusicCoverAssem assem = this.assem;
        // Loading and animation are stopped before the fields are cleared and the views released.
        // No step is guarded, so an exception in one skips the remaining steps and
        // TraceLogger.end.
        assem.cancelCoverLoad();
        assem.stopCoverAnimation();
        assem.pendingCover = null;
        assem.coverListener = null;
        assem.removeObservers();
        assem.releaseViews();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoMusicCoverAssem@aa4.onHostDestroy$1");
        return unit;
    }
}
