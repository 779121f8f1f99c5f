/*
 * Two no-argument callbacks, selected by $t, that act on a stored target l0 using a saved int i2
 * and flag z1. Case 0 expands item i2 of an ExpandableView, passing z1, but only while the view
 * still has a parent. Case 1 posts two runnables to a SizeGuideHost's spec list when i2 differs
 * from its handledPosition, then records selectedPosition as handled.
 */
package kotlin.jvm.internal;

import app.ui.ExpandableView;
import app.LambdaBase;
import app.ui.SizeGuideHost;

import runnables.HostRunnable;
import runnables.PositionRunnable;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS19S0111000_16_I1 extends LambdaBase implements Function0 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    public boolean z1;
    public int i2;
    /**
     * Typed Object so one class serves both target types; each invoke$N casts it back, so pairing
     * the wrong constructor with an index throws ClassCastException.
     */
    public Object l0;

    public AwS19S0111000_16_I1(ExpandableView expandableView, boolean z, int i, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = expandableView;
        this.z1 = z;
        this.i2 = i;
    }

    public AwS19S0111000_16_I1(int i, SizeGuideHost sizeGuideHost, boolean z, int i2) {
        super(0);
        this.$t = i2;
        this.l0 = sizeGuideHost;
        this.i2 = i;
        this.z1 = z;
    }

    public static final Object invoke$0(AwS19S0111000_16_I1 recyclerPostLambda) {
        // Skips the expand when the view has no parent by the time this runs.
        if (((ExpandableView) recyclerPostLambda.l0).getParent() != null) {
            ((ExpandableView) recyclerPostLambda.l0).expandItem(recyclerPostLambda.i2, recyclerPostLambda.z1);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS19S0111000_16_I1 recyclerPostLambda) {
        SizeGuideHost sizeGuideHost = (SizeGuideHost) recyclerPostLambda.l0;
        // Comparing against handledPosition stops the same position from posting its runnables
        // twice.
        if (sizeGuideHost.handledPosition != recyclerPostLambda.i2) {
            HandlerHook.viewPost(sizeGuideHost.getSpecListFromXml(), new PositionRunnable(recyclerPostLambda.i2, sizeGuideHost, recyclerPostLambda.z1, 2));
            HandlerHook.viewPost(sizeGuideHost.getSpecListFromXml(), new HostRunnable(sizeGuideHost, 126));
            // Stores selectedPosition, not i2, so the next call compares against whatever is
            // selected at this point.
            sizeGuideHost.handledPosition = sizeGuideHost.selectedPosition;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
