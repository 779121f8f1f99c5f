/*
 * A zero-argument callback over one captured long, where kind picks the result. Kinds 0, 2, 3, 5
 * and 6 return whether the value is positive, kind 4 returns whether it is nonzero, and kind 1
 * writes a debug line naming the value and returns Unit. For example, value -5 gives false for the
 * positive checks but true for kind 4, while value 0 gives false for both.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.Logger13;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS45S0000100_28_I1 extends LambdaBase implements Function0 {

    /**
     * Not final and read at each invoke, so a change after construction is seen by later calls.
     */
    public         long value;
    public final int kind;

    public AwS45S0000100_28_I1(long j, int kind) {
        super(0);
        this.kind = kind;
        this.value = j;
    }

    public static final Object invokeIsEnabled(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  > 0);
    }

    public static final Object invokeAfterPendingEventDispatch2LogFlush(AwS45S0000100_28_I1 $this$invoke) {
        Logger13.debug("GameLiveBottombarVideoAdapter", "Feed request[heroId=" + $this$invoke.value  + "] disposed");
        return Unit.INSTANCE;
    }

    public static final Object invokeRegisterHapticMapping(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  > 0);
    }
    public static final Object invokeHandleVoucher(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  > 0);
    }
    public static final Object invokeUpdateTemplateOnDeviceChange(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  != 0);
    }

    public static final Object invokeIterator(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  > 0);
    }

    public static final Object invokeHandleTimerResultWhenActivityOpenOutAnimatorSupplier(AwS45S0000100_28_I1 $this$invoke) {
        return Boolean.valueOf($this$invoke.value  > 0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return invokeIsEnabled(this);
            case 1: return invokeAfterPendingEventDispatch2LogFlush(this);
            case 2: return invokeRegisterHapticMapping(this);
            case 3: return invokeHandleVoucher(this);
            case 4: return invokeUpdateTemplateOnDeviceChange(this);
            case 5: return invokeIterator(this);
            case 6: return invokeHandleTimerResultWhenActivityOpenOutAnimatorSupplier(this);
        }
        // Kinds outside 0 to 6 return null rather than a Boolean or Unit.
        return null;
    }
}
