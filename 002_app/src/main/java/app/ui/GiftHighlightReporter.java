/*
 * Copies the is_highlight value from the globally shared exchange event data into an event, using
 * whatever object the extras map holds.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class GiftHighlightReporter {
    public static final void reportHighlight(EventBuilder3 eventBuilder3) {
        ExchangeEventData exchangeEventData = (ExchangeEventData) DataChannelGlobal.INSTANCE.get(DataChannelKey.class);
        Map<String, String> map;
        Object obj;
        // Falls back to "0" when no highlight flag is available
        if (exchangeEventData == null || (map = exchangeEventData.extraParams) == null || (obj = map.get("is_highlight")) == null) {
            obj = "0";
        }
        // EventBuilder3.put takes the value first and the key second.
        eventBuilder3.put(obj, "is_highlight");
    }
}
