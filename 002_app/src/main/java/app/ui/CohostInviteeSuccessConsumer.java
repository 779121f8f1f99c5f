/*
 * Success branch of the cohost invitee list request. It unwraps BaseResponse.data and passes it to
 * onSuccess, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public final class CohostInviteeSuccessConsumer<T> implements Consumer2 {

	public final ResponseCallback2<RivalsListsData> callback;

	public CohostInviteeSuccessConsumer(InviteeCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("InteractService@c732.getCohostInviteeList$1");
		Object obj2 = ((BaseResponse) obj).data;
		// When data is null, neither onSuccess nor onError is called, so the caller gets no
		// result.
		if (obj2 != null) {
			((ResponseCallback2) callback).onSuccess(obj2);
		}
		TraceLogger.end("InteractService@c732.getCohostInviteeList$1");
	}
}
