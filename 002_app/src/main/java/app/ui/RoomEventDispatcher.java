/*
 * A single shared dispatcher fans payment callbacks out to a static set of listeners. onStart sets
 * the dispatching flag and notifies only the DefaultMessageListener. onFinish, onBillingResult and
 * onResult clear the flag and pass their data to each listener whose payload matches the event's
 * payload according to EnterSceneChecker. onFinish also stores the event's extras in
 * PaymentDataHolder when that holder is enabled.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Forwards events to the registered listeners whose payload matches the event's payload.
 */
public final class RoomEventDispatcher extends EventDispatcherBase {
    public static final RoomEventDispatcher INSTANCE = new RoomEventDispatcher();

    /**
     * A copy-on-write set iterates over a snapshot, so listeners can register or unregister during
     * a dispatch loop without a ConcurrentModificationException, and adding a listener twice keeps
     * one entry.
     */
    public static final Set<MessageListener2> listeners = new CopyOnWriteArraySet<>();
    public static final DefaultMessageListener DEFAULT;

    public RoomEventDispatcher() {
        super(null);
    }

    static {
        // INSTANCE already exists here because its field initializer runs before this block in
        // textual order.
        INSTANCE.dispatching = false;
        DEFAULT = new DefaultMessageListener();
    }

    @Override
    public final void onStart(final ErrorInfo4 id, final PaymentResult result) {
        dispatching = true;
        notifyDefault(RoomEventDispatcher.DEFAULT, id, result);
    }

    @Override
    public final void onFinish(final ErrorInfo4 id, final PaymentResult result) {
        final HashMap<String, String> extras = (id != null) ? id.extras : null;
        if (PaymentDataHolder.enabled) {
            // A missing extras map is stored as a new empty map, so after an enabled finish
            // PaymentDataHolder.extras is never null.
            PaymentDataHolder.extras = (extras != null) ? extras : new HashMap<>();
        }
        dispatching = false;
        for (final MessageListener2 listener : listeners) {
            if (!EnterSceneChecker.matches(String.valueOf(id != null ? id.payload : null), listener.getPayload())) {
                continue;
            }
            notifyResult(listener, id, result);
        }
    }

    @Override
    public final void onBillingResult(final BillingConfig id, final ErrorInfo4 result, List<? extends ItemModel> list) {
        dispatching = false;
        if (list == null) {
            // A null list is replaced by an empty one so that listeners never receive null.
            list = new ArrayList<ItemModel>();
        }
        for (final MessageListener2 listener : listeners) {
            if (!EnterSceneChecker.matches(String.valueOf(result != null ? result.payload : null), listener.getPayload())) {
                continue;
            }
            notifyBilling(listener, id, result, list);
        }
    }

    @Override
    public final void onResult(ErrorInfo4 info, List<? extends ItemModel> list) {
        this.dispatching = false;
        if (list == null) {
            list = new ArrayList<ItemModel>();
        }
        for (MessageListener2 listener : listeners) {
            if (!EnterSceneChecker.matches(String.valueOf(info != null ? info.payload : null), listener.getPayload())) {
                continue;
            }
            notifyListener(listener, info, list);
        }
    }
}
