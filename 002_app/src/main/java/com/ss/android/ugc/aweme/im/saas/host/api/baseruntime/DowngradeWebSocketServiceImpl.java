/*
 * Implements IWebSocketService with no connection: connect, disconnect, callbacks, dependencies
 * and incoming messages are ignored, isConnected always reports false, and the channel key is an
 * empty string rather than null.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import app.ui.WsConnectionListener;
import common.WsMessageCallback;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.depend.WsDependImpl;

public final class DowngradeWebSocketServiceImpl implements IWebSocketService {

    @Override
    public final void onMessage(WsChannelMsg param0) {
    }

    @Override
    public final void connect() {
    }

    @Override
    public final void setMessageCallback(WsMessageCallback param0) {
    }

    @Override
    public final String getChannelKey() {
        // An empty string, not null, so callers can use the key without a null check.
        return "";
    }

    @Override
    public final void initDepend(WsDependImpl param0) {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final void setStateListener(WsConnectionListener param0) {
    }

    @Override
    public final boolean isConnected() {
        return false;
    }
}
