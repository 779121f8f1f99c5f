/*
 * Wraps one target object as a one-argument Kotlin function, and its static methods each carry out
 * a single callback action on that target. Each method takes the wrapper and an argument, casts
 * the shared target field and usually the argument to the types it needs, then acts on them. These
 * actions include forwarding values to observers and widgets, registering listeners, building
 * dialogs, launching a calendar insert, recording gifts, and updating speech recognition state.
 * Every method returns Unit.INSTANCE except getJsonArrayString, which returns the looked-up
 * string. A few methods create fresh wrappers around the same target, with an integer argument, so
 * a nested click or button action runs against that object.
 */
package kotlin.jvm.internal;

import Y.ConsumerDispatcher4;
import app.ui.ActionSpec;
import app.ui.AdNoticeReporter;
import app.ui.AsrStage;
import app.ui.Clock2;
import app.ui.ContextUtils3;
import app.ui.CreationScope;
import app.ui.DataFlowTracker;
import app.ui.DialogBuilder4;
import app.ui.DownloadStateView;
import app.ui.EditTextUtils;
import app.ui.EncodedText;
import app.ui.ErrorListener5;
import app.ui.FlowCallback;
import app.ui.FlowRequest;
import app.ui.FrameListener4;
import app.ui.GiftIdHelper;
import app.ui.GiftProcessState;
import app.ui.GiftRecordEntry;
import app.ui.GiftRepository2;
import app.ui.GiftSendEvent;
import app.ui.GiftSender2;
import app.ui.GiftUserRoleStore;
import app.ui.HostActivity;
import app.ui.IntentLauncher;
import app.ui.JsonUtils3;
import app.ui.LambdaBase;
import app.ui.LoadingDialogHost;
import app.ui.Logger5;
import app.ui.MapUtils2;
import app.ui.ModelHolder6;
import app.ui.MusicAuthTracker;
import app.ui.ParamBuilder2;
import app.ui.ParamDispatcher;
import app.ui.PlaybackSessionListener;
import app.ui.PrefetchEventParams;
import app.ui.PrefetchSource;
import app.ui.ScanQRCodeHost;
import app.ui.SparkRegistry;
import app.ui.StringBuilderUtils;
import app.ui.ToastBuilder;
import app.ui.ToggleCallback2;
import app.ui.ToggleController2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import androidx.lifecycle.Observer;
import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.base.platform.business.effect.LiveGiftEffectWidget;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMonitorInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.aabplugin.core.base.view.DFInstallBlankActivity;
import com.ss.android.ugc.aweme.ad.feed.reminder.AdNoticeCalendar;
import com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment;
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/**
 * Holds one target object, and its static methods, each passed the instance explicitly, turn an
 * invocation with one argument into an action on that target.
 */
public class AwS573S0100000_39_I1 extends LambdaBase implements Function1 {
  /**
   * The only state here, shared by every method: each one casts it to the type it expects, so a
   * target of another type throws ClassCastException.
   */
  public Object target;

  /**
   * The argument is ignored, and a null target is allowed and simply does nothing.
   */
  public static final Object invokeOptionalCallback(AwS573S0100000_39_I1 self, Object arg) {
    Function0 callback = (Function0) (self.target);
    if (callback != null) {
      callback.invoke();
    }
    return Unit.INSTANCE;
  }

  /**
   * Null values are dropped here, so the observer only ever receives non-null arguments.
   */
  public static final Object dispatchToObserver(AwS573S0100000_39_I1 self, Object arg) {
    if (arg != null) {
      ((Observer) (self.target)).onChanged(arg);
    }
    return Unit.INSTANCE;
  }

  /**
   * The argument is ignored; the call only tells the held scope to notify its listeners.
   */
  public static final Object notifyCreationScope(AwS573S0100000_39_I1 self, Object arg) {
    ((CreationScope) (self.target)).notifyListeners();
    return Unit.INSTANCE;
  }

