/*
 * Builds a BridgeCallback for the stored bridge context and name, each under a fresh random UUID,
 * with a JSON body holding that id as callbackId and the map converted by JsonUtils3.toJson as
 * parameters.
 */
package app.ui;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import X._03X3;

public final class CallbackFactory implements CallbackFactoryApi {
    public final BridgeContext bridgeContext;
    public final String name;

    public CallbackFactory(BridgeContext bridgeContext, String name) {
        this.bridgeContext = bridgeContext;
        this.name = name;
    }

    @Override
    public final Object create(Map map, _03X3 continuation) {
        try {
            String id = UUID.randomUUID().toString();
            JSONObject json = new JSONObject();
            json.put("callbackId", id);
            // With a null map, org.json's put removes the parameters key, so the body then holds
            // only callbackId.
            json.put("parameters", map != null ? JsonUtils3.toJson(map) : null);
            return new BridgeCallback(id, this.bridgeContext, this.name, json);
        } catch (Throwable th) {
            // rethrow erases the checked type through an unchecked generic cast, so any Throwable,
            // JSONException included, leaves create without being wrapped.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
