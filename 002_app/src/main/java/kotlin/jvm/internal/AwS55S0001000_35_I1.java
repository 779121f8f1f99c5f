/*
 * Packs several zero-argument callbacks that each capture a single int into one class: invoke()
 * switches on type and hands the instance to a static body that reads value. Some bodies build a
 * log message through a pooled StringBuilder (acquire, append, release) and return that message.
 * Some return value boxed as an Integer. One resets the core binding and priority tied to value
 * and returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.OfflinePushStore;
import app.ui.StringBuilderUtils;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.common.jato.boost.CpusetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS55S0001000_35_I1 extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int type;
    /**
     * The captured int, which each body reads only when invoke() runs; it is not final, so a
     * change made before invoking shows up in the result.
     */
    public int value;

    /**
     * The arguments are value first, then the body selector, so new AwS55S0001000_35_I1(7,
     * 1).invoke() returns Integer 7.
     */
    public AwS55S0001000_35_I1(int i, int i2) {
        super(0);
        this.type = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any type outside 0 to 10 falls to default, and invoke() returns null rather than
        // throwing.
        switch(this.type) {
            case 0: return scrollStateLog(this);
            case 1: return valueForCase1(this);
            case 2: return valueForCase2(this);
            case 3: return resetThreadBinding(this);
            case 4: return debugIgnoreLog(this);
            case 5: return releaseLog(this);
            case 6: return reserveOkLog(this);
            case 7: return alreadyClickedLog(this);
            case 8: return offlineModeFilteredLog(this);
            case 9: return noUgApprovedFilteredLog(this);
            case 10: return valueForCase10(this);
            default: return null;
        }
    }

    public static final Object scrollStateLog(AwS55S0001000_35_I1 lambda) {
        // The chain starts at acquire and ends at release, whose return value is the message; with
        // value 2 it ends in state=2.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("MixFloatingLayer: onScrollStateChanged-state=").append(lambda.value));
    }

    public static final Object valueForCase1(AwS55S0001000_35_I1 lambda) {
        return Integer.valueOf(lambda.value);
    }

    public static final Object valueForCase10(AwS55S0001000_35_I1 lambda) {
        return Integer.valueOf(lambda.value);
    }

    public static final Object valueForCase2(AwS55S0001000_35_I1 lambda) {
        return Integer.valueOf(lambda.value);
    }

    public static final Object resetThreadBinding(AwS55S0001000_35_I1 lambda) {
        // The core binding is reset before the priority is set to 0, and both calls get the same
        // value.
        CpusetManager.resetCoreBind(lambda.value);
        JatoXL.setPriority(lambda.value, 0);
        return Unit.INSTANCE;
    }

    public static final Object debugIgnoreLog(AwS55S0001000_35_I1 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Freq] debug ignore strategy=").append(lambda.value));
    }

    public static final Object releaseLog(AwS55S0001000_35_I1 lambda) {
        // The daily and weekly counts are read from OfflinePushStore when invoke() runs, not when
        // the lambda is built.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Freq] release strategy=").append(lambda.value).append(" sentToday=")
                .append(OfflinePushStore.getDailySentCount()).append(" sentThisWeek=").append(OfflinePushStore.getWeeklySentCount()));
    }

    public static final Object reserveOkLog(AwS55S0001000_35_I1 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Freq] reserve ok strategy=").append(lambda.value).append(" sentToday=")
                .append(OfflinePushStore.getDailySentCount()).append(" sentThisWeek=").append(OfflinePushStore.getWeeklySentCount()));
    }

    public static final Object alreadyClickedLog(AwS55S0001000_35_I1 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Reconcile] already clicked strategy=").append(lambda.value)
                .append(" clear pending"));
    }

    public static final Object offlineModeFilteredLog(AwS55S0001000_35_I1 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Gate] filtered strategy=").append(lambda.value)
                .append(" reason=offline_mode_disabled"));
    }

    public static final Object noUgApprovedFilteredLog(AwS55S0001000_35_I1 lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Gate] filtered strategy=").append(lambda.value)
                .append(" reason=no_ug_approved"));
    }
}
