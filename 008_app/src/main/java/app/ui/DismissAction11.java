/*
 * A no-argument action that dismisses the reedit prompt fragment of an AIEffectReeditPreviewScene.
 * The fragment is read from the scene when the action runs, not captured when it is built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction11 extends LambdaBase implements Function0<Unit> {
    public final AIEffectReeditPreviewScene host;

    public DismissAction11(AIEffectReeditPreviewScene aIEffectReeditPreviewScene) {
        super(0);
        this.host = aIEffectReeditPreviewScene;
    }

    @Override
    public final Unit invoke() {
        this.host.reeditPromptFragment.dismiss();
        return Unit.INSTANCE;
    }
}
