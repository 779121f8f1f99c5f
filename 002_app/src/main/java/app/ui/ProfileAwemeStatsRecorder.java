/*
 * Runnable that records the highest count seen for each aweme id, either for the viewer's own
 * profile or per other user. Counts for the own profile go into AwemeStatsStore.myAwemeStats, and
 * the whole map is then saved as JSON under profile_my_aweme_info_statistics. Counts for other
 * users go into nested maps in AwemeStatsStore.userAwemeStats, keyed by user id. run() wraps the
 * work in TraceLogger marks and drops any throwable that ExceptionFilter.isHandled accepts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileAwemeStatsRecorder implements Runnable{

    public final boolean isMyProfile;
    public final String awemeId;
    public final int count;
    public final String userId;

    public ProfileAwemeStatsRecorder(boolean isMyProfile, String awemeId, int count, String userId){
        this.isMyProfile = isMyProfile;
        this.awemeId = awemeId;
        this.count = count;
        this.userId = userId;
    }

    public final void recordStatistics () {
        if (this.isMyProfile) {
            Map<String, Integer> statsMap = AwemeStatsStore.myAwemeStats;
            Integer num = statsMap.get(this.awemeId);
            // A missing entry counts as 0, so a count of 0 or below is never stored here. Example:
            // with 5 stored, a new count of 8 is stored and saved, while 3 changes nothing.
            if ((num != null ? num.intValue() : 0) < this.count) {
                statsMap.put(this.awemeId, this.count);
                AwemeStatsStore.getStore().storeString("profile_my_aweme_info_statistics", GsonProtectorUtils.toJson(GsonHelper2.getGson(), statsMap));
                return;
            }
        }
        // Own-profile calls end here whether or not the count grew, so they never touch
        // userAwemeStats.
        if (isMyProfile) {
            return;
        }
        String userId = this.userId;
        // Without a user id, counts for other profiles are discarded.
        if (userId == null || userId.length() == 0) {
            return;
        }
        Map userStats = AwemeStatsStore.userAwemeStats;
        Map awemeInfo = (Map) userStats.get(userId);

        // A user's first entry is stored without the comparison, so even a count of 0 is kept.
        if (awemeInfo == null) {
            Map<String, Integer> newAwsMap = new LinkedHashMap<>();
            userStats.put(this.userId, newAwsMap);
            newAwsMap.put(this.awemeId, this.count);
            return;
        }
        Integer num = (Integer) awemeInfo.get(this.awemeId);
        if ((num != null ? num.intValue() : 0) < this.count) {
            awemeInfo.put(this.awemeId, this.count);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileAwemeInfoStatistics@1930.storeAwemeInfo$1");
        try {
            recordStatistics();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th))
            throw th;
        }
        TraceLogger.end("ProfileAwemeInfoStatistics@1930.storeAwemeInfo$1");
    }
}
