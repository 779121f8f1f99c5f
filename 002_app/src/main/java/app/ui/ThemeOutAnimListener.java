/*
 * Animation listener that, when the theme-out animation ends, logs, sets the panel's
 * themeOutFinished flag and calls enterLoading.
 */
package app.ui;

public final class ThemeOutAnimListener implements AnimationListener2 {
    public final AutoPickPanel2 owner;

    public ThemeOutAnimListener(AutoPickPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public final void onAnimationStart(AnimationProgress animationProgress) {
    }

    @Override
    public final void onAnimationEnd(AnimationProgress animationProgress) {
        Logger11.info(EditorAgentLogger.INSTANCE, "AutoPickPanelScene", "[Anim] Theme out END");
        AutoPickPanel2 panel = this.owner;
        // The flag is set before enterLoading runs, so it is already true during that call.
        panel.themeOutFinished = true;
        panel.enterLoading();
    }
}
