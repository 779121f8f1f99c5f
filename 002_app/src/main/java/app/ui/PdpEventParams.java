/*
 * Event parameter type constructed from an int, a Long, a string and an int.
 */
package app.ui;

public final class PdpEventParams {
    public PdpEventParams(int i, Long l, String str, int i2) {
    }
}
