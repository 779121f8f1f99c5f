/*
 * Bundles the inputs of one generation task request as a TaskRequest: the creative model, an
 * optional editor session and editor, the target video slot id, prompt and request strings, and
 * local image paths.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import X.TaskRequest
import X._02u2
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * Only creativeInfo and videoSlotId lack defaults, so every construction must supply both; strings
 * default to empty, the editor objects, freezeSlot and timeOutSecond to null, source to EDITOR_PRO
 * and seekCount to 20.
 */
data class I2VTaskInput(
    val creativeInfo: CreativeInfo,
    val nleSession: INLEMediaSession? = null,
    val nleEditor: NLEEditor? = null,
    val videoSlotId: String,
    val name: String = "",
    val iconUrl: String = "",
    val effectId: String = "",
    val effectResourceId: String = "",
    val templateId: String = "",
    @_02u2("prompt")
    val prompt: String = "",
    val source: Source = Source.EDITOR_PRO,
    val seekCount: Int = 20,
    @_02u2("algo_req")
    val algoReq: String = "",
    @_02u2("req_key")
    val reqKey: String = "",
    @_02u2("req_json")
    val reqJson: String = "",
    @_02u2("algo_param")
    val algoParam: String = "",
    @_02u2("extra")
    val extra: String = "",
    @_02u2("time_out_second")
    val timeOutSecond: Long? = null,
    val aiCreationId: String = "",
    @_02u2("image_local_path_list")
    val imageLocalPathList: List<String> = emptyList(),
    val freezeSlot: NLETrackSlot? = null,
    val businessScene: String = "",
    val taskType: String = "",
) : TaskRequest()
