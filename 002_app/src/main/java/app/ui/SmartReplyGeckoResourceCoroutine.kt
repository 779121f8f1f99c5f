/*
 * Fetches the intro config and video for the current light or dark theme in parallel. It calls
 * back once, after both fetches have answered, with both resulting paths. A shared lock guards the
 * two results and a completion flag, so whichever fetch answers second delivers the pair.
 */
package app.ui

/**
 * 获取 create_bot_intro 的 gecko 资源。
 */
suspend fun getGeckoResource(callback: (GeckoResource) -> Unit) {
    val basePathHelper = if (SmartReplyGeckoHelper.isDarkMode()) {
        "create_bot_intro_static_dark"
    } else {
        "create_bot_intro_static_light"
    }

    val configPath = buildString { append(basePathHelper).append("/config.json") }
    val videoPath = buildString { append(basePathHelper).append("/output.mp4") }
    val bundle = "mt_dm_bot_resource"

    val geckoRootDir = GeckoPathHolder.rootDir.value
    // Example in dark mode: the config lands at
    // root/mt_dm_bot_resource/create_bot_intro_static_dark/config.json.
    val configFilePath = buildString {
        append(geckoRootDir)
        append("/").append(bundle).append("/").append(configPath)
    }
    val videoFilePath = buildString {
        append(geckoRootDir)
        append("/").append(bundle).append("/").append(videoPath)
    }

    val lock = Any()
    var configPathResult: String? = null
    var videoPathResult: String? = null

    // 存储两个文件路径
    var configFile: String? = null
    var videoFile: String? = null

    // 标记是否已有一个请求完成
    var anyCompleted = false

    // 获取config文件
    SmartReplyGeckoHelper.fetchResource(
        bundle,
        configPath,
        configFilePath
    ) { path ->
        synchronized(lock) {
            configPathResult = path
            configFile = path

            // 如果video已完成，回调
            if (anyCompleted) {
                // Either path may be null if its fetch returned none; if one fetch never answers,
                // the callback never fires.
                callback(GeckoResource(configFile, videoFile))
            } else {
                // The first answer only records its path and waits for the other.
                anyCompleted = true
            }
        }
    }

    // 获取video文件
    SmartReplyGeckoHelper.fetchResource(
        bundle,
        videoPath,
        videoFilePath
    ) { path ->
        synchronized(lock) {
            videoPathResult = path
            videoFile = path

            // 如果config已完成，回调
            if (anyCompleted) {
                callback(GeckoResource(configFile, videoFile))
            } else {
                anyCompleted = true
            }
        }
    }
}
