/*
 * Connects the IM core to the websocket service obtained from AccountService2. Calls to send,
 * reconnect and check the link go straight to that service. Incoming messages and connection
 * changes come back through the callback methods and are fanned out to every listener in one
 * shared static set. When ActionGate is enabled and the reported state is CONNECTED, the release
 * actions held by GlobalActionExecutor run. The nested Service delegates to the single shared
 * instance.
 */
package com.bytedance.ies.im.core.depend;

import X._02pJ;
import X._02pL;
import X.StateSnapshot;
import X.AccountService2;
import X.WsLifecycleCallback;
import X.WsMessageCallback;
import X.WsMessageListener;
import X.ListenerSetFactory;
import X.WsChannelConfig;
import X.WsConnectInfo;
import X.WsConnectionState;
import X.ActionGate;
import X.ActionRegistry;
import X.CallbackWrapper2;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.depend.IWsDepend;
import com.bytedance.ies.im.core.global.action.GlobalActionExecutor;
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IDebugService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class WsDependImpl implements IWsDepend, WsLifecycleCallback, WsMessageCallback {
    /**
     * This registry is shared by all dispatch methods. Its value is a CopyOnWriteArraySet, so a
     * listener added twice is kept once, and each loop iterates a snapshot that concurrent adds do
     * not change.
     */
    public static final _02pL listenerSet = _02pJ.LIZIZ(new ListenerSetFactory());
    /**
     * Replaced on every connection change; it holds the last state that was passed to listeners.
     */
    public static WsConnectionState connectionState;
    /**
     * Declared before the static block below, so static initialization has already created it by
     * the time that block registers it with the service.
     */
    public static final WsDependImpl instance = new WsDependImpl();

    @Override
    public void reconnect() {
        AccountService2.getWsService().reconnect();
    }

    @Override
    public boolean isWsConnected() {
        return AccountService2.getWsService().isConnected();
    }

    @Override
    public void sendMessage(WsChannelMsg msg) {
        // While the channel is disabled, the message is dropped silently: it never reaches the
        // service and no error is raised.
        if (WsChannelConfig.INSTANCE.isDisabled()) {
            return;
        }

        final IDebugService debugService = AccountService2.getDebugService();
        final Map<String, String> headers = new LinkedHashMap<>();
        // The debug flags are queried, but no extra headers are collected.
        debugService.isPPEEnable();
        debugService.enableBoe();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            WsChannelMsg.MsgHeader header = new WsChannelMsg.MsgHeader();
            header.key = entry.getKey();
            header.value = entry.getValue();
            msg.msgHeaders.add(header);
        }

        AccountService2.getWsService().sendMessage(msg);
    }

    @Override
    public void onMessageReceived(final WsChannelMsg msg) {
        final CopyOnWriteArraySet<WsMessageListener> value = (CopyOnWriteArraySet<WsMessageListener>) listenerSet.getValue();
        for (WsMessageListener listener : value) {
            listener.onMessage(msg);
        }
    }

    @Override
    public void addListener(WsMessageListener listener) {
        ((CopyOnWriteArraySet<WsMessageListener>) listenerSet.getValue()).add(listener);
    }

    @Override
    public void onConnectionChanged(WsConnectInfo connectInfo, JSONObject jsonObject) {
        connectionState = new WsConnectionState(connectInfo.state, AccountService2.getWsService().getConnectionDetail(), null);

        final CopyOnWriteArraySet<WsMessageListener> value = (CopyOnWriteArraySet<WsMessageListener>) listenerSet.getValue();
        for (WsMessageListener listener : value) {
            listener.onConnectionStateChanged(connectionState);
        }

        // Release actions run only when the new state is CONNECTED and the gate is enabled; other
        // states only notify the listeners above.
        if (ActionGate.isEnabled() && connectionState != null && connectionState.state == StateSnapshot.CONNECTED) {
            final ArrayList<CallbackWrapper2> actions = (ArrayList<CallbackWrapper2>) ((ActionRegistry) GlobalActionExecutor.releaseActions.getValue()).getActions();
            for (CallbackWrapper2 wrapper : actions) {
                wrapper.action.invoke();
            }
        }
    }

    public final static class Service implements IWsDepend {
        public final WsDependImpl impl = instance;

        @Override
        public void sendMessage(WsChannelMsg msg) {
            impl.sendMessage(msg);
        }

        @Override
        public void reconnect() {
            impl.reconnect();
        }

        @Override
        public void addListener(WsMessageListener listener) {
            impl.addListener(listener);
        }

        @Override
        public boolean isWsConnected() {
            return impl.isWsConnected();
        }
    }

    static {
        // Runs once, at class initialization. If the channel is disabled at that moment, this
        // block skips hooking the instance up as a message and connection listener.
        if (!WsChannelConfig.INSTANCE.isDisabled()) {
            AccountService2.getWsService().addListener(instance);
            AccountService2.getWsService().addConnectionListener(instance);
        }
    }
}
