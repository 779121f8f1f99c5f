/*
 * Success handler that forwards to the captured IVideo2StickerService.Callback's onSuccess.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Video2StickerSuccessAction extends Lambda implements Function0<Unit> {
	public final IVideo2StickerService.Callback callback;

	public Video2StickerSuccessAction(IVideo2StickerService.Callback callback) {
		super(0);
		this.callback = callback;
	}

	@Override
	public final Unit invoke() {
		IVideo2StickerService.Callback callback = this.callback;
		// A null callback is allowed; invoke then does nothing except return Unit.
		if (callback != null) {
			callback.onSuccess();
		}

		return Unit.INSTANCE;
	}
}
