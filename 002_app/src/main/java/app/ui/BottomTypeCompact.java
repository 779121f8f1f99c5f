/*
 * Stateless compact bottom type, reached through the shared INSTANCE field.
 */
package app.ui;

public final class BottomTypeCompact
        extends TicketStateBase {

    public static final BottomTypeCompact INSTANCE = new BottomTypeCompact();
}
