/*
 * Static state for touch-point events: five allowed event names, per-event string parameters kept
 * in insertion order, and mutable initialization and start flags plus a CtaEvent config.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TouchPointConfig {
    public static final List<String> allowedEvents = ListUtils.listOf(new String[]{"inc_activity_start", "touch_point_receive", "touch_point_show", "inc_referral_support_ask", "video_play"});
    public static final Map<String, Map<String, String>> eventParams = new LinkedHashMap<>();
    public static boolean initialized;
    public static CtaEvent config;
    public static boolean started;
}
