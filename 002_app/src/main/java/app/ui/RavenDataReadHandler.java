/*
 * Answers a bridge read request for one raven data key. It validates the key, resolves the data
 * center through the context's service registry and provider, and calls EJ with the key. It then
 * returns the stored map and timestamp to the caller. Every path ends in exactly one call on the
 * completion block, either a failure or a success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility;
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravendata.RavenData;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

import kotlin.text.StringsKt;

public final class RavenDataReadHandler extends RavenDataReadBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
        Object realObj;
        DataReadModel paramModel = (DataReadModel) params;
        String key = paramModel.getKey();
        // A blank key (empty or whitespace only) fails at once with code 0, before any service
        // lookup.
        if (StringsKt.isBlank(key)) {
            BridgeCallbacks.onFailure(callback, 0, "key is blank", null, 4);
            return;
        }
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        Object realObj2 = sdkContext != null ? sdkContext.getService(ServiceRegistry2.class) : null;
        IRavenDataAbility iRavenDataAbility = null;
        // Any missing link in context, registry and provider, or a provider object that is not an
        // IRavenDataAbility, ends in the "not injected" failure below.
        if (realObj2 instanceof ServiceRegistry2) {
            RavenCenterProvider ravenCenterProvider = (RavenCenterProvider) ((ServiceRegistry2) realObj2).getService(RavenCenterProvider.class);
            realObj = ravenCenterProvider != null ? ravenCenterProvider.get("raven_data_center") : null;
        } else {
            realObj = null;
        }
        if (realObj instanceof IRavenDataAbility) {
            iRavenDataAbility = (IRavenDataAbility) realObj;
        }
        if (iRavenDataAbility == null) {
            BridgeCallbacks.onFailure(callback, 0, "ravenDataCenter is null (not injected)", null, 4);
            return;
        }
        RavenData ravenData = iRavenDataAbility.EJ(key);
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        String containerId = sdkContext2 != null ? sdkContext2.getContainerID() : null;
        RavenDataResultModel resultModel = (RavenDataResultModel) ModelFactory.create(RavenDataResultModel.class, containerId);
        // A missing record still succeeds: with a null ravenData, both data and timestamp are
        // null. Data that is not a map, such as a list, is dropped to null while the timestamp is
        // kept.
        Object data = ravenData != null ? ravenData.data : null;
        if (!(data instanceof Map)) {
            data = null;
        }
        resultModel.setData((Map) data);
        resultModel.setTimestamp(ravenData != null ? Long.valueOf(ravenData.timestamp) : null);
        callback.onSuccess(resultModel, "execute successfully");
    }
}
