/*
 * Suspend lambda that combines two Boolean inputs into one Boolean, true only when the first is
 * true and the second is false. The boxed invoke unboxes both values and calls the primitive
 * overload. That overload creates a new instance, stores the values in first and second and runs
 * invokeSuspend right away, so no suspension occurs.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment$bindSeekBar$1", f = "GanPanelFragment.kt", l = {}, m = "invokeSuspend")
public final class SeekBarBindingCoroutine extends SuspendLambda implements Function3<Boolean, Boolean, Continuation<? super Boolean>, Object> {
    public boolean first;
    public boolean second;

    @Override
    public final Object invoke(Boolean bool, Boolean bool2, Continuation<? super Boolean> continuation) {
        return invoke(bool.booleanValue(), bool2.booleanValue(), continuation);
    }

    public SeekBarBindingCoroutine(Continuation<? super SeekBarBindingCoroutine> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GanPanelFragment@9fd9.bindSeekBar$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        boolean z = this.first;
        boolean z2 = this.second;
        // The pair (true, false) gives true; (true, true), (false, false) and (false, true) all
        // give false.
        Boolean boolValueOf = Boolean.valueOf(z && !z2);
        TraceLogger.end("GanPanelFragment@9fd9.bindSeekBar$1");
        return boolValueOf;
    }

    public final Object invoke(boolean z, boolean z2, Continuation<? super Boolean> continuation) {
        SeekBarBindingCoroutine seekBarBindingCoroutine = new SeekBarBindingCoroutine((Continuation) continuation);
        seekBarBindingCoroutine.first = z;
        seekBarBindingCoroutine.second = z2;
        return seekBarBindingCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
