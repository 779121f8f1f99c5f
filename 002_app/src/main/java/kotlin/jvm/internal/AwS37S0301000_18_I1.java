/*
 * Groups five callback bodies, chosen by caseIndex, that all read the same four loosely typed
 * fields (owner, item, extra, index) and cast them to the types the matching constructor stored.
 * Case 0 rebuilds a notification list. Cases 1 and 2 act on a layout-setting panel: case 1 records
 * a selection and logs a click event, and case 2 applies a chosen position count. Case 3 draws
 * timeline items with an overscroll-driven offset. Case 4 computes a packed offset for a timeline.
 * The caseIndex passed in must suit the constructor used; otherwise the casts in invoke's target
 * body throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.DistanceResult;
import app.ui.CanvasDrawer;
import app.ui.DrawItem;
import app.ui.NotificationItemFactory;
import app.ui.ListUtils;
import app.ui.MathUtils2;
import app.ui.NotificationItem;
import app.ui.NotificationList;
import app.ui.ObjectRef;
import app.ui.OffsetLambdaLeft;
import app.ui.OffsetLambdaRight;
import app.ui.ScrollProvider;
import app.ui.SelectableNotificationItem;
import app.ui.ValueHolder;
import app.ui.DimenUtils;
import app.ui.LambdaBase;
import app.ui.LayoutAction;
import app.ui.LinkMicManager;
import app.ui.LayoutEventLogger;
import app.ui.LayoutPanelEvent;
import app.ui.SimpleLayoutDataSource;
import app.ui.GuestLayoutChooseListener;
import app.ui.PlaybookUtils;
import app.ui.SettingPanelAdapter;
import app.ui.SettingOption;
import app.ui.TimelineView;
import app.ui.TimelineLayout;
import app.ui.TimelineHolder;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;

public class AwS37S0301000_18_I1 extends LambdaBase implements Function1 {

    /**
     * Holds a List, ScrollProvider, PopupWindow or ObjectRef, depending on which constructor ran.
     */
    public Object extra;
    @Override
    public final Object invoke(Object obj) {
        switch(caseIndex) {
            case 0 :
                return mapNotifications((AwS37S0301000_18_I1) this, obj);
            case 1 :
                return updateLayoutSelection((AwS37S0301000_18_I1) this, obj);
            case 2 :
                return applyLayoutIndex((AwS37S0301000_18_I1) this, obj);
            case 3 :
                return drawTimelineItems((AwS37S0301000_18_I1) this, obj);
            case 4 :
                return computeTimelineOffset((AwS37S0301000_18_I1) this, obj);
            default :
                return null;
        }
    }

    // selects which of the merged bodies invoke runs
    public final int caseIndex;
    /**
     * Filled from the int parameter named teleViewMode in every constructor. It serves as a
     * selection index, a drawing reference value or a fallback offset, depending on the case.
     */
    public int index;
    public Object item;
    public Object owner;
    /**
     * Used with case 3: owner is the view holding progress, item the layout, extra the DrawItem
     * list.
     */
    public AwS37S0301000_18_I1(TimelineView owner, TimelineLayout item, List obj2, int teleViewMode, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.extra = obj2;
        this.index = teleViewMode;
    }

    /**
     * Used with case 4: extra is the scroll source and item the progress holder.
     */
    public AwS37S0301000_18_I1(TimelineHolder owner, int teleViewMode, ValueHolder item, ScrollProvider obj2, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.index = teleViewMode;
        this.item = item;
        this.extra = obj2;
    }

    /**
     * Used with case 1: extra is the SettingOption list whose ids are logged.
     */
    public AwS37S0301000_18_I1(LayoutSettingContract owner, GuestLayoutChooseListener item, int teleViewMode, List obj2, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.index = teleViewMode;
        this.extra = obj2;
    }

    /**
     * Used with case 2: item is the view searched for the count label, and extra the popup to
     * dismiss.
     */
    public AwS37S0301000_18_I1(LayoutSettingContract owner, View item, PopupWindow obj2, int teleViewMode, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.extra = obj2;
        this.index = teleViewMode;
    }

    /**
     * Used with case 0: extra's element must hold an Integer when a matching item is found.
     */
    public AwS37S0301000_18_I1(ImNotificationViewModel owner, PushItem item, ObjectRef obj2, int teleViewMode, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.extra = obj2;
        this.index = teleViewMode;
    }

    /**
     * Each input item yields exactly one output item in the same order. Only a
     * SelectableNotificationItem whose id equals pushItem.itemId is rebuilt through the factory;
     * every other item goes through convertItem. Both calls receive the list as mapped so far.
     */
    public static final Object mapNotifications(AwS37S0301000_18_I1 layoutSettingLambda, Object obj) {
        NotificationList notifications = (NotificationList) obj;
        PushItem pushItem = (PushItem) layoutSettingLambda.item;
        ObjectRef ref = (ObjectRef) layoutSettingLambda.extra;
        int index = layoutSettingLambda.index;
        List<NotificationItem> items = notifications.items;
        ArrayList mapped = new ArrayList<>();
        for (NotificationItem notificationItem : items) {
            if (notificationItem instanceof SelectableNotificationItem) {
                SelectableNotificationItem selectable = (SelectableNotificationItem) notificationItem;
                // Intrinsics.areEqual is null-safe, so a null id matches a null itemId.
                if (Intrinsics.areEqual(selectable.id, pushItem.itemId)) {
                    boolean checked = selectable.checked;
                    // Read again for each match; a non-Integer value in element throws
                    // ClassCastException.
                    Integer element = (Integer) ref.element;
                    mapped.add(NotificationItemFactory.create(pushItem, checked, new AwS414S0200000_18_I1(mapped, pushItem, 82), index, element));
                    continue;
                }
            }
            mapped.add(ImNotificationViewModel.convertItem(mapped, notificationItem));
        }
        return new NotificationList(mapped);
    }

    public static final Object updateLayoutSelection(AwS37S0301000_18_I1 layoutSettingLambda, Object obj) {
        LayoutState layoutState = (LayoutState) obj;
        LayoutSettingContract owner = (LayoutSettingContract) layoutSettingLambda.owner;
        // The operation flag and the listener's selected index are set before the adapter is
        // refreshed.
        owner.isLayoutOperationEnable = true;
        ((GuestLayoutChooseListener) layoutSettingLambda.item).selectedIndex = layoutSettingLambda.index;
        SettingPanelAdapter adapter = owner.getLayoutAdapter();
        if (adapter != null) {
            int i = layoutSettingLambda.index;
            // The last position is cleared before index is selected, and that row is then notified
            // with payload 1.
            adapter.lastSelectedPosition = -1;
            adapter.selectPosition(i);
            adapter.notifyItemChanged(i, Integer.valueOf(1));
        }
        GuestLayoutChooseListener listener = (GuestLayoutChooseListener) layoutSettingLambda.item;
        String sourcePage = listener.sourcePage;
        String sourceModule = listener.sourceModule;
        String layoutType = String.valueOf(listener.layoutType);
        // Event fields default to "", so a null layoutState, or null layoutId, layoutKey or extra,
        // still produces a complete event.
        String layoutId = "";
        String layoutKey = "";
        String panelLayoutType = "";
        if (layoutState != null) {
            if (layoutState.layoutId != null) {
                layoutId = layoutState.layoutId;
            }
            if (layoutState.layoutKey != null) {
                layoutKey = layoutState.layoutKey;
            }
            MultiGuestLayoutExtra multiGuestLayoutExtra = layoutState.multiGuestLayoutExtra;
            if (multiGuestLayoutExtra != null) {
                panelLayoutType = String.valueOf(multiGuestLayoutExtra.currentPanelLayoutType);
            }
        }
        List options = (List) layoutSettingLambda.extra;
        ArrayList<String> optionIds = new ArrayList<>();
        for (SettingOption option : (List<SettingOption>) options) {
            // String.valueOf never returns null, so each option adds one id string, in list order.
            String optionId = String.valueOf(option.id);
            if (optionId != null) {
                optionIds.add(optionId);
            }
        }
        String eventSource = ((LayoutSettingContract) layoutSettingLambda.owner).getEventSource();
        // Logged only after the adapter update, with the fixed values "click", "1" and
        // "origin_panel".
        LayoutEventLogger.log(new LayoutPanelEvent("click", sourcePage, sourceModule, layoutType, layoutId, layoutKey, panelLayoutType, "1", optionIds, "origin_panel", eventSource));
        return Unit.INSTANCE;
    }

    public static final Object applyLayoutIndex(AwS37S0301000_18_I1 layoutSettingLambda, Object obj) {
        // The labels show this raw value while the data source receives value + 1. For example,
        // choosing 3 displays "3" and sets a position count of 4.
        int index = ((Number) obj).intValue();
        LayoutSettingContract owner = (LayoutSettingContract) layoutSettingLambda.owner;
        TextView maxPosCountTvV3 = owner.maxPosCountTvV3;
        if (maxPosCountTvV3 != null) {
            maxPosCountTvV3.setText(String.valueOf(index));
        }
        TextView countView = (TextView) ((View) layoutSettingLambda.item).findViewById(online.lihon.tiktok.R.id.oum);
        if (countView != null) {
            countView.setText(String.valueOf(index));
        }
        ((PopupWindow) layoutSettingLambda.extra).dismiss();
        // In a playbook scene only the local count changes and the selected row is redrawn.
        // Otherwise the count is stored for the current panel layout type and also sent through
        // the layout action.
        if (PlaybookUtils.isPlaybookScene(owner.source)) {
            owner.simpleLayoutDataSourceForV3.setPosCount(index + 1);
            SettingPanelAdapter adapter = owner.getLayoutAdapter();
            if (adapter != null) {
                int i = adapter.selectedPosition;
                // The row is redrawn only when selectedPosition lies within 0 to getItemCount() -
                // 1 and isSelectedWithPanel accepts it.
                if (i >= 0 && i < adapter.getItemCount() && adapter.isSelectedWithPanel(adapter.selectedPosition)) {
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
            }
        } else {
            SimpleLayoutDataSource simpleLayoutDataSourceForV3 = owner.simpleLayoutDataSourceForV3;
            int panelLayoutType = simpleLayoutDataSourceForV3.getPanelLayoutType();
            int posCount = index + 1;
            simpleLayoutDataSourceForV3.setPanelPosCount(panelLayoutType, posCount);
            LayoutAction layoutAction = LinkMicManager.getInstance().getAction();
            int currentPanelLayoutType = owner.simpleLayoutDataSourceForV3.getPanelLayoutType();
            // Both callbacks get the stored index, the new value and the owner; only their case
            // numbers differ.
            layoutAction.changeLayout(currentPanelLayoutType, posCount, new AwS29S0102000_18_I1(layoutSettingLambda.index, index, owner, 1), new AwS29S0102000_18_I1(layoutSettingLambda.index, index, owner, 2));
        }
        return Unit.INSTANCE;
    }

    public static final Object drawTimelineItems(AwS37S0301000_18_I1 layoutSettingLambda, Object obj) {
        CanvasDrawer itemPlayed = (CanvasDrawer) obj;
        float floatValue = ((Number) ((TimelineView) layoutSettingLambda.owner).progressState.getValue()).floatValue();
        // Clamping splits progress into an in-range part and an overscroll remainder. For example,
        // 1.25 gives 1.0 and 0.25, and -0.1 gives 0.0 and -0.1. Within 0 to 1 the overscroll is 0,
        // so every f below is 0.
        float clampedProgress = MathUtils2.clamp(floatValue, 0.0F, 1.0F);
        float overscroll = floatValue - clampedProgress;
        TimelineLayout timelineLayout = (TimelineLayout) layoutSettingLambda.item;
        float halfSize = timelineLayout.size / 2.0F;
        List drawItems = (List) layoutSettingLambda.extra;
        int timelineItemIndex = layoutSettingLambda.index;
        TimelineView timelineViewObj = (TimelineView) layoutSettingLambda.owner;
        int index = 0;
        for (Object drawItem : drawItems) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow. throwIndexOverflow is called there,
            // and throw null raises NullPointerException if that call returns.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            DrawItem drawItem2 = (DrawItem) drawItem;
            // The stored index minus the item width. For example, 100 - 30 = 70.
            int startRadius = timelineItemIndex - drawItem2.width;
            // positions needs at least as many entries as drawItems; otherwise
            // ArrayIndexOutOfBoundsException is thrown.
            int position = timelineLayout.positions[index];
            // Scales the item centre's distance from the layout midpoint by the overscroll. For
            // example, position 40, height 20, size 200 and overscroll 0.25 give (40 + 10 - 100) ×
            // 0.25 = -12.5.
            float f = (position + drawItem2.height / 2.0F - halfSize) * overscroll;
            // Items from splitIndex onward, with splitting on, get offsets that also use
            // clampedProgress. Those before visibleEnd also get their distance from start.
            if (timelineViewObj.splitEnabled && index >= timelineViewObj.splitIndex) {
                if (position < timelineLayout.visibleEnd) {
                    float shift = position - timelineLayout.start;
                    CanvasDrawer.drawItem(itemPlayed, drawItem2, startRadius, position, new OffsetLambdaLeft(shift, clampedProgress, f), 4);
                } else {
                    CanvasDrawer.drawItem(itemPlayed, drawItem2, startRadius, position, new OffsetLambdaRight(f, clampedProgress), 4);
                }
            } else {
                CanvasDrawer.drawItem(itemPlayed, drawItem2, startRadius, position, new AwS3S0000001_18_I1(f, 5), 4);
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    public static final Object computeTimelineOffset(AwS37S0301000_18_I1 layoutSettingLambda, Object obj) {
        TimelineLayout timelineLayout = ((TimelineHolder) layoutSettingLambda.owner).layout;
        long packedOffset;
        // the offset sits in the low 32 bits, the high 32 bits stay zero
        if (timelineLayout == null) {
            // With no layout, index itself becomes the offset. The mask keeps only its 32 bits, so
            // -1 becomes 0xffffffff instead of a negative long.
            packedOffset = 0xffffffffL & layoutSettingLambda.index | (long) 0 << 32;
        } else {
            // Progress is clamped to 0 to 1 before sizeAt reads it.
            float selectionProgress = MathUtils2.clamp(((Number) ((ValueHolder) layoutSettingLambda.item).getValue()).floatValue(), 0.0F, 1.0F);
            // Scroll is limited to 0 to maxScroll, so the offset cannot drift beyond the layout's
            // scroll range.
            float scrollOffset = MathUtils2.clamp(((ScrollProvider) layoutSettingLambda.extra).getOffset(), 0.0F, timelineLayout.maxScroll);
            // Offset = (totalSize - sizeAt(progress) - padding) / 2 - scroll, rounded by
            // DimenUtils.round. For example, (500 - 300 - 20) / 2 - 40 = 50.
            packedOffset = 0xffffffffL & DimenUtils.round((timelineLayout.totalSize - timelineLayout.sizeAt(selectionProgress) - timelineLayout.padding) / 2.0F - scrollOffset) | (long) 0 << 32;
        }
        return new DistanceResult(packedOffset);
    }

}
