/*
 * Returns the current model state from the component's prompt enhance API each time it is invoked,
 * so callers see the value as of that call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModelInfoProvider extends Lambda implements Function0<CameraConfig2> {
    public final AIEffectPresetEditPageComponent this$0;

    public ModelInfoProvider(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(0);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CameraConfig2 invoke() {
        return this.this$0.getPromptEnhanceApi2().getModelState();
    }
}
