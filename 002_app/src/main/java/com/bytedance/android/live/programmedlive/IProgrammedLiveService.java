/*
 * Contract for the programmed-live feature: it hands out widget classes for the feature's parts,
 * builds a controller or widget for a fragment, converts program data into items, and reports
 * whether programmed live is enabled, running or scheduled.
 */
package com.bytedance.android.live.programmedlive;

import app.ui.IBaseService;
import app.ui.ProgrammedLiveController;
import app.ProgramItem;
import app.ProgramData;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public interface IProgrammedLiveService extends IBaseService {
    void attachFragment(Fragment fragment, DataChannel dataChannel);

    ProgrammedLiveController createController(Fragment fragment, DataChannel dataChannel);

    LiveRecyclableWidget createWidget(boolean isAnchor, RecyclableWidgetManager recyclableWidgetManager);

    /**
     * Produces the same ProgramItem type that getProgramItem returns by index.
     */
    ProgramItem convertProgram(ProgramData programData);

    /**
     * These getters return a Class, not an instance, leaving construction to the caller.
     */
    Class<? extends LiveRecyclableWidget> getBillboardWidget();

    Class<? extends LiveRecyclableWidget> getCountdownWidget();

    Class<? extends LiveRecyclableWidget> getEntryWidget();

    Class<? extends LiveRecyclableWidget> getFollowCardWidget();

    Class<? extends LiveRecyclableWidget> getHeaderWidget();

    Class<? extends LiveRecyclableWidget> getFooterWidget();

    ProgramItem getProgramItem(int index);

    Class<? extends LiveRecyclableWidget> getPanelWidget();

    Class<? extends LiveRecyclableWidget> getScheduleWidget();

    boolean hasProgram();

    void initPublicScreenConfiguration();

    /**
     * Unlike the argument-free flags, this one judges a given Room.
     */
    boolean isProgrammed(Room room);

    boolean isProgrammedLiveEnabled();

    boolean isProgrammedLiveRunning();

    boolean shouldShowProgram();

    boolean isScheduled();
}
