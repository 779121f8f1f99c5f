/*
 * Passes a captured key to StreakLocalExtHelper.update, wrapped in a StreakAnimKeyCallback, from
 * within a coroutine body. create copies the key into a new instance for the given continuation,
 * and invoke runs that instance with Unit. invokeSuspend makes the update call inside a trace
 * section and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine in removeUnlockAnim: hands the given key to StreakLocalExtHelper
 * to remove the unlock-anim entry.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakUnlockAnimTrigger$removeUnlockAnim$1", f = "StreakUnlockAnimTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakUnlockAnimRemoveCoroutine extends SuspendLambda implements Function2 {
    // The key is set once in the constructor and carried unchanged into each instance that create
    // makes.
    public final String key;

    public StreakUnlockAnimRemoveCoroutine(String key, Continuation<? super StreakUnlockAnimRemoveCoroutine> continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StreakUnlockAnimRemoveCoroutine streakUnlockAnimRemoveCoroutine = new StreakUnlockAnimRemoveCoroutine(this.key, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) streakUnlockAnimRemoveCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakUnlockAnimRemoveCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StreakUnlockAnimTrigger@8fc0.removeUnlockAnim$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // How the key is used is decided by StreakAnimKeyCallback and StreakLocalExtHelper; this
        // method only hands it over.
        StreakLocalExtHelper.update(new StreakAnimKeyCallback(this.key));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreakUnlockAnimTrigger@8fc0.removeUnlockAnim$1");
        return unit;
    }
}
