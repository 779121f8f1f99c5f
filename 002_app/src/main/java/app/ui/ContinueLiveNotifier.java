/*
 * Resumes a continued live broadcast from a notification by passing the context and callback to
 * the broadcast service, or reports failure through the callback when no service is found.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.broadcast.api.IBroadcastService;

import kotlin.jvm.functions.Function2;

public final class ContinueLiveNotifier {
	public static void resumeLive(Context context, Function2 callback) {
		
		IBroadcastService broadcastService = ServiceLocator7.getService(IBroadcastService.class);
		
		// With no service the callback is still invoked, with FALSE and null, so the caller gets
		// an answer.
		if (broadcastService == null) {
			( (Function2) callback).invoke(Boolean.FALSE, null);
			return;
		}
		
		broadcastService.resumeContinueLiveFromNotification(context, callback);
		
	}
}
