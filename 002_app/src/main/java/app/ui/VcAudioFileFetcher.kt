/*
 * Turns a voice-conversion audio result into a local file and reports where it landed. A non-empty
 * url is downloaded into the target path's directory, with request options and session headers
 * chosen by the vc_download_opt setting and VcDownloadMode. Otherwise, non-empty base64 data is
 * decoded and written to the target path. Each branch suspends until a listener or the write
 * resumes the continuation with a VcFileResult. The caller gets success, set from whether a file
 * path was filled in, plus the result's taskId. With neither url nor data, an empty result returns
 * at once.
 */
package app.ui

import android.content.Context
import android.util.Base64
import android.webkit.CookieManager
import com.ss.android.socialbase.downloader.model.DownloadTask
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.vc.VCAudioResult
import java.io.File
import kotlin.coroutines.suspendCoroutine

internal object VcAudioFileFetcher {

    suspend fun fetchAudioFile(
        context: Context,
        result: VCAudioResult,
        targetPath: String
    ): VcFileResult {
        val url = result.url
        val data = result.data

        // url takes priority, so when both url and data are present only the download runs.
        val fileResult = when {
            StringUtils4.isNotEmpty(url) -> {
                suspendCoroutine<VcFileResult> { cont ->
                    val filePath = targetPath
                    val targetFile = LocalFile(filePath)
                    // A target path with no parent gives an empty directory, which ends both
                    // download branches with an empty VcFileResult instead of a download.
                    var targetDir = targetFile.parent ?: ""

                    if (SettingsManager.getInstance().getBooleanValue(31744, "vc_download_opt", true, false)) {
                        if (targetDir.isEmpty()) {
                            cont.resumeWith(kotlin.Result.success(VcFileResult()))
                            return@suspendCoroutine
                        }

                        // 对 https 的 policy 链接附带会话凭证
                        var extraHeaders: List<HttpHeader>? = null
                        // Modes 1 and 2 add credentials only to https URLs containing "policy".
                        // Mode 1 adds them only when the stored cookies for the URL lack a
                        // sessionid, while mode 2 always adds them; other modes send no extra
                        // headers.
                        val modeValue = VcDownloadMode.getMode()
                        if (modeValue == 1) {
                            if (!url.isNullOrEmpty() && url.startsWith("https") && url.contains("policy")) {
                                // Reads the cookies the WebView cookie store already holds for
                                // this URL.
                                val cookieStr = EditTextUtils.getCookie(
                                    CookieManager.getInstance(), url, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HYIYeX3XvhRxH5OKB3v+NbeLL6eKJmVm/K/Gs8fUJii/HJlhhNlp+T5A7Ui8O2VBZ+/JMEcBsG95pqrqr6pzNYHWKNc9DINSPEfcNg4syRYjatL8W5DbF9Hhwrg13AccLok=", null)
                                )
                                if (cookieStr.isNullOrEmpty() || !cookieStr.contains("sessionid")) {
                                    // The headers send the account's session id as a Cookie and
                                    // its token as X-Tt-Token.
                                    extraHeaders = listOf(
                                        HttpHeader("Cookie", "sessionid=" + (AccountServiceHolder.get() as UserService2).getSessionId()),
                                        HttpHeader("X-Tt-Token", ServiceLocator5.get().accountService.userTTToken)
                                    )
                                }
                            }
                        } else if (modeValue == 2) {
                            if (!url.isNullOrEmpty() && url.startsWith("https") && url.contains("policy")) {
                                extraHeaders = listOf(
                                    HttpHeader("Cookie", "sessionid=" + (AccountServiceHolder.get() as UserService2).getSessionId()),
                                    HttpHeader("X-Tt-Token", ServiceLocator5.get().accountService.userTTToken)
                                )
                            }
                        }

                        val downloadTask: DownloadTask
                        // Mode 3 never attaches extra headers and also turns off the default HTTP
                        // service backup. All other modes share the same options: three retries,
                        // no data verification, redownload when expired, and no https-to-http
                        // retry.
                        if (modeValue == 3) {
                            downloadTask = DownloadIdProvider.with(context)
                                .url(url)
                                .savePath(targetDir + File.separator)
                                .name(targetFile.name)
                                .retryCount(3)
                                .ignoreDataVerify(true)
                                .expiredRedownload(true)
                                .needHttpsToHttpRetry(false)
                                .subThreadListener(UrlDownloadListener(url, null, cont))
                        } else {
                            val builder = DownloadIdProvider.with(context)
                                .url(url)
                                .savePath(targetDir + File.separator)
                                .name(targetFile.name)
                                .retryCount(3)
                                .ignoreDataVerify(true)
                                .expiredRedownload(true)
                                .needHttpsToHttpRetry(false)
                                .subThreadListener(UrlDownloadListener(url, null, cont))
                            if (extraHeaders != null) {
                                builder.extraHeaders(extraHeaders)
                            }
                            downloadTask = builder
                        }
                        if (modeValue == 3) {
                            downloadTask.needDefaultHttpServiceBackUp(false)
                        }
                        // Resuming cont is left to UrlDownloadListener when the download finishes
                        // or fails.
                        downloadTask.download()
                    } else {
                        // With the setting off, the download uses the builder's defaults and
                        // FallbackDownloadListener; no retries or headers are set here.
                        if (targetDir.isEmpty()) {
                            cont.resumeWith(kotlin.Result.success(VcFileResult()))
                            return@suspendCoroutine
                        }
                        DownloadIdProvider.with(context)
                            .url(url)
                            .savePath(targetDir + File.separator)
                            .name(targetFile.name)
                            .subThreadListener(FallbackDownloadListener(url, null, cont))
                            .download()
                    }
                    Unit
                }
            }
            StringUtils4.isNotEmpty(data) -> {
                // 将 base64 数据写入目标文件
                suspendCoroutine<VcFileResult> { cont ->
                    try {
                        val dataFile = LocalFile(targetPath)
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // the catch turns that into error 40001.
                        val bytes = Base64.decode(data, Base64.DEFAULT)
                        FileOutputStreamWrapper(dataFile).write(bytes)
                        Logger11.info("VoiceConversion", "base64ToFile path:$targetPath")
                        val successResult = VcFileResult()
                        successResult.filePath = dataFile.absolutePath
                        successResult.type = "binary"
                        // filePath is set here, so success becomes true after this branch.
                        cont.resumeWith(kotlin.Result.success(successResult))
                    } catch (e: Exception) {
                        val errResult = VcFileResult()
                        errResult.errorCode = 40001
                        errResult.errorMessage = e.message ?: "Base64 to File failed"
                        errResult.type = "binary"
                        // Failures come back as a normal result instead of an exception. With no
                        // filePath set, success ends false.
                        cont.resumeWith(kotlin.Result.success(errResult))
                        Logger11.error(
                            "Base64 to File failed, Exception: ${e.message}"
                        )
                    }
                }
            }
            else -> return VcFileResult()
        }

        // Success depends only on a non-empty filePath, so any result that leaves filePath empty
        // reports failure whatever its other fields hold.
        fileResult.success = StringUtils4.isNotEmpty(fileResult.filePath)
        val speaker = StringBuilderUtils.release(StringBuilderUtils.obtain().append(result.originalVid).append(result.speaker))
        // taskId is copied last, so every branch that reaches here returns a result tagged with
        // the task.
        fileResult.taskId = result.taskId
        return fileResult
    }
}
