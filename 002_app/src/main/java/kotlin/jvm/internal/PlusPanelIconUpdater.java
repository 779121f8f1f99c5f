/*
 * Collects deferred grid-cell updates from asynchronous loads that may finish in any order. Each
 * callback queues an action into the shared list only if the load succeeded and the cell's
 * generation still equals the one captured when the callback was built. Every callback, successful
 * or not, then decrements the shared pending counter. It finally hands the shared done flag,
 * counter, generation, cell and action list to runPendingActions.
 */
package kotlin.jvm.internal;

import app.ui.BooleanRef;
import app.ui.IntRef;
import app.ui.LambdaBase;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.IconFlipParam;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TooltipParam;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlusPanelIconUpdater extends LambdaBase implements Function1 {
    /* Selects which callback invoke runs: 0 for icon loads, 1 for tooltips. */
    public final int tag;
    /**
     * This is compared with cell.generation when the load returns. On a mismatch the result is
     * dropped, but the load still counts as finished.
     */
    public int expectedGeneration;
    public Object cell;
    public Object actions;
    public Object pendingCount;
    public Object param;
    public String label;
    public Object doneFlag;

    /**
     * Constructor for tag 1, where param is a TooltipParam.
     */
    public PlusPanelIconUpdater(int expectedGeneration, PlusPanelGridCell cell, List actions, IntRef pendingCount, TooltipParam param, String label, BooleanRef doneFlag, int tag) {
        super(1);
        this.tag = tag;
        this.expectedGeneration = expectedGeneration;
        this.cell = cell;
        this.actions = actions;
        this.pendingCount = pendingCount;
        this.param = param;
        this.label = label;
        this.doneFlag = doneFlag;
    }

    /**
     * Constructor for tag 0, where param is an IconFlipParam. Only the order of the label and
     * param arguments differs from the other constructor.
     */
    public PlusPanelIconUpdater(int expectedGeneration, PlusPanelGridCell cell, List actions, IntRef pendingCount, String label, IconFlipParam param, BooleanRef doneFlag, int tag) {
        super(1);
        this.tag = tag;
        this.expectedGeneration = expectedGeneration;
        this.cell = cell;
        this.actions = actions;
        this.pendingCount = pendingCount;
        this.label = label;
        this.param = param;
        this.doneFlag = doneFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0:
                return iconLoadCallbackFunction$lambda$0(this, p1);
            case 1:
                return iconLoadCallback$lambda$1$lambda$0(this, p1);
            default:
                return null;
        }
    }

    public static final Object iconLoadCallback$lambda$1$lambda$0(PlusPanelIconUpdater plusPanelIconUpdater, Object obj) {
        boolean booleanValue = (Boolean) obj;
        int expected = plusPanelIconUpdater.expectedGeneration;
        PlusPanelGridCell cell = (PlusPanelGridCell) plusPanelIconUpdater.cell;
        // A tooltip action is queued only when the generation matches and the load reported true.
        if (expected == cell.generation && booleanValue) {
            ((List) plusPanelIconUpdater.actions).add(new CommentActionLambda(cell, (TooltipParam) plusPanelIconUpdater.param, plusPanelIconUpdater.label, 14));
        }
        IntRef pending = (IntRef) plusPanelIconUpdater.pendingCount;
        // The counter is decremented on every outcome, including stale or failed loads, so it
        // tracks completed loads rather than successful ones.
        pending.element--;
        PlusPanelGridCell.runPendingActions((BooleanRef) plusPanelIconUpdater.doneFlag, pending, plusPanelIconUpdater.expectedGeneration, (PlusPanelGridCell) plusPanelIconUpdater.cell, (List) plusPanelIconUpdater.actions);
        return Unit.INSTANCE;
    }

    public static final Object iconLoadCallbackFunction$lambda$0(PlusPanelIconUpdater plusPanelIconUpdater, Object obj) {
        Drawable drawable = (Drawable) obj;
        int expected = plusPanelIconUpdater.expectedGeneration;
        PlusPanelGridCell cell = (PlusPanelGridCell) plusPanelIconUpdater.cell;
        // A null drawable means no icon arrived. With the generation check, a callback expecting
        // generation 3 on a cell now at 4 discards even a loaded drawable.
        if (expected == cell.generation && drawable != null) {
            ((List) plusPanelIconUpdater.actions).add(new IconFlipLambda(cell, drawable, plusPanelIconUpdater.label, (IconFlipParam) plusPanelIconUpdater.param, 2));
        }
        IntRef pending = (IntRef) plusPanelIconUpdater.pendingCount;
        pending.element--;
        PlusPanelGridCell.runPendingActions((BooleanRef) plusPanelIconUpdater.doneFlag, pending, plusPanelIconUpdater.expectedGeneration, (PlusPanelGridCell) plusPanelIconUpdater.cell, (List) plusPanelIconUpdater.actions);
        return Unit.INSTANCE;
    }
}
