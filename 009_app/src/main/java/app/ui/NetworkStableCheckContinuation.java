/*
 * Coroutine continuation for SceneView.isNetworkStable. It records the resumed value and re-enters
 * that suspend function with itself, so the function can continue from where it suspended.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent", f = "Photo2StickerTopBarComponent.kt", l = 237, m = "isNetworkStable")
public final class NetworkStableCheckContinuation extends ContinuationImpl {
    /**
     * Value delivered when the coroutine resumes; isNetworkStable reads it when it is re-entered.
     */
    public Object result;
    /**
     * State-machine position that isNetworkStable reads and updates to know which suspension point
     * to continue from.
     */
    public int label;
    public final SceneView sceneView;

    public NetworkStableCheckContinuation(SceneView sceneView, Continuation continuation) {
        super(continuation);
        this.sceneView = sceneView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets the re-entry so resume time shows up in traces. The begin and
        // end calls must stay paired.
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.isNetworkStable$1");
        this.result = obj;
        // sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Returns either the final result or the coroutine suspension marker, and hands it back to
        // the coroutine machinery unchanged.
        Object outcome = this.sceneView.isNetworkStable(this);
        TraceLogger.end("Photo2StickerTopBarComponent@8f03.isNetworkStable$1");
        return outcome;
    }
}
