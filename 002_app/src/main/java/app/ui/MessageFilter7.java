/*
 * isChannelMessage is true only for a non-null message whose channel is 1 and whose local flag is
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

/**
 * 渠道消息过滤
 */
public final class MessageFilter7 {

    public static final int DEFAULT_FLAG = 0;

    public static boolean isChannelMessage(Message message) {
        return message != null && message.channel == 1 && !message.local;
    }
}
