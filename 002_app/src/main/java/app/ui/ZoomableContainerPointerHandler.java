/*
 * Pointer-input handler for a zoomable media container. On each invocation it runs a
 * ZoomableContainerGestures block through CoroutineHelpers.runScoped with all seven captured
 * objects: two job holders, the transform state, three animation sources and a coroutine scope.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class ZoomableContainerPointerHandler implements PointerInputEventHandler {
    public final MutableState<Job> gestureJob;
    public final MutableState<Job> animationJob;
    public final MediaTransformState transformState;
    public final ProgressSource<Float, AnimationValue2> scaleXAnim;
    public final ProgressSource<DensityScope, OffsetAnimationValue> offsetAnim;
    public final CoroutineScope scope;
    public final ProgressSource<Float, AnimationValue2> scaleYAnim;

    /**
     * The offset source sits between the two scale sources, and the gesture block is built in the
     * same order, so swapping arguments would hand the wrong source to each slot.
     */
    public ZoomableContainerPointerHandler(MutableState<Job> mutableState, MutableState<Job> mutableState2, MediaTransformState mediaTransformState, ProgressSource<Float, AnimationValue2> ProgressSource, ProgressSource<DensityScope, OffsetAnimationValue> ProgressSource2, CoroutineScope coroutineScope, ProgressSource<Float, AnimationValue2> ProgressSource3) {
        this.gestureJob = mutableState;
        this.animationJob = mutableState2;
        this.transformState = mediaTransformState;
        this.scaleXAnim = ProgressSource;
        this.offsetAnim = ProgressSource2;
        this.scope = coroutineScope;
        this.scaleYAnim = ProgressSource3;
    }

    @Override
    public final Object invoke(PointerInputScope2 pointerInputScope, Continuation<? super Unit> continuation) {
        Object result = CoroutineHelpers.runScoped(pointerInputScope, new ZoomableContainerGestures(this.gestureJob, this.animationJob, this.transformState, this.scaleXAnim, this.offsetAnim, this.scope, this.scaleYAnim, null), continuation);
        // The suspended marker is passed through so the caller suspends until the gesture block
        // ends; any other result becomes Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
