/*
 * Converts LiveInnerFeedOptConfig to and from JSON through the reader and writer types _02tT and
 * _03TF. Reading starts from a newly constructed config and overwrites only keys present with
 * non-null values, so absent keys keep the field defaults. A non-null config is written with all
 * four keys in a fixed order, and every flag is read through the Gson instance's Boolean.TYPE
 * adapter.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import X._02tT;
import X._02th;
import X._03TF;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class LiveInnerFeedOptConfig_OptTypeAdapter extends TypeAdapter {
    public final Gson gson;

    public LiveInnerFeedOptConfig_OptTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(_02tT reader) {
        // When LJJLI() reports _02th.NULL before any object, read returns null instead of a
        // config.
        if (reader.LJJLI() == _02th.NULL) {
            return null;
        }
        // Fresh instance, so refreshGoLiveButtonOnPermissionUpdate starts true and the other flags
        // false before any key is applied.
        LiveInnerFeedOptConfig liveInnerFeedOptConfig = new LiveInnerFeedOptConfig();
        reader.LIZIZ();
        // Loops once per name; each matched case consumes its value and continues, so the call
        // after the switch runs only for null or unmatched names.
        while (reader.LJIJI()) {
            String nextName = reader.LJJJI();
            if (nextName != null) {
                switch (nextName) {
                    case "delay_create_next_fragment":
                        // A null value goes to LJJJJI() instead of the setter, leaving the
                        // default; for example, "delay_create_next_fragment": null keeps
                        // delayCreateNextFragment false.
                        if (reader.LJJLI() != _02th.NULL) {
                            liveInnerFeedOptConfig.setDelayCreateNextFragment(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "refresh_go_live_button_on_permission_update":
                        if (reader.LJJLI() != _02th.NULL) {
                            liveInnerFeedOptConfig.setRefreshGoLiveButtonOnPermissionUpdate(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "async_refresh_go_live_permission":
                        if (reader.LJJLI() != _02th.NULL) {
                            liveInnerFeedOptConfig.setAsyncRefreshGoLivePermission(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "delay_refresh_go_live_permission":
                        if (reader.LJJLI() != _02th.NULL) {
                            liveInnerFeedOptConfig.setDelayRefreshGoLivePermission(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    default:
                        break;
                }
            }
            // Unknown field
            reader.LJL();
        }
        reader.LJII();
        return liveInnerFeedOptConfig;
    }

    @Override
    public final void write(_03TF writer, Object value) {
        LiveInnerFeedOptConfig liveInnerFeedOptConfig = (LiveInnerFeedOptConfig) value;
        // A null config is written through LJIJJ() with no object around it.
        if (liveInnerFeedOptConfig == null) {
            writer.LJIJJ();
            return;
        }
        writer.LIZLLL();
        // Key order here differs from the read switch, which matches by name, so reading this
        // output back does not depend on the order.
        writer.LJIJ("delay_create_next_fragment");
        writer.LJJJJI(liveInnerFeedOptConfig.getDelayCreateNextFragment());
        writer.LJIJ("async_refresh_go_live_permission");
        writer.LJJJJI(liveInnerFeedOptConfig.getAsyncRefreshGoLivePermission());
        writer.LJIJ("delay_refresh_go_live_permission");
        writer.LJJJJI(liveInnerFeedOptConfig.getDelayRefreshGoLivePermission());
        writer.LJIJ("refresh_go_live_button_on_permission_update");
        writer.LJJJJI(liveInnerFeedOptConfig.getRefreshGoLiveButtonOnPermissionUpdate());
        writer.LJII();
    }
}
