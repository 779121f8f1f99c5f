/*
 * Memberless UiEvent3 marker singleton; callers use the shared INSTANCE field.
 */
package app.ui;

public final class SeriesNoopCallbackC implements UiEvent3 {
    public static final SeriesNoopCallbackC INSTANCE = new SeriesNoopCallbackC();
}
