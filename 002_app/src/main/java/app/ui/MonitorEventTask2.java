/*
 * Enriches one monitor event with SDK tags and live-room context, then reports it. The constructor
 * captures the service, the three JSON objects and the event name. run() writes into commonParams
 * and attributes directly, so the caller's objects are changed. It adds the tag and SDK version
 * first. It then copies anchor, entry-source and room fields from the global data channel when
 * that data exists. Last, it reports the event under a name that always starts with "ttlive_".
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorEventTask2 implements Runnable {
    public final MonitorService monitorService;
    public final JSONObject commonParams;
    public final JSONObject attributes;
    public final String eventName;
    public final JSONObject extras;

    public MonitorEventTask2(
            MonitorService monitorService,
            JSONObject commonParams,
            JSONObject attributes,
            String eventName,
            JSONObject extras
    ) {
        this.monitorService = monitorService;
        this.commonParams = commonParams;
        this.attributes = attributes;
        this.eventName = eventName;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.monitorService.getClass();
        TraceLogger.enter("SlardarMonitorServiceImpl@2d4d.monitorEvent$2L");
        MonitorService.addParam("tag", "ttlive_sdk", this.commonParams);
        MonitorService.addParam("ttlive_sdk_version", String.valueOf(4600), this.commonParams);
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        final ExchangeEventData eventData = (ExchangeEventData) global.get(DataChannelKey.class);
        // With no exchange data in the channel, only tag and version are added and the event is
        // still reported.
        if (eventData != null) {
            try {
                // The anchor flag is stored as the number 1 or 0, not as a boolean.
                this.attributes.put("is_anchor", ViewUtils4.isAnchor(global) ? 1 : 0);
                this.commonParams.put("anchor_id", eventData.anchorId);
                final ExchangeSource source = eventData.source;
                if (source != null) {
                    this.attributes.put("enter_method", source.method);
                    this.attributes.put("enter_from_merge", eventData.source.fromMerge);
                }
                final Room room = eventData.room;
                if (room != null) {
                    this.commonParams.put("room_id", room.getId());
                }
            } catch (JSONException ignore) {
            }
        }
        // eventName must be non-null. For example, "enter" becomes "ttlive_enter", while
        // "ttlive_enter" is kept as it is.
        final String realName = (this.eventName.startsWith("ttlive_")) ?
                this.eventName : (StringBuilderUtils.toText(StringBuilderUtils.create().append("ttlive_").append(this.eventName)));
        MonitorService.getService().report(realName, this.attributes, this.extras, this.commonParams);
        TraceLogger.exit("SlardarMonitorServiceImpl@2d4d.monitorEvent$2L");
    }
}
