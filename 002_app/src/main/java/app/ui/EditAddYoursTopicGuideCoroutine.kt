/*
 * Looks up the topic struct for the sticker's topic text and copies the model with that struct's
 * topic id. It commits the copy through the sticker API, then shows a post-count guide when the
 * topic text differs from originalTopic. The trace section opened at the start is closed on both
 * the early return and the normal end, so any new exit must close it too.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

/**
 * EditAddYoursStickerComponent.showAyTopicPostCountGuideByTopic 中启动的协程体。
 * 接收者为 [EditAddYoursStickerComponent] 实例（通过 this 指针）。
 *
 * 按话题文本查询投稿数，提交带话题 ID 的贴纸模型，并在话题变化时展示投稿数引导。
 */
private suspend fun EditAddYoursStickerComponent.__rawCoroutineSim_showAyTopicPostCountGuideByTopic(
    stickerModel: AddYoursStickerModel,
    originalTopic: String
) {
    TraceLogger.beginSection("EditAddYoursStickerComponent@cc62.showAyTopicPostCountGuideByTopic$1")
    val topicText = stickerModel.topicText
    // A null topic text means no lookup, no update and no guide; the trace section is closed
    // before returning.
    if (topicText == null) {
        TraceLogger.endSection("EditAddYoursStickerComponent@cc62.showAyTopicPostCountGuideByTopic$1")
        return
    }
    val factory = EventBuilderFactory2
    val stickerStruct: AddYoursStickerStruct? = factory.fetchStickerStruct(topicText)
    // A null struct and a null count both become 0, so either case takes the no-posts string
    // below.
    val videoCount = stickerStruct?.videoCount?.let { it } ?: 0L
    val noPosts = videoCount == 0L
    // Arguments are positional and only the second differs from the source model; a null struct
    // gives a null topic id.
    val stickerModel2 = stickerModel.copy(
        stickerModel.baseStickerModel,
        if (stickerStruct != null) stickerStruct.topicId else null,
        stickerModel.topicText,
        stickerModel.topicTextFromRecommendTopicList, stickerModel.visible, stickerModel.editable,
        stickerModel.clickable, stickerModel.addYoursInvitees, stickerModel.addYoursEnterMethod,
        stickerModel.isOperationSet, stickerModel.fontSize, stickerModel.topicType, stickerModel.followTopicText,
        stickerModel.followTopicId, stickerModel.needRemindUserCanChangeTopic, stickerModel.isEdited,
        stickerModel.sourceOfTrendsAddYoursInVideo, stickerModel.isCandidateState,
        stickerModel.initialRecommendTopicByContent, stickerModel.videoCount, stickerModel.isSelectedAddYours,
        stickerModel.recommendAyInitialScale
    )
    this.getStickerApi()?.updateSticker(stickerModel2, CommitMode.COMMIT)
    // Invitees are cleared on the copy after it has been committed, and only for a draft whose
    // non-empty topic is followed and modified.
    if (EditModelUtils.isFromDraft(this.getEditModel()) && StringUtils4.isNotEmpty(stickerModel2.topicText) && stickerModel2.isFollowAndModifyTopic) {
        stickerModel2.addYoursInvitees = null
    }
    // The check reads the original model, whose topic text matches the copy's, against the topic
    // the caller captured before the lookup.
    if (StringUtils4.isNotEmpty(stickerModel.topicText) && stickerModel.topicText != originalTopic) {
        this.getStickerApi()?.showTopicGuide(
            true,
            if (noPosts) ActivityResolver.getActivity(this).getString(2131833984) else {
                val count: Long = videoCount
                ViewUtils.format(
                    ActivityResolver.getActivity(this)
                        .resources.getQuantityString(2131755329, if (count > 1) 2 else 1),
                    *arrayOf(NumberFormatter.formatCount(count))
                )
            }, stickerModel.id,
            StickerParams2.BOTTOM, null, null, null, null, null
        )
    }
    TraceLogger.endSection("EditAddYoursStickerComponent@cc62.showAyTopicPostCountGuideByTopic$1")
}
