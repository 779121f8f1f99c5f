/*
 * Ties an avatar state observer to a view's window lifetime: the observer is built once from the
 * given views and state, added to the state's load events on attach and removed on detach.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.ies.sdk.datachannel.DataChannel;

// AvatarAttachListener 实现
public final class AvatarAttachListener implements View.OnAttachStateChangeListener {

    public final StylizeCallback state;
    /**
     * Kept as a single instance so the object removed on detach is the same one added on attach; a
     * fresh instance would leave the first one registered.
     */
    public final AvatarStateObserver<?> observer;

    public AvatarAttachListener(
            DataChannel dataChannel,
            ProgressView6 progressBar,
            StyledTextView statusText,
            LiveIconView actionIcon,
            StyledTextView actionText,
            StylizeCallback state) {
            this.state = state;
            this.observer = new AvatarStateObserver<>(
                    dataChannel,
                    progressBar,
                    statusText,
                    actionIcon,
                    actionText,
                    state);
    }

    // 当视图附加到窗口时
    @Override
    public void onViewAttachedToWindow(View view) {
        state.loadEvents.observeForever(observer);
    }

    // 当视图从窗口分离时
    @Override
    public void onViewDetachedFromWindow(View view) {
        state.loadEvents.removeObserver(observer);
    }
}
