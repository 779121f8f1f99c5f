/*
 * A three-argument suspendable function that turns a payload into a PdpCallback. invoke creates a
 * fresh instance that shares the bridge context and name, stores its first argument there as
 * payload, ignores the second and runs that copy's invokeSuspend once with Unit. invokeSuspend
 * builds a JSON body with a new random UUID as callbackId and the payload as parameters, then
 * wraps it in a PdpCallback with the same id.
 */
package app.ui;

import java.util.UUID;

import kotlin.Unit;

import org.json.JSONObject;

import X._02qe;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.eventcenter.PdpEventCenter$createLynxHandler$1", f = "PdpEventCenter.kt", l = {}, m = "invokeSuspend")
public final class PdpLynxHandlerCoroutine extends _03X7 implements _02qe {
    // Set by invoke on the fresh copy rather than on this instance, so each call reads its own
    // payload.
    public Object payload;
    public final BridgeContext bridgeContext;
    public final String name;

    public PdpLynxHandlerCoroutine(BridgeContext bridgeContext, String name, _03X3<? super PdpLynxHandlerCoroutine> completion) {
        super(3, (_03X3) completion);
        this.bridgeContext = bridgeContext;
        this.name = name;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        _03X3 completion = (_03X3) continuation;
        PdpLynxHandlerCoroutine coroutine = new PdpLynxHandlerCoroutine(this.bridgeContext, this.name, completion);
        coroutine.payload = p1;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("PdpEventCenter@c50e.createLynxHandler$1");
            _03Y4.LJFF();
            _03aS.LIZIZ(result);
            Object payload = this.payload;
            String id = UUID.randomUUID().toString();
            JSONObject json = new JSONObject();
            json.put("callbackId", id);
            // A null payload removes the parameters key, since org.json's put drops a key given
            // null; otherwise JsonUtils3.toJson converts it.
            json.put("parameters", payload != null ? JsonUtils3.toJson(payload) : null);
            PdpCallback pdpCallback = new PdpCallback(id, this.bridgeContext, this.name, json);
            TraceLogger.end("PdpEventCenter@c50e.createLynxHandler$1");
            return pdpCallback;
        } catch (Throwable th) {
            // Any Throwable, JSONException included, is passed through unwrapped by the generic
            // cast in rethrow.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
