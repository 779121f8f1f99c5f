/*
 * Lifecycle callbacks for the AI remix input component. Detaching releases its scene context
 * through ContextHelper when one is set, and both start and stop make the same ViewUtils.setActive
 * call on its input view.
 */
package app.ui;

import android.content.Context;

public final class ComponentVisibilityListener implements VisibilityCallbacks {
    public final AiRemixInputComponent host;
    @Override
    public final void onDetach() {
        Context context = this.host.sceneContext;
        if (context != null) {
            ContextHelper.release(context);
        }
    }

    @Override
    public final void onStart() {
        ViewUtils.setActive(this.host.inputView);
    }

    @Override
    public final void onStop() {
        ViewUtils.setActive(this.host.inputView);
    }

    public ComponentVisibilityListener(AiRemixInputComponent aiRemixInputComponent) {
        this.host = aiRemixInputComponent;
    }
}
