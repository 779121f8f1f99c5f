/*
 * Cancels raven event subscriptions for the current container, for one session or for all sessions
 * of an event name. After checking the event name, container id and event center, it calls Zx2 for
 * the affected sessions. It then trims RavenEventSubscriptions, removing emptied event sets and
 * container maps. A request for an event with no recorded sessions still succeeds.
 */
package app.ui;

import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class RavenEventUnsubscribeHandler extends RavenEventUnsubscribeBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        EventUnsubscribeModel paramModel = (EventUnsubscribeModel) params;
        String eventName = paramModel.getEventName();
        String sessionId = paramModel.getSessionId();
        if (StringsKt.isBlank(eventName)) {
            BridgeCallbacks.onFailure(callback, -3, "event_name is blank", null, 4);
            return;
        }
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        String containerId = sdkContext != null ? sdkContext.getContainerID() : null;
        if (containerId == null || containerId.length() == 0) {
            BridgeCallbacks.onFailure(callback, -3, "containerId is null", null, 4);
            return;
        }
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        Object realObj2 = sdkContext2 != null ? sdkContext2.getService(ServiceRegistry2.class) : null;
        if (realObj2 instanceof ServiceRegistry2) {
            RavenCenterProvider ravenCenterProvider = (RavenCenterProvider) ((ServiceRegistry2) realObj2).getService(RavenCenterProvider.class);
            realObj = ravenCenterProvider != null ? ravenCenterProvider.get("raven_event_center") : null;
        } else {
            realObj = null;
        }
        IRavenEventAbility iRavenEventAbility = realObj instanceof IRavenEventAbility ? (IRavenEventAbility) realObj : null;
        if (iRavenEventAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenEventCenter is null (not injected)", null, 4);
            return;
        }
        // A blank or missing session id removes the whole event entry for the container. The
        // container itself goes only if that removal left its map empty.
        if (sessionId == null || StringsKt.isBlank(sessionId)) {
            var subscriptions = RavenEventSubscriptions.subscriptions;
            var eventMap = subscriptions.get(containerId);
            Set<String> set = eventMap != null ? eventMap.remove(eventName) : null;
            if (set != null && eventMap.isEmpty()) {
                subscriptions.remove(containerId);
            }
            // When nothing was recorded, the loop runs over the empty collection, so Zx2 is never
            // called for that request.
            Iterable sessions = set != null ? ListUtils3.toList(set) : null;
            if (sessions == null) {
                sessions = EmptyCollection.INSTANCE;
            }
            for (Object element : sessions) {
                String sid = (String) element;
                iRavenEventAbility.Zx2(eventName, sid);
            }
        } else {
            // The given session goes to Zx2 first, whether or not the table records it.
            iRavenEventAbility.Zx2(eventName, sessionId);
            var subscriptions = RavenEventSubscriptions.subscriptions;
            ConcurrentHashMap<String, Set<String>> map = subscriptions.get(containerId);
            Set<String> skeys = map != null ? map.get(eventName) : null;
            // Example: event "login" in container "c1" has sessions "s1" and "s2". Removing "s1"
            // leaves "s2", so both the event entry and "c1" stay.
            if (skeys != null) {
                skeys.remove(sessionId);
                if (skeys.isEmpty()) {
                    map.remove(eventName);
                }
                if (map.isEmpty()) {
                    subscriptions.remove(containerId);
                }
            }
        }
        XBaseResultModel resultModel = (XBaseResultModel) ModelFactory.create(EventUnsubscribeResultModel.class, containerId);
        callback.onSuccess(resultModel, "success");
    }
}
