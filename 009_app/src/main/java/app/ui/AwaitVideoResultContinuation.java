/*
 * Keeps the state of a paused awaitVideoResult call on the manager between suspension points. When
 * resumed, it calls awaitVideoResult again inside a trace section so the call can continue where
 * it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.publisher.album.DMAlbumPreuploadManager;

/**
 * awaitVideoResult 挂起函数的续体。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.creation.publisher.album.DMAlbumPreuploadManager", f = "DMAlbumPreuploadManager.kt", l = 355, m = "awaitVideoResult")
public final class AwaitVideoResultContinuation extends ContinuationImpl {

    public Object result;
    public Object extra;
    public Object callbackData;
    public int stateLabel;
    public final DMAlbumPreuploadManager manager;

    public AwaitVideoResultContinuation(DMAlbumPreuploadManager DMAlbumPreuploadManager, Continuation<? super AwaitVideoResultContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = DMAlbumPreuploadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DMAlbumPreuploadManager@aeda.awaitVideoResult$1");
        this.callbackData = obj;
        // Setting the sign bit flags this continuation as resuming, so awaitVideoResult reads its
        // saved state instead of treating the call as new; callbackData carries the resumed value.
        this.stateLabel |= Integer.MIN_VALUE;
        Object awaitVideoResult = this.manager.awaitVideoResult(null, 0L, null, this);
        TraceLogger.end("DMAlbumPreuploadManager@aeda.awaitVideoResult$1");
        return awaitVideoResult;
    }
}
