/*
 * Holds one string payload, set once in the constructor and never changed.
 */
package app.ui;

public final class ApplyModel {
    public final String payload;

    public ApplyModel(String s) {
        payload = s;
    }
}
