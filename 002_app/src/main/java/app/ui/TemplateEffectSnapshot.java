/*
 * Groups a template model, a map of video effects keyed by string, a timeline state and an
 * edit-task context into one value with final fields. The constructor keeps each reference as
 * passed, so the effects map is shared with the caller.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;

import java.util.Map;

public final class TemplateEffectSnapshot {
    public final EditTaskContext editContext;
    public final Map<String, NLEVideoEffect> effects;
    public final NLETemplateModel templateModel;
    public final TimelineState timelineState;

    public TemplateEffectSnapshot(NLETemplateModel templateModel, Map<String, NLEVideoEffect> effects, TimelineState timelineState, EditTaskContext editContext) {
        this.templateModel = templateModel;
        this.effects = effects;
        this.timelineState = timelineState;
        this.editContext = editContext;
    }
}
