/*
 * Forwards animator callbacks to one of several UI targets, choosing the behaviour from the
 * integer type set at construction. The stored target is cast to the class that the type expects,
 * so a type paired with the wrong target fails with ClassCastException only when the callback
 * fires. Cancel is handled for type 13; end for types 0 to 16 and 18 to 20; start for types 17, 19
 * and 20. Any callback and type pair without a case falls through to the superclass, whose methods
 * do nothing.
 */
package Y;

import app.ui.ControlBar;
import app.ui.FadeSwapTransition;
import app.ui.FansGuideView;
import app.ui.ItemView3;
import app.ui.MaskDialog;
import app.ui.MatrixHolder2;
import app.ui.PanelHost9;
import app.ui.PlayerOverlayView;
import app.ui.PreferenceCache;
import app.ui.ProgressAnimator2;
import app.ui.ScaleSwapTransition;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem;

import kotlin.jvm.functions.Function0;

public class ALAdapterS27S0100000_40_I1 extends AnimatorListenerAdapter {

  // Selects which listener behaviour this instance implements
  public final int type;
  /**
   * Holds the object the callbacks act on; its runtime class must match what the case for the
   * chosen type casts it to.
   */
  public Object target;

  /**
   * The target comes first and the type second.
   */
  public ALAdapterS27S0100000_40_I1(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    // Type 13 reports state 1 here and state 0 from the end callback, so a cancelled run that is
    // then ended reports 1 followed by 0.
    switch (this.type) {
      case 13:
        ((ControlBar) this.target).stateListener.onStateChanged(1);
        return;
    }
    super.onAnimationCancel(animator);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.type) {
      // Types 0 and 4 clear the mask flag, and types 2 and 6 set it and pass 3000 to
      // hideAfterDelay; each sets the flag before refreshMask so the refresh sees the new value.
      case 0:
        PlayerOverlayView playerOverlayView = (PlayerOverlayView) this.target;
        playerOverlayView.setNeedShowMask(false);
        playerOverlayView.refreshMask();
        return;
      case 1:
        super.onAnimationEnd(animator);
        ((PlayerOverlayView) this.target).refreshMask();
        return;
      case 2:
        PlayerOverlayView playerOverlayView2 = (PlayerOverlayView) this.target;
        playerOverlayView2.setNeedShowMask(true);
        playerOverlayView2.hideAfterDelay(3000L);
        playerOverlayView2.refreshMask();
        return;
      // Types 3 and 10 do the same thing.
      case 3:
        super.onAnimationEnd(animator);
        ((MatrixHolder2) this.target).finishAnimation();
        return;
      case 4:
        MaskDialog maskDialog = (MaskDialog) this.target;
        maskDialog.setNeedShowMask(false);
        maskDialog.refreshMask();
        return;
      case 5:
        super.onAnimationEnd(animator);
        ((MaskDialog) this.target).refreshMask();
        return;
      case 6:
        MaskDialog maskDialog2 = (MaskDialog) this.target;
        maskDialog2.setNeedShowMask(true);
        maskDialog2.hideAfterDelay(3000L);
        maskDialog2.refreshMask();
        return;
      case 7:
        super.onAnimationEnd(animator);
        ((VideoRelationBtnAssem) this.target).relationState().setAnimationRunning(false);
        return;
      // Type 8 stores false for the current tag through putState, while type 9 writes TRUE
      // straight into stateMap and writes nothing when buildKey returns null.
      case 8:
        VideoRelationBtnAssem videoRelationBtnAssem = (VideoRelationBtnAssem) this.target;
        PreferenceCache.putState(videoRelationBtnAssem.currentTag, false);
        return;
      case 9:
        String key = PreferenceCache.buildKey(((VideoRelationBtnAssem) this.target).currentTag);
        if (key != null) {
          PreferenceCache.stateMap.put(key, Boolean.TRUE);
        }
        return;
      case 10:
        super.onAnimationEnd(animator);
        ((MatrixHolder2) this.target).finishAnimation();
        return;
      case 11:
        super.onAnimationEnd(animator);
        ((MatrixHolder2) this.target).darkCardColors = null;
        return;
      // Type 12 does what type 3 does, then resets the matrix, asks for a redraw on the next
      // animation frame and clears the colours as type 11 does.
      case 12:
        super.onAnimationEnd(animator);
        MatrixHolder2 matrixHolder2 = (MatrixHolder2) this.target;
        matrixHolder2.finishAnimation();
        matrixHolder2.matrix.reset();
        matrixHolder2.postInvalidateOnAnimation();
        matrixHolder2.darkCardColors = null;
        return;
      case 13:
        ((ControlBar) this.target).stateListener.onStateChanged(0);
        return;
      case 14:
        ((ItemView3) this.target).onAnimationFinished();
        return;
      case 15:
        super.onAnimationEnd(animator);
        ViewUtils.setVisibility(4, ((PanelHost9) this.target).panel);
        return;
      case 16:
        super.onAnimationEnd(animator);
        ((Function0) this.target).invoke();
        return;
      case 18:
        // Nothing happens once the animator is detached; otherwise progress and alpha go back to
        // zero before any restart is considered.
        ProgressAnimator2 progressAnimator2 = (ProgressAnimator2) this.target;
        if (!progressAnimator2.detached) {
          progressAnimator2.progress = 0.0f;
          ViewUtils.setAlpha(progressAnimator2.view, 0.0f);
          ProgressAnimator2 progressAnimator22 = (ProgressAnimator2) this.target;
          // restartScheduled stops a second post while one is still waiting; for example,
          // pendingRestart true and restartScheduled false posts one runnable with a 300 delay and
          // leaves restartScheduled true and pendingRestart false, so a second end posts nothing.
          if (progressAnimator22.pendingRestart && !progressAnimator22.restartScheduled) {
            progressAnimator22.restartScheduled = true;
            ARunnableS136S0100000_40_I1 aRunnableS136S0100000_40_I1 = new ARunnableS136S0100000_40_I1(progressAnimator22, 137);
            // The posted runnable is kept in restartRunnable.
            progressAnimator22.restartRunnable = aRunnableS136S0100000_40_I1;
            HandlerHook.viewPostDelay(progressAnimator22.view, aRunnableS136S0100000_40_I1, 300L);
          }
          ((ProgressAnimator2) this.target).pendingRestart = false;
          return;
        }
        return;
      case 19:
        ScaleSwapTransition scaleSwapTransition = (ScaleSwapTransition) this.target;
        // getClass() throws NullPointerException on a null target before the transition method
        // runs; the same holds for type 20.
        scaleSwapTransition.getClass();
        scaleSwapTransition.onTransitionEnd();
        return;
      case 20:
        FadeSwapTransition fadeSwapTransition = (FadeSwapTransition) this.target;
        fadeSwapTransition.getClass();
        fadeSwapTransition.onTransitionEnd();
        return;
    }
    super.onAnimationEnd(animator);
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (this.type) {
      // Type 17 shows the title text when the animation starts.
      case 17:
        super.onAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((FansGuideView) this.target).titleText);
        return;
      // Types 19 and 20 handle both start and end, bracketing the transition with the start and
      // end calls.
      case 19:
        ScaleSwapTransition scaleSwapTransition = (ScaleSwapTransition) this.target;
        scaleSwapTransition.getClass();
        scaleSwapTransition.onTransitionStart();
        return;
      case 20:
        FadeSwapTransition fadeSwapTransition = (FadeSwapTransition) this.target;
        fadeSwapTransition.getClass();
        fadeSwapTransition.onTransitionStart();
        return;
    }
    super.onAnimationStart(animator);
  }
}
