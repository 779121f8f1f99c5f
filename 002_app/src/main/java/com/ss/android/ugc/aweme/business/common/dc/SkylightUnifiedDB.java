/*
 * Abstract Room database exposing a story-collection store and a live store. Its static fields are
 * volatile, so a write on one thread is seen by readers on others.
 */
package com.ss.android.ugc.aweme.business.common.dc;

import app.ui.RoomDatabase;
import app.ui.SkylightCacheStore;
import app.ui.SkylightLiveStore;
import app.ui.SyncLock;

public abstract class SkylightUnifiedDB extends RoomDatabase {

    public static final SyncLock lock = new SyncLock();
    public static volatile long lastChangeTime = 0L;
    public static volatile String databasePath = null;
    public static volatile String databaseName = null;
    public static volatile SkylightUnifiedDB instance = null;

    public abstract SkylightCacheStore storyCollectionDao();
    public abstract SkylightLiveStore liveDao();

}
