/*
 * Bundles 33 unrelated one-argument callbacks into one Function1 class: each instance captures an
 * int (index) and an object (target) at construction, and invoke routes to the static invoke$N
 * body chosen by dispatchId. Each body casts target to the type it expects, so the constructor
 * used and the dispatchId must agree, or the cast throws ClassCastException. The bodies fall into
 * three groups: UI actions (setting text, toggling tabs, showing sheets and popups, reporting
 * clicks), reducers that take a state object and return a copied one, and drawing routines that
 * place DrawItems on a CanvasDrawer. invoke$10 builds a second instance with dispatchId 11 and
 * hands it to a view model as its state reducer, so those two cases work as a pair.
 */
package kotlin.jvm.internal;

import app.ui.KeyframeFactory;
import app.ui.AnimatorPair;
import app.ui.AnimationSpecs;
import app.ui.ViewUtils;
import app.ui.CanvasDrawer;
import app.ui.StateHolder;
import app.ui.FloatAnimator;
import app.ui.IntAnimator;
import app.ui.ResourceSource;
import app.ui.DrawItem;
import app.ui.ClipListSpec;
import app.ui.PanelController;
import app.ui.MutableLiveData2;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.PropertyHandle;
import app.ui.ListUtils;
import app.ui.Disposable2;
import app.ui.SchedulerProvider;
import app.ui.DpConverter;
import app.ui.TuxIconParams;
import app.ui.StyledTextView;
import app.ui.AttrResolver;
import app.ui.ResourceUtils;
import app.ui.DimenUtils;
import app.ui.Observable3;
import app.ui.ValueHolder5;
import app.ui.SuccessResult;
import app.ui.ViewUtils4;
import app.ui.ColorUtils3;
import app.ui.ViewHider2;
import app.ui.FragmentManagerKey;
import app.ui.LazyValue6;
import app.ui.LinkMicController2;
import app.ui.GuestFlags;
import app.ui.EventReporter17;
import app.ui.GuestRowHolder;
import app.ui.GuideData;
import app.ui.GuideShowInfo;
import app.ui.SettingPanelAdapter;
import app.ui.GuestRequestDisplayItem;
import app.ui.DurationEditView;
import app.ui.IconTextItem;
import app.ui.TabPanel;
import app.ui.SelectionListener4;
import app.ui.MediaPickerEvent2;
import app.ui.TuxSheetBuilder;
import app.ui.EmptyValue3;
import app.ui.ComposeListCallbacks;
import app.ui.ListResult2;
import app.ui.NotificationList;
import app.ui.NotificationItem;
import app.ui.PermissionItem;
import app.ui.StateMap;
import app.ui.GuestItem;
import app.ui.FlowDistributor;
import app.ui.DistributionStrategy2;
import app.ui.PushItemPosition;
import app.ui.ActionState3;
import app.ui.BackButtonHost;
import app.ui.ImageFrameView;
import app.ui.ChunkRequest;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutMarketFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.panel.MultiGuestSetCustomCoinsAmountDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.panel.PrioritizeCoinsAmountChooseDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.DistributeStatusViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.liveinteract.multilive.model.GetGuestSettingResponse;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;
import com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewModel;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS102S0101000_18_I1 extends LambdaBase implements Function1 {

    // Selects which of the invoke$N bodies runs.
    public final int dispatchId;
    /**
     * Integer argument captured at construction; its meaning depends on the case: a text color in
     * invoke$0, a key in invoke$1, minutes in invoke$5, a tab id in invoke$6, a count, amount,
     * adapter position, icon size or offset elsewhere.
     */
    public int index;
    /**
     * Captured object that each body casts to its own expected type; it is null only where a body
     * checks for that, as invoke$3 does.
     */
    public Object target;

    /**
     * Target must be a CharSequence and index a color int; the TextView passed in receives both,
     * text first.
     */
    public static final Object invoke$0(AwS102S0101000_18_I1 self, Object obj) {
        TextView withTextAnimation = (TextView) obj;
        withTextAnimation.setText((CharSequence) self.target);
        withTextAnimation.setTextColor(self.index);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS102S0101000_18_I1 self, Object obj) {
        // Unboxing throws NullPointerException if the callback receives null instead of a Boolean.
        Boolean enabled = ((Boolean) obj).booleanValue();
        ((ClipListSpec) self.target).put(self.index, enabled);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the captured index in a new MediaPickerEvent2 and forwards it to the picker view
     * model's event entry point; the invoke argument is ignored.
     */
    public static final Object invoke$2(AwS102S0101000_18_I1 self, Object obj) {
        ((SocialMediaPickerViewModel) self.target).onEvent$social_creation_mediapicker_release(new MediaPickerEvent2(self.index));
        return Unit.INSTANCE;
    }

    /**
     * Relays the captured index to another callback; a null target turns this into a no-op instead
     * of a failure.
     */
    public static final Object invoke$3(AwS102S0101000_18_I1 self, Object obj) {
        Function1 function1 = (Function1) self.target;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(self.index));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS102S0101000_18_I1 self, Object obj) {
        // Reducer: passes a new GuideShowInfo, built from the captured index and the count of the
        // captured GuideShowInfo, into GuideData.copy$default and returns the result as the new
        // state.
        return GuideData.copy$default((GuideData) obj, null, new GuideShowInfo(self.index, ((GuideShowInfo) self.target).count), null, 5);
    }

    /**
     * Focus is requested first in both branches, so the view takes focus whether or not a sheet
     * opens.
     */
    public static final Object invoke$5(AwS102S0101000_18_I1 self, Object obj) {
        ((DurationEditView) self.target).requestFocus();
        int minutes = self.index;
        // Zero is the branch that opens a duration sheet for a custom value; any other minute
        // count is applied at once through onDurationSelected.
        if (minutes == 0) {
            DurationEditView durationView = (DurationEditView) self.target;
            DataChannel dataChannel = durationView.dataChannel;
            // The sheet opens only when the view has a DataChannel that yields a FragmentManager;
            // otherwise a zero selection does nothing beyond the focus request.
            if (dataChannel != null) {
                FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerKey.class);
                if (fragmentManager != null) {
                    // Dismissing any earlier sheet before building a new one keeps at most one
                    // sheet stored in dialogFragment and on screen.
                    DialogFragment previousSheet = durationView.dialogFragment;
                    if (previousSheet != null) {
                        previousSheet.dismissAllowingStateLoss();
                    }
                    TuxSheetBuilder tuxSheetBuilder = new TuxSheetBuilder();
                    tuxSheetBuilder.title = ResourceUtils.getString(2131855969);
                    tuxSheetBuilder.setStyle(2);
                    // Both bounds are milliseconds: the lower is 60000 (one minute), the upper is
                    // the configured maxPunishmentDuration multiplied by 1000, so a setting of 600
                    // gives an upper bound of 600000.
                    tuxSheetBuilder.setRange(60000L,
                            MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().maxPunishmentDuration
                            * 1000L);
                    // The cast to long comes first, so the minute-to-millisecond product runs in
                    // long arithmetic; 5 minutes becomes 5 * 1000 * 60 = 300000 ms.
                    tuxSheetBuilder.setDuration((long) durationView.currentDurationMinutes * 1000 * 60L);
                    tuxSheetBuilder.confirmText = ResourceUtils.getString(2131855971);
                    tuxSheetBuilder.onConfirm = new AwS552S0100000_18_I1(durationView, 1062);
                    TuxSheet tuxSheet = tuxSheetBuilder.build().sheet;
                    // Stored before showing so that the next zero selection can dismiss this
                    // sheet.
                    durationView.dialogFragment = tuxSheet;
                    if (tuxSheet != null) {
                        tuxSheet.show(fragmentManager, "CountDownForAllDurationEditSheet");
                    }
                }
            }
        } else {
            ((DurationEditView) self.target).onDurationSelected(minutes);
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggles a tab: tapping the selected tab deselects it, while tapping another tab moves the
     * selection there; in both cases the listener is notified afterward.
     */
    public static final Object invoke$6(AwS102S0101000_18_I1 self, Object obj) {
        ((TabPanel) self.target).requestFocus();
        int tab = self.index;
        TabPanel tabPanel = (TabPanel) self.target;
        // Same-tab branch: clears the tab's selected flag, resets selectedTab to 0 and paints its
        // text and icon with the f4w attribute color.
        if (tab == tabPanel.selectedTab) {
            View tabView = tabPanel.tabViews.get(tab);
            if (tabView != null) {
                tabView.setSelected(false);
            }
            tabPanel.selectedTab = 0;
            IconTextItem iconTextItem = tabPanel.tabViews.get(tab);
            if (iconTextItem != null) {
                iconTextItem.setTextColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4w, tabPanel.getContext()));
            }
            IconTextItem iconTextItem2 = tabPanel.tabViews.get(tab);
            if (iconTextItem2 != null) {
                iconTextItem2.setIconColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4w, tabPanel.getContext()));
            }
            SelectionListener4 selectionListener4 = tabPanel.selectionListener;
            if (selectionListener4 != null) {
                selectionListener4.onSelectionChanged();
            }
        } else {
            // Other-tab branch: every tab is first cleared and painted with the f4w color, so only
            // the newly chosen tab ends up selected and painted with f4u.
            for (IconTextItem iconTextItem4 : tabPanel.tabViews.values()) {
                if (iconTextItem4 != null) {
                    iconTextItem4.setSelected(false);
                    iconTextItem4.setTextColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4w, tabPanel.getContext()));
                    iconTextItem4.setIconColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4w, tabPanel.getContext()));
                }
            }
            View tabView = tabPanel.tabViews.get(tab);
            if (tabView != null) {
                tabView.setSelected(true);
            }
            // selectedTab is updated before the listener call, so onSelectionChanged sees the new
            // tab.
            tabPanel.selectedTab = tab;
            IconTextItem iconTextItem6 = tabPanel.tabViews.get(tab);
            if (iconTextItem6 != null) {
                iconTextItem6.setTextColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, tabPanel.getContext()));
            }
            IconTextItem iconTextItem7 = tabPanel.tabViews.get(tab);
            if (iconTextItem7 != null) {
                iconTextItem7.setIconColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, tabPanel.getContext()));
            }
            SelectionListener4 selectionListener42 = tabPanel.selectionListener;
            if (selectionListener42 != null) {
                selectionListener42.onSelectionChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS102S0101000_18_I1 self, Object obj) {
        // The settings copy receives the captured index through copy$default; when no settings
        // exist, updateSettings is called with null.
        MultiGuestDataHolder dataHolder = ((MultiLiveAsAnchorListDialogV2) self.target).getDataHolder();
        MultiLiveAnchorPanelSettings settings = ((MultiLiveAsAnchorListDialogV2) self.target).getDataHolder().getSettings();
        dataHolder.updateSettings(settings != null ? MultiLiveAnchorPanelSettings.copy$default(settings, 0, 0, self.index, 8323071) : null);
        ((MultiLiveAsAnchorListDialogV2) self.target).refreshPanel();
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AwS102S0101000_18_I1 self, Object obj) {
        // Reducer that rebuilds a NotificationList, returning a new list instead of editing the
        // old one.
        NotificationList notificationList = (NotificationList) obj;
        ImNotificationViewModel imNotificationViewModel = (ImNotificationViewModel) self.target;
        int count = self.index;
        List<NotificationItem> list = notificationList.items;
        ArrayList arrayList = new ArrayList<>();
        for (NotificationItem notificationItem : list) {
            // Every item except a PermissionItem with the notification-permission key goes through
            // mapItem, which also receives the list being built.
            if (!(notificationItem instanceof PermissionItem) || !Intrinsics.areEqual(((PermissionItem) notificationItem).key, "im_notification_permissions")) {
                imNotificationViewModel.getClass();
                arrayList.add(ImNotificationViewModel.mapItem(arrayList, notificationItem));
            } else {
                // The matching permission item is copied with count as a string: 3 becomes "3",
                // while zero or a negative count becomes an empty string.
                arrayList.add(PermissionItem.copy$default((PermissionItem) notificationItem, false, count <= 0 ? "" : String.valueOf(count), 63));
            }
        }
        return new NotificationList(arrayList);
    }

    /**
     * Reducer: keeps the list items and replaces the selection with the pair of the captured guest
     * and index.
     */
    public static final Object invoke$9(AwS102S0101000_18_I1 self, Object obj) {
        ListResult2 listResult = (ListResult2) obj;
        Pair selected = new Pair<>((GuestItem) self.target, self.index);
        Pair<List<GuestItem>, Integer> items = listResult.items;
        return new ListResult2(items, selected);
    }

    public static final Object invoke$10(AwS102S0101000_18_I1 self, Object obj) {
        GetGuestSettingResponse.ResponseData data = (GetGuestSettingResponse.ResponseData) obj;
        // A null response leaves both the global GuestFlags.isSettingLoaded flag and the view
        // model state unchanged.
        if (data != null) {
            // Set before the state update, so code that reads the flag during setState already
            // sees true.
            GuestFlags.isSettingLoaded = true;
            ((DistributeStatusViewModel) self.target).setState(new AwS102S0101000_18_I1(data, self.index, 11));
        }
        return Unit.INSTANCE;
    }

    /**
     * Reducer paired with invoke$10: copies the FlowDistributor with the response's flowDistribute
     * value, the captured index and a SuccessResult wrapping a new DistributionStrategy2.
     */
    public static final Object invoke$11(AwS102S0101000_18_I1 self, Object obj) {
        FlowDistributor flowDistributor = (FlowDistributor) obj;
        SuccessResult strategyResult = new SuccessResult<>(new DistributionStrategy2());
        return FlowDistributor.copy$default(flowDistributor, null, ((GetGuestSettingResponse.ResponseData) self.target).flowDistribute, self.index, null, null, strategyResult,
                null, 89);
    }

    /**
     * Reducer: copies ActionState3 with a PushItemPosition built from the captured push item and
     * index, plus a ValueHolder5 holding Unit.
     */
    public static final Object invoke$12(AwS102S0101000_18_I1 self, Object obj) {
        return ActionState3.copy$default((ActionState3) obj, null, null, null, null, null, new PushItemPosition((PushItem) self.target, self.index, null),
                new ValueHolder5<>(Unit.INSTANCE), null, 159);
    }

    /**
     * Moves an adapter selection; with no adapter yet, nothing happens.
     */
    public static final Object invoke$13(AwS102S0101000_18_I1 self, Object obj) {
        SettingPanelAdapter adapter = ((LayoutMarketFragment) self.target).adapter;
        if (adapter != null) {
            int position = self.index;
            // The old position is read before setSelectedPosition so both the old and the new row
            // are redrawn; if they are equal, the same row is notified twice.
            int previousPosition = adapter.selectedPosition;
            adapter.setSelectedPosition(position);
            adapter.notifyItemChanged(previousPosition);
            // Reads selectedPosition back from the adapter rather than reusing the requested
            // position.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        return Unit.INSTANCE;
    }

    /**
     * Cases 14 to 18 share one body: the captured item is moved with index as the second moveItem
     * argument and zeros for the rest.
     */
    public static Object invoke$14(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, self.index, 0, 0.0f);
        return Unit.INSTANCE;
    }

    public static Object invoke$15(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, self.index, 0, 0.0f);
        return Unit.INSTANCE;
    }

    public static Object invoke$16(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, self.index, 0, 0.0f);
        return Unit.INSTANCE;
    }

    public static Object invoke$17(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, self.index, 0, 0.0f);
        return Unit.INSTANCE;
    }

    public static Object invoke$18(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, self.index, 0, 0.0f);
        return Unit.INSTANCE;
    }

    /**
     * Unlike 14 to 18, index goes in negated as the third argument with 0 as the second; an index
     * of 12 passes -12.
     */
    public static final Object invoke$19(AwS102S0101000_18_I1 self, Object obj) {
        ((CanvasDrawer) obj).moveItem((DrawItem) self.target, 0, -self.index, 0.0f);
        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AwS102S0101000_18_I1 self, Object obj) {
        ((Boolean) obj).booleanValue();
        LazyValue6 lazyController = ((ChunkRequest) self.target).lazyController;
        PropertyHandle<Object>[] properties = ChunkRequest.delegatedProperties;
        LinkMicController2 controller = (LinkMicController2) lazyController.getValue();
        // The request runs only when the lazy controller resolves and already reports a link type.
        if (controller != null && controller.getLinkType() != null) {
            LinkMicController2 controller2 = (LinkMicController2) ((ChunkRequest) self.target).lazyController.getValue();
            if (controller2 != null) {
                // Requests the guest view for the captured index with true as the second argument,
                // subscribing on the io scheduler and observing on the main thread.
                Observable3 guestView = controller2.getGuestView(self.index, true);
                if (guestView != null) {
                    Disposable2 subscription = guestView.subscribeOn(SchedulerProvider.io()).observeMain().subscribe();
                    ((ChunkRequest) self.target).disposables.add(subscription);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$21(AwS102S0101000_18_I1 self, Object obj) {
        // Builds a float and an int animator with the same spec arguments, each starting from a
        // keyframe at 0; their value callbacks are other lambda instances with the captured index
        // and dispatch ids 3 and 4.
        FloatAnimator floatAnimator = KeyframeFactory.animateFloat(AnimationSpecs.spec(680, 0, (ResourceSource) self.target, 2), new AwS13S0001000_13_I1(self.index, 3))
                .startFrom(KeyframeFactory.keyframe(0.0F, AnimationSpecs.spec(680, 0, (ResourceSource) self.target, 2)));
        IntAnimator intAnimator = KeyframeFactory.animateInt(AnimationSpecs.spec(680, 0, (ResourceSource) self.target, 2), new AwS13S0001000_13_I1(self.index, 4))
                .startFrom(KeyframeFactory.intKeyframe(0.0F, AnimationSpecs.spec(680, 0, (ResourceSource) self.target, 2)));
        // Both animators are returned together so the caller can run them as one pair.
        return new AnimatorPair(floatAnimator, intAnimator);
    }

    /**
     * Target is the Context used to build the drawable; index sets both width and height, so 16
     * gives a square 16 by 16 icon.
     */
    public static final Object invoke$22(AwS102S0101000_18_I1 self, Object obj) {
        ImageView imageView = (ImageView) obj;
        int size = self.index;
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_color_verified_badge;
        iconParams.width = size;
        iconParams.height = size;
        imageView.setImageDrawable(iconParams.toDrawable((Context) self.target));
        return Unit.INSTANCE;
    }

    /**
     * Factory: builds a new ImageFrameView in the Context passed in, not in a captured one,
     * showing the resource id held in index with center-crop scaling.
     */
    public static final Object invoke$23(AwS102S0101000_18_I1 self, Object obj) {
        Context context = (Context) obj;
        ImageFrameView imageFrameView = new ImageFrameView(context, null);
        int imageRes = self.index;
        EditUILayerViewModel editUILayerViewModel = (EditUILayerViewModel) self.target;
        imageFrameView.setImageResource(imageRes);
        imageFrameView.setContentDescription(context.getString(2131823504));
        imageFrameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The BackButtonHost comes from the view model's first delegated property; when it is
        // absent the view is returned without being attached.
        BackButtonHost backButtonHost = (BackButtonHost) editUILayerViewModel.editStateApi.getValue(editUILayerViewModel, EditUILayerViewModel.delegatedProperties[0]);
        if (backButtonHost != null) {
            backButtonHost.attachView(imageFrameView);
        }
        return imageFrameView;
    }

    public static final Object invoke$24(AwS102S0101000_18_I1 self, Object obj) {
        // Collapses the display item before reporting, so the state changes even if reporting
        // fails.
        StateHolder expandedState = ((GuestRequestDisplayItem) self.target).isExpanded;
        Boolean collapsed = Boolean.FALSE;
        ((MutableLiveData2) expandedState).setValue(collapsed);
        GuestRequestDisplayItem guestRequestDisplayItem = (GuestRequestDisplayItem) self.target;
        int option = self.index;
        guestRequestDisplayItem.getClass();
        // Option 0 is reported as "by_default" and every other option as "by_coins".
        EventReporter17.report("click", "guest_request_display", option == 0 ? "by_default" : "by_coins", "", "mg_setting_page", 32);
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(AwS102S0101000_18_I1 self, Object obj) {
        GuestRequestDisplayItem guestRequestDisplayItem = (GuestRequestDisplayItem) self.target;
        int option = self.index;
        ((PanelController) guestRequestDisplayItem.panel).selectIndex(option);
        StateHolder expandedState = ((GuestRequestDisplayItem) self.target).isExpanded;
        Boolean collapsed = Boolean.FALSE;
        ((MutableLiveData2) expandedState).setValue(collapsed);
        return Unit.INSTANCE;
    }

    public static final Object invoke$26(AwS102S0101000_18_I1 self, Object obj) {
        CanvasDrawer canvasDrawer = (CanvasDrawer) obj;
        int y = 0;
        // Stacks items from y 0 downward, drawing each at index minus its space so each item's
        // space ends at x = index.
        for (DrawItem drawItem : (List<DrawItem>) self.target) {
            CanvasDrawer.drawItem(canvasDrawer, drawItem, self.index - drawItem.space, y);
            // With index 100 and items of space 40, height 20 and space 60, height 30, the draws
            // land at (60, 0) and then (40, 20).
            y += drawItem.height;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$27(AwS102S0101000_18_I1 self, Object obj) {
        // Coins are applied only on a true result; false or a null-free false value leaves the
        // dialog as is.
        if ((Boolean) obj) {
            ((MultiGuestSetCustomCoinsAmountDialog) self.target).applyCoinsAmount(self.index);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$28(AwS102S0101000_18_I1 self, Object obj) {
        if ((Boolean) obj) {
            PrioritizeCoinsAmountChooseDialog dialog = (PrioritizeCoinsAmountChooseDialog) self.target;
            int amount = self.index;
            dialog.getClass();
            // Amount above 0 is reported as "on", zero or below as "off", with the amount itself
            // as a string.
            EventReporter17.report("click", "prioritize_requests_from_gifters", amount > 0 ? "on" : "off", String.valueOf(amount),
                    "sub_page", 32);
        }
        ((PrioritizeCoinsAmountChooseDialog) self.target).isUpdating = false;
        return Unit.INSTANCE;
    }

    // Shows a popup with the two options below the row, marking the current one with a check icon.
    public static final Object invoke$29(AwS102S0101000_18_I1 self, Object obj) {
        GuestRowHolder rowHolder = (GuestRowHolder) self.target;
        View anchor = rowHolder.modeView;
        int current = self.index;
        Context context = anchor.getContext();
        // Only options 0 and 1 are offered, in that order.
        List options = ListUtils.listOf(new Integer[]{0, 1});
        Integer textColorValue = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.f4u, context);
        // Falls back to color 0 when the attribute does not resolve.
        int textColor = textColorValue != null ? textColorValue.intValue() : 0;
        int checkColor = ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.c85, context);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DimenUtils.toPixels(DpConverter.dp(16)));
        background.setColor(ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4m, context));
        LinearLayout container = new LinearLayout(context);
        // Orientation 1 is LinearLayout.VERTICAL, stacking the option rows.
        container.setOrientation(1);
        container.setBackground(background);
        container.setClipToOutline(true);
        container.setPadding(0, ViewHider2.dp(4), 0, ViewHider2.dp(4));
        // 200 dp wide, height -2 (WRAP_CONTENT), focusable true so a touch outside dismisses it.
        PopupWindow popupWindow = new PopupWindow(container, ViewHider2.dp(200), -2, true);
        popupWindow.setElevation(ViewHider2.dp(8));
        for (Number option : (List<Number>) options) {
            int value = option.intValue();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(0);
            // Gravity 16 is Gravity.CENTER_VERTICAL, centering the label and check within the 48
            // dp row.
            row.setGravity(16);
            row.setPadding(ViewHider2.dp(14), 0, ViewHider2.dp(14), 0);
            // Each row gets a 500 ms debounced listener that carries the row holder, its option
            // value and the popup, so one tap selects and can close the popup.
            ViewUtils4.setDebouncedClickListener(500L, row, new AwS88S0201000_18_I1(rowHolder, value, popupWindow, 10));
            StyledTextView label = new StyledTextView(context, null);
            // Option 0 and option 1 each get their own string resource; any other value would show
            // an empty label.
            label.setText(value != 0 ? value != 1 ? "" : ResourceUtils.getString(2131844579) : ResourceUtils.getString(2131844578));
            label.setTextColor(textColor);
            label.applyTextStyle(online.lihon.tiktok.R.style.a9a);
            // Zero width with weight 1 lets the label fill the row and pushes the check icon to
            // the end.
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
            labelParams.gravity = 16;
            row.addView(label, labelParams);
            // Only the row matching the captured current option gets the tinted check icon.
            if (value == current) {
                ImageView checkIcon = new ImageView(context);
                checkIcon.setImageDrawable(ColorUtils3.resolveDrawable(online.lihon.tiktok.R.attr.eoa, context));
                checkIcon.setColorFilter(checkColor);
                LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(ViewHider2.dp(13), ViewHider2.dp(13));
                checkParams.setMarginStart(ViewHider2.dp(8));
                checkParams.gravity = 16;
                row.addView(checkIcon, checkParams);
            }
            container.addView(row, new LinearLayout.LayoutParams(-1, ViewHider2.dp(48)));
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int[] itemLocation = new int[2];
        rowHolder.itemView.getLocationOnScreen(itemLocation);
        // Horizontal offset lines the popup's left edge up with the item view's left edge instead
        // of the anchor's.
        int offsetX = itemLocation[0] - anchorLocation[0];
        int[] labelLocation = new int[2];
        rowHolder.labelView.getLocationOnScreen(labelLocation);
        // Vertical offset moves the popup from below the anchor to 12 dp below the label: with
        // label top 500 and height 40, dp(12) of 36, anchor top 520 and height 30, the offset is
        // 26, so the top lands at 576.
        ViewUtils.showAsDropDown(popupWindow, anchor, offsetX, labelLocation[1] + rowHolder.labelView.getHeight() + ViewHider2.dp(12) - (anchorLocation[1] + anchor.getHeight()));
        return Unit.INSTANCE;
    }

    /**
     * Stores the result of MapUtils2.plus with the captured callbacks key mapped to index back
     * into the selections field.
     */
    public static final Object invoke$30(AwS102S0101000_18_I1 self, Object obj) {
        StateMap stateMap = (StateMap) obj;
        Map selections = stateMap.selections;
        ComposeListCallbacks key = (ComposeListCallbacks) self.target;
        Integer value = self.index;
        stateMap.selections = MapUtils2.plus(selections, new Pair<>(key, value));
        return Unit.INSTANCE;
    }

    /**
     * Records the same selection as invoke$30, then also maps that key to EmptyValue3 in statuses.
     */
    public static final Object invoke$31(AwS102S0101000_18_I1 self, Object obj) {
        StateMap stateMap = (StateMap) obj;
        Map selections = stateMap.selections;
        ComposeListCallbacks key = (ComposeListCallbacks) self.target;
        Integer value = self.index;
        stateMap.selections = MapUtils2.plus(selections, new Pair<>(key, value));
        Map statuses = stateMap.statuses;
        ComposeListCallbacks statusKey = (ComposeListCallbacks) self.target;
        EmptyValue3 emptyValue = EmptyValue3.INSTANCE;
        stateMap.statuses = MapUtils2.plus(statuses, new Pair<>(statusKey, emptyValue));
        return Unit.INSTANCE;
    }

    /**
     * Lays DrawItems out in a row: each is drawn at the running x with y 0, then x grows by the
     * item's space plus index as spacing.
     */
    public static final Object invoke$32(AwS102S0101000_18_I1 self, Object obj) {
        CanvasDrawer canvasDrawer = (CanvasDrawer) obj;
        List list = (List) self.target;
        int spacing = self.index;
        int x = 0;
        for (DrawItem drawItem : (List<DrawItem>) list) {
            CanvasDrawer.drawItem(canvasDrawer, drawItem, x, 0);
            // With spacing 8 and spaces 40 and 60, items are drawn at x 0 and 48, and x ends at
            // 116.
            x += drawItem.space + spacing;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the invoke$4 reducer; index comes first in this and the next three constructors,
     * after the target in the rest.
     */
    public AwS102S0101000_18_I1(int index, GuideShowInfo info, int dispatchId) {
        // Arity 1 is passed to LambdaBase, matching the single invoke argument.
        super(1);
        this.dispatchId = dispatchId;
        this.index = index;
        this.target = info;
    }

    /**
     * Target for invoke$7, whose index goes into the settings copy.
     */
    public AwS102S0101000_18_I1(int index, MultiLiveAsAnchorListDialogV2 dialog, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = dialog;
        this.index = index;
    }

    /**
     * Target for invoke$23, whose index is an image resource id.
     */
    public AwS102S0101000_18_I1(int index, EditUILayerViewModel editUILayerViewModel, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.index = index;
        this.target = editUILayerViewModel;
    }

    /**
     * Target for invoke$0, where index is the text color.
     */
    public AwS102S0101000_18_I1(int index, CharSequence sequence, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = sequence;
        this.index = index;
    }

    /**
     * Target for invoke$3; a null callback is tolerated there.
     */
    public AwS102S0101000_18_I1(int index, Function1 function1, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = function1;
        this.index = index;
    }

    /**
     * Target for invoke$21, shared by both animation specs.
     */
    public AwS102S0101000_18_I1(ResourceSource source, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = source;
        this.index = index;
    }

    /**
     * Target for invoke$14 through invoke$19.
     */
    public AwS102S0101000_18_I1(DrawItem drawItem, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = drawItem;
        this.index = index;
    }

    /**
     * Target for invoke$1, where index is the key stored in the spec.
     */
    public AwS102S0101000_18_I1(ClipListSpec spec, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = spec;
        this.index = index;
    }

    /**
     * Target for invoke$29, where index is the option currently selected.
     */
    public AwS102S0101000_18_I1(GuestRowHolder rowHolder, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = rowHolder;
        this.index = index;
    }

    /**
     * Target for invoke$24 and invoke$25.
     */
    public AwS102S0101000_18_I1(GuestRequestDisplayItem item, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = item;
        this.index = index;
    }

    /**
     * Target for invoke$5, where index is minutes and 0 opens the sheet.
     */
    public AwS102S0101000_18_I1(DurationEditView durationView, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = durationView;
        this.index = index;
    }

    /**
     * Target for invoke$6, where index is the tapped tab.
     */
    public AwS102S0101000_18_I1(TabPanel tabPanel, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = tabPanel;
        this.index = index;
    }

    /**
     * Target for invoke$30 and invoke$31, used as the map key.
     */
    public AwS102S0101000_18_I1(ComposeListCallbacks callbacks, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = callbacks;
        this.index = index;
    }

    /**
     * Target for invoke$9, paired with index as the selection.
     */
    public AwS102S0101000_18_I1(GuestItem guestItem, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = guestItem;
        this.index = index;
    }

    /**
     * Target for invoke$20, where index picks the guest view.
     */
    public AwS102S0101000_18_I1(ChunkRequest request, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = request;
        this.index = index;
    }

    /**
     * Target for invoke$22, where index is the icon size.
     */
    public AwS102S0101000_18_I1(Context context, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = context;
        this.index = index;
    }

    /**
     * Target for invoke$13, where index is the new adapter position.
     */
    public AwS102S0101000_18_I1(LayoutMarketFragment fragment, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = fragment;
        this.index = index;
    }

    /**
     * Target for invoke$27, where index is the coin amount to apply.
     */
    public AwS102S0101000_18_I1(MultiGuestSetCustomCoinsAmountDialog dialog, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = dialog;
        this.index = index;
    }

    /**
     * Target for invoke$28, where index is the amount reported.
     */
    public AwS102S0101000_18_I1(PrioritizeCoinsAmountChooseDialog dialog, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = dialog;
        this.index = index;
    }

    /**
     * Target for invoke$10, which updates this view model's state.
     */
    public AwS102S0101000_18_I1(DistributeStatusViewModel viewModel, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = viewModel;
        this.index = index;
    }

    /**
     * Target for invoke$11; invoke$10 creates this form with dispatchId 11.
     */
    public AwS102S0101000_18_I1(GetGuestSettingResponse.ResponseData data, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = data;
        this.index = index;
    }

    /**
     * Target for invoke$8, where index is the permission badge count.
     */
    public AwS102S0101000_18_I1(ImNotificationViewModel viewModel, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = viewModel;
        this.index = index;
    }

    /**
     * Target for invoke$12, placed in the PushItemPosition.
     */
    public AwS102S0101000_18_I1(PushItem pushItem, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = pushItem;
        this.index = index;
    }

    /**
     * Target for invoke$2, which wraps index in an event.
     */
    public AwS102S0101000_18_I1(SocialMediaPickerViewModel viewModel, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = viewModel;
        this.index = index;
    }

    /**
     * Target for invoke$26 and invoke$32, the DrawItems to lay out.
     */
    public AwS102S0101000_18_I1(List list, int index, int dispatchId) {
        super(1);
        this.dispatchId = dispatchId;
        this.target = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes this instance and the argument unchanged to the matching static body.
        switch (dispatchId) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            case 25:
                return invoke$25(this, obj);
            case 26:
                return invoke$26(this, obj);
            case 27:
                return invoke$27(this, obj);
            case 28:
                return invoke$28(this, obj);
            case 29:
                return invoke$29(this, obj);
            case 30:
                return invoke$30(this, obj);
            case 31:
                return invoke$31(this, obj);
            case 32:
                return invoke$32(this, obj);
            default:
        }
        // Only a dispatchId outside 0 to 32 reaches here, and it yields null rather than Unit.
        return null;
    }
}
