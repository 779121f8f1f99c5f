/*
 * Looks up the topic struct by the sticker's topic text and builds a model copy carrying that
 * struct's topic id. It passes the copy to removeSticker on the sticker API, then shows a
 * post-count guide when the topic text differs from originalTopic. Each exit, early or normal,
 * closes the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

/**
 * ImageEditAddYoursStickerComponent.showAyTopicPostCountGuideByTopic 中启动的协程体。
 * 接收者为 [AddYoursStickerPresenter2] 实例（通过 this 指针）。
 *
 * 按话题文本查询投稿数，回写话题 ID，并在话题变化时展示投稿数引导。
 */
private suspend fun AddYoursStickerPresenter2.__rawCoroutineSim_showAyTopicPostCountGuideByTopic(
    stickerModel: AddYoursStickerModel,
    originalTopic: String
) {
    TraceLogger.beginSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic$1")
    val topicText = stickerModel.topicText
    // Without topic text nothing is fetched or shown, and the trace section is closed before
    // returning.
    if (topicText == null) {
        TraceLogger.endSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic$1")
        return
    }
    val factory = EventBuilderFactory2
    val stickerStruct: AddYoursStickerStruct? = factory.fetchStickerStruct(topicText)
    // Both a null struct and a null videoCount collapse to 0, which selects the no-posts message.
    val videoCount = stickerStruct?.videoCount?.let { it } ?: 0L
    val noPosts = videoCount == 0L
    // A null struct yields a null topic id for the copy rather than keeping the model's previous
    // value.
    val topicId = if (stickerStruct != null) stickerStruct.topicId else null
    // Only the topic id is replaced; every other field is forwarded positionally from the source
    // model, so the argument order must match copy's parameter order.
    val stickerModel2 = stickerModel.copy(
        stickerModel.baseStickerModel,
        topicId,
        stickerModel.topicText,
        stickerModel.topicTextFromRecommendTopicList, stickerModel.visible, stickerModel.editable,
        stickerModel.clickable, stickerModel.addYoursInvitees, stickerModel.addYoursEnterMethod,
        stickerModel.isOperationSet, stickerModel.fontSize, stickerModel.topicType, stickerModel.followTopicText,
        stickerModel.followTopicId, stickerModel.needRemindUserCanChangeTopic, stickerModel.isEdited,
        stickerModel.sourceOfTrendsAddYoursInVideo, stickerModel.isCandidateState,
        stickerModel.initialRecommendTopicByContent, stickerModel.videoCount, stickerModel.isSelectedAddYours,
        stickerModel.recommendAyInitialScale
    )
    this.getStickerApi4()?.removeSticker(stickerModel2)
    // The draft check reads getModel23(); invitees are cleared on the copy only when its topic
    // text is non-empty and it follows and modifies a topic.
    if (EditModelUtils.isFromDraft(this.getModel23()) && StringUtils4.isNotEmpty(stickerModel2.topicText) && stickerModel2.isFollowAndModifyTopic) {
        stickerModel2.addYoursInvitees = null
    }
    // The guide is shown only for a non-empty topic that differs from the caller's original, for
    // example after switching from one topic to another.
    if (StringUtils4.isNotEmpty(stickerModel.topicText) && stickerModel.topicText != originalTopic) {
        this.getStickerApi4()?.showTopicGuide(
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
    TraceLogger.endSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic$1")
}
