/*
 * Implements NetworkBridge as a single shared instance that forwards requests to PlatformApi,
 * reads connectivity and network quality through NetworkUtils2 and AnalyticsParams, and fans
 * network events out to registered listeners. addNetworkListener and onNetworkEvent both work on
 * the CopyOnWriteArraySet that ListenerSetFactory produces for the listeners field.
 */
package app.ui;

import com.bytedance.ies.im.core.api.PlatformApi;
import com.ss.android.ugc.aweme.im.service.network.IMChatRoomNetDispatchConfigService;

import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class DefaultNetworkBridge implements NetworkBridge {
    /**
     * INSTANCE is initialised before the static block runs, so the object handed to EventBus there
     * is never null.
     */
    public static final DefaultNetworkBridge INSTANCE = new DefaultNetworkBridge();
    public static final LazyValue listeners = LazyFactory.create(new ListenerSetFactory());

    static {
        EventBus.LIZLLL().LJIJJ(INSTANCE);
    }

    @Override
    public final void refresh() {
        IMChatRoomNetDispatchConfigService.Companion.getClass();
        IMChatRoomNetDispatchConfigService service = ChatRoomNetDispatchLocator.get();
        // The dispatch config service lookup can return null, so each reset and the pause below
        // are guarded.
        if (service != null) {
            service.reset();
        }
        IMChatRoomNetDispatchConfigService service2 = ChatRoomNetDispatchLocator.get();
        if (service2 != null) {
            service2.reset();
        }
    }

    @Override
    public final void pause() {
        IMChatRoomNetDispatchConfigService.Companion.getClass();
        IMChatRoomNetDispatchConfigService service = ChatRoomNetDispatchLocator.get();
        if (service != null) {
            service.pause();
        }
    }

    @Override
    public final int getNetworkQualityLevel() {
        // The level is returned straight from the NQE info with no mapping here.
        return AnalyticsParams.getNqeInfo().getNqeNetworkLevel();
    }

    @Override
    public final boolean isNetworkAvailable() {
        return NetworkUtils2.isConnected(AnalyticsParams.getContext().getApplicationContext());
    }

    /**
     * In a CopyOnWriteArraySet, adding a listener that is already present by equals has no effect,
     * and adds stay usable while onNetworkEvent is iterating.
     */
    @Override
    public final void addNetworkListener(NetworkListener networkListener) {
        ((CopyOnWriteArraySet) listeners.getValue()).add(networkListener);
    }

    /**
     * Runs under EventBus's background thread mode, so listeners are called off the posting
     * thread; the loop walks a snapshot, so a listener added mid-loop is not called this round.
     */
    @EventSubscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onNetworkEvent(NetworkEvent networkEvent) {
        NetworkUtils2.isConnected(AnalyticsParams.getContext().getApplicationContext());
        if (networkEvent.type != 1) {
        }
        // Every registered listener is called for every event, whatever its type.
        for (NetworkListener networkListener : (CopyOnWriteArraySet<NetworkListener>) listeners.getValue()) {
            networkListener.onNetworkChanged();
        }
    }

    @Override
    public final void sendRequest(NetworkRequest3 networkRequest, NetworkResponseBridge networkResponseBridge) {
        // Both send methods pass the request and bridge through unchanged; the bridge's onSuccess
        // or onError reports the outcome.
        PlatformApi.Companion.sendRequest(networkRequest, networkResponseBridge);
    }

    @Override
    public final void sendRequestAsync(NetworkRequest3 networkRequest, NetworkResponseBridge networkResponseBridge) {
        PlatformApi.Companion.sendRequestAsync(networkRequest, networkResponseBridge);
    }
}
