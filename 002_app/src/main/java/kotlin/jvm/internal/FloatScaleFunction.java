/*
 * Applies a captured float to its argument. Case 0 returns a copy of an AddYoursTopicState
 * carrying the new scale, and cases 1 and 2 wrap the float in ScaleFactorA or ScaleFactorB. Any
 * other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.AddYoursTopicState;
import app.LambdaBase;
import app.ScaleFactorA;
import app.ScaleFactorB;

import kotlin.jvm.functions.Function1;

public class FloatScaleFunction extends LambdaBase implements Function1 {

    public float scale;
    public final int caseIndex;

    public FloatScaleFunction(float f, int idx) {
        super(1);
        this.caseIndex = idx;
        this.scale = f;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0:
                // Only the scale is supplied here; the null arguments together with the trailing
                // flag value leave the other fields to copy's own handling.
                return AddYoursTopicState.copy(
                    (AddYoursTopicState) arg,
                    null, this.scale, null, 5);
            case 1: {
                float f = this.scale;
                Object obj = arg;
                // getClass throws NullPointerException on a null argument, so a null input fails
                // even though its value is otherwise unused.
                obj.getClass();
                return new ScaleFactorA(f);
            }
            case 2: {
                float f = this.scale;
                Object obj = arg;
                obj.getClass();
                return new ScaleFactorB(f);
            }
            default:
                return null;
        }
    }
}
