/*
 * Defines numbered schema upgrade steps, each tied to a start and end database version. The
 * constructor looks up the version pair for its variant through versionRange and passes it to
 * Migration. Later, migrate switches on the same variant to run the matching static step against
 * the SqlDatabase it receives. Most steps add columns with ALTER TABLE, one copies config and
 * conversation data into new tables, and one drops a table and creates another. Error handling
 * differs by step: many report a SQLException and return normally, two discard any Exception, and
 * some let failures reach the caller.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

import kotlin.Unit;

public class DatabaseMigrations extends Migration {
    /**
     * Chooses both the version pair in versionRange and the step that migrate runs, so a new
     * variant needs a case in both switches.
     */
    public final int variant;

    // Start and end schema versions for each migration variant
    private static final int[] versionRange(int i) {
        // Several variants share a pair, since their steps touch different tables: 0, 8 and 12 all
        // give 1→2, and 1 and 13 give 2→3. Each call returns a new array.
        switch (i) {
            case 0:
            case 8:
            case 12:
                return new int[]{1, 2};
            case 1:
            case 13:
                return new int[]{2, 3};
            case 2:
            case 9:
                return new int[]{3, 4};
            case 3:
                return new int[]{4, 5};
            case 4:
                return new int[]{5, 6};
            case 5:
                return new int[]{6, 7};
            case 6:
                return new int[]{7, 8};
            case 7:
            case 10:
                return new int[]{8, 9};
            case 11:
                return new int[]{9, 10};
            case 14:
                return new int[]{30, 31};
            case 15:
                return new int[]{31, 32};
            case 16:
                return new int[]{32, 33};
            case 17:
                return new int[]{33, 34};
            case 18:
                return new int[]{34, 35};
            case 19:
                return new int[]{35, 36};
            case 20:
                return new int[]{36, 37};
            case 21:
                return new int[]{37, 38};
            case 22:
                return new int[]{38, 39};
            case 23:
                return new int[]{39, 40};
            case 24:
                return new int[]{40, 41};
            case 25:
                return new int[]{41, 42};
            case 26:
                return new int[]{42, 43};
            case 27:
                return new int[]{43, 44};
            // Reached by 28 and by any negative or larger value, so all of them are registered as
            // 44→45.
            default:
                return new int[]{44, 45};
        }
    }

    /**
     * versionRange is called once per bound and keeps no state, so both calls agree. For example,
     * new DatabaseMigrations(14) builds a 30→31 migration whose migrate runs step 14.
     */
    public DatabaseMigrations(int i) {
        super(versionRange(i)[0], versionRange(i)[1]);
        this.variant = i;
    }

    /**
     * Variant 0 (1→2) adds prompt to creation_async_task. SQLite requires a non-null default when
     * adding a NOT NULL column, which is why DEFAULT '' is given. A SQLException is logged and
     * swallowed, so the migration still completes.
     */
    public static final void migrate$migrateStep0(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'prompt' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_2_3 error, e=").append(e)));
        }
    }

    /**
     * Variant 1 (2→3) adds parent_task_id; existing rows read it as an empty string. A failure is
     * logged and swallowed.
     */
    public static final void migrate$migrateStep1(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'parent_task_id' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_2_3 error, e=").append(e)));
        }
    }

    /**
     * Variant 10 (8→9) adds a nullable avatar_uri, so existing rows hold NULL. Any Exception is
     * dropped without logging, for instance when the column already exists.
     */
    public static final void migrate$migrateStep10(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE story_thought_drafts ADD COLUMN avatar_uri TEXT");
        } catch (Exception unused) {
        }
    }

    /**
     * Variant 11 (9→10) follows the same silent pattern for text_extras; existing rows get NULL.
     */
    public static final void migrate$migrateStep11(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE story_thought_drafts ADD COLUMN text_extras TEXT");
        } catch (Exception unused) {
        }
    }

    /**
     * Variant 12 (1→2) has no try block, so a failure in either statement propagates out of
     * migrate. The statements run in order, so if the second throws, the first has already
     * executed.
     */
    public static final void migrate$migrateStep12(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        sqlDatabase.execSql("ALTER TABLE 'stickers' ADD COLUMN 'stickerId' TEXT");
        sqlDatabase.execSql("ALTER TABLE 'stickers' ADD COLUMN 'thirdPartyUrl' TEXT");
    }

    /**
     * Variant 13 (2→3) is also unguarded. The empty default satisfies NOT NULL for rows already in
     * stickers.
     */
    public static final void migrate$migrateStep13(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        sqlDatabase.execSql("ALTER TABLE 'stickers' ADD COLUMN 'imageLocalPath' TEXT NOT NULL DEFAULT ''");
    }

    /**
     * Variant 14 (30→31). A failure goes to reportBizException with a message naming the version
     * step plus MapUtils2's report params, and the step then returns normally.
     */
    public static final void migrate$migrateStep14(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN EXT_IMAGE_SHORTCUT_KEY TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_30_to_31 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 15 (31→32). Existing CONFIG rows get 0 for the new flag.
     */
    public static final void migrate$migrateStep15(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE CONFIG ADD COLUMN SHOWED_LANGUAGE_STYLE_GUIDE_POPUP INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_31_to_32 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 16 (32→33) runs three ALTERs in one try block. If one throws, the later ones are
     * skipped, while columns added before it remain.
     */
    public static final void migrate$migrateStep16(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN MODE_SOURCE TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TEMPLATE_ID TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IMAGE_STYLE_NAME TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_32_to_33 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 17 (33→34). Existing messages read RETRIED as 0.
     */
    public static final void migrate$migrateStep17(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN RETRIED INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_33_to_34 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 18 (34→35) adds a nullable INTEGER with no default, so existing rows hold NULL.
     */
    public static final void migrate$migrateStep18(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN EXT_ACTIVE_TEMPLATE_TYPE INTEGER");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_34_to_35 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 19 (35→36). The error is reported and the step returns normally.
     */
    public static final void migrate$migrateStep19(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN EXT_HASHTAGS TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_35_to_36 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 2 (3→4) adds log_extra with an empty-string default. A failure is logged and
     * swallowed.
     */
    public static final void migrate$migrateStep2(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'log_extra' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_3_4 error, e=").append(e)));
        }
    }

    /**
     * Variant 20 (36→37) adds two TEXT columns. If the first fails, the second is skipped.
     */
    public static final void migrate$migrateStep20(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TAB_ID TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TEMPLATE_TAB TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_36_to_37 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 21 (37→38) adds two nullable columns, so existing messages hold NULL in both.
     */
    public static final void migrate$migrateStep21(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN AIGC_STANDARD_RATIO INTEGER");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN INPUT_SKILL_MODE TEXT");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_37_to_38 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 22 (38→39) adds two TEXT columns defaulting to ''.
     */
    public static final void migrate$migrateStep22(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN EDIT_INFO TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN REFERENCE_INFO TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_38_to_39 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 23 (39→40). The statements run in a fixed order: create the new tables, extend
     * MESSAGE, then copy the rows. If any statement throws, every later one is skipped; for
     * example, an ALTER on a column that already exists leaves both copies unrun. The old CONFIG
     * and CONVERSATION tables are not dropped here.
     */
    public static final void migrate$migrateStep23(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            // CONFIG_NEW gives no column a default, so the copy below must supply all eleven
            // values.
            sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS CONFIG_NEW (\n    TIK_BOT_CONVERSATION_ID TEXT NOT NULL PRIMARY KEY,\n    MESSAGE_CURSOR INTEGER NOT NULL,\n    SHOWED_DISCLAIMER_POPUP INTEGER NOT NULL,\n    ACCEPTED_DISCLAIMER_POPUP INTEGER NOT NULL,\n    DISCLAIMER_POPUP_TYPE INTEGER NOT NULL,\n    SHOWED_MEMORY_GUIDE_POPUP INTEGER NOT NULL,\n    SWITCH_STATUS TEXT NOT NULL,\n    USER_SEND INTEGER NOT NULL,\n    BOT_ID INTEGER NOT NULL,\n    BOT_SOURCE INTEGER NOT NULL,\n    SHOWED_LANGUAGE_STYLE_GUIDE_POPUP INTEGER NOT NULL\n)");
            // The primary key spans both id columns, so the same CONVERSATION_ID can appear once
            // per SUB_CONVERSATION_ID.
            sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS CONVERSATION_NEW (\n    CONVERSATION_ID TEXT NOT NULL,\n    SUB_CONVERSATION_ID TEXT NOT NULL DEFAULT '',\n    STATUS INTEGER NOT NULL DEFAULT 0,\n    HISTORY_CURSOR INTEGER NOT NULL DEFAULT -1,\n    READ_CURSOR INTEGER NOT NULL DEFAULT -1,\n    TITLE TEXT DEFAULT NULL,\n    UNREAD_COUNT INTEGER NOT NULL,\n    LATEST_MESSAGE_TIME INTEGER NOT NULL,\n    RELATED_VIDEO TEXT DEFAULT NULL,\n    PRIMARY KEY (CONVERSATION_ID, SUB_CONVERSATION_ID)\n)");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN SUB_CONVERSATION_ID TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IS_PUSH_MSG INTEGER NOT NULL DEFAULT 0");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN SUB_SERVER_SEQ INTEGER NOT NULL DEFAULT -1");
            // Copies every CONFIG row column for column. Because of OR REPLACE, a row whose key is
            // already in CONFIG_NEW overwrites it instead of failing.
            sqlDatabase.execSql("INSERT OR REPLACE INTO CONFIG_NEW (\n    TIK_BOT_CONVERSATION_ID, MESSAGE_CURSOR, SHOWED_DISCLAIMER_POPUP,\n    ACCEPTED_DISCLAIMER_POPUP, DISCLAIMER_POPUP_TYPE, SHOWED_MEMORY_GUIDE_POPUP,\n    SWITCH_STATUS, USER_SEND, BOT_ID, BOT_SOURCE, SHOWED_LANGUAGE_STYLE_GUIDE_POPUP\n)\nSELECT \n    TIK_BOT_CONVERSATION_ID, MESSAGE_CURSOR, SHOWED_DISCLAIMER_POPUP,\n    ACCEPTED_DISCLAIMER_POPUP, DISCLAIMER_POPUP_TYPE, SHOWED_MEMORY_GUIDE_POPUP,\n    SWITCH_STATUS, USER_SEND, BOT_ID, BOT_SOURCE, SHOWED_LANGUAGE_STYLE_GUIDE_POPUP\nFROM CONFIG");
            // Only CONVERSATION_ID and the two cursors carry over; status, title, unread count,
            // latest time and related video are reset. Every row gets SUB_CONVERSATION_ID '', so
            // CONVERSATION rows sharing an id collapse to the last one inserted.
            sqlDatabase.execSql("INSERT OR REPLACE INTO CONVERSATION_NEW (\n    CONVERSATION_ID, SUB_CONVERSATION_ID, STATUS, HISTORY_CURSOR,\n    READ_CURSOR, TITLE, UNREAD_COUNT, LATEST_MESSAGE_TIME, RELATED_VIDEO\n)\nSELECT \n    CONVERSATION_ID, '', 0, HISTORY_CURSOR,\n    READ_CURSOR, NULL, 0, 0, NULL\nFROM CONVERSATION");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_39_to_40 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 24 (40→41). Existing messages read the new flag as 0.
     */
    public static final void migrate$migrateStep24(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN HIDE_PUSH_MESSAGE_BUTTON INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_40_to_41 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 25 (41→42). Existing messages read the new flag as 0.
     */
    public static final void migrate$migrateStep25(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IS_UNCHANGED_TAKO_TEMPLATE INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_41_to_42 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 26 (42→43) runs five ALTERs in one try block. If one fails, the later ones are
     * skipped and the failure is reported once.
     */
    public static final void migrate$migrateStep26(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN MULTI_BODY TEXT NOT NULL DEFAULT ''");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IS_MULTI_ANSWER INTEGER NOT NULL DEFAULT 0");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN SELECTED_ANSWER_INDEX INTEGER NOT NULL DEFAULT 0");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IS_DEGRADED INTEGER NOT NULL DEFAULT 0");
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IS_REGEN_DEPRECATED INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_42_to_43 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 27 (43→44) adds IMAGE_TEMPLATE_INFO with an empty-string default.
     */
    public static final void migrate$migrateStep27(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TEMPLATE_INFO TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_43_to_44 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 28 gets 44→45 through the default in versionRange. It alters CONVERSATION_NEW, the
     * table created in step 23, so it throws if that table does not exist. The error is then
     * reported.
     */
    public static final void migrate$migrateStep28(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE CONVERSATION_NEW ADD COLUMN IS_PINNED INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            Npth.reportBizException("tako", e, "migration_44_to_45 fail", MapUtils2.getReportParams());
        }
    }

    /**
     * Variant 3 (4→5) adds ai_creation_id with an empty-string default. A failure is logged and
     * swallowed.
     */
    public static final void migrate$migrateStep3(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'ai_creation_id' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_4_5 error, e=").append(e)));
        }
    }

    /**
     * Variant 4 (5→6) adds fail_reason_msg with an empty-string default. A failure is logged and
     * swallowed.
     */
    public static final void migrate$migrateStep4(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'fail_reason_msg' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_5_6 error, e=").append(e)));
        }
    }

    /**
     * Variant 5 (6→7). Existing tasks read remain_time_stage as 0.
     */
    public static final void migrate$migrateStep5(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'remain_time_stage' INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_6_7 error, e=").append(e)));
        }
    }

    /**
     * Variant 6 (7→8) adds input_cache with an empty-string default. A failure is logged and
     * swallowed.
     */
    public static final void migrate$migrateStep6(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'input_cache' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_7_8 error, e=").append(e)));
        }
    }

    /**
     * Variant 7 (8→9) adds quota_result with an empty-string default. A failure is logged and
     * swallowed.
     */
    public static final void migrate$migrateStep7(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        try {
            sqlDatabase.execSql("ALTER TABLE creation_async_task ADD COLUMN 'quota_result' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            AigcLogger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MIGRATION_8_9 error, e=").append(e)));
        }
    }

    /**
     * Variant 8 (1→2) is unguarded, so a failure propagates. SQLite gives VARCHAR(255) TEXT
     * affinity and does not enforce the length.
     */
    public static final void migrate$migrateStep8(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        sqlDatabase.execSql("ALTER TABLE showAd ADD COLUMN 'cid' VARCHAR(255)");
    }

    /**
     * Variant 9 (3→4) drops following_frequent_user, with its data, and creates
     * following_frequent_user_new empty. Any Throwable, not only SQLException, is caught.
     */
    public static final void migrate$migrateStep9(DatabaseMigrations databaseMigrations, SqlDatabase sqlDatabase) {
        Object obj;
        try {
            sqlDatabase.execSql("DROP TABLE IF EXISTS `following_frequent_user`");
            sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS `following_frequent_user_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `author_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // The outcome, Unit or a ResultFailure wrapping the throwable, is only passed to Result2.
        // The return value is not read, so no error leaves this method.
        Result2.exceptionOrNull_impl(obj);
    }

    /**
     * Runs the step numbered by variant for 0 through 28 and hands any other value to Migration's
     * own migrate.
     */
    @Override // app.ui.Migration
    public final void migrate(SqlDatabase sqlDatabase) {
        switch (this.variant) {
            case 0:
                migrate$migrateStep0(this, sqlDatabase);
                break;
            case 1:
                migrate$migrateStep1(this, sqlDatabase);
                break;
            case 2:
                migrate$migrateStep2(this, sqlDatabase);
                break;
            case 3:
                migrate$migrateStep3(this, sqlDatabase);
                break;
            case 4:
                migrate$migrateStep4(this, sqlDatabase);
                break;
            case 5:
                migrate$migrateStep5(this, sqlDatabase);
                break;
            case 6:
                migrate$migrateStep6(this, sqlDatabase);
                break;
            case 7:
                migrate$migrateStep7(this, sqlDatabase);
                break;
            case 8:
                migrate$migrateStep8(this, sqlDatabase);
                break;
            case 9:
                migrate$migrateStep9(this, sqlDatabase);
                break;
            case 10:
                migrate$migrateStep10(this, sqlDatabase);
                break;
            case 11:
                migrate$migrateStep11(this, sqlDatabase);
                break;
            case 12:
                migrate$migrateStep12(this, sqlDatabase);
                break;
            case 13:
                migrate$migrateStep13(this, sqlDatabase);
                break;
            case 14:
                migrate$migrateStep14(this, sqlDatabase);
                break;
            case 15:
                migrate$migrateStep15(this, sqlDatabase);
                break;
            case 16:
                migrate$migrateStep16(this, sqlDatabase);
                break;
            case 17:
                migrate$migrateStep17(this, sqlDatabase);
                break;
            case 18:
                migrate$migrateStep18(this, sqlDatabase);
                break;
            case 19:
                migrate$migrateStep19(this, sqlDatabase);
                break;
            case 20:
                migrate$migrateStep20(this, sqlDatabase);
                break;
            case 21:
                migrate$migrateStep21(this, sqlDatabase);
                break;
            case 22:
                migrate$migrateStep22(this, sqlDatabase);
                break;
            case 23:
                migrate$migrateStep23(this, sqlDatabase);
                break;
            case 24:
                migrate$migrateStep24(this, sqlDatabase);
                break;
            case 25:
                migrate$migrateStep25(this, sqlDatabase);
                break;
            case 26:
                migrate$migrateStep26(this, sqlDatabase);
                break;
            case 27:
                migrate$migrateStep27(this, sqlDatabase);
                break;
            case 28:
                migrate$migrateStep28(this, sqlDatabase);
                break;
            default:
                super.migrate(sqlDatabase);
                break;
        }
    }
}
