/*
 * Acts only when an animation ends: sets the presenter's iconView to visibility 8 (View.GONE) and
 * restores its alpha to 1.
 */
package app.ui;

import android.animation.Animator;
import android.widget.ImageView;

public final class HideIconListener implements Animator.AnimatorListener {
	public final FansEntrancePresenter presenter;

	public HideIconListener(FansEntrancePresenter presenter) {
		this.presenter = presenter;
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationEnd(Animator animator) {
		ImageView icon = this.presenter.iconView;
		if (icon != null) {
			ViewUtils.setVisibility(8, icon);
		}
		// Alpha is reset only after the icon is hidden, so the jump back to full opacity is not
		// seen.
		ImageView icon2 = this.presenter.iconView;
		if (icon2 != null) {
			ViewUtils.setAlpha(icon2, 1.0f);
		}
	}

	/**
	 * Android calls onAnimationEnd after a cancel too, so a cancelled animation still hides the
	 * icon.
	 */
	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationCancel(Animator animator) {
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationStart(Animator animator) {
	}
}
