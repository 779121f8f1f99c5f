/*
 * Records a visibility value and view type on a chat delegate when the visibility-log setting is
 * on, then asks the binder owner's presenter to report visibility.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting;

public final class ViewVisibilityLogger {
    public ExtendedDelegateBase<? extends ExtendedMessage, ? extends PublicScreenViewHolder<? extends ExtendedMessage>> binder;

    public final void logVisibility(int visibility) {
        ExtendedDelegateBase binder = this.binder;
        if (binder != null) {
            // The setting and ChatDelegate type only control the extra fields. reportVisible runs
            // for any non-null binder.
            if (LivePublicScreenVisibleLogSetting.INSTANCE.getValue() && binder instanceof ChatDelegate) {
                ChatDelegate chatDelegate = (ChatDelegate) binder;
                chatDelegate.visibility = visibility;
                PublicScreenViewHolder holder = chatDelegate.holder;
                chatDelegate.holderViewType = holder != null ? holder.getViewType() : 0;
            }
            binder.getOwner().presenter.reportVisible(binder);
        }
    }
}
