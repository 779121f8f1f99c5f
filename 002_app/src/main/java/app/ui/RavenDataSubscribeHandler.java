/*
 * Subscribes a container to a raven data key and tears those subscriptions down when the handler
 * is released. handle registers a BridgeCompletionCallback with J80, records its session id in the
 * shared RavenDataSubscriptions table under container id and key, and answers with a "subscribed"
 * result. release later removes the same container entry and calls Es2 for every key and session
 * it recorded. realHandle only stores the incoming listener before the base handling, and
 * mainHandler is built on the main looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class RavenDataSubscribeHandler extends RavenHandlerBase {
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public ApiMapListener realHandler;

    @Override
    public final void release() {
        // The base release runs first. Cleanup needs the context's container id, so it is skipped
        // when there is no context or the id is null.
        super.release();
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext == null) {
            return;
        }
        String containerId = sdkContext.getContainerID();
        if (containerId == null) {
            return;
        }
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        Object realObj = null;
        if (sdkContext2 != null) {
            ServiceRegistry2 registry = sdkContext2.getService(ServiceRegistry2.class);
            if (registry != null) {
                RavenCenterProvider ravenCenterProvider = registry.getService(RavenCenterProvider.class);
                if (ravenCenterProvider != null) {
                    realObj = ravenCenterProvider.get("raven_data_center");
                }
            }
        }
        // In both branches the container's entry leaves the table. Es2 is called for the recorded
        // key/session pairs only when a data center is available.
        IRavenDataAbility iRavenDataAbility = realObj instanceof IRavenDataAbility ? (IRavenDataAbility) realObj : null;
        if (iRavenDataAbility == null) {
            RavenDataSubscriptions.subscriptions.remove(containerId);
        } else {
            Map<String, Set<String>> contMap = RavenDataSubscriptions.subscriptions.remove(containerId);
            if (contMap != null) {
                Iterator<Map.Entry<String, Set<String>>> entryIterator = contMap.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Set<String>> entry = entryIterator.next();
                    String key = entry.getKey();
                    Set<String> sessions = entry.getValue();
                    Iterator<String> sessionIterator = sessions.iterator();
                    while (sessionIterator.hasNext()) {
                        String sessionId = sessionIterator.next();
                        // Each Es2 call is wrapped on its own, so a Throwable from one session is
                        // captured in a failure result and the loop goes on with the remaining
                        // sessions.
                        try {
                            iRavenDataAbility.Es2(key, sessionId);
                            Result2.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable th) {
                            Result2.constructor_impl(new ResultFailure(th));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void realHandle(Map<String, ? extends Object> params, ApiMapListener apiListener, XBridgeContext bridgeContext) throws BridgeException, IOException, IllegalAccessException, InstantiationException, InterruptedException, NoSuchAlgorithmException, JSONException {
        // The listener is stored before super.realHandle, so realHandler already holds it while
        // the base call runs.
        this.realHandler = apiListener;
        super.realHandle(params, apiListener, bridgeContext);
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        String key = ((DataSubscribeModel) params).getKey();
        // A blank key, or a null or empty container id, fails with code -3. The container id is
        // required because it is the first level of the subscription table.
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
        // A missing data center fails with code 0, and nothing is registered or recorded.
        if (iRavenDataAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenDataCenter is null (not injected)", null, 4);
            return;
        }
        // The callback gets the key, this handler, the container and the completion block. Its
        // sessionId is read only after J80 returns, and that value goes into both the table and
        // the result.
        RavenDataCallback dataCallback = new BridgeCompletionCallback(key, this, containerId, callback);
        iRavenDataAbility.J80(key, dataCallback);
        String sessionId = dataCallback.sessionId;
        // This is get then putIfAbsent. If another thread inserted a map for this container in
        // between, putIfAbsent returns that map and it is used instead. Two concurrent subscribes
        // in container "c1" therefore share one key map rather than one overwriting the other.
        ConcurrentHashMap subscriptions = RavenDataSubscriptions.subscriptions;
        Object keyMapValue = subscriptions.get(containerId);
        if (keyMapValue == null) {
            keyMapValue = new ConcurrentHashMap();
            Object putIfAbsent = subscriptions.putIfAbsent(containerId, keyMapValue);
            if (putIfAbsent != null) {
                keyMapValue = putIfAbsent;
            }
        }
        ConcurrentHashMap keyMap = (ConcurrentHashMap) keyMapValue;
        Object sessionsValue = keyMap.get(key);
        // The same pattern builds the per-key session set, which is a concurrent key set. Adding a
        // session id that is already present leaves the set unchanged.
        if (sessionsValue == null) {
            sessionsValue = ConcurrentHashMap.newKeySet();
            Object putIfAbsent2 = keyMap.putIfAbsent(key, sessionsValue);
            if (putIfAbsent2 != null) {
                sessionsValue = putIfAbsent2;
            }
        }
        Set set = (Set) sessionsValue;
        set.add(sessionId);
        // The immediate answer carries the session id, phase "subscribed" and the key, with
        // timestamp and data left null.
        SubscribeResultModel resultModel = (SubscribeResultModel) ModelFactory.create(SubscribeResultModel.class, containerId);
        resultModel.setSessionId(dataCallback.sessionId);
        resultModel.setPhase("subscribed");
        resultModel.setKey(key);
        resultModel.setTimestamp(null);
        resultModel.setData(null);
        callback.onSuccess(resultModel, "subscribed");
    }
}
