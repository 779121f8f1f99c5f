/*
 * Tip-display callback: given a ToolbarTip, it walks from the shared ToolbarTipManager context to
 * the data channel, the panel for the tip's item type, that panel's view model and the toolbar
 * host. It stops silently if any of these is missing or the panel is not visible. Once it has a
 * host view, it stores the tip and a new TipAnimation in ToolbarTipManager and binds them through
 * GuideDataChannelHelper. Unless ToolbarGuard.check(0) passes, the avoidance service then decides
 * whether the pending tip is applied or cancelled.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.live.toolbar.TBViewModel;
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

// Shows the tip anchored to its toolbar button when that button is visible
public final class ToolbarShowAction extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public ToolbarShowAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ToolbarTip tip = (ToolbarTip) obj;
        // Read once here and handed to the animation and to every helper call below, so they all
        // share one manager instance.
        ToolbarTipManager engine = ToolbarTipManager.featureEnabledCache;

        ToolbarContext ctx = ToolbarTipManager.context;
        if (ctx != null) {
            DataChannel dc = ctx.dataChannel;
            if (dc != null) {
                AudiencePartnershipPanel panel = BindingFactory.findPanel(tip.itemType);
                if (panel != null) {
                    TBViewModel vm = panel.getViewModel(dc);
                    if (vm != null && vm.isVisible()) {
                        IToolbarService service = ServiceLocator3.get(IToolbarService.class);
                        ToolbarHost host = service.getToolbarHost(dc);
                        if (host != null) {
                            View view = host.createView(panel);
                            if (view != null) {
                                // Routing is switched on before the tip is stored, and the denied
                                // branch below switches it back off with a null reason.
                                ToolbarTipManager.setRouting(true, RouteReason.AUTO_TERMINATE);
                                ToolbarTipManager.tip = tip;
                                ToolbarTipManager.animation = new TipAnimation(tip, view, engine);

                                GuideDataChannelHelper helper = GuideDataChannelHelper.INSTANCE;
                                helper.getClass();
                                // The view is bound before prepare runs, and both calls get the
                                // same animation object that was just stored.
                                GuideDataChannelHelper.bindView(dc, engine, ToolbarTipManager.animation);
                                helper.prepare(dc, engine, ToolbarTipManager.animation, null);

                                // When the guard check passes, nothing more happens here: the tip
                                // stays prepared and routing stays on.
                                if (!ToolbarGuard.check(0)) {
                                    IBusinessAvoidanceService avoidance =
                                            ServiceLocator3.get(IBusinessAvoidanceService.class);
                                    HiddenRequest request = avoidance.queryAvoidance(ToolbarTipManager.visibilityState, dc);
                                    // If allowed, the manager is marked suppressed and the pending
                                    // tip is applied; otherwise the pending tip is cancelled and
                                    // routing is reset.
                                    if (request.allowed) {
                                        ToolbarTipManager.setSuppressed(true);
                                        helper.applyPending(dc, engine, ToolbarTipManager.animation, null);
                                    } else {
                                        helper.cancelPending(dc, engine, ToolbarTipManager.animation);
                                        ToolbarTipManager.setRouting(false, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
