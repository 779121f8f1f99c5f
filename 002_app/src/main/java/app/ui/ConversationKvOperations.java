/*
 * Contract for per-conversation string key/value data: single and batch reads, single upsert, and
 * map-based bulk writes that report success as a boolean.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ConversationKvOperations {
    Map<String, Map<String, String>> batchGetKv(List<String> conversationIds, List<String> keys);

    String getKvValue(String conversationId, String key);

    boolean insertOrUpdateKv(String conversationId, String key, String value);

    boolean updateKvMap(String conversationId, Map<String, String> map);

    boolean batchUpdateKv(Map<String, ? extends Map<String, String>> map);
}
