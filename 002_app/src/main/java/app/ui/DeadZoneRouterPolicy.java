/*
 * Router policy for the dead zone. Matching is handed to the base class's checkDeadZone with the
 * config's deadZone value. decide blocks only when deadZoneAction is 1 and allows otherwise, and
 * both decisions carry the URL, the caller and the virtual router's name.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.tiktok.security.settings.BostonRouterGatewayModel;
import com.ss.android.ugc.tiktok.security.settings.BostonVirtualRouterModel;

public final class DeadZoneRouterPolicy extends RouterPolicyBase {
    @Override
    public RouterPolicyType getType() {
        return RouterPolicyType.DEAD_ZONE;
    }

    @Override
    public boolean matches(RouteIntent intent, BostonRouterGatewayModel config) {
        return checkDeadZone(intent, config, config.deadZone);
    }

    @Override
    public RouteDecision decide(RouteIntent intent, BostonRouterGatewayModel config) {
        String url = intent.getUrl();
        String caller = intent.getCaller();
        BostonVirtualRouterModel bostonVirtualRouterModel = this.virtualRouter;
        // With no virtual router set, routerName is null and the decision is still built.
        String routerName = bostonVirtualRouterModel != null ? bostonVirtualRouterModel.routerName : null;
        // Any action value other than 1, such as 0 or 2, yields a non-blocking ALLOW decision.
        if (config.deadZoneAction != 1) {
            return new RouteDecision(false, url, RouteDecisionCode.ALLOW.getCode(), routerName, caller);
        }
        return new RouteDecision(true, url, RouteDecisionCode.DEAD_ZONE_BLOCK.getCode(), routerName, caller);
    }
}
