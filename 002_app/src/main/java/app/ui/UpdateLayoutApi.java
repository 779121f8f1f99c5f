/*
 * Sends a layout update for a room to CoHostApi. The request is built from the action, the room id
 * and a copy of the user ids. The response goes through ResponseMapper and is subscribed with a
 * success handler and an error consumer, both given the action and the callback.
 */
package app.ui;

import X._02td;

import lambdas.MultiGuestSuccessHandler;
import Y.MultiGuestConsumer;

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi;
import com.bytedance.android.livesdk.chatroom.interact.model.UpdateLayoutParams;

import java.util.ArrayList;
import java.util.List;

/** Requests a layout update from the server.
 * Only available while server layout is enabled and for the anchor.
 */
public final class UpdateLayoutApi {

	public static final int DEFAULT_VALUE = 0;

	public static void requestAndApply(long roomId, boolean isAnchor, int action, List userIds, ResponseCallback2 callback) {
		// Both refusals report code -1 and differ only in message. With a null callback, the call
		// simply does nothing.
		if (!AnchorInfo3.serverLayoutEnabled) {
			if (callback != null) {
				callback.onError(-1, "server layout disabled", null);
			}
			return;
		}
		if (!isAnchor) {
			if (callback != null) {
				callback.onError(-1, "current user is not anchor", null);
			}
			return;
		}
		Logger13.d("UpdateLayoutApiHandler", "requestAndApply: roomId=" + roomId + " action=" + action + " userIds=" + userIds);

		UpdateLayoutParams params = new UpdateLayoutParams();
		params.action = action;
		params.roomId = roomId;
		// userIds is copied, so later changes to the caller's list do not reach the request; it
		// must not be null.
		params.userIds = new ArrayList(userIds);

		ServiceLocator9.getInstance().getClass();
		((CoHostApi) ServiceLocator9.createApi(CoHostApi.class)).updateLayout(params)
				.compose(new ResponseMapper<>())
				.subscribe(new MultiGuestSuccessHandler(action, roomId, callback, 1), new MultiGuestConsumer(action, callback, 5));
	}

	// flags mark the arguments that take their default value
	public static void requestAndApplyWithDefaults(long roomId, boolean isAnchor, int action, List userIds, CallbackAdapter callback, int flags) {
		// Bit 2 forces isAnchor to false, bit 8 replaces userIds with _02td.INSTANCE, and bit 16
		// drops the callback. For example, flags 18 gives a non-anchor call with no callback,
		// which returns silently.
		requestAndApply(roomId, (flags & 2) != 0 ? false : isAnchor, action, (flags & 8) != 0 ? _02td.INSTANCE : userIds, (flags & 16) != 0 ? null : callback);
	}
}
