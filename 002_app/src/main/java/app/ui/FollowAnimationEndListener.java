/*
 * Runs when the follow animation ends: it fixes the level card's margins for its exposure mode,
 * hides the follow view, animates the resulting root layout change over 200 ms, and schedules a
 * delayed follow-up action on the IO scheduler. All state is read from and written to the shared
 * BannerState.
 */
package app.ui;

import listeners.IndexedActionConsumer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

public final class FollowAnimationEndListener extends AnimatorListenerAdapter {

  public final BannerState controller;

  public FollowAnimationEndListener(BannerState controller) {
    this.controller = controller;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // exposure position 2 keeps the default margins
    if (controller.levelCardView.getLayoutParams() instanceof FrameLayout.LayoutParams
          && controller.levelCardExposure != 2) {
        ViewGroup.MarginLayoutParams layoutParams =
              (ViewGroup.MarginLayoutParams) controller.levelCardView.getLayoutParams();
          // Mode 1 sets only a 9 dp end margin and mode 3 sets 6 dp on both sides. Any other mode
          // except 2 re-applies the params unchanged.
          if (controller.levelCardExposure == 1) {
            layoutParams.setMarginEnd((int) ResourceUtils.dpToPx(9));
          } else {
            if (controller.levelCardExposure == 3) {
              layoutParams.setMarginStart((int) ResourceUtils.dpToPx(6));
              layoutParams.setMarginEnd((int) ResourceUtils.dpToPx(6));
            }
          }

          ViewUtils.setLayoutParams(controller.levelCardView, layoutParams);
      }

      ViewVisibility.setVisibility(View.GONE, controller.followView);
      // Without a root view the follow view is still hidden, but no transition runs and no delayed
      // action is scheduled.
      if (controller.rootView == null) {
        return;
      }

      Transition transition = new ChangeBounds();
      transition.setDuration(200L);
      TransitionManager.beginDelayedTransition((ViewGroup) controller.rootView, transition);

      // The 200 ms delay equals the transition duration, so the action fires once the bounds
      // change has finished. Keeping the subscription in disposables lets the controller dispose
      // it.
      controller.disposables.add(RxObservable.just(1)
          .delay(200L, TimeUnit.MILLISECONDS)
          .observeOn(IoScheduler.get())
          .doOnNext(new IndexedActionConsumer(this, 126))
          .subscribe());
  }
}
