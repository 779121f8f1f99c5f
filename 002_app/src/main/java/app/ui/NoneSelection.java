/*
 * Stateless SelectionMarker singleton; one shared INSTANCE is enough, since it has no fields.
 */
package app.ui;

public final class NoneSelection implements SelectionMarker {
    public static final NoneSelection INSTANCE = new NoneSelection();
}
