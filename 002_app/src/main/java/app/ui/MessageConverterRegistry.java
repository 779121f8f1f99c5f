/*
 * Wraps a single mutable HashMap that callers fill and query directly; it adds no lookup logic or
 * synchronization of its own.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class MessageConverterRegistry {
    // Handler for each message holder class.
    public final Map<Class<? extends MessageHolder<? extends BaseMessage2>>,
            MessageHandler<? extends MessageHolder<? extends BaseMessage2>>> converters
            = new HashMap<>();
}
