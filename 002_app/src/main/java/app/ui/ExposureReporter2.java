/*
 * Single-method callback: implementers do their work when report is called.
 */
package app.ui;

public interface ExposureReporter2 {
    void report();
}
