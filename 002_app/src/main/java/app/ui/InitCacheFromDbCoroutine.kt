/*
 * Loads the current user's stored feed response from the database into the feed cache and sets the
 * load state on the DB helper. Every exit path closes the trace section opened at the start.
 */
package app.ui

import android.database.sqlite.SQLiteBlobTooBigException
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import kotlinx.coroutines.withContext

internal suspend fun initCacheFromDb() {
    TraceLogger.begin("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
    val uid = FriendsV3FeedRepository.currentUid()
    // Without a uid nothing is loaded and the load state is left unchanged.
    if (uid == null) {
        TraceLogger.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
        return
    }
    val dbFeedResponse = try {
        FriendsV3FeedRepository.dbHelper().queryFeeds(uid)
    } catch (e: SQLiteBlobTooBigException) {
        FriendsLogger.e("repo", "initCacheFromDB, stored feeds too big, e=$e")
        val dbHelper = FriendsV3FeedRepository.dbHelper()
        // Clears the stored feeds of this user
        if (uid.isNullOrEmpty()) {
            FriendsLogger.e("DB", "clearDBCache, invalid uid")
        } else {
            withContext(FeedRepositoryCache.dbContext) {
                dbHelper.deleteFeeds(uid)
            }
        }
        FriendsV3FeedRepository.dbHelper().loadState = CacheStatus3.FAILED
        TraceLogger.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
        return
    } catch (e2: Exception) {
        FriendsV3FeedRepository.dbHelper().loadState = CacheStatus3.FAILED
        FriendsLogger.e("repo", "initCacheFromDB, unknown error=$e2")
        TraceLogger.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
        return
    }
    // LOADED is set even when the query returns null.
    FriendsV3FeedRepository.dbHelper().loadState = CacheStatus3.LOADED
    if (dbFeedResponse != null) {
        FriendsLogger.i("repo", "initCacheFromDB, db not null, update cache")
        // The response is stored with source DB and scene 0. When ExperimentFlag6 is on, this also
        // makes updateCache record to the tracker.
        FriendsV3FeedRepository.feedCache().updateCache(uid, dbFeedResponse, FeedDataSource.DB, 0)
        if (ExperimentFlag6.isEnabled()) {
            DbCacheObserver.onCacheLoaded()
        }
    } else {
        FriendsLogger.i("repo", "initCacheFromDB, db is null, do nothing")
    }
    TraceLogger.end("FriendsV3FeedRepository@1744.initCacheFromDB\$1")
}
