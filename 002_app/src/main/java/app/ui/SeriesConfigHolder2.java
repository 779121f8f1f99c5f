/*
 * Holds only a shared singleton INSTANCE, with no other state or behavior.
 */
package app.ui;

public final class SeriesConfigHolder2 {
    public static final SeriesConfigHolder2 INSTANCE = new SeriesConfigHolder2();
}
