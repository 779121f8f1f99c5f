/*
 * Holds a single string payload, fixed once the constructor runs.
 */
package app.ui;

public final class ReplyModel {
    public final String payload;

    public ReplyModel(String s) {
        payload = s;
    }
}
