/*
 * Transition that scales a view around a fixed pivot while fading it. In ENTER mode scale and
 * alpha go from 0 to 1, and in EXIT mode from 1 to 0. The capture methods store these constants
 * under the scaleX, scaleY and alpha keys. createAnimator reads the keys back and plays three
 * ObjectAnimators together. Pivots are applied in addTarget(View), so only views added through
 * that overload get them.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.Map;

import Y.ALAdapterS13S0100000_26_I1;

public final class ScaleAlphaTransition extends Transition {
   /**
    * Pivot coordinates in the target view's own pixel space. They are copied onto each target when
    * it is added.
    */
   public final float pivotX;
   public final float pivotY;
   /**
    * Chooses the direction. Any value other than ENTER or EXIT makes both capture methods throw.
    */
   public final TransitionMode mode;

   /**
    * Setting the pivot before the transition runs makes the scale grow from, or shrink toward, the
    * given point. Targets added by id, name or class keep their own pivot.
    */
   public Transition addTarget(View target) {
      target.setPivotX(this.pivotX);
      target.setPivotY(this.pivotY);
      return super.addTarget(target);
   }

   public void captureStartValues(TransitionValues transitionValues) {
      // Values are fixed constants, not read from the view. For example, EXIT always starts from
      // scale 1 and alpha 1, even if the view was partly faded.
      switch(this.mode) {
      case ENTER:
         transitionValues.values.put("scaleX", Float.valueOf(0.0F));
         transitionValues.values.put("scaleY", Float.valueOf(0.0F));
         transitionValues.values.put("alpha", Float.valueOf(0.0F));
         return;
      case EXIT:
         transitionValues.values.put("scaleX", Float.valueOf(1.0F));
         transitionValues.values.put("scaleY", Float.valueOf(1.0F));
         transitionValues.values.put("alpha", Float.valueOf(1.0F));
         return;
      default:
         throw new NoMatchingBranchException();
      }
   }

   public void captureEndValues(TransitionValues transitionValues) {
      // Mirror of captureStartValues: ENTER ends fully shown, EXIT ends at scale 0 and alpha 0.
      switch(this.mode) {
      case ENTER:
         transitionValues.values.put("scaleX", Float.valueOf(1.0F));
         transitionValues.values.put("scaleY", Float.valueOf(1.0F));
         transitionValues.values.put("alpha", Float.valueOf(1.0F));
         return;
      case EXIT:
         transitionValues.values.put("scaleX", Float.valueOf(0.0F));
         transitionValues.values.put("scaleY", Float.valueOf(0.0F));
         transitionValues.values.put("alpha", Float.valueOf(0.0F));
         return;
      default:
         throw new NoMatchingBranchException();
      }
   }

   /**
    * All six values, three from the start map and three from the end map, must be present and be
    * Floats. If any is missing or of another type, null is returned and the view is not animated.
    */
   public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
      Map<String, Object> startMap;
      Object scaleX1;
      if(startValues != null && (startMap = startValues.values) != null) {
         scaleX1 = startMap.get("scaleX");
      } else {
         scaleX1 = null;
      }

      if(scaleX1 instanceof Float) {
         float startScaleX = ((Number)scaleX1).floatValue();
         Object scaleY = startValues.values.get("scaleY");
         if(scaleY instanceof Float) {
            float startScaleY = ((Number)scaleY).floatValue();
            Object alpha = startValues.values.get("alpha");
            if(alpha instanceof Float) {
               float startAlpha = ((Number)alpha).floatValue();
               Map<String, Object> endMap;
               Object endScaleXValue;
               if(endValues != null && (endMap = endValues.values) != null) {
                  endScaleXValue = endMap.get("scaleX");
               } else {
                  endScaleXValue = null;
               }

               if(endScaleXValue instanceof Float) {
                  float endScaleX = ((Number)endScaleXValue).floatValue();
                  Object endScaleYValue = endValues.values.get("scaleY");
                  if(endScaleYValue instanceof Float) {
                     float endScaleY = ((Number)endScaleYValue).floatValue();
                     Object endAlpha = endValues.values.get("alpha");
                     if(endAlpha instanceof Float) {
                        float endAlphaValue = ((Number)endAlpha).floatValue();
                        // Animates the view captured in the start values. For ENTER, each animator
                        // runs from 0 to 1, so the view appears at its pivot point and grows to
                        // full size and opacity.
                        final View view = startValues.view;
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{startScaleX, endScaleX});
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{startScaleY, endScaleY});
                        // Only alpha gets a linear interpolator. The scale animators keep
                        // ObjectAnimator's default easing, so opacity changes at a constant rate
                        // while size eases in and out.
                        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{startAlpha, endAlphaValue});
                        alphaAnimator.setInterpolator(new LinearInterpolator());
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
                        // The listener adapter is built with the animated view, so it can act on
                        // that view as the set runs.
                        animatorSet.addListener(new ALAdapterS13S0100000_26_I1(view, 27));
                        return animatorSet;
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * The mode must be set here, because the capture methods switch on it and throw for any other
    * value.
    */
   public ScaleAlphaTransition(float pivotX, float pivotY, TransitionMode mode) {
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.mode = mode;
   }
}
