/*
 * Stateless UiEvent3 singleton with no members beyond its shared INSTANCE.
 */
package app.ui;

public final class SeriesNoopCallbackE implements UiEvent3 {
    public static final SeriesNoopCallbackE INSTANCE = new SeriesNoopCallbackE();
}
