/*
 * Abstract base holding one mutable delayMillis field, which starts at 800.
 */
package app.ui;

public abstract class AbstractTimingConfig {
    public long delayMillis = 800L;
}
