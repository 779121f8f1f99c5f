/*
 * Bundles forty-six one-argument callbacks into a single Function1 class. Each instance captures
 * up to three values in l0, l1 and l2 and a final selector $t, and invoke passes its one argument
 * to the static body numbered by $t. The bodies fall into a few kinds: click handlers that route
 * or log, builders that add buttons to dialogs and popups, reducers that return copied immutable
 * states, analytics parameter fillers, and error routers for an account flow. Several constructors
 * store their arguments in a different slot order than declared, and each body must cast its slots
 * in the order its constructor stored them. Some bodies create further instances of this class,
 * such as invoke$28 creating index 31.
 */
package kotlin.jvm.internal;

import X.AccountError;
import X.AccountErrorHandler;
import X.AccountErrorOwner;
import X.AccountErrorSink;
import X.AccountErrorView;
import X.AccountEventTracker;
import X.AccountFlowState;
import X.AccountRetryOwner;
import X.AccountStepOwner;
import X.ActivityUtils;
import X.AddressEditMode;
import X.AddressEditSnapshot;
import X.AdsTrackEvent;
import X.AnalyticsService;
import X.ArrayUtils;
import X.ArticleModelState;
import X.AttrResolver;
import X.BoolHolder;
import X.BooleanFlags;
import X.ButtonView;
import X.CancellableContinuation2;
import X.CancellableContinuation3;
import X.ChatServiceHolder;
import X.CollectionUtils;
import X.ColorSpec;
import X.ConfirmDialogFactory;
import X.ConsentAction;
import X.ConsentCallback;
import X.ConsentTracker;
import X.CreatorToolsItemBinder;
import X.DataFlowTracker;
import X.DensityUtils;
import X.DialogBuilder2;
import X.DialogBuilder3;
import X.DialogBuilder7;
import X.DialogButton2;
import X.DialogHelper;
import X.DialogHolder;
import X.DimensionUtils;
import X.EffectsTracker;
import X.EmptyLoadState;
import X.EventBus4;
import X.EventTracker2;
import X.ExternalLinkOpener;
import X.FeatureFlag8;
import X.FullSongClickListener;
import X.HookReporter;
import X.HostActivity;
import X.HydrogenBottomSheetHandler;
import X.HydrogenDialogHandler;
import X.IdentityValidationResult;
import X.InputItemState;
import X.LambdaBase;
import X.LayoutScrollListener;
import X.LazyLinkHolder;
import X.ListUtils2;
import X.ListUtils4;
import X.LoginGate;
import X.ManageTopicsContentVMState;
import X.MapLauncher;
import X.MapUtils;
import X.MapUtils2;
import X.MessagingOption;
import X.MethodMetaData;
import X.MusicDetailState2;
import X.MusicDetailStateFactory;
import X.MusicEventParams;
import X.MusicLabelResolver;
import X.MusicPlayClickListener;
import X.NgoMerger;
import X.NoticeList;
import X.NoticeRecyclerView;
import X.Observable2;
import X.ObjectHolder;
import X.OptionClickEvent;
import X.PanelController;
import X.ParamBuilder;
import X.PhoneDialogState;
import X.PnsApiProvider;
import X.PnsReminderService;
import X.PollingCallback;
import X.PopupBuilder;
import X.PopupBuilder3;
import X.PopupConfig;
import X.PopupPosition;
import X.PrivacyReminderHelper;
import X.ProgressHolder;
import X.PudoInfoModel;
import X.RegionChangeController;
import X.ReminderErrorConsumer;
import X.ReminderResponseMapper;
import X.ReminderSuccessConsumer;
import X.Result2;
import X.Resumable;
import X.SeekBarItem;
import X.ServiceFinder;
import X.ServiceLoadReporter;
import X.ServiceMonitorConfig;
import X.ServiceRegistry;
import X.ShareEvent2;
import X.ShopifyCheckoutHelper;
import X.ShopifyDisclaimerView;
import X.StickerStyleType;
import X.StringBuilderUtils;
import X.StringUtils;
import X.StyleAnimator;
import X.StyleItemHolder;
import X.StyleViewHolder;
import X.ToastBuilder;
import X.ToastUtils;
import X.TopToastBuilder;
import X.TwoStepHolder;
import X.TwoStepKind;
import X.TwoStepMethod;
import X.ViewStyler;
import X.ViewUtils;

import Y.ACListenerS111S0200000_30_I1;
import Y.ACListenerS76S0300000_30_I1;
import Y.AObjectS95S0100000_30_I1;

import addressprefs.AddressPrefs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.jedi.arch.NestedState;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.bytedance.jedi.arch.ext.list.ListViewModel;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;
import com.ss.android.ugc.aweme.commerce.BizAddress;
import com.ss.android.ugc.aweme.commerce.tools.music.viewmodel.CommerceMusicLegalViewModel;
import com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment;
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.BottomSheetOption;
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.DialogOption;
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity;
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressRightsInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressTipButton;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressTopBenefit;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressValid;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressVerifyData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandDetailPlaceResponse;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ClientConfig;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.NoticeBubble;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply;
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment;
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicPlayFullSongButtonAssem;
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM;
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam;
import com.ss.android.ugc.aweme.profile.model.FollowingItemList;
import com.ss.android.ugc.aweme.profile.model.ProfileNgoStruct;
import com.ss.android.ugc.aweme.regression_test.OpenAuditOfflineService;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3Assem;
import com.ss.android.ugc.aweme.services.IArticleModeRssService;
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus;
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNGOViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import org.json.JSONObject;

import tcm.TcmEntryService;

/**
 * One instance carries one behaviour for its whole life, because $t is final and only the
 * constructors set it. Callers pick the body by passing an index between 0 and 45 as the last
 * constructor argument.
 */
public class AwS221S0300000_30_I1 extends LambdaBase implements Function1 {
   // selects which lambda body invoke runs
   public final int $t;
   /**
    * First captured value. Its type depends on the constructor, and the body chosen by $t recovers
    * it with a cast. A slot filled with the wrong type therefore fails with ClassCastException
    * only when invoke runs, not at construction.
    */
   public Object l0;
   /**
    * Second captured value, cast by the selected body in the same way as l0.
    */
   public Object l1;
   /**
    * Third captured value. For some constructors it holds a callback or continuation that the body
    * calls last.
    */
   public Object l2;

   /**
    * Routing and event posting are independent checks, so an option may navigate, post an
    * OptionClickEvent, do both or do neither. The event source is the activity's component name in
    * short flattened form, followed by the option id.
    */
   public static final Object invoke$0(AwS221S0300000_30_I1 self, Object value) {
      BottomSheetOption option = (BottomSheetOption)self.l1;
      Activity activity = (Activity)self.l2;
      String optionUrl = option.optionUrl;
      if (optionUrl != null) {
         SmartRouter.buildRoute(activity, optionUrl).open();
      }

      if (option.optionId != null) {
         EventBus4.post(new OptionClickEvent(activity.getComponentName().flattenToShortString(), option.optionId));
      }

      return Unit.INSTANCE;
   }

   /**
    * Hands the captured option and activity to HydrogenDialogHandler.onOptionClick. The argument
    * passed to invoke is ignored.
    */
   public static final Object invoke$1(AwS221S0300000_30_I1 self, Object value) {
      DialogOption option = (DialogOption)self.l1;
      Activity activity = (Activity)self.l2;
      HydrogenDialogHandler.onOptionClick(option, activity);
      return Unit.INSTANCE;
   }

   /**
    * Same body as invoke$1, kept under its own index so callers that pass 2 get identical
    * behaviour.
    */
   public static final Object invoke$2(AwS221S0300000_30_I1 self, Object value) {
      DialogOption option = (DialogOption)self.l1;
      Activity activity = (Activity)self.l2;
      HydrogenDialogHandler.onOptionClick(option, activity);
      return Unit.INSTANCE;
   }

   /**
    * Same body as invoke$1 and invoke$2, selected by index 3.
    */
   public static final Object invoke$3(AwS221S0300000_30_I1 self, Object value) {
      DialogOption option = (DialogOption)self.l1;
      Activity activity = (Activity)self.l2;
      HydrogenDialogHandler.onOptionClick(option, activity);
      return Unit.INSTANCE;
   }

