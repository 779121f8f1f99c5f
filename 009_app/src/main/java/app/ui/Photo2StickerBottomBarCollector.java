/*
 * A one-shot coroutine block that, when run, subscribes a BottomBarFlagObserver to the scene's
 * flow state for the property selected by IsLiveEnabledAccessor, tied to the scene's lifecycle.
 * The observer gets the scene plus two boolean state holders, so later emissions update those
 * holders rather than this block. create() copies the three captured fields into a fresh instance
 * bound to a new continuation, and invoke() runs that copy's invokeSuspend at once. The body never
 * suspends, so the block finishes as soon as the subscription is registered.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.bottombar.Photo2StickerBottomBarScene$onViewCreated$3$5$1", f = "Photo2StickerBottomBarScene.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerBottomBarCollector extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super Unit>, Object> {
    public final ComposeStickerFragment $scene;
    public final StateHolder<Boolean> $visibleState;
    public final StateHolder<Boolean> $state;

    // The arity 2 passed to super matches the two parameters of Function2: a scope and a
    // continuation.
    public Photo2StickerBottomBarCollector(ComposeStickerFragment composeStickerFragment, StateHolder<Boolean> mutableState, StateHolder<Boolean> mutableState2, CoroutineContinuation<? super Photo2StickerBottomBarCollector> continuation) {
        super(2, continuation);
        this.$scene = composeStickerFragment;
        this.$visibleState = mutableState;
        this.$state = mutableState2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerBottomBarCollector(this.$scene, this.$visibleState, this.$state, (CoroutineContinuation<? super Photo2StickerBottomBarCollector>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        // Each call builds its own copy through create(), so a single instance can be invoked more
        // than once without sharing continuation state.
        return ((Photo2StickerBottomBarCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerBottomBarScene@5c72.onViewCreated$3$5$1");
        // The returned marker is discarded because nothing in this body suspends.
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Assigning $scene to a BaseEditFragment variable compiles only because
        // ComposeStickerFragment is a subtype of it; observeFlow and getFlowState come from that
        // base type.
        BaseEditFragment baseEditFragment = this.$scene;
        BottomBarFlagObserver observer = new BottomBarFlagObserver(this.$scene, this.$visibleState, this.$state);
        // STARTED is passed as the lifecycle state for the subscription, and the observer is built
        // fresh on each run of this block.
        baseEditFragment.observeFlow(baseEditFragment.getFlowState(), IsLiveEnabledAccessor.INSTANCE, Lifecycle.State.STARTED, observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerBottomBarScene@5c72.onViewCreated$3$5$1");
        return unit;
    }
}
