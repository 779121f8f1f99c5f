/*
 * Wraps a single string payload in a final field set by the constructor.
 */
package app.ui;

public final class KickoutModel {
    public final String payload;

    public KickoutModel(String s) {
        payload = s;
    }
}