   /**
    * Sets a privacy-review reminder, logs two analytics events, shows a top toast when it can find
    * a host, then runs the optional onShow callback. The body is not declared final like most
    * others, and all of its work sits inside one try block.
    */
   public static Object invoke$4(AwS221S0300000_30_I1 self, Object value) {
      try {
         // Reminder type 1 gives "14d" and any other value gives "61d". The value travels inside
         // the JSON string stored under the "extra" key, for example {"duration":"14d"}, as
         // serialized by ViewUtils.jsonToString.
         String duration = PrivacyReminderHelper.getReminderType() == 1 ? "14d" : "61d";
         JSONObject trackJson = new JSONObject();
         trackJson.put("duration", duration);
         String extra = ViewUtils.jsonToString(trackJson);
         Map params = MapUtils.mapOf(new Pair<>("extra", extra));
         // The result of PnsApiProvider.get() is not kept. The setReminder request then uses code
         // 1 and the key "privacy_settings_reminder", and its outcome goes to the two consumer
         // singletons. This body never inspects that outcome and carries on to the analytics and
         // toast steps either way.
         PnsApiProvider.get();
         PnsReminderService.setReminder(1, "privacy_settings_reminder", params)
               .mapResult(ReminderResponseMapper.INSTANCE)
               .subscribeResult(ReminderSuccessConsumer.INSTANCE, ReminderErrorConsumer.INSTANCE);
         // Both events are sent on every call. The first records a popup click with action
         // "remind" and the second records setup success. Both carry enter_from
         // "privacy_and_safety_settings".
         AnalyticsService analytics = AnalyticsService.DEFAULT;
         analytics.onEventV3("pns_popup_click",
               MapUtils2.mapOf(new Pair<>("enter_from", "privacy_and_safety_settings"),
               new Pair<>("business", "privacy"), new Pair<>("popup_key", "privacy_review_reminder"),
               new Pair<>("action", "remind")));
         Context context = (Context)self.l0;
         LifecycleOwner owner = (LifecycleOwner)self.l1;
         analytics.onEventV3("privacy_review_reminder_setup_success",
               MapUtils.mapOf(new Pair<>("enter_from", "privacy_and_safety_settings")));
         // The labelled block lets the path with no usable host skip only the toast. Control still
         // reaches the onShow callback after it.
         showToast: {
            Activity activity;
            TopToastBuilder toast;
            // An activity found through the context takes priority. If the context is null or
            // resolves to no activity, the owner is used only when it is a Fragment; any other
            // LifecycleOwner means no toast.
            if (context != null && (activity = ActivityUtils.findActivity(context)) != null) {
               toast = new TopToastBuilder(activity);
            } else {
               if (!(owner instanceof Fragment)) {
                  break showToast;
               }
               toast = new TopToastBuilder((Fragment)owner);
            }
            // The message resource uses the same reminder-type test as the tracked duration, so
            // the text and the "14d"/"61d" value agree. The toast can be dismissed and lasts 3000
            // ms.
            toast.setMessage(PrivacyReminderHelper.getReminderType() == 1 ? 2131848148 : 2131848147);
            toast.setDismissible(true);
            toast.setDuration(3000L);
            toast.show();
         }

         // onShow is optional and runs after the toast step whether or not a toast appeared.
         Function0 onShow = (Function0)self.l2;
         if (onShow != null) {
            onShow.invoke();
         }

         return Unit.INSTANCE;
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * The order is fixed. First the hook is reported, then the account fragment is shown with its
    * bundle, then step (1, 1, "") is logged only while LoginGate is active. Finally
    * MethodMetaData.mark(11) and a LoginGate update with its own current value run on every call.
    */
   public static final Object invoke$5(AwS221S0300000_30_I1 self, Object value) {
      HookReporter.report(null, "CustomizedHook", "login");
      ((SignUpOrLoginActivity)self.l0).showAccountFragment((BaseAccountFlowFragment)self.l1, (Bundle)self.l2);
      if (LoginGate.isActive()) {
         LoginGate.logStep(1, 1, "");
      }

      MethodMetaData.mark(11);
      LoginGate.update(LoginGate.current());
      return Unit.INSTANCE;
   }

   /**
    * The argument is the dialog state. The shared BoolHolder is set true before anything else, so
    * a caller holding the same holder sees the confirmation. The tracking event, the ugcConfirmed
    * update and the onConfirm callback follow, and the dialog is dismissed last, after the
    * callback has run.
    */
   public static final Object invoke$6(AwS221S0300000_30_I1 self, Object value) {
      PhoneDialogState dialogState = (PhoneDialogState)value;
      ((BoolHolder)self.l0).element = true;
      String source = MusicPlayClickListener.DIALOG.getValue();
      EventTracker2.onEvent("ba_publish_with_ugc", MapUtils.mapOf(new Pair<>("source", source)));
      ((CommerceMusicLegalViewModel)self.l1).ugcConfirmed.setValue(Boolean.TRUE);
      ((Function0)self.l2).invoke();
      dialogState.getDialog().dismiss(null);
      return Unit.INSTANCE;
   }

   /**
    * Opens a tool entry for the captured fragment, marks it shown when possible, and resumes the
    * waiting continuation with 1.
    */
   public static final Object invoke$7(AwS221S0300000_30_I1 self, Object value) {
      // A TcmEntryService found through ServiceFinder takes priority and opens with the fragment's
      // context. Without it, the ITcmService from ServiceManager shows the entry for the captured
      // Aweme in the fragment's activity.
      TcmEntryService entryService = ServiceFinder.find(TcmEntryService.class);
      if (entryService != null) {
         entryService.openEntry(((Fragment)self.l0).getContext());
      } else {
         ITcmService tcmService = ServiceManager.get().getService(ITcmService.class);
         HostActivity activity = ((Fragment)self.l0).getActivity();
         tcmService.showTcmEntry((Aweme)self.l1, activity);
      }

      // The service is looked up a second time after opening. markShown(true) runs only when the
      // lookup succeeds, so on the fallback path with no TcmEntryService nothing is marked.
      TcmEntryService shownService = ServiceFinder.find(TcmEntryService.class);
      if (shownService != null) {
         shownService.markShown(true);
      }

      // The continuation in l2 receives Integer 1 whichever entry path ran.
      Resumable continuation = (CancellableContinuation2)self.l2;
      Integer result = 1;
      Result2.constructor_impl(result);
      continuation.resumeWith(result);
      return Unit.INSTANCE;
   }

   /**
    * Configures the button passed to invoke. The click listener is built from the l1 context and
    * the fragment with listener index 23. The label comes from the l0 context's resources,
    * followed by size 3 and variant 0. invoke$9 and invoke$10 differ only in listener index, 24
    * and 25.
    */
   public static Object invoke$8(AwS221S0300000_30_I1 self, Object value) {
      ButtonView button = (ButtonView)value;
      ViewUtils.setOnClickListener(button, new ACListenerS111S0200000_30_I1((Context)self.l1, (AdsPreviewFragment)self.l2, 23));
      button.setText(((Context)self.l0).getResources().getString(2131825417));
      button.setButtonSize(3);
      button.setButtonVariant(0);
      return Unit.INSTANCE;
   }

   /**
    * Same setup as invoke$8 with listener index 24.
    */
   public static Object invoke$9(AwS221S0300000_30_I1 self, Object value) {
      ButtonView button = (ButtonView)value;
      ViewUtils.setOnClickListener(button, new ACListenerS111S0200000_30_I1((Context)self.l1, (AdsPreviewFragment)self.l2, 24));
      button.setText(((Context)self.l0).getResources().getString(2131825417));
      button.setButtonSize(3);
      button.setButtonVariant(0);
      return Unit.INSTANCE;
   }

   /**
    * Same setup as invoke$8 with listener index 25.
    */
   public static Object invoke$10(AwS221S0300000_30_I1 self, Object value) {
      ButtonView button = (ButtonView)value;
      ViewUtils.setOnClickListener(button, new ACListenerS111S0200000_30_I1((Context)self.l1, (AdsPreviewFragment)self.l2, 25));
      button.setText(((Context)self.l0).getResources().getString(2131825417));
      button.setButtonSize(3);
      button.setButtonVariant(0);
      return Unit.INSTANCE;
   }

   /**
    * Applies a place-detail response to the address editor, then may show a region autofill toast.
    */
   public static final Object invoke$11(AwS221S0300000_30_I1 self, Object value) {
      CandDetailPlaceResponse response = (CandDetailPlaceResponse)value;
      // Every derived value is read null-safely. When candDetailPlaceOption is null, the address,
      // hint message and invalid type are all null, and updateAddress receives those nulls.
      CandInputData placeOption = response.candDetailPlaceOption;
      AddressValid addressValid;
      if (placeOption != null) {
         addressValid = placeOption.addressValid;
      } else {
         addressValid = null;
      }

      AddressEditViewModel viewModel = (AddressEditViewModel)self.l0;
      CandInputData candInputData = (CandInputData)self.l1;
      // The autocomplete id comes from the CandInputData captured at construction, not from the
      // response. A null capture clears the view model's id.
      viewModel.autocompleteAddressId = candInputData != null ? candInputData.autocompleteAddressId : null;
      Address address = placeOption != null ? placeOption.address : null;
      String invalidHintMessage;
      Integer addressInvalidType;
      if (addressValid != null) {
         invalidHintMessage = addressValid.invalidHintMessage;
         addressInvalidType = addressValid.addressInvalidType;
      } else {
         invalidHintMessage = null;
         addressInvalidType = null;
      }

      // last argument is the mask of defaulted parameters
      AddressEditViewModel.updateAddress(viewModel, address, null, invalidHintMessage, addressInvalidType, false, false, null, null,
            "geo", null, 6118);
      // The toast needs a non-empty hint and a UI context resolvable from the CandHelper's
      // context. An empty hint or a detached context skips only the toast; the address update
      // above has already been applied.
      String regionAutofillHintMessage = response.regionAutofillHintMessage;
      if (regionAutofillHintMessage != null && regionAutofillHintMessage.length() != 0
            && ActivityUtils.findUiContext(((CandHelper)self.l2).context) != null) {
         IECommerceHostService service;
         // Both branches make sure the registry is initialized before fetching
         // IApplicationDependencyService. The monitored branch also times the lookup with
         // elapsedRealtime. It reports the start time, 1, the interface name, the implementation
         // class name or null, and whether a service was found.
         if (ServiceMonitorConfig.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized();
            long startTime = SystemClock.elapsedRealtime();
            service = ServiceManager.get().getService(IApplicationDependencyService.class);
            boolean found = service != null;
            ServiceLoadReporter.report(startTime, 1, IApplicationDependencyService.class.getName(),
                  service != null ? service.getClass().getName() : null, found);
         } else {
            ServiceRegistry.INSTANCE.ensureInitialized();
            service = ServiceRegistry.loader.load(IApplicationDependencyService.class);
         }

         // The toast uses the application context from the dependency service, not the helper's UI
         // context that was checked above.
         Context applicationContext = ((IApplicationDependencyService)service).getApplicationContext();
         ToastBuilder toast = new ToastBuilder(applicationContext);
         toast.setText(response.regionAutofillHintMessage);
         toast.show();
      }

      return Unit.INSTANCE;
   }

   /**
    * Adds up to two buttons to the dialog builder from the captured tip buttons. Example: a list
    * of [type 1 "Cancel", type 2 "Update"] yields slot 0 "Update" with the verify handler, then
    * slot 1 "Cancel" with the fragment-only handler.
    */
   public static final Object invoke$12(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder3 dialogBuilder = (DialogBuilder3)value;
      AddressTipButton confirmButton = null;
      // The first element whose buttonType is 2 wins, later matches are ignored, and null types
      // never match. With no match, slot 0 is not added at all.
      for (Object element : (List)self.l0) {
         Integer buttonType = ((AddressTipButton)element).buttonType;
         if (buttonType != null && buttonType.intValue() == 2) {
            confirmButton = (AddressTipButton)element;
            break;
         }
      }

      if (confirmButton != null) {
         String text = confirmButton.text;
         // A null button text becomes "". The click handler captures the fragment and the verify
         // data under index 56.
         dialogBuilder.addButton(0, text == null ? "" : text,
               new AwS395S0200000_30_I1((AddressEditFragment)self.l1, (AddressVerifyData)self.l2, 56));
      }

      // A second scan looks for type 1 for slot 1. It is independent of the first, so a list may
      // produce slot 1 without slot 0.
      AddressTipButton cancelButton = null;
      for (Object element : (List)self.l0) {
         Integer buttonType = ((AddressTipButton)element).buttonType;
         if (buttonType != null && buttonType.intValue() == 1) {
            cancelButton = (AddressTipButton)element;
            break;
         }
      }

      if (cancelButton != null) {
         String text = cancelButton.text;
         dialogBuilder.addButton(1, text != null ? text : "", new AwS564S0100000_30_I1((AddressEditFragment)self.l1, 195));
      }

      return Unit.INSTANCE;
   }

   /**
    * Reducer for the address edit state. It rebuilds item states from the captured InputItemData,
    * decides folding, refreshes caches and snapshots, optionally shows a confirm dialog, and
    * returns a copy of the state. Fields it does not recompute are carried over unchanged.
    */
   public static final Object invoke$13(AwS221S0300000_30_I1 self, Object value) {
      AddressEditState state = (AddressEditState)value;
      AddressEditViewModel viewModel = (AddressEditViewModel)self.l0;
      // The pending init action is dropped only when the incoming state already lists input items.
      // An empty list leaves it in place.
      if (!state.getInputItemVOList().isEmpty()) {
         viewModel.pendingInitAction = null;
      }

      // These freshly built states are the list that gets folded, pre-verified, stored in the
      // region snapshot and placed into the returned copy.
      List inputItemStateList = viewModel.buildInputItemStates((InputItemData)self.l1);
      ClientConfig config = ((InputItemData)self.l1).config;
      String foldItemKeys;
      List foldKeys;
      // A null config or a null _foldItemKeys gives null foldKeys. That fails the isNotEmpty check
      // below, and folding ends up disabled.
      if (config != null && (foldItemKeys = config._foldItemKeys) != null) {
         foldKeys = b0.LJJLIIIJJIZ(foldItemKeys, new char[]{','}, false, 0, 6);
      } else {
         foldKeys = null;
      }

      foldDone: {
         checkFold: {
            // Folding turns on only when all of the following hold: the fold key list is
            // non-empty, inputItems is non-null and contains a type-16 item, the mode is ADD, and
            // the form was not auto-filled. Any failed check falls through to foldEnabled = false.
            if (ListUtils4.isNotEmpty(foldKeys)) {
               List<InputItemDTO> inputItems = ((InputItemData)self.l1).inputItems;
               if (inputItems != null) {
                  // folding applies only when an item of type 16 is present
                  Iterator<InputItemDTO> iterator = inputItems.iterator();
                  Integer type;
                  do {
                     if (!iterator.hasNext()) {
                        break checkFold;
                     }
                     type = iterator.next().type;
                  } while (type == null || type.intValue() != 16);

                  // foldEnabled is set before the key list is read again from config. A later null
                  // at any step leaves it true with no items marked folded.
                  if (viewModel.editMode == AddressEditMode.ADD && !viewModel.isAutoFilled) {
                     viewModel.foldEnabled = true;
                     ClientConfig foldConfig = ((InputItemData)self.l1).config;
                     if (foldConfig != null) {
                        String keys = foldConfig._foldItemKeys;
                        if (keys != null) {
                           List keyList = b0.LJJLIIIJJIZ(keys, new char[]{','}, false, 0, 6);
                           if (keyList != null) {
                              // An item is folded when its key is in the list. If its key is not
                              // in the list, it is still folded when its value is a List whose
                              // sub-item keys all appear in the list; an empty List counts as all.
                              // A non-list value with an unlisted key stays unfolded. Example:
                              // keys [zip, city]; a group of {zip, city} folds, a group of {zip,
                              // street} does not.
                              items:
                              for (InputItemState itemState : (List<InputItemState>)inputItemStateList) {
                                 if (!ListUtils2.containsElement(itemState.item.key, keyList)) {
                                    Object itemValue = itemState.value;
                                    if (!(itemValue instanceof List)) {
                                       continue;
                                    }
                                    List subItems = (List)itemValue;
                                    if (!subItems.isEmpty()) {
                                       for (InputItemState subItem : (List<InputItemState>)subItems) {
                                          if (!ListUtils2.containsElement(subItem.item.key, keyList)) {
                                             continue items;
                                          }
                                       }
                                    }
                                 }
                                 itemState.folded = true;
                              }
                           }
                        }
                     }
                     break foldDone;
                  }
               }
            }
         }
         // Reached by every path that does not break out of foldDone, so a failed precondition
         // clears any earlier fold state.
         viewModel.foldEnabled = false;
      }

      // The cached region, candidate input and location are reset on each load, so nothing from a
      // previous region carries into the new item list.
      viewModel.cachedRegion = null;
      viewModel.cachedCandInput = null;
      viewModel.cachedLocation = null;
      // The flag comes from the view model's current clientConfig, not from the incoming data's
      // config. It is persisted as true only for Boolean.TRUE and skipped entirely when the flag
      // is null.
      ClientConfig clientConfig = viewModel.clientConfig;
      if (clientConfig != null) {
         Boolean enableDistrictTab = clientConfig.enableDistrictTab;
         if (enableDistrictTab != null) {
            AddressPrefs.repo.storeBoolean("enable_district_tab", Intrinsics.areEqual(enableDistrictTab, Boolean.TRUE));
         }
      }

      // A snapshot is stored only when the region and its geoNameId are present. It is keyed by
      // that id and holds the new item states together with the privacy, location, rights,
      // delivery and selection data from this load.
      InputItemData inputItemData = (InputItemData)self.l1;
      Region regionInfo = inputItemData.regionInfo;
      if (regionInfo != null) {
         String geoNameId = regionInfo.geoNameId;
         if (geoNameId != null) {
            viewModel.regionSnapshots.put(geoNameId,
                  new AddressEditSnapshot(inputItemStateList, viewModel.clientConfig, inputItemData.privacyPolicyStatement,
                  inputItemData.addressLocation, inputItemData.addressRight, inputItemData.deliveryInstruction,
                  viewModel.regionExtras, inputItemData.regionSelections));
         }
      }

      // Only an explicit Boolean.FALSE suppresses the dialog. Both null and TRUE show it, and only
      // when AddressEditFragment.currentInstance is non-null.
      if (!Intrinsics.areEqual((Boolean)self.l2, Boolean.FALSE)) {
         AddressEditFragment fragment = AddressEditFragment.currentInstance;
         if (fragment != null) {
            new ConfirmDialogFactory().show(fragment, new AwS564S0100000_30_I1(viewModel, 196));
         }
      }

      // With pick-up enabled, inputItemData.title is passed both as the first and the third
      // constructor argument.
      PudoInfoModel pudoInfoModel = viewModel.isPudoEnabled()
            ? new PudoInfoModel(inputItemData.title, inputItemData.pudoAddressModule, inputItemData.title, inputItemData.topText)
            : null;
      NoticeList editNoticeBubbles;
      // Pre-verification and notice bubbles apply only in EDIT mode. In other modes
      // editNoticeBubbles stays null, and the state's existing bubbles are kept.
      if (viewModel.editMode == AddressEditMode.EDIT) {
         ClientConfig editConfig = inputItemData.config;
         String needPreVerifyItems;
         List splitItems;
         ArrayList preVerifyKeys;
         // The key list comes from needPreVerifyItems split by b0.LJJLIIIJL on "," with each piece
         // passed through b0.LJLJI. When the config or the field is null, no item is pre-verified.
         if (editConfig != null && (needPreVerifyItems = editConfig.needPreVerifyItems) != null
               && (splitItems = b0.LJJLIIIJL(needPreVerifyItems, new String[]{","}, 0, 6)) != null) {
            preVerifyKeys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(splitItems, 10));
            for (String item : (List<String>)splitItems) {
               preVerifyKeys.add(b0.LJLJI(item).toString());
            }
         } else {
            preVerifyKeys = null;
         }

         // Each built item state whose key is in the list gets preVerify, in list order. Items
         // with other keys are untouched.
         for (InputItemState itemState : (List<InputItemState>)inputItemStateList) {
            if (preVerifyKeys != null && ListUtils2.containsElement(itemState.item.key, preVerifyKeys)) {
               viewModel.preVerify(itemState);
            }
         }

         // Bubbles with a null or empty key are dropped. If none remain, the value is null rather
         // than an empty list, so the state's existing bubbles are kept.
         List<NoticeBubble> noticeBubble = inputItemData.noticeBubble;
         if (noticeBubble != null) {
            ArrayList keyedBubbles = new ArrayList<>();
            for (NoticeBubble bubble : noticeBubble) {
               String key = bubble.key;
               if (key != null && key.length() != 0) {
                  keyedBubbles.add(bubble);
               }
            }

            if (!keyedBubbles.isEmpty()) {
               editNoticeBubbles = new NoticeList<>(keyedBubbles);
            } else {
               editNoticeBubbles = null;
            }
         } else {
            editNoticeBubbles = null;
         }
      } else {
         editNoticeBubbles = null;
      }

      // The privacy statement is always wrapped in a new NoticeList, even when the statement
      // itself is null.
      NoticeList privacyPolicy = new NoticeList<>(inputItemData.privacyPolicyStatement);
      AddressRightsInfo addressRight = inputItemData.addressRight;
      List<AddressTopBenefit> addressTopBenefits = inputItemData.addressTopBenefits;
      ECRichText topText = inputItemData.topText;
      ClientConfig itemConfig = inputItemData.config;
      // This is the fallback for every case where editNoticeBubbles stayed null.
      NoticeList noticeBubbles = editNoticeBubbles == null ? state.getNoticeBubbles() : editNoticeBubbles;
      return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
            state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, pudoInfoModel, inputItemStateList,
            state.inputItemPreviewVOList, state.emailHintVisible, privacyPolicy, state.showExceptionUX, addressRight,
            addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, noticeBubbles,
            topText, state.changeOrderData, itemConfig, state.toastMessage, state.locationPermissionStatus,
            state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
            state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
            state.isUseMyLocationLoading, state.isDontKnowZipCode);
   }

