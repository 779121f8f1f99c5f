/*
 * Kotlin function object that captures one addTrackFilter call. invoke applies the stored track
 * index, clip index, filter parameter, start time and stop time to the argument's effect
 * controller, then returns Unit.
 */
package app.ui;

import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackFilterAction extends _02pH implements Function1 {
    public final int $clipIndex;
    public final VEBaseFilterParam $filterParam;
    public final int $startTime;
    public final int $stopTime;
    public final int $trackIndex;

    /**
     * The argument must be an EffectHost3; any other object makes the cast throw a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((EffectHost3) obj).getEffectController().addTrackFilter(this.$trackIndex, this.$clipIndex, this.$filterParam, this.$startTime, this.$stopTime);
        return Unit.INSTANCE;
    }

    public TrackFilterAction(int i, int i2, VEBaseFilterParam vEBaseFilterParam, int i3, int i4) {
        super(1);

        this.$trackIndex = i;
        this.$clipIndex = i2;
        this.$filterParam = vEBaseFilterParam;
        this.$startTime = i3;
        this.$stopTime = i4;
    }
}
