/*
 * Reports the anchor side of a top-guest play to analytics. start sends an apply event and sets
 * playStatus to 0, and canEnd sends an end event with durations and sets it back to 1. Both first
 * run the base checks, so nothing is sent unless the current user is host or forceActive is set.
 * The guest list in both events comes from buildGuestInfoJson.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import webcast.data.multi_guest_play.TopGuestMetaContent;

public final class TopGuestAnchorPlayState extends TopGuestPlayState {

    public TopGuestAnchorPlayState() {
        super(0);
    }

    @Override
    public final boolean canEnd(TopGuestMetaContent content, int displayedGuestCount, String trigger) {
        if (!super.canEnd(content, displayedGuestCount, trigger)) return false;
        boolean valid = true;
        // startMillis stays 0 until a start runs while playable, so a zero value means there is
        // nothing to close.
        if (this.startMillis == 0L || content == null) {
            valid = false;
        }
        if (valid) {
            long currentTime = System.currentTimeMillis();
            long totalDuration = computeDurationMillis(this.startMillis, currentTime);
            Map<String, String> params = new HashMap<>();
            CommonParams.fill(params);
            params.put("top_guests_id", String.valueOf(content.playId));
            params.put("end_reason", trigger);
            // Durations go out in whole seconds by integer division, so 4500 ms is sent as "4".
            params.put("total_duration", String.valueOf(totalDuration / 1000));
            params.put("other_play_duration", String.valueOf(this.otherPlayDurationMillis / 1000));
            params.put("guest_info", buildGuestInfoJson().toString());
            LogEvent event = EventFactory.create("livesdk_multi_anchor_top_guests_end");
            event.addParams(params);
            event.send();
            // Resetting to 1 lets a later start succeed, because the base start only returns true
            // while playStatus is 1.
            this.playStatus = 1;
        }
        return valid;
    }

    @Override
    public final boolean start(TopGuestMetaContent content, String trigger) {
        // The caller's trigger is replaced here by a fixed string, and the base start stamps
        // startMillis before it checks playStatus.
        if (!super.start(content, "anchor start game")) {
            return false;
        }
        boolean valid = true;
        if (this.startMillis == 0L || content == null) {
            valid = false;
        }
        if (valid) {
            Map<String, String> params = new HashMap<>();
            CommonParams.fill(params);
            params.put("top_guests_id", String.valueOf(content.playId));
            params.put("guest_info", buildGuestInfoJson().toString());
            LogEvent event = EventFactory.create("livesdk_multi_anchor_top_guests_apply");
            event.addParams(params);
            event.send();
            // A value of 0 makes any further start fail in the base check until canEnd resets it.
            this.playStatus = 0;
        }
        return valid;
    }

    /**
     * Builds one JSON object per linked user, holding id, rank and points. Null or filtered ids
     * are skipped, and with no link session the array is empty. Rank and points are null when no
     * config is available.
     */
    public static JSONArray buildGuestInfoJson() {
        try {
            JSONArray array = new JSONArray();
            List<LinkUser> users;
            LinkSession linkSession = ServiceLocator.getInstance().getLinkSession();
            if (linkSession != null) {
                users = linkSession.getLinkUsers();
            } else {
                users = null;
            }

            FeatureConfig config = AnalyticsProvider.get();
            if (users != null) {
                ArrayList<Long> ids = new ArrayList<>(CollectionUtils.sizeOrDefault(users, 10));
                for (LinkUser user : users) ids.add(user.userId);
                for (Long id : ids) {
                    if (id == null) continue;
                    long uid = id.longValue();
                    if (ResponseChecker.isFiltered(uid)) continue;
                    JSONObject obj = new JSONObject();
                    obj.put("guest_id", id.longValue());
                    obj.put("guest_rank", config != null ? Integer.valueOf(config.getRank(id.longValue())) : null);
                    obj.put("guest_point", config != null ? Long.valueOf(config.getPoints(id.longValue())) : null);
                    array.put(obj);
                }
            }
            return array;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
