/*
 * Base for the bridge method exposed as "ttopAutofill" with public access. The annotation on the
 * name field declares its inputs, eventName and params, and its outputs, code and msg; subclasses
 * supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractAutofillMethod extends BaseBridgeMethod<AutofillParamModel, AutofillResultModel> {
	public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair<>("TicketID", "32945"));
	@XBridgeMethod(name = "ttopAutofill", params = { "eventName", "params" }, results = { "code", "msg" })
	public final String name = "ttopAutofill";
	public final AccessLevel access = AccessLevel.PUBLIC;

	@Override
	public final AccessLevel getAccess() {
		return access;
	}

	@Override
	public final String getName() {
		return name;
	}
}
