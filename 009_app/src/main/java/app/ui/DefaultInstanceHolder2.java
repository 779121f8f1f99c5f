/*
 * Holds one shared instance, created eagerly in a static final field.
 */
package app.ui;

public final class DefaultInstanceHolder2 {
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
