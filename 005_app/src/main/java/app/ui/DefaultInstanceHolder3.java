/*
 * Exposes one eagerly created shared instance through the INSTANCE field.
 */
package app.ui;

public final class DefaultInstanceHolder3 {
    public static final DefaultInstanceHolder3 INSTANCE = new DefaultInstanceHolder3();
}
