/*
 * Stateless RequestAction subtype whose only member is the shared INSTANCE.
 */
package app.ui;

public final class DismissAction3 extends RequestAction {
    public static final DismissAction3 INSTANCE = new DismissAction3();
}
