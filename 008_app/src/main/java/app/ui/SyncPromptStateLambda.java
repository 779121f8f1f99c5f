/*
 * Reducer that syncs the PreviewUiState's two strings with the view model's editExitApi and the
 * value of the current preset from the preset edit API.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SyncPromptStateLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public final AIEffectPreviewPageComponent owner;

    public SyncPromptStateLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(1);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        String str;
        String editExitApi = this.owner.getViewModel().editExitApi;
        PromptInfo currentPreset = this.owner.getPresetEditApi2().getCurrentPreset();
        // No current preset, or a preset with a null value, gives an empty string, so the second
        // argument is never null.
        if (currentPreset == null || (str = currentPreset.value) == null) {
            str = "";
        }
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, editExitApi, str, false, (ValueHolder2) null, 28);
    }
}
