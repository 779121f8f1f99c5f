/*
 * Two-method callback: onResult takes a code, text and flag, and onFailure takes a code and text.
 */
package app.ui;

public interface TypingRecommendCallback {
    void onFailure(int i, String str);

    void onResult(int i, String str, boolean z);
}
