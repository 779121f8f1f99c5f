/*
 * Handles the pinUpgradeMessage bridge call. It parses target_message_id as a long and asks
 * IPublicScreenService to pin that message in the current room. It then reports success with a
 * freshly created PinMessageResultModel and an empty message, or reports failure through
 * BridgeCallbacks.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PinMessageHandler extends AbstractPinMessageMethod {
	@Override
	public final void handle(XBaseParamModel xb, CompletionBlock cb, XBridgeContext ctx) {
		String targetMessageId = ((PinMessageParamModel) xb).getTargetMessageId();
		// Stays -1 when the id cannot be parsed, and the pin request is still made with -1.
		long messageId = -1L;
		try {
			messageId = CastLongProtector.parseLong(targetMessageId);
		} catch (Exception ignored) {
		}

		final DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
		Room room = RoomUtils.getCurrentRoom();
		// With no current room the room id sent is 0.
		long roomId = room != null ? room.getId() : 0L;

		if (ServiceLocator.get(IPublicScreenService.class).pinMessage(roomId, messageId)) {
			cb.onSuccess((XBaseResultModel) ModelFactory.create(PinMessageResultModel.class, null), "");
		} else {
			BridgeCallbacks.fail(cb, 0, null, null, 6);
		}
	}
}
