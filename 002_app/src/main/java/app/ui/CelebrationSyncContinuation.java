/*
 * Keeps the state of a suspended syncCelebrationMaterial call on a CeleRepoStateHandler and
 * resumes it. When the coroutine machinery resumes this object, invokeSuspend stores the incoming
 * value in result and flags label. It then calls the handler's method again with itself as the
 * continuation and returns whatever that call returns, which may be a suspension marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for [CeleRepoStateHandler.syncCelebrationMaterial].
@DebugMetadata(f = "CelebrationRepoManager.kt", l = {0x62}, m = "syncRequestCelebrationMaterial", c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.repo.CelebrationRepoManager")
public final class CelebrationSyncContinuation extends ContinuationImpl {

    // The handler whose syncCelebrationMaterial is re-entered each time this continuation resumes.
    public final CeleRepoStateHandler handler;

    public int label;

    public Object result;

    public CelebrationSyncContinuation(final CeleRepoStateHandler handler, final Continuation<? super CelebrationSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("CelebrationRepoManager@3313.syncRequestCelebrationMaterial$1");
        this.result = obj;
        // Sets the sign bit, so label turns negative while its low 31 bits still hold the
        // suspension point reached before.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries saved state here; the other arguments are fixed null,
        // zero and false values.
        Object bridgeSync = this.handler.syncCelebrationMaterial(null, 0, 0, 0, false, CelebrationSyncContinuation.this);
        TraceLogger.end("CelebrationRepoManager@3313.syncRequestCelebrationMaterial$1");
        return bridgeSync;
    }
}
