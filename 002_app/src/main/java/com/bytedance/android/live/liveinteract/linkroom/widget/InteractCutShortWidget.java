/*
 * Widget that plays a match cut-short result animation. It is fed by data-channel match events,
 * room bus events and, when a setting allows, events carried in its creation arguments.
 * handleMatchCutShort decides whether to show an event now or schedule a fallback. With the
 * fallback setting on, a real result records its time and cancels any pending fallback. A fallback
 * event instead waits a grace period, and is dropped if the widget is already showing or a real
 * result came within the suppression window. Display runs through showCutShort or showLottie,
 * which post runnables to a main-looper handler after 700 ms.
 */
package com.bytedance.android.live.liveinteract.linkroom.widget;

import app.ui.AniEndListener;
import app.ui.CompetitionType;
import common.ConstraintLayoutParams;
import app.ui.CutShortEvent;
import app.ui.CutShortEventListener;
import app.ui.CutShortListener;
import common.CutShortLottieView;
import common.DataEvent;
import app.ui.FallbackRunnable;
import common.Logger;
import app.ui.LottieRunnable;
import app.ui.NegativeLeaveRunnable;
import app.ui.PositiveLeaveRunnable;
import common.ResourceUtils;
import common.RoomEventBus;
import common.ServiceLocator;
import common.StringBuilderUtils;
import app.ui.TwoCutShortListener;
import common.ViewUtils;
import common.WidgetScheduler;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortAniEndEvent;
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent;
import com.bytedance.android.live.liveinteract.api.event.TwoMatchCutShortEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCutShortFallbackSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

public final class InteractCutShortWidget extends LiveWidget {
   public CutShortLottieView cutShortView;
   /**
    * Created in onCreate; every runnable this widget posts or cancels goes through it, so the
    * handle methods depend on onCreate having run.
    */
   public BPEAHandler handler;

   /**
    * Elapsed-realtime stamp of the latest real result seen while the fallback setting is on; zero
    * means none yet.
    */
   public long lastRealResultTime = 0L;
   /**
    * At most one fallback is pending; a newer fallback event cancels and replaces it.
    */
   public FallbackRunnable fallbackTask = null;

   public final boolean isResultSuppressed() {
      // Example: with a 3000 ms window, a real result at 10000 ms suppresses fallbacks until
      // elapsed time reaches 13000 ms, while a zero stamp never suppresses.
      return lastRealResultTime != 0L &&
              SystemClock.elapsedRealtime() - lastRealResultTime < LiveMatchCutShortFallbackSetting.INSTANCE.getRealResultSuppressMs();
   }

   public final void handleMatchCutShort(final CutShortEvent event) {
      LiveMatchCutShortFallbackSetting setting = LiveMatchCutShortFallbackSetting.INSTANCE;

      // With the setting off, fallback and real events are shown alike, without the grace delay,
      // suppression or timestamp.
      if (!setting.isEnable()) {
         showCutShort(event);
      }
      else if (event.needsFallback) {
         if (isShowing() || isResultSuppressed())
            return;

         // Cancelling the earlier task means repeated fallback events restart the grace period
         // instead of stacking.
         if (fallbackTask != null) handler.removeCallbacks(fallbackTask);
         fallbackTask = new FallbackRunnable(this, event);
         ViewUtils.postDelayed(setting.getFallbackGraceMs(), handler, fallbackTask);
      }
      else {
         // Stamp the time before showing so that later fallback events within the window are
         // suppressed.
         lastRealResultTime = SystemClock.elapsedRealtime();
         if (fallbackTask != null) handler.removeCallbacks(fallbackTask);
         fallbackTask = null;
         showCutShort(event);
      }
   }

   public final void handleTwoMatchCutShort(CutShortEvent event) {
      Logger.debug("InteractCutShortWidget", "onReceiveTwoMatchCutShortEvent");
      // Two-match events skip the fallback logic entirely and always play the animation with
      // isFromTimeout false.
      if (isShowing()) {
         return;
      }

      show();
      showLottie(event, false);
   }

