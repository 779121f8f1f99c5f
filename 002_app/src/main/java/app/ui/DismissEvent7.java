/*
 * Shared stateless panel event; use INSTANCE rather than new objects.
 */
package app.ui;

public final class DismissEvent7 extends PanelEvent4 {
   public static final DismissEvent7 INSTANCE = new DismissEvent7();
}
