/*
 * Zero-argument callbacks that each build a log message from one captured int, with kind choosing
 * the template. Round messages show the value plus one, so value 0 prints Round#1; state and
 * interval messages show the value unchanged. The before-delay and after-delay messages also
 * append a thread and whether it equals the main looper's thread. Several kinds produce identical
 * text: 0 and 6, 1 and 7, 2 and 8, 3 and 9, and 4 and 5.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.ViewUtils;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public class AwS45S0001000_20_I1 extends LambdaBase implements Function0 {

    /**
     * Read at invoke time, not at construction. The value + 1 in round messages wraps past
     * Integer.MAX_VALUE to Integer.MIN_VALUE.
     */
    public int value;
    public final int kind;

    public AwS45S0001000_20_I1(int i, int kind) {
        super(0);
        this.kind = kind;
        this.value = i;
    }

    public static Object logBeforeDelay3(AwS45S0001000_20_I1 richSpanLiveLambda11) {
        StringBuilder sb = new StringBuilder();
        sb.append("processPopupByIntelligence.needInitPitaya1st.");
        sb.append("Round#");
        sb.append(richSpanLiveLambda11.value + 1);
        sb.append("(true) - before delay; ");
        sb.append(ViewUtils.currentThread());
        sb.append(" is main? ");
        // Compares the main looper's thread with the thread returned by ViewUtils.currentThread()
        // using equality, and appends true or false.
        sb.append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread()));
        return sb.toString();
    }
    public static Object logAfterDelay(AwS45S0001000_20_I1 functionReferenceLiveLambda12) {
        StringBuilder sb = new StringBuilder();
        sb.append("processPopupByIntelligence.needInitPitaya1st.");
        sb.append("Round#");
        sb.append(functionReferenceLiveLambda12.value + 1);
        sb.append("(true) - after delay; ");
        sb.append(ViewUtils.currentThread());
        sb.append(" is main? ");
        sb.append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread()));
        return sb.toString();
    }

    /**
     * Kind 2 builds the round message ending in (true); with no thread details, so value 2 gives
     * Round#3(true);.
     */
    public static final Object invoke$lambda$8(AwS45S0001000_20_I1 logFunc) {
        StringBuilder f=new StringBuilder();
        f.append("processPopupByIntelligence.needInitPitaya1st.");
        f.append("Round#");
        f.append(logFunc.value +1);
        f.append("(true);");
        return f.toString();
    }

    /**
     * Kind 3 builds the same round text but ending in (false);, so value 0 gives Round#1(false);.
     */
    public static final Object invoke$lambda$9(AwS45S0001000_20_I1 functionReferenceLambda) {
        StringBuilder f=new StringBuilder();
        f.append("processPopupByIntelligence.needInitPitaya1st.");
        f.append("Round#");
        f.append(functionReferenceLambda.value+1);
        f.append("(false);");
        return f.toString();
    }

    /**
     * Kind 4 prints the value unchanged, so 5 gives newState: 5.
     */
    public static final Object invoke$lambda$20(AwS45S0001000_20_I1 pitayaLogProvider) {
        StringBuilder toString=new StringBuilder();
        toString.append("newState: ");
        toString.append(pitayaLogProvider.value);
        return toString.toString();
    }


    public static final Object invoke$lambda$18(AwS45S0001000_20_I1 richSpanLiveLambda4) {
        StringBuilder toString=new StringBuilder();
        toString.append("newState: ");
        toString.append(richSpanLiveLambda4.value);
        return toString.toString();
    }

    /**
     * Kind 6 builds the same text as kind 0, including the thread and main-thread check.
     */
    public static Object logBeforeDelay2(AwS45S0001000_20_I1 pitayaRounds) {
        StringBuilder sb = new StringBuilder();
        sb.append("processPopupByIntelligence.needInitPitaya1st.");
        sb.append("Round#");
        sb.append(pitayaRounds.value + 1);
        sb.append("(true) - before delay; ");
        sb.append(ViewUtils.currentThread());
        sb.append(" is main? ");
        sb.append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread()));
        return sb.toString();
    }
    public static Object logAfterDelay2(AwS45S0001000_20_I1 pitayaRounds2) {
        StringBuilder sb = new StringBuilder();
        sb.append("processPopupByIntelligence.needInitPitaya1st.");
        sb.append("Round#");
        sb.append(pitayaRounds2.value + 1);
        sb.append("(true) - after delay; ");
        sb.append(ViewUtils.currentThread());
        sb.append(" is main? ");
        sb.append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread()));
        return sb.toString();
    }


    public static final Object invoke$lambda$1(AwS45S0001000_20_I1 pitayaLogFunctionLike22) {
        StringBuilder toString=new StringBuilder();
        toString.append("processPopupByIntelligence.needInitPitaya1st.");
        toString.append("Round#");
        toString.append(pitayaLogFunctionLike22.value +1);
        toString.append("(true);");
        return toString.toString();
    }

    public static final Object invoke$lambda$2(AwS45S0001000_20_I1 richSpanLiveLambda) {
        StringBuilder f=new StringBuilder();
        f.append("processPopupByIntelligence.needInitPitaya1st.");
        f.append("Round#");
        f.append(richSpanLiveLambda.value+1);
        f.append("(false);");
        return f.toString();
    }


    /**
     * Kind 10 treats the value as a count of seconds, so 30 gives download interval time: 30
     * seconds.
     */
    public static final Object invoke$lambda$10(AwS45S0001000_20_I1 pitayaLogProvider) {
        StringBuilder toString=new StringBuilder();
        toString.append("download interval time: ");
        toString.append(pitayaLogProvider.value);
        toString.append(" seconds");
        return toString.toString();
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: return logBeforeDelay3(this);
            case 1: return logAfterDelay(this);
            case 2: return invoke$lambda$8(this);

            case 3: return invoke$lambda$9(this);

            case 4: return invoke$lambda$20(this);
            case 5: return invoke$lambda$18(this);

            case 6: return logBeforeDelay2(this);

            case 7: return logAfterDelay2(this);

            case 8: return invoke$lambda$1(this);

            case 9: return invoke$lambda$2(this);

            case 10: return invoke$lambda$10(this);

        }
        // Kinds outside 0 to 10 return null rather than a string.
        return null;
    }
}
