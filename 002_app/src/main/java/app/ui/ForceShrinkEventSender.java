/*
 * Takes an ExpandResult and forwards it to the front end as a force-shrink event. The result's
 * fields, the stored container id and a fixed action string are put into a JSON object, which is
 * sent through the owner's Lynx container. Exceptions, including checked JSON ones, reach the
 * caller unwrapped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ForceShrinkEventSender extends LambdaBase implements Function1 {
    public final ExpandOwner client;
    public final String containerId;

    public ForceShrinkEventSender(ExpandOwner client, String containerId) {
        super(1);
        this.client = client;
        this.containerId = containerId;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            // The argument must be an ExpandResult. Any other type fails this cast, and the
            // exception passes through the catch unchanged.
            ExpandResult result = (ExpandResult) value;
            LiveLogger.info("jdoe-short", StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append(
                            "onReceiveJsEvent(controlGroup): sendForceShrink to FE, id=").append(result.id)));
            // The container is read when invoke runs, not at construction, so it is whatever the
            // owner holds at that moment.
            LynxContainer container = client.container;
            JSONObject json = new JSONObject();
            json.put("component", result.component);
            json.put("id", result.id);
            json.put("scene", result.scene);
            json.put("biz", result.biz);
            json.put("room_id", result.roomId);
            json.put("container_id", containerId);
            json.put("action", "force_shrink");
            // The event name and these key names make up the payload the container sends. Renaming
            // any of them changes that payload.
            container.sendEvent("shorttouch_lynx_client_force_shrink", json);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
