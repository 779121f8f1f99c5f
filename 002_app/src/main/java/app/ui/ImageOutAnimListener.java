/*
 * Animation listener that, when the image-out animation ends, logs, sets the panel's
 * imageOutFinished flag and calls enterLoading.
 */
package app.ui;

public final class ImageOutAnimListener implements AnimationListener2 {
    public final AutoPickPanel2 owner;

    public ImageOutAnimListener(AutoPickPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public final void onAnimationStart(AnimationProgress animationProgress) {
    }

    @Override
    public final void onAnimationEnd(AnimationProgress animationProgress) {
        Logger11.info(EditorAgentLogger.INSTANCE, "AutoPickPanelScene", "[Anim] Image out END");
        AutoPickPanel2 panel = this.owner;
        // The flag is set before enterLoading runs, so it is already true during that call.
        panel.imageOutFinished = true;
        panel.enterLoading();
    }
}
