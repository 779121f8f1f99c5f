/*
 * Loads images by caller-supplied IDs, marks live photos and appends the models to a list the
 * caller shares. The caller's mutex guards both the list and imageCount. The steps match the image
 * branch of restoreSelection, and no ordering is applied.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 从调用方提供的媒体 ID 列表中加载图片内容。
 *
 * 将加载的媒体项追加到 result，并保持相同的实况照片处理和类型计数逻辑
 * 与包含的图像类型保持一致。
 *
 * @param suppliedIds 要加载的媒体 ID 列表。
 * @param result 加载的媒体模型添加到的可变列表。
 */
internal suspend fun AlbumRestoreScene.restoreSuppliedImages(
    context: Context,
    suppliedIds: List<String>,
    result: MutableList<TikTokMediaModel>,
    lock: Mutex,
) {
    // There is no early return, so an empty suppliedIds list still reaches the query.
    val imageMediaList = ALAlbubMediaQuery.load(
        context,
        false,
        -1,
        0,
        MediaQueryData(mediaIds = suppliedIds),
        true,
        true,
        false,
        -1,
    )

    // 同步实况照片状态
    if (LivePhotoSupportManager.isLivePhotoEnabled()) {
        val livePhotoMediaKeys = LivePhotoUtils.getAllLivePhotoMap()
        imageMediaList.forEach { media ->
            if (isLivePhoto(livePhotoMediaKeys, media.mediaKey)) {
                // Bumped once for each matched live photo, before the lock is taken.
                eventType++
                // 标记为实况照片
                media.subType = 1
            }
        }
    }
    // The lock is held only while the shared list and count are written.
    lock.withLock {
        imageCount += imageMediaList.size
        imageMediaList.forEach { media ->
            result.add(
                com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel.convert(
                    getMediaModelFactory(),
                    media,
                ),
            )
        }
    }
}
