/*
 * Builds monitoring payloads for match scenarios in live battles. fillBattleParams reads the
 * current battle session and the linked co-host users, writing identity and linkage fields into
 * its second JSON object and classification flags into its first. reportMatchScenario picks a
 * monitor event name from the scenario, adds the event id, and passes the three objects to the
 * monitor logger.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.battle.BattleSetting;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BattleMatchMonitor extends LiveEventReporter {
    public static final int DEFAULT = 0;

    public static void fillBattleParams(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        String str2;
        MatchType matchType;
        // Looked up with false; a null session gives match type "unknown" here and channel id 0
        // below.
        BattleSession battleSession = ServiceLocator18.get().getBattleSession(false);
        if (battleSession == null || (matchType = battleSession.getMatchType()) == null) {
            str2 = "unknown";
        } else {
            str2 = BattleMatchTypeNames.nameOf(matchType);
        }
        // Iterated without a null check, so the link service must return a non-null list; an empty
        // list gives linked_count 0 and an empty uid_list.
        List<CoHostUser> linkedUsers = ServiceLocator18.getLinkService().getLinkedUsers(true);
        MatchReporter matchReporter = MatchReporter.INSTANCE;
        putString("current_anchor_id", String.valueOf(MatchReporter.getAnchorId()), jSONObject2);
        putString("room_id", String.valueOf(MatchReporter.getRoomId()), jSONObject2);
        // Stored as a string; with no session the value is "0".
        putString("channel_id", String.valueOf(battleSession != null ? battleSession.getChannelId() : 0L), jSONObject2);
        putInt(linkedUsers.size(), "linked_count", jSONObject2);
        // Collects each linked user's uid in list order, e.g. users with uids 7 and 9 give [7,9].
        JSONArray jSONArray = new JSONArray();
        Iterator<CoHostUser> it = linkedUsers.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next().uid);
        }
        putArray("uid_list", jSONArray, jSONObject2);
        putString("user_type", str, jSONObject);
        putString("match_type", str2, jSONObject);
        BattleSetting battleSetting = battleSession != null ? battleSession.getBattleSetting() : null;
        Integer num = battleSetting != null ? battleSetting.scene : null;
        // Scene 1 marks a team pair and scene 2 a direct match; a missing or other scene sets both
        // flags to "0".
        putString("is_team_pair", (num != null && num.intValue() == 1) ? "1" : "0", jSONObject);
        putString("is_direct_match", (num != null && num.intValue() == 2) ? "1" : "0", jSONObject);
        // "1" only when downgrade is enabled and the locator's current match type is not 1v1;
        // otherwise "0".
        putString("is_downgrade_1v1", (!BattleFeatureHelper.isDowngradeEnabled() || ServiceLocator18.get().getMatchType() == MatchType.MATCH_TYPE_1V1) ? "0" : "1", jSONObject);
    }

    public static void reportMatchScenario(MatchScenario matchScenario, String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        String str2;
        // Each of the three scenarios maps to its own event name; any other value throws before
        // anything is logged.
        switch (matchScenario) {
            case SENDER:
                str2 = "ttlive_client_match_scenarios_sender_monitor";
                break;
            case ANCHOR:
                str2 = "ttlive_client_match_scenarios_anchor_monitor";
                break;
            case AUDIENCE:
                str2 = "ttlive_client_match_scenarios_audience_monitor";
                break;
            default:
                throw new UnknownStateException();
        }
        putString("event_id", str, jSONObject);
        // The third JSON object is passed ahead of the second; keep this order if the signature
        // changes.
        ErrorLogger2.logMonitor(str2, jSONObject, jSONObject3, jSONObject2);
    }
}
