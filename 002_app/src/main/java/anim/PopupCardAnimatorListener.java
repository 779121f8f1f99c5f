/*
 * Drives a popup card's state from its show and hide animation callbacks. Kinds 0 and 1 act on a
 * PinCardFrameView and kind 2 on a UsPopupCardHolder. On start, the card state is set to 1. On
 * end, the card's data object is updated and its status refreshed, but only when the second
 * argument is the Integer 1 and the stored last operator status is 2.
 */
package anim;

import app.ui.PinCardFrameView;
import app.ui.UsPopupCardHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

// One listener class shared by several popup card animations; the kind selects the behaviour.
public class PopupCardAnimatorListener extends AnimatorListenerAdapter {
   /**
    * Picks the branch; kinds 0 and 1 run identical code on the same card type.
    */
   public final int kind;
   /**
    * Last operator status, given at construction time and compared with 2 when the animation ends.
    */
   public int $LastOperatorStatus;
   public Object $this$blendWithSpectatorInfo;
   public Object $liveInteractAvatarList;

   public PopupCardAnimatorListener(final Object liveInteractAvatarList, final Object list3, final int lastOperatorStatus, final int kind) {
      super();
      this.kind = kind;
      $this$blendWithSpectatorInfo = liveInteractAvatarList;
      $liveInteractAvatarList = list3;
      $LastOperatorStatus = lastOperatorStatus;
   }

   @Override
   public final void onAnimationStart(final Animator animator, final boolean isReverse) {
      // Only the two-argument start callback is overridden, so the card state changes at start
      // whichever direction the animation plays.
      switch (kind) {
         case 0:
            ((PinCardFrameView) $this$blendWithSpectatorInfo).cardState.setState(1);
            return;
         case 1:
            ((PinCardFrameView) $this$blendWithSpectatorInfo).cardState.setState(1);
            return;
         case 2:
            ((UsPopupCardHolder) $this$blendWithSpectatorInfo).cardState.setState(1);
            return;
         default:
            super.onAnimationStart(animator, isReverse);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(final Animator animator) {
      switch (kind) {
         case 0: {
            super.onAnimationEnd(animator);
            Integer integer = (Integer) $liveInteractAvatarList;
            // All three conditions are needed: a null second argument, a value other than 1, or a
            // last status other than 2 leaves the card unchanged apart from the default end
            // handling.
            if (integer != null && integer.intValue() == 1 && $LastOperatorStatus == 2) {
               PopupCardVO sceneVo = ((PinCardFrameView) $this$blendWithSpectatorInfo).editStickerScene;
               // With no scene object, the status values are skipped but the card status refresh
               // below still runs.
               if (sceneVo != null) {
                  sceneVo.setPopupCardStatus(2);
                  sceneVo.setProductStatus(90);
               }

               PinCardFrameView cardView = (PinCardFrameView) $this$blendWithSpectatorInfo;
               // The third argument is 4 when the card is hidden and 0 otherwise, so the refresh
               // keeps the card's current hidden state.
               PinCardFrameView.updateStatusWithDefaults(cardView, false, false, cardView.hidden ? 4 : 0, 8);
            }
            return;
         }

         case 1: {
            super.onAnimationEnd(animator);
            Integer integer = (Integer) $liveInteractAvatarList;
            if (integer != null && integer.intValue() == 1 && $LastOperatorStatus == 2) {
               PopupCardVO sceneVo = ((PinCardFrameView) $this$blendWithSpectatorInfo).editStickerScene;
               if (sceneVo != null) {
                  sceneVo.setPopupCardStatus(2);
                  sceneVo.setProductStatus(90);
               }

               PinCardFrameView cardView = (PinCardFrameView) $this$blendWithSpectatorInfo;
               PinCardFrameView.updateStatusWithDefaults(cardView, false, false, cardView.hidden ? 4 : 0, 8);
            }
            return;
         }

         case 2: {
            super.onAnimationEnd(animator);
            Integer integer = (Integer) $liveInteractAvatarList;
            if (integer != null && integer.intValue() == 1 && $LastOperatorStatus == 2) {
               // The US holder stores its data in popupCardVO rather than editStickerScene, but it
               // gets the same two status values.
               UsPopupCardVO sceneVo = ((UsPopupCardHolder) $this$blendWithSpectatorInfo).popupCardVO;
               if (sceneVo != null) {
                  sceneVo.setPopupCardStatus(2);
                  sceneVo.setProductStatus(90);
               }

               UsPopupCardHolder cardHolder = (UsPopupCardHolder) $this$blendWithSpectatorInfo;
               // Same visibility choice as the other kinds, passed to the holder's own
               // updateStatus, which takes no fourth argument.
               cardHolder.updateStatus(false, false, cardHolder.hidden ? 4 : 0);
            }
            return;
         }

         default:
            super.onAnimationEnd(animator);
            return;
      }
   }
}
