/*
 * Callback that receives one string when a mention is clicked.
 */
package app.ui;

public interface MentionClickListener2 {
    void onMentionClick(String str);
}
