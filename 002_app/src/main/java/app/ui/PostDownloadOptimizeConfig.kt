package app.ui

object PostDownloadOptimizeConfig {
    /**
     * The key is produced through lazy on the first read of value.
     */
    @JvmField
    val featureKey: Lazy<String> = lazy { "y_social_video_preview_fiexd_control_post_download_optimize" }

}
