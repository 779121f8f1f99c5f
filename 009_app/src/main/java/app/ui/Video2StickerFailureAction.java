/*
 * Failure handler for video-to-sticker conversion. It logs the message through Logger11 and, when
 * a callback was supplied, reports onFailed with a null first argument, the message and -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Video2StickerFailureAction extends Lambda implements Function1<String, Unit> {
	public final IVideo2StickerService.Callback callback;

	@Override
	public final Unit invoke(String message) {
		((IToolsDebugGpService) ServiceManager.get().getService(IToolsDebugGpService.class)).isOpen();
		Logger11.logError(message);
		IVideo2StickerService.Callback callback = this.callback;
		// The callback may be null, and in that case the failure is only logged.
		if (callback != null) {
			callback.onFailed(null, message, -1);
		}

		return Unit.INSTANCE;
	}

	public Video2StickerFailureAction(IVideo2StickerService.Callback callback) {
		super(1);
		this.callback = callback;
	}
}
