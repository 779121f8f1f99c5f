/*
 * Holds one string payload, assigned once and never changed.
 */
package app.ui;

public final class LeaveModel {
    public final String payload;

    public LeaveModel(String s) {
        payload = s;
    }
}
