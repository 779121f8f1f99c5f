/*
 * Memberless UiEvent3 marker singleton; callers use the shared INSTANCE field.
 */
package app.ui;

public final class SeriesNoopCallbackF implements UiEvent3 {
    public static final SeriesNoopCallbackF INSTANCE = new SeriesNoopCallbackF();
}
