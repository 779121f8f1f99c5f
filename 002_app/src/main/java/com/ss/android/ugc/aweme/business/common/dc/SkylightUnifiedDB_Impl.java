/*
 * Concrete database over the tables skylight_story_collection and skylight_live. Opening goes
 * through the configuration's open-helper factory, with a callback wrapping the schema delegate.
 * The invalidation tracker watches both tables. Each DAO is created lazily on first request and
 * then reused. Clearing wipes both tables in one transaction, then checkpoints and compacts the
 * file.
 */
package com.ss.android.ugc.aweme.business.common.dc;

import app.ui.AutoMigrationSpec;
import app.ui.DatabaseConfiguration;
import app.ui.InvalidationTracker;
import app.ui.LiveDaoImpl;
import app.ui.Migration;
import app.ui.OpenHelper;
import app.ui.OpenHelperConfig;
import app.ui.OpenHelperConfigBuilder;
import app.ui.RoomOpenCallback;
import app.ui.SkylightCacheStore;
import app.ui.SkylightLiveStore;
import app.ui.SkylightOpenDelegate;
import app.ui.SqlDatabase;
import app.ui.StoryCollectionDaoImpl;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SkylightUnifiedDB_Impl extends SkylightUnifiedDB {
   /**
    * Written at most once, under the instance lock, and read without it; volatile makes the
    * finished object visible to that unlocked read.
    */
   public volatile StoryCollectionDaoImpl storyCollectionDaoImpl;
   public volatile LiveDaoImpl liveDaoImpl;

   @Override
   public final OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The delegate receives this database, and the two fixed hash strings are handed to the
      // callback unchanged.
      final RoomOpenCallback _openCallback = new RoomOpenCallback(configuration, new SkylightOpenDelegate(this), "ca9a0a3a40224540761c73d56d563fbd", "23ae16829da2e437d52866f17b5b42ad");
      final Context context = configuration.context;
      final OpenHelperConfigBuilder _builder = new OpenHelperConfigBuilder(context);
      _builder.name = configuration.name;
      _builder.callback = _openCallback;
      final OpenHelperConfig _sqliteConfig = _builder.build();
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables or views, so the tracker maps only the two listed table names.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "skylight_story_collection","skylight_live");
   }

   @Override
   public void clearAllTables() {
      // Guards against running on the main thread before any database work starts.
      super.assertNotMainThread();
      final SqlDatabase _db = super.mOpenHelper.getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `skylight_story_collection`");
         _db.execSQL("DELETE FROM `skylight_live`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs in finally, so the checkpoint happens whether or not the deletes committed. VACUUM
         // is skipped while an outer transaction is still open, since SQLite will not vacuum
         // inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
           _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      // Neither DAO type needs type converters, so each maps to an empty list.
      _typeConvertersMap.put(SkylightCacheStore.class, Collections.emptyList());
      _typeConvertersMap.put(SkylightLiveStore.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
      return _autoMigrationSpecsSet;
   }

   @Override
   public List<Migration> getAutoMigrations(
       Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No automatic migrations are declared, matching the empty spec set above.
      return Arrays.asList();
   }

   @Override
   public SkylightCacheStore storyCollectionDao() {
      // Double-checked locking: the unsynchronized check returns an existing DAO cheaply, and the
      // second check under the lock stops two threads from each creating one.
      if (storyCollectionDaoImpl != null) {
         return storyCollectionDaoImpl;
      } else {
         synchronized(this) {
            if(storyCollectionDaoImpl == null) {
               storyCollectionDaoImpl = new StoryCollectionDaoImpl(this);
            }
            return storyCollectionDaoImpl;
         }
      }
   }

   @Override
   public SkylightLiveStore liveDao() {
      // Same pattern as storyCollectionDao and the same lock, so both lazy creations serialize on
      // this instance.
      if (liveDaoImpl != null) {
         return liveDaoImpl;
      } else {
         synchronized(this) {
            if(liveDaoImpl == null) {
               liveDaoImpl = new LiveDaoImpl(this);
            }
            return liveDaoImpl;
         }
      }
   }
}
