/*
 * When invoked, it reads the link session from ServiceLocator18. It then builds a summary of the
 * current time, the captured state, call name, old state and linked host, plus the session's user,
 * host and guest counts. It wraps that text in a StateRecord chosen by the state and stores it in
 * the map held by StateCacheHolder.records.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 连麦状态dump * Lambda that dumps the current link state into StateCacheHolder's global map.
 * Captures all state for the caller while the actual dumping is done here.
 */
public final class LinkStateDumpTask extends LambdaBase implements Function0 {

	public final int state;
	public final String functionCall;
	public final int oldState;
	public final int linkedHost;

	public LinkStateDumpTask(int state, String functionCall, int oldState, int linkedHost) {
		super(0);
		this.state = state;
		this.functionCall = functionCall;
		this.oldState = oldState;
		this.linkedHost = linkedHost;
	}

	@Override
	public Object invoke() {
		LinkSession session = ServiceLocator18.getInstance().getLinkSession();
		// With no session, all three counts are appended as the text null rather than 0.
		List<LinkUser> linkedUsers = session != null ? session.getLinkedUsers() : null;
		List<LinkUser> linkedHosts = session != null ? LinkListHelper.getLinkedHosts(session) : null;
		String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("[time = ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(System.currentTimeMillis()))).append(", state = ").append(state).append(", function_call = ").append(functionCall).append(", old_state = ").append(oldState).append(",  linked_host = ").append(linkedHost).append(", session_linked_user = ").append(linkedUsers != null ? Integer.valueOf(linkedUsers.size()) : null).append(", session_linked_host = ").append(linkedHosts != null ? Integer.valueOf(linkedHosts.size()) : null).append(", session_linked_guest = ").append(session != null ? Integer.valueOf(LinkListHelper.getLinkedGuests(session).size()) : null).append(", ]"));
		StateRecord record;
		// State 0 files a disable record with the extra argument -65536. Every other state,
		// including negative ones, files an enable record with null.
		if (state == 0) {
			record = new StateRecord("latest disable MG", message, -65536);
		} else {
			record = new StateRecord("latest enable MG", message, null);
		}
		((java.util.Map) StateCacheHolder.records.getValue()).put(record.key, record);
		return Unit.INSTANCE;
	}
}
