/*
 * Builds one of three small value objects from a captured effect id and flag, with dispatchIndex
 * choosing the type; every body ignores the argument given to invoke.
 */
package kotlin.jvm.internal;

import app.ui.EffectEntry;
import app.ui.EffectEntryDetail;
import app.ui.EffectFactoryOptions;
import app.ui.HashtagFeedbackState;
import app.ui.LambdaBase;

import kotlin.jvm.functions.Function1;

public class AwS7S1010000_27_I1 extends LambdaBase implements Function1 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    public String effectId;
    public boolean enabled;

    public AwS7S1010000_27_I1(String effectId, boolean enabled, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.effectId = effectId;
        this.enabled = enabled;
    }

    public AwS7S1010000_27_I1(String effectId, boolean enabled, EffectFactoryOptions options, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.effectId = effectId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each of indices 0 to 2 makes a new object on every call, so results are never shared;
        // any other index returns null.
        switch (this.dispatchIndex) {
            case 0: return AwS7S1010000_27_I1.createEntry(this, arg);
            case 1: return AwS7S1010000_27_I1.createFeedbackState(this, arg);
            case 2: return AwS7S1010000_27_I1.createDetail(this, arg);
        }
        return null;
    }

    /**
     * Passes the id and the flag in the same order as the other two bodies.
     */
    public static final Object createEntry(AwS7S1010000_27_I1 lambda, Object arg) {
        return new EffectEntry(lambda.effectId, lambda.enabled);
    }

    public static final Object createFeedbackState(AwS7S1010000_27_I1 lambda, Object arg) {
        return new HashtagFeedbackState(lambda.effectId, lambda.enabled);
    }

    public static final Object createDetail(AwS7S1010000_27_I1 lambda, Object arg) {
        return new EffectEntryDetail(lambda.effectId, lambda.enabled);
    }
}
