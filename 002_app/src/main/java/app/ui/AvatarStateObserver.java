/*
 * Reacts to avatar load events by updating the avatar tile's views. Progress events move the
 * progress view and show the value as a percentage, a success event publishes a preview refresh on
 * the data channel, and a failure event hands the views to AvatarViewFactory.applyState to show
 * the action icon and text. Each view and the channel may be null and is skipped when absent.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarPreviewRefresh;
import com.bytedance.ies.sdk.datachannel.DataChannel;

// AvatarStateObserver 类
public final class AvatarStateObserver<T> implements Observer {

    public final DataChannel dataChannel;
    public final ProgressView6 progressBar;
    public final StyledTextView statusText;
    public final LiveIconView actionIcon;
    public final StyledTextView actionText;
    public final StylizeCallback state;

    // 构造函数，初始化所有的视图和状态
    public AvatarStateObserver(
            DataChannel dataChannel,
            ProgressView6 progressBar,
            StyledTextView statusText,
            LiveIconView actionIcon,
            StyledTextView actionText,
            StylizeCallback state) {
            this.dataChannel = dataChannel;
            this.progressBar = progressBar;
            this.statusText = statusText;
            this.actionIcon = actionIcon;
            this.actionText = actionText;
            this.state = state;
    }

    // 处理 LiveData 的变化
    @Override
    public void onChanged(Object event) {
        // Delivered values must be AvatarLoadEvent instances or null; a null event changes
        // nothing.
        AvatarLoadEvent loadEvent = (AvatarLoadEvent) event;
        if (loadEvent != null) {
            switch (loadEvent.loadState) {
                case STATE_PROGRESS:
                    if (progressBar != null) {
                        progressBar.setProgress(loadEvent.progress); // 更新进度条
                    }
                    if (statusText != null) {
                        // For a progress of 42 the status text reads 42%.
                        statusText.setText(StringBuilderUtils.build(
                                StringBuilderUtils.obtain()
                                        .append(loadEvent.progress) // 显示当前进度
                                        .append('%') // 显示百分比
                        ));
                    }
                    break;

                case STATE_SUCCESS:
                    if (dataChannel != null) {
                        dataChannel.publish(MultiGuestAvatarPreviewRefresh.class); // 刷新头像预览
                    }
                    break;

                case STATE_FAILED:
                    // Whether the event's state allows a retry becomes applyState's isFailed flag,
                    // which picks the icon and text shown.
                    boolean isFailed = loadEvent.state.canRetry(); // 根据事件状态判断是否可重试
                    AvatarLoadEvent latest = loadEvent.state.loadEvents.getValue();
                    // Reads the latest value posted to the state's event stream, not this event; a
                    // status of 3 selects the alternate text when no retry is allowed.
                    boolean isVipAvatar = latest != null && latest.avatar != null && latest.avatar.status == 3; // 最新头像状态是否为 3

                    // 应用状态
                    AvatarViewFactory.applyState(statusText, progressBar, actionIcon, actionText, state, isFailed, isVipAvatar);
                    break;

                default:
                    break;
            }
        }
    }
}
