/*
 * Coroutine body that sets the captured Boolean ValueState to TRUE and returns Unit without
 * suspending. invoke builds a new instance through create sharing the same state object, then runs
 * invokeSuspend on it with Unit as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerMainPageKt$MediaPickerMainPage$5$1$1$1", f = "MediaPickerMainPage.kt", l = {}, m = "invokeSuspend")
public final class SetStateTrueSuspendLambda extends CoroutineLambda implements Function2 {
    public final ValueState<Boolean> state;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // obj is unused; both instances refer to the same state, so the write is seen by whoever
        // holds that state.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SetStateTrueSuspendLambda(state, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaPickerMainPageKt@611b.MediaPickerMainPage$5$1$1$1");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // setValue is called even when the state already holds TRUE; no earlier value is checked.
        state.setValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerMainPageKt@611b.MediaPickerMainPage$5$1$1$1");
        return unit;
    }

    public SetStateTrueSuspendLambda(ValueState<Boolean> mutableState, CoroutineContinuation<? super SetStateTrueSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.state = mutableState;
    }
}
