/*
 * Supplies the programmed-live room's widget classes, room-state checks, two tab lookup tables,
 * one-time public screen setup and a fragment-scoped pin message view model. Each room check reads
 * the current room from DataChannelGlobal when it is called. When configFlag is negative, both tab
 * maps come from lazy values. Otherwise each map is built on its first lookup and stored in a
 * plain field.
 */
package com.bytedance.android.livesdk.programmedlive;

import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ServiceLocator7;
import app.ui.RoomDataKey;
import app.ui.ViewUtils4;
import app.ui.ProgrammedIndexTabsFactory;
import app.ui.ProgrammedTypeTabsFactory;
import app.ui.PublicScreenInitializer;
import app.ui.PinMsgViewModelBase;
import app.ui.PinMsgViewModelFactory;
import app.ui.FeatureFlags52;
import app.ui.OnlineAudienceCollapseWidgetFactory;
import app.ui.OnlineAudienceLandscapeWidgetFactory;
import app.ui.ProgrammedTab;
import app.ui.ProgrammedTabSecond;
import app.ui.ProgrammedTabFirst;
import app.ui.LynxTypeTab;
import app.ui.TtgpTypeTab;
import app.ui.ProgrammedTabType;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveChainEnableSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMultiTabDowngradeSetting;
import com.bytedance.android.livesdk.programmedlive.pin.PLCusPinMsgViewModel;
import com.bytedance.android.livesdk.programmedlive.ui.CastersBackgroundWidget;
import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget;
import com.bytedance.android.livesdk.programmedlive.ui.CoLiveUserInfoWidget;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveOnlineAudienceCollapseWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveOnlineAudienceLandscapeWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveTitleWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveUserInfoWidget;
import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgrammedLiveService implements IProgrammedLiveService {

    /**
     * Read once when the service is constructed, so later flag changes do not switch the
     * tab-building mode.
     */
    public final int configFlag = FeatureFlags52.lazyInitMode;

    /**
     * Exists only when configFlag is negative; otherwise it stays null and getTabByIndex uses
     * indexTabs instead.
     */
    public final LazyValue<Map<Integer, ProgrammedTab>> indexTabsLazy =
            configFlag < 0 ? LazyFactory.lazyOf(new ProgrammedIndexTabsFactory()) : null;

    public final LazyValue<Map<ProgrammedTabType, ProgrammedTab>> typeTabsLazy =
            configFlag < 0 ? LazyFactory.lazyOf(new ProgrammedTypeTabsFactory()) : null;

    public Map<Integer, ProgrammedTab> indexTabs;

    public Map<ProgrammedTabType, ProgrammedTab> tabsByType;

    /**
     * Volatile so that other threads see the flag once it is set.
     */
    public volatile boolean publicScreenInitialized = false;

    @Override
    public final Class<? extends LiveRecyclableWidget> getTopBarWidgetClass() {
        return InteractiveTopBarWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getCastersWidgetClass() {
        return CastersWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getUserInfoWidgetClass() {
        return ProgrammedLiveUserInfoWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getCastersBackgroundWidgetClass() {
        return CastersBackgroundWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getMultiTabWidgetClass() {
        return XMultiTabContainerWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getFollowCardWidgetClass() {
        return ProgrammedLiveFollowCardWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getTitleWidgetClass() {
        return ProgrammedLiveTitleWidget.class;
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getCoLiveUserInfoWidgetClass() {
        return CoLiveUserInfoWidget.class;
    }

    @Override
    public final LiveRecyclableWidget getOnlineAudienceWidget(
            boolean isInLandscape, RecyclableWidgetManager recyclableWidgetManager) {
        // Either branch reuses a cached widget of the chosen class or builds one through the given
        // factory.
        if (isInLandscape) {
            return recyclableWidgetManager.getRecyclableWidgetFromCacheOrNew(
                    ProgrammedLiveOnlineAudienceCollapseWidget.class,
                    null,
                    new OnlineAudienceCollapseWidgetFactory());
        } else {
            return recyclableWidgetManager.getRecyclableWidgetFromCacheOrNew(
                    ProgrammedLiveOnlineAudienceLandscapeWidget.class,
                    null,
                    new OnlineAudienceLandscapeWidgetFactory());
        }
    }

    @Override
    public final boolean isTopFrameSummaryAvailable() {
        // Returns false when no room is in the global channel.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        if (room != null) {
            return hasTopFrameSummary(room);
        }
        return false;
    }

    @Override
    public final boolean isCollaborativeLive() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        return room != null
                && room.collaborativeLiveInfo != null
                && room.collaborativeLiveInfo.isCollaborativeLive;
    }

    @Override
    public final boolean isLiveChainEnabled() {
        return LiveChainEnableSetting.INSTANCE.enable();
    }

    @Override
    public final boolean hasCustomTabs() {
        // The downgrade setting turns custom tabs off whatever the room contains.
        if (LiveMultiTabDowngradeSetting.INSTANCE.getValue()) {
            return false;
        }
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        if (room != null) {
            // Every nested level must be non-null and the list must be non-empty; for example, an
            // empty customTabList gives false.
            return room.customTabInfo != null
                    && room.customTabInfo.customTabs != null
                    && room.customTabInfo.customTabs.customTabList != null
                    && room.customTabInfo.customTabs.customTabList.size() > 0;
        }
        // With no room available this returns true, not false, unlike the other room checks.
        return true;
    }

    @Override
    public final boolean hasTopFrameSummary(Room room) {
        return room != null && room.topFrameSummary != null;
    }

    @Override
    public final boolean shouldShowTabs() {
        // Short-circuits, so the room is only inspected when live chain is disabled.
        return isLiveChainEnabled() || hasCustomTabs();
    }

    @Override
    public final void initPublicScreenConfiguration() {
        // The flag makes later calls return without registering the configuration again.
        if (publicScreenInitialized) return;
        publicScreenInitialized = true;
        ServiceLocator7.getService(IPublicScreenService.class)
                .registerConfiguration(new PublicScreenInitializer());
    }

    @Override
    public final ProgrammedTab getTabByIndex(int index) {
        Map<Integer, ProgrammedTab> map;
        // A negative flag uses the lazily built map; otherwise the map is built by hand below.
        if (configFlag < 0) {
            map = indexTabsLazy.getValue();
        } else {
            map = indexTabs;
            if (map == null) {
                // Built on the first lookup with keys 0 and 1 only; any other index returns null.
                map = new LinkedHashMap<>();
                map.put(0, new ProgrammedTabFirst());
                map.put(1, new ProgrammedTabSecond());
                indexTabs = map;
            }
        }
        return map.get(index);
    }

    @Override
    public final ProgrammedTab getTabByType(ProgrammedTabType type) {
        Map<ProgrammedTabType, ProgrammedTab> map;
        if (configFlag < 0) {
            map = typeTabsLazy.getValue();
        } else {
            map = tabsByType;
            if (map == null) {
                // Holds only the DEFAULT_LYNX and TTGP types; other types return null.
                map = new LinkedHashMap<>();
                map.put(ProgrammedTabType.DEFAULT_LYNX, new LynxTypeTab());
                map.put(ProgrammedTabType.TTGP, new TtgpTypeTab());
                tabsByType = map;
            }
        }
        return map.get(type);
    }

    @Override
    public final void clearPinData(Fragment fragment, DataChannel dataChannel) {
        // A null channel does nothing, because the view model factory needs it.
        if (dataChannel == null) return;
        PinMsgViewModelBase pinMsgViewModelBase = getPinMsgViewModel(fragment, dataChannel);
        if (pinMsgViewModelBase != null) {
            pinMsgViewModelBase.clearData();
        }
    }

    @Override
    public final PinMsgViewModelBase getPinMsgViewModel(Fragment fragment, DataChannel dataChannel) {
        // Returns null for a fragment with no activity or one that is not added, and clearPinData
        // then does nothing.
        if (fragment == null
                || fragment.getActivity() == null
                || !ViewUtils4.checkAdded(fragment.isAdded())) {
            return null;
        }
        // The view model is scoped to the fragment, so repeated calls return the same
        // PLCusPinMsgViewModel; the factory is only used the first time.
        return ViewModelProviders.of(fragment, new PinMsgViewModelFactory(dataChannel))
                .get(PLCusPinMsgViewModel.class);
    }
}
