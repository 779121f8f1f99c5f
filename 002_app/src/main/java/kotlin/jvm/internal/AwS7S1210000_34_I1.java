/*
 * Fills the LaneParams it receives through a static fillLaneParams call, with dispatchIndex
 * choosing the tracker. Bodies 0 and 1 call PdpTracker with a PdpViewModel, and bodies 2 and 3
 * call PdpTracker2 with a SeaPdpViewModel. Each body passes the captured flag, the tab name and
 * the view model, then returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.PdpTracker;
import app.ui.PdpTracker2;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS7S1210000_34_I1 extends LambdaBase implements Function1 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    public Object tracker;
    public boolean flagged;
    /**
     * Both constructors set this to null, so every body passes a null tab name.
     */
    public String tabName;
    /**
     * Holds a PdpViewModel or a SeaPdpViewModel, depending on the constructor; bodies 0 and 1 cast
     * it to the first type and bodies 2 and 3 to the second.
     */
    public Object viewModel;

    /**
     * Pairs with index 0 or 1; with index 2 or 3 the SeaPdpViewModel cast would fail at invoke.
     */
    public AwS7S1210000_34_I1(PdpTracker pdpTracker, boolean flagged, PdpViewModel pdpViewModel, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.tracker = pdpTracker;
        this.flagged = flagged;
        this.tabName = null;
        this.viewModel = pdpViewModel;
    }

    /**
     * Pairs with index 2 or 3; with index 0 or 1 the PdpViewModel cast would fail at invoke.
     */
    public AwS7S1210000_34_I1(PdpTracker2 pdpTracker, boolean flagged, SeaPdpViewModel seaPdpViewModel, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.tracker = pdpTracker;
        this.flagged = flagged;
        this.tabName = null;
        this.viewModel = seaPdpViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // Bodies 0 and 1 run the same code, as do bodies 2 and 3; any other index returns null.
        switch (this.dispatchIndex) {
            case 0: return AwS7S1210000_34_I1.applyPdpParams(this, arg);
            case 1: return AwS7S1210000_34_I1.applyPdpParamsFallback(this, arg);
            case 2: return AwS7S1210000_34_I1.applySeaParams(this, arg);
            case 3: return AwS7S1210000_34_I1.applySeaParamsFallback(this, arg);
        }
        return null;
    }

    public static final Object applyPdpParams(AwS7S1210000_34_I1 lambda, Object arg) {
        LaneParams laneParams = (LaneParams)arg;
        PdpTracker.fillLaneParams(laneParams, lambda.flagged, lambda.tabName, (PdpViewModel)lambda.viewModel);
        return Unit.INSTANCE;
    }

    public static final Object applyPdpParamsFallback(AwS7S1210000_34_I1 lambda, Object arg) {
        LaneParams laneParams = (LaneParams)arg;
        PdpTracker.fillLaneParams(laneParams, lambda.flagged, lambda.tabName, (PdpViewModel)lambda.viewModel);
        return Unit.INSTANCE;
    }

    public static final Object applySeaParams(AwS7S1210000_34_I1 lambda, Object arg) {
        LaneParams laneParams = (LaneParams)arg;
        // Same call shape as body 0, but on PdpTracker2 with the SeaPdpViewModel.
        PdpTracker2.fillLaneParams(laneParams, lambda.flagged, lambda.tabName, (SeaPdpViewModel)lambda.viewModel);
        return Unit.INSTANCE;
    }

    public static final Object applySeaParamsFallback(AwS7S1210000_34_I1 lambda, Object arg) {
        LaneParams laneParams = (LaneParams)arg;
        PdpTracker2.fillLaneParams(laneParams, lambda.flagged, lambda.tabName, (SeaPdpViewModel)lambda.viewModel);
        return Unit.INSTANCE;
    }
}
