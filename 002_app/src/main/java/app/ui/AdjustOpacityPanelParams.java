/*
 * Carries the session id, target track slot and source tag for the opacity panel, and registers
 * with the host under the "adjust_opacity_panel" key through the superclass constructor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class AdjustOpacityPanelParams extends Component2 {
    public final String sessionId;
    /**
     * Slot and source tag are not final, so they can be reassigned after construction; the session
     * id cannot.
     */
    public NLETrackSlot slot;
    public String sourceTag;

    public AdjustOpacityPanelParams(String sessionId, NLETrackSlot slot, String sourceTag, EditorHost3 editorHost) {
        super(editorHost, "adjust_opacity_panel");
        this.sessionId = sessionId;
        this.slot = slot;
        this.sourceTag = sourceTag;
    }
}
