/*
 * For each network event, records the sandbox state and the event's hybrid channel and origin URL
 * in a feature override map kept in the aspect context extras.
 */
package app.ui;

import com.bytedance.helios.network.NetworkComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SandboxStateInterceptor implements Interceptor2 {

    @Override
    public final void intercept(AspectContext aspectContext) {
        NetworkEvent networkEvent = aspectContext.getNetworkEvent();
        if (networkEvent != null) {
            Map map = (Map) aspectContext.extras.get("aspect_feature_overrides");
            // A newly created map is stored back in extras, so interceptors after this one see the
            // same entries.
            if (map == null) {
                map = new LinkedHashMap();
                aspectContext.extras.put("aspect_feature_overrides", map);
            }
            String sandboxState = NetworkComponent.INSTANCE.sandboxState();
            // A null sandbox state is written as "pns-null", so the key is always present.
            if (sandboxState == null) {
                sandboxState = "pns-null";
            }
            map.put("sandbox_state", sandboxState);
            map.put("hybrid_channel", networkEvent.hybridChannel);
            map.put("hybrid_origin_url", networkEvent.hybridOriginUrl);
        }
    }
}
