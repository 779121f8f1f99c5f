/*
 * Fades the captured view in or out according to a boolean.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewFadeAnimator extends Lambda implements Function1<Boolean, Unit> {
	public final View $view;

	@Override
	public final Unit invoke(Boolean visible) {
		ViewPropertyAnimator animator;
		if (visible) {
			animator = this.$view.animate();
			// Cancelling first stops a fade that is still running, so a quick true then false
			// toggle does not leave two animations competing.
			animator.cancel();
			// Fade-in waits 150 ms, then runs for 150 ms, calling ViewShowAction as it starts.
			animator.alpha(1.0F).setStartDelay(150L).setDuration(150L).withStartAction(new ViewShowAction(this.$view)).start();
		} else {
			animator = this.$view.animate();
			animator.cancel();
			// Fade-out starts at once, runs for 150 ms, and is set up to call ViewHideAction when
			// it ends.
			animator.alpha(0.0F).setStartDelay(0L).setDuration(150L).withEndAction(new ViewHideAction(this.$view)).start();
		}

		return Unit.INSTANCE;
	}

	public ViewFadeAnimator(View view) {
		super(1);
		this.$view = view;
	}
}
