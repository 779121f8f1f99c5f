/*
 * Handles image load results for a quoted message area. On success it scrolls the message list to
 * the message resolved from the assembly; failures and cancels are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;

public final class QuotedImageCallback implements ImageControllerCallback {
	@Override
	public final void onFailure(String str, Throwable th) {
	}

	@Override
	public final void onSuccess(String str, ImageInfo2 imageInfo, Animatable animatable) {
		MessageScrollController scrollController = this.assembly.getScrollController();
		// Without a scroll controller the success event has no effect.
		if (scrollController != null) {
			scrollController.scrollTo(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(this.assembly)).getUuid(), ScrollPosition.DEFAULT);
		}
	}

	/**
	 * Returning false means ImageLoader15.load never resizes the view when no URL is available.
	 */
	@Override
	public final boolean shouldCollapse() {
		return false;
	}

	@Override
	public final void onCancel(String str) {
	}

	public QuotedImageCallback(QuotedAreaReusedAssem2 assembly2) {
		this.assembly = assembly2;
	}

	public final QuotedAreaReusedAssem2 assembly;
}
