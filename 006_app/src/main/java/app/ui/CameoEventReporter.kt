package app.ui

import com.bytedance.aigc.proto.Level

/**
 * Cameo 新埋点上报处理器
 * 将 ReportEvent 转换为 TaskReporter 埋点上报
 * 
 * 埋点格式：
 * - token: creationId（用于串联同一 creationId 下的所有事件）
 * - category: AI_THEATER
 * - event: cameo.{stage}.{sub_stage}
 * - payload: 包含 timestamp、错误信息等
 */
object CameoEventReporter : ReportSink {

    /**
     * 上报事件到新的埋点系统
     *
     * 转换规则：
     * 1. 提取 creationId 作为 token
     * 2. 从 attrs 中提取 stage 和 sub_stage 构造事件名（作为 label）：cameo.{stage}.{sub_stage}
     * 3. creationId 或事件名为空时不上报
     * 4. 将 attrs 中的所有字段转为 String 作为 payload
     * 5. 成功失败都使用 TaskReporter.report，通过 log_level 区分（INFO 表示成功，ERROR 表示失败）
     * 6. payload 中自动包含当前时间戳（秒级浮点数）
     */
    override fun report(event: ReportEvent) {
        // 提取 creationId 作为 token
        val creationId = event.attrs["creation_id"]?.toString() ?: ""
        
        // 构造事件名（作为 label）：cameo.{stage}.{sub_stage}
        val stage = event.attrs["stage"]?.toString() ?: ""
        // sub_stage wins. Otherwise action "begin" maps to "start", "end" maps to "result", and
        // any other action gives an empty sub-stage.
        val subStage = event.attrs["sub_stage"]?.toString() 
            ?: event.attrs["action"]?.toString()?.let { action ->
                when (action) {
                    "begin" -> "start"
                    "end" -> "result"
                    else -> ""
                }
            } ?: ""
        
        // Example: stage="upload", action="end" gives "cameo.upload.result". With stage="upload"
        // and no sub-stage, it gives "cameo.upload".
        val eventName = if (stage.isEmpty()) {
            ""
        } else if (subStage.isNotEmpty()) {
            "cameo.$stage.$subStage"
        } else {
            "cameo.$stage"
        }

        // Events without creation_id or stage are dropped silently.
        if (creationId.isEmpty() || eventName.isEmpty()) {
            return
        }
        
        // 构造 payload（将 attrs 中的所有值转为 String）
        // 先添加时间戳（秒级浮点数）
        val payload = buildMap<String, String> {
            // timestamp 字段：当前时间戳（秒级浮点数），转为 String 类型
            val currentTimeSeconds = System.currentTimeMillis() / 1000.0
            // Double.toString uses scientific form here, e.g. 12345678901.234 becomes
            // "1.2345678901234E10".
            put("timestamp", currentTimeSeconds.toString())
            
            // 添加 attrs 中的所有字段
            event.attrs.forEach { (key, value) ->
                put(key, value.toString())
            }
            
            // 提取错误信息到 simple_error_msg 字段
            event.errorMessage?.let { errorMsg ->
                if (errorMsg.isNotEmpty()) {
                    put("simple_error_msg", errorMsg)
                }
            }
        }
        
        // 统一使用 report，通过 log_level 区分成功/失败
        val logLevel = if (event.success) Level.INFO else Level.ERROR
        
        TaskReporter.report(
            logLevel = logLevel,
            token = creationId,
            category = LogCategory.AI_THEATER,
            label = EventName.of(EventCategory.CAMEO, eventName),
            metrics = EventPayload(payload),
        )
    }
}
