/*
 * Picks which audio route to activate from each emitted list: the route at index 0 when the route
 * controller reports a CallKit route, else the route at index 1, tagged "Callkit" or "RTC".
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

/**
 * 音频终端列表收集器
 * <p>
 * 按当前路由从终端列表中选择要激活的终端：CallKit 路由取第一个，否则取第二个
 * </p>
 */
public final class EndpointListCollector<T> implements FlowCollector {
    public EndpointListCollector(AiMojiSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        List<AudioRoute> endpointList = (List) value;
        Logger.d("AudioEndPointManagerImpl", "currentEndpointList: " + endpointList);
        // Example: for a list of A and B, a CallKit route activates A with tag "Callkit", and any
        // other route activates B with tag "RTC".
        if (owner.routeController.isCallkitRoute()) {
            owner.activateRoute((AudioRoute) ListProtector.get(endpointList, 0), "Callkit");
        } else {
            owner.activateRoute((AudioRoute) ListProtector.get(endpointList, 1), "RTC");
        }
        return Unit.INSTANCE;
    }

    public final AiMojiSyncTask owner;
}
