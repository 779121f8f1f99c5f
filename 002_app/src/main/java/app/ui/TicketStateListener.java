/*
 * Live-show state listener that forwards each state change to
 * FanTicketView.updateTicketUIByPlayingStyle. It passes a reason string naming the state, such as
 * "liveShow_toStateIdle".
 */
package app.ui;

public final class TicketStateListener
implements LiveShowStateListener {
    public final FanTicketView ticket;

    @Override
    public final void onStateIdle() {
        this.ticket.updateTicketUIByPlayingStyle("liveShow_toStateIdle");
    }

    @Override
    public final void onStateShowing() {
        this.ticket.updateTicketUIByPlayingStyle("liveShow_toStateShowing");
    }

    @Override
    public final void onStateEnd() {
        this.ticket.updateTicketUIByPlayingStyle("liveShow_toStateEnd");
    }

    /**
     * The ready model is ignored; only the reason string differs from the other states.
     */
    @Override
    public final void onStateReady(LiveShowModel liveShowModel) {
        this.ticket.updateTicketUIByPlayingStyle("liveShow_toStateReady");
    }

    public TicketStateListener(FanTicketView fanTicketView) {
        this.ticket = fanTicketView;
    }
}
