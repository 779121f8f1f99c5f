/*
 * Reports the guest side of a top-guest play to analytics, keyed by the current user's id. start
 * sends an apply event and sets playStatus to 0, and canEnd sends an end event and sets it back to
 * 1. Each event carries the link id plus the user's points and rank from the analytics config. The
 * base class allows both calls only when the user is host or forceActive is set.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.Map;

import webcast.data.multi_guest_play.TopGuestMetaContent;

public final class TopGuestGuestPlayState extends TopGuestPlayState {

    public TopGuestGuestPlayState() {
        super(0);
    }

    @Override
    public final boolean canEnd(TopGuestMetaContent content, int displayedGuestCount, String trigger) {
        // No end event is sent unless the base check passes and start has already stamped
        // startMillis.
        if (!super.canEnd(content, displayedGuestCount, trigger)) return false;
        boolean valid = true;
        if (this.startMillis == 0L || content == null) {
            valid = false;
        }
        if (valid) {
            long endTime = System.currentTimeMillis();
            long totalDuration = computeDurationMillis(this.startMillis, endTime);
            long userId = UserService.getInstance().user().getCurrentUserId();
            Map<String, String> params = new HashMap<>();
            CommonParams.fill(params);
            // displayedGuestCount is used here only as the guest count field.
            params.put("guest_cnt", String.valueOf(displayedGuestCount));
            params.put("top_guests_id", String.valueOf(content.playId));
            params.put("link_id", ChannelIdProvider.linkId(ServiceLocator.getInstance()));
            FeatureConfig config = AnalyticsProvider.get();
            // With no config, points and rank fall back to 0 in the end event, so a null config
            // sends "0".
            params.put("guest_points", String.valueOf(config != null ? Long.valueOf(config.getPoints(userId)) : 0L));
            FeatureConfig rankConfig = AnalyticsProvider.get();
            params.put("guest_rank", String.valueOf(rankConfig != null ? Integer.valueOf(rankConfig.getRank(userId)) : 0L));
            params.put("end_reason", trigger);
            // Whole seconds, rounded down: 59999 ms is sent as "59".
            params.put("total_duration", String.valueOf(totalDuration / 1000));
            params.put("other_play_duration", String.valueOf(this.otherPlayDurationMillis / 1000));
            params.put("guest_id", String.valueOf(userId));
            LogEvent event = EventFactory.create("livesdk_multi_guest_top_guests_end");
            event.addParams(params);
            event.send();
            this.playStatus = 1;
        }
        return valid;
    }

    @Override
    public final boolean start(TopGuestMetaContent content, String trigger) {
        // Unlike the anchor state, this passes the caller's trigger through to the base start.
        if (!super.start(content, trigger)) {
            return false;
        }

        boolean valid = true;
        if (this.startMillis == 0L || content == null) {
            valid = false;
        }

        if (valid) {
            long userId = UserService.getInstance().user().getCurrentUserId();

            java.util.Map<String, String> params = new java.util.HashMap<>();
            CommonParams.fill(params);

            params.put("guest_id", String.valueOf(userId));
            params.put("top_guests_id", String.valueOf(content.playId));
            params.put("link_id", ChannelIdProvider.linkId(ServiceLocator.getInstance()));

            FeatureConfig analyticsProvider = AnalyticsProvider.get();
            params.put("guest_points", String.valueOf(analyticsProvider != null ? Long.valueOf(analyticsProvider.getPoints(userId)) : null));

            FeatureConfig analyticsProvider2 = AnalyticsProvider.get();
            params.put("guest_rank", String.valueOf(analyticsProvider2 != null ? Integer.valueOf(analyticsProvider2.getRank(userId)) : null));

            LogEvent event = EventFactory.create("livesdk_multi_guest_top_guests_apply");
            event.addParams(params);
            event.send();
            // A value of 0 blocks a repeat start until canEnd resets it to 1.
            this.playStatus = 0;
        }

        return valid;
    }
}
