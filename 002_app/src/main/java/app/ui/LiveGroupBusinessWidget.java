/*
 * Groups several business icon widgets into one toolbar slot and decides what that slot shows.
 * Child widgets are registered in priority order through addWidget, and the set of selected
 * children in activeWidgets drives refreshState: with none selected the slot shows the group's own
 * unselected icon, with one it shows that child directly, and with several it shows the group icon
 * selected. attach binds the view model and host, lets a badged child take the slot, and otherwise
 * seeds selection and observers; onDestroy undoes the observer, dialog and event-bus setup.
 * updateIcon fills the group model's live data from the children, and onExposure logs show events
 * using the enter parameters stored by prepareToShow.
 */
package app.ui;

import Y.AComparatorS17S0000000_17_I1;
import Y.AObjectS305S0100000_17_I1;
import Y.AObserverS205S0100000_17_I1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.live.slot.LiveShopAddPermissionBusinessSetting;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.dataChannel.ECPreviewIndependentHasProduct;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its children, so registration, accepted keys, event subscription and
 * selection changes all arrive through this one object.
 */
public final class LiveGroupBusinessWidget extends BaseBusinessWidget implements BusinessWidgetListener {
  /**
   * Chooses the drawables in updateIcon, seeds the enter parameters and is used for the badge
   * priority lookup in attach.
   */
  public final SlotType slotType;
  /**
   * Holds the children twice: order, a list kept sorted by ascending priority number, and models,
   * mapping each child to its view model.
   */
  public final WidgetRegistry2 widgetRegistry = new WidgetRegistry2();
  public final EnterParams3 enterParams;
  public final DialogHolder4 dialogHolder = new DialogHolder4(this);
  /**
   * NONE when no child is active, the parsed name of the single active child, or BUSINESS when
   * several are active; updateSelection skips events whose state already equals it.
   */
  public BusinessState displayState;

  /**
   * Built on the first updateIcon call and reused afterwards, so a later change of toolbarRevision
   * does not change it.
   */
  public Drawable icon;
  /**
   * Stays null for the broadcast-preview toolbar and for unknown slot types, so drawableLive is
   * never written for them.
   */
  public AttrDrawable toolbarIcon;

  public boolean redDotShown;

  /**
   * Children currently selected; its size picks the branch in refreshState and is passed to the
   * commerce service as the icon position input in onExposure.
   */
  public final HashMap<ScoredItem, IIconSlot.SlotViewModel> activeWidgets = new HashMap<>();

  /**
   * Reported as previous_page in onExposure and replaced only by the two KYC broadcast events.
   */
  public String previousPage = "homepage";

  public final String kycStatusEvent = "notify_kyc_status_refresh";

  public final String kycPopupEvent = "notify_kyc_id_verification_popup";

  /**
   * Read from "param_live_revision_lib" in prepareToShow; any nonzero value picks the alternate
   * preview-toolbar drawable.
   */
  public int toolbarRevision = 0;

  /**
   * The badged child that attach last pushed into the slot, compared by identity so the same child
   * is not pushed twice.
   */
  public ScoredItem<IIconSlot, IIconSlot.SlotViewModel, SlotType> currentWidget;

  /**
   * The group's own view model, set in attach; updateIcon does nothing until it is set, and
   * getRedDotStatus needs it.
   */
  public IIconSlot.SlotViewModel viewModel;
  public SlotHost slotHost;

  /**
   * Snapshot of the active children from the last updateSelection or updateActiveWidgets call,
   * used to skip refreshState when nothing changed.
   */
  public Set<ScoredItem> previousActiveKeys = new HashSet<>();

  /**
   * Child names admitted by addAcceptedKey; only these children take part in subscribeWidgetEvents
   * and updateSelection.
   */
  public final Set<String> acceptedKeys = new HashSet<>();

  /**
   * Children already given the callback, so repeated subscribeWidgetEvents calls subscribe each
   * child at most once.
   */
  public final Set<ScoredItem> notifiedWidgets = new HashSet<>();

  public LiveGroupBusinessWidget(SlotType slotType) {
    this.slotType = slotType;
    this.enterParams = new EnterParams3(slotType);
    this.displayState = BusinessState.NONE;
  }

