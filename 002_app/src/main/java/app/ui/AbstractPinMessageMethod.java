/*
 * Base for the bridge method exposed as "pinUpgradeMessage" with secure access. It ties the call
 * to PinMessageParamModel for input and PinMessageResultModel for output through provideParamModel
 * and provideResultModel. The annotation lists target_message_id and _jsb_secure_dataflow_id as
 * inputs and statusCode as the output, and PinMessageHandler extends it to do the pinning.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractPinMessageMethod extends BaseBridgeMethod<PinMessageParamModel, PinMessageResultModel> {
	public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair<>("TicketID", "38152"));
	@XBridgeMethod(name = "pinUpgradeMessage", params = { "target_message_id", "_jsb_secure_dataflow_id" }, results = { "statusCode" })
	public final String name = "pinUpgradeMessage";
	public final AccessLevel access = AccessLevel.SECURE;

	@Override
	public final AccessLevel getAccess() {
		return access;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final Class<? extends PinMessageParamModel> provideParamModel() {
		return PinMessageParamModel.class;
	}

	@Override
	public final Class<? extends PinMessageResultModel> provideResultModel() {
		return PinMessageResultModel.class;
	}
}
