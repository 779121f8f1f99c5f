/*
 * Decides how a chat message's result preview should be handled, using lookup tables built by
 * CanvasResultPreviewRegistryFactory. resolve builds a key from the message's scene and message
 * type. It returns one of the PreviewResolution outcomes: missing, disabled, gated, or claimed
 * with its registration.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewGatePolicy;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewMessageKey;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasResultCardInterceptor;

import java.util.Map;
import java.util.Set;

public final class CanvasResultPreviewRegistry {
    /**
     * Factory instance kept for callers; its create method is static and builds the tables this
     * constructor receives.
     */
    public static final CanvasResultPreviewRegistryFactory factory = new CanvasResultPreviewRegistryFactory();

    public final Map<AiCanvasResultPreviewMessageKey, IAiCanvasResultCardInterceptor> interceptors;
    /**
     * Keyed by each claim's key, not by the interceptor's own key; a key also present in
     * disabledKeys is never resolved through this map.
     */
    public final Map<AiCanvasResultPreviewMessageKey, Registration> registrations;
    public final Set<AiCanvasResultPreviewMessageKey> disabledKeys;
    public final boolean layoutExperimentEnabled;

    /**
     * Order matters: recalled or deleted messages return first, and disabled keys win over any
     * stored registration. For example, a claim gated by DM_CANVAS_LAYOUT_EXPERIMENT resolves to
     * Gated while layoutExperimentEnabled is false, and to Claimed when it is true.
     */
    public final PreviewResolution resolve(ChatMessage2 bag) {
        if (bag.isRecalled() || bag.isDeleted()) {
            return MissingPreviewResolution.INSTANCE;
        }
        String scene = bag.getScene();
        // A null scene becomes the empty string, so it matches keys registered with an empty
        // scene.
        AiCanvasResultPreviewMessageKey aiCanvasResultPreviewMessageKey = new AiCanvasResultPreviewMessageKey(scene == null ? "" : scene, bag.getMsgType());
        if (this.disabledKeys.contains(aiCanvasResultPreviewMessageKey)) {
            return DisabledPreviewResolution.INSTANCE;
        }
        Registration registration = this.registrations.get(aiCanvasResultPreviewMessageKey);
        return registration == null ? MissingPreviewResolution.INSTANCE : (registration.gatePolicy != AiCanvasResultPreviewGatePolicy.DM_CANVAS_LAYOUT_EXPERIMENT || this.layoutExperimentEnabled) ? new Claimed(registration) : GatedPreviewResolution.INSTANCE;
    }

    public CanvasResultPreviewRegistry(Map<AiCanvasResultPreviewMessageKey, IAiCanvasResultCardInterceptor> map, Map<AiCanvasResultPreviewMessageKey, Registration> map2, Set<AiCanvasResultPreviewMessageKey> set, boolean z) {
        this.interceptors = map;
        this.registrations = map2;
        this.disabledKeys = set;
        this.layoutExperimentEnabled = z;
    }
}
