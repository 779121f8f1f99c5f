/*
 * Carries the request for an upload task: an optional Source, image strings, a creation id, an
 * optional CommonParentTaskInput and AIGCInputItem resources.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import X.TaskRequest
import X._02u2
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem

/**
 * Every field has a default, so an empty instance is valid.
 */
data class ImageUploadTaskInput(
    @_02u2("source")
    val source: Source? = null,
    @_02u2("image_url_list")
    val imageUriList: List<String> = emptyList(),
    @_02u2("creation_id")
    val creationId: String = "",
    @_02u2("commonParentTaskInput")
    val commonParentTaskInput: CommonParentTaskInput? = null,
    @_02u2("resource_list")
    val resourceList: List<AIGCInputItem> = emptyList(),
) : TaskRequest()
