/*
 * Success consumer for the short touch request. It marks the manager as responded and indexes the
 * returned configs by sub business type. Next it runs the payload handlers and binds each business
 * that has a config. Finally it replays the messages queued on the manager and clears that queue.
 * A response without data only emits the trace markers.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.model.ShortTouchBusiness;
import com.bytedance.android.livesdk.chatroom.model.ShortTouchConfig;
import com.bytedance.android.livesdk.chatroom.model.UnifyBaseShortTouchGetResponse;
import com.bytedance.android.livesdk.model.message.CustomPayload;
import com.bytedance.android.livesdk.model.message.ShortTouchMessage;

import java.util.List;

public final class ShortTouchResponseHandler<T> implements ValueConsumer {

    public final ShortTouchManager manager;

    public final LifecycleOwner owner;

    public ShortTouchResponseHandler(ShortTouchManager manager, LifecycleOwner owner) {
        this.manager = manager;
        this.owner = owner;
    }

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("ShortTouchManager@c96e.requestShortTouch$1");
        UnifyBaseShortTouchGetResponse.Data data = ((UnifyBaseShortTouchGetResponse) it).data;
        if (data != null) {
            ShortTouchManager manager = this.manager;
            LifecycleOwner owner = this.owner;
            manager.responded = true;
            // All configs are stored before any business is processed, so each lookup below sees
            // the full set; when a sub business type repeats, the last config wins.
            for (ShortTouchConfig config : data.configList) {
                manager.configs.put(config.subBusinessType, config);
            }
            for (ShortTouchBusiness business : data.businessList) {
                ShortTouchConfig config2 = manager.configs.get(business.subBusinessType);
                // For example, a business with no config and an empty payload is skipped. One with
                // a payload but no config still reaches its handler, but it is not bound.
                if (config2 == null && business.customPayload.length() == 0) {
                    continue;
                } else {
                    ShortTouchPayloadHandler payloadHandler = manager.payloadHandlers.get(business.subBusinessType);
                    if (payloadHandler != null) {
                        try {
                            payloadHandler.handle((CustomPayload) GsonHolder.gson.fromJson(business.customPayload, CustomPayload.class));
                        } catch (Throwable e) {
                            LiveLogger.error(manager.logTag, e);
                            // Parse or handler errors are logged. Unless rethrowErrors is set, the
                            // loop then continues with the next business.
                            if (manager.rethrowErrors) {
                                throw e;
                            }
                        }
                    }
                    if (config2 != null) {
                        manager.bindBusiness(business, config2, manager.callback, owner.getLifecycle(), payloadHandler != null ? payloadHandler.getExtra() : null);
                    }
                }
            }
            List<ShortTouchMessage> pendingMessages = manager.pendingMessages;
            if (pendingMessages != null) {
                // Queued messages are handled only after the configs and bindings above exist, and
                // the list is then cleared so they are not replayed.
                for (ShortTouchMessage message : pendingMessages) {
                    manager.handleMessage(message);
                }
            }
            List<ShortTouchMessage> pendingMessages2 = manager.pendingMessages;
            if (pendingMessages2 != null) {
                pendingMessages2.clear();
            }
        }
        TraceLogger.end("ShortTouchManager@c96e.requestShortTouch$1");
    }
}
