/*
 * Reads checkout identifiers from loosely typed data. One helper pulls a positive order id out of
 * the session's ucp map. The other checks whether the intent's pass-through map sets protocol_type
 * to 1. Both return null or false for a null argument, a missing map or a missing key.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

import java.util.Map;

public final class OrderIdExtractor {

    public static final Long extractOrderId(CheckoutSession session) {
        Map map = null;
        Object ucp = session != null ? session.ucp : null;
        Object data = null;
        if (ucp instanceof Map) {
            map = (Map) ucp;
            if (map != null) {
                data = map.get("tiktok_order_id");
            }
        }

        // A numeric id is accepted only if it is positive; 0 or -5 yield null.
        if (data instanceof Number) {
            long id = ((Number) data).longValue();
            return id > 0 ? id : null;
        }
        // A string such as "123" parses to 123, while "abc" or "0" yield null.
        if (data instanceof String) {
            Long parsed = CollectionProxy.toLongOrNull((String) data);
            return parsed != null && parsed > 0 ? parsed : null;
        }
        return null;
    }

    public static final boolean isProtocolTypeOne(CheckoutIntent intent) {
        Map<String, String> map = intent != null ? intent.passThrough : null;
        boolean result = false;
        if (map != null) {
            String value = map.get("protocol_type");
            if (value != null) {
                Integer parsed = CollectionProxy.toIntOrNull(value);
                if (parsed != null && parsed.intValue() == 1) {
                    result = true;
                }
            }
        }
        return result;
    }
}
