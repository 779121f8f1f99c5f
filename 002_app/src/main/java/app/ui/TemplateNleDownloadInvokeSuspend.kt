/*
 * Turns a callback-based template download into a flow of Result values. The request and deps fill
 * TemplateNleDownloadParams. The progress listener is built from the request, this producer scope
 * and the downloader, so it is the part that emits results.
 */
package app.ui

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun TemplateNleDownloader.download(
    request: TemplateNleDownloadRequest
): Flow<Result<TemplateNleDownloadResult>> = callbackFlow {
                // reporter is null when no reporterFactory is set; pugc preload and open-clip
                // warmup are fixed to false here.
                deps.templateResourceService.downloadTemplate(
                    deps.context,
                    request.templateUrl,
                    TemplateNleDownloadParams(
                        templateMd5 = request.templateMd5,
                        needRemoveAudioSlots = request.needRemoveAudioSlots,
                        modelDownloader = deps.downloader,
                        sourceType = request.sourceType,
                        reporter = deps.reporterFactory?.invoke(request),
                        enablePugcPreload = false,
                        enableOpenClipWarmup = false,
                        progressListener = TemplateNleReporterFactory(request, this, this@download)
                    ),
                    null,
                    request.lokiWorkspaceType
                )
                // Keeps the flow open until the listener closes it or the collector cancels.
                awaitClose { }
            }
