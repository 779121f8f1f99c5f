package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface BackgroundAction {
    void perform(DataChannel dataChannel);
}
