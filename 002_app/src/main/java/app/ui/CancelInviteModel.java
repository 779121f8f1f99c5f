/*
 * Holds one string payload in a final field assigned by the constructor.
 */
package app.ui;

public final class CancelInviteModel {
    public final String payload;

    public CancelInviteModel(String s) {
        payload = s;
    }
}