   /**
    * Runs the audit on the service passed as the argument. Captured slots are not read.
    */
   public static final Object invoke$14(AwS221S0300000_30_I1 self, Object value) {
      ((OpenAuditOfflineService)value).runAudit();
      return Unit.INSTANCE;
   }

   /**
    * Sets up the full-song button for the music detail passed in: it picks the icon, attaches the
    * click listener and logs a show event. Nothing beyond resolving labels happens unless the
    * detail has a music with a non-null mid.
    */
   public static Object invoke$15(AwS221S0300000_30_I1 self, Object value) {
      MusicDetail musicDetail = (MusicDetail)value;
      // The holder is shared with FullSongClickListener, so the listener reads the same list
      // object that is resolved here.
      ObjectHolder externalMusicInfoList = new ObjectHolder<>();
      MusicPlayFullSongButtonAssem assem = (MusicPlayFullSongButtonAssem)self.l0;
      assem.getContext_2();
      // The label list is resolved before the music null check, so it is computed even when the
      // method returns early.
      externalMusicInfoList.element = MusicLabelResolver.resolve(musicDetail);
      Context context = ((View)self.l1).getContext();
      Music music = musicDetail.music;
      // Both music and its mid must be non-null; otherwise no icon, listener or event is set.
      if (music != null) {
         String mid = music.getMid();
         if (mid != null) {
            Music exclusiveMusic = musicDetail.music;
            String exclusiveSubTitle;
            boolean hasExclusiveSubTitle;
            if (exclusiveMusic != null && (exclusiveSubTitle = exclusiveMusic.getExclusiveSubTitle()) != null
                  && exclusiveSubTitle.length() > 0) {
               hasExclusiveSubTitle = true;
            } else {
               hasExclusiveSubTitle = false;
            }

            Music logMusic = musicDetail.music;
            MusicEventParams eventParams = new MusicEventParams(assem.getProcessId(), mid, assem.getAwemeId(), assem.getFromAction(),
                  logMusic != null ? logMusic.getLogExtraMap() : null);
            Music extraMusic = musicDetail.music;
            Map logExtra = extraMusic != null ? extraMusic.getLogExtraMap() : null;
            ButtonView button = (ButtonView)self.l2;
            int iconRes;
            // The partner-specific icon is chosen only when exactly one external info exists and
            // its partner name matches one of the two compared strings. Zero or several infos fall
            // back to the generic note icon.
            if (((ArrayList)externalMusicInfoList.element).size() == 1) {
               String partnerName = ((ExternalMusicInfo)ListProtector.get((ArrayList)externalMusicInfoList.element, 0))
                     .getPartnerName();
               if (Intrinsics.areEqual(partnerName, "melon")) {
                  iconRes = online.lihon.tiktok.R.raw.icon_melon;
               } else if (Intrinsics.areEqual(partnerName, "line")) {
                  iconRes = online.lihon.tiktok.R.raw.icon_line_music;
               } else {
                  iconRes = online.lihon.tiktok.R.raw.icon_music_note_s;
               }
            } else {
               iconRes = online.lihon.tiktok.R.raw.icon_music_note_s;
            }

            button.setIconRes(iconRes, null);
            MusicDetailState2 clickState = MusicDetailStateFactory.from(musicDetail);
            // The click state and the event state below are built by two separate
            // MusicDetailStateFactory.from calls on the same detail.
            ViewUtils.setOnClickListener((ButtonView)self.l2,
                  new FullSongClickListener(externalMusicInfoList, eventParams, context, assem, clickState, hasExclusiveSubTitle, mid, logExtra, musicDetail));
            // With the flag on, the icon is sized to 18 dp in both directions after the listener
            // is set.
            if (FeatureFlag8.isEnabled()) {
               ((ButtonView)self.l2).setIconHeight(DensityUtils.roundToInt(DimensionUtils.dpToPx(18)));
               ((ButtonView)self.l2).setIconWidth(DensityUtils.roundToInt(DimensionUtils.dpToPx(18)));
            }

            // infos is the same list the listener holds, read after the listener was attached.
            List infos = (List)externalMusicInfoList.element;
            MusicDetailState2 eventState = MusicDetailStateFactory.from(musicDetail);
            ArrayList songIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(infos, 10));
            for (ExternalMusicInfo info : (List<ExternalMusicInfo>)infos) {
               songIds.add(info.getPartnerSongId());
            }

            // Partner song ids are joined with ",". Example: infos with ids 11 and 22 named a and
            // b give music_id "11,22", music_from "multi_anchor" and multi_anchor "a,b".
            String partnerSongIds = ListUtils2.joinWith(songIds, ",", null, null, 0, null, null, 62);
            String musicFrom = infos.size() == 1 ? ((ExternalMusicInfo)ListProtector.get(infos, 0)).getPartnerName()
                  : "multi_anchor";
            String partnerNames;
            // With exactly one info, multi_anchor is "" and music_from is that partner's name. An
            // empty list takes the other branch and gives "multi_anchor" with an empty joined name
            // string.
            if (infos.size() == 1) {
               partnerNames = "";
            } else {
               ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(infos, 10));
               for (ExternalMusicInfo info : (List<ExternalMusicInfo>)infos) {
                  names.add(info.getPartnerName());
               }
               partnerNames = ListUtils2.joinWith(names, ",", null, null, 0, null, null, 62);
            }

            infos.size();
            HashMap eventMap = new HashMap<>();
            eventMap.put("music_id", partnerSongIds);
            eventMap.put("music_from", musicFrom);
            eventMap.put("multi_anchor", partnerNames);
            eventMap.put("show_type", "");
            eventMap.put("process_id", eventParams.processId);
            eventMap.put("request_id", null);
            eventMap.put("group_id", eventParams.groupId);
            eventMap.put("song_id", eventParams.songId);
            eventMap.put("button_name", "play_full_song");
            eventMap.put("from_action", eventParams.fromAction);
            // The extra log map is merged after the fixed keys, so a same-named key there replaces
            // them. from_music_type is put afterwards and always wins.
            Map<String, String> extraParams = eventParams.logExtra;
            if (extraParams != null) {
               eventMap.putAll(extraParams);
            }

            eventMap.put("from_music_type", eventState.isPgc() ? "pgc_clip" : "original_song");
            EventTracker2.onEvent("show_copyright_music", eventMap);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * The Boolean argument is unboxed and otherwise ignored. The body styles the row layout with
    * the default color spec, applies the messaging option to the captured context, and logs the
    * click with the option's own event params.
    */
   public static final Object invoke$16(AwS221S0300000_30_I1 self, Object value) {
      ((Boolean)value).booleanValue();
      String pageId = TuxSheet._pnsPageId;
      ViewStyler.applyStyle((LinearLayout)self.l0, ColorSpec.DEFAULT);
      ((MessagingOption)self.l1).apply((Context)self.l2);
      ChatServiceHolder.get().getLogger().logEvent("click_messaging_settings_option", ((MessagingOption)self.l1).getEventParams());
      return Unit.INSTANCE;
   }

   /**
    * Swaps from the default view to the editing view over 220 ms. The default view is passed 1F
    * then 0F with an 8 dp value, and the editing view 0F then 1F with a 12 dp value. The final
    * flags are true and false respectively.
    */
   public static final Object invoke$17(AwS221S0300000_30_I1 self, Object value) {
      FrameLayout defaultView = (FrameLayout)self.l1;
      FrameLayout editingView = (FrameLayout)self.l2;
      SearchKeyframeOptDir3Assem.animateView(defaultView, 1.0F, 0.0F, 0.0F, DensityUtils.roundToInt(DimensionUtils.dpToPx(8)), 220L, true);
      SearchKeyframeOptDir3Assem.animateView(editingView, 0.0F, 1.0F, DensityUtils.roundToInt(DimensionUtils.dpToPx(12)), 0.0F, 220L, false);
      return Unit.INSTANCE;
   }

   /**
    * Mirror of invoke$17 over 180 ms. The editing view now receives 1F, 0F and the true flag, and
    * the default view 0F, 1F and the false flag, keeping each view's own dp value.
    */
   public static final Object invoke$18(AwS221S0300000_30_I1 self, Object value) {
      FrameLayout defaultView = (FrameLayout)self.l1;
      FrameLayout editingView = (FrameLayout)self.l2;
      SearchKeyframeOptDir3Assem.animateView(editingView, 1.0F, 0.0F, 0.0F, DensityUtils.roundToInt(DimensionUtils.dpToPx(12)), 180L, true);
      SearchKeyframeOptDir3Assem.animateView(defaultView, 0.0F, 1.0F, DensityUtils.roundToInt(DimensionUtils.dpToPx(8)), 0.0F, 180L, false);
      return Unit.INSTANCE;
   }

   /**
    * Reducer that refreshes the paging and friends-label fields of the notification choice state.
    * All other fields are copied through.
    */
   public static final Object invoke$19(AwS221S0300000_30_I1 self, Object value) {
      NotificationChoiceState state = (NotificationChoiceState)value;
      // There is more to load if the shared flag is set or the list reports more, so either source
      // alone can turn it on.
      boolean hasMore = ((BoolHolder)self.l0).element || ((FollowingItemList)self.l1).isHotSoonHasMore();
      FollowingItemList followingList = (FollowingItemList)self.l1;
      int vcdCount = followingList.vcdCount;
      String hotSoonText = followingList.hotSoonText;
      // A non-empty hotSoonText from the list wins. An empty or null one falls back to the default
      // text held in the ObjectHolder.
      String friendsText = hotSoonText != null && hotSoonText.length() != 0 ? ((FollowingItemList)self.l1).hotSoonText
            : (String)((ObjectHolder)self.l2).element;
      return state.copy(state.userId, state.secUserId, state.isSelf, state.listState, hasMore, vcdCount, friendsText,
            state.pushSwitchState, state.unreadCountMap, state.unreadUidList);
   }

   /**
    * Same derivation as invoke$19, applied to PostNotificationStatus, whose copy also carries
    * friendsPushSwitchState.
    */
   public static final Object invoke$20(AwS221S0300000_30_I1 self, Object value) {
      PostNotificationStatus status = (PostNotificationStatus)value;
      boolean hasMore = ((BoolHolder)self.l0).element || ((FollowingItemList)self.l1).isHotSoonHasMore();
      FollowingItemList followingList = (FollowingItemList)self.l1;
      int vcdCount = followingList.vcdCount;
      String hotSoonText = followingList.hotSoonText;
      String friendsText = hotSoonText != null && hotSoonText.length() != 0 ? ((FollowingItemList)self.l1).hotSoonText
            : (String)((ObjectHolder)self.l2).element;
      return status.copy(status.uid, status.secUid, status.listState, hasMore, vcdCount, friendsText, status.pushSwitchState,
            status.friendsPushSwitchState, status.unreadCountMap, status.unreadUidList);
   }

   /**
    * Updates the progress of one topic in the managed-topics state. A null topics collection
    * leaves the state alone.
    */
   public static final Object invoke$21(AwS221S0300000_30_I1 self, Object value) {
      Collection topics = ((ManageTopicsContentVMState)value).topics.get();
      if (topics != null) {
         // The topics are copied into a new list, and the items are rebuilt into a second one. The
         // new list is handed to setState through a wrapper lambda with index 388, so the
         // collection held by the current state is not modified.
         ArrayList topicList = new ArrayList<>(topics);
         SeekBarItem target = (SeekBarItem)self.l0;
         ProgressHolder progressHolder = (ProgressHolder)self.l1;
         ArrayList updated = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(topicList, 10));
         // Every item whose topicId equals the captured item's is replaced by a copy carrying the
         // holder's current progress, with copy mask 55. Non-matching items are kept as they are,
         // and the order is preserved.
         for (SeekBarItem item : (ArrayList<SeekBarItem>)topicList) {
            if (item.topicId == target.topicId) {
               item = SeekBarItem.copy$default(item, progressHolder.getProgressValue(), false, true, 55);
            }
            updated.add(item);
         }

         ((ManageTopicsContentVM)self.l2).setState(new AwS564S0100000_30_I1(updated, 388));
      }

      return Unit.INSTANCE;
   }

