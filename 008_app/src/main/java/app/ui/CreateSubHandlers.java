/*
 * Factory that builds a PresetSubHandlers from three actions: start upload, reset panel and
 * release. All three are bound to the same upload UI owner, and each call creates new action
 * objects.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateSubHandlers extends Lambda implements Function0<PresetSubHandlers> {
    public final AIEffectVideoUploadUIComponent owner;
    public CreateSubHandlers(AIEffectVideoUploadUIComponent owner) {
        super(0);
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        return new PresetSubHandlers(new StartUploadAction(owner), new ResetPanelAction(owner), new ReleaseOwnerAction(owner));
    }
}
