/*
 * Callback from header rows when a step is picked.
 */
package app.ui;

/**
 * 步骤选中监听器
 */
public interface PlaybookStepListener {
    void onStepSelected(PlaybookStep step);
}
