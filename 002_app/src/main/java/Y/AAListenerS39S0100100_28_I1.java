/*
 * Runs one of two follow-up actions when an animation ends, chosen by the int type. Target is the
 * object acted on, and longValue is a number each action reads differently. Type 0 treats target
 * as a BoostCardViewHolder and longValue as the duration in milliseconds of two new animators.
 * Type 1 treats target as a CountdownState4 and compares longValue with 10 to decide the icon's
 * gravity. Start, cancel and repeat handlers are empty for both types.
 */
package Y;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import app.ui.BoostCardViewHolder;
import app.ui.CountdownLabel;
import app.ui.CountdownState4;
import app.ui.Logger13;
import app.ui.MainHandler2;
import app.ui.StringBuilderPool;
import app.ui.ViewUtils;

import com.bytedance.android.widget.Widget;

public class AAListenerS39S0100100_28_I1 implements Animator.AnimatorListener {
   public final int type;
   public Object target;
   public long longValue;

   public AAListenerS39S0100100_28_I1(Object target, long longValue, int type) {
      this.type = type;
      this.target = target;
      this.longValue = longValue;
   }

   /**
    * Starts two animators that both last longValue ms and use the holder's interpolator. One runs
    * from 0 to 1 into update code 64, the other from 1.6 down to 1 into code 65; with longValue
    * 300, both finish 300 ms later. It then logs and posts code 227 for 2120 ms from now, not from
    * the end of these animators.
    */
   public static final void onAnimationEnd$0(AAListenerS39S0100100_28_I1 listener, Animator animator) {
      ValueAnimator fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      long duration = listener.longValue;
      BoostCardViewHolder holder = (BoostCardViewHolder)listener.target;
      fadeAnimator.setDuration(duration);
      fadeAnimator.setInterpolator(holder.getInterpolator());
      fadeAnimator.addUpdateListener(new AUListenerS260S0100000_28_I1(holder, 64));
      fadeAnimator.start();
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{1.6F, 1.0F});
      long scaleDuration = listener.longValue;
      scaleAnimator.setDuration(scaleDuration);
      scaleAnimator.setInterpolator(holder.getInterpolator());
      scaleAnimator.addUpdateListener(new AUListenerS260S0100000_28_I1(holder, 65));
      scaleAnimator.start();
      StringBuilder builder = StringBuilderPool.obtain().append("liveCenterWidget: ");
      Widget widget = holder.getEntranceWidget();
      // When the entrance widget is null, appending a null Object writes the text "null", so the
      // log line is still produced.
      Logger13.log("LiveCenterStateManager#BoostEnd", StringBuilderPool.toStringAndRecycle(builder.append(widget == null ? null : widget.getView())));
      MainHandler2.postDelayed((Runnable)(new ARunnableS124S0100000_28_I1(holder, 227)), 2120L);
   }

   public static final void onAnimationEnd$1(AAListenerS39S0100100_28_I1 listener, Animator animator) {
      CountdownLabel label = ((CountdownState4)listener.target).textView;
      // Hides the label by passing 8, the value of View.GONE.
      ViewUtils.setLabelVisibility(label == null ? null : label, 8);
      TextView icon = ((CountdownState4)listener.target).icon;
      // 8388627 = Gravity.START | Gravity.CENTER_VERTICAL
      if (icon == null || icon.getGravity() != 8388627) {
         long count = listener.longValue;
         if (count > 10L) {
            icon = ((CountdownState4)listener.target).icon;
            if (icon != null) {
               icon.setGravity(8388627);
            }
         }
      }

   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationCancel$0(this, animator);
         break;
      case 1:
         onAnimationCancel$1(this, animator);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationEnd$0(this, animator);
         break;
      case 1:
         onAnimationEnd$1(this, animator);
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationRepeat$0(this, animator);
         break;
      case 1:
         onAnimationRepeat$1(this, animator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationStart$0(this, animator);
         break;
      case 1:
         onAnimationStart$1(this, animator);
      }

   }

   public static final void onAnimationCancel$0(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$0(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$1(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$1(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$0(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$1(AAListenerS39S0100100_28_I1 listener, Animator animator) {
   }
}
