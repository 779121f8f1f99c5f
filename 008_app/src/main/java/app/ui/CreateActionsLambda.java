/*
 * Builds a fresh PreviewActions on each call with six handlers, all bound to the same page
 * component: cancel click, confirm click, confirm long click, preset prompt click, back press and
 * preset prompt button.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateActionsLambda extends LambdaBase implements Function0<PreviewActions> {
    public final AIEffectPreviewPageComponent owner;

    public CreateActionsLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(0);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke() {
        return new PreviewActions(new CancelClickReference(this.owner), new ConfirmClickAction2(this.owner), new ConfirmLongClickAction(this.owner), new PresetPromptClickAction(this.owner), new BackPressedAction(this.owner), new PresetPromptButtonAction(this.owner));
    }
}
