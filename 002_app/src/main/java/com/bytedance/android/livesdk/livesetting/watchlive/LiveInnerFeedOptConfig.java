/*
 * Holds four boolean flags read from a settings JSON object, with getters and setters that
 * LiveInnerFeedOptConfig_OptTypeAdapter uses to fill and write them. A newly constructed instance
 * has refreshGoLiveButtonOnPermissionUpdate true and the other three flags false.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import X._02u2;

import com.bytedance.android.live_settings.NormalGson;
import com.google.gson.TypeAdapter;

public final class LiveInnerFeedOptConfig {
    /**
     * Shared adapter built on NormalGson.singleton(); it reads and writes the four keys named in
     * the field annotations below.
     */
    public static final TypeAdapter ADAPTER = new LiveInnerFeedOptConfig_OptTypeAdapter(NormalGson.singleton());
    @_02u2("async_refresh_go_live_permission")
    public boolean asyncRefreshGoLivePermission;
    @_02u2("delay_create_next_fragment")
    public boolean delayCreateNextFragment;
    @_02u2("delay_refresh_go_live_permission")
    public boolean delayRefreshGoLivePermission;
    /**
     * Starts true, so a JSON object that omits this key, or gives it as null, still yields true,
     * because the adapter then never calls the setter.
     */
    @_02u2("refresh_go_live_button_on_permission_update")
    public boolean refreshGoLiveButtonOnPermissionUpdate = true;

    public final boolean getDelayCreateNextFragment() {
        return this.delayCreateNextFragment;
    }

    public final void setDelayCreateNextFragment(boolean delayCreateNextFragment) {
        this.delayCreateNextFragment = delayCreateNextFragment;
    }

    public final boolean getAsyncRefreshGoLivePermission() {
        return this.asyncRefreshGoLivePermission;
    }

    public final void setAsyncRefreshGoLivePermission(boolean asyncRefreshGoLivePermission) {
        this.asyncRefreshGoLivePermission = asyncRefreshGoLivePermission;
    }

    public final boolean getDelayRefreshGoLivePermission() {
        return this.delayRefreshGoLivePermission;
    }

    public final void setDelayRefreshGoLivePermission(boolean delayRefreshGoLivePermission) {
        this.delayRefreshGoLivePermission = delayRefreshGoLivePermission;
    }

    public final boolean getRefreshGoLiveButtonOnPermissionUpdate() {
        return this.refreshGoLiveButtonOnPermissionUpdate;
    }

    public final void setRefreshGoLiveButtonOnPermissionUpdate(boolean refreshGoLiveButtonOnPermissionUpdate) {
        this.refreshGoLiveButtonOnPermissionUpdate = refreshGoLiveButtonOnPermissionUpdate;
    }
}
