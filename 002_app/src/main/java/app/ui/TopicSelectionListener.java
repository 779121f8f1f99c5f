/*
 * A single-method callback that receives the TopicItem a user selects.
 */
package app.ui;

public interface TopicSelectionListener {
    void onTopicSelected(TopicItem item);
}
