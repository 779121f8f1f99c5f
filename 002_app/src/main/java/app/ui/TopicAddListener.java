/*
 * A single-method interface for an add action; TopicAddAction implements it.
 */
package app.ui;

public interface TopicAddListener {
    void onAdd();
}
