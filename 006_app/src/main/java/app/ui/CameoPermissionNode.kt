/*
 * Workflow node that gathers cameo ids from the prompt JSON, applies the replacements read from
 * the extra JSON, and asks the mention service whether all remaining ids are allowed. When no ids
 * remain there is nothing to check, and an empty output is returned. A null response or a refusal
 * throws error 60001, whose message carries the status code, status message and permission result.
 * Both parsers catch exceptions and return empty results, so malformed JSON only shrinks the set
 * that gets checked.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel

/**
 * Cameo 权限校验。
 *
 * 校验通过继续执行；校验失败抛出异常。
 */
@InputArtifacts(
    artifacts = [
        PromptKey::class,
        ExtraKey::class,
        TimeoutHandlerKey::class,
        CreationIdField::class
    ]
)
@OutputArtifacts(artifacts = [CameoPermissionKey::class])
public class CameoPermissionNode : WorkflowNode<WorkflowNodeRuntime<CameoPermissionState>, CameoPermissionState, CameoPermissionInput, CameoPermissionOutput> {

    public override val inputSpec: InputFactory<CameoPermissionInput> = CameoInputFactory
    public override val outputSpec: ArtifactBuilderInterface<CameoPermissionOutput> = CameoPermissionMapper
    public override val typeName: String = "cameo_permission"

    override fun getNodeName(): String {
        return "AITheaterCheckCameoPermissionNode"
    }

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<CameoPermissionState>,
        input: CameoPermissionInput
    ): CameoPermissionOutput {
        val promptCameoIds = extractCameoIdsFromPromptJson(input.promptJson)
        val replaceMap = parseReplaceCameoIdsMap(input.extraJson)

        // 合并原始 cameoId + 替换后的 cameoId，一起做权限校验（未替换的保留，替换到的也要校验）
        val original = LinkedHashSet<String>().apply {
            // Blank ids and the placeholder "create_cameo_id" are never sent for checking.
            promptCameoIds.forEach { cid -> if (cid.isNotBlank() && cid != "create_cameo_id") add(cid) }
            // Replacements run after all prompt ids are added, so an original id is removed
            // wherever it appeared; for example, prompt [a, b] with map {a→c} yields [b, c]. A
            // blank replacement only removes its original, and the set keeps first-insertion order
            // without duplicates.
            replaceMap.forEach { (origin, replace) ->
                if (origin.isNotBlank()) remove(origin)
                if (replace.isNotBlank() && replace != "create_cameo_id") add(replace)
            }
        }.toList()

        if (original.isEmpty()) return CameoPermissionOutput()

        // The whole list goes in one call, and one response decides for every id.
        val response = MentionServiceProvider.mentionService().checkPermissions(original)
        val valid = response != null && response.isAllowed()
        if (!valid) {
            throw UploadException2(
                errorCode = 60001,
                message = buildString {
                    append("check cameo permission failed, code=")
                    append(response?.statusCode)
                    append(", msg=")
                    append(response?.statusMsg)
                    append(", permissionResult=")
                    append(response?.data?.permissionResult)
                },
                null,
                null,
                emptyMap()
            )
        }

        return CameoPermissionOutput()
    }

    // 从 prompt JSON 中取出类型为 CAMEO_ID 的有效 cameoId，解析失败时返回空列表
    private fun extractCameoIdsFromPromptJson(promptJson: String): List<String> {
        if (promptJson.isBlank()) return emptyList()
        return try {
            // TypeToken keeps the generic List element type so that Gson builds PromptJsonModel
            // entries.
            val type = object : TypeToken<List<PromptJsonModel>>() {}.type
            val models: List<PromptJsonModel>? = CameoJsonUtils.gson.fromJson(promptJson, type)
            // Only entries whose type equals the CAMEO_ID value contribute their content, and a
            // JSON null body gives an empty list.
            models?.mapNotNull { model ->
                model.content?.takeIf {
                    model.type == PromptContentType.CAMEO_ID.value && it.isNotBlank() && it != "create_cameo_id"
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // 读取 replace_cameo_id 映射：优先取顶层，为空时再取 extra 字段（Map 或 JSON 字符串）
    private fun parseReplaceCameoIdsMap(extraJson: String): Map<String, String> {
        if (extraJson.isBlank()) return emptyMap()
        return try {
            val extra = CameoJsonUtils.parseJsonMap(extraJson)
            if (extra == null) {
                emptyMap()
            } else {
                // The top-level map wins, and the nested extra is read only when that map is
                // empty; for example, {"replace_cameo_id":{}, "extra":{...}} uses the nested one.
                val replaceMap = CameoJsonUtils.toStringMap(extra["replace_cameo_id"])
                if (replaceMap.isNotEmpty()) {
                    replaceMap
                } else {
                    // The nested extra may be an already-parsed map or a JSON string that needs a
                    // second parse; any other type gives no replacements.
                    when (val nested = extra["extra"]) {
                        is Map<*, *> -> CameoJsonUtils.toStringMap(nested["replace_cameo_id"])
                        is String -> CameoJsonUtils.toStringMap(
                            CameoJsonUtils.parseJsonMap(nested)?.get("replace_cameo_id")
                        )
                        else -> emptyMap()
                    }
                }
            }
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
