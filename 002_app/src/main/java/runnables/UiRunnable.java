/*
 * Defers one of ten UI actions on a target object and a boolean flag: run switches on kind, casts
 * the target to the type that branch expects, and brackets the work in a named TraceLogger
 * section. Kinds 0 to 8 send thrown errors through ExceptionFilter and rethrow those it does not
 * swallow; kind 9 has no such handling. Larger bodies live in helper methods that read the same
 * target and flag fields, covering the fold state of expandable text, Lynx screen metrics, a gift
 * tray tag transition and the visibility of a definition dialog.
 */
package runnables;

import app.ui.DeviceInfo2;
import app.ui.DrawableFactory3;
import core.ExceptionFilter;
import app.ui.FoldController;
import app.ui.FoldHost;
import app.ui.FoldState;
import app.ui.GiftTrayTag;
import app.ui.KitHost;
import core.KitView;
import app.ui.LynxHost;
import app.ui.Logger13;
import app.ui.PurchaseEventListener;
import core.ResourceUtils;
import app.ui.SmoothInterpolator;
import core.StringBuilderUtils;
import core.TraceLogger;
import core.ViewUtils;
import app.ui.ViewUtils4;
import app.ui.AlphaUpdateListener;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel;
import com.bytedance.android.livesdk.definition.LiveDefinitionSelectionDialog;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.LiveNewGiftDialog;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting;
import com.lynx.tasm.LynxView;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import online.lihon.tiktok.R;

// Runs one of several deferred UI actions on a target with a boolean flag, selected by kind.
public class UiRunnable implements Runnable {
  /**
   * Values outside 0 to 9 make run do nothing; toString also prints this value.
   */
  public final int kind;
  public Object target;
  public boolean flag;

