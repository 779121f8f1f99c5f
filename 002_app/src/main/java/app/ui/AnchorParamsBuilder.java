/*
 * Builds a fresh JSON object on each invoke from the ToolbarContext host's jsonFactory. It fills
 * the object with anchor and room ids under plain and ttls_ keys, a fixed local-service marker,
 * and the room's request id. With no room or no author, the ids go to FragmentUtils2.putString as
 * null. Any checked exception from the JSON calls is rethrown unchanged through rethrowUnchecked.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Builds JSON params with local anchor/room info.
 */
public final class AnchorParamsBuilder extends LambdaBase
        implements Function0<JSONObject> {

    public final ToolbarContext host;

    public AnchorParamsBuilder(ToolbarContext host) {
        super(0);
        this.host = host;
    }

    @Override
    public final JSONObject invoke() {
        try {
            JSONObject targetObject = host.jsonFactory.create();
            ToolbarContext context = host;

            // Anchor info
            Room room = context.room;
            // Stays null when there is no room or no author; otherwise the long id becomes its
            // decimal string, e.g. 12345 becomes "12345".
            String anchorId = null;
            if (room != null) {
                CurrentUser author = room.author();
                if (author != null) {
                    anchorId = Long.valueOf(author.getId()).toString();
                }
            }
            FragmentUtils2.putString(targetObject, "anchor_id", anchorId);

            // Room info
            Room room1 = context.room;
            FragmentUtils2.putString(targetObject, "room_id",
                    room1 != null ? room1.getIdStr() : null);

            // TTLS info
            Room room2 = context.room;
            // The same room id string as room_id, stored again under the ttls_ key.
            FragmentUtils2.putString(targetObject, "ttls_room_id",
                    room2 != null ? room2.getIdStr() : null);

            // Repeats the anchor lookup for ttls_anchor_id, with the same null handling.
            Room room3 = context.room;
            String ttlsAnchor = null;
            if (room3 != null) {
                CurrentUser author1 = room3.author();
                if (author1 != null) {
                    ttlsAnchor = Long.valueOf(author1.getId()).toString();
                }
            }
            FragmentUtils2.putString(targetObject, "ttls_anchor_id", ttlsAnchor);

            // Local service live
            targetObject.put("is_local_service_live", "1");

            // Request id
            Room room4 = context.room;
            String requestId = room4 != null ? room4.getRequestId() : null;
            // Unlike the ids, request_id is never left null: a missing room or request id becomes
            // an empty string.
            if (requestId == null) {
                requestId = "";
            }
            targetObject.put("request_id", requestId);

            return targetObject;
        } catch (Exception e) {
            // JSONObject.put declares JSONException; rethrowing it unchecked lets invoke keep the
            // plain Function0 signature without wrapping the error.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws E {
        // The generic cast is erased, so the original throwable propagates as it is; this method
        // never returns normally.
        throw (E) error;
    }
}
