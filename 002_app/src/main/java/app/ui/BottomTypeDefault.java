/*
 * Stateless default bottom type; BottomMessageModel uses INSTANCE when mask bit 1 is set.
 */
package app.ui;

public final class BottomTypeDefault
        extends TicketStateBase {

    public static final BottomTypeDefault INSTANCE = new BottomTypeDefault();
}
