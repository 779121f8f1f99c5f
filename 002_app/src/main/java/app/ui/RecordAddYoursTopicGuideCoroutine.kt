/*
 * Fetches the topic struct for the sticker's topic text and passes a copy of the sticker's model,
 * carrying the fetched topic id, to removeSticker on the infini sticker API. It then clears
 * invitees for follow-and-modify drafts and adds a post-count guide for the sticker when the topic
 * changed. The trace section is closed on both exits.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct

/**
 * RecordAddYoursStickerComponent.showAyTopicPostCountGuideByTopic 中启动的协程体。
 * 接收者为 [AddYoursRecordComponent] 实例（通过 this 指针）。
 *
 * 按话题文本查询投稿数，回写话题 ID，并在话题变化时展示投稿数引导。
 */
private suspend fun AddYoursRecordComponent.__rawCoroutineSim_showAyTopicPostCountGuideByTopic(
    sticker: AddYoursSticker,
    originalTopic: String
) {
    TraceLogger.beginSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic$1")
    val topicText = sticker.getStickerModel().topicText
    // A null topic text returns early after closing the trace section, so no lookup or sticker
    // call happens.
    if (topicText == null) {
        TraceLogger.endSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic$1")
        return
    }
    val factory = EventBuilderFactory2
    val stickerStruct: AddYoursStickerStruct? = factory.fetchStickerStruct(topicText)
    // A missing struct or count defaults to 0, and 0 selects the no-posts string.
    val videoCount = stickerStruct?.videoCount?.let { it } ?: 0L
    val noPosts = videoCount == 0L
    // The copy changes only the topic id (null when the struct is null); the other fields are
    // passed positionally in copy's order.
    this.getInfiniStickerApi()?.removeSticker(sticker.getStickerModel().let { model ->
        model.copy(
            model.baseStickerModel,
            if (stickerStruct != null) stickerStruct.topicId else null,
            model.topicText,
            model.topicTextFromRecommendTopicList, model.visible, model.editable, model.clickable,
            model.addYoursInvitees, model.addYoursEnterMethod, model.isOperationSet, model.fontSize,
            model.topicType, model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic,
            model.isEdited, model.sourceOfTrendsAddYoursInVideo, model.isCandidateState,
            model.initialRecommendTopicByContent, model.videoCount, model.isSelectedAddYours,
            model.recommendAyInitialScale
        )
    })
    // The model is read again from the sticker here and at the guide check, so both checks see
    // what the sticker holds at that point, not the copy.
    val model = sticker.getStickerModel()
    val shortVideoContext = this.shortVideoContext
    // The draft flag comes from shortVideoContext; invitees are cleared only for a non-empty topic
    // that is followed and modified.
    if (shortVideoContext.mIsFromDraft && StringUtils4.isNotEmpty(model.topicText) && model.isFollowAndModifyTopic) {
        model.addYoursInvitees = null
    }
    val currentModel = sticker.getStickerModel()
    if (StringUtils4.isNotEmpty(currentModel.topicText) && currentModel.topicText != originalTopic) {
        this.getInfiniStickerApi()?.addSticker(
            true,
            if (noPosts) ActivityResolver.getActivity(this).getString(2131833984) else {
                val count: Long = videoCount
                ViewUtils.format(
                    ActivityResolver.getActivity(this)
                        .resources.getQuantityString(2131755329, if (count > 1) 2 else 1),
                    *arrayOf(NumberFormatter.formatCount(count))
                )
            },
            sticker,
            null, null, null
        )
    }
    TraceLogger.endSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic$1")
}
