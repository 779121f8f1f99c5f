/*
 * Runnable tasks that each carry a target object and an int, and run as one of fifteen UI actions
 * picked by taskType. run() switches on taskType to a static wrapper. Each wrapper except the
 * markdown one opens a trace section, casts target to the type its action needs and passes index
 * as a position, seq, id or offset. Errors that ExceptionFilter accepts are swallowed, and the
 * section then ends normally. The longer actions live in instance methods that read both fields of
 * the same task.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.Logger11;
import app.ui.DensityUtils2;
import app.ui.ExceptionFilter;
import app.ui.LynxHolder;
import app.ui.PhotoViewCallback;
import app.ui.ThemeMarqueeTextView;
import app.ui.EditorAgentLogger;
import app.ui.PhotoCarousel;
import app.ui.SlideSwitchLayout;
import app.ui.ObserverEntry;
import app.ui.SpinnerUpdateListener;
import app.ui.SeekBarController2;
import app.ui.FinishLoadMoreTask;
import app.ui.RefreshState;
import app.ui.AudioFocusHandler;
import app.ui.ImageLoadHelper;
import app.ui.ImageShowTracker;
import app.ui.PhotoStackRenderer;
import app.ui.DynamicIndicator;
import app.ui.HybridSnapshot;
import app.ui.HybridEvents;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.lynx.base.log.LynxLog;

import banner.Banner;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * A task is just the three fields, so one instance runs the same action on the same target each
 * time it is posted.
 */
public class ARunnableS39S0101000_38_I1 implements Runnable {
   public final int taskType;
   /**
    * Its runtime type must match the cast used by the chosen taskType, or run() throws
    * ClassCastException.
    */
   public Object target;
   public int index;

   /**
    * Generic constructor used for every task type.
    */
   public ARunnableS39S0101000_38_I1(Object target, int index, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.index = index;
   }

   public ARunnableS39S0101000_38_I1(int index, ThemeMarqueeTextView target, int taskType) {
      this.taskType = taskType;
      // Both branches assign the same two fields, so the result does not depend on taskType.
      if (1 - taskType != 0) {
         this.target = target;
         this.index = index;
      } else {
         this.index = index;
         this.target = target;
      }

   }

   // Dispatches to the task selected by taskType.
   @Override
   public final void run() {
      // Values outside 0 to 14 match no case, and the task then does nothing.
      switch (this.taskType) {
         case 0:
            runAudioFocusChange(this);
            break;
         case 1:
            runApplyMarquee(this);
            break;
         case 2:
            runOnTextChanged(this);
            break;
         case 3:
            runShowIndicator(this);
            break;
         case 4:
            runShowIndicatorNoAnimation(this);
            break;
         case 5:
            runSetCurrentItem(this);
            break;
         case 6:
            runFinishLoadMore(this);
            break;
         case 7:
            runResumeAnimation(this);
            break;
         case 8:
            runOnImageShown(this);
            break;
         case 9:
            runAdvanceTo(this);
            break;
         case 10:
            runRegisterPlayback(this);
            break;
         case 11:
            runPageScrollStateChangedA(this);
            break;
         case 12:
            runPageScrollStateChangedB(this);
            break;
         case 13:
            runRemoveIntersectionObserver(this);
            break;
         case 14:
            runSmoothScrollToItem(this);
      }

   }

   /**
    * Passes index to the handler as the audio focus change value.
    */
   public static final void runAudioFocusChange(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("VideoAudioFocusController@c22c.onAudioFocusChange$1");

      try {
         ((AudioFocusHandler)task.target).handleFocusChange(task.index);
      } catch (Throwable error) {
         // Errors accepted by the filter are swallowed so the trace section still ends.
         if (!ExceptionFilter.shouldIgnore(error)) {
            // A rejected error propagates past the end call below, so that trace section is never
            // closed.
            throw error;
         }
      }

      TraceLogger.end("VideoAudioFocusController@c22c.onAudioFocusChange$1");
   }