  /**
   * Passes the argument through unchanged as the holder's new value.
   */
  public static final Object updateModelHolder(AwS573S0100000_39_I1 self, Object arg) {
    ((ModelHolder6) (self.target)).update(arg);
    return Unit.INSTANCE;
  }

  /**
   * Roles are reversed here compared with the forwarding methods: the argument is the registry and
   * the target is the listener being added to it.
   */
  public static final Object registerPlaybackSessionListener(AwS573S0100000_39_I1 self, Object arg) {
    ((SparkRegistry) (arg)).addPlaybackSessionListener((PlaybackSessionListener) (self.target));
    return Unit.INSTANCE;
  }

  /**
   * Same pattern as the playback listener: the argument is the registry and the target is the
   * frame listener.
   */
  public static final Object registerFrameListener(AwS573S0100000_39_I1 self, Object arg) {
    ((SparkRegistry) (arg)).addFrameListener((FrameListener4) (self.target));
    return Unit.INSTANCE;
  }

  /**
   * The argument must be the flow callback that carries the gift message, and it is handed to the
   * effect widget.
   */
  public static final Object forwardGiftMessage(AwS573S0100000_39_I1 self, Object arg) {
    FlowCallback message = (FlowCallback) (arg);
    ((LiveGiftEffectWidget) (self.target)).onGiftMessage(message);
    return Unit.INSTANCE;
  }

  /**
   * Adds the target as an error listener on the registry passed in as the argument.
   */
  public static final Object registerErrorListener(AwS573S0100000_39_I1 self, Object arg) {
    ((SparkRegistry) (arg)).addErrorListener((ErrorListener5) (self.target));
    return Unit.INSTANCE;
  }

  /**
   * Opens the app settings screen through the fragment's activity, then logs the guide click with
   * the open_settings action.
   */
  public static Object openMusicSettings(AwS573S0100000_39_I1 self, Object arg) {
    ContextUtils3.openAppSettings(((LocalMusicTabFragment) (self.target)).getActivity());
    MusicAuthTracker.INSTANCE.getClass();
    MusicAuthTracker.logEvent("upload_music_authorization_guide_popup_click", "open_settings");
    return Unit.INSTANCE;
  }

  /**
   * The argument is the dialog being configured. The positive button gets a new wrapper bound to
   * the same fragment, so a click acts on it, and the negative button gets a shared prebuilt
   * instance.
   */
  public static Object buildMusicPermissionDialog(AwS573S0100000_39_I1 self, Object arg) {
    DialogBuilder4 dialog = (DialogBuilder4) (arg);
    dialog.setPositiveButton(2131826671, new AwS573S0100000_39_I1((LocalMusicTabFragment) self.target, 261));
    dialog.setNegativeButton(2131826672, AFwS219S0000000_39_I1.get$arr$(117));
    return Unit.INSTANCE;
  }

  /**
   * Same as the music settings action but logged under the video music event name.
   */
  public static Object openVideoMusicSettings(AwS573S0100000_39_I1 self, Object arg) {
    ContextUtils3.openAppSettings(((LocalMusicTabFragment) (self.target)).getActivity());
    MusicAuthTracker.INSTANCE.getClass();
    MusicAuthTracker.logEvent("upload_video_music_authorization_guide_popup_click", "open_settings");
    return Unit.INSTANCE;
  }

  /**
   * Same dialog wiring as the music permission dialog, with a different wrapper argument and a
   * different negative-button instance.
   */
  public static Object buildVideoMusicPermissionDialog(AwS573S0100000_39_I1 self, Object arg) {
    DialogBuilder4 dialog = (DialogBuilder4) (arg);
    dialog.setPositiveButton(2131826671, new AwS573S0100000_39_I1((LocalMusicTabFragment) self.target, 263));
    dialog.setNegativeButton(2131826672, AFwS219S0000000_39_I1.get$arr$(118));
    return Unit.INSTANCE;
  }

