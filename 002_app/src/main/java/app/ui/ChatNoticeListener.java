/*
 * Callback pair a chat notice uses to report being shown and dismissed.
 */
package app.ui;

public interface ChatNoticeListener {
    void onShow();
    void onDismiss();
}
