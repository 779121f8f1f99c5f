/*
 * Acts only when an animation starts: sets the presenter's iconView to visibility 0 (View.VISIBLE)
 * so the icon is shown while the animation runs.
 */
package app.ui;

import android.animation.Animator;
import android.widget.ImageView;

public final class ShowIconListener implements Animator.AnimatorListener {
	public final FansEntrancePresenter presenter;

	public ShowIconListener(FansEntrancePresenter presenter) {
		this.presenter = presenter;
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationCancel(Animator animator) {
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationEnd(Animator animator) {
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override // android.animation.Animator.AnimatorListener
	public final void onAnimationStart(Animator animator) {
		ImageView icon = this.presenter.iconView;
		// Does nothing when the presenter has no icon view.
		if (icon != null) {
			ViewUtils.setVisibility(0, icon);
		}
	}
}
