/*
 * On a debounced tap, hides the keyboard when scene.isReady is set. Otherwise it asks the
 * container's prompt input API to handle a dismiss action, and dismisses the reedit prompt
 * fragment itself if nothing handled it.
 */
package app.ui;

import android.view.View;

public final class ReeditClickListener extends DebouncedClickListener2 {
    public final AIEffectReeditPreviewScene scene;
    public final OverlayBinding2 context;

    public ReeditClickListener(AIEffectReeditPreviewScene scene, OverlayBinding2 context) {
        this.scene = scene;
        this.context = context;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // isReady is set by ReeditInsetsListener while the keyboard inset is above zero.
        if (scene.isReady) {
            InputViewController.hideKeyboard(context.inputView);
        } else {
            DiContainer container = ContainerUnwrapper.getContainer(scene);
            if (container != null) {
                PromptInputApi promptInput = (PromptInputApi) container.get(
                        PromptInputApi.class,
                        null
                );
                // A true result means the action was consumed, so the fragment is not dismissed
                // here as well.
                if (promptInput != null &&
                        promptInput.handle(new DismissAction11(this.scene))) {
                    return;
                }
            }
            scene.reeditPromptFragment.dismiss();
        }
    }
}
