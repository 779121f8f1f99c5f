/*
 * A one-shot coroutine block that subscribes an OutlineSelectionObserver to the cutout scene's
 * flow state for the property selected by OutlineColorAccessorC, with Lifecycle.State.STARTED. The
 * observer holds only the progress tracker, so emitted values go to the tracker. create() copies
 * the scene and tracker into a fresh instance for a new continuation, and invoke() runs it at once
 * with Unit. The body never suspends.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerOutlineScene$onViewCreated$8$1$1", f = "Photo2StickerOutlineUIComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerOutlineCollector extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super Unit>, Object> {
    public final CutoutScene $scene;
    public final ProgressTracker $tracker;

    // Arity 2 matches the Function2 contract of scope plus continuation.
    public Photo2StickerOutlineCollector(CutoutScene cutoutScene, ProgressTracker progressTracker, CoroutineContinuation<? super Photo2StickerOutlineCollector> continuation) {
        super(2, continuation);
        this.$scene = cutoutScene;
        this.$tracker = progressTracker;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerOutlineCollector(this.$scene, this.$tracker, (CoroutineContinuation<? super Photo2StickerOutlineCollector>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((Photo2StickerOutlineCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerOutlineScene@37b5.onViewCreated$8$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // CutoutScene must extend BaseEditFragment for this assignment to compile, which is how
        // observeFlow and getFlowState are reached.
        BaseEditFragment baseEditFragment = this.$scene;
        OutlineSelectionObserver observer = new OutlineSelectionObserver(this.$tracker);
        // A new observer is registered on every run, so repeated invocation stacks subscriptions.
        baseEditFragment.observeFlow(baseEditFragment.getFlowState(), OutlineColorAccessorC.INSTANCE, Lifecycle.State.STARTED, observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerOutlineScene@37b5.onViewCreated$8$1$1");
        return unit;
    }
}
