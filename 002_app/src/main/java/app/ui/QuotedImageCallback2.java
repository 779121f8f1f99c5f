/*
 * Handles image load results for a quoted message area. A successful load scrolls the message
 * list, at the default position, to the message resolved from the assembly.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;

public final class QuotedImageCallback2 implements ImageControllerCallback {
	@Override
	public final void onFailure(String str, Throwable th) {
	}

	@Override
	public final void onSuccess(String str, ImageInfo2 imageInfo, Animatable animatable) {
		MessageScrollController scrollController = this.assembly.getScrollController();
		// The lookup and conversion run only when a scroll controller exists.
		if (scrollController != null) {
			scrollController.scrollTo(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(this.assembly)).getUuid(), ScrollPosition.DEFAULT);
		}
	}

	/**
	 * Because this is false, a missing URL leaves the view's size untouched in ImageLoader15.load.
	 */
	@Override
	public final boolean shouldCollapse() {
		return false;
	}

	@Override
	public final void onCancel(String str) {
	}

	public QuotedImageCallback2(QuotedAreaReusedAssem assembly2) {
		this.assembly = assembly2;
	}

	public final QuotedAreaReusedAssem assembly;
}
