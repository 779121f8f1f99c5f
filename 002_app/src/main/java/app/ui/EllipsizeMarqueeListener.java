/*
 * Switches a text view to marquee ellipsizing while an animation runs and restores the previous
 * mode on end or cancel. Either way it detaches itself and all update listeners. Icon end padding
 * is added when progress is 0 at start and cleared when progress is 1 at end. Only a normal end
 * records progress, and both paths then call onEnd.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EllipsizeMarqueeListener implements Animator.AnimatorListener {
  public final float progress;
  public final AutocutIconAnimator holder;
  public final ValueAnimator animator;
  public final Function0<Unit> onEnd;
  public TextUtils.TruncateAt originalEllipsize;

  public EllipsizeMarqueeListener(float progress, AutocutIconAnimator holder, ValueAnimator animator, Function0<Unit> onEnd) {
    this.progress = progress;
    this.holder = holder;
    this.animator = animator;
    this.onEnd = onEnd;
    // This default is restored if end or cancel arrives before start has saved the real mode.
    this.originalEllipsize = TextUtils.TruncateAt.END;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // The float compare is exact, so only a progress of exactly 0 adds the 6 dp padding, rounded
    // to pixels.
    if (progress == 0f) {
      RtlUtils.setPaddingRelative$default(holder.icon, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(DimenUtils.roundPx(DpConverter.dpToPx(6f))), Integer.valueOf(0), false, 16);
    }
    originalEllipsize = holder.textView.getEllipsize();
    holder.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (progress == 1f) {
      RtlUtils.setPaddingRelative$default(holder.icon, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), false, 16);
    }
    holder.textView.setEllipsize(originalEllipsize);
    animator.removeAllUpdateListeners();
    animator.removeListener(this);
    holder.progressState.update(progress);
    onEnd.invoke();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    holder.textView.setEllipsize(originalEllipsize);
    animator.removeAllUpdateListeners();
    animator.removeListener(this);
    onEnd.invoke();
  }

  @Override
  public void onAnimationRepeat(Animator animation) { }
}
