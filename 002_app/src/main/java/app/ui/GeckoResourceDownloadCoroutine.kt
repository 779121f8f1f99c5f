/*
 * Fetches one gecko resource into the gecko root at root/channel/bundle/path and passes the
 * fetcher's path result, which may be null, straight to the callback; the channel, bundle and path
 * come from the resource identity.
 */
package app.ui

/**
 * 获取单个gecko资源。
 */
fun getGeckoResource(geckoResourceRequest: GeckoResourceIdentity, callback: (String?) -> Unit) {
    val channel = geckoResourceRequest.channel
    val subPath = buildString {
        append(geckoResourceRequest.bundle)
        append('/')
        append(geckoResourceRequest.path)
    }

    val geckoRootDir = GeckoPathHolder.rootDir.value
    val outputFilePath = buildString {
        append(geckoRootDir)
        append('/')
        append(channel)
        append('/')
        append(subPath)
    }

    SmartReplyGeckoHelper.fetchResource(
        channel,
        subPath,
        outputFilePath
    ) { path ->
        callback(path)
    }
}
