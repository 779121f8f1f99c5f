/*
 * Fixed lookup from gift source tag names to two-letter codes, for example frequently_used_gift to
 * FG and live_goal to LG. A tag missing from the map gets null from get, so callers must handle
 * unknown tags.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class GiftTagMap {
    public static final Map<String, String> TAG_CODES = MapUtils2.mapOf(new Pair<>("user_pin", "UP"), new Pair<>("frequently_used_gift", "FG"), new Pair<>("poll_gift", "PG"), new Pair<>("match_gift_mode", "MG"), new Pair<>("live_goal", "LG"), new Pair<>("real_time_update", "RT"), new Pair<>("local_currency_gift", "CG"), new Pair<>("first_recharge_gift", "FR"), new Pair<>("level_up_gameplay", "LU"), new Pair<>("backfill", "BF"), new Pair<>("catch_beans", "CB"), new Pair<>("viewer_wishes", "VW"), new Pair<>("interactive_arcade", "IA"), new Pair<>("collaborative_gifting", "CF"), new Pair<>("strategy_touch_point", "TP"), new Pair<>("strategy_first_cash_consumption", "SS"));
}
