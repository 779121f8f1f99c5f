/*
 * Preloads a playbook as an extension on PlaybookViewModel. It requests the effect list for the
 * view model's effectId, suspends on fetchPlaybookData, decodes the returned protobuf bytes into a
 * Playbook, and packs the Playbook with its title, button labels and parameters into a
 * FypLiveContext. Failures never escape as exceptions; they come back as a FypLiveContext with no
 * playbook and the error in its exception field. Along the way it records fetchDurationMs on the
 * view model.
 */
package app.ui

import java.util.Collections
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookResp
import webcast.data.multi_guest_play._Playbook_ProtoDecoder

internal suspend fun PlaybookViewModel.preloadPlaybook(
    roomId: String?,
    preGenerateTaskId: String?,
    featureName: String?,
): FypLiveContext {
    TraceLogger.begin("PlaybookViewModel@e436.preloadPlayBook$2")
    try {
        Logger13.i("PlayBookViewModel", "preloadPlayBook, start fetchEffectList")
        // Only the view model's single effectId is requested, and the result is only logged.
        val unit =
            AssetDownloader.getHostContext().liveEffectController.fetchEffectList(
                Collections.singletonList(effectId),
                null,
            )
        Logger13.i("PlayBookViewModel", "preloadPlayBook, fetchEffectList: $unit")
        val startTime = System.currentTimeMillis()
        val data: GetGoLIVEAnchorPlaybookResp.Data? =
            fetchPlaybookData(roomId, preGenerateTaskId, featureName)
        // This times the fetch alone: a start at 1000 and a return at 1350 gives 350. If the fetch
        // throws, fetchDurationMs keeps its previous value.
        fetchDurationMs = System.currentTimeMillis() - startTime
        val playbook =
            data?.playBookData?.let {
                // playBookData holds encoded protobuf bytes; a fresh reader decodes them into a
                // Playbook on each call.
                val protoReader = ProtoReader2()
                protoReader.setSource(ProtoByteSource(it))
                _Playbook_ProtoDecoder.decode(protoReader)
            }
        var playbookTexts: FypLiveContext? = null
        when (val obj = playbook) {
            // Reached when the response, its bytes or the decoded value is null; callers can tell
            // this case apart by the PlaybookNullException.
            null -> {
                Logger13.i("PlayBookViewModel", "preloadPlayBook, playBook is null")
                return FypLiveContext(
                    playBook = null,
                    texts = null,
                    effectId = effectId,
                    params = null,
                    exception = PlaybookNullException(),
                )
            }

            else -> {
                Logger13.i("PlayBookViewModel", "preloadPlayBook, playBook: $obj")
                val sb: StringBuilder = StringBuilderUtils.obtain()
                sb.append("playBook flowstr: ")
                sb.append(obj.content?.flowStr)
                Logger13.i("PlayBookViewModel", StringBuilderUtils.finish(sb))
                playbookTexts =
                    FypLiveContext(
                        playBook = obj,
                        texts =
                            PlaybookTexts(
                                title = data?.playBookTitle,
                                goLiveButtonText =
                                    data?.jumpGoliveButtonText,
                                viewMoreButtonText =
                                    data?.jumpViewPlaybooksButtonText,
                            ),
                        effectId = effectId,
                        params = data?.functionNameToParamsMap,
                        exception = null,
                    )
            }
        }

        return playbookTexts
    } catch (e: Throwable) {
        Logger13.i("PlayBookViewModel", "preloadPlayBook, error: ${e.message}")
        return FypLiveContext(
            playBook = null,
            texts = null,
            effectId = effectId,
            params = null,
            exception = e,
        )
    } finally {
        // Runs on every exit path, so each begin is matched by an end with the same label.
        TraceLogger.end("PlaybookViewModel@e436.preloadPlayBook$2")
    }
}
