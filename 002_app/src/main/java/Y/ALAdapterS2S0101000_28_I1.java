/*
 * Commits a finished scroll animation by moving the target to the index given at construction and
 * clearing its animation offset. The type selects the target class: 0 for a lyric view, 1 and 2
 * for two scroll state holders.
 */
package Y;

import app.ui.KtvLyricView;
import app.ui.Logger13;
import app.ui.ScrollState4;
import app.ui.ScrollStateAlt;
import app.ui.StringBuilderUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS2S0101000_28_I1 extends AnimatorListenerAdapter {
	public final int type;
	public Object target;
	/**
	 * Index the target settles on once the animation ends.
	 */
	public int index;

	/**
	 * The target comes first, then the index, then the type.
	 */
	public ALAdapterS2S0101000_28_I1(Object obj, int i, int i2) {
		this.type = i2;
		this.target = obj;
		this.index = i;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		// On cancel, type 0 only clears the scroll flag and does not commit the index.
		switch (this.type) {
			case 0:
				((KtvLyricView) this.target).setInScroll(false);
				return;
		}
		super.onAnimationCancel(animator);
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.type) {
			case 0:
				// The offset is zeroed and the animating flag cleared before the new index is set,
				// so the progress update that follows is computed against the new line.
				KtvLyricView ktvLyricView = (KtvLyricView) this.target;
				ktvLyricView.setAnimationY(0);
				ktvLyricView.setAnimating(false);
				ktvLyricView.setCurShowIndex(this.index);
				ktvLyricView.setInScroll(false);
				// Progress is recomputed from the current music position so the new line shows the
				// right state straight away; logging follows, and invalidate requests a redraw.
				ktvLyricView.updateProgress(ktvLyricView.getCurrMusicProcess(), null);
				Logger13.log("KtvLyricRender", StringBuilderUtils.release(StringBuilderUtils.obtain().append("transitionEnd newIndex=").append(this.index).append(" dynamicRect=").append(((KtvLyricView) this.target).getDynamicRectF()).append(" progress=").append(((KtvLyricView) this.target).getCurrMusicProcess())));
				((KtvLyricView) this.target).invalidate();
				return;
			case 1:
				// Types 1 and 2 store the index and zero the offset in the same way.
				ScrollState4 scrollState4 = (ScrollState4) this.target;
				scrollState4.currentIndex = this.index;
				scrollState4.offset = 0.0f;
				return;
			case 2:
				ScrollStateAlt scrollStateAlt = (ScrollStateAlt) this.target;
				scrollStateAlt.currentIndex = this.index;
				scrollStateAlt.offset = 0.0f;
				return;
		}
		super.onAnimationEnd(animator);
	}
}
