/*
 * Reads a JSON file from a fixed temp path on the IO dispatcher and pulls out three nested objects
 * as strings. It then passes them to MixLayoutDataSetter on the main dispatcher, with this
 * activity as the context. If the file text is empty, all of this is skipped.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 从文件加载数据: /data/local/tmp/mixlayout_debug_data_source.json
 */
internal suspend fun MixLayoutDebugPreviewActivity.loadDataFromFile() {
    withContext(Dispatchers.IO) {
        val jsonFile = LocalFile("/data/local/tmp/mixlayout_debug_data_source.json")
        val jsonText = FileDirProvider.readText(jsonFile)

        // Empty text means there is nothing to parse, and no setter is created.
        if (jsonText.isNotEmpty()) {
            // Malformed text makes JSONObject throw JSONException, which propagates out of this
            // suspend function.
            val jsonObject = JSONObject(jsonText)

            // A missing key, or one that is not an object, becomes an empty string rather than
            // null.
            val cardMapStr = jsonObject.optJSONObject("card_map")?.jsonToString() ?: ""
            val dslStr = jsonObject.optJSONObject("dsl")?.jsonToString() ?: ""
            val commonParamsStr = jsonObject.optJSONObject("common_params")?.jsonToString() ?: ""

            // 切换到主线程处理解析结果
            withContext(Dispatchers.Main) {
                // Constructed on the main dispatcher, after which execution resumes in the IO
                // block.
                MixLayoutDataSetter(
                    dsl = dslStr,
                    context = this@loadDataFromFile,
                    cardMap = cardMapStr,
                    commonParams = commonParamsStr
                )
            }
        }
    }
}
