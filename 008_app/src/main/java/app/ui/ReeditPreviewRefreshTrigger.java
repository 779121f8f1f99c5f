/*
 * Refreshes the re-edit preview scene by first posting a refresh event on the preview view model
 * and then asking the re-edit prompt fragment to refresh its prompt.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReeditPreviewRefreshTrigger extends Lambda implements Function0<Unit> {
    public final AIEffectReeditPreviewScene state;

    public ReeditPreviewRefreshTrigger(AIEffectReeditPreviewScene scene) {
        super(0);
        this.state = scene;
    }

    @Override
    public final Unit invoke() {
        this.state.previewViewModel.refreshEvent.post(Unit.INSTANCE);
        this.state.reeditPromptFragment.refreshPrompt();
        return Unit.INSTANCE;
    }
}
