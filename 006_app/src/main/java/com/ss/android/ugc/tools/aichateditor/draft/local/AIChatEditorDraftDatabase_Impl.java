/*
 * Implements the Room database backing the ai_chat_editor_draft table. It creates a single DAO on
 * demand under double-checked locking, wipes the table inside a transaction, registers that table
 * with the invalidation tracker, and builds the SQL open helper from the supplied DatabaseConfig
 * through a schema callback. No auto-migrations, auto-migration specs or type converters are
 * registered.
 */
package com.ss.android.ugc.tools.aichateditor.draft.local;

import app.ui.AIChatEditorDraftDao;
import app.ui.AIChatEditorDraftDaoImpl;
import app.ui.AutoMigrationSpec;
import app.ui.DatabaseConfig;
import app.ui.DraftOpenDelegate;
import app.ui.InvalidationTracker;
import app.ui.Migration;
import app.ui.SchemaOpenCallback;
import app.ui.SqlDatabase;
import app.ui.SqlOpenHelper;
import app.ui.SqlOpenHelperBuilder;
import app.ui.SqlOpenHelperConfiguration;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AIChatEditorDraftDatabase_Impl extends AIChatEditorDraftDatabase {
    public volatile AIChatEditorDraftDaoImpl draftDao;

    @Override
    public final AIChatEditorDraftDao draftDao() {
        // On the fast path, a volatile read returns the existing DAO without taking the lock.
        if (this.draftDao != null) {
            return this.draftDao;
        }
        AIChatEditorDraftDaoImpl draftDaoImpl;
        synchronized (this) {
            // Checking again under the lock means two threads that both passed the first check
            // still end up sharing one DAO instance.
            if (this.draftDao == null) {
                this.draftDao = new AIChatEditorDraftDaoImpl(this);
            }
            draftDaoImpl = this.draftDao;
        }
        return draftDaoImpl;
    }

    public final void clearAllTables() {
        // Fails fast if the blocking delete is called on the main thread.
        super.assertNotMainThread();
        SqlDatabase writableDatabase = this.mOpenHelper.getWritableDatabase();
        try {
            // The delete runs inside a transaction; if it throws, setTransactionSuccessful is
            // skipped and endTransaction does not commit it.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ai_chat_editor_draft`");

            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the committed deletions into the main database file;
            // the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when write-ahead logging is off, compacting the file after the
            // delete.
            if (!writableDatabase.isWriteAheadLoggingEnabled()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    public final InvalidationTracker createInvalidationTracker() {
        Map hashMap = new HashMap(0);
        Map hashMap2 = new HashMap(0);
        // Only ai_chat_editor_draft is tracked, so observers are notified of changes to that one
        // table.
        return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"ai_chat_editor_draft"});
    }

    public final SqlOpenHelper createOpenHelper(DatabaseConfig databaseConfig) {
        // Combines the draft open delegate and two fixed hash strings into the callback that the
        // open helper runs when the database file is opened.
        SchemaOpenCallback schemaOpenCallback = new SchemaOpenCallback(databaseConfig, new DraftOpenDelegate(this), "dabceba9b960005b9c0c6d92212cc45e", "88e94454a8bef2563fd3415bdc4e862c");
        Context context = databaseConfig.context;
        SqlOpenHelperBuilder builder = new SqlOpenHelperBuilder(context);
        builder.name = databaseConfig.name;
        builder.callback = schemaOpenCallback;
        SqlOpenHelperConfiguration build = builder.build();
        // The factory carried by databaseConfig creates the helper, so whoever builds the config
        // decides which concrete helper is used.
        SqlOpenHelper create = databaseConfig.openHelperFactory.create(build);
        return create;
    }

    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map hashMap = new HashMap();
        // The DAO is registered with an empty converter list, so it requires no type converters.
        hashMap.put(AIChatEditorDraftDao.class, Collections.emptyList());
        return hashMap;
    }
}
