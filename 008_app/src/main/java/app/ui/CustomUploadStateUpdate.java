/*
 * Copies an AIEffectEvent to record a user-uploaded image as the source, with the image path, the
 * source info and the view model's editExitApi value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CustomUploadStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final String $imagePath;
    public final AIEffectDualFramePreviewComponent this$0;
    public final FlStartEnd $sourceInfo;

    public CustomUploadStateUpdate(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent, String str, FlStartEnd flStartEnd) {
        super(1);
        this.this$0 = aIEffectDualFramePreviewComponent;
        this.$imagePath = str;
        this.$sourceInfo = flStartEnd;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        // Mask 88 keeps the fourth, fifth and seventh fields, so a previous generation result held
        // in the fifth is left as it was.
        return AIEffectEvent.copy$default(it, this.this$0.getViewModel().editExitApi, this.$imagePath, this.$sourceInfo, null, null, AIEffectSource.CUSTOM_UPLOADED, false, 88);
    }
}
