/*
 * Holds the social context of an AI-generated creation as a parcelable data class: cameo mention
 * lists, group-chat and conversation ids, prompt input blocks, and task, creation and remix ids.
 */
package com.ss.android.ugc.aweme.creative.model.aigc

import android.os.Parcelable
import X._02u2
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable yet defaults to an empty list, false or null; only participantCameoInfo,
 * promptBlocks and remixVideoId are var and can change after construction.
 */
@Parcelize
data class AIGCSocialModel(

    @_02u2("self_cameo_info")
    val selfCameoInfo: List<MentionDataItem>? = emptyList(),

    @_02u2("peer_cameo_info")
    val peerCameoInfo: List<MentionDataItem>? = emptyList(),

    @_02u2("is_from_group_chat")
    val isGroupChat: Boolean? = false,

    @_02u2("conversation_id")
    val conversationId: String? = null,

    @_02u2("conversation_short_id")
    val conversationShortId: String? = null,

    @_02u2("participant_cameo_info")
    var participantCameoInfo: List<MentionDataItem>? = emptyList(),

    @_02u2("prompt_blocks")
    var promptBlocks: List<InputBlock>? = emptyList(),

    @_02u2("client_task_id")
    val taskId: String? = null,

    @_02u2("creation_id")
    val creationId: String? = null,

    @_02u2("remix_video_id")
    var remixVideoId: String? = null

) : Parcelable
