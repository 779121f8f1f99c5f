/*
 * Top-level casting contract. It reports whether casting is enabled, projecting or connected, and
 * exposes the device and session ids and the device name. It drives discovery, connection and
 * logging. It also hands out the playback-control and player sub-services and builds share items.
 */
package com.ss.android.ugc.aweme.casting.api;

import app.ui.ShareItem;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ICastingService {

    boolean isCastingEnabled();

    boolean isProjecting();

    boolean isConnected();

    boolean canCast(Aweme aweme);

    String getDeviceId();

    String getDeviceName();

    String getSessionId();

    void startDiscovery();

    void connect(String deviceId, String deviceName, String sessionId);

    void disconnect();

    void sendCastingLog(String url, String eventName, String writeType);

    IPlaybackControlService getPlaybackControlService();

    ICastingPlayerService getCastingPlayerService();

    ShareItem createShareItem(Aweme aweme, String awemeId, String eventName);

    void clearCache();

    void release();
}
