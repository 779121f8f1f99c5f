/*
 * Port for adding and removing message center listeners and for sending a message with two numeric
 * parameters and a string payload.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

/**
 * Bridge for message center communication.
 */
public interface MessageCenterBridge extends Port {
    void addListener(MessageCenter.Listener listener);

    void removeListener(MessageCenter.Listener listener);

    int sendMessage(int message, long param1, long param2, String data);
}
