/*
 * Provides an ICastingService in which every command is an empty no-op and every query returns a
 * fixed value: an empty string, false, or a newly created dummy object. Callers can hold it where
 * casting is absent without null checks, because the sub-service and share-item getters always
 * construct an object rather than returning null. Nothing is stored between calls, so connect and
 * disconnect leave every query result unchanged.
 */
package com.ss.android.ugc.aweme.casting.api.dummyspi;

import app.ui.ShareItem;
import app.ui.DummyPlaybackControlService;
import app.ui.DummyCastingPlayerService;
import app.ui.DummyShareItem;

import com.ss.android.ugc.aweme.casting.api.ICastingPlayerService;
import com.ss.android.ugc.aweme.casting.api.ICastingService;
import com.ss.android.ugc.aweme.casting.api.IPlaybackControlService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DummyCastingService implements ICastingService {
    /**
     * getDeviceId and getSessionId return these constant empty strings, so a caller cannot tell a
     * missing device from a blank id.
     */
    public final String deviceId = "";
    public final String sessionId = "";
    public final boolean castingEnabled = false;
    public final boolean projecting = false;

    @Override
    public final void release() {
    }

    @Override
    public final String getDeviceId() {
        return deviceId;
    }
    @Override
    public final String getSessionId() {
        return sessionId;
    }
    @Override
    public final boolean isCastingEnabled() {
        return castingEnabled;
    }
    @Override
    public final boolean isProjecting() {
        return projecting;
    }
    @Override
    public final IPlaybackControlService getPlaybackControlService() {
        // A new instance is built on each call, so two calls never return the same object and
        // nothing set on one is seen through the next.
        return new DummyPlaybackControlService();
    }
    @Override
    public final ICastingPlayerService getCastingPlayerService() {
        return new DummyCastingPlayerService();
    }
    @Override
    public final boolean canCast(Aweme aweme) {
        // The argument is never read, so every Aweme, including null, gets false.
        return false;
    }
    @Override
    public final ShareItem createShareItem(Aweme aweme, String str, String str2) {
        // Like the service getters, this builds a fresh dummy on every call and ignores all three
        // arguments.
        return new DummyShareItem();
    }
    @Override
    public final String getDeviceName() {
        return "";
    }
    @Override
    public final void startDiscovery() {
    }
    @Override
    public final void connect(String str, String str2, String str3) {
    }
    @Override
    public final void disconnect() {
    }
    @Override
    public final void sendCastingLog(String str, String str2, String str3) {
    }
    @Override
    public final void clearCache() {
    }
    @Override
    public final boolean isConnected() {
        return false;
    }
}
