/*
 * Listener whose end callback returns at once, without calling the superclass, for types 0 and 1;
 * other types use the adapter's empty default.
 */
package Y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS2S0000000_25_I1 extends AnimatorListenerAdapter {
	public final int type;

	public ALAdapterS2S0000000_25_I1(int i) {
		this.type = i;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.type) {
			case 0:
				return;
			case 1:
				return;
		}
		super.onAnimationEnd(animator);
	}
}
