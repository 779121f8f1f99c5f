/*
 * Suspend block that returns ResourceUtils.getDrawable for its captured int level in a single pass
 * with no suspension. create copies it with the same level, and invoke creates a copy and runs it
 * with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(f = "UtilityKotlinExtentions.kt", l = {}, m = "invokeSuspend", c = "live.ss.android.common.util.UtilityKotlinExtentionsKt$getDrawableInBackground$2")
public final class DrawableInBackgroundCoroutine extends SuspendBlock implements Function2 {
    public final int level;
    public DrawableInBackgroundCoroutine(final int level, CoroutineContinuation<? super DrawableInBackgroundCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.level = level;
    }
    @Override
    public final CoroutineContinuation<Unit> create(final Object obj, final CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DrawableInBackgroundCoroutine(this.level, (CoroutineContinuation) continuation);
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DrawableInBackgroundCoroutine) create(o, (CoroutineContinuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineIntrinsics.getSuspended();
        // The resumed result is checked before the drawable is fetched.
        ResultUtils.throwOnFailure(o);
        // The drawable is returned directly as the block's result value.
        return ResourceUtils.getDrawable(this.level);
    }
}
