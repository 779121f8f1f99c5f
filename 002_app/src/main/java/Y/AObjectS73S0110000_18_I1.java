/*
 * Pairs a boolean flag with either a callback or a state setter. Tags 0, 1 and 3 run the stored
 * Function0 only when z1 is true and return Unit either way. Tag 2 yields a float, and other tags
 * return null.
 */
package Y;

import X.StateSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS73S0110000_18_I1 implements Function0 {
    public final int $t;
    public boolean z1;
    public Object l0;

    public AObjectS73S0110000_18_I1(boolean z1, Object l0, int i) {
        this.$t = i;
        this.z1 = z1;
        this.l0 = l0;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                boolean z = this.z1;
                if (z) {
                    ((Function0) this.l0).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.z1;
                if (z2) {
                    ((Function0) this.l0).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                StateSetter stateSetter = (StateSetter) this.l0;
                // A false flag yields 0.0 without touching the setter, and a true flag returns
                // whatever getFloatValue gives.
                return !this.z1 ? Float.valueOf(0.0f) : stateSetter.getFloatValue();
            case 3:
                boolean z3 = this.z1;
                if (z3) {
                    ((Function0) this.l0).invoke();
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
