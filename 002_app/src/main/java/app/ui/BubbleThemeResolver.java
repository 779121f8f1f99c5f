/*
 * Chooses the theme attribute for a bubble's color. Messages sent by the user always get a0j.
 * Every other message, including a null message or one with a null sender, gets a0j when
 * DarkModeHelper reports the high tier and a2m otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;

import online.lihon.tiktok.R;

/**
 * 气泡主题属性解析器
 * 根据消息发送方和配置返回对应的主题属性资源 ID
 */
public final class BubbleThemeResolver {

    /**
     * 解析气泡颜色属性
     *
     * @param message 消息对象，用于判断是否为自己发送
     * @return 主题属性资源 ID（R.attr.xxx）
     */
    public static int resolveBubbleAttr(Message message) {
        if (message != null) {
            MessageSender sender = message.sender;
            if (sender != null && sender.isSelf) {
                return R.attr.a0j;
            }
        }

        DarkModeHelper.INSTANCE.getClass();
        boolean isHighTier = DarkModeHelper.isOptTierHigh();

        return isHighTier ? R.attr.a0j : R.attr.a2m;
    }

}
