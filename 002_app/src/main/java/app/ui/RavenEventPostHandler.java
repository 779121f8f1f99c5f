/*
 * Publishes one raven event from a bridge call. It checks the event name, resolves the event
 * center through the registry and provider, and builds a RavenEvent from the name, a timestamp and
 * the converted params. It copies the optional sticky flag and hands the event to Ha2 before
 * answering success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility;
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEvent;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.text.StringsKt;

public final class RavenEventPostHandler extends RavenEventPostBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        EventPostModel paramModel = (EventPostModel) params;
        String eventName = paramModel.getEventName();
        if (StringsKt.isBlank(eventName)) {
            BridgeCallbacks.onFailure(callback, 0, "event_name is blank", null, 4);
            return;
        }
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        Object realObj2 = sdkContext != null ? sdkContext.getService(ServiceRegistry2.class) : null;
        boolean isRegistry = realObj2 instanceof ServiceRegistry2;
        IRavenEventAbility iRavenEventAbility = null;
        if (isRegistry) {
            RavenCenterProvider ravenCenterProvider = (RavenCenterProvider) ((ServiceRegistry2) realObj2).getService(RavenCenterProvider.class);
            realObj = ravenCenterProvider != null ? ravenCenterProvider.get("raven_event_center") : null;
        } else {
            realObj = null;
        }
        if (realObj instanceof IRavenEventAbility) {
            iRavenEventAbility = (IRavenEventAbility) realObj;
        }
        if (iRavenEventAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenEventCenter is null (not injected)", null, 4);
            return;
        }
        Map<String, Object> paramsMap = paramModel.getParams();
        // Conversion runs only on a present params map; a null map yields an event with null
        // params.
        Map convertedParams = paramsMap != null ? ParamMapConverter.convert(paramsMap) : null;
        // The timestamp is read from the raw params, not the converted ones. Any Number is
        // truncated to a long, so 1500.7 becomes 1500. A missing key, or a non-number such as the
        // string "1500", falls back to the current time in milliseconds.
        Object timestampValue = paramsMap != null ? paramsMap.get("timestamp") : null;
        long timestamp = timestampValue instanceof Number ? ((Number) timestampValue).longValue() : System.currentTimeMillis();
        RavenEvent event = new RavenEvent(eventName, timestamp, convertedParams);
        Boolean sticky = paramModel.isSticky();
        // LL is assigned only when the caller sent a sticky value; otherwise the event keeps
        // whatever its constructor set.
        if (sticky != null) {
            event.LL = sticky.booleanValue();
        }
        iRavenEventAbility.Ha2(event);
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        String containerId = sdkContext2 != null ? sdkContext2.getContainerID() : null;
        XBaseResultModel resultModel = (XBaseResultModel) ModelFactory.create(EventPostResultModel.class, containerId);
        callback.onSuccess(resultModel, "execute successfully");
    }
}
