/*
 * Routes a dialog dismissal to one of nineteen static handlers, chosen by the kind given at
 * construction: values 0 to 18 map to handleDismiss0 to handleDismiss18. Each handler casts target
 * to the host type it expects and updates that host. Depending on the kind, this clears showing
 * flags or dialog references, restores or hides views, forwards the sheet result to a callback, or
 * records popup frequency data in Keva. Kind and target must be created as a matching pair, since
 * every cast is deferred until the dismissal.
 */
package listener;

import app.ui.ArchiveFrequencyControl;
import app.ui.ArchiveKevaHolder;
import app.ui.ArchiveTracker;
import app.ui.AutofillHolder;
import app.ui.CaptionPanelHost2;
import app.ui.DialogCallbackHost;
import app.ui.FeedbackBack;
import app.ui.FeedbackResult;
import app.ui.FragmentNavigator;
import app.ui.LifecycleHolder2;
import common.LogConfig;
import app.ui.PanelHostLegacy;
import app.ui.PanelState21;
import app.ui.PanelType7;
import app.ui.PopupHost4;
import app.ui.PopupOwner2;
import app.ui.PushLogger;
import app.ui.PushSheetCallback;
import app.ui.PushSheetCallbackAlt;
import app.ui.PushSheetHost;
import app.ui.PushSheetHostAlt;
import app.ui.StringUtils4;
import app.ui.SwitchView;
import common.ToastBuilder;
import common.ToolbarViewModel;
import common.ViewUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bdturing.verify.RiskControlService;
import com.bytedance.keva.Keva;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveFragment;
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel;
import com.ss.android.ugc.aweme.newcreatoredit.translation.NewCreatorCaptionEditTranslationFragment;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.SearchTop1CardToolbarAssem;
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DialogDismissListener37 implements DialogInterface.OnDismissListener {
   // Selects which of the handlers below runs on dismiss.
   public final int kind;
   /**
    * Not final, so it can be replaced after construction; each handler reads whatever it holds at
    * the moment the dialog is dismissed.
    */
   public Object target;

   public DialogDismissListener37(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void handleDismiss0(DialogDismissListener37 listener, DialogInterface dialog) {
      CaptionPanelHost2 host = (CaptionPanelHost2)listener.target;
      // The toast appears only when all three conditions hold. For example, it shows on
      // INTRO_PANEL with changed true and introToastShown false, but not when changed is false.
      if (host.panelType == PanelType7.INTRO_PANEL && ((CaptionPanelHost2)listener.target).changed && !((CaptionPanelHost2)listener.target).introToastShown) {
         SwitchView switchView = ((CaptionPanelHost2)listener.target).switchView;
         ToastBuilder toast = new ToastBuilder(switchView);
         toast.setMessage(2131831375);
         toast.show();
      }

      CaptionPanelHost2 panelHost = (CaptionPanelHost2)listener.target;
      // The callback is optional and receives the changed flag. notifyDismissed runs afterwards in
      // every case, whether or not a callback exists.
      Function1 callback = panelHost.onDismissCallback;
      if (callback != null) {
         callback.invoke(panelHost.changed);
      }

      panelHost = (CaptionPanelHost2)listener.target;
      panelHost.notifyDismissed(panelHost.changed);
   }

   public static final void handleDismiss1(DialogDismissListener37 listener, DialogInterface dialog) {
      // 0 matches View.VISIBLE, so the content view is shown again once the dialog is gone.
      ViewUtils.updateVisibility(0, ((PanelHostLegacy)listener.target).contentView);
   }

   public static final void handleDismiss10(DialogDismissListener37 listener, DialogInterface dialog) {
      // The dismissal is forwarded to the sheet controller before the callback sees the result,
      // and that forwarding happens even when no callback is set.
      PushLogger.log("[Push]");
      ((PushSheetHost)listener.target).sheetController.dispatchDismiss(dialog);
      PushSheetCallback callback = ((PushSheetHost)listener.target).callback;
      if (callback != null) {
         String pageId = TuxSheet._pnsPageId;
         // The callback gets whatever FragmentNavigator.resultOf derives from this dialog; with a
         // null callback nothing is reported.
         callback.onResult(FragmentNavigator.resultOf(dialog));
      }

   }

   public static final void handleDismiss11(DialogDismissListener37 listener, DialogInterface dialog) {
      RiskControlService service = (RiskControlService)listener.target;
      // The reference is cleared only when the dismissed dialog is the one recorded as showing. A
      // late dismissal of an older dialog therefore cannot wipe the reference to a newer one.
      if (dialog == service.mDialogShowing) {
         service.mDialogShowing = null;
      }

   }

   /**
    * Marks the host's dialog as no longer showing.
    */
   public static final void handleDismiss12(DialogDismissListener37 listener, DialogInterface dialog) {
      ((DialogCallbackHost)listener.target).setShowing(false);
   }

   /**
    * Kinds 13 to 16 all do the same thing: remove the tag icon, skipping the step when the tag
    * view has not been created.
    */
   public static final void handleDismiss13(DialogDismissListener37 listener, DialogInterface dialog) {
      TuxTag tag = ((AutoDubbingConsumptionLabelAssemV1)listener.target).tagView;
      if (tag != null) {
         tag.setTagIcon(null);
      }

   }

   public static final void handleDismiss14(DialogDismissListener37 listener, DialogInterface dialog) {
      TuxTag tag = ((AutoDubbingConsumptionLabelAssemV1)listener.target).tagView;
      if (tag != null) {
         tag.setTagIcon(null);
      }

   }

   public static final void handleDismiss15(DialogDismissListener37 listener, DialogInterface dialog) {
      TuxTag tag = ((AutoDubbingConsumptionLabelAssemV1)listener.target).tagView;
      if (tag != null) {
         tag.setTagIcon(null);
      }

   }

   public static final void handleDismiss16(DialogDismissListener37 listener, DialogInterface dialog) {
      TuxTag tag = ((AutoDubbingConsumptionLabelAssemV1)listener.target).tagView;
      if (tag != null) {
         tag.setTagIcon(null);
      }

   }

   public static final void handleDismiss17(DialogDismissListener37 listener, DialogInterface dialog) {
      int logLevel = LogConfig.level;
      ((PushSheetHostAlt)listener.target).sheetController.notifyDismiss(dialog);
      PushSheetCallbackAlt callback = ((PushSheetHostAlt)listener.target).callback;
      // Follows the same order as kind 10, using the Alt host and callback types and notifyDismiss
      // on the controller.
      if (callback != null) {
         String pageId = TuxSheet._pnsPageId;
         callback.onResult(FragmentNavigator.resultOf(dialog));
      }

   }

   /**
    * Runs the target as a Function0, with no null check.
    */
   public static final void handleDismiss18(DialogDismissListener37 listener, DialogInterface dialog) {
      ((Function0)listener.target).invoke();
   }

   /**
    * Moving the registry to DESTROYED dispatches the pending downward lifecycle events to its
    * observers.
    */
   public static final void handleDismiss2(DialogDismissListener37 listener, DialogInterface dialog) {
      ((LifecycleHolder2)listener.target).lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
   }

   public static final void handleDismiss3(DialogDismissListener37 listener, DialogInterface dialog) {
      BulletinArchiveFragment fragment = (BulletinArchiveFragment)listener.target;
      Activity activity = fragment.getActivity();
      // A null activity counts as not changing configuration. A dismissal that happens while the
      // activity is recreated for a configuration change skips all bookkeeping.
      if (activity == null || !activity.isChangingConfigurations()) {
         if (!fragment.popupDismissed) {
            fragment.onPopupClosed();
         }

         // Frequency data is written only when exposure was recorded and neither a dismissal nor
         // an action has been recorded.
         if (fragment.frequencyExposureRecorded && !fragment.popupDismissed && !fragment.actionRecorded) {
            Keva keva = ArchiveKevaHolder.getKeva();
            if (keva != null) {
               int maxShowCount = ArchiveFrequencyControl.getMaxShowCount();
               // For example, with a maximum of 3, a stored count of 3 marks the popup as finished
               // for good, while a count of 2 starts a cooldown instead.
               if (keva.getInt("archive_popup_show_count", 0) >= maxShowCount) {
                  keva.storeBoolean("archive_popup_finished", true);
               } else {
                  // Cooldown in days, converted to milliseconds.
                  long cooldown = ArchiveFrequencyControl.resolveDays(30, ArchiveFrequencyControl.getConfig().popupDismissCooldownDays) * 86400000L;
                  // The cooldown is stored as an absolute time, not a duration. The L suffix keeps
                  // the multiply in long: 30 days gives 2,592,000,000 ms, which exceeds int's
                  // maximum of 2,147,483,647.
                  keva.storeLong("archive_popup_cooldown_until", System.currentTimeMillis() + cooldown);
               }
            }
         } else if (fragment.hasAutoArchiveOption() && !fragment.frequencyExposureRecorded) {
            String pageId = BulletinArchiveFragment._pnsPageId;
            ArchiveTracker.logPopupDismiss(fragment.trackingSource);
         }
      }

   }

   public static final void handleDismiss4(DialogDismissListener37 listener, DialogInterface dialog) {
      NewCreatorCaptionEditTranslationFragment fragment = (NewCreatorCaptionEditTranslationFragment)listener.target;
      NewCreatorCaptionEditViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
         // The panel-showing flag is cleared first, whichever branch runs below.
         viewModel.translationPanelShowing.setValue(false);
      }

      viewModel = fragment.viewModel;
      // Suppose a translation setting exists but no translation was applied. Then the translation
      // layout is hidden (8 matches View.GONE) and the caption container is shown. A null view
      // model, an empty setting or an applied translation leads to closeTranslation instead.
      if (viewModel != null && StringUtils4.isNotEmpty(NewCreatorCaptionEditViewModel.getTranslationSetting()) && !fragment.isTranslationApplied()) {
         LinearLayout layout = fragment.translationLayout;
         if (layout != null) {
            ViewUtils.applyVisibility(8, layout);
         }

         ViewGroup container = fragment.captionContainer;
         if (container != null) {
            ViewUtils.updateVisibility(0, container);
         }
      } else {
         fragment.closeTranslation();
      }

   }

   public static final void handleDismiss5(DialogDismissListener37 listener, DialogInterface dialog) {
      // onRetry runs only if both the view model and the callback exist. The menu-showing flag is
      // reset in every case.
      ToolbarViewModel viewModel = ((SearchTop1CardToolbarAssem)listener.target).getViewModel();
      if (viewModel != null) {
         Function0<Unit> onRetry = viewModel.onRetry;
         if (onRetry != null) {
            onRetry.invoke();
         }
      }

      ((SearchTop1CardToolbarAssem)listener.target).getAbilityImpl().setMenuShowing(false);
   }

   public static final void handleDismiss6(DialogDismissListener37 listener, DialogInterface dialog) {
      String pageId = TuxSheet._pnsPageId;
      boolean isPanelState = FragmentNavigator.resultOf(dialog) instanceof PanelState21;
      // A PanelState21 result with shouldReport false reports nothing; every other result is
      // reported.
      if (!isPanelState || ((PanelState21)FragmentNavigator.resultOf(dialog)).shouldReport) {
         FeedbackResult result = FragmentNavigator.resultOf(dialog);
         // FeedbackBack reports 0 and any other non-panel result reports 1. For a panel result, a
         // position of 4 reports 4 and a null position reports -1.
         if (result instanceof FeedbackBack) {
            ((AutofillHolder)listener.target).reportDismiss(0);
         } else if (result instanceof PanelState21) {
            AutofillHolder holder = (AutofillHolder)listener.target;
            Integer position = ((PanelState21)FragmentNavigator.resultOf(dialog)).position;
            int index;
            if (position != null) {
               index = position;
            } else {
               index = -1;
            }

            holder.reportDismiss(index);
         } else {
            ((AutofillHolder)listener.target).reportDismiss(1);
         }
      }

   }

   public static final void handleDismiss7(DialogDismissListener37 listener, DialogInterface dialog) {
      // Passes the owner's runtime class, not the instance, to PopupManager.LIZJ.
      PopupManager.LIZJ(((PopupOwner2)listener.target).getClass());
   }

   public static final void handleDismiss8(DialogDismissListener37 listener, DialogInterface dialog) {
      com.tts.oecverify.verify.RiskControlService service = (com.tts.oecverify.verify.RiskControlService)listener.target;
      // The same guard as kind 11, but this one also clears the stored request path along with the
      // dialog reference.
      if (dialog == service.mDialogShowing) {
         service.mDialogShowing = null;
         service.setMShowingRequestPath(null);
      }

   }

   public static final void handleDismiss9(DialogDismissListener37 listener, DialogInterface dialog) {
      ((PopupHost4)listener.target).popupShowing = false;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // An unknown kind matches no case and the dismissal is ignored.
      switch (this.kind) {
         case 0:
            handleDismiss0(this, dialog);
            return;
         case 1:
            handleDismiss1(this, dialog);
            return;
         case 2:
            handleDismiss2(this, dialog);
            return;
         case 3:
            handleDismiss3(this, dialog);
            return;
         case 4:
            handleDismiss4(this, dialog);
            return;
         case 5:
            handleDismiss5(this, dialog);
            return;
         case 6:
            handleDismiss6(this, dialog);
            return;
         case 7:
            handleDismiss7(this, dialog);
            return;
         case 8:
            handleDismiss8(this, dialog);
            return;
         case 9:
            handleDismiss9(this, dialog);
            return;
         case 10:
            handleDismiss10(this, dialog);
            return;
         case 11:
            handleDismiss11(this, dialog);
            return;
         case 12:
            handleDismiss12(this, dialog);
            return;
         case 13:
            handleDismiss13(this, dialog);
            return;
         case 14:
            handleDismiss14(this, dialog);
            return;
         case 15:
            handleDismiss15(this, dialog);
            return;
         case 16:
            handleDismiss16(this, dialog);
            return;
         case 17:
            handleDismiss17(this, dialog);
            return;
         case 18:
            handleDismiss18(this, dialog);
            return;
         default:
      }
   }
}
