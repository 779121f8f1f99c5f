/*
 * Stateless UiEvent3 singleton that adds no members of its own; share INSTANCE.
 */
package app.ui;

public final class SeriesNoopCallbackA implements UiEvent3 {
    public static final SeriesNoopCallbackA INSTANCE = new SeriesNoopCallbackA();
}
