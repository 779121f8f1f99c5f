/*
 * Click handler for the avatar action icon: when the state allows a retry it may start a pending
 * retry, then brings back the status text and progress view and hides the icon and action text.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class AvatarClickListener2 implements View.OnClickListener {
    public final StylizeCallback state;
    public final StyledTextView statusText;
    public final ProgressView6 progressView;
    public final LiveIconView icon;
    public final StyledTextView actionText;

    public AvatarClickListener2(
            StylizeCallback state,
            StyledTextView statusText,
            ProgressView6 progressView,
            LiveIconView icon,
            StyledTextView actionText) {
            this.state = state;
            this.statusText = statusText;
            this.progressView = progressView;
            this.icon = icon;
            this.actionText = actionText;
    }

    @Override
    public void onClick(View view) {
        // A null state, or one that cannot retry, makes the click do nothing and leaves the views
        // as they are.
        if (state != null && state.canRetry()) { // Null 检查
            StylizeCallback callback = state;
            // 有待处理的重试时触发重试
            if (callback.retryPending && callback.canRetry()) {
                // Clearing the flag before calling retry() means the pending request is consumed
                // by this click.
                callback.retryPending = false;
                callback.retry();
            }

            if (statusText != null) ViewVisibility.setVisibility(0, statusText);
            if (progressView != null) ViewVisibility.setVisibility(0, progressView);
            ViewHider2.hide(icon);
            if (actionText != null) ViewHider2.hide(actionText);
        }
    }
}
