/*
 * Serves two animations through one listener. Kind 0 shows or hides a PowerListView and a
 * ConstraintLayout according to a boolean. Kind 1 runs a sheet fragment's dismiss callback at most
 * once. Each constructor fills the fields that one of these kinds reads.
 */
package anim;

import app.ui.PowerListView;
import app.ViewUtils;
import app.ViewUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

// One listener class shared by several animations; the kind selects the behaviour.
public class ToggleAnimatorListener extends AnimatorListenerAdapter {
   public final int kind;
   public Object $this$blendWithSpectatorInfo;
   /**
    * For kind 0 it chooses show or hide behaviour. For kind 1 it starts false and becomes the
    * already-dismissed flag.
    */
   public boolean $SkylightHeadEffectView;
   public Object $liveInteractAvatarList;

   /**
    * Leaves the boolean false, so the first cancel or end of a kind 1 animation runs the dismiss
    * callback.
    */
   public ToggleAnimatorListener(final LiveSheetFragment liveSheetFragment, final Runnable onDismiss, final int kind) {
      super();
      this.kind = kind;
      $this$blendWithSpectatorInfo = liveSheetFragment;
      $liveInteractAvatarList = onDismiss;
   }

   /**
    * Stores the list and the layout for kind 0; the boolean decides whether they are being shown
    * or hidden.
    */
   public ToggleAnimatorListener(final boolean skylightHeadEffectView, final PowerListView powerListView, final ConstraintLayout constraintLayout, final int kind) {
      super();
      this.kind = kind;
      $SkylightHeadEffectView = skylightHeadEffectView;
      $liveInteractAvatarList = powerListView;
      $this$blendWithSpectatorInfo = constraintLayout;
   }

   @Override
   public final void onAnimationCancel(final Animator animator) {
      switch (kind) {
         case 0:
            super.onAnimationCancel(animator);
            // Android calls onAnimationEnd after a cancel, so when the boolean is false the views
            // are hidden here and hidden again in the end branch.
            if (!$SkylightHeadEffectView) {
               ViewUtils.setListVisibility(4, (PowerListView) $liveInteractAvatarList);
               ViewUtils.setLayoutVisibility(4, (ConstraintLayout) $this$blendWithSpectatorInfo);
            }
            else {
               // When the boolean is true, a cancel resets the list and moves it back to
               // translation 0, and the end branch then does nothing.
               PowerListView view = (PowerListView) $liveInteractAvatarList;
               ViewUtils2.resetView(view);
               view.setTranslationY(0F);
            }
            return;

         case 1:
            // Runs the dismiss callback only once, whether cancelled or ended.
            if (!$SkylightHeadEffectView) {
               $SkylightHeadEffectView = true;
               ((LiveSheetFragment) $this$blendWithSpectatorInfo).emptyCallbacks = null;
               Runnable callback = (Runnable) $liveInteractAvatarList;
               if (callback != null) {
                  callback.run();
               }
            }
            return;

         default:
            super.onAnimationCancel(animator);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(final Animator animator) {
      switch (kind) {
         case 0:
            super.onAnimationEnd(animator);
            // When the boolean is true the end leaves visibility alone; the views were made
            // visible at start.
            if (!$SkylightHeadEffectView) {
               ViewUtils.setListVisibility(4, (PowerListView) $liveInteractAvatarList);
               ViewUtils.setLayoutVisibility(4, (ConstraintLayout) $this$blendWithSpectatorInfo);
            }
            return;

         case 1:
            if (!$SkylightHeadEffectView) {
               $SkylightHeadEffectView = true;
               ((LiveSheetFragment) $this$blendWithSpectatorInfo).emptyCallbacks = null;
               Runnable callback = (Runnable) $liveInteractAvatarList;
               if (callback != null) {
                  callback.run();
               }
            }
            return;

         default:
            super.onAnimationEnd(animator);
            return;
      }
   }

   @Override
   public final void onAnimationStart(final Animator animator) {
      if (kind != 0) {
         super.onAnimationStart(animator);
         return;
      }
      super.onAnimationStart(animator);
      // Only the list is made visible at start; the ConstraintLayout is not touched when showing.
      if ($SkylightHeadEffectView) {
         ViewUtils.setListVisibility(0, (PowerListView) $liveInteractAvatarList);
      }
   }
}
