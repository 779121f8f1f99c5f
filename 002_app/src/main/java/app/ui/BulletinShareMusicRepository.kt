package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinShareMusicListResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

/**
 * Repository backed by [NotificationApi].
 *
 * Returns the typed response, or logs the error and returns null on failure.
 */
class BulletinShareMusicRepository : BulletinShareMusicSource {

    override suspend fun fetchBulletinShareMusicList(
        cursor: Int,
        count: Int
    ): BulletinShareMusicListResponse? = try {
        NotificationApi.getApi().getBulletinShareMusicList(cursor, count)
    } catch (e: Exception) {
        // Every Exception is logged and turned into null, so callers must read null as a failed
        // fetch that carries no error detail.
        Logger2.e(
            StringBuilder2.release(
                StringBuilder2.obtain()
                    .append("BulletinShareMusicRepository fetchBulletinShareMusicList() - error=")
                    .append(e.message)
            )
        )
        null
    }
}
