/*
 * Turns the bulletin board database config into a fetch configuration and an on/off decision,
 * filling defaults for null fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinBoardDatabaseConfig;

public final class BulletinBoardConfigUtil {

    public static volatile boolean hasInitialized;

    public static FetchConfig getFetchConfig() {
        BulletinBoardDatabaseConfig config;
        Integer firstFetchCount;
        Long delayTime;
        // A null firstFetchCount becomes 20, and delayTime in seconds is scaled to milliseconds: 3
        // gives 3000, and null gives 0.
        return new FetchConfig((firstFetchCount = (config = BulletinBoardDatabaseConfigHolder.config).firstFetchCount) != null ? firstFetchCount.intValue()
                : 20, ((delayTime = config.delayTime) != null ? delayTime.longValue() : 0L) * 1000);
    }

    public static boolean isEnabled() {
        Integer num = BulletinBoardDatabaseConfigHolder.config.enable;
        // Enabled only when enable is above zero and the technical optimisation flag is on, so
        // null, 0 or negative disables it.
        return num != null && num.intValue() > 0 && BulletinTechOptimizationFlag.isEnabled();
    }
}
