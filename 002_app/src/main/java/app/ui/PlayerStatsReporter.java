/*
 * Adds timing and playback parameters for a component event to a ParamBuilder, reading stored
 * timestamps from ComponentStatsStore and playback data from the component's player ability.
 * Nothing is added when the event name or component key is null or empty, and each parameter is
 * skipped when its source is missing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

import java.util.Map;

public final class PlayerStatsReporter {

    public static final void reportStats(ParamBuilder paramBuilder, String componentKey, String eventName) {
        if (eventName != null && eventName.length() != 0) {
            if (componentKey != null && componentKey.length() != 0) {
                // One clock reading serves both durations. For example, a show time of 1000 and a
                // current time of 4500 give a component_show_time of 3500.
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, Long> showTimes = ComponentStatsStore.componentShowTimes;
                String showKey = PlayerComponentHelper.buildShowKey(componentKey, eventName);
                Long showTime = showTimes.get(showKey);
                if (showTime != null) {
                    paramBuilder.appendParam(currentTimeMillis - showTime, "component_show_time");
                }
                IPlayerComponentAbility ability = PlayerComponentHelper.getPlayerAbility(componentKey);
                if (ability != null) {
                    paramBuilder.appendParam(ability.getVideoDuration(), "video_duration");
                }
                IPlayerComponentAbility positionAbility = PlayerComponentHelper.getPlayerAbility(componentKey);
                if (positionAbility != null) {
                    paramBuilder.appendParam(positionAbility.getCurrentPosition(), "video_play_time");
                }
                // Click times are keyed by component alone, while show times use a key built from
                // both component and event.
                Long clickTime = ComponentStatsStore.clickTimes.get(componentKey);
                if (clickTime != null) {
                    paramBuilder.appendParam(currentTimeMillis - clickTime, "click_stay_time");
                }
            }
        }
    }
}
