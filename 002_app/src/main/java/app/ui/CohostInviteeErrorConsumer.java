/*
 * Error branch of the cohost invitee list request. It turns the Throwable into a numeric code with
 * PlaybookUtilKt.getErrorCode and reports it to the callback's onError inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

public final class CohostInviteeErrorConsumer<T> implements Consumer2 {

	public final ResponseCallback2<RivalsListsData> callback;

	public CohostInviteeErrorConsumer(InviteeCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("InteractService@c732.getCohostInviteeList$2");
		Throwable th = (Throwable) obj;
		ResponseCallback2<RivalsListsData> cohostMgr = callback;
		int code = PlaybookUtilKt.getErrorCode(th);
		String message = th.getMessage();
		// A null exception message is sent as an empty string, and no throwable is passed on.
		cohostMgr.onError(code, message == null ? "" : message, null);
		TraceLogger.end("InteractService@c732.getCohostInviteeList$2");
	}
}
