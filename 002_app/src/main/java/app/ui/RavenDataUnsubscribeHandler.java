/*
 * Cancels raven data subscriptions for the current container, either one session or every session
 * of a key. It makes the same key, container id and data-center checks as subscribing, then calls
 * Es2 for the affected sessions. It also prunes RavenDataSubscriptions so that empty key sets and
 * empty container maps do not stay behind. It answers success even when nothing was recorded for
 * the key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class RavenDataUnsubscribeHandler extends RavenDataUnsubscribeBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        DataUnsubscribeModel paramModel = (DataUnsubscribeModel) params;
        String key = paramModel.getKey();
        String sessionId = paramModel.getSessionId();
        if (StringsKt.isBlank(key)) {
            BridgeCallbacks.onFailure(callback, -3, "key is blank", null, 4);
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
            realObj = ravenCenterProvider != null ? ravenCenterProvider.get("raven_data_center") : null;
        } else {
            realObj = null;
        }
        IRavenDataAbility iRavenDataAbility = realObj instanceof IRavenDataAbility ? (IRavenDataAbility) realObj : null;
        if (iRavenDataAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenDataCenter is null (not injected)", null, 4);
            return;
        }
        // A blank or absent session id means all sessions of the key. The key's set is removed
        // from the container map, and the container entry is dropped when that leaves the map
        // empty.
        if (sessionId == null || StringsKt.isBlank(sessionId)) {
            ConcurrentHashMap<String, ConcurrentHashMap<String, Set<String>>> subscriptions = RavenDataSubscriptions.subscriptions;
            ConcurrentHashMap<String, Set<String>> keyMap = subscriptions.get(containerId);
            Set<String> set = keyMap != null ? keyMap.remove(key) : null;
            if (set != null && keyMap.isEmpty()) {
                subscriptions.remove(containerId);
            }
            // When the container or key was never recorded, the loop runs over an empty
            // collection. No Es2 calls are made, and the request still succeeds.
            Iterable sessions = set != null ? ListUtils3.toList(set) : null;
            if (sessions == null) {
                sessions = EmptyCollection.INSTANCE;
            }
            for (String session : (Iterable<String>) sessions) {
                iRavenDataAbility.Es2(key, session);
            }
        } else {
            // Es2 is called with the given session before the table is consulted, so a session id
            // not recorded here is still passed on.
            iRavenDataAbility.Es2(key, sessionId);
            ConcurrentHashMap<String, ConcurrentHashMap<String, Set<String>>> subscriptions = RavenDataSubscriptions.subscriptions;
            ConcurrentHashMap<String, Set<String>> map = subscriptions.get(containerId);
            Set<String> skeys = map != null ? map.get(key) : null;
            // Example: container "c1" has key "k" holding only "s1". Removing "s1" empties the
            // set, which removes "k"; that leaves the key map empty, so "c1" is removed too.
            if (skeys != null) {
                skeys.remove(sessionId);
                if (skeys.isEmpty()) {
                    map.remove(key);
                }
                if (map.isEmpty()) {
                    subscriptions.remove(containerId);
                }
            }
        }
        XBaseResultModel resultModel = (XBaseResultModel) ModelFactory.create(UnsubscribeResultModel.class, containerId);
        callback.onSuccess(resultModel, "success");
    }
}
