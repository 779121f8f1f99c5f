/*
 * Builds event parameters holding frameTime minus firstFrameTime under
 * "effect_first_frame_duration", for example 1500 minus 1200 giving 300; both branches return the
 * same map.
 */
package kotlin.jvm.internal;

import app.ui.EventParams3;
import app.ui.LambdaBase;

import kotlin.jvm.functions.Function0;

public class AwS5S0000200_31_I1 extends LambdaBase implements Function0 {
    public final int branch;
    public long frameTime;
    public long firstFrameTime;

    public static final Object invokeBranch0(AwS5S0000200_31_I1 self) {
        EventParams3 eventParams3 = new EventParams3();
        // The subtraction is not checked, so a firstFrameTime later than frameTime records a
        // negative duration.
        eventParams3.putLong(self.frameTime - self.firstFrameTime, "effect_first_frame_duration");
        // The params map is returned, not the builder that filled it.
        return eventParams3.params;
    }

    public static final Object invokeBranch1(AwS5S0000200_31_I1 self) {
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.putLong(self.frameTime - self.firstFrameTime, "effect_first_frame_duration");
        return eventParams3.params;
    }

    public AwS5S0000200_31_I1(long frameTime, long firstFrameTime, int branch) {
        super(0);
        this.branch = branch;
        this.frameTime = frameTime;
        this.firstFrameTime = firstFrameTime;
    }

    // Runs the lambda body selected by the branch passed to the constructor.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An unknown branch returns null instead of a map.
        switch (branch) {
            case 0: return invokeBranch0(this);
            case 1: return invokeBranch1(this);
            default: return null;
        }
    }
}
