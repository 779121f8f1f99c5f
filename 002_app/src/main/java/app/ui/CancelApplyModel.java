/*
 * Holds a single string payload that is fixed at construction.
 */
package app.ui;

public final class CancelApplyModel {
    public final String payload;

    public CancelApplyModel(String s) {
        payload = s;
    }
}
