package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface PlatformMessageListener<MESSAGE> {
    /**
     * Called with the Android context and data channel alongside each message.
     */
    void onMessage(Context context, DataChannel dataChannel, MESSAGE message);
}
