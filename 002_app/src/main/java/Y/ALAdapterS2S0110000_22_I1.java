/*
 * Animator listener whose flag field has two uses depending on type. For types 0 to 3, cancel sets
 * the flag and end runs its callback only while the flag is false, so a cancelled animation skips
 * its end action. Types 0 to 2 read optional onStart and onEnd lambdas from a ListenerHost and
 * skip them when null, while type 3 invokes the target itself as a Function0 on end. For types 4
 * and 5, the flag chosen at construction decides, at animation start, whether the end constraint
 * of the target view's layout params is set.
 */
package Y;

import app.ui.ConstraintLayoutParams;
import app.ui.EmptyExtras;
import app.ui.LambdaBase;
import app.ui.ListenerHost;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class ALAdapterS2S0110000_22_I1 extends AnimatorListenerAdapter {
	public final int type;
	public Object target;
	/**
	 * Cancellation marker for types 0 to 3 and a layout choice for types 4 and 5.
	 */
	public boolean flag;

	/**
	 * Sets the flag from z; the other constructor leaves it at its default of false.
	 */
	public ALAdapterS2S0110000_22_I1(View view, boolean z, int i) {
		this.type = i;
		this.target = view;
		this.flag = z;
	}

	public ALAdapterS2S0110000_22_I1(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		// Types 0 to 3 record the cancel so that the end callback which follows does nothing.
		switch (this.type) {
			case 0:
				this.flag = true;
				return;
			case 1:
				this.flag = true;
				return;
			case 2:
				this.flag = true;
				return;
			case 3:
				super.onAnimationCancel(animator);
				this.flag = true;
				Map<String, Object> extras = EmptyExtras.EMPTY;
				return;
		}
		super.onAnimationCancel(animator);
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.type) {
			case 0:
				// Example: a cancel sets the flag to true, so this end call skips onEnd; a run
				// without a cancel leaves it false and onEnd runs if it is set.
				if (!this.flag) {
					LambdaBase lambdaBase = ((ListenerHost) this.target).onEnd;
					if (lambdaBase != null) {
						((Function0) lambdaBase).invoke();
						return;
					}
					return;
				}
				return;
			case 1:
				if (!this.flag) {
					LambdaBase lambdaBase2 = ((ListenerHost) this.target).onEnd;
					if (lambdaBase2 != null) {
						((Function0) lambdaBase2).invoke();
						return;
					}
					return;
				}
				return;
			case 2:
				if (!this.flag) {
					LambdaBase lambdaBase3 = ((ListenerHost) this.target).onEnd;
					if (lambdaBase3 != null) {
						((Function0) lambdaBase3).invoke();
						return;
					}
					return;
				}
				return;
			case 3:
				Map<String, Object> extras = EmptyExtras.EMPTY;
				// Type 3 casts the target itself to Function0 and calls it, unless the animation
				// was cancelled.
				if (!this.flag) {
					((Function0) this.target).invoke();
					return;
				}
				return;
		}
		super.onAnimationEnd(animator);
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		switch (this.type) {
			case 0:
				// Start callbacks do not check the flag and run whenever onStart is set.
				LambdaBase lambdaBase = ((ListenerHost) this.target).onStart;
				if (lambdaBase != null) {
					((Function0) lambdaBase).invoke();
					return;
				}
				return;
			case 1:
				LambdaBase lambdaBase2 = ((ListenerHost) this.target).onStart;
				if (lambdaBase2 != null) {
					((Function0) lambdaBase2).invoke();
					return;
				}
				return;
			case 2:
				LambdaBase lambdaBase3 = ((ListenerHost) this.target).onStart;
				if (lambdaBase3 != null) {
					((Function0) lambdaBase3).invoke();
					return;
				}
				return;
			case 3:
				Map<String, Object> extras = EmptyExtras.EMPTY;
				return;
			case 4:
				ViewGroup.LayoutParams layoutParams = ((View) this.target).getLayoutParams();
				// Params of any other class are left unchanged but are still written back below.
				if (layoutParams instanceof ConstraintLayoutParams) {
					ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
					// startToEnd is set to -1 in either case, and endToEnd is set to 0 only when
					// the flag is false.
					constraintLayoutParams.startToEnd = -1;
					if (!this.flag) {
						constraintLayoutParams.endToEnd = 0;
					}
				}
				// The params are written back to the view so the constraint change takes effect.
				ViewUtils.setLayoutParams((View) this.target, layoutParams);
				return;
			case 5:
				// Type 5 does exactly what type 4 does.
				ViewGroup.LayoutParams layoutParams2 = ((View) this.target).getLayoutParams();
				if (layoutParams2 instanceof ConstraintLayoutParams) {
					ConstraintLayoutParams constraintLayoutParams2 = (ConstraintLayoutParams) layoutParams2;
					constraintLayoutParams2.startToEnd = -1;
					if (!this.flag) {
						constraintLayoutParams2.endToEnd = 0;
					}
				}
				ViewUtils.setLayoutParams((View) this.target, layoutParams2);
				return;
		}
		super.onAnimationStart(animator);
	}
}
