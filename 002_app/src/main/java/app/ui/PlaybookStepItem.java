/*
 * Step entry whose key, task and index feed group numbering and coloring.
 */
package app.ui;

public interface PlaybookStepItem {
    String getStepKey();
    PlaybookTask getTask();
    int getIndex();
    void setColor(int stepColor);
    void setIndex(int index);
    void setGroupName(String groupName);
}
