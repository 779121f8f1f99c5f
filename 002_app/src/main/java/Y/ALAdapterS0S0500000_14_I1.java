/*
 * An animator listener for gift-panel and broadcast-preview animations, with behaviour chosen by
 * variant. Variant 0 starts a GiftPanelBottomAnimator3Start-based _03RI at animation start. It
 * keeps that _03RI in the _02y2 in first and adds it to the recharge view's jobs. At end it sets
 * text visibility 8 on the fourth view and, if the _03RI is still active, calls LIZ(null) and
 * restores the fifth text view. Variants 1 and 2 remove an image from its container, run a handler
 * and call resumeWith on second, but only when _03WC.LJII accepts the context in first. Variant 3
 * runs an optional callback, then removes the image and recycles the bitmap at once, or posts a
 * runnable with delay 30.
 */
package Y;

import app.ui.ViewUtils;
import X._02rB;
import X._02y2;
import X._03RI;
import X._03Vl;
import X._03WC;
import X._03XA;
import X._03d6;
import X._05IB;
import app.ui.GiftPanelBottomAnimator3Start;
import app.ui.GiftRechargeEntryView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostGuestLayoutZoomOpt;
import com.bytedance.lighten.loader.SmartImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0500000_14_I1 extends AnimatorListenerAdapter {
  // Selects which of the listener behaviours below this instance runs.
  public final int variant;
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;
  public Object fifth;

  public ALAdapterS0S0500000_14_I1(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  // Lets the static handlers reach the superclass implementations.
  private void superOnAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
  }

  private void superOnAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.variant) {
      case 0:
        endHideTextAndStop((ALAdapterS0S0500000_14_I1) this, animator);
        return;
      case 1:
        endResumeCoroutine((ALAdapterS0S0500000_14_I1) this, animator);
        return;
      case 2:
        endResumeCoroutineSmart((ALAdapterS0S0500000_14_I1) this, animator);
        return;
      case 3:
        endRunCallbacks((ALAdapterS0S0500000_14_I1) this, animator);
        return;
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    // Only variant 0 has start work; every other variant uses the superclass no-op.
    if (this.variant != 0) {
      super.onAnimationStart(animator);
      return;
    }
    startLaunchJob((ALAdapterS0S0500000_14_I1) this, animator);
  }

  public static final void endHideTextAndStop(ALAdapterS0S0500000_14_I1 self, Animator it) {
    // The empty superclass end runs first.
    self.superOnAnimationEnd(it);
    TextView textView = (TextView) self.fourth;
    if (textView != null) {
      // The fourth text view receives visibility value 8 whether or not the _03RI is still active.
      ViewUtils.setTextVisibility(8, textView);
    }
    _03RI job = (_03RI) ((_02y2) self.first).element;
    // A null or inactive _03RI returns early, so the fifth text view is changed only while the
    // stored element is still active.
    if (job == null || !job.isActive()) {
      return;
    }
    // The element is read again from first rather than reusing the earlier local, and gets its own
    // null check.
    _03RI job2 = (_03RI) ((_02y2) self.first).element;
    if (job2 != null) {
      job2.LIZ(null);
    }
    TextView textView2 = (TextView) self.fifth;
    if (textView2 != null) {
      // The fifth view gets alpha 1 before its visibility value 0 is applied.
      ViewUtils.setTextAlpha(1.0f, textView2);
    }
    TextView textView3 = (TextView) self.fifth;
    if (textView3 != null) {
      ViewUtils.setTextVisibility(0, textView3);
    }
  }

  public static final void startLaunchJob(ALAdapterS0S0500000_14_I1 self, Animator it) {
    // The new _03RI is stored in first's element so endHideTextAndStop can read it later. It is
    // also appended to the jobs of the GiftRechargeEntryView in third, which must be an ArrayList
    // at runtime for the cast to hold.
    self.superOnAnimationStart(it);
    ((_02y2) self.first).element = _03XA.LIZLLL(_03Vl.LIZ(_05IB.LIZ), null, null, new GiftPanelBottomAnimator3Start((AnimatorSet) self.second, null), 3);
    ((ArrayList) ((GiftRechargeEntryView) self.third).jobs).add(((_02y2) self.first).element);
  }

  public static final void endResumeCoroutine(ALAdapterS0S0500000_14_I1 self, Animator it) {
    // When _03WC.LJII returns false for the context in first, nothing runs: the image stays in
    // place, the handler is not called and resumeWith is not invoked.
    if (_03WC.LJII((CoroutineContext) self.first)) {
      _03d6 lifecycleHelper = (_03d6) self.second;
      View view = (View) self.third;
      ImageView imageView = (ImageView) self.fourth;
      Function0 watermarkHandler = (Function0) self.fifth;
      // The image is removed before the handler and resumeWith, so both run after the view has
      // left its container.
      ViewUtils.removeView(imageView, (ViewGroup) view);
      watermarkHandler.invoke();
      lifecycleHelper.resumeWith(_02rB.constructor_impl(Unit.INSTANCE));
    }
  }

  /**
   * Same as endResumeCoroutine, but removes a SmartImageView instead of an ImageView.
   */
  public static final void endResumeCoroutineSmart(ALAdapterS0S0500000_14_I1 self, Animator it) {
    if (_03WC.LJII((CoroutineContext) self.first)) {
      _03d6 lifecycleHelper = (_03d6) self.second;
      View view = (View) self.third;
      SmartImageView smartImageView = (SmartImageView) self.fourth;
      Function0 watermarkHandler = (Function0) self.fifth;
      ViewUtils.removeView(smartImageView, (ViewGroup) view);
      watermarkHandler.invoke();
      lifecycleHelper.resumeWith(_02rB.constructor_impl(Unit.INSTANCE));
    }
  }

  public static final void endRunCallbacks(ALAdapterS0S0500000_14_I1 self, Animator it) {
    Function0 seqNumCallBack = (Function0) self.first;
    // The callback in first is optional and runs before either removal path.
    if (seqNumCallBack != null) {
      seqNumCallBack.invoke();
    }
    // With the zoom option off, removal and bitmap recycling happen immediately and the method
    // returns. With it on, the same objects go to a runnable posted with delay 30.
    if (!LiveHostGuestLayoutZoomOpt.INSTANCE.enable()) {
      ViewUtils.removeView((ImageView) self.fourth, (ViewGroup) self.third);
      ViewUtils.recycle((Bitmap) self.fifth);
      return;
    }
    // The runnable receives self, the container, image and bitmap, with variant 28. This path does
    // not recycle the bitmap itself.
    ViewUtils.postDelayed(30L, ((PreviewGuestLayoutZoomSurfaceWidget) self.second).containerView, new ARunnableS31S0300000_14_I1(self, (ViewGroup) self.third, (ImageView) self.fourth, (Bitmap) self.fifth, 28));
  }
}
