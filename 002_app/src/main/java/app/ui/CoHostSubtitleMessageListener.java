/*
 * Applies subtitle IM messages to the audience widget it was built with. A ban message hides the
 * subtitle. A setting message with non-null settings sets widget.subtitleEnabled from enable == 1,
 * then shows or hides the view to match. The listener is registered under both message types and
 * identifies itself with a fixed biz tag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.SubtitleSettings;
import com.bytedance.android.livesdk.model.message.CohostSubtitleBanMessage;
import com.bytedance.android.livesdk.model.message.CohostSubtitleSettingMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

/**
 * 联屏字幕消息监听器
 */
public final class CoHostSubtitleMessageListener implements OnIMMessageListener {

    public final CoHostAudienceSubtitleWidget widget;

    public CoHostSubtitleMessageListener(CoHostAudienceSubtitleWidget widget) {
        this.widget = widget;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage message) {
        // A ban only hides the view. subtitleEnabled keeps its value, so onUserMsgReceived still
        // dispatches text until a setting message with enable other than 1 arrives.
        if (message instanceof CohostSubtitleBanMessage) {
            // 关闭字幕
            widget.hideSubtitle();
        } else if (message instanceof CohostSubtitleSettingMessage) {
            // 更新字幕设置
            CohostSubtitleSettingMessage settingMessage = (CohostSubtitleSettingMessage) message;
            CohostSubtitleSettingMessage settingMessage2 = (settingMessage.settings != null) ? settingMessage : null;
            // A setting message with null settings is dropped with no log and no state change.
            if (settingMessage2 != null && settingMessage2.settings != null) {
                CoHostAudienceSubtitleWidget widget = this.widget;
                SubtitleSettings sub = settingMessage2.settings;

                Logger13.logInfo("CoHostAudienceSubtitle",
                    "onSubtitleSettingMessage enable=" + sub.enable + " lang=" + sub.targetLanguage);

                // 更新字幕开关状态
                widget.subtitleEnabled = (sub.enable == 1);

                // Example: enable 1 sets the flag true and shows the subtitle; enable 0 or 2 sets
                // it false and hides it.
                if (widget.subtitleEnabled) {
                    widget.showSubtitle();
                } else {
                    widget.hideSubtitle();
                }
            }
        }
    }

    @Override
    public String messageListenerBizTag() {
        return "cohost-audience-subtitle";
    }
}
