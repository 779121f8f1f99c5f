/*
 * Stateless UiEvent3 singleton with no members beyond its shared INSTANCE.
 */
package app.ui;

public final class SeriesNoopCallbackB implements UiEvent3 {
    public static final SeriesNoopCallbackB INSTANCE = new SeriesNoopCallbackB();
}
