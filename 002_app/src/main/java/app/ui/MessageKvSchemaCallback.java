/*
 * Creates, drops, opens and validates the AWEME_MESSAGE_KV table for the owning database.
 * createAllTables makes the table, its CREATE_TIME index and the master table holding the identity
 * hash. onOpen stores the open handle on the database and sets up its invalidation tracker before
 * notifying registered callbacks. onValidateSchema builds the expected table description and
 * compares it with the one read from the database.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MessageKvSchemaCallback extends SchemaDelegate {
    public final AwemeMessageDatabase_Impl database;

    public MessageKvSchemaCallback(AwemeMessageDatabase_Impl database) {
        super(3);
        this.database = database;
    }

    @Override
    public final void createAllTables(SqlDatabase db) {
        // MSG_ID is the primary key, and VIDEO_COVER_COMPONENT is the only column that may hold
        // NULL.
        db.execSql("CREATE TABLE IF NOT EXISTS `AWEME_MESSAGE_KV` (`MSG_ID` INTEGER NOT NULL, `MSG_UUID` TEXT NOT NULL, `CONVERSATION_ID` TEXT NOT NULL, `AWEME_ID` TEXT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `SENDER_IS_MYSELF` INTEGER NOT NULL, `VIDEO_COVER_COMPONENT` TEXT, `COVER_URL` TEXT NOT NULL, `HAS_CONSUMED_FOR_EXPLOSION_EFFECT` INTEGER NOT NULL, `HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT` INTEGER NOT NULL, `INDEX` INTEGER NOT NULL, PRIMARY KEY(`MSG_ID`))");
        // Non-unique index on CREATE_TIME, the column the DAO's reads order by.
        db.execSql("CREATE INDEX IF NOT EXISTS `idx_create_time` ON `AWEME_MESSAGE_KV` (`CREATE_TIME`)");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the master table; INSERT OR REPLACE keeps a single row for
        // that id when run again.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bdf1d457c6ee7406f2f6312e3cff026')");
    }

    @Override
    public final void dropAllTables(SqlDatabase db) {
        // Only this table is dropped; the master table stays.
        db.execSql("DROP TABLE IF EXISTS `AWEME_MESSAGE_KV`");
        List<RoomDatabaseCallback> callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            int callbackCount = callbacks.size();
            for (int index = 0; index < callbackCount; ++index) {
                ListProtector.get(this.database.mCallbacks, index).getClass();
            }
        }
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        List<RoomDatabaseCallback> callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            int callbackCount = callbacks.size();
            for (int index = 0; index < callbackCount; ++index) {
                ListProtector.get(this.database.mCallbacks, index).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SqlDatabase db) {
        // The handle is stored before the tracker and the callbacks run, so they find it set.
        this.database.mDatabase = db;
        this.database.internalInitInvalidationTracker(db);
        List<RoomDatabaseCallback> callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            int callbackCount = callbacks.size();
            for (int index = 0; index < callbackCount; ++index) {
                // Each registered callback receives onOpen, in list order.
                ListProtector.get(this.database.mCallbacks, index).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SqlDatabase db) {
    }

    @Override
    public final void onPreMigrate(SqlDatabase db) {
        DbQueryUtil.beforeMigrate(db);
    }

    @Override
    public final SchemaCheckResult onValidateSchema(SqlDatabase db) {
        // The expected columns mirror the CREATE TABLE above. Only VIDEO_COVER_COMPONENT passes
        // false as its last argument, matching that it alone lacks NOT NULL. Changing the DDL
        // without this map makes validation fail.
        HashMap<String, TableColumnInfo> columns = new HashMap<>(11);
        columns.put("MSG_ID", new TableColumnInfo(1, 1, "MSG_ID", "INTEGER", null, true));
        columns.put("MSG_UUID", new TableColumnInfo(0, 1, "MSG_UUID", "TEXT", null, true));
        columns.put("CONVERSATION_ID", new TableColumnInfo(0, 1, "CONVERSATION_ID", "TEXT", null, true));
        columns.put("AWEME_ID", new TableColumnInfo(0, 1, "AWEME_ID", "TEXT", null, true));
        columns.put("CREATE_TIME", new TableColumnInfo(0, 1, "CREATE_TIME", "INTEGER", null, true));
        columns.put("SENDER_IS_MYSELF", new TableColumnInfo(0, 1, "SENDER_IS_MYSELF", "INTEGER", null, true));
        columns.put("VIDEO_COVER_COMPONENT", new TableColumnInfo(0, 1, "VIDEO_COVER_COMPONENT", "TEXT", null, false));
        columns.put("COVER_URL", new TableColumnInfo(0, 1, "COVER_URL", "TEXT", null, true));
        columns.put("HAS_CONSUMED_FOR_EXPLOSION_EFFECT", new TableColumnInfo(0, 1, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT", "INTEGER", null, true));
        columns.put("HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT", new TableColumnInfo(0, 1, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT", "INTEGER", null, true));
        columns.put("INDEX", new TableColumnInfo(0, 1, "INDEX", "INTEGER", null, true));

        HashSet<ForeignKeyInfo> foreignKeys = new HashSet<>(0);
        HashSet<IndexInfo> indices = new HashSet<>(1);
        // Must match idx_create_time from createAllTables: not unique, one column, ascending.
        indices.add(new IndexInfo("idx_create_time", false, Arrays.asList("CREATE_TIME"), Arrays.asList("ASC")));

        TableSchema expectedTableInfo = new TableSchema("AWEME_MESSAGE_KV", columns, foreignKeys, indices);
        // Reads the table's current description from the open database for the comparison.
        TableSchema actualTableInfo = TableSchema.read(db, "AWEME_MESSAGE_KV");
        if (!expectedTableInfo.equals(actualTableInfo)) {
            // On a mismatch the result carries false and a message listing the expected and found
            // descriptions, so the difference shows in the error text.
            return new SchemaCheckResult(false,
                    StringBuilderUtils.release(StringBuilderUtils.acquire()
                            .append("AWEME_MESSAGE_KV(com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageKvEntity).\n Expected:\n")
                            .append(expectedTableInfo)
                            .append("\n Found:\n")
                            .append(actualTableInfo)));
        }

        // A matching table yields true with no message.
        return new SchemaCheckResult(true, null);
    }
}
