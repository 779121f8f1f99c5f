/*
 * Holds only an eagerly created shared instance and has no other members.
 */
package app.ui;

public final class StatusViewFactory {
    public static final StatusViewFactory instance = new StatusViewFactory();
}