   /**
    * Records the disclaimer outcome for the ad in l2. Action code 0 means the checkbox was checked
    * and 1 means it was not; invoke$23 uses 2 for the terms link.
    */
   public static final Object invoke$22(AwS221S0300000_30_I1 self, Object value) {
      if (((ShopifyDisclaimerView)self.l0).getShopifyDisclaimerCheckBoxFromXml().isChecked()) {
         // The current user id is appended to the stored string array. A missing array reads as
         // empty, so the first store produces a one-element array.
         String curUserId = ServiceManager.get().getService(IAccountUserService.class).getCurUserId();
         Keva.getRepo("COMMERCE_SHOPIFY_DISCLAIMER")
               .storeStringArray("kCommerceCheckoutDisclaimerNotShowStorageKey",
               (String[])ArrayUtils.plusElement(curUserId,
               Keva.getRepo("COMMERCE_SHOPIFY_DISCLAIMER")
               .getStringArray("kCommerceCheckoutDisclaimerNotShowStorageKey", new String[0])));
         ShopifyCheckoutHelper.logDisclaimerAction(0L, (AwemeRawAd)self.l2);
      } else {
         ShopifyCheckoutHelper.logDisclaimerAction(1L, (AwemeRawAd)self.l2);
      }

      return Unit.INSTANCE;
   }

   /**
    * Clears dismissOnClick on the dialog state, opens the lazily held terms URL with the l1
    * context, and logs action 2 for the ad.
    */
   public static final Object invoke$23(AwS221S0300000_30_I1 self, Object value) {
      PhoneDialogState dialogState = (PhoneDialogState)value;
      dialogState.dismissOnClick = false;
      ExternalLinkOpener.open((Context)self.l1, (String)LazyLinkHolder.termsUrl.getValue());
      ShopifyCheckoutHelper.logDisclaimerAction(2L, (AwemeRawAd)self.l2);
      return Unit.INSTANCE;
   }

