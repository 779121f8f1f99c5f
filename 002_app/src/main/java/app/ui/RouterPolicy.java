/*
 * Contract for router policies: type, a match test against gateway config, and the resulting
 * decision.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.tiktok.security.settings.BostonRouterGatewayModel;

public interface RouterPolicy {
    RouterPolicyType getType();
    
    /**
     * matches decides applicability; decide builds the RouteDecision for a matching intent.
     */
    boolean matches(RouteIntent intent, BostonRouterGatewayModel config);
    
    RouteDecision decide(RouteIntent intent, BostonRouterGatewayModel config);
}
