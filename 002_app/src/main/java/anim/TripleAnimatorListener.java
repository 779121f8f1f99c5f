/*
 * Cleans up after three kinds of finished animations, choosing by kind and casting the three
 * Object fields to the types that kind expects. Kind 0 removes an overlay from a page's content
 * root and clears the fragment's running animator, kind 1 hides and resets a view group and drops
 * a pending task, and kind 2 passes the removal to a popup manager. Only onAnimationEnd is
 * overridden, and Android calls it after a cancel as well.
 */
package anim;

import app.ui.BottomBarUpdater;
import app.ui.Cancelable2;
import app.ui.ItemCallback3;
import app.OverlayView;
import app.ui.PageHost2;
import app.ui.PopupViewManager;
import app.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;

import kotlin.jvm.functions.Function0;

// One listener class shared by several animations; the kind selects the behaviour.
public class TripleAnimatorListener extends AnimatorListenerAdapter {
   public final int kind;
   public Object $this$blendWithSpectatorInfo;
   public Object $liveInteractAvatarList;
   public Object $SkylightHeadEffectView;

   /**
    * The three arguments are stored in order in the three Object fields.
    */
   public TripleAnimatorListener(final Object bulletinOverlayManager, final Object list2, final Object list3, final int kind) {
      super();
      this.kind = kind;
      $this$blendWithSpectatorInfo = bulletinOverlayManager;
      $liveInteractAvatarList = list2;
      $SkylightHeadEffectView = list3;
   }

   @Override
   public final void onAnimationEnd(final Animator animator) {
      switch (kind) {
         case 0: {
            // A null host or a null content root skips only the removal; the running animator is
            // cleared either way.
            PageHost2 host = (PageHost2) $this$blendWithSpectatorInfo;
            if (host != null) {
               ViewGroup contentRoot = host.getContentRoot();
               if (contentRoot != null) {
                  ViewUtils.removeFromGroup((OverlayView) $liveInteractAvatarList, contentRoot);
               }
            }

            ((OrderSubmitFragment) $SkylightHeadEffectView).getPageState().runningAnimator = null;
            return;
         }

         case 1: {
            // The group is hidden before it is reset.
            ViewUtils.setGroupVisibility(4, (ViewGroup) $this$blendWithSpectatorInfo);
            ViewUtils.resetGroup((ViewGroup) $this$blendWithSpectatorInfo);

            // The pending task is cancelled if present, then the field is set to null, so a later
            // end finds nothing to cancel.
            Cancelable2 bulletinOverlayController = ((BottomBarUpdater) $liveInteractAvatarList).pendingTask;
            if (bulletinOverlayController != null) {
               bulletinOverlayController.cancel();
            }

            ((BottomBarUpdater) $liveInteractAvatarList).pendingTask = null;
            // The third argument is optional for kind 1; null skips the callback.
            Function0 clearController = (Function0) $SkylightHeadEffectView;
            if (clearController != null) {
               clearController.invoke();
            }
            return;
         }

         case 2:
            ((PopupViewManager) $this$blendWithSpectatorInfo).removePopup((ViewGroup) $liveInteractAvatarList, (ItemCallback3) $SkylightHeadEffectView);
            return;

         default:
            super.onAnimationEnd(animator);
            return;
      }
   }
}
