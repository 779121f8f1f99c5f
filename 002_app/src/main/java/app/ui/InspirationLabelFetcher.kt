/*
 * Returns the data source's labels for the given video edit model, unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 灵感页中的标签数据
 */

suspend fun InspirationDataSource.fetchInspirationLabels(
    videoPublishEditModel: VideoPublishEditModel
): Any? {
    return fetchLabels(videoPublishEditModel)
}
