/*
 * Captures a drag-state object and two float distances, and when invoked without an argument
 * builds a one-line ACTION_MOVE log message from them. Case 0 expects l0 to be a DragStateA and
 * case 1 a DragStateB. Each constructor stores its own type, but $t is passed separately, so a
 * mismatched pair fails in Class.cast with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.DragStateA;
import app.ui.DragStateB;
import app.LambdaBase;
import app.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

public class AwS12S0100002_35_I1 extends LambdaBase implements Function0 {
    /**
     * Typed Object so both constructors can share it; the body selected by $t casts it back.
     */
    public Object l0;
    public float f1;
    public float f2;
    // Selects which invoke$N body runs.
    public final int $t;

    public AwS12S0100002_35_I1(DragStateA target, float xDistance, float yDistance, int i) {
        super(0);
        this.$t = i;
        this.l0 = target;
        this.f1 = xDistance;
        this.f2 = yDistance;
    }

    public AwS12S0100002_35_I1(DragStateB target, float xDistance, float yDistance, int i) {
        super(0);
        this.$t = i;
        this.l0 = target;
        this.f1 = xDistance;
        this.f2 = yDistance;
    }

    public static final Object invoke$0(AwS12S0100002_35_I1 function) {
        // isBeingDragged and point are read when the lambda runs, so the message shows their
        // values at that moment, not at construction.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ACTION_MOVE: isBeingDragged=").append(DragStateA.class.cast(function.l0).isBeingDragged).append(", xDistance=").append(function.f1).append(", yDistance=").append(function.f2).append(", point=").append(DragStateA.class.cast(function.l0).point));
    }

    public static final Object invoke$1(AwS12S0100002_35_I1 function) {
        // Same message as invoke$0, read from a DragStateB.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ACTION_MOVE: isBeingDragged=").append(DragStateB.class.cast(function.l0).isBeingDragged).append(", xDistance=").append(function.f1).append(", yDistance=").append(function.f2).append(", point=").append(DragStateB.class.cast(function.l0).point));
    }

    @Override
    public final Object invoke() {
        switch(this.$t) {
            case 0: {
                return invoke$0(this);
            }
            case 1: {
                return invoke$1(this);
            }
        }

        return null;
    }
}
