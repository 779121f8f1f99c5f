/*
 * Action that stops progress bar updates and bar animation on the send controller. It then
 * refreshes the bar so it redraws with both turned off.
 */
package app.ui;

public final class GiftPanelCloser implements GiftAction {
    public final GiftSendController panel;

    @Override
    public final void execute() {
        this.panel.setUpdateProgressBar(false);
        this.panel.setPlayingBarAnimation(false);
        this.panel.refreshProgressBar();
    }

    public GiftPanelCloser(GiftSendController giftSendController) {
        this.panel = giftSendController;
    }
}
