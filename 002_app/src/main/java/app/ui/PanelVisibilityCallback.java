/*
 * Relays the four visibility phases of a PanelController into its state field, its view's
 * visibility and its visibilitySubject.
 */
package app.ui;

public final class PanelVisibilityCallback extends VisibilityDelegate {
    public final PanelController panel;

    public PanelVisibilityCallback(PanelController panelController) {
        this.panel = panelController;
    }

    @Override
    public final void onHidden() {
        // The view is set GONE (8) only after hiding has finished, so it stays visible through the
        // pre-hide phase.
        PanelController panel = this.panel;
        panel.state = PanelState.HIDE;
        ViewUtils.setVisibility(8, panel.view);
        this.panel.visibilitySubject.onNext(PanelVisibility.HIDDEN);
        this.panel.notifyStateChanged();
    }

    @Override
    public final void onShown() {
        PanelController panel = this.panel;
        // No visibility change is needed here because onPreShow has already made the view VISIBLE
        // (0).
        panel.state = PanelState.SHOWN;
        panel.visibilitySubject.onNext(PanelVisibility.SHOWN);
        this.panel.notifyStateChanged();
    }

    @Override
    public final void onPreShow() {
        ViewUtils.setVisibility(0, this.panel.view);
        this.panel.visibilitySubject.onNext(PanelVisibility.PRE_SHOW);
    }

    @Override
    public final void onPreHide() {
        this.panel.visibilitySubject.onNext(PanelVisibility.PRE_HIDE);
    }
}
