/*
 * Loads the bulletin board database config once, when the class is initialised, and keeps it in a
 * static final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinBoardDatabaseConfig;

public final class BulletinBoardDatabaseConfigHolder {

    public static final BulletinBoardDatabaseConfig config;

    static {
        Integer num = 0;
        // Default used both as the fallback passed to SettingsManager and when the lookup of
        // "bulletin_board_database" returns null; all its numbers are zero.
        BulletinBoardDatabaseConfig defaultConfig = new BulletinBoardDatabaseConfig(num, num, num, 0L);
        BulletinBoardDatabaseConfig remoteConfig = (BulletinBoardDatabaseConfig) SettingsManager.getInstance().getObject(BulletinBoardDatabaseConfig.class, defaultConfig, "bulletin_board_database", true);
        config = remoteConfig != null ? remoteConfig : defaultConfig;
    }
}
