/*
 * Holds two single-argument callbacks that share one captured long, j0, and are selected by $t:
 * one copies a player state with a time derived from j0, and the other tests a segment's start
 * time against j0.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.PlayerState14;
import app.ui.SegmentInfo;

import kotlin.jvm.functions.Function1;

public class AwS24S0000100_23_I1 extends LambdaBase implements Function1 {

    public final int $t;
    public long j0;

    public AwS24S0000100_23_I1(long timeSeconds, int i) {
        super(1);
        $t = i;
        j0 = timeSeconds;
    }

    public static final Object invoke$0(AwS24S0000100_23_I1 self, Object playerState) {
        // Copies the state through copy$default, passing 1000 times j0 as the time argument; j0 =
        // 3 passes 3000. The trailing mask decides which of the other arguments are kept from the
        // original.
        return PlayerState14.copy$default((PlayerState14) playerState, null, null, null, null, null, null, null, null, null, null, null, null, 1000 * self.j0, false, 57343);
    }

    public static final Object invoke$1(AwS24S0000100_23_I1 self, Object segment) {
        // Exact equality with no scaling: j0 = 3 matches startTime 3 but not 3000.
        return Boolean.valueOf(((SegmentInfo) segment).startTime == self.j0);
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch ($t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }
}
