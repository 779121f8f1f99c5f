/*
 * Ticket state holding only the envelope id it was built with.
 */
package app.ui;

public final class EnvelopeState extends TicketStateBase {
    public final long envelopeId;

    public EnvelopeState(long j) {
        this.envelopeId = j;
    }
}
