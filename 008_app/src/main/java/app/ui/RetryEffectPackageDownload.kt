/*
 * Fetches the package for one effect. If the unzip directory exists, it parses the package and
 * reports the outcome; otherwise it reports the package as missing. A failed fetch is reported as
 * a package download failure. Fetching and parsing run on the caller's dispatcher, and every
 * report runs on Dispatchers.Main.immediate.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 重新下载效果包
 */
internal class RetryEffectPackageDownload(
    private val effect: Effect,
    private val viewModel: AIGESessionViewModel
) {
    suspend fun execute() {
        runCatching {
            EffectRemoteFetcherProvider.get().fetchEffectPackage(effect)
        }
            .onSuccess { result ->
                val effectWithPath = result?.data ?: effect
                // Uses the passed effect when the result or its data is null. Trimming makes a
                // blank path count as empty, so it goes to the missing report.
                val path = effectWithPath.unzipPath.trim()
                if (path.isNotEmpty() && File(path).exists()) {
                    // 如果已经存在，解析效果包并上报
                    val outcome = runCatching {
                        viewModel.parseEffectPackage(path)
                    }.getOrElse { Result.failure(it) }
                    withContext(Dispatchers.Main.immediate) {
                        reportRetryPackageOutcomeIfNeeded(
                            outcome = outcome,
                            effect = effect,
                            unzipPath = path,
                            viewModel = viewModel
                        )
                    }
                    return
                }
                withContext(Dispatchers.Main.immediate) {
                    // 效果包目录不存在，上报
                    reportRetryPackageMissing(
                        result = result,
                        effect = effect,
                        unzipPath = path,
                        viewModel = viewModel
                    )
                }
            }
            .onFailure { throwable ->
                withContext(Dispatchers.Main.immediate) {
                    viewModel.reporter().reportPackageDownloadFailure(
                        errorMessage = throwable.javaClass.name,
                        effect = effect
                    )
                }
            }
    }
}
