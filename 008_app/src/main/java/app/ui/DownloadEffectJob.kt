/*
 * Fetches the effect list for one label, then on Dispatchers.Main.immediate either reports the
 * apply, saves the success status and hands the effect to the callback, or reports the failure and
 * passes null to the callback. The fetch runs on the caller's dispatcher.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载特效
 */
internal class DownloadEffectJob(
    private val label: String,
    private val viewModel: AIGESessionViewModel,
    private val callback: (Effect?) -> Unit,
    private val autoDownload: Boolean
) {
    suspend fun execute() {
        runCatching {
            EffectRemoteFetcherProvider.get().fetchEffectList(listOf(label))
        }
            .onSuccess { effectList ->
                withContext(Dispatchers.Main.immediate) {
                    // 下载AIGC效果并上报
                    runCatching {
                        // If data is null, the apply is still reported and success saved, but the
                        // callback is skipped. Exceptions thrown in this block are swallowed by
                        // its runCatching and never reach onFailure.
                        val effect = effectList?.data
                        val effectId = label
                        viewModel.reportApply(effect, effectId)
                        viewModel.saveStatus(AIGEStatus.DOWNLOAD_SUCCESS)
                        if (effect != null) {
                            callback.invoke(effect)
                        }
                        // The package download runs only when the constructor flag is set and an
                        // effect was returned.
                        if (autoDownload && effect != null) {
                            viewModel.retryEffectPackageDownload(effect)
                        }
                    }
                }
            }
            .onFailure { throwable ->
                withContext(Dispatchers.Main.immediate) {
                    // 下载AIGC效果失败并上报
                    viewModel.reporter()
                        .reportDownloadFailure(errorMessage = throwable.javaClass.name, effectId = label)
                    viewModel.recordLiteEditorError(errorMessage = throwable.javaClass.name, jobId = label)
                    viewModel.updateEffectStatus(
                        errorMessage = throwable.javaClass.name,
                        effectId = label,
                        status = AIGEStatus.DOWNLOAD_EFFECT_FAILED
                    )
                    callback.invoke(null)
                }
            }
    }
}
