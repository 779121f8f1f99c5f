/*
 * Stateless bottom type, reached through the shared INSTANCE field.
 */
package app.ui;

public final class BottomTypeBlank
        extends TicketStateBase {

    public static final BottomTypeBlank INSTANCE = new BottomTypeBlank();
}
