/*
 * Defines a Runnable that carries a tag, an effect helper and two ints. Tag 0 treats the payload
 * as a VEEffectHelper and tag 1 as an FTCVEEffectHelper. Each passes both ints to its
 * effectController's updateEditTimeState with false, inside a named trace section; other tags do
 * nothing.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.VEEffectHelper;
import app.ui.FTCVEEffectHelper;

public class ARunnableS13S0102000_36_I1 implements Runnable {
    public final int $t;
    public Object l0;
    public int i1;
    public int i2;

    /**
     * The arguments come in the order payload, first int, second int, tag.
     */
    public ARunnableS13S0102000_36_I1(Object obj, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = obj;
        this.i1 = i;
        this.i2 = i2;
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS13S0102000_36_I1 runnable) {
        VEEffectHelper effectHelper = (VEEffectHelper) runnable.l0;
        int i = runnable.i1;
        int i2 = runnable.i2;
        // Calling getClass() throws NullPointerException before the trace section opens if the
        // payload is null.
        effectHelper.getClass();
        TraceLogger.beginSection("VEEffectHelper@574b.restoreLastEditTimeState$1L");
        effectHelper.effectController.updateEditTimeState(i, i2, false);
        TraceLogger.endSection("VEEffectHelper@574b.restoreLastEditTimeState$1L");
    }

    public static final void run$1(ARunnableS13S0102000_36_I1 runnable) {
        FTCVEEffectHelper effectHelper = (FTCVEEffectHelper) runnable.l0;
        int i3 = runnable.i1;
        int i4 = runnable.i2;
        effectHelper.getClass();
        TraceLogger.beginSection("FTCVEEffectHelper@5fc7.restoreLastEditTimeState$1L");
        effectHelper.effectController.updateEditTimeState(i3, i4, false);
        TraceLogger.endSection("FTCVEEffectHelper@5fc7.restoreLastEditTimeState$1L");
    }

    @Override
    public final void run() {
        // Returns after tag 0 so that only one handler runs per call.
        if (this.$t == 0) {
            run$0(this);
            return;
        }
        if (this.$t == 1) {
            run$1(this);
        }
    }
}
