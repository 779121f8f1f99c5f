/*
 * Receives thought tracking events: show, click, click finish and publish. Each gets entry
 * context, a group id and a square flag. Click events also pass the bubble item count, and show
 * passes the list count as a string.
 */
package app.ui;

public interface ThoughtTrackingSink {
    void trackClick(int bubbleItemCount, String enterFrom, String enterPosition, String previousPage, String groupId, boolean isSquare);

    void trackClickFinish(int bubbleItemCount, String enterFrom, String enterPosition, String previousPage, String groupId, boolean isSquare);

    void trackPublish(String enterFrom, String enterPosition, String previousPage, String groupId, boolean isSquare);

    void trackShow(String enterFrom, String enterPosition, String previousPage, String groupId, String thoughtListCount, boolean isSquare);
}