   public static final void runApplyMarquee(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("AutoPickThemeMarqueeTextView@dc03.applyMarqueePolicy$r$1");

      try {
         task.applyMarquee();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("AutoPickThemeMarqueeTextView@dc03.applyMarqueePolicy$r$1");
   }

   /**
    * The outer catch only rethrows, through sneakyThrow, the checked JSONException that putOpt can
    * declare.
    */
   public static final void runRegisterPlayback(ARunnableS39S0101000_38_I1 task) {
      try {
         TraceLogger.begin("AnoleHybridComponent@5fba.registerPlayback$1$1");

         try {
            JSONObject params = new JSONObject();
            // index is sent as the "progress" value of the "isPlaying" event.
            params.putOpt("progress", task.index);
            HybridEvents.send((HybridSnapshot)task.target, "isPlaying", params);
         } catch (Throwable error) {
            if (!ExceptionFilter.shouldIgnore(error)) {
               throw error;
            }
         }

         TraceLogger.end("AnoleHybridComponent@5fba.registerPlayback$1$1");
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The handler receives index minus 2, so a task built with index 3 passes 1.
    */
   public static final void runPageScrollStateChangedA(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("PhotoCarouselController@1a68.attach$2$onPageScrollStateChanged$1$1");

      try {
         PhotoCarousel.handleScrollState((PhotoCarousel)task.target, task.index - 2);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("PhotoCarouselController@1a68.attach$2$onPageScrollStateChanged$1$1");
   }

   /**
    * Same body as the variant above, under a separate trace name.
    */
   public static final void runPageScrollStateChangedB(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("PhotoCarouselController@1a68.attach$2$onPageScrollStateChanged$2$1");

      try {
         PhotoCarousel.handleScrollState((PhotoCarousel)task.target, task.index - 2);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("PhotoCarouselController@1a68.attach$2$onPageScrollStateChanged$2$1");
   }

   public static final void runRemoveIntersectionObserver(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("LynxIntersectionObserverManager@1299.removeIntersectionObserver$1");

      try {
         task.removeIntersectionObserverInstant();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("LynxIntersectionObserverManager@1299.removeIntersectionObserver$1");
   }

   /**
    * Scrolls horizontally to index times itemWidth; for example, index 2 with itemWidth 300
    * targets x = 600. Then it stores the current time and sets currentItem to index.
    */
   public static final void runSmoothScrollToItem(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("SlideSwitchLayout@16ac.smoothScrollToItem$1");

      try {
         ((SlideSwitchLayout)task.target).smoothScrollTo(task.index * SlideSwitchLayout.itemWidth, 0);
         ((SlideSwitchLayout)task.target).debugMatcherView = System.currentTimeMillis();
         ((SlideSwitchLayout)task.target).currentItem = task.index;
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("SlideSwitchLayout@16ac.smoothScrollToItem$1");
   }

   public static final void runOnTextChanged(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("AutoPickThemeMarqueeTextView@dc03.onTextChanged$1");

      try {
         ((ThemeMarqueeTextView)task.target).handleTextChanged(task.index);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("AutoPickThemeMarqueeTextView@dc03.onTextChanged$1");
   }

   /**
    * If debugScoreView is null, nothing happens. Otherwise the view fades to full opacity over 300
    * ms, and task type 6 of the other runnable gets the offset, indicator and view at the
    * animation start.
    */
   public static final void runShowIndicator(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.show$1");

      try {
         DynamicIndicator indicator = (DynamicIndicator)task.target;
         View view = indicator.debugScoreView;
         if (view != null) {
            int offset = task.index;
            view.animate().alpha(1.0F).setDuration(300L)
                  .withStartAction(new ARunnableS32S0201000_38_I1(offset, indicator, view, 6));
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("PhotoSearchDynamicIndicator@c4b8.show$1");
   }

   /**
    * Does the same positioning as the animated show, without the fade.
    */
   public static final void runShowIndicatorNoAnimation(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.showWithNoAnimation$1");

      try {
         task.showIndicatorInstant();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("PhotoSearchDynamicIndicator@c4b8.showWithNoAnimation$1");
   }

   public static final void runSetCurrentItem(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("Banner@32b5.setCurrentItem$1");

      try {
         task.setCurrentItemInstant();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("Banner@32b5.setCurrentItem$1");
   }

   public static final void runFinishLoadMore(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("SmartRefreshLayout@e706.finishLoadMore$1$1");

      try {
         task.finishLoadMoreInstant();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("SmartRefreshLayout@e706.finishLoadMore$1$1");
   }

   /**
    * Has no error filter. It holds the node's monitor while it updates the position and clears the
    * animation state, so other code synchronized on the node sees the whole change at once.
    */
   public static final void runResumeAnimation(ARunnableS39S0101000_38_I1 task) {
      MarkdownShadowNode node = (MarkdownShadowNode)task.target;
      int position = task.index;
      TraceLogger.begin("MarkdownShadowNode@bccc.resumeAnimation$1L");
      synchronized (node) {
         node.LJJIZ = false;
         // A negative position leaves LJJIJIL as it was.
         if (position >= 0) {
            node.LJJIJIL = position;
            // When LJJIJIIJIL is 2, the position is first mapped through LJJIIZ, stored in LJJJIL,
            // and LJJIJIL is then set from LJJIIZI of that mapped value.
            if (node.LJJIJIIJIL == 2) {
               int mapped = node.LJJIIZ(position);
               node.LJJJIL = mapped;
               node.LJJIJIL = node.LJJIIZI(mapped);
            }
         }

         // Flags and counters are reset before LJIILLIIL runs, and the result is logged while the
         // lock is still held.
         node.LJJLIIIJLJLI = false;
         node.LJJLIIIJLLLLLLLZ = false;
         node.LJJLIIJ = 0L;
         node.LJJLIL = 0;
         node.LJIILLIIL();
         LynxLog.i("MarkdownShadowNode",
               StringBuilderUtils.release(StringBuilderUtils.obtain().append("resumeAnimation applied: ").append(node.LJJIII())));
      }
      TraceLogger.end("MarkdownShadowNode@bccc.resumeAnimation$1L");
   }

   public static final void runOnImageShown(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("SearchPhotoImageLoadHelper@5fbb.onImageShown$1");

      try {
         task.markImageShown();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("SearchPhotoImageLoadHelper@5fbb.onImageShown$1");
   }

   /**
    * A released renderer is skipped. Otherwise every callback in darkCardColors gets the gradient,
    * index and current stackState, in list order.
    */
   public static final void runAdvanceTo(ARunnableS39S0101000_38_I1 task) {
      TraceLogger.begin("SearchPhotoImageStackRenderer@3296.advanceTo$1");

      try {
         PhotoStackRenderer renderer = (PhotoStackRenderer)task.target;
         if (!renderer.released) {
            Iterator iterator = renderer.darkCardColors.iterator();
            int position = task.index;

            while(iterator.hasNext()) {
               ((PhotoViewCallback)iterator.next()).onAdvance(renderer.darkCardLinearGradient, position, renderer.stackState);
            }
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("SearchPhotoImageStackRenderer@3296.advanceTo$1");
   }

   /**
    * index is the sequence number captured when the task was scheduled.
    */
   public final void applyMarquee() {
      int seq = this.index;
      ThemeMarqueeTextView textView = (ThemeMarqueeTextView)this.target;
      // A stale task, whose seq no longer matches marqueeSeq, returns without touching
      // pendingMarquee.
      if (seq != textView.marqueeSeq) {
         return;
      } else if (!textView.marqueeAllowed) {
         // Marquee is not allowed, so only the pending request is cleared.
         textView.pendingMarquee = null;
      } else {
         // A TextView marquee scrolls only while the view is selected, so ellipsize and selected
         // are both set before the pending request is cleared.
         Logger11.log(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee",
               StringBuilderUtils.release(StringBuilderUtils.obtain().append("[applyMarqueePolicy] FIRE MARQUEE + isSelected=true seq=").append(this.index)));
         ((ThemeMarqueeTextView)this.target).setEllipsize(TextUtils.TruncateAt.MARQUEE);
         ((ThemeMarqueeTextView)this.target).setSelected(true);
         ((ThemeMarqueeTextView)this.target).pendingMarquee = null;
      }
   }

   /**
    * Shows the indicator at once and aligns it with the current item's bounds.
    */
   public final void showIndicatorInstant() {
      DynamicIndicator indicator = (DynamicIndicator)this.target;
      View view = indicator.debugScoreView;
      if (view != null) {
         int offset = this.index;
         // Marks the indicator shown and not dismissing before the view is moved.
         indicator.shown = true;
         indicator.dismissing = false;
         RectF bounds = indicator.items[indicator.currentIndex].bounds;
         if (bounds != null) {
            // The top offset is bounds.bottom truncated to int, minus 14 dp rounded, minus index;
            // for example, bottom 200.7, 14 dp rounding to 42, and index 10 give 200 - 42 - 10 =
            // 148.
            offset = (int)bounds.bottom - DimenUtils.round(DpConverter.dp(14)) - offset;
            DensityUtils2.applyTopOffset(offset, view);
         }

         // Visibility 0 is View.VISIBLE. If bounds are null, the view is shown without being
         // repositioned.
         ViewUtils.setVisibility(0, view);
      }
   }

   /**
    * In infinite loop mode, the current pager item minus its real position gives the start of the
    * current cycle, and index is added to it. With current item 7, real position 2 and index 4,
    * the target is 7 - 2 + 4 = 9. Otherwise pendingPosition, not index, is clamped to the range 0
    * to data size and used; with 5 items, 8 becomes 5 and -1 becomes 0.
    */
   public final void setCurrentItemInstant() {
      int position;
      if (((Banner)this.target).infiniteLoop) {
         position = ((Banner)this.target).viewPager.getCurrentItem();
         Banner banner = (Banner)this.target;
         position = this.index + position - banner.toRealPosition(position);
         banner.viewPager.setCurrentItem(position, ((Banner)this.target).smoothScroll);
      } else {
         ((Banner)this.target).pendingPosition = Math.max(Math.min(((Banner)this.target).pendingPosition, ((CopyOnWriteArrayList)((Banner)this.target).data).size()), 0);
         Banner banner = (Banner)this.target;
         position = banner.pendingPosition;
         banner.viewPager.setCurrentItem(position, banner.smoothScroll);
      }
   }

   /**
    * Brings the spinner back after a load-more. endListener is either added to an animator or
    * called directly, once on each path.
    */
   public final void finishLoadMoreInstant() {
      SeekBarController2 controller = ((FinishLoadMoreTask)this.target).layout;
      SpinnerUpdateListener updateListener;
      // Only when footerUpdateOnFinish is set and index is negative does the footer get a
      // listener, which is driven once with a zero animator.
      if (controller.footerUpdateOnFinish && this.index < 0) {
         updateListener = controller.footer.createFinishListener(controller.spinner);
         if (updateListener != null) {
            updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
         }
      } else {
         updateListener = null;
      }

      ALAdapterS25S0100000_38_I1 endListener = new ALAdapterS25S0100000_38_I1(this, 41);
      FinishLoadMoreTask finishTask = (FinishLoadMoreTask)this.target;
      SeekBarController2 layout = finishTask.layout;
      int spinner = layout.spinner;
      Animator animator;
      // A positive spinner is always animated back to 0.
      if (spinner > 0) {
         animator = layout.kernel.animateSpinner(0);
      } else {
         // A listener or a spinner already at 0 takes the instant path: any rebound animation is
         // cancelled, the spinner is moved to 0, the state is set to None, and the method ends.
         if (updateListener != null || spinner == 0) {
            ValueAnimator reboundAnimator = layout.reboundAnimator;
            if (reboundAnimator != null) {
               reboundAnimator.cancel();
               ((FinishLoadMoreTask)this.target).layout.reboundAnimator = null;
            }

            ((FinishLoadMoreTask)this.target).layout.kernel.moveSpinner(0, false);
            ((FinishLoadMoreTask)this.target).layout.kernel.setState(RefreshState.None);
            endListener.onAnimationEnd((Animator)null);
            return;
         }

         // From here on the spinner is negative.
         if (finishTask.keepFooterShown && layout.footerFollowEnabled) {
            int footerOffset = -layout.footerHeight;
            // With footerHeight 120, a spinner of -80 is already within the footer and finishes at
            // once, while -200 is animated to -120.
            if (spinner >= footerOffset) {
               layout.notifyStateChanged(RefreshState.None);
               endListener.onAnimationEnd((Animator)null);
               return;
            }

            animator = layout.kernel.animateSpinner(footerOffset);
         } else {
            animator = layout.kernel.animateSpinner(0);
         }
      }

      // When animateSpinner returns null, the end listener is called directly instead.
      if (animator != null) {
         animator.addListener(endListener);
         return;
      }

      endListener.onAnimationEnd((Animator)null);
   }

   /**
    * Adds index to the tracker's pending map only if it is not already in shownPositions or
    * pending, so repeated calls for one position store a single entry.
    */
   public final void markImageShown() {
      if (!((ImageLoadHelper)this.target).shownPositions.contains(this.index)) {
         ImageShowTracker tracker = ((ImageLoadHelper)this.target).tracker;
         int position = this.index;
         if (!tracker.pending.containsKey(position)) {
            Integer key = position;
            tracker.pending.put(key, Boolean.TRUE);
         }
      }

   }

   /**
    * Removes the first observer whose id equals index and ignores any later matches. If no id
    * matches, the method returns without changes.
    */
   public final void removeIntersectionObserverInstant() {
      Iterator iterator = ((LynxHolder)this.target).observers.iterator();

      ObserverEntry entry;
      do {
         if (!iterator.hasNext()) {
            return;
         }

         entry = (ObserverEntry)iterator.next();
      } while(entry.id != this.index);

      ((LynxHolder)this.target).observers.remove(entry);
      LynxHolder holder = (LynxHolder)this.target;
      // Listening stops only when the last observer has been removed.
      if (holder.listening && holder.observers.isEmpty()) {
         ((LynxHolder)this.target).stopListening();
      }

   }

   /**
    * Produces taskType, an underscore, then the default Object string, for example
    * "3_Y.ARunnableS39S0101000_38_I1@1a2b".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.taskType).append('_');
      builder.append(super.toString());
      return builder.toString();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, and the erased cast throws the
      // original throwable unchanged. The declared return type only lets callers write throw.
      throw (T) thrown;
   }
}
