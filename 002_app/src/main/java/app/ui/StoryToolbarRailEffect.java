/*
 * Suspend effect that resets two animation offsets to zero when the rail has no duration or no
 * tag, and otherwise leaves them as they are. It runs once per invocation without suspending and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.common.toolbar.v2.StoryEditToolBarV2RailKt$StoryEditToolBarV2Rail$4$1", f = "StoryEditToolBarV2Rail.kt", l = {}, m = "invokeSuspend")
public final class StoryToolbarRailEffect extends SuspendLambda implements Function2 {
    public final long durationMs;
    public final Integer tag;
    public final ScrollProvider startAnimation;
    public final ScrollProvider endAnimation;

    // durationMs is a primitive long while tag is a nullable Integer, so only tag can be null.
    public StoryToolbarRailEffect(long j, Integer num, ScrollProvider ScrollProvider, ScrollProvider ScrollProvider2, Continuation<? super StoryToolbarRailEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.durationMs = j;
        this.tag = num;
        this.startAnimation = ScrollProvider;
        this.endAnimation = ScrollProvider2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryToolbarRailEffect(this.durationMs, this.tag, this.startAnimation, this.endAnimation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryEditToolBarV2RailKt@110d.StoryEditToolBarV2Rail$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Either condition alone triggers the reset, e.g. durationMs 300 with a null tag still
        // zeroes both. A nonzero duration together with a tag leaves the current offsets
        // untouched.
        if (this.durationMs == 0 || this.tag == null) {
            // Both offsets are zeroed together, so start and end agree after a reset.
            this.startAnimation.setOffset(0.0f);
            this.endAnimation.setOffset(0.0f);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryEditToolBarV2RailKt@110d.StoryEditToolBarV2Rail$4$1");
        return unit;
    }
}
