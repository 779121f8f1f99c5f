/*
 * Receives the HTTP reply that lists paths to clear and reports each outcome through the
 * LaunchProtectService. onSuccess parses the "path_to_clean" array and copies it into a String
 * array. It then calls LaunchProtectService.LIZIZ on each path and sends a success or failure
 * event for that path. onError, and anything thrown during success handling, send a single failure
 * event.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.app.crash.LaunchProtectService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DynamicClearPathCallback implements HttpCallback {
    public final LaunchProtectService service;

    public DynamicClearPathCallback(LaunchProtectService launchProtectService) {
        this.service = launchProtectService;
    }

    @Override
    public final void onError(int code, String message) {
        LaunchProtectService launchProtectService = this.service;
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("network error ");
        sb.append(message);
        launchProtectService.LIZJ("dynamic_clear_path_failed", StringBuilderUtils.release(sb));
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONArray pathArray = JSONObjectProtectorUtils.getJSONArray(new JSONObject(response), "path_to_clean");
            int length = pathArray.length();
            // All strings are collected first, so parsing finishes before any path is passed to
            // LIZIZ.
            String[] paths = new String[length];
            for (int i = 0; i < pathArray.length(); i++) {
                paths[i] = JSONArrayProtectorUtils.getString(pathArray, i);
            }
            // An empty array sends no events at all.
            for (int i2 = 0; i2 < length; i2++) {
                String path = paths[i2];
                // A true result sends the success event with a fixed detail, and a false one sends
                // a failure that names the path. For two paths where only the first passes, one
                // success event and one failure event are sent.
                if (LaunchProtectService.LIZIZ(path)) {
                    this.service.LIZJ("dynamic_clear_path_success", "DynamicClearPath");
                } else {
                    LaunchProtectService launchProtectService = this.service;
                    StringBuilder sb = StringBuilderUtils.acquire();
                    sb.append("delete path ");
                    sb.append(path);
                    sb.append(" failed");
                    launchProtectService.LIZJ("dynamic_clear_path_failed", StringBuilderUtils.release(sb));
                }
            }
        } catch (Throwable e) {
            this.service.LIZJ("dynamic_clear_path_failed", e.toString());
        }
    }
}
