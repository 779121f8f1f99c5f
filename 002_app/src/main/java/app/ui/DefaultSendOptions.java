/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.ui;

public final class DefaultSendOptions {
    public static final DefaultSendOptions INSTANCE = new DefaultSendOptions();
}
