/*
 * Builds the AI-create model configuration and the list of image models offered from it.
 * loadModelConfig picks one of two settings keys by isLane1, or an embedded default JSON, and
 * decodes the result with Gson into AICreateModelConfig. loadImageModels takes that result, keeps
 * at most one model per modelByOwn value, and rebuilds each model with request keys from the key
 * holders. Every call reads settings again, and nothing is cached in this object.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.AICreateImageModel
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.AICreateModelConfig
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.ImageGenTaskConfig
import org.json.JSONObject

object AiCreateModelHelper {

    // Reads the model config from settings and falls back to the built-in default when it is absent.
    fun loadModelConfig(isLane1: Boolean): AICreateModelConfig? {
        // Any exception makes the whole result null, and callers then show no models. It can come
        // from parsing the default, reading settings or Gson decoding.
        return try {
            // In this default the image list has a single model, and that model has model_by_own
            // true. So loadImageModels yields one item even when the flag is on.
            val defaultConfig = """
                {
  "ai_create_image_model_list": [
    {
      "model_display_name": "aiCreate_imagemode_fast",
      "model_display_remark": "aiCreate_modes_vidfast_desc",
      "model_by_own": true,
      "model_quota_req_key": "",
      "gen_tasks": [
        {
          "task_type": "text2image",
          "task_req_key": "",
          "supported_aspect_ratios": [
            "9:16",
            "3:4",
            "1:1",
            "4:3",
            "16:9"
          ],
          "image_output_count": 2
        },
        {
          "task_type": "image2image",
          "task_req_key": "",
          "supported_aspect_ratios": [
            "keep_ratio",
            "9:16",
            "3:4",
            "1:1",
            "4:3",
            "16:9"
          ],
          "image_max_ref_count": 3,
          "image_output_count": 2
        }
      ]
    }
  ],
  "ai_create_video_model_list": [
    {
      "model_display_name": "aiCreate_videoMode_fast",
      "model_display_remark": "aiCreate_modes_imagefast_desc",
      "model_by_own": true,
      "model_quota_req_key": "",
      "have_audio": false,
      "model_tags": [
        {
          "icon": "audio",
          "value": "Audio"
        },
        {
          "icon": "time",
          "value": "5s-10s"
        }
      ],
      "gen_tasks": [
        {
          "task_type": "text2video",
          "task_req_key": "",
          "supported_durations": [
            5,
            10
          ],
          "supported_aspect_ratios": [
            "9:16",
            "3:4",
            "1:1",
            "4:3",
            "16:9"
          ]
        },
        {
          "task_type": "image2video",
          "task_req_key": "",
          "supported_durations": [
            5,
            10
          ],
          "supported_aspect_ratios": [
            "keep_ratio"
          ]
        },
        {
          "task_type": "fl2video",
          "task_req_key": "",
          "supported_durations": [
            5
          ],
          "supported_aspect_ratios": [
            "keep_ratio"
          ]
        }
      ]
    }
  ]
}
            """.trimIndent()
            // The default text is parsed on every call, before settings are read. It must stay
            // valid JSON, or the method returns null even when settings hold a value.
            val defaultObject = JSONObject(defaultConfig)
            // When isLane1 is true, the key ending in _pugc is read; otherwise the plain key is
            // read. A null settings value falls through to the default.
            val topConfig = (if (isLane1) {
                SettingsManager.getInstance().getValue(
                    "studio_editor_pro_ai_create_model_config_pugc",
                    JsonObject::class.java,
                    null
                )
            } else {
                SettingsManager.getInstance().getValue(
                    "studio_editor_pro_ai_create_model_config",
                    JsonObject::class.java,
                    null
                )
            }) ?: GsonProtectorUtils.parse(JsonParser(), defaultObject.toString()).asJsonObject
            // Both sources reach Gson as a JsonObject. The default goes from org.json text into
            // one through GsonProtectorUtils.parse on a JsonParser.
            Gson().fromJson(topConfig, AICreateModelConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun loadImageModels(isLane1: Boolean): List<AICreateImageModel> {
        // A null config or a null imageModelList returns an empty list at once.
        val origin = loadModelConfig(isLane1)?.imageModelList ?: return emptyList()
        // firstOrNull keeps only the first model of each modelByOwn value, so any further models
        // of the same kind are dropped.
        val defaultModel = origin.firstOrNull { !it.modelByOwn }
        val proModel = origin.firstOrNull { it.modelByOwn }
        // The model marked as own is always shown, with its request keys replaced.
        val defaultModelNew = proModel?.let { pro ->
            val newTasks = pro.genTasksConfig?.map {
                // Only text2image tasks get the Text2ImageKeyHolder value. Every other type, such
                // as image2image, gets Text2ImageKeyProvider.get(). A null task list becomes an
                // empty one.
                if (it.taskType == "text2image") ImageGenTaskConfig.copyWith(it, Text2ImageKeyHolder.lazyKey.value)
                else ImageGenTaskConfig.copyWith(it, Text2ImageKeyProvider.get())
            } ?: emptyList()
            // The model-level key also comes from Text2ImageKeyHolder, the same source as the
            // text2image task.
            AICreateImageModel.copyWith(pro, newTasks, Text2ImageKeyHolder.lazyKey.value)
        }
        // The other model is only added while the flag is on.
        val ownModel = if (AiCreateFlags.isOwnModelEnabled()) {
            val cloneModel = defaultModel?.let {
                val genTasks = ArrayList<ImageGenTaskConfig>()
                // A null task list leaves genTasks empty, the same outcome as the branch above.
                it.genTasksConfig?.forEach { t ->
                    genTasks.add(
                        if (t.taskType == "text2image") ImageGenTaskConfig.copyWith(t, OwnImageKeyHolder.lazyOwnImageKey.value)
                        else ImageGenTaskConfig.copyWith(t, ImageKeyHolder.lazyImageKey.value)
                    )
                }
                AICreateImageModel.copyWith(it, genTasks, OwnImageKeyHolder.lazyOwnImageKey.value)
            }
            cloneModel
        } else {
            null
        }
        // The order is fixed: the modelByOwn true entry first, then the flag-gated one. The list
        // therefore holds zero, one or two models.
        val result = mutableListOf<AICreateImageModel>()
        defaultModelNew?.let { result.add(it) }
        ownModel?.let { result.add(it) }
        return result
    }

}
