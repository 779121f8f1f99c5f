/*
 * Shared ticket state singleton adding no fields or behaviour of its own.
 */
package app.ui;

public final class EmptyTicketState extends TicketStateBase {
    public static final EmptyTicketState INSTANCE = new EmptyTicketState();
}
