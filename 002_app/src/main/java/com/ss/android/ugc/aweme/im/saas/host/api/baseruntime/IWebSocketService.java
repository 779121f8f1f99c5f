/*
 * Declares the web-socket channel contract: dependency setup, connect and disconnect, message and
 * state callbacks, delivery of incoming WsChannelMsg, and connection status.
 * DowngradeWebSocketServiceImpl implements it with no connection.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.WebSocketServiceHolder;
import app.ui.WsConnectionListener;
import common.WsMessageCallback;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.depend.WsDependImpl;

public interface IWebSocketService {

    WebSocketServiceHolder instance = WebSocketServiceHolder.INSTANCE;
    void onMessage(WsChannelMsg wsChannelMsg);
    void connect();
    void setMessageCallback(WsMessageCallback wsMsgCallback);
    String getChannelKey();
    void initDepend(WsDependImpl wsDepend);
    void disconnect();
    void setStateListener(WsConnectionListener wsConnectionListener);
    boolean isConnected();

}