   /**
    * The dismiss request and the content both capture l0, and the content also takes l1 and the
    * panel. configure receives true, true, 0F and 250, with mask 116 defaulting the remaining
    * arguments.
    */
   public static final Object invoke$24(AwS221S0300000_30_I1 self, Object value) {
      PopupBuilder popupBuilder = (PopupBuilder)value;
      popupBuilder.onDismissRequest = new AwS533S0100000_30_I1((Function0)self.l0, 887);
      PopupBuilder.configure(popupBuilder, true, true, 0.0F, 250, null, null, null, 116);
      popupBuilder.setContent(new AwS282S0300000_30_I1((Function0)self.l0, (Function0)self.l1, (PanelController)self.l2, 1));
      return Unit.INSTANCE;
   }

   /**
    * The OK click is logged first. The consent callback, if present, receives APPROVE with the
    * key, flow and scenario from the captured param. The effects click is tracked in every case.
    */
   public static final Object invoke$25(AwS221S0300000_30_I1 self, Object value) {
      ((ConsentTracker)self.l0).logEvent("fbv_consent_popup_click_ok");
      ConsentCallback callback = (ConsentCallback)self.l1;
      if (callback != null) {
         CollectConsentParam param = (CollectConsentParam)self.l2;
         callback.invoke(param.consentKey, ConsentAction.APPROVE, param.flow, param.scenario);
      }

      EffectsTracker.DEFAULT.getTracker().trackClick("332", "effects_creation_FBVnotice_btn1", true);
      return Unit.INSTANCE;
   }

   /**
    * Fills the analytics params for choosing an identity option, using the page's fill type.
    */
   public static final Object invoke$26(AwS221S0300000_30_I1 self, Object value) {
      LaneParams params = (LaneParams)value;
      params.plusAssign("fill_type", ((AddressIdentityAssem)self.l0).getPageParams().fillType);
      Integer type = ((IdentityInfoOption)self.l1).getType();
      String optionName;
      // Type 1 maps to "rfc_info" and type 2 to "curp_info". A null or any other type gives "".
      if (type != null) {
         if (type.intValue() == 1) {
            optionName = "rfc_info";
         } else if (type.intValue() == 2) {
            optionName = "curp_info";
         } else {
            optionName = "";
         }
      } else {
         optionName = "";
      }

      params.plusAssign("option_name", optionName);
      Integer selectedType = ((IdentityInfoOption)self.l1).getType();
      // is_default is 1 when the chosen type equals the first panel option's type. With an empty
      // option list and a null chosen type, both sides are null and the value is still 1.
      IdentityInfoOption firstOption = ListUtils2.firstOrNull(((IdentityInfoPanel)self.l2).getIdentityInfoOptions());
      params.plusAssign("is_default", Intrinsics.areEqual(selectedType, firstOption != null ? firstOption.getType() : null) ? 1 : 0);
      params.plusAssign("page_name", "add_certification");
      return Unit.INSTANCE;
   }

   /**
    * Fills the analytics params for the confirm button. The order is button name, page extras,
    * base params, then outcome fields, so later keys override earlier ones of the same name.
    */
   public static final Object invoke$27(AwS221S0300000_30_I1 self, Object value) {
      LaneParams params = (LaneParams)value;
      params.plusAssign("button_name", "confirm");
      // Page extras are merged without checks, and only when present.
      Map<String, Object> extraParams = ((AddressIdentityAssem)self.l0).getPageParams().extraParams;
      if (extraParams != null) {
         params.withNotCheckParams(extraParams);
      }

      params.putAll(((AddressIdentityAssem)self.l0).getBaseParams());
      IdentityValidationResult result = (IdentityValidationResult)self.l1;
      params.plusAssign("is_success", BooleanFlags.toInt(result == IdentityValidationResult.SUCCESS));
      // fail_reason is null on success and the result's numeric value otherwise, with is_success 1
      // or 0 to match.
      params.plusAssign("fail_reason", result != IdentityValidationResult.SUCCESS ? Integer.valueOf(result.getValue()) : null);
      List<IdentityInfoOption> identityInfoOptions = ((IdentityInfoPanel)self.l2).getIdentityInfoOptions();
      IdentityInfoOption firstOption;
      String firstValue;
      if (identityInfoOptions != null && (firstOption = ListUtils2.firstOrNull(identityInfoOptions)) != null) {
         firstValue = firstOption.getValue();
      } else {
         firstValue = null;
      }

      // has_auto_input is 1 when the first panel option has a value with text. A missing list, a
      // missing option or a blank value all give 0.
      params.plusAssign("has_auto_input", StringUtils.hasText(firstValue) ? 1 : 0);
      IdentityInfoOption selectedOption = ((AddressIdentityAssem)self.l0).selectedOption;
      String selectedValue = selectedOption != null ? selectedOption.getValue() : null;
      String autoValue = null;
      List<IdentityInfoOption> autoOptions = ((IdentityInfoPanel)self.l2).getIdentityInfoOptions();
      if (autoOptions != null) {
         IdentityInfoOption autoOption = ListUtils2.firstOrNull(autoOptions);
         if (autoOption != null) {
            autoValue = autoOption.getValue();
         }
      }

      // The selected value is compared with the first option's value. Both null also count as the
      // same and give 1.
      params.plusAssign("is_same_auto", Intrinsics.areEqual(selectedValue, autoValue) ? 1 : 0);
      params.plusAssign("tax_type",
            ((AddressIdentityViewModel)((AddressIdentityAssem)self.l0).viewModelLazy.getValue()).taxType);
      return Unit.INSTANCE;
   }

   /**
    * Logs the update click for a two-step method. If the current method is TOTP, a confirmation
    * dialog is shown; otherwise the method is switched straight away.
    */
   public static final Object invoke$28(AwS221S0300000_30_I1 self, Object value) {
      TwoStepVerificationActivityAssem assem = (TwoStepVerificationActivityAssem)self.l0;
      String verifyType = assem.verifyTypeMapper.getVerifyTypeFromMethod(((TwoStepMethod)self.l1).kind);
      String enterFrom = assem.getEnterFrom();
      ParamBuilder localParams = AccountEventTracker.newParams();
      localParams.put("method_edited", AccountEventTracker.methodName(verifyType));
      localParams.put("enter_from", enterFrom);
      EventTracker2.onEvent("twosv_setup_popup_click_update", localParams.params);
      TwoStepMethod current = ((TwoStepHolder)self.l2).current;
      // A null current method takes the else branch and updates immediately.
      if ((current != null ? current.kind : null) == TwoStepKind.TOTP) {
         TwoStepMethod method = (TwoStepMethod)self.l1;
         Context context = assem.getContext_2();
         // Without a context no dialog is shown and the method stays unchanged; only the event was
         // logged. The dialog's buttons come from a new instance with index 31, which invoke$31
         // fills from the same context, assem and method.
         if (context != null) {
            DialogBuilder2 builder = new DialogBuilder2(context);
            builder.setTitle(context.getString(2131852403));
            builder.setMessage(context.getString(2131852402));
            DialogHelper.setButtons(builder, new AwS221S0300000_30_I1(context, assem, method, 31));
            new DialogHolder(builder).show();
         }
      } else {
         // Direct switch used when no TOTP confirmation is required.
         assem.getMethodViewModel().updateMethod(((TwoStepMethod)self.l1).kind);
      }

      return Unit.INSTANCE;
   }

   /**
    * Adds an action button at slot 0 that carries the assem and the kind under index 140, and a
    * slot-1 button with no click handler. The buttons are stacked.
    */
   public static final Object invoke$29(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder3 dialogBuilder = (DialogBuilder3)value;
      dialogBuilder.addButton(0, ((Context)self.l0).getString(2131859801),
            new AwS395S0200000_30_I1((TwoStepVerificationActivityAssem)self.l1, (TwoStepKind)self.l2, 140));
      dialogBuilder.addButton(1, ((Context)self.l0).getString(2131859817), null);
      dialogBuilder.stacked = true;
      return Unit.INSTANCE;
   }

   /**
    * Same layout as invoke$29 with a different label and handler index 141.
    */
   public static final Object invoke$30(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder3 dialogBuilder = (DialogBuilder3)value;
      dialogBuilder.addButton(0, ((Context)self.l0).getString(2131859806),
            new AwS395S0200000_30_I1((TwoStepVerificationActivityAssem)self.l1, (TwoStepKind)self.l2, 141));
      dialogBuilder.addButton(1, ((Context)self.l0).getString(2131859817), null);
      dialogBuilder.stacked = true;
      return Unit.INSTANCE;
   }

   /**
    * Stacking is set before the buttons here. Slot 0 carries the TwoStepMethod under index 143,
    * and a text-resource button with no handler is added after it.
    */
   public static final Object invoke$31(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder3 dialogBuilder = (DialogBuilder3)value;
      dialogBuilder.stacked = true;
      dialogBuilder.addButton(0, ((Context)self.l0).getString(2131859784),
            new AwS395S0200000_30_I1((TwoStepVerificationActivityAssem)self.l1, (TwoStepMethod)self.l2, 143));
      dialogBuilder.addTextResButton(2131850429, null);
      return Unit.INSTANCE;
   }

   /**
    * Switches between the initial and the styled sticker views, either animated or at once.
    */
   public static Object invoke$32(AwS221S0300000_30_I1 self, Object value) {
      ArticleStickerModel.StyleModel styleModel = (ArticleStickerModel.StyleModel)value;
      boolean initialState = (styleModel != null ? styleModel.type : null) == StickerStyleType.INITIAL;
      boolean needAnim = styleModel != null ? Intrinsics.areEqual(styleModel.needAnim, Boolean.TRUE) : false;
      // A running animator is cancelled first, so a new switch starts from a clean state instead
      // of competing with the old one.
      Animator running = ((StyleAnimator)self.l0).runningAnimator;
      if (running != null) {
         running.cancel();
      }

      float endAlpha = 0.0F;
      float endScale = 1.0F;
      // needAnim is true only for a non-null model whose needAnim is Boolean.TRUE. A null model is
      // neither initial nor animated, so the initial view is set to alpha 0 and the styled view to
      // alpha 1.
      if (needAnim) {
         StyleAnimator styleAnimator = (StyleAnimator)self.l0;
         AnimatorSet animSet = new AnimatorSet();
         StyleViewHolder initialHolder = (StyleViewHolder)self.l1;
         StyleViewHolder styledHolder = (StyleViewHolder)self.l2;
         Animator[] animators = new Animator[2];
         ObjectAnimator iconAnim = ObjectAnimator.ofFloat(initialHolder.view, "alpha",
               new float[]{initialState ? 0.0F : 1.0F, initialState ? 1.0F : 0.0F});
         iconAnim.setDuration(300L);
         animators[0] = iconAnim;
         AnimatorSet styledSet = new AnimatorSet();
         styledSet.setDuration(300L);
         float startAlpha;
         float startScale;
         // Toward the initial style, the initial view fades 0 to 1 while the styled view goes
         // alpha 1 to 0 and scale 1 to 0.9. Otherwise the initial view fades out while the styled
         // view goes alpha 0 to 1 and scale 0.85 to 1. Every part lasts 300 ms.
         if (initialState) {
            startAlpha = 1.0F;
            startScale = 1.0F;
            endScale = 0.9F;
         } else {
            startAlpha = 0.0F;
            endAlpha = 1.0F;
            startScale = 0.85F;
         }

         styledSet.playTogether(ObjectAnimator.ofFloat(styledHolder.view, "alpha", new float[]{startAlpha, endAlpha}),
               ObjectAnimator.ofFloat(styledHolder.view, "scaleX", new float[]{startScale, endScale}),
               ObjectAnimator.ofFloat(styledHolder.view, "scaleY", new float[]{startScale, endScale}));
         animators[1] = styledSet;
         animSet.playTogether(animators);
         animSet.start();
         styleAnimator.runningAnimator = animSet;
      } else {
         // The jump applies the end values of the animated path: alpha 1 for the initial view and
         // 0 for the styled view when the target is initial, and the reverse otherwise.
         // runningAnimator is left unchanged here.
         ViewUtils.setAlpha(((StyleViewHolder)self.l1).view, initialState ? 1.0F : 0.0F);
         ViewUtils.setAlpha(((StyleViewHolder)self.l2).view, !initialState ? 1.0F : endAlpha);
      }

      return Unit.INSTANCE;
   }

