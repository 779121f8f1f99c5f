/*
 * Stateless UiEvent3 singleton that adds no members; share INSTANCE.
 */
package app.ui;

public final class SeriesNoopCallbackD implements UiEvent3 {
    public static final SeriesNoopCallbackD INSTANCE = new SeriesNoopCallbackD();
}
