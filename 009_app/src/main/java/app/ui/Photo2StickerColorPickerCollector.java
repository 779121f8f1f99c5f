/*
 * A one-shot coroutine block that registers a ColorPickerSelectionObserver on the outline scene's
 * flow state for the property selected by OutlineColorAccessor, using Lifecycle.State.STARTED.
 * Only the progress tracker is handed to the observer, so emissions reach the tracker and not the
 * scene. create() rebuilds the block with the same scene and tracker for a new continuation, and
 * invoke() runs it immediately with Unit. The body never suspends and returns Unit once the
 * subscription is made.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.colorpicker.Photo2StickerColorPickerScene$onViewCreated$3$1$1", f = "Photo2StickerColorPickerScene.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerColorPickerCollector extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super Unit>, Object> {
    public final OutlineFragment $scene;
    public final ProgressTracker $tracker;

    // Arity 2 is passed to super to match the Function2 shape of scope plus continuation.
    public Photo2StickerColorPickerCollector(OutlineFragment outlineFragment, ProgressTracker progressTracker, CoroutineContinuation<? super Photo2StickerColorPickerCollector> continuation) {
        super(2, continuation);
        this.$scene = outlineFragment;
        this.$tracker = progressTracker;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerColorPickerCollector(this.$scene, this.$tracker, (CoroutineContinuation<? super Photo2StickerColorPickerCollector>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((Photo2StickerColorPickerCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerColorPickerScene@e04d.onViewCreated$3$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // OutlineFragment must be a BaseEditFragment subtype for this assignment to compile, which
        // is what gives access to observeFlow.
        BaseEditFragment baseEditFragment = this.$scene;
        ColorPickerSelectionObserver observer = new ColorPickerSelectionObserver(this.$tracker);
        // Each run registers a new observer, so invoking the block twice subscribes twice.
        baseEditFragment.observeFlow(baseEditFragment.getFlowState(), OutlineColorAccessor.INSTANCE, Lifecycle.State.STARTED, observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerColorPickerScene@e04d.onViewCreated$3$1$1");
        return unit;
    }
}
