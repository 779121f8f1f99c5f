/*
 * Read-only contract that exposes width, height and scale as double values.
 */
package app.ui;

public interface Measurements {
    double getHeight();

    double getScale();

    double getWidth();
}
