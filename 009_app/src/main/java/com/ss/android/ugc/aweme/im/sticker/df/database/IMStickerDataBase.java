/*
 * Declares the sticker database as a RoomDatabase subclass with eight abstract DAO accessors,
 * which the generated subclass implements with lazily created instances. The static instance, lock
 * and DbLock fields are class-wide, so every caller shares them.
 */
package com.ss.android.ugc.aweme.im.sticker.df.database;

import app.ui.RoomDatabase;
import helpers.RecommendationDao;
import app.ui.TypingRecommendationDao;
import app.ui.StickerSetDao;
import helpers.AddedStickerSetDao;
import app.ui.FavouriteStickerDao;
import app.ui.PhotoCommentStickerDao;
import app.ui.ImStickerDao;
import helpers.PhotoCommentDao;
import helpers.DbLock;

public abstract class IMStickerDataBase extends RoomDatabase {
  public static IMStickerDataBase instance;
  public static final Object lock = new Object();
  public static final DbLock migrationHelper = new DbLock();

  public abstract RecommendationDao recommendationDao();

  public abstract StickerSetDao stickerSetDao();

  public abstract AddedStickerSetDao addedStickerSetDao();

  public abstract FavouriteStickerDao favouriteStickerDao();

  public abstract PhotoCommentStickerDao photoCommentStickerDao();

  public abstract ImStickerDao imStickerDao();

  public abstract TypingRecommendationDao typingRecommendationDao();

  public abstract PhotoCommentDao photoCommentDao();
}
