package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IWebSocketService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tracks the conversation ids per session and, when the web socket reconnects
 * after a drop, hands all tracked ids to the reconcile callback.
 */
public final class ReadStatusReconnectHandler {
    /** ChatSession -> conversation ids tracked for it. */
    public final ConcurrentHashMap<ChatSession, Set<String>> sessionConversations = new ConcurrentHashMap<>();
    /**
     * Connection generation, incremented each time the socket closes or fails to connect.
     * Per-session generation at the last reconcile is recorded by [sessionGenerations].
     */
    public final AtomicInteger generation = new AtomicInteger(0);
    /** Per-session generation at which its conversations were last reconciled. */
    public final ConcurrentHashMap<ChatSession, Integer> sessionGenerations = new ConcurrentHashMap<>();

    /**
     * Receives the conversation ids to refresh after a reconnect.
     */
    public final Function1<Set<String>, Unit> onReconcile;
    /**
     * Set when the socket drops. The first CONNECTED afterwards clears it and triggers a
     * reconcile.
     */
    public final AtomicBoolean reconnecting = new AtomicBoolean(false);
    public boolean reconnectPending;
    public final WsConnectionListener connectionListener;
    public final Object lock = new Object();

    /**
     * The listener keeps a reference to this handler and reads its maps and counters on each
     * connection change.
     */
    public ReadStatusReconnectHandler(ReconcileOnReconnect onReconcile) {
        this.onReconcile = (Function1<Set<String>, Unit>) (Function1) onReconcile;
        this.connectionListener = new WsConnectionListener(this);
    }

    /** The web socket service exists, is connected, and the send config does not disable it. */
    public static boolean isSocketReady() {
        // A null service, a disconnected one, or a disabled send config all report not ready.
        IWebSocketService service = AccountService2.getWebSocketService();
        return service != null && service.isConnected() && !SendConfig.getInstance().isDisabled();
    }
}
