/*
 * Builds a CanvasResultPreviewRegistry from the IAiCanvasResultCardInterceptor services returned
 * by ServiceManager. Each step that calls into an interceptor is wrapped, so a throwing service is
 * logged and skipped instead of stopping the build. Interceptors are indexed by their own scene
 * and message type. Each claim in an interceptor's capability becomes a separate Registration,
 * indexed by the claim's key. Claim keys registered more than once go into a disabled set, which
 * the registry checks before its registrations.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewActionPolicy;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewCapability;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewClaim;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewMessageKey;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasResultCardInterceptor;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CanvasResultPreviewRegistryFactory {

    /**
     * layoutExperimentEnabled is only passed through to the registry, where it lets claims gated
     * by the layout experiment resolve as claimed.
     */
    public static CanvasResultPreviewRegistry create(boolean layoutExperimentEnabled) {
        Object servicesResult;
        try {
            servicesResult = ServiceManager.get().getServices(IAiCanvasResultCardInterceptor.class);
            ResultValue.constructor_impl(servicesResult);
        } catch (Throwable error) {
            servicesResult = new ResultFailure(error);
            ResultValue.constructor_impl(servicesResult);
        }
        // A non-null error means the service lookup threw; the list is then replaced by an empty
        // one, so the registry holds no registrations and every message resolves as missing.
        Throwable loadError = ResultValue.exceptionOrNull_impl(servicesResult);
        if (loadError != null) {
            CanvasLogger canvasLogger = CanvasLogger.INSTANCE;
            String str = StringBuilders.build(StringBuilders.create().append("load result preview handlers failed: ").append(loadError.getMessage()));
            canvasLogger.getClass();
            CanvasLogger.warn("CanvasResultPreviewRegistry", str);
            servicesResult = EmptyItemList.INSTANCE;
        }
        List<IAiCanvasResultCardInterceptor> list = CollectionUtils.toList((Collection) servicesResult);
        // Linked collections keep discovery order, so the warnings and tracking events for
        // duplicate keys come out in the order those keys were first found twice.
        Map<AiCanvasResultPreviewMessageKey, IAiCanvasResultCardInterceptor> linkedHashMap = new LinkedHashMap<>();
        Map<AiCanvasResultPreviewMessageKey, Registration> linkedHashMap2 = new LinkedHashMap<>();
        Set<AiCanvasResultPreviewMessageKey> linkedHashSet = new LinkedHashSet<>();
        for (IAiCanvasResultCardInterceptor iAiCanvasResultCardInterceptor : list) {
            Object keyResult;
            Object capabilityResult;
            try {
                // Reading the key calls into the interceptor; if that throws, the failure is
                // logged, the key stays null below, and none of this interceptor's claims are
                // registered.
                keyResult = new AiCanvasResultPreviewMessageKey(iAiCanvasResultCardInterceptor.getScene(), iAiCanvasResultCardInterceptor.getMessageType());
                ResultValue.constructor_impl(keyResult);
            } catch (Throwable error) {
                keyResult = new ResultFailure(error);
                ResultValue.constructor_impl(keyResult);
            }
            Throwable keyError = ResultValue.exceptionOrNull_impl(keyResult);
            if (keyError != null) {
                CanvasLogger canvasLogger2 = CanvasLogger.INSTANCE;
                StringBuilder builder = StringBuilders.create().append("read result handler key failed: ");
                builder.append(iAiCanvasResultCardInterceptor.getClass().getName());
                builder.append(", ");
                builder.append(keyError.getMessage());
                String sb = StringBuilders.build(builder);
                canvasLogger2.getClass();
                CanvasLogger.warn("CanvasResultPreviewRegistry", sb);
            }
            AiCanvasResultPreviewMessageKey aiCanvasResultPreviewMessageKey = ResultValue.isFailure_impl(keyResult) ? null : (AiCanvasResultPreviewMessageKey) keyResult;
            if (aiCanvasResultPreviewMessageKey != null) {
                IAiCanvasResultCardInterceptor existingInterceptor = linkedHashMap.get(aiCanvasResultPreviewMessageKey);
                // The first interceptor found for a key stays in the map; a later one with the
                // same key is not stored and is only logged.
                if (existingInterceptor == null) {
                    linkedHashMap.put(aiCanvasResultPreviewMessageKey, iAiCanvasResultCardInterceptor);
                } else {
                    CanvasLogger canvasLogger3 = CanvasLogger.INSTANCE;
                    StringBuilder builder2 = new StringBuilder("duplicate card handler scene=");
                    builder2.append(aiCanvasResultPreviewMessageKey.scene);
                    builder2.append(", msgType=");
                    builder2.append(aiCanvasResultPreviewMessageKey.messageType);
                    builder2.append("; keeping ");
                    builder2.append(existingInterceptor.getClass().getName());
                    builder2.append(", ignoring ");
                    builder2.append(iAiCanvasResultCardInterceptor.getClass().getName());
                    String sb2 = builder2.toString();
                    canvasLogger3.getClass();
                    CanvasLogger.warn("CanvasResultPreviewRegistry", sb2);
                }
                try {
                    capabilityResult = iAiCanvasResultCardInterceptor.getCapability();
                    ResultValue.constructor_impl(capabilityResult);
                } catch (Throwable error) {
                    capabilityResult = new ResultFailure(error);
                    ResultValue.constructor_impl(capabilityResult);
                }
                Throwable capabilityError = ResultValue.exceptionOrNull_impl(capabilityResult);
                if (capabilityError != null) {
                    CanvasLogger canvasLogger4 = CanvasLogger.INSTANCE;
                    StringBuilder builder3 = StringBuilders.create().append("read preview capability failed: ");
                    builder3.append(iAiCanvasResultCardInterceptor.getClass().getName());
                    builder3.append(", ");
                    builder3.append(capabilityError.getMessage());
                    String sb3 = StringBuilders.build(builder3);
                    canvasLogger4.getClass();
                    CanvasLogger.warn("CanvasResultPreviewRegistry", sb3);
                }
                // A failed capability read leaves this null, which skips every claim of this
                // interceptor.
                AiCanvasResultPreviewCapability aiCanvasResultPreviewCapability = ResultValue.isFailure_impl(capabilityResult) ? null : (AiCanvasResultPreviewCapability) capabilityResult;
                if (aiCanvasResultPreviewCapability != null) {
                    // An empty or whitespace-only tracking type rejects the whole capability, so
                    // none of its claims are registered.
                    if (StringsKt.isBlank(aiCanvasResultPreviewCapability.trackingType)) {
                        CanvasLogger canvasLogger5 = CanvasLogger.INSTANCE;
                        StringBuilder builder4 = new StringBuilder("invalid preview tracking contract: ");
                        builder4.append(iAiCanvasResultCardInterceptor.getClass().getName());
                        builder4.append("; all claims disabled");
                        String sb4 = builder4.toString();
                        canvasLogger5.getClass();
                        CanvasLogger.warn("CanvasResultPreviewRegistry", sb4);
                    } else {
                        for (AiCanvasResultPreviewClaim aiCanvasResultPreviewClaim : aiCanvasResultPreviewCapability.claims) {
                            // Each claim gets its own capability, with its overrides applied
                            CanvasEntrance entranceOverride = aiCanvasResultPreviewClaim.entranceOverride;
                            if (entranceOverride == null) {
                                entranceOverride = aiCanvasResultPreviewCapability.entrance;
                            }
                            AiCanvasResultPreviewActionPolicy actionPolicyOverride = aiCanvasResultPreviewClaim.actionPolicyOverride;
                            if (actionPolicyOverride == null) {
                                actionPolicyOverride = aiCanvasResultPreviewCapability.actionPolicy;
                            }
                            // The copy holds only this claim in a singleton set. It takes the
                            // claim's own entrance and action policy when they are set and the
                            // capability's otherwise, while presentation and tracking type are
                            // shared.
                            AiCanvasResultPreviewCapability claimCapability = aiCanvasResultPreviewCapability.copy(Collections.singleton(aiCanvasResultPreviewClaim), entranceOverride, aiCanvasResultPreviewCapability.presentation, actionPolicyOverride, aiCanvasResultPreviewCapability.trackingType);
                            Registration registration = new Registration(iAiCanvasResultCardInterceptor, claimCapability, aiCanvasResultPreviewClaim.gatePolicy);
                            AiCanvasResultPreviewMessageKey key = aiCanvasResultPreviewClaim.key;
                            // A key seen a second time is disabled, and the first registration
                            // stays in the map. Example: two claims keyed scene "s", type 3 leave
                            // the first registration stored and the key in the set, so resolve
                            // returns Disabled for it. A third such claim adds nothing, because
                            // the set already holds the key.
                            if (linkedHashMap2.containsKey(key)) {
                                linkedHashSet.add(key);
                            } else {
                                linkedHashMap2.put(key, registration);
                            }
                        }
                    }
                }
            }
        }
        // Each disabled key is reported once: as a warning, and as a tracking event with result
        // "duplicate", its scene, and its message type converted to a string.
        for (AiCanvasResultPreviewMessageKey aiCanvasResultPreviewMessageKey2 : linkedHashSet) {
            CanvasLogger canvasLogger6 = CanvasLogger.INSTANCE;
            StringBuilder builder5 = StringBuilders.create().append("duplicate preview capability scene=");
            builder5.append(aiCanvasResultPreviewMessageKey2.scene);
            builder5.append(", msgType=");
            builder5.append(aiCanvasResultPreviewMessageKey2.messageType);
            builder5.append("; key disabled");
            String sb5 = StringBuilders.build(builder5);
            canvasLogger6.getClass();
            CanvasLogger.warn("CanvasResultPreviewRegistry", sb5);
            CanvasResultPreviewTrack canvasResultPreviewTrack = CanvasResultPreviewTrack.INSTANCE;
            String scene = aiCanvasResultPreviewMessageKey2.scene;
            int messageType = aiCanvasResultPreviewMessageKey2.messageType;
            canvasResultPreviewTrack.getClass();
            CanvasResultPreviewTrack.sendEvent(canvasResultPreviewTrack, "im_ai_canvas_result_preview_registry", MapUtils.mapOf(new Pair[]{new Pair<>("result", "duplicate"), new Pair<>("scene", scene), new Pair<>("message_type", String.valueOf(messageType))}));
        }
        // The constructor stores these collections as given, so the registry reads exactly what
        // was built here.
        return new CanvasResultPreviewRegistry(linkedHashMap, linkedHashMap2, linkedHashSet, layoutExperimentEnabled);
    }
}
