package app.ui;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON-RPC request together with the context it was received in.
 */
public final class JsonRpcRequest {

    /** Android context of the request. */
    public final Context context;

    /**
     * The no-argument constructor always throws NullPointerException, so every instance must come
     * from the full constructor.
     */
    public final String source;

    /** JSON-RPC protocol version. */
    public final String version;

    /** JSON-RPC method name. */
    public final String method;

    /** Request ID. */
    public final String id;

    /**
     * Method parameters as a map of named parameters.
     */
    public final Map<String, Object> params;

    public final MaskController owner;

    public final AdContext4 dispatcher;

    public JsonRpcRequest() {
        throw null;
    }

    public JsonRpcRequest(Context context, String source, String version, String method, String id,
                             Map<String, Object> params, MaskController owner,
                             AdContext4 dispatcher) {
        this.context = context;
        this.source = source;
        this.version = version;
        this.method = method;
        this.id = id;
        this.params = params;
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    @Override
    public String toString() {
        // Any throwable from building the message, including the checked JSONException from put,
        // is rethrown unchanged and not wrapped.
        try {
            Object paramsJson;
            try {
                // Conversion failures are caught here rather than escaping toString.
                paramsJson = new JSONObject(this.params);
                Result2.constructor_impl(paramsJson);
            } catch (Throwable e) {
                paramsJson = new ResultFailure(e);
                Result2.constructor_impl(paramsJson);
            }
            // Falls back to the map's own string form when it cannot be turned into JSON.
            if (Result2.exceptionOrNull_impl(paramsJson) != null) {
                paramsJson = this.params.toString();
            }
            JSONObject messageJson = new JSONObject();
            messageJson.put("jsonrpc", this.version);
            messageJson.put("method", this.method);
            messageJson.put("id", this.id);
            // params goes in either as a nested JSON object or, after a failed conversion, as a
            // plain string.
            messageJson.put("params", paramsJson);
            return ViewUtils.toJson(messageJson);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
