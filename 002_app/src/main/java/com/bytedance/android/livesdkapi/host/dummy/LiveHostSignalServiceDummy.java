/*
 * Implements IHostSignalService with methods that do nothing. Uplink calls discard their payloads,
 * register calls drop their callbacks, and onInit, enterRoom and leaveLive keep no state. No
 * method stores anything, so calls may come in any order and none affects another.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.SignalCallback;
import app.ui.UplinkRoomCacheData;

import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkEPIData;
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkLiveStatusData;
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkRoomCacheUpdateData;
import com.bytedance.android.livesdk.signaling.model.downlink.StarshipDownlinkData;
import com.bytedance.android.livesdk.signaling.model.uplink.UplinkEPIData;
import com.bytedance.android.livesdkapi.host.IHostSignalService;

import java.util.Map;
import java.util.Set;

public final class LiveHostSignalServiceDummy implements IHostSignalService {
    @Override
    public final void onInit() {
    }

    @Override
    public final void uplinkLiveStatusData(String uplinkStr, Set<String> userIds) {
    }

    /**
     * The callback is neither stored nor invoked, so a caller registering here never receives
     * live-status data.
     */
    @Override
    public final void registerLiveStatusSignal(String downlinkStr, SignalCallback<DownlinkLiveStatusData> callback) {
    }

    @Override
    public final void registerEPISignal(String downlinkStr, SignalCallback<DownlinkEPIData> callback) {
    }

    @Override
    public final void uplinkEPIData(String uplinkStr, UplinkEPIData uplinkEpiData) {
    }

    @Override
    public final void uplinkRoomCacheUpdateData(UplinkRoomCacheData uplinkRoomCacheData) {
    }

    /**
     * As with the other register methods, the callback is dropped and never called.
     */
    @Override
    public final void registerRoomUpdateSignal(SignalCallback<DownlinkRoomCacheUpdateData> callback) {
    }

    @Override
    public final void registerStarshipSignal(String downlinkStr, SignalCallback<StarshipDownlinkData> callback) {
    }

    /**
     * featureMap is left unchanged, so callers see only the entries they added themselves,
     * whatever scene is.
     */
    @Override
    public final void fillUploadFeatures(Map<String, String> featureMap, String scene) {
    }

    @Override
    public final void enterRoom(String groupId) {
    }

    @Override
    public final void leaveLive() {
    }
}
