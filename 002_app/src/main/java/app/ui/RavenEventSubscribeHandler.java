/*
 * Subscribes a container to a named raven event and releases those subscriptions together with the
 * handler. handle builds a RavenEventListener, registers it with rU1 and stores the returned
 * session id in RavenEventSubscriptions under container id and event name. It then replies with a
 * "subscribed" result, and the listener later posts incoming events using mainHandler. release
 * removes the container's entry and calls Zx2 for every recorded event name and session.
 * realHandle only records the listener before the base handling.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class RavenEventSubscribeHandler extends RavenEventSubscribeBase {
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public ApiMapListener realHandler;

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        EventSubscribeModel paramModel = (EventSubscribeModel) params;
        String eventName = paramModel.getEventName();
        // A blank event name, or a null or empty container id, fails with code -3 before the event
        // center is looked up.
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
        // A missing event center fails with code 0, and no listener is created.
        if (iRavenEventAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenEventCenter is null (not injected)", null, 4);
            return;
        }
        // The optional timestamp becomes the listener's threshold. A missing value gives -1, and a
        // fractional number is truncated, so 2500.9 gives 2500.
        Number tNum = paramModel.getTimestamp();
        long threshold = tNum != null ? tNum.longValue() : -1L;
        RavenEventCallback listener = new RavenEventListener(eventName, threshold, this, containerId, callback);
        // Unlike the data subscribe path, the session id comes straight back from rU1.
        String sessionId = iRavenEventAbility.rU1(eventName, listener);
        // get then putIfAbsent keeps one event map per container even when two subscribes race:
        // the one that loses adopts the map the winner inserted.
        ConcurrentHashMap subscriptions = RavenEventSubscriptions.subscriptions;
        Object eventMapValue = subscriptions.get(containerId);
        if (eventMapValue == null) {
            eventMapValue = new ConcurrentHashMap();
            Object putIfAbsent = subscriptions.putIfAbsent(containerId, eventMapValue);
            if (putIfAbsent != null) {
                eventMapValue = putIfAbsent;
            }
        }
        ConcurrentHashMap eventMap = (ConcurrentHashMap) eventMapValue;
        Object sessionsValue = eventMap.get(eventName);
        // The per-event session set is a concurrent key set created the same way, so a repeated
        // session id is not added twice.
        if (sessionsValue == null) {
            sessionsValue = ConcurrentHashMap.newKeySet();
            Object putIfAbsent2 = eventMap.putIfAbsent(eventName, sessionsValue);
            if (putIfAbsent2 != null) {
                sessionsValue = putIfAbsent2;
            }
        }
        Set set = (Set) sessionsValue;
        set.add(sessionId);
        EventSubscribeResultModel resultModel = (EventSubscribeResultModel) ModelFactory.create(EventSubscribeResultModel.class, containerId);
        resultModel.setSessionId(sessionId);
        resultModel.setPhase("subscribed");
        resultModel.setEventName(eventName);
        // The result timestamp is the listener's registrationTimestamp, whereas the data subscribe
        // path sends null; data is null here.
        resultModel.setTimestamp(listener.registrationTimestamp);
        resultModel.setData(null);
        callback.onSuccess(resultModel, "subscribed");
    }

    @Override
    public final void release() {
        // The base release runs first; nothing is cleaned up when there is no context or no
        // container id.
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
                    realObj = ravenCenterProvider.get("raven_event_center");
                }
            }
        }
        IRavenEventAbility iRavenEventAbility = realObj instanceof IRavenEventAbility ? (IRavenEventAbility) realObj : null;
        // With no event center, the container's entry is simply dropped. Otherwise it is removed,
        // and each event name/session pair goes to Zx2.
        if (iRavenEventAbility == null) {
            RavenEventSubscriptions.subscriptions.remove(containerId);
        } else {
            Map<String, Set<String>> contMap = RavenEventSubscriptions.subscriptions.remove(containerId);
            if (contMap != null) {
                for (Map.Entry<String, Set<String>> entry : contMap.entrySet()) {
                    String eventName = entry.getKey();
                    Set<String> sessions = entry.getValue();
                    for (String sessionId : sessions) {
                        // A Throwable from one Zx2 call is caught into a failure result, so the
                        // remaining sessions are still processed.
                        try {
                            iRavenEventAbility.Zx2(eventName, sessionId);
                            Result2.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable t) {
                            Result2.constructor_impl(new ResultFailure(t));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void realHandle(Map<String, ? extends Object> params, ApiMapListener apiListener, XBridgeContext bridgeContext) throws BridgeException, IOException, IllegalAccessException, InstantiationException, InterruptedException, NoSuchAlgorithmException, JSONException {
        // The listener is stored before super.realHandle, so realHandler holds it for the whole
        // base call.
        this.realHandler = apiListener;
        super.realHandle(params, apiListener, bridgeContext);
    }
}