  /**
   * Touches only children whose isSelected flag is TRUE: their selectedLive gets the given value
   * and they are added to or removed from activeWidgets. refreshState runs once per such child, so
   * with two flagged children and true it runs twice, ending in the several-selected branch. A
   * null value changes nothing.
   */
  public static void updateActiveWidgets(LiveGroupBusinessWidget widget, Boolean isSelected) {
    if (isSelected == null) {
      return;
    }
    if (widget.activeWidgets == null) {
      return;
    }
    // Cleared first so that, with the setting on, the snapshot ends up holding exactly the
    // children added in this call.
    if (LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
      widget.previousActiveKeys.clear();
    }
    for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
        widget.widgetRegistry.models.entrySet()) {
      IIconSlot.SlotViewModel model = entry.getValue();
      if (Boolean.TRUE.equals(model.isSelected)) {
        model.selectedLive.setValue(isSelected);
        if (isSelected) {
          widget.activeWidgets.put(entry.getKey(), model);
          if (LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
            widget.previousActiveKeys.add(entry.getKey());
          }
        } else {
          widget.activeWidgets.remove(entry.getKey());
        }
        widget.refreshState();
      }
    }
  }

  @Override
  public final String getSlotName() {
    return "LIVE_SDK_GroupBusiness";
  }

  /**
   * Refreshes the group model: selection, icon, toolbar drawable, label, the extra value chosen
   * from the children, and the first-use red dot.
   */
  public final void updateIcon(boolean selected) {
    int drawableRes;
    Drawable drawable;
    if (viewModel == null) {
      return;
    }
    Boolean current = viewModel.selectedLive.getValue();
    // Writes only when the value is unset or differs, because a LiveData setValue notifies
    // observers even when the value is unchanged.
    if (current == null || selected != current.booleanValue()) {
      viewModel.selectedLive.setValue(selected);
    }
    Object extra = null;
    if (icon == null) {
      if (slotType == SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR) {
        drawableRes = toolbarRevision != 0 ? R.drawable.cul : R.drawable.egn;
        drawable = slotHost.getContext().getDrawable(drawableRes);
      } else if (slotType == SlotType.SLOT_LIVE_ANCHOR_TOOLBAR) {
        drawable = ColorUtils3.resolveAttr(R.attr.eki, slotHost.getContext());
      } else if (slotType == SlotType.SLOT_LIVE_WATCHER_TOOLBAR) {
        // With the setting on, the watcher icon is tinted and given a ColorDrawable fallback,
        // unless the fallback colour resolves to 0, which clears the fallback instead.
        if (LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
          AttrDrawable attrDrawable =
              ColorUtils3.resolveAttr(R.attr.eki, slotHost.getContext());
          drawable = attrDrawable;
          attrDrawable.setTint(slotHost.getContext().getColor(R.color.aa7));
          int fallbackColor = slotHost.getContext().getColor(R.color.a67);
          if (fallbackColor == 0) {
            attrDrawable.setFallback(null);
          } else {
            attrDrawable.setFallback(new ColorDrawable(fallbackColor));
          }
        } else {
          drawable = ColorUtils3.resolveAttr(R.attr.eki, slotHost.getContext());
        }
      } else {
        drawable = slotHost.getContext().getDrawable(R.drawable.egn);
      }
      icon = drawable;
    }
    viewModel.iconDrawableLive.setValue(icon);
    if (toolbarIcon == null) {
      if (slotType == SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR) {
        toolbarIcon = null;
      } else if (slotType == SlotType.SLOT_LIVE_ANCHOR_TOOLBAR) {
        toolbarIcon = ColorUtils3.resolveAttr(R.attr.eki, slotHost.getContext());
      } else if (slotType == SlotType.SLOT_LIVE_WATCHER_TOOLBAR) {
        toolbarIcon = ColorUtils3.resolveAttr(R.attr.eki, slotHost.getContext());
      } else {
        toolbarIcon = null;
      }
    }
    AttrDrawable attrDrawable = toolbarIcon;
    if (attrDrawable != null) {
      viewModel.drawableLive.setValue(attrDrawable);
    }
    Context context = slotHost.getContext();
    viewModel.labelLive.setValue(
        slotType == SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR
            ? context.getString(2131821370)
            : slotType == SlotType.SLOT_LIVE_ANCHOR_TOOLBAR
                ? context.getString(2131821370)
                : slotType == SlotType.SLOT_LIVE_WATCHER_TOOLBAR
                    ? context.getString(2131821370)
                    : context.getString(2131821370));
    WidgetRegistry2 widgetRegistry2 = this.widgetRegistry;
    if (widgetRegistry2 != null) {
      int bestPriority = Integer.MAX_VALUE;
      // Walks children in priority order; each non-null child icon is copied to the group, so the
      // last non-null one in the order is what remains.
      for (ScoredItem scoredItem : widgetRegistry2.order) {
        IIconSlot.SlotViewModel slotViewModel =
            (IIconSlot.SlotViewModel) widgetRegistry.models.get(scoredItem);
        if (slotViewModel.iconLive.getValue() != null) {
          viewModel.iconLive.setValue(slotViewModel.iconLive.getValue());
        }
        slotViewModel.iconLive.observe(
            (LifecycleOwner) slotHost.getContext(),
            new AObserverS205S0100000_17_I1(this, 23));
        // A smaller number means a higher priority. With children at priorities 3 and 1 that both
        // have a sort key and a non-empty extra, the one at 1 wins and its sort key and extra are
        // kept.
        int priority = SlotPriorities.priorityOf(scoredItem.getName());
        // Take the extra value of the highest-priority widget that has a sort key.
        if (slotViewModel.sortKey != 0L
            && !ValueUtils.isEmpty(slotViewModel.extraLive.getValue())
            && priority < bestPriority) {
          viewModel.sortKey = slotViewModel.sortKey;
          extra = slotViewModel.extraLive.getValue();
          bestPriority = priority;
        }
      }
      // Posted rather than set, so the new extra reaches observers later on the main thread; when
      // no child qualifies, the previous extra stays.
      if (extra != null) {
        ((MutableLiveData) viewModel.extraLive).postValue(extra);
      }
      // The guide red dot is considered only for the broadcast-preview toolbar when no child
      // supplied an icon.
      if (viewModel.iconLive.getValue() == null
          && slotType == SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR) {
        // The counter persists in DeviceInfoStore across sessions; counts 0 to 4 show the dot and
        // increment, and from 5 on the decision falls to the live-info flags.
        int count = DeviceInfoStore.get(slotHost.getContext())
            .getInt("ttlive_broadcast_preview_business_icon_guide_count", 0);
        // The guide red dot is shown for the first five previews.
        if (count < 5) {
          viewModel.redDotLive.postValue(true);
          redDotShown = true;
          DeviceInfoStore store = DeviceInfoStore.get(slotHost.getContext());
          // putInt takes the value before the key.
          store.putInt(count + 1, "ttlive_broadcast_preview_business_icon_guide_count");
          store.apply();
        } else if (slotType == SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR
            && slotHost.getLiveInfo() != null
            && !slotHost.getLiveInfo().isOldRedDotLogic
            && slotHost.getLiveInfo().displayEcIcon
            && !slotHost.getLiveInfo().independentDisplayEcIcon
            && slotHost.getLiveInfo().displayRedDot) {
          viewModel.redDotLive.postValue(true);
          redDotShown = true;
        }
      }
    }
  }

  /**
   * Example: with two active children the slot shows the group model selected and displayState
   * becomes BUSINESS; if one is later removed, the slot shows the remaining child's own model and
   * displayState comes from its name.
   */
  public final void refreshState() {
    if (this.activeWidgets.size() == 0) {
      updateIcon(false);
      if (this.slotHost != null) {
        this.slotHost.updateSlot(this, this.viewModel);
      }
      this.displayState = BusinessState.NONE;
    } else if (this.activeWidgets.size() == 1) {
      Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry =
          this.activeWidgets.entrySet().iterator().next();
      if (this.slotHost != null) {
        this.slotHost.updateSlot(entry.getKey(), entry.getValue());
      }
      // The slot is handed the child itself, not this group, so the child's own icon and state are
      // shown.
      this.displayState = BusinessKeyCompanion.parseValue(entry.getKey().getName());
    } else {
      updateIcon(true);
      if (this.slotHost != null) {
        this.slotHost.updateSlot(this, this.viewModel);
      }
      this.displayState = BusinessState.BUSINESS;
    }
  }

  /**
   * Adds task fields only when live info, bubble metadata and a non-blank task id are all present;
   * status codes 1, 2 and 3 map to not_accepted, ongoing and completed, and any other code, such
   * as 0, maps to unknown.
   */
  public final void appendTaskParams(ParamBuilder paramBuilder) {
    if (slotHost.getLiveInfo() == null
        || slotHost.getLiveInfo().bubbleMetadata == null) {
      return;
    }
    String taskId = slotHost.getLiveInfo().bubbleMetadata.liveTaskId;
    int statusCode = slotHost.getLiveInfo().bubbleMetadata.liveTaskStatus;
    if (StringUtils5.isBlank(taskId)) {
      return;
    }
    paramBuilder.putString("live_task_id", taskId);
    String statusStr;
    if (statusCode == 1) {
      statusStr = "not_accepted";
    } else if (statusCode == 2) {
      statusStr = "ongoing";
    } else if (statusCode == 3) {
      statusStr = "completed";
    } else {
      statusStr = "unknown";
    }
    paramBuilder.putString("live_task_status", statusStr);
  }

  @Override
  public final void addWidget(ScoredItem scoredItem, IIconSlot.SlotViewModel slotViewModel) {
    WidgetRegistry2 registry = this.widgetRegistry;
    synchronized (registry) {
      Integer addPriority = SlotPriorities.priorityOf(scoredItem.getName());
      int i = registry.order.size();
      for (int index = 0; index < registry.order.size(); index++) {
        Integer itemPriority =
            SlotPriorities.priorityOf(ListProtector.get(registry.order, index).getName());
        if (addPriority.intValue() < itemPriority.intValue()) {
          i = index;
          break;
        }
      }
      ListProtector.add(registry.order, i, scoredItem);
      registry.models.put(scoredItem, slotViewModel);
    }
  }

  @Override
  public final boolean containsWidget(ScoredItem scoredItem) {
    WidgetRegistry2 registry = this.widgetRegistry;
    synchronized (registry) {
      for (int i = 0; i < registry.order.size(); ++i) {
        if (ListProtector.get(registry.order, i) == scoredItem) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Returns "1" or "0" from the group's red-dot value once one has been posted; before that the
   * commerce service decides from the live info.
   */
  public final String getRedDotStatus() {
    if (this.viewModel.redDotLive.getValue() != null) {
      return this.viewModel.redDotLive.getValue().booleanValue() ? "1" : "0";
    }
    return ServiceLocator7.getService(IHostCommerce.class).redDotStatus(this.slotHost.getLiveInfo());
  }

  @Override
  public final void addAcceptedKey(String key) {
    if (BusinessKeyCompanion.isValid(key)) {
      this.acceptedKeys.add(key);
    }
  }

  @Override
  public final void subscribeWidgetEvents(Function1<? super WidgetEvent, Unit> callback) {
    if (!LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
      return;
    }
    for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
        this.widgetRegistry.models.entrySet()) {
      ScoredItem scoredItem = entry.getKey();
      Object value = entry.getValue();
      String name = scoredItem.getName();
      if (this.acceptedKeys.contains(name) && value != null
          && scoredItem instanceof EventAwareWidget
          && !this.notifiedWidgets.contains(scoredItem)) {
        ((EventAwareWidget) scoredItem).subscribeEvents(event -> callback.invoke(event));
        this.notifiedWidgets.add(scoredItem);
      }
    }
  }

  @Override
  public final void updateSelection(SelectionChangeEvent event) {
    if (!LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
      return;
    }
    if (this.activeWidgets == null || this.displayState == event.state) {
      return;
    }
    Set<ScoredItem> currentActiveKeys = new HashSet<>();
    for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
        this.widgetRegistry.models.entrySet()) {
      ScoredItem scoredItem = entry.getKey();
      IIconSlot.SlotViewModel viewModel = entry.getValue();
      String name = scoredItem.getName();
      if (viewModel != null && this.acceptedKeys.contains(name)) {
        boolean shouldSelect;
        if ((event.fromBusiness && StringUtils5.isEqual(name, event.selectedKey))
            || event.state == BusinessState.BUSINESS) {
          shouldSelect = true;
          this.activeWidgets.put(scoredItem, viewModel);
          currentActiveKeys.add(entry.getKey());
        } else {
          shouldSelect = false;
          this.activeWidgets.remove(scoredItem);
        }
        viewModel.selectedLive.setValue(shouldSelect);
      }
    }
    if (!this.previousActiveKeys.equals(currentActiveKeys)) {
      refreshState();
    }
    // Copied so later edits to the local set cannot change the stored snapshot.
    this.previousActiveKeys = new HashSet<>(currentActiveKeys);
  }

  @Override
  public final Object getDialogHolder() {
    return this.dialogHolder;
  }

  @Override
  public final void attach(ViewModel model, SlotHost host) {
    IIconSlot.SlotViewModel newModel = (IIconSlot.SlotViewModel) model;
    IIconSlot.SlotViewModel oldModel = this.viewModel;
    this.viewModel = newModel;
    this.slotHost = host;
    // Collects only children with a nonzero badge count; the comparator decides which entry peek
    // returns, and the capacity of 3 is only an initial size.
    PriorityBlockingQueue<PriorityEntry> queue =
        new PriorityBlockingQueue<>(3, new AComparatorS17S0000000_17_I1(8));
    for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
        this.widgetRegistry.models.entrySet()) {
      if (entry.getValue().badgeCount != null
          && entry.getValue().badgeCount.intValue() != 0) {
        queue.add(new PriorityEntry(entry.getKey(),
            SlotPriorities.slotPriorityOf(slotType, entry.getKey().getName())));
      }
    }
    // A widget with a badge takes the slot directly.
    if (queue.size() > 0) {
      // This branch returns before the selection seeding, the observers and the event-bus
      // registration below.
      ScoredItem top = queue.peek().item;
      if (this.currentWidget != top) {
        if (this.slotHost != null) {
          this.slotHost.updateSlot(top, this.widgetRegistry.models.get(top));
        }
        this.currentWidget = top;
      }
      return;
    }
    // Runs only when a different model is attached, so reattaching the same model does not reseed
    // activeWidgets or add observers again.
    if (oldModel != newModel) {
      for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
          this.widgetRegistry.models.entrySet()) {
        IIconSlot.SlotViewModel value = entry.getValue();
        if (Boolean.TRUE.equals(value.selectedLive.getValue())) {
          this.activeWidgets.put(entry.getKey(), value);
        }
      }
      refreshState();
      newModel.enabledLive.observe(this.slotHost.getLifecycleOwner(),
          new AObserverS205S0100000_17_I1(this, 33));
      // Stops once at least one child with isSelected TRUE and one without have been seen, so
      // children after that point get no enabledLive observer.
      boolean hasSelected = false;
      boolean hasUnselected = false;
      for (Map.Entry<ScoredItem, IIconSlot.SlotViewModel> entry :
          this.widgetRegistry.models.entrySet()) {
        IIconSlot.SlotViewModel value = entry.getValue();
        if (Boolean.TRUE.equals(value.isSelected)) {
          hasSelected = true;
        } else {
          hasUnselected = true;
        }
        value.enabledLive.observe(this.slotHost.getLifecycleOwner(),
            new AObserverS205S0100000_17_I1(this, 33));
        if (hasSelected && hasUnselected) {
          break;
        }
      }
      // Observed with this object as owner, which is what lets onDestroy remove it with
      // removeObserver.
      DataChannelGlobal.instance.observe(ECPreviewIndependentHasProduct.class, this,
          new AObjectS305S0100000_17_I1(this, 11));
    }
    // Needed for onJsBroadCastEvent to receive events; onDestroy unregisters.
    EventBusRegistry.register(this);
  }

  @Override
  public final Enum getSlotType() {
    return SlotType.SLOT_BROADCAST_PREVIEW_TOOLBAR;
  }

  @Override
  public final List<Integer> getMessageType() {
    return null;
  }

  @Override
  public final void onCreate(Bundle bundle) {}

  @Override
  public final void onDestroy() {
    if (LiveShopAddPermissionBusinessSetting.INSTANCE.isEnabled()) {
      this.acceptedKeys.clear();
      this.previousActiveKeys.clear();
      this.notifiedWidgets.clear();
    }
    DataChannelGlobal.instance.removeObserver(this);
    DialogHolder4 holder = this.dialogHolder;
    LiveDialogFragment fragment = holder.fragment;
    // Dismissing with state loss allowed avoids the exception a normal dismiss raises after the
    // host state has been saved.
    if (fragment != null && fragment.isShowing()) {
      holder.fragment.dismissAllowingStateLoss();
    }
    EventBusRegistry.unregister(this);
  }

  @Override
  public final void onDispose() {}

  @Override
  public void onEvent(Boolean b) {}

  @Override
  public final void onExposure(String triggerSource) {
    ParamBuilder showParams = new ParamBuilder();
    showParams.putEncoded("anchor_id", ServiceManager.get()
        .getService(IUserService.class)
        .getCurrentUserID());
    showParams.putEncoded("room_id", this.enterParams.getRoomId());
    showParams.putEncoded("live_status", this.enterParams.liveStatus);
    showParams.putEncoded("enter_from_merge", this.enterParams.enterFromMerge);
    showParams.putEncoded("enter_method", this.enterParams.enterMethod);
    EventTracker2.logEvent("livesdk_business_icon_show_notify", showParams.values);

    ParamBuilder tiktokParams = new ParamBuilder();
    tiktokParams.putEncoded("author_id", ServiceManager.get()
        .getService(IUserService.class)
        .getCurrentUserID());
    tiktokParams.putEncoded("room_id", this.enterParams.getRoomId());
    tiktokParams.putEncoded("EVENT_ORIGIN_FEATURE", "TEMAI");
    tiktokParams.putEncoded("live_status", this.enterParams.liveStatus);
    tiktokParams.putEncoded("has_ec_permission",
        (this.slotHost.getLiveInfo() != null
            && this.slotHost.getLiveInfo().hasEcLivePermission) ? "1" : "0");
    // Depends on getRedDotStatus, so viewModel must already be attached.
    tiktokParams.putEncoded("is_red_dot", getRedDotStatus());
    tiktokParams.putEncoded("ec_icon_show_position",
        ServiceLocator7.getService(IHostCommerce.class)
            .iconShowPosition(this.activeWidgets.size(), this.slotHost.getLiveInfo()));
    tiktokParams.putEncoded("previous_page", this.previousPage);
    // putInt takes the value before the key.
    tiktokParams.putInt(ServiceManager.get()
        .getService(IUserService.class)
        .getCurrentUser()
        .getFansCount(), "fans_cnt");
    appendTaskParams(tiktokParams);
    EventTracker2.logEvent("livesdk_tiktokec_business_icon_show", tiktokParams.values);
    ServiceLocator7.getService(IHostCommerce.class).trackEvent("business_icon_show");
    for (ScoredItem scoredItem : this.activeWidgets.keySet()) {
      if (scoredItem instanceof AbsSlotWidget) {
        ((AbsSlotWidget) scoredItem).onAggregateExposure(triggerSource);
      }
    }
  }

  @EventHandler(threadMode = ThreadMode.MAIN)
  public void onJsBroadCastEvent(JsBroadcastEvent event) {
    if (event == null) {
      return;
    }
    try {
      JSONObject payload = event.payload;
      if (payload == null) {
        return;
      }
      String eventName = JSONObjectProtectorUtils.getString(payload, "eventName");
      if (TextUtils.equals(this.kycStatusEvent, eventName)
          || TextUtils.equals(this.kycPopupEvent, eventName)) {
        this.previousPage = ServiceLocator7.getService(IHostCommerce.class)
            .resolvePreviousPage(eventName, JSONObjectProtectorUtils.getJSONObject(event.payload, "data"));
      }
    } catch (JSONException ignored) {}
  }

  @Override
  public final void onMessage(IMessage message) {}

  @Override
  public final void onPause() {}

  @Override
  public final void onResume() {}

  @Override
  public final void onStart() {}

  @Override
  public final void onStop() {}

  @Override
  public final void prepareToShow(Map map, BooleanSink sink) {
    this.enterParams.enterFromMerge = (String) map.get("param_live_enter_from_merge");
    try {
      // Guarded because the value may be missing or not an Integer; either failure leaves
      // toolbarRevision at its previous value.
      toolbarRevision = ((Integer) map.get("param_live_revision_lib")).intValue();
    } catch (Exception ignored) {}
    this.enterParams.enterMethod = (String) map.get("param_live_enter_method_merge");
    this.enterParams.room = (Room) map.get("param_room");
    sink.accept(true);
  }
}
