/*
 * Coroutine body that marks a sub-tag chip as selected by writing true into a captured
 * MutableState. Because the state object is shared with whoever created it, readers of that state
 * see the change. Running the body more than once leaves the value true, and it never pauses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tiktok.kmp.nuj.page.interestchoose.InterestChooseCardPageKt$SubTagChip$1$1", f = "InterestChooseCardPage.kt", l = {}, m = "invokeSuspend")
public final class SubTagChipSelectionLambda extends SuspendLambda implements Function2 {
    // This is the same MutableState instance the caller passed in, not a copy, so writes here
    // reach the caller.
    public final /* synthetic */ MutableState<Boolean> $isSelected$delegate;

    public SubTagChipSelectionLambda(MutableState<Boolean> mutableState, Continuation<? super SubTagChipSelectionLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$isSelected$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same MutableState, so every started copy writes to one
        // value.
        return (Continuation<Unit>) (Continuation) new SubTagChipSelectionLambda(this.$isSelected$delegate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored, and the body runs immediately with Unit.
        return ((SubTagChipSelectionLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("InterestChooseCardPageKt@d907.SubTagChip$1$1");
        IntrinsicsJvm.getCoroutineSuspended();
        // A failure passed in is thrown before the state is touched.
        ResultUtils.throwOnFailure(obj);
        // The only effect is to set the value to TRUE. Nothing here resets it to false.
        this.$isSelected$delegate.setValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("InterestChooseCardPageKt@d907.SubTagChip$1$1");
        return unit;
    }
}
