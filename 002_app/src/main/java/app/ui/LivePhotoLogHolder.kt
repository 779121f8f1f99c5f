/*
 * Holds a logger for the live photo tag that is created lazily on the first read of logger.value.
 */
package app.ui

object LivePhotoLogHolder {
    val logger = lazy { Logger.getLogger(LivePhotoLogTags.TAG) }
}
