/*
 * Keeps a single string payload, set once when the object is built.
 */
package app.ui;

public final class InviteModel {
    public final String payload;

    public InviteModel(String s) {
        payload = s;
    }
}