   /**
    * Sets parentView's top margin. During a co-host session with a known distance, the margin is
    * dis minus 95 dp for multi or 200 dp otherwise. In every other case it is a third of the
    * widget parent's height minus 100 dp. Example at 3x density: dis 900 with isMulti gives 900 −
    * 285 = 615 px.
    */
   public final void updateTopMargin(int dis, View parentView, boolean isMulti) {
      View view = getView();
      ViewParent parent = null;
      if (view != null) {
         parent = view.getParent();
      }

      if (parent instanceof ViewGroup) {
         View immersionCloseButton = null;
         int screenHeight = 0;

         if (parent instanceof View) {
            immersionCloseButton = (View) parent;
         }

         if (immersionCloseButton != null) {
            // The height comes from the widget's own parent, while the changed params belong to
            // parentView.
            screenHeight = immersionCloseButton.getHeight();

            ViewGroup.LayoutParams params = null;
            if (parentView != null) {
               params = parentView.getLayoutParams();
            }

            // Only constraint layout params are adjusted; any other params type leaves the layout
            // untouched.
            if (params instanceof ConstraintLayoutParams) {
               ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) params;
               if (params1 != null) {
                  IInteractService service = ServiceLocator.getService(IInteractService.class);
                  boolean inCoHost = service.isLinkSessionAlive();

                  // A dis of -1 marks an unknown distance and selects the height-based margin.
                  if (inCoHost && dis != -1) {
                     float x = isMulti ? ResourceUtils.dpToPx(95F) : ResourceUtils.dpToPx(200F);
                     params1.topMargin = dis - (int) x;
                  } else {
                     params1.topMargin = screenHeight / 3 - (int) ResourceUtils.dpToPx(100F);
                  }

                  Logger.info("InteractCutShortWidget",
                          StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                  .append(" params.topMargin =  ")
                                  .append(params1.topMargin)
                                  .append(", isInCoHost() = ")
                                  .append(inCoHost)
                                  .append(" dis = ")
                                  .append(dis)
                                  .append(", isMulti = ")
                                  .append(isMulti)));
                  ViewUtils.updateLayoutParams(parentView, params1);
               }
            }
         }
      }
   }

   public final void showLottie(CutShortEvent event, boolean isFromTimeout) {
      boolean isPositiveLeave = event.isPositiveLeave;
      Logger.info("InteractCutShortWidget",
              StringBuilderUtils.build(
                      StringBuilderUtils.newBuilder()
                              .append("showLottie isPositiveLeave = ")
                              .append(isPositiveLeave)
                              .append(", matchType = ")
                              .append(event.matchType)
              ));

      // The 700 ms delay is the same whether or not the event came from a timeout.
      ViewUtils.postDelayed(
              700L, handler,
              new LottieRunnable(this, event, isFromTimeout, isPositiveLeave)
      );
   }

   public final void showCutShort(CutShortEvent event) {
      if (isShowing()) {
         return;
      }

      // show() runs before the delayed post, so a second event in the 700 ms gap hits the
      // isShowing guard and is dropped.
      show();

      int type = event.matchType;
      // Catch-beans matches always go straight to the animation. Other types with a negative time
      // offset use the animation flagged as timeout. The rest post a positive-leave or
      // negative-leave runnable.
      if (type != CompetitionType.CATCH_BEANS.getType()) {
         if (event.timeOffset < 0L) {
            showLottie(event, true);
            return;
         }
         boolean isPositive = event.isPositiveLeave;
         if (isPositive) {
            ViewUtils.postDelayed(
                    700L, handler,
                    new PositiveLeaveRunnable(this, event)
            );
         } else {
            ViewUtils.postDelayed(
                    700L,
                    handler,
                    new NegativeLeaveRunnable(this)
            );
         }
         return;
      }

      showLottie(event, false);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.h_v;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      View view = this.getView();
      CutShortLottieView lottieView =
              (view != null) ? (CutShortLottieView) view.findViewById(R.id.fq_)
                      : null;
      this.cutShortView = lottieView;
      this.handler = new BPEAHandler(Looper.getMainLooper());
      Logger.info("InteractCutShortWidget", "onCreate Cutshort");
      DataChannel dataChannel = this.dataChannel;
      if (dataChannel != null) {
         // Each subscription re-reads and null-checks the channel, so a missing channel only skips
         // these three subscriptions.
         dataChannel.subscribe(MatchCutShortEvent.class, this, new CutShortListener(this));
      }

      dataChannel = this.dataChannel;
      if (dataChannel != null) {
         dataChannel.subscribe(TwoMatchCutShortEvent.class, this, new TwoCutShortListener(this));
      }

      dataChannel = this.dataChannel;
      if (dataChannel != null) {
         dataChannel.subscribe(MatchCutShortAniEndEvent.class, this, new AniEndListener(this));
      }

      // Room bus cut-short events are delivered on the main scheduler, on the same thread as the
      // handler.
      RoomEventBus.getInstance().with(this, CutShortEvent.class)
              .subscribe(new CutShortEventListener<>(this), WidgetScheduler.MAIN);
      // When enabled, argument DataEvents whose value is one of the event LiveData types replay
      // their current value through the same handlers. A null current value is skipped.
      if (LiveWidgetMinLoadSetting.INSTANCE.enableInteractCut()) {
         Object[] args = this.args;
         if (args != null) {
            for (Object obj : args) {
               if (obj instanceof DataEvent) {
                  Object value = ((DataEvent) obj).value;
                  if (value instanceof TwoMatchCutShortEvent) {
                     LiveData<CutShortEvent> liveData = (LiveData<CutShortEvent>) value;
                     CutShortEvent event = liveData.getValue();
                     if (event != null) handleTwoMatchCutShort(event);
                  } else if (value instanceof MatchCutShortEvent) {
                     LiveData<CutShortEvent> liveData = (LiveData<CutShortEvent>) value;
                     CutShortEvent event = liveData.getValue();
                     if (event != null) handleMatchCutShort(event);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onDestroy() {
      // Clearing the stamp and cancelling the pending fallback keeps a queued fallback from firing
      // after destroy.
      lastRealResultTime = 0L;
      if (fallbackTask != null) {
         handler.removeCallbacks(fallbackTask);
      }
      fallbackTask = null;
      super.onDestroy();
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      super.onStateChanged(owner, event);
   }
}
