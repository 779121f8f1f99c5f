/*
 * Implements IMStickerDataBase. It builds the open helper from the configuration, tracks eight
 * tables for invalidation, empties all of them in one transaction, and returns DAO implementations
 * created on first use with double-checked locking. Each accessor caches its DAO in its own
 * volatile field, so each database object holds at most one instance of each DAO. Field names do
 * not match the accessors or types they serve; for example, addedStickerSetDao holds the
 * StickerSetDaoImpl returned by stickerSetDao(). Check each field's type before changing it.
 */
package com.ss.android.ugc.aweme.im.sticker.df.database;

import helpers.DatabaseConfiguration;
import helpers.InvalidationTracker;
import helpers.AutoMigrationSpec;
import app.ui.Migration;
import app.ui.SqlDatabase;
import helpers.SupportConfigBuilder;
import helpers.SupportConfig;
import helpers.SupportOpenHelper;
import helpers.OpenHelperDelegate;
import helpers.RecommendationDao;
import app.ui.TypingRecommendationDao;
import app.ui.StickerSetDao;
import helpers.AddedStickerSetDao;
import app.ui.ImStickerDao;
import app.ui.FavouriteStickerDao;
import app.ui.PhotoCommentStickerDao;
import helpers.PhotoCommentDao;
import helpers.OpenHelperCallback;
import helpers.PhotoCommentDaoImpl;
import helpers.RecommendationDaoImpl;
import helpers.StickerSetDaoImpl;
import helpers.AddedStickerSetDaoImpl;
import helpers.FavouriteStickerDaoImpl;
import helpers.GiphyCacheDaoImpl;
import app.ui.ImStickerDaoImpl;
import app.ui.PhotoCommentStickerDaoImpl;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMStickerDataBase_Impl extends IMStickerDataBase {
  public volatile StickerSetDaoImpl addedStickerSetDao;

  public volatile ImStickerDaoImpl aiSelfStickerDao;

  public volatile PhotoCommentDaoImpl photoCommentStickerDao;

  public volatile GiphyCacheDaoImpl giphyCacheDao;

  public volatile AddedStickerSetDaoImpl imStickerDao;

  public volatile FavouriteStickerDaoImpl favouriteStickerDao;

  public volatile RecommendationDaoImpl typingRecommendationDao;

  public volatile PhotoCommentStickerDaoImpl avatarStickerDao;

  @Override
  public final SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate combines the configuration, the schema callback and two fixed hash strings. The
    // helper itself comes from the configuration's factory, so this class does not choose how the
    // database is opened.
    final OpenHelperDelegate _openHelperDelegate = new OpenHelperDelegate(configuration, new OpenHelperCallback(this), "1231587e0457cb52109af7ccbcedbf3a", "2150c1e54144a086f2158dc28162468c");
    final Context context = configuration.context;
    SupportConfigBuilder supportConfigBuilder = new SupportConfigBuilder(context);
    supportConfigBuilder.name = configuration.name;
    supportConfigBuilder.callback = _openHelperDelegate;
    SupportConfig config = supportConfigBuilder.build();
    final SupportOpenHelper _helper = configuration.openHelperFactory.create(config);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no shadow tables or views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table added to the schema must appear both here and in clearAllTables, or observers won't
    // be notified of its changes and wipes won't clear it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"GIPHY_CACHE","added_sticker_set","im_sticker","favourite_sticker","typing_recommendation","avatar_sticker","ai_self_sticker","photo_comment_sticker"});
  }

  @Override
  public final void clearAllTables() {
    // Fails when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SqlDatabase _db = super.mOpenHelper.getWritableDatabase();
    try {
      // All deletes share one transaction, so if any statement throws, none of the deletions are
      // committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GIPHY_CACHE`");
      _db.execSQL("DELETE FROM `added_sticker_set`");
      _db.execSQL("DELETE FROM `im_sticker`");
      _db.execSQL("DELETE FROM `favourite_sticker`");
      _db.execSQL("DELETE FROM `typing_recommendation`");
      _db.execSQL("DELETE FROM `avatar_sticker`");
      _db.execSQL("DELETE FROM `ai_self_sticker`");
      _db.execSQL("DELETE FROM `photo_comment_sticker`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete fails: the transaction ends first, then the WAL checkpoint runs.
      // VACUUM runs only outside a transaction, because SQLite refuses VACUUM inside one.
      super.endTransaction();
      // The cursor is closed at once because only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhotoCommentDao.class, Collections.emptyList());
    _typeConvertersMap.put(StickerSetDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImStickerDao.class, Collections.emptyList());
    _typeConvertersMap.put(AddedStickerSetDao.class, Collections.emptyList());
    _typeConvertersMap.put(TypingRecommendationDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavouriteStickerDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecommendationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PhotoCommentStickerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so there are no auto-migration specs; getAutoMigrations likewise returns an empty
    // list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final StickerSetDao stickerSetDao() {
    // Fast path without a lock. Because the field is volatile, a non-null read sees a fully built
    // DAO. The synchronized block rechecks the field so that two racing threads create only one
    // instance. All accessors lock on this same object.
    if (addedStickerSetDao != null) {
      return addedStickerSetDao;
    } else {
      synchronized(this) {
        if(addedStickerSetDao == null) {
          addedStickerSetDao = new StickerSetDaoImpl(this);
        }
        return addedStickerSetDao;
      }
    }
  }

  @Override
  public final ImStickerDao imStickerDao() {
    // Cached in the field named aiSelfStickerDao.
    if (aiSelfStickerDao != null) {
      return aiSelfStickerDao;
    } else {
      synchronized(this) {
        if(aiSelfStickerDao == null) {
          aiSelfStickerDao = new ImStickerDaoImpl(this);
        }
        return aiSelfStickerDao;
      }
    }
  }

  @Override
  public final PhotoCommentDao photoCommentDao() {
    // Cached in the field named photoCommentStickerDao, which holds a PhotoCommentDaoImpl.
    if (photoCommentStickerDao != null) {
      return photoCommentStickerDao;
    } else {
      synchronized(this) {
        if(photoCommentStickerDao == null) {
          photoCommentStickerDao = new PhotoCommentDaoImpl(this);
        }
        return photoCommentStickerDao;
      }
    }
  }

  @Override
  public final TypingRecommendationDao typingRecommendationDao() {
    // Returns a GiphyCacheDaoImpl, cached in giphyCacheDao, as the TypingRecommendationDao.
    if (giphyCacheDao != null) {
      return giphyCacheDao;
    } else {
      synchronized(this) {
        if(giphyCacheDao == null) {
          giphyCacheDao = new GiphyCacheDaoImpl(this);
        }
        return giphyCacheDao;
      }
    }
  }

  @Override
  public final AddedStickerSetDao addedStickerSetDao() {
    // Cached in the field named imStickerDao, which holds an AddedStickerSetDaoImpl.
    if (imStickerDao != null) {
      return imStickerDao;
    } else {
      synchronized(this) {
        if(imStickerDao == null) {
          imStickerDao = new AddedStickerSetDaoImpl(this);
        }
        return imStickerDao;
      }
    }
  }

  @Override
  public final FavouriteStickerDao favouriteStickerDao() {
    if (favouriteStickerDao != null) {
      return favouriteStickerDao;
    } else {
      synchronized(this) {
        if(favouriteStickerDao == null) {
          favouriteStickerDao = new FavouriteStickerDaoImpl(this);
        }
        return favouriteStickerDao;
      }
    }
  }

  @Override
  public final RecommendationDao recommendationDao() {
    // Cached in the field named typingRecommendationDao, which holds a RecommendationDaoImpl.
    if (typingRecommendationDao != null) {
      return typingRecommendationDao;
    } else {
      synchronized(this) {
        if(typingRecommendationDao == null) {
          typingRecommendationDao = new RecommendationDaoImpl(this);
        }
        return typingRecommendationDao;
      }
    }
  }

  @Override
  public final PhotoCommentStickerDao photoCommentStickerDao() {
    // Cached in the field named avatarStickerDao, which holds a PhotoCommentStickerDaoImpl.
    if (avatarStickerDao != null) {
      return avatarStickerDao;
    } else {
      synchronized(this) {
        if(avatarStickerDao == null) {
          avatarStickerDao = new PhotoCommentStickerDaoImpl(this);
        }
        return avatarStickerDao;
      }
    }
  }
}
