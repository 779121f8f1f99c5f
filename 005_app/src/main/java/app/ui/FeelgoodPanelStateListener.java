/*
 * Reacts to panel state changes by the flag alone: when it is set, dismisses the host's bubble if
 * one exists; when it is clear, resets the host's selector using its click listener.
 */
package app.ui;

public final class FeelgoodPanelStateListener
        implements PanelStateListener {
    public final FeelgoodHost host;

    public final void onPanelStateChanged(int oldState, int newState, int panelHeight, boolean z) {
        if (z) {
            if (((FeelgoodHost) this.host).bubbleState != null) {
                ((FeelgoodHost) this.host).bubbleState.dismiss();
            }
        } else {
            ((FeelgoodHost) this.host).resetSelector((TextSelectorHost) ((FeelgoodHost) this.host).clickListener);
        }
    }

    public FeelgoodPanelStateListener(final FeelgoodHost host) {
        super();
        this.host = host;
    }
}
