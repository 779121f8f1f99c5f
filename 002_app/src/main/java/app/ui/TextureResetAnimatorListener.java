/*
 * When an animation ends, resets the TextureView's scale and translation and fixes its final size
 * and margins through FrameLayout layout params. It then passes the stored VideoLocationInfo to
 * the callback, if one is present.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.TextureView;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextureResetAnimatorListener extends AnimatorListenerAdapter {
	public final TextureView textureView;

	public final int width;

	public final int height;

	public final Function1<VideoLocationInfo, Unit> callback;

	public final VideoLocationInfo payload;

	public final int leftMargin;

	public final int topMargin;

	public TextureResetAnimatorListener(TextureView textureView, int width, int height, VideoLocationCallback callback, VideoLocationInfo payload, int leftMargin, int topMargin) {
		this.textureView = textureView;
		this.width = width;
		this.height = height;
		this.callback = callback;
		this.payload = payload;
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Scale and translation go back to identity before the new layout params apply, so the
		// animated transform is not added on top of the new size and margins.
		this.textureView.setScaleX(1.0F);
		this.textureView.setScaleY(1.0F);
		this.textureView.setTranslationX(0.0F);
		this.textureView.setTranslationY(0.0F);
		TextureView view = this.textureView;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.width, this.height);
		int left = this.leftMargin;
		int top = this.topMargin;
		params.leftMargin = left;
		params.topMargin = top;
		ViewUtils.applyLayoutParams(view, params);
		Function1<VideoLocationInfo, Unit> callback = this.callback;
		// The callback may be null, and the payload is passed exactly as it was given.
		if(callback != null) {
			callback.invoke(this.payload);
		}

	}
}
