/*
 * Reads a JSON array of capsule entries from capsuleFile and keeps each entry's trimmed, non-empty
 * suggestion. The list goes either to onResult, through PublishInspirationCapsulesCoroutine on the
 * main thread, or straight into viewModel.inspirationSuggestions.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用：读取灵感胶囊文件并解析生成建议列表。
 *
 * 详细说明：本协程反序列化胶囊实体，解析失败时记录日志并按空列表处理；过滤出非空的
 * suggestion后，有onResult时切到主线程回调，否则在列表非空时直接写入viewModel的inspirationSuggestions。
 */
internal class PublishInspirationCapsulesCoroutine2(
    private val onResult: ((List<String>) -> Unit)?,
    private val viewModel: AIGESessionViewModel,
    private val capsuleFile: File
) {
    suspend fun run() {
        TraceLogger.begin("AIGESessionViewModel@da8a.publishInspirationCapsules\$2")
        // Reading and decoding share one runCatching. A null decode result becomes an empty list,
        // and any exception is logged and also yields an empty list, so the later steps never see
        // a failure.
        val entries = runCatching {
            FileTextReader
                .readText(capsuleFile, Charsets.UTF_8)
                .let { JsonParser.fromJson(it, Array<AIGESessionViewModel.InspirationCapsuleEntry>::class.java) }
                ?.let { ArrayUtils2.toList(it) }
                ?: emptyList()
        }.getOrElse { error ->
            if (DebugToastLog.isEnabled()) {
                DebugToastLog.log(
                    "AIGE-Capsules",
                    "JSON decode failed for file at ${capsuleFile.absolutePath}: ${error.message}"
                )
            }
            emptyList()
        }
        // Example: suggestions " a ", "  " and null give ["a"].
        val suggestions = entries.mapNotNull { entry ->
            entry.suggestion
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        }
        if (DebugToastLog.isEnabled()) {
            DebugToastLog.log(
                "AIGE-Capsules",
                "decoded ${entries.size} capsules, ${suggestions.size} non-empty suggestions → emit"
            )
        }
        // With a callback, the list is handed over even when it is empty. Without one, an empty
        // list leaves the current inspirationSuggestions untouched.
        if (onResult != null) {
            withContext(Dispatchers.Main.immediate) {
                PublishInspirationCapsulesCoroutine(suggestions, onResult).run()
            }
        } else if (suggestions.isNotEmpty()) {
            viewModel.inspirationSuggestions.update(suggestions)
        }
        TraceLogger.end("AIGESessionViewModel@da8a.publishInspirationCapsules\$2")
    }
}
