/*
 * Live-show state listener that logs each state change under the panel's tag and then refreshes
 * the panel's ticket UI. Every state, including ready, takes the same two steps and differs only
 * in the event name that is logged.
 */
package app.ui;

public final class FanTicketStateLogListener
implements LiveShowStateListener {
    public final ButtonState3 panel;

    @Override
    public final void onStateShowing() {
        ChainBuilder.logEvent(this.panel.getRealTag(), "toStateShowing");
        this.panel.updateTicketUI();
    }

    @Override
    public final void onStateIdle() {
        ChainBuilder.logEvent(this.panel.getRealTag(), "toStateIdle");
        this.panel.updateTicketUI();
    }

    @Override
    public final void onStateEnd() {
        ChainBuilder.logEvent(this.panel.getRealTag(), "toStateEnd");
        this.panel.updateTicketUI();
    }

    /**
     * The model is ignored; ready refreshes the UI in the same way as the other states.
     */
    @Override
    public final void onStateReady(LiveShowModel liveShowModel) {
        ChainBuilder.logEvent(this.panel.getRealTag(), "toStateReady");
        this.panel.updateTicketUI();
    }

    public FanTicketStateLogListener(ButtonState3 buttonState3) {
        this.panel = buttonState3;
    }
}
