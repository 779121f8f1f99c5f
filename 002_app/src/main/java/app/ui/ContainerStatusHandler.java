/*
 * Handles a bridge call that reports a container's status and records the status under the
 * container ID in HybridSnapshot. When the container's context is a SparkContext carrying a
 * Bundle, it also records the component type and status under the component's instance hash code.
 * It then posts a ContainerStatusEvent carrying the method name, the container ID and the params.
 * A call without a bridge context or container ID returns before recording anything or posting an
 * event.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlin.Unit;

import unnamed.ContainerStatusMethod;

public final class ContainerStatusHandler extends ContainerStatusMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, XBridgeContext context) {
        ContainerStatusMethod.StatusParams params = (ContainerStatusMethod.StatusParams) model;
        BridgeContext bC = IBridgeSdkContext;
        if (bC == null) {
            return;
        }
        String containerID = bC.getContainerID();
        if (containerID == null) {
            return;
        }
        params.getStatus().intValue();
        HybridSnapshot.statusMap.put(containerID, params.getStatus().intValue());
        // The context and bundle lookup is wrapped in a try block so that a failure there still
        // lets the event below be posted.
        try {
            SparkContext.Companion.getClass();
            HybridContext hybridContext = SparkCompanion.getSparkContext(containerID);
            String componentType;
            Integer componentHashCode = null;
            Bundle bundle;
            if (hybridContext instanceof SparkContext
                    && (bundle = (Bundle) hybridContext.getService(Bundle.class)) != null) {
                componentType = bundle.getString("key_anole_bundle_component_type");
                // Bundle.getInt yields 0 when the key is absent, so such a component is stored
                // under hash code 0.
                componentHashCode = bundle.getInt("key_anole_bundle_component_instance_hashcode");
                if (componentType != null && componentHashCode != null) {
                    HybridSnapshot.componentMap.put(componentHashCode.intValue(),
                            new ComponentInfo(componentType, params.getStatus().intValue()));
                }
            } else {
                componentType = null;
            }
            StringBuilderUtils.log(StringBuilderUtils.builder().append("componentType = ").append(componentType).append(", componentHashCode = ").append(componentHashCode));
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        EventBus4.post(new ContainerStatusEvent(getName(), containerID, params));
    }
}