   /**
    * Adds a slot-2 button that carries the fragment and the reply under index 150, and a slot-1
    * button that carries only the fragment under index 548.
    */
   public static final Object invoke$33(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder3 dialogBuilder = (DialogBuilder3)value;
      dialogBuilder.addButton(2, ((Context)self.l0).getString(2131831311),
            new AwS395S0200000_30_I1((IMQuickReplyManageFragment)self.l1, (IMQuickReply)self.l2, 150));
      dialogBuilder.addButton(1, ((Context)self.l0).getString(2131830890),
            new AwS564S0100000_30_I1((IMQuickReplyManageFragment)self.l1, 548));
      return Unit.INSTANCE;
   }

   /**
    * A false result does nothing. On true the controller is marked finished before it delivers to
    * the callback, and the polling executor is shut down last.
    */
   public static final Object invoke$34(AwS221S0300000_30_I1 self, Object value) {
      if ((Boolean)value) {
         RegionChangeController controller = (RegionChangeController)self.l0;
         controller.finished = true;
         controller.deliver((PollingCallback)self.l1);
         ((ScheduledExecutorService)self.l2).shutdown();
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns a copy of the merger with both captured NGO structs, using copy mask 4. The view
    * model in l2 is not read.
    */
   public static final Object invoke$35(AwS221S0300000_30_I1 self, Object value) {
      return NgoMerger.copy$default((NgoMerger)value, (ProfileNgoStruct)self.l0, (ProfileNgoStruct)self.l1, 4);
   }

   /**
    * Logs a map-open event for the ad, then opens the address in the maps app. If the app is
    * missing, the store page for it is opened instead.
    */
   public static Object invoke$36(AwS221S0300000_30_I1 self, Object value) {
      AdsTrackEvent event = new ShareEvent2();
      event.setAweme((Aweme)self.l0);
      event.params.put("map", "google");
      event.send("ttelite_ba_contact_click_address_open_maps", "is_ads");
      PackageInfo googleMap;
      try {
         if (false) {
            throw (PackageManager.NameNotFoundException)null;
         }
         // A null context or a null PackageManager count as "not installed" in the same way as a
         // lookup failure.
         Context context = (Context)self.l1;
         if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
               googleMap = ViewUtils.getPackageInfo(packageManager, "com.google.android.apps.maps", 0);
            } else {
               googleMap = null;
            }
         } else {
            googleMap = null;
         }
      } catch (PackageManager.NameNotFoundException e) {
         googleMap = null;
      }

      // Not installed: the store intent is tried restricted to the store package first, then
      // unrestricted. Failure to resolve, or ActivityNotFoundException, shows the unavailable
      // notice, and the exception is also reported.
      if (googleMap == null) {
         Context context = (Context)self.l1;
         if (context != null) {
            try {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.addFlags(268435456);
               intent.setData(UriProtector.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
               intent.setPackage("com.android.vending");
               DataFlowTracker.get().appendDataFlowId(intent, 1207965953);
               if (intent.resolveActivity(context.getPackageManager()) != null) {
                  MapLauncher.launch(context, intent);
               } else {
                  // no store app: let any app handle the store link
                  intent.setPackage(null);
                  if (intent.resolveActivity(context.getPackageManager()) != null) {
                     MapLauncher.launch(context, intent);
                  } else {
                     MapLauncher.showUnavailable(ActivityUtils.findActivity(context));
                  }
               }
            } catch (ActivityNotFoundException e) {
               Activity activity = ActivityUtils.findActivity(context);
               MapLauncher.showUnavailable(activity);
               ToastUtils.reportException(e);
            }
         }
      } else {
         // Installed: a geo URI is built and the intent is restricted to the maps package. A
         // launch failure is only reported.
         Context context = (Context)self.l1;
         BizAddress address = (BizAddress)self.l2;
         // Missing values default to 0.0 for the coordinates and "" for the text. Example: a null
         // address gives "geo:0.0,0.0?q=", and latitude "1.5" with no longitude gives
         // "geo:1.5,0.0?q=".
         Object latitude = address != null ? address.getLatitude() : null;
         if (latitude == null) {
            latitude = 0.0;
         }

         Object longitude = 0.0;
         String addressText = "";
         if (address != null) {
            String addressLongitude = address.getLongitude();
            if (addressLongitude != null) {
               longitude = addressLongitude;
            }
            addressText = address.getFormattedAddressText();
            if (addressText == null) {
               addressText = "";
            }
         }

         // The address text is passed through Uri.encode before it is appended after "?q=".
         Uri uri = UriProtector.parse(StringBuilderUtils.release(StringBuilderUtils.obtain().append("geo:").append(latitude).append(',').append(longitude)
               .append("?q=").append(Uri.encode(addressText, "utf-8"))));
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         DataFlowTracker.get().appendDataFlowId(intent, 1207966721);
         intent.setPackage("com.google.android.apps.maps");
         if (context != null) {
            try {
               MapLauncher.launch(context, intent);
            } catch (ActivityNotFoundException e) {
               ToastUtils.reportException(e);
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Routes an account error. Re-login codes and code 1704 go to handleRelogin, codes in
    * dialogErrorCodes are shown with mode 1, and every other code with mode 0.
    */
   public static final Object invoke$37(AwS221S0300000_30_I1 self, Object value) {
      AccountError error = (AccountError)value;
      AccountFlowState flowState = (AccountFlowState)self.l0;
      BaseAccountFlowFragment fragment = (BaseAccountFlowFragment)self.l1;
      AccountErrorSink errorSink = (AccountErrorSink)self.l2;
      int errorCode = error.getErrorCode();
      // The re-login check comes first, so a code listed in both sets never reaches the dialog
      // branch.
      if (!SignUpOrLoginActivity.reLoginErrorCodes.contains(errorCode) && errorCode != 1704) {
         boolean dialogError = SignUpOrLoginActivity.dialogErrorCodes.contains(errorCode);
         String errorMsg = null;
         // Both branches build the message in the same way: the error's own message, or the
         // fallback string from the fragment's context. If the fragment has no context, showError
         // receives null.
         if (dialogError) {
            String message = error.getMessage();
            if (message == null) {
               Context context = fragment.getContext();
               if (context != null) {
                  errorMsg = context.getString(2131835028);
               }
            } else {
               errorMsg = message;
            }
            errorSink.showError(1, errorMsg);
         } else {
            String message = error.getMessage();
            if (message == null) {
               Context context = fragment.getContext();
               if (context != null) {
                  errorMsg = context.getString(2131835028);
               }
            } else {
               errorMsg = message;
            }
            errorSink.showError(0, errorMsg);
         }
      } else {
         errorSink.handleRelogin(fragment, flowState);
      }

      return Unit.INSTANCE;
   }

   /**
    * Delegates the same routing decision to AccountErrorHandler with the captured flow state,
    * fragment and sink.
    */
   public static final Object invoke$38(AwS221S0300000_30_I1 self, Object value) {
      AccountError error = (AccountError)value;
      AccountErrorHandler.handle((AccountFlowState)self.l0, error, (BaseAccountFlowFragment)self.l1, (AccountErrorSink)self.l2);
      return Unit.INSTANCE;
   }

   /**
    * Same routing as invoke$37. Re-login codes and 1704 win, then the dialog codes, then the plain
    * error.
    */
   public static final Object invoke$39(AwS221S0300000_30_I1 self, Object value) {
      AccountError error = (AccountError)value;
      AccountFlowState flowState = (AccountFlowState)self.l0;
      BaseAccountFlowFragment fragment = (BaseAccountFlowFragment)self.l1;
      AccountErrorSink errorSink = (AccountErrorSink)self.l2;
      int errorCode = error.getErrorCode();
      if (!SignUpOrLoginActivity.reLoginErrorCodes.contains(errorCode) && errorCode != 1704) {
         boolean dialogError = SignUpOrLoginActivity.dialogErrorCodes.contains(errorCode);
         String errorMsg = null;
         if (dialogError) {
            String message = error.getMessage();
            if (message == null) {
               Context context = fragment.getContext();
               if (context != null) {
                  errorMsg = context.getString(2131835028);
               }
            } else {
               errorMsg = message;
            }
            errorSink.showError(1, errorMsg);
         } else {
            String message = error.getMessage();
            if (message == null) {
               Context context = fragment.getContext();
               if (context != null) {
                  errorMsg = context.getString(2131835028);
               }
            } else {
               errorMsg = message;
            }
            errorSink.showError(0, errorMsg);
         }
      } else {
         errorSink.handleRelogin(fragment, flowState);
      }

      return Unit.INSTANCE;
   }

   /**
    * Adds two buttons that wrap l1 and l2, then assigns activity-based onClick handlers to the
    * first and last entries of the builder's whole button list. The dialog is stacked.
    */
   public static final Object invoke$40(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder7 dialogBuilder = (DialogBuilder7)value;
      dialogBuilder.addButton(0, ((Activity)self.l0).getString(2131860352), new AwS564S0100000_30_I1((Function0)self.l1, 594));
      dialogBuilder.addButton(1, ((Activity)self.l0).getString(2131860353), new AwS564S0100000_30_I1((Function0)self.l2, 595));
      // The entries are taken from the full button list, so if the builder already held buttons,
      // the first entry may not be the one just added.
      DialogButton2 firstButton = ListUtils2.firstOrNull(dialogBuilder.buttons);
      if (firstButton != null) {
         firstButton.setOnClick(new AwS564S0100000_30_I1((Activity)self.l0, 596));
      }

      DialogButton2 lastButton = ListUtils2.lastOrNull(dialogBuilder.buttons);
      if (lastButton != null) {
         lastButton.setOnClick(new AwS548S0100000_14_I1((Activity)self.l0, 569));
      }

      dialogBuilder.stacked = true;
      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$40 with wrapper indices 597 to 599 and 570.
    */
   public static final Object invoke$41(AwS221S0300000_30_I1 self, Object value) {
      DialogBuilder7 dialogBuilder = (DialogBuilder7)value;
      dialogBuilder.addButton(0, ((Activity)self.l0).getString(2131860352), new AwS564S0100000_30_I1((Function0)self.l1, 597));
      dialogBuilder.addButton(1, ((Activity)self.l0).getString(2131860353), new AwS564S0100000_30_I1((Function0)self.l2, 598));
      DialogButton2 firstButton = ListUtils2.firstOrNull(dialogBuilder.buttons);
      if (firstButton != null) {
         firstButton.setOnClick(new AwS564S0100000_30_I1((Activity)self.l0, 599));
      }

      DialogButton2 lastButton = ListUtils2.lastOrNull(dialogBuilder.buttons);
      if (lastButton != null) {
         lastButton.setOnClick(new AwS548S0100000_14_I1((Activity)self.l0, 570));
      }

      dialogBuilder.stacked = true;
      return Unit.INSTANCE;
   }

   /**
    * Shows each notice bubble over the first input row with the same key.
    */
   public static final Object invoke$42(AwS221S0300000_30_I1 self, Object value) {
      AddressEditState state = (AddressEditState)value;
      List bubbles = (List)self.l0;
      NoticeRecyclerView recyclerView = (NoticeRecyclerView)self.l1;
      Context context = (Context)self.l2;
      // A bubble needs a non-null key and non-empty text. Rows are counted from 0 in input item
      // order, so items [name, phone, zip] and key zip give position 2.
      for (NoticeBubble bubble : (List<NoticeBubble>)bubbles) {
         String key = bubble.key;
         if (key != null) {
            String text = bubble.text;
            if (text != null) {
               int length = text.length();
               int position = 0;
               if (length > 0) {
                  for (InputItemState itemState : state.getInputItemVOList()) {
                     if (Intrinsics.areEqual(itemState.item.key, key)) {
                        if (position >= 0) {
                           RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                           if (layoutManager != null) {
                              // A row that is already laid out gets its popup at once through
                              // LIZ$0, and the inner loop ends. Otherwise the list scrolls and a
                              // layout listener is registered. With a null layout manager nothing
                              // is shown for that bubble.
                              if (layoutManager.findViewByPosition(position) != null) {
                                 LIZ$0(layoutManager, position, context, text);
                                 break;
                              }
                              // the row is not laid out yet: scroll to it and show the bubble after layout
                              recyclerView.scrollToPosition(position);
                              recyclerView.addOnLayoutChangeListener(new LayoutScrollListener(layoutManager, position, context, text));
                           }
                        }
                        break;
                     }
                     position++;
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Load-more step for a list view model. It builds a request from the nested state and executes
    * it with a result handler, index 17, that wraps the captured Function2.
    */
   public static final Object invoke$43(AwS221S0300000_30_I1 self, Object value) {
      NestedState state = (NestedState)value;
      ListState substate = (ListState)state.getSubstate();
      // The request is made only when hasMore is set and the current load-more state is not an
      // EmptyLoadState instance.
      if (substate.getHasMore().LIZ && !(substate.getLoadMore() instanceof EmptyLoadState)) {
         ((ListViewModel)self.l0)
               .execute((Observable2)((Function1)self.l1).invoke(state),
               new AwS456S0200000_30_I1((ListViewModel)self.l0, (Function2)self.l2, 17));
      }

      return Unit.INSTANCE;
   }

   /**
    * Refresh step. It runs only when the refresh state is not an EmptyLoadState instance, with
    * handler index 18.
    */
   public static final Object invoke$44(AwS221S0300000_30_I1 self, Object value) {
      NestedState state = (NestedState)value;
      if (!(((ListState)state.getSubstate()).getRefresh() instanceof EmptyLoadState)) {
         JediViewModel viewModel = (ListViewModel)self.l0;
         Observable2 request = (Observable2)((Function1)self.l1).invoke(state);
         Function2 onResult = (Function2)self.l2;
         ListViewModel listViewModel = (ListViewModel)self.l0;
         viewModel.execute(request, new AwS456S0200000_30_I1(listViewModel, onResult, 18));
      }

      return Unit.INSTANCE;
   }

   /**
    * Reducer for the creator-tools item. It sets the click listener, which captures the binder,
    * service and activity under index 20, and the badge flag. Copy mask 16776683 keeps the other
    * fields.
    */
   public static final Object invoke$45(AwS221S0300000_30_I1 self, Object value) {
      ArticleModelState itemState = (ArticleModelState)value;
      // The badge shows until the service reports that the entry point has been clicked.
      boolean showBadge = !((IArticleModeRssService)self.l0).getHasRssEntrypointClicked();
      return ArticleModelState.copy$default(itemState, null,
            new ACListenerS76S0300000_30_I1((CreatorToolsItemBinder)self.l1, (IArticleModeRssService)self.l0,
            (CreatorToolsActivity)self.l2, 20), true, null, null, showBadge, null, false, false, null, false, false, 16776683);
   }

   /**
    * Each constructor passes 1 to LambdaBase to match the one-argument invoke, then stores the
    * index and the three captures in declared order unless noted otherwise.
    */
   public AwS221S0300000_30_I1(HostActivity activity, StyleItemHolder holder, AwS426S0200000_30_I1 listener, int index) {
      super(1);
      this.$t = index;
      this.l0 = activity;
      this.l1 = holder;
      this.l2 = listener;
   }

   public AwS221S0300000_30_I1(HostActivity activity, AwS72S1300000_30_I1 first, AwS533S0100000_30_I1 second, int index) {
      super(1);
      this.$t = index;
      this.l0 = activity;
      this.l1 = first;
      this.l2 = second;
   }

   /**
    * Slot layout read by invoke$6: confirmation holder, legal view model, confirm callback.
    */
   public AwS221S0300000_30_I1(BoolHolder confirmed, CommerceMusicLegalViewModel viewModel, Function0 onConfirm, int index) {
      super(1);
      this.$t = index;
      this.l0 = confirmed;
      this.l1 = viewModel;
      this.l2 = onConfirm;
   }

   /**
    * Slot layout read by invoke$19 and invoke$20: extra-page flag, following list, default friends
    * text.
    */
   public AwS221S0300000_30_I1(BoolHolder hasMore, FollowingItemList list, ObjectHolder defaultText, int index) {
      super(1);
      this.$t = index;
      this.l0 = hasMore;
      this.l1 = list;
      this.l2 = defaultText;
   }

   /**
    * Matches invoke$22, which reads the disclaimer view from l0 and the ad from l2.
    */
   public AwS221S0300000_30_I1(ShopifyDisclaimerView disclaimerView, ShopifyCheckoutHelper helper, AwemeRawAd ad, int index) {
      super(1);
      this.$t = index;
      this.l0 = disclaimerView;
      this.l1 = helper;
      this.l2 = ad;
   }

   /**
    * Slot layout read by invoke$34: controller, callback, executor that is shut down on
    * completion.
    */
   public AwS221S0300000_30_I1(RegionChangeController controller, PollingCallback callback, ScheduledExecutorService executor, int index) {
      super(1);
      this.$t = index;
      this.l0 = controller;
      this.l1 = callback;
      this.l2 = executor;
   }

   /**
    * Matches invoke$0, which reads the option from l1 and the activity from l2.
    */
   public AwS221S0300000_30_I1(HydrogenBottomSheetHandler handler, BottomSheetOption option, Activity activity, int index) {
      super(1);
      this.$t = index;
      this.l0 = handler;
      this.l1 = option;
      this.l2 = activity;
   }

   /**
    * Matches invoke$1 to invoke$3.
    */
   public AwS221S0300000_30_I1(HydrogenDialogHandler handler, DialogOption option, Activity activity, int index) {
      super(1);
      this.$t = index;
      this.l0 = handler;
      this.l1 = option;
      this.l2 = activity;
   }

   /**
    * Slot layout read by invoke$25: tracker, optional callback, consent param.
    */
   public AwS221S0300000_30_I1(ConsentTracker tracker, ConsentCallback callback, CollectConsentParam param, int index) {
      super(1);
      this.$t = index;
      this.l0 = tracker;
      this.l1 = callback;
      this.l2 = param;
   }

   /**
    * Matches invoke$23, which opens the link with the l1 context.
    */
   public AwS221S0300000_30_I1(ShopifyCheckoutHelper helper, Context context, AwemeRawAd ad, int index) {
      super(1);
      this.$t = index;
      this.l0 = helper;
      this.l1 = context;
      this.l2 = ad;
   }

   /**
    * Matches invoke$32: animator owner, initial-style view holder, styled view holder.
    */
   public AwS221S0300000_30_I1(StyleAnimator animator, StyleViewHolder initialHolder, StyleViewHolder styledHolder, int index) {
      super(1);
      this.$t = index;
      this.l0 = animator;
      this.l1 = initialHolder;
      this.l2 = styledHolder;
   }

   /**
    * Matches invoke$24, which casts l0 and l1 to Function0 and l2 to PanelController.
    */
   public AwS221S0300000_30_I1(AObjectS95S0100000_30_I1 onDismiss, AObjectS95S0100000_30_I1 onConfirm, PanelController panel, int index) {
      super(1);
      this.$t = index;
      this.l0 = onDismiss;
      this.l1 = onConfirm;
      this.l2 = panel;
   }

   /**
    * Matches invoke$8 to invoke$10: text context, listener context, fragment.
    */
   public AwS221S0300000_30_I1(Context context, Context clickContext, AdsPreviewFragment fragment, int index) {
      super(1);
      this.$t = index;
      this.l0 = context;
      this.l1 = clickContext;
      this.l2 = fragment;
   }

   /**
    * Matches invoke$4, where l2 may be null.
    */
   public AwS221S0300000_30_I1(Context context, LifecycleOwner owner, Function0 onShow, int index) {
      super(1);
      this.$t = index;
      this.l0 = context;
      this.l1 = owner;
      this.l2 = onShow;
   }

   /**
    * Matches invoke$29 and invoke$30.
    */
   public AwS221S0300000_30_I1(Context context, TwoStepVerificationActivityAssem assem, TwoStepKind kind, int index) {
      super(1);
      this.$t = index;
      this.l0 = context;
      this.l1 = assem;
      this.l2 = kind;
   }

   /**
    * Matches invoke$31, the instance that invoke$28 builds.
    */
   public AwS221S0300000_30_I1(Context context, TwoStepVerificationActivityAssem assem, TwoStepMethod method, int index) {
      super(1);
      this.$t = index;
      this.l0 = context;
      this.l1 = assem;
      this.l2 = method;
   }

   /**
    * Stored out of declared order: the aweme goes to l0, the context to l1 and the address to l2,
    * which is the order invoke$36 casts.
    */
   public AwS221S0300000_30_I1(Context context, BizAddress address, Aweme aweme, int index) {
      super(1);
      this.$t = index;
      this.l0 = aweme;
      this.l1 = context;
      this.l2 = address;
   }

   /**
    * Matches invoke$33.
    */
   public AwS221S0300000_30_I1(Context context, IMQuickReplyManageFragment fragment, IMQuickReply reply, int index) {
      super(1);
      this.$t = index;
      this.l0 = context;
      this.l1 = fragment;
      this.l2 = reply;
   }

   /**
    * Matches invoke$16.
    */
   public AwS221S0300000_30_I1(LinearLayout layout, MessagingOption option, Context context, int index) {
      super(1);
      this.$t = index;
      this.l0 = layout;
      this.l1 = option;
      this.l2 = context;
   }

   /**
    * Matches invoke$7, whose l2 continuation is resumed with 1.
    */
   public AwS221S0300000_30_I1(Fragment fragment, Aweme aweme, CancellableContinuation3 continuation, int index) {
      super(1);
      this.$t = index;
      this.l0 = fragment;
      this.l1 = aweme;
      this.l2 = continuation;
   }

   /**
    * Matches invoke$43 and invoke$44: view model, request factory, result handler.
    */
   public AwS221S0300000_30_I1(ListViewModel viewModel, Function1 requestFactory, Function2 onResult, int index) {
      super(1);
      this.$t = index;
      this.l0 = viewModel;
      this.l1 = requestFactory;
      this.l2 = onResult;
   }

   /**
    * Matches invoke$28.
    */
   public AwS221S0300000_30_I1(TwoStepVerificationActivityAssem assem, TwoStepMethod method, TwoStepHolder holder, int index) {
      super(1);
      this.$t = index;
      this.l0 = assem;
      this.l1 = method;
      this.l2 = holder;
   }

   /**
    * Matches invoke$5.
    */
   public AwS221S0300000_30_I1(SignUpOrLoginActivity activity, BaseAccountFlowFragment fragment, Bundle bundle, int index) {
      super(1);
      this.$t = index;
      this.l0 = activity;
      this.l1 = fragment;
      this.l2 = bundle;
   }

   /**
    * Stored out of declared order: the service goes to l0, the binder to l1 and the activity to
    * l2, matching invoke$45.
    */
   public AwS221S0300000_30_I1(CreatorToolsActivity activity, CreatorToolsItemBinder binder, IArticleModeRssService service, int index) {
      super(1);
      this.$t = index;
      this.l0 = service;
      this.l1 = binder;
      this.l2 = activity;
   }

   /**
    * Matches invoke$11.
    */
   public AwS221S0300000_30_I1(AddressEditViewModel viewModel, CandInputData data, CandHelper helper, int index) {
      super(1);
      this.$t = index;
      this.l0 = viewModel;
      this.l1 = data;
      this.l2 = helper;
   }

   /**
    * Matches invoke$13, where only an explicit FALSE in l2 suppresses the confirm dialog.
    */
   public AwS221S0300000_30_I1(AddressEditViewModel viewModel, InputItemData data, Boolean refresh, int index) {
      super(1);
      this.$t = index;
      this.l0 = viewModel;
      this.l1 = data;
      this.l2 = refresh;
   }

   /**
    * Matches invoke$27.
    */
   public AwS221S0300000_30_I1(AddressIdentityAssem assem, IdentityValidationResult result, IdentityInfoPanel panel, int index) {
      super(1);
      this.$t = index;
      this.l0 = assem;
      this.l1 = result;
      this.l2 = panel;
   }

   /**
    * Matches invoke$26.
    */
   public AwS221S0300000_30_I1(AddressIdentityAssem assem, IdentityInfoOption option, IdentityInfoPanel panel, int index) {
      super(1);
      this.$t = index;
      this.l0 = assem;
      this.l1 = option;
      this.l2 = panel;
   }

   /**
    * Matches invoke$15.
    */
   public AwS221S0300000_30_I1(MusicPlayFullSongButtonAssem assem, View view, ButtonView button, int index) {
      super(1);
      this.$t = index;
      this.l0 = assem;
      this.l1 = view;
      this.l2 = button;
   }

   /**
    * Stored out of declared order: the item goes to l0, the progress holder to l1 and the view
    * model to l2, matching invoke$21.
    */
   public AwS221S0300000_30_I1(ManageTopicsContentVM vm, SeekBarItem item, ProgressHolder progressHolder, int index) {
      super(1);
      this.$t = index;
      this.l0 = item;
      this.l1 = progressHolder;
      this.l2 = vm;
   }

   /**
    * Matches invoke$35, which reads the two structs only.
    */
   public AwS221S0300000_30_I1(ProfileNgoStruct struct, ProfileNgoStruct struct1, EditProfileNGOViewModel model, int index) {
      super(1);
      this.$t = index;
      this.l0 = struct;
      this.l1 = struct1;
      this.l2 = model;
   }

   /**
    * Matches invoke$17 and invoke$18.
    */
   public AwS221S0300000_30_I1(SearchKeyframeOptDir3Assem assem, FrameLayout defaultView, FrameLayout editingView, int index) {
      super(1);
      this.$t = index;
      this.l0 = assem;
      this.l1 = defaultView;
      this.l2 = editingView;
   }

   /**
    * Matches invoke$42.
    */
   public AwS221S0300000_30_I1(List bubbles, NoticeRecyclerView recyclerView, Context context, int index) {
      super(1);
      this.$t = index;
      this.l0 = bubbles;
      this.l1 = recyclerView;
      this.l2 = context;
   }

   /**
    * Matches invoke$12.
    */
   public AwS221S0300000_30_I1(List buttons, AddressEditFragment fragment, AddressVerifyData data, int index) {
      super(1);
      this.$t = index;
      this.l0 = buttons;
      this.l1 = fragment;
      this.l2 = data;
   }

   public AwS221S0300000_30_I1(AwS533S0100000_30_I1 first, AwS533S0100000_30_I1 second, AwS533S0100000_30_I1 third, int index) {
      super(1);
      this.$t = index;
      this.l0 = first;
      this.l1 = second;
      this.l2 = third;
   }

   /**
    * Only the flow state, fragment and error view are kept, in l0 to l2. This is the layout that
    * invoke$37 to invoke$39 cast.
    */
   public AwS221S0300000_30_I1(AccountErrorOwner owner, AccountFlowState flowState, BaseAccountFlowFragment fragment, AccountErrorView errorView, int index) {
      super(1);
      this.$t = index;
      this.l0 = flowState;
      this.l1 = fragment;
      this.l2 = errorView;
   }

   public AwS221S0300000_30_I1(AccountRetryOwner owner, AccountFlowState flowState, BaseAccountFlowFragment fragment, AccountErrorView errorView, int index) {
      super(1);
      this.$t = index;
      this.l0 = flowState;
      this.l1 = fragment;
      this.l2 = errorView;
   }

   public AwS221S0300000_30_I1(AccountStepOwner owner, AccountFlowState flowState, BaseAccountFlowFragment fragment, AccountErrorView errorView, int index) {
      super(1);
      this.$t = index;
      this.l0 = flowState;
      this.l1 = fragment;
      this.l2 = errorView;
   }

   /**
    * Shows a bubble above the row at the given position. It is called directly when the row is
    * already laid out and is also reachable through the layout listener.
    */
   public static final void LIZ$0(RecyclerView.LayoutManager manager, int position, Context context, String text) {
      // The view is looked up again here, so a row that has scrolled away or is not yet laid out
      // simply produces no popup.
      View view = manager.findViewByPosition(position);
      if (view == null) {
         return;
      }

      // The popup anchors to the child with id kcr when the row has one, otherwise to the whole
      // row.
      View anchor = view.findViewById(online.lihon.tiktok.R.id.kcr);
      View anchorView = anchor != null ? anchor : view;
      PopupBuilder3 popup = new PopupBuilder3(context);
      popup.text = text;
      PopupConfig config = popup.config;
      config.anchorView = anchorView;
      config.position = PopupPosition.TOP;
      // The background comes from theme attribute v0. If that attribute does not resolve,
      // -16777216 is used.
      Integer color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.v0, context);
      popup.setBackgroundColor(color != null ? color.intValue() : -16777216);
      PopupConfig displayConfig = popup.config;
      displayConfig.showArrow = true;
      displayConfig.dismissOnTouchOutside = true;
      // The horizontal margin is 16 dp rounded to pixels, and the vertical offset is minus 2 dp
      // rounded.
      int horizontalMargin = DensityUtils.roundToInt(DimensionUtils.dpToPx(16));
      popup.config.horizontalMargin = horizontalMargin;
      int verticalOffset = -DensityUtils.roundToInt(DimensionUtils.dpToPx(2));
      popup.config.verticalOffset = verticalOffset;
      popup.build().show();
   }

   /**
    * Dispatches on $t to the matching static body and passes this instance so the body can read
    * the slots. Any index outside 0 to 45 returns null without doing anything.
    */
   @Override
   public final Object invoke(Object o) {
      switch ($t) {
         case 0:
            return invoke$0(this, o);
         case 1:
            return invoke$1(this, o);
         case 2:
            return invoke$2(this, o);
         case 3:
            return invoke$3(this, o);
         case 4:
            return invoke$4(this, o);
         case 5:
            return invoke$5(this, o);
         case 6:
            return invoke$6(this, o);
         case 7:
            return invoke$7(this, o);
         case 8:
            return invoke$8(this, o);
         case 9:
            return invoke$9(this, o);
         case 10:
            return invoke$10(this, o);
         case 11:
            return invoke$11(this, o);
         case 12:
            return invoke$12(this, o);
         case 13:
            return invoke$13(this, o);
         case 14:
            return invoke$14(this, o);
         case 15:
            return invoke$15(this, o);
         case 16:
            return invoke$16(this, o);
         case 17:
            return invoke$17(this, o);
         case 18:
            return invoke$18(this, o);
         case 19:
            return invoke$19(this, o);
         case 20:
            return invoke$20(this, o);
         case 21:
            return invoke$21(this, o);
         case 22:
            return invoke$22(this, o);
         case 23:
            return invoke$23(this, o);
         case 24:
            return invoke$24(this, o);
         case 25:
            return invoke$25(this, o);
         case 26:
            return invoke$26(this, o);
         case 27:
            return invoke$27(this, o);
         case 28:
            return invoke$28(this, o);
         case 29:
            return invoke$29(this, o);
         case 30:
            return invoke$30(this, o);
         case 31:
            return invoke$31(this, o);
         case 32:
            return invoke$32(this, o);
         case 33:
            return invoke$33(this, o);
         case 34:
            return invoke$34(this, o);
         case 35:
            return invoke$35(this, o);
         case 36:
            return invoke$36(this, o);
         case 37:
            return invoke$37(this, o);
         case 38:
            return invoke$38(this, o);
         case 39:
            return invoke$39(this, o);
         case 40:
            return invoke$40(this, o);
         case 41:
            return invoke$41(this, o);
         case 42:
            return invoke$42(this, o);
         case 43:
            return invoke$43(this, o);
         case 44:
            return invoke$44(this, o);
         case 45:
            return invoke$45(this, o);
         default:
            return null;
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
