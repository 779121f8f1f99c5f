/*
 * Shared static map from room id to close reason; AiSummaryRule hides summaries for rooms found
 * here.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GameReasonCache {

    public static final Map<Long, SummaryCloseReason> cache = new LinkedHashMap();
}
