/*
 * Parses a JSON config, registers its config and report URL lists with SDKMonitorUtils,
 * initialises a monitor under an id read from the JSON and keeps the resulting MonitorInstance.
 * The three event callbacks forward to that instance and do nothing until shouldTrack has
 * succeeded, so shouldTrack must run first.
 */
package ms.bd.monitor;

import app.ui.MonitorInstance;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorConfigurator extends MonitorBase {
    /**
     * Null until shouldTrack reaches its end, which is the only place it is set.
     */
    public MonitorInstance instance;

    @Override
    public final boolean shouldTrack(String config) {
        Context ctx = AppContextHolder6.instance.context;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(config);
        } catch (JSONException e) {
            AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]);
        }
        if (jsonObject == null) {
            return false;
        }
        // These stay null if a JSONException interrupts the reads; that exception goes to
        // AigcTaskHelper.invoke and execution continues on to initMonitor.
        String monitorId = null;
        String commonValue = null;
        try {
            monitorId = JSONObjectProtectorUtils.getString(
                    jsonObject,
                    (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
            );
            commonValue = JSONObjectProtectorUtils.getString(
                    jsonObject,
                    (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
            );
            ArrayList<String> configUrls = new ArrayList<>();
            ArrayList<String> reportUrls = new ArrayList<>();
            JSONArray configArray = JSONObjectProtectorUtils.getJSONArray(
                    jsonObject,
                    (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
            );
            JSONArray reportArray = JSONObjectProtectorUtils.getJSONArray(
                    jsonObject,
                    (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
            );
            for (int i = 0; i < configArray.length(); i++) {
                configUrls.add(JSONArrayProtectorUtils.getString(configArray, i));
            }
            for (int i = 0; i < reportArray.length(); i++) {
                reportUrls.add(JSONArrayProtectorUtils.getString(reportArray, i));
            }
            // An empty config or report array returns false before any monitor is initialised.
            if (configUrls.size() > 0 && reportUrls.size() > 0) {
                SDKMonitorUtils.setConfigUrl(monitorId, configUrls);
                SDKMonitorUtils.setDefaultReportUrl(monitorId, reportUrls);
            } else {
                return false;
            }
        } catch (JSONException e) {
            AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]);
        }
        // Two keys are removed before the object reaches initMonitor, and the same trimmed object
        // also backs CommonParams.
        jsonObject.remove(
                (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
        );
        jsonObject.remove(
                (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0])
        );
        SDKMonitorUtils.initMonitor(ctx, monitorId, jsonObject, new CommonParams(jsonObject, commonValue));
        this.instance = SDKMonitorUtils.getInstance(monitorId);
        return true;
    }

    @Override
    public final void onEventData(String event, JSONObject first, JSONObject second, JSONObject third) {
        if (this.instance == null) {
            return;
        }
        // Records only when the first or second object has at least one entry; the third is not
        // checked.
        if (first.length() > 0 || second.length() > 0) {
            this.instance.recordEvent(event, first, second, third);
        }
    }

    @Override
    public final void onEventRecord(long duration, long timestamp, String name, String info, int code) {
        if (this.instance == null) {
            return;
        }
        this.instance.recordTiming(duration, timestamp, name, info, code);
    }

    @Override
    public final void onTimingEvent(long duration, long timestamp, String name, String info, int code) {
        if (this.instance != null) {
            this.instance.recordTimingEnd(duration, timestamp, name, info, code);
        }
    }
}