  public UiRunnable(Object target, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  /**
   * Leaves flag false, so for kind 3 the dialog's visibility channel is always updated with false,
   * whether or not the dialog is still added.
   */
  public UiRunnable(LiveNewGiftDialog target, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = false;
  }

  @Override
  public final void run() {
    switch(kind) {
      case 0:
        {
          final String eventName = "PinOptExpandSpanController@5505.applyMeasureListener$1$1";
          TraceLogger.beginSection(eventName);
          try {
            applyFoldState();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 1:
        {
          final String eventName = "LiveEndCardWidget@8614.tryInitEventContainer$1$1$onRegisterStatusChange$1";
          TraceLogger.beginSection(eventName);
          try {
            ((LiveEndCardWidget)this.target).onRegisterStatusChanged((boolean)flag);
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 2:
        {
          final String eventName = "SeriesPaymentServiceImpl@a944.dispatchPurchaseInProgressChange$1";
          TraceLogger.beginSection(eventName);
          try {
            // Every registered purchase listener receives flag as its loading state, in collection
            // order; an error from one listener ends the loop, so later listeners are not
            // notified.
            for (PurchaseEventListener listener : ((SeriesPaymentServiceImpl)this.target).purchaseListeners) {
              listener.onLoadingChanged((boolean)flag);
            }
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 3:
        {
          final String eventName = "LiveNewGiftDialog@cae0.scheduleLandGiftExpCanvasVisibility$runnable$1";
          TraceLogger.beginSection(eventName);
          try {
            ((LiveNewGiftDialog)this.target).visibilityRunnable = null;
            ((LiveNewGiftDialog)this.target).pendingVisibility = null;
            // The stored runnable and pending value are cleared first. Showing (flag true) needs
            // the dialog to still be added; hiding always goes through, e.g. flag false on a
            // detached dialog still updates the channel.
            if ((((LiveNewGiftDialog)this.target).isAdded()) || (!flag)) {
              ((LiveNewGiftDialog)this.target).updateVisibilityChannel((boolean)flag);
            }
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 4:
        {
          final String eventName = "LiveSparkDefaultParamHelper@3de1.configDefaultParams$1$onSparkViewMounted$1";
          TraceLogger.beginSection(eventName);
          try {
            updateLynxScreenMetrics();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 5:
        {
          final String eventName = "BasePinnedViewHolder@6cf7.applyMeasureListener$1$1";
          TraceLogger.beginSection(eventName);
          try {
            updateFoldImage();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 6:
        {
          final String eventName = "StoryV2AnimController@1246.animateReaction$1$2";
          TraceLogger.beginSection(eventName);
          // Scales the view to 1.5 on both axes when flag is true, else 1.8, over 200 ms, then
          // runs TargetRunnable kind 191 on the view when the animation ends.
          try {
            (((View)this.target)).animate().scaleX((flag ) ? (1.5f) : 1.8f).scaleY((!flag) ? (1.8f) : 1.5f).setDuration(200L).withEndAction(new TargetRunnable(((View)this.target), (int)191)).start();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 7:
        {
          final String eventName = "LiveGiftTrayTagSection@f9b3.startTitleGifterBgTransition$runnable$1";
          TraceLogger.beginSection(eventName);
          try {
            startTitleBgTransition();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 8:
        {
          final String eventName = "LiveDefinitionSelectionDialog@9fb2.scheduleLandDefinitionExpCanvasVisibility$runnable$1";
          TraceLogger.beginSection(eventName);
          try {
            scheduleDefinitionVisibility();
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 9:
        {
          final View view = (View)this.target;
          boolean isShow = (boolean)flag;
          final String eventName = "LiveModalDialog@12c1.viewAnim$1L";
          TraceLogger.beginSection(eventName);
          // The vertical offset handed to the update listener is 7.5% of the current height,
          // truncated; e.g. a 400 px tall view gives 30.
          int translationY = (int)(view.getHeight() * 0.075f);
          // Showing fades alpha from 0 to 1 over 300 ms; hiding fades from 1 to 0 over 100 ms.
          long duration = isShow ? 300 : 100;
          ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA,
              isShow ? 0f : 1f, isShow ? 1f : 0f);
          animator.setDuration(duration);
          animator.addUpdateListener(new AlphaUpdateListener(translationY, view, isShow));
          animator.setInterpolator(new SmoothInterpolator());
          ViewUtils.startAnimator(animator);
          TraceLogger.endSection(eventName);
          return;
        }
    }
  }

  @Override
  public String toString() {
    return kind + "_" + super.toString();
  }

  /**
   * Resizes the LynxView held by the target's KitHost. With flag false it uses a fixed 375 dp
   * width and the device screen height in dp, both converted to pixels and truncated; with flag
   * true it uses the host's own width and height. It does nothing when the host is null or its kit
   * view is not a LynxView.
   */
  public final void updateLynxScreenMetrics() {
    final KitHost host = ((LynxHost)target).host;
    if (host == null) {
      return;
    }
    if (!flag) {
      KitView kitView = host.getKitView();
      if (!(kitView instanceof LynxView)) {
        return;
      }
      LynxView lynxView = (LynxView)kitView;
      if (lynxView != null) {
        lynxView.updateScreenMetrics(
          (int)ResourceUtils.dp2px(375.0F),
          (int)ResourceUtils.dp2px(DeviceInfo2.getScreenHeightDp())
        );
      }
      return;
    }
    KitView kitView = host.getKitView();
    if (!(kitView instanceof LynxView)) {
      return;
    }
    LynxView lynxView = (LynxView)kitView;
    if (lynxView != null) {
      lynxView.updateScreenMetrics(host.getWidth(), host.getHeight());
    }
    return;
  }

  /**
   * Copies the text view's expanded flag into the fold state when one exists, then sets the fold
   * icon. Text that cannot fold gets its icon hidden and the method stops there. With flag set,
   * expanded text is toggled before the icon is shown.
   */
  public final void updateFoldImage() {
    FoldState foldState = ((FoldHost)target).foldState;
    if ((foldState) != null) {
      (foldState).expanded = ((FoldHost)target).getTextView().expanded;
    }
    if (!(((FoldHost)target).getTextView().getCanFold())) {
      ViewUtils4.setVisible(((FoldHost)target).getFoldIcon(), false);
      return;
    }
    if (flag && ((FoldHost)target).getTextView().expanded) {
      (((FoldHost)target).getTextView()).toggle(true);
    }
    ViewUtils4.setVisible(((FoldHost)target).getFoldIcon(), true);
    // The expanded flag is read again here, after any toggle above. Collapsed text schedules the
    // fold runnable on the fold view after 1800 ms and shows one icon drawable; expanded text
    // shows the other.
    if (!((FoldHost)target).getTextView().expanded) {
      ViewUtils.postDelayed(1800L, ((FoldHost)target).getFoldView(), ((FoldHost)target).getFoldRunnable());
      ((FoldHost)target).getFoldIcon().setImageResource(R.drawable.c3f);
    } else {
      ((FoldHost)target).getFoldIcon().setImageResource(R.drawable.c3e);
    }
  }

  /**
   * Same fold logic as updateFoldImage, but for a FoldController: the state comes from
   * foldStateProvider, and applyFold receives whether the text can fold and its current expanded
   * flag instead of the icon being shown or hidden directly. The container is refreshed on every
   * path.
   */
  public final void applyFoldState() {
    FoldState foldState = ((FoldController)target).foldStateProvider.invoke();
    if ((foldState) != null) {
      (foldState).expanded = ((FoldController)target).textView.expanded;
    }
    if ((((FoldController)target).textView.getCanFold())) {
      ((FoldController)target).applyFold(
          true,
          ((FoldController)target).textView.expanded,
          true);
      // applyFold above was given the expanded flag read before this toggle. With flag set,
      // expanded text is toggled; otherwise collapsed text gets the fold runnable posted after
      // 1800 ms.
      if ((flag) && (((FoldController)target).textView.expanded)) {
        (((FoldController)target).textView).toggle(true);
      } else {
        if (!((FoldController)target).textView.expanded) {
          ViewUtils.postDelayed(
              1800L,
              ((FoldController)target).foldView,
              ((FoldController)target).foldRunnable);
        }
      }
    } else {
      ((FoldController)target).applyFold(
          false,
          ((FoldController)target).textView.expanded,
          true);
    }
    ViewUtils4.refreshView(((FoldController)target).container);
  }

  /**
   * Lays out the tag view shifted up 6 dp, scaled to half size and pivoted on its top edge, shows
   * it, then starts its background change. Each step that touches tagView is skipped when it is
   * null, and transitionRunnable is cleared on every path.
   */
  public final void startTitleBgTransition() {
    Drawable background;
    if (((GiftTrayTag)target).tagView != null) {
      ViewUtils.setOffsetY(
          (((GiftTrayTag)target).tagView),
          (int)ResourceUtils.dp2px(-6.0F)
      );
      ViewUtils.setScaleX(
          (((GiftTrayTag)target).tagView),
          0.5f
      );
      ViewUtils.setScaleY(
          (((GiftTrayTag)target).tagView),
          0.5f
      );
      ((GiftTrayTag)target).tagView.setPivotY(0.0f);
      // In right-to-left layouts the pivot is the anchor view's measured width (0 without an
      // anchor) and the translation is -51 dp; otherwise the pivot is the left edge and the
      // translation is +51 dp, both converted to pixels and truncated.
      if (ResourceUtils.isRtl()) {
        ((GiftTrayTag)target).tagView.setPivotX(
            ((GiftTrayTag)target).anchorView != null ?
              ((GiftTrayTag)target).anchorView.getMeasuredWidth() : 0);
        ViewUtils.setTranslationX(
            (((GiftTrayTag)target).tagView),
            (float) -(int)ResourceUtils.dp2px(51.0F)
        );
      } else {
        ((GiftTrayTag)target).tagView.setPivotX(0.0f);
        ViewUtils.setTranslationX(
            (((GiftTrayTag)target).tagView),
            (float)(int)ResourceUtils.dp2px(51.0F)
        );
      }
    }
    if (((GiftTrayTag)target).tagView != null) {
      ViewUtils4.showView((((GiftTrayTag)target).tagView));
    }
    // With flag false, the performance setting decides: when its right tag option is on, a new
    // background from DrawableFactory3 replaces the current one; otherwise an existing
    // TransitionDrawable is run with a 0 ms duration. With flag true the transition runs over 200
    // ms.
    if (!(flag)) {
      if ((LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().rightTagTransitionOptEnabled)) {
        if (((GiftTrayTag)target).tagView != null) {
          ((GiftTrayTag)target).tagView.setBackground(DrawableFactory3.createBackground(((GiftTrayTag)target).rootView.getContext(), ((GiftTrayTag)target).backgroundStyle));
        }
      } else {
        background = ((((GiftTrayTag)target).tagView) != null ? (((GiftTrayTag)target).tagView.getBackground()) : null);
        if (background instanceof TransitionDrawable) {
          (((TransitionDrawable)background)).startTransition(0);
        }
      }
    } else {
      background = ((((GiftTrayTag)target).tagView) != null ? (((GiftTrayTag)target).tagView.getBackground()) : null);
      if (background instanceof TransitionDrawable) {
        (((TransitionDrawable)background)).startTransition(200);
      }
    }
    ((GiftTrayTag)target).transitionRunnable = null;
  }

  /**
   * Clears creationVmLazy and pendingVisibility, then publishes flag on
   * DefinitionDialogVisibilityChannel when a data channel exists, and logs the result. A request
   * to show (flag true) is dropped if the dialog is no longer added; a request to hide always goes
   * through.
   */
  public final void scheduleDefinitionVisibility() {
    ((LiveDefinitionSelectionDialog)target).creationVmLazy = null;
    ((LiveDefinitionSelectionDialog)target).pendingVisibility = null;
    if (!((LiveDefinitionSelectionDialog)target).isAdded() && flag) {
      return;
    }
    if (((LiveDefinitionSelectionDialog)target).dataChannel != null) {
      ((LiveDefinitionSelectionDialog)target).dataChannel.put(
          DefinitionDialogVisibilityChannel.class,
          flag);
    }
    // The logged delay is the constant 100 ms, not a measured time.
    Logger13.info(
        "LiveDefinitionSelectionDialog",
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("land_definition_exp canvas visibility delayed: visible=")
                .append(flag)
                .append(" delayMs=")
                .append(100L)
        )
    );
  }
}
