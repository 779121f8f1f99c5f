/*
 * Turns a resource into a final file: an empty config URL throws, an existing final file is
 * returned at once, and otherwise the file is downloaded into the temp file and then finalized.
 * Every failure is thrown rather than returned, so callers must catch.
 */
package app.ui

import java.io.File

suspend fun downloadLottieInternal(
    resource: LottieResource,
    source: String,
    trigger: String
): LottieDownloadResult {
    val configUrl = resource.configUrl()
    if (configUrl.isNullOrEmpty()) {
        log(source, "${resource.tag}config_url_empty", "trigger=$trigger")
        error("AutoPick ${resource.name} url is empty")
    }
    resource.checkDir()
    resource.finalFile()?.let { file ->
        log(source, "${resource.tag}cache_hit_after_prepare", "file=${file.absolutePath}")
        return AlreadyReadyResult(file)
    }
    resource.downloadStart()
    // getOrElse rethrows a failed download, so downloadSuccess is never called for a failed
    // transfer.
    download(source, configUrl, resource.tempFile(), resource.tag).getOrElse { throw it }
    val finalized = resource.downloadSuccess()
    if (!finalized.isSuccess) {
        throw finalized.exceptionOrNull() ?: IllegalStateException("finalize failed")
    }
    val file: File = finalized.getOrThrow()
    log(
        source,
        "${resource.tag}download_success",
        "finalPath=${file.absolutePath} fileLength=${file.length()}"
    )
    return DownloadedResult(file)
}
