/*
 * Connects a BonusCellContract host to the event center. Subscribing and unsubscribing register
 * the host for a named event, and publishing turns an event into JSON and posts it under a name.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixPostEvent;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;

public final class MixEventPublisher implements EventPublisher {
    /**
     * The event center is fetched once, when the publisher is created.
     */
    public final IEventCenter eventCenter = EventCenter3.getInstance();

    public MixEventPublisher(BonusCellContract host) {
        super();
        this.host = host;
    }

    public final BonusCellContract host;

    @Override
    public final void subscribe(String eventName) {
        this.eventCenter.subscribe(eventName, this.host);
    }

    @Override
    public final void unsubscribe(String eventName) {
        this.eventCenter.unsubscribe(eventName, this.host);
    }

    @Override
    public final void publish(BaseMixPostEvent event, String eventName) {
        // When DebugConfig7 is enabled, a debug string is built, which serializes the event a
        // second time.
        if (DebugConfig7.enabled) {
            StringBuilderUtils.toStr(
                StringBuilderUtils.newBuilder()
                    .append("publishEvent: eventName = ")
                    .append(eventName)
                    .append(", ")
                    .append(JsonUtils3.toJson(event))
            );
        }
        // Events are posted as JSON text, not as objects.
        String json = JsonUtils3.toJson(event);
        this.eventCenter.post(eventName, json);
    }
}
