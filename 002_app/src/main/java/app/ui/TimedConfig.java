/*
 * Supplies a timeout and a delay in milliseconds.
 */
package app.ui;

public interface TimedConfig {

    long getTimeoutMillis();

    long getDelayMillis();
}
