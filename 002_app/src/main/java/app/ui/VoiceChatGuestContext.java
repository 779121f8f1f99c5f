/*
 * Holds the data channel and a lifecycle owner for a voice-chat guest; the layout element passed
 * in is itself stored as the lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 语音聊天嘉宾上下文
 * 功能: 持有数据通道和生命周期
 */
public class VoiceChatGuestContext {
    public final DataChannel dataChannel;
    public final LifecycleOwner lifecycleOwner;

    public VoiceChatGuestContext(BaseLayoutElement element, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.lifecycleOwner = element;
    }
}