  /**
   * Stores the callback on the controller first, so the attach hook and the replays below both see
   * it in place.
   */
  public static final Object attachToggleCallback(AwS573S0100000_39_I1 self, Object arg) {
    ToggleCallback2 callback = (ToggleCallback2) (arg);
    ToggleController2 controller = (ToggleController2) (self.target);
    controller.callback = callback;
    Function0<Unit> function = controller.onCallbackAttached;
    if (function != null) {
      function.invoke();
    }
    // replay state changes requested before the callback was attached
    if (((ToggleController2) (self.target)).activatedBeforeAttach) {
      // If both flags are set, activate runs before deactivate, so the callback finishes in the
      // deactivated state.
      callback.activate();
    }
    if (((ToggleController2) (self.target)).deactivatedBeforeAttach) {
      callback.deactivate();
    }
    return Unit.INSTANCE;
  }

  public static final Object updateDownloading(AwS573S0100000_39_I1 self, Object arg) {
    // Unboxing means a null argument throws NullPointerException instead of being treated as
    // false.
    boolean booleanValue = (Boolean) (arg);
    ((DownloadStateView) (self.target)).setDownloading(booleanValue);
    return Unit.INSTANCE;
  }

  public static final Object addButtonNameParam(AwS573S0100000_39_I1 self, Object arg) {
    LaneParams params = (LaneParams) (arg);
    // daInfo is parsed as JSON into a map. For example, {"button_name":"buy"} adds
    // button_name=buy, and when the key is absent the map lookup yields null, which is still
    // passed to plusAssign.
    String daInfo = ((Specification) (self.target)).daInfo;
    if (daInfo != null) {
      HashMap<String, Object> map = JsonUtils3.parseToMap(daInfo);
      if (map != null) {
        Object object = map.get("button_name");
        params.plusAssign("button_name", object);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Builds a calendar INSERT intent for the ad reminder, with the title and the start and end
   * times taken from the calendar model.
   */
  public static final Object addCalendarEvent(AwS573S0100000_39_I1 self, Object arg) {
    LoadingDialogHost host = (LoadingDialogHost) (self.target);
    AdNoticeCalendar calendar = host.calendar;
    Intent intent = new Intent("android.intent.action.INSERT");
    intent.setData(CalendarContract.Events.CONTENT_URI);
    CharSequence text = host.titleView.getText();
    String s;
    // A view with no text, or text whose string is null, gives an empty title instead of a null
    // extra.
    if (text == null || (s = text.toString()) == null) {
      s = "";
    }
    intent.putExtra("title", s);
    intent.putExtra("beginTime", calendar.getStartTime());
    intent.putExtra("endTime", calendar.getEndTime());
    PackageManager packageManager = host.activity.getPackageManager();
    try {
      // Launches only when some activity can handle the insert; otherwise, if the host activity
      // exists, the user sees a toast instead.
      if (intent.resolveActivity(packageManager) != null) {
        // Tags the intent with a data-flow id before it is launched; the id is passed through as
        // given.
        DataFlowTracker.getInstance().appendDataFlowId(intent, 1207964929);
        HostActivity activity = host.activity;
        if (activity != null) {
          // Reports the start to the router page monitor and prepares the intent before the actual
          // start call, so monitoring sees each launch.
          RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
          IntentLauncher.prepare(intent, activity);
          EditTextUtils.startActivity(activity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusLZnL2TZRfkwYSayhaZzegxHnZx27JvvgQQSiL2P12fusCHeeVpbP5IFhZVFUm1NPe+cDHVd5MyHJNZL9L6ZivGP/b16IWGqI9f7O+L3rKftNcRPUmnY/RrtAA4zc+hSsgzbJ6Q4rHxTeuSpOf2THl1SW0+Y2yUIauRLwBK1k5s4TFv5knBW0ZCfXtm6tSlkYhLuiNZCgR9BzMbsCWjEoOlCBu5OO14YSfu1AwXPTkTyQpjnasheOeUxPoGqoynFR1+0kR9NbYWkvbGf3cp8d4y6LH/C2sL4fJ88e5yeWE1PaiU7HCDL0MKElCJtAVoXGNsmaJUzoaYlIdEg1PwDdF8o=", null));
        }
      } else {
        HostActivity activity = host.activity;
        if (activity != null) {
          ToastBuilder toast = new ToastBuilder(activity);
          toast.setText(2131825349);
          toast.show();
        }
      }
    } catch (ActivityNotFoundException e) {
      // A launch failure is only logged, so the dialog is still dismissed and the click still
      // reported below.
      Logger5.logException(e);
    }
    // Runs on every path that does not throw — launched, no handler, or caught exception — and
    // then the click is reported with action "2" whatever the outcome.
    host.dismiss();
    LoadingDialogHost reportHost = (LoadingDialogHost) (self.target);
    AdNoticeReporter.reportClick(null, reportHost.enterFrom, reportHost.adItem, reportHost.logExtra, "2", false);
    return Unit.INSTANCE;
  }

  public static final Object requestReminder(AwS573S0100000_39_I1 self, Object arg) {
    LoadingDialogHost host = (LoadingDialogHost) (self.target);
    // Asks the reminder manager for a reminder with the flag set to false, passing two callbacks
    // bound to this host for the request's outcomes.
    host.reminderManager.requestReminder(host.hostContext, host.adItem, host.reminderInfo, Boolean.FALSE, new ConsumerDispatcher4(host, 28), new ConsumerDispatcher4(host, 29));
    return Unit.INSTANCE;
  }

  /**
   * Does two independent things for a sent gift: records the user's role when the low-risk setting
   * is on, and preloads the gift's effect assets when sender preloading is on.
   */
  public static final Object onGiftSent(AwS573S0100000_39_I1 self, Object arg) {
    GiftSendEvent event = (GiftSendEvent) (arg);
    Keva keva = GiftUserRoleStore.keva;
    long giftId = event.getGiftId();
    LiveGiftResourceOptSetting setting = LiveGiftResourceOptSetting.INSTANCE;
    boolean lowRiskEnabled = setting.getLowRiskEnabled();
    // The default download priority, which is used only by the effect preload further down.
    int priority = 4;
    if (lowRiskEnabled) {
      Gift gift = GiftManager.Companion.inst().findGiftById(giftId);
      if (gift != null) {
        int type = gift.type;
        // Types 1 and 4 skip role tracking, as do user ids that are not positive.
        if (type != 1 && type != 4) {
          long currentUserId = UserService.getInstance().user().getCurrentUserId();
          if (currentUserId > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            Keva roleStore = GiftUserRoleStore.keva;
            // Keys are built per user. For user 42, the keys are "gift_user_role_42" and
            // "gift_user_role_time_42".
            StringBuilder roleKey = StringBuilderUtils.obtain().append("gift_user_role_");
            roleKey.append(currentUserId);
            // When no role is stored, the default "none" fails the anchor test, so the user is
            // saved as a gifter.
            String storedRole = roleStore.getString(StringBuilderUtils.release(roleKey), "none");
            StringBuilder roleTimeKey = StringBuilderUtils.obtain().append("gift_user_role_time_");
            roleTimeKey.append(currentUserId);
            long roleTimestamp = roleStore.getLong(StringBuilderUtils.release(roleTimeKey), 0L);
            // a stored anchor role stays valid for 30 days
            if (Intrinsics.areEqual(storedRole, "anchor") && currentTimeMillis - roleTimestamp <= 2592000000L) {
              // Keeps the anchor role as the latest one without rewriting its timestamp, so the 30
              // days still count from when it was first stored.
              roleStore.storeString("gift_user_role_latest", "anchor");
            } else {
              // Saves the gifter role with the current time for this user, which also covers
              // anchors whose stored timestamp is over 2592000000 ms (30 days) old.
              GiftUserRoleStore.saveRole(currentUserId, currentTimeMillis, "gifter");
            }
          }
        }
      }
    }
    if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getPreloadEffectForSender()) {
      LiveGiftEffectWidget widget = (LiveGiftEffectWidget) (self.target);
      Gift sentGift = GiftManager.Companion.inst().findGiftById(event.getGiftId());
      // Only type 2 gifts that are neither custom nor interactive are preloaded.
      if (sentGift != null && sentGift.type == 2 && !sentGift.isCustomGift() && !sentGift.isInteractiveGift()) {
        AssetsModel model = GiftRepository2.getAssetsModel(sentGift.primaryEffectId);
        // Assets with no model, or with Lynx resources, are not downloaded.
        if (model != null && model.resourceType != AssetsModel.RESOURCE_TYPE_LYNX) {
          if (setting.getEnableDownloadPriorityQueue()) {
            // Raises the priority from 4 to 11 only when the download priority queue is enabled;
            // the widget is passed to the download as its last argument.
            priority = 11;
          }
          GiftRepository2.downloadAssets(sentGift.primaryEffectId, null, priority, MapUtils2.newExtraParams(), null, widget);
        }
      }
    }
    return Unit.INSTANCE;
  }

  public static final Object addPrefetchParams(AwS573S0100000_39_I1 self, Object arg) {
    ParamBuilder2 builder = (ParamBuilder2) (arg);
    PrefetchEventParams.INSTANCE.getClass();
    String scene = ((PrefetchSource) (self.target)).getScene();
    // Missing scene or source values are sent as empty strings, so both params are always present.
    builder.withParam(PrefetchEventParams.SCENE, scene == null ? "" : scene);
    String source = ((PrefetchSource) (self.target)).getSource();
    builder.withParam(PrefetchEventParams.SOURCE, source != null ? source : "");
    return Unit.INSTANCE;
  }

  public static final Object getJsonArrayString(AwS573S0100000_39_I1 self, Object arg) {
    // The argument must be a Number, and its int value is the index read from the target JSONArray
    // through the protector helper.
    int intValue = ((Number) (arg)).intValue();
    return JSONArrayProtectorUtils.getString(((JSONArray) (self.target)), intValue);
  }

  public static final Object selectImageTab(AwS573S0100000_39_I1 self, Object arg) {
    ((Number) (arg)).intValue();
    CommerceAiPdpFragment fragment = (CommerceAiPdpFragment) (self.target);
    fragment.selectTab("image");
    return Unit.INSTANCE;
  }

  public static final Object finishInstallActivity(AwS573S0100000_39_I1 self, Object arg) {
    // The argument is ignored; the target activity is finished.
    DFInstallBlankActivity activity = (DFInstallBlankActivity) (self.target);
    activity.finish();
    return Unit.INSTANCE;
  }

  public static final Object onScanItemSelected(AwS573S0100000_39_I1 self, Object arg) {
    int intValue = ((Number) (arg)).intValue();
    // Requires the scan host target to actually be the V2 activity. Its state is reset before the
    // chosen tab index is applied.
    ScanQRCodeActivityV2 scanQRCodeActivityV2 = (ScanQRCodeActivityV2) ((ScanQRCodeHost) self.target);
    scanQRCodeActivityV2.resetState();
    scanQRCodeActivityV2.onTabSelected(intValue);
    return Unit.INSTANCE;
  }

  /**
   * Builds a record entry from a gift flow request and adds it to the view model only if it passes
   * the filter and its key is not already present.
   */
  public static final Object recordGiftMessage(AwS573S0100000_39_I1 self, Object arg) {
    FlowRequest request = (FlowRequest) (arg);
    long toUserId = -1L;
    long sentTime;
    if (request == null) {
      sentTime = -1L;
    } else if (request.getLocalInfo().localSendId > 0) {
      GiftMonitorInfo info = request.getMonitorInfo();
      if (info != null) {
        sentTime = info.send_gift_profit_core_start_ms;
      } else {
        sentTime = Clock2.now();
      }
    } else {
      GiftProcessState state;
      GiftProcessState latestState;
      // If any of these checks holds — local message, repeat count other than 1, non-positive id,
      // missing or non-positive state id, or a mismatched state id — the value is taken from the
      // process state's messageId. For example, a repeat count of 3 with state id 77 gives 77;
      // only when every check passes does it become -1.
      if (GiftIdHelper.isLocalMessage(request) || request.getRepeatCount() != 1 || request.getMessageId() <= 0L
          || (state = request.getProcessState()) == null || state.messageId <= 0L
          || (latestState = request.getProcessState()) == null || request.getMessageId() != latestState.messageId) {
        GiftProcessState currentState = request.getProcessState();
        sentTime = (currentState != null) ? currentState.messageId : -1L;
      } else {
        sentTime = -1L;
      }
    }
    long giftId = GiftIdHelper.getGiftId(request);
    long groupId = request.getGroupId();
    GiftSender2 user = request.getSender();
    Long userId;
    // Prefers the request's sender id when it is positive, falls back to the monitor's to_user_id,
    // and otherwise stays -1.
    if (user != null && (userId = user.getId()) > 0L) {
      toUserId = userId;
    } else {
      GiftMonitorInfo info = request.getMonitorInfo();
      if (info != null) {
        toUserId = info.to_user_id;
      }
    }
    GiftAnchorPanelRecordPageCenterAssemViewModel viewModel = (GiftAnchorPanelRecordPageCenterAssemViewModel) (self.target);
    long anchorId = viewModel.anchorId;
    // Filtered records are dropped with no refresh.
    if (viewModel.isFiltered(sentTime, giftId, groupId, toUserId, anchorId)) {
      return Unit.INSTANCE;
    }
    // Keys already present are ignored, so a repeated message neither overwrites its entry nor
    // triggers a refresh.
    if (!((GiftAnchorPanelRecordPageCenterAssemViewModel) (self.target)).records.containsKey(GiftAnchorPanelRecordPageCenterAssemViewModel.recordKey(request))) {
      ((GiftAnchorPanelRecordPageCenterAssemViewModel) (self.target)).records.put(GiftAnchorPanelRecordPageCenterAssemViewModel.recordKey(request), new GiftRecordEntry(sentTime, giftId, groupId, toUserId, anchorId));
      ((GiftAnchorPanelRecordPageCenterAssemViewModel) (self.target)).refreshRecords();
      return Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }

  public static final Object onAsrCountChanged(AwS573S0100000_39_I1 self, Object arg) {
    // The count is always stored. A positive count also resets the retry counter to 0 and restarts
    // recognition, while zero or a negative count only updates the field.
    int intValue = ((Number) (arg)).intValue();
    ((LiveAsrHostWidget) (self.target)).activeCount = intValue;
    if (intValue > 0) {
      ((LiveAsrHostWidget) (self.target)).retryCounter.set(0);
      ((LiveAsrHostWidget) (self.target)).restartRecognition();
    }
    ((LiveAsrHostWidget) (self.target)).getClass();
    return Unit.INSTANCE;
  }

  public static final Object configureAction(AwS573S0100000_39_I1 self, Object arg) {
    // Fills in the action spec: a shared text provider, type 4, a click handler that is a new
    // wrapper bound to the same dispatcher, and a shared show callback.
    ActionSpec spec = (ActionSpec) (arg);
    spec.textProvider = AFwS211S0000000_35_I1.get$arr$(35);
    spec.type = 4;
    AwS573S0100000_39_I1 clickHandler = new AwS573S0100000_39_I1((ParamDispatcher) (self.target), 9);
    spec.onClick = clickHandler;
    spec.onShow = AFwS198S0000000_27_I1.get$arr$(10);
    return Unit.INSTANCE;
  }

  public static final Object refreshAsrAvailability(AwS573S0100000_39_I1 self, Object arg) {
    LiveAsrHostWidget widget = (LiveAsrHostWidget) (self.target);
    // Recomputes availability from the widget's own check and caches the result on the widget.
    widget.asrAvailable = widget.checkAsrAvailable();
    return Unit.INSTANCE;
  }

  public static final Object reportAsrError(AwS573S0100000_39_I1 self, Object arg) {
    Throwable e = (Throwable) (arg);
    ((LiveAsrHostWidget) (self.target)).reportError(e.getMessage(), AsrStage.INFERENCE);
    return Unit.INSTANCE;
  }

}
