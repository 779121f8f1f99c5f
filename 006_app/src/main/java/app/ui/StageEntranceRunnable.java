/*
 * Starts the staggered card entrance for a StageCarouselController. startEntrance acts only when
 * an entrance is pending and none is running. Without animation it just renders; otherwise it
 * picks the measured visible cards, seeds their progress at 0 and launches one linear
 * ValueAnimator whose value is elapsed milliseconds. StageEntranceUpdateListener turns that time
 * into per-card progress, and StageEntranceEndListener clears the state when the animation ends.
 * run wraps the start in a traced section whose errors go to ErrorGuard.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class StageEntranceRunnable implements Runnable {
   public final StageCarouselController controller;

   /**
    * entranceScheduled is cleared first so a later schedule can post again, even when this run
    * ends up doing nothing.
    */
   public final void startEntrance() {
      StageCarouselController controller = this.controller;
      controller.entranceScheduled = false;
      if (controller.entrancePending && !controller.entranceRunning) {
         // The non-animated path renders but leaves entrancePending set.
         if (!controller.entranceAnimated) {
            controller.render();
         } else {
            StageMode mode = controller.mode;
            // Animation starts only when settled on stage index 0; in any other mode the entrance
            // stays pending.
            if (mode instanceof SettledMode && ((SettledMode) mode).index == 0) {
               List<Integer> indices = controller.visibleIndices();
               ArrayList<Integer> readyIndices = new ArrayList<>();
               // 只对已完成测量的卡片播放入场动画
               for (Integer number : indices) {
                  int index = number;
                  StageCard card = controller.cardViews.get(index);
                  if (card != null) {
                     View view = card.getView();
                     if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                        readyIndices.add(index);
                     }
                  }
               }
               // When no card has been measured, the pending flag is kept so a later run can retry
               // once views have a size.
               if (!readyIndices.isEmpty()) {
                  controller.entrancePending = false;
                  controller.entranceRunning = true;
                  for (Integer index : readyIndices) {
                     controller.entranceProgress.put(index, 0.0F);
                  }
                  List<Integer> order = StageCarouselController.ENTRANCE_ORDER;
                  Iterator<Integer> iterator = readyIndices.iterator();
                  if (!iterator.hasNext()) {
                     throw new NoSuchElementException();
                  }
                  // Takes the largest ENTRANCE_ORDER position among the ready cards. An index
                  // absent from that list counts as -1.
                  int lastPosition = order.indexOf(iterator.next());
                  while (iterator.hasNext()) {
                     int position = order.indexOf(iterator.next());
                     if (lastPosition < position) {
                        lastPosition = position;
                     }
                  }
                  // 每张卡片依次延迟 70ms，单张动画时长 300ms
                  long duration = lastPosition * 70L + 300L;
                  // Values run from 0 to duration over duration milliseconds with a linear
                  // interpolator, so the animated value is elapsed time. For example, a last
                  // position of 2 gives 2 * 70 + 300 = 440 ms.
                  ValueAnimator animator = ValueAnimator.ofFloat(0.0F, duration);
                  animator.setDuration(duration);
                  animator.setInterpolator(new LinearInterpolator());
                  animator.addUpdateListener(new StageEntranceUpdateListener(readyIndices, controller));
                  animator.addListener(new StageEntranceEndListener(controller));
                  // The animator is stored before render and start, so render and the end listener
                  // both see it as the current entrance animator.
                  controller.entranceAnimator = animator;
                  controller.render();
                  animator.start();
               }
            }
         }
      }
   }

   @Override
   public final void run() {
      SectionTracer.begin("StageCarouselController@99eb.stageStackEntranceRunnable$1");
      try {
         startEntrance();
      } catch (Throwable e) {
         if (!ErrorGuard.shouldSwallow(e)) {
            throw e;
         }
      }
      SectionTracer.end("StageCarouselController@99eb.stageStackEntranceRunnable$1");
   }

   public StageEntranceRunnable(StageCarouselController controller) {
      this.controller = controller;
   }
}
