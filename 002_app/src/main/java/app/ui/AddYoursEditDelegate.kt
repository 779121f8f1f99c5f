/*
 * Backs the edit-page Add Yours callbacks with a single VideoPublishEditModel. The entry and icon
 * checks read that model together with global flags. Each report method builds an EventParams map,
 * fills the shared keys through AddYoursEventHelper.fillBaseParams, adds its own keys, and passes
 * the map to EventReporter. Topic recommendations, the recommend source and closing are forwarded
 * to the optional listener, so with a null listener they return null or do nothing.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi

/**
 * Add Yours 编辑页相关能力的实际实现。
 *
 * 功能列表（快速定位）：
 * - 图标：控制显示/样式，以及展示、点击后打点。
 * - 事件打点：进页、完成、编辑页点击图标。
 * - 页面关闭：通知 listener 关闭。
 *
 * 注意易混点：
 * - 该类只持有 editModel + listener，不持有 Activity/生命周期。
 */
class AddYoursEditDelegate(
    private val editModel: VideoPublishEditModel,
    private val editListener: AddYoursEditListener?
) : AddYoursEditCallbacks {

    override fun isAddYoursEntryAllowed(): Boolean {
        // Entry needs all four checks to pass: the AB setting, read as a Number, equals 1; the
        // model supports the entry; the account is logged in; and the permission checker does not
        // block the model. The checks stop at the first one that fails.
        return (AddYoursAbTest.setting.value as Number).toInt() == 1
            && PublishParamsFactory.isEntrySupported(editModel)
            && ServiceProxy.get().accountService.isLogin()
            && !AddYoursPermissionChecker.isBlocked(editModel)
    }

    override fun isStarIconEnabled(): Boolean {
        return AddYoursEditFlag.enabled
    }

    override fun shouldOverrideIcon(): Boolean {
        return PublishParamsFactory.isAddYoursSupported(editModel)
    }

    override fun iconRes(): Int {
        // If the model supports Add Yours and AddYoursEditFlag is off, the short-video icon is
        // used. If the flag is on, or the model does not support it, the edit icon is used.
        return if (PublishParamsFactory.isAddYoursSupported(editModel) && !AddYoursEditFlag.enabled) {
            R.drawable.add_yours_shortvideo_icon
        } else {
            R.drawable.add_yours_edit_icon
        }
    }

    override fun reportEnterEditPage(lastTitle: String, enterMethod: String, isFirst: Boolean) {
        EventReporter.report(
            "enter_add_yours_edit_page",
            EventParams().apply {
                AddYoursEventHelper.fillBaseParams(editModel, this)
                putString("add_yours_enter_method", enterMethod)
                putString("from_title", lastTitle)
                // Booleans are sent as ints 1 or 0, and putInt takes the value before the key.
                putInt(if (isFirst) 1 else 0, "is_first_enter")
                putInt(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            }.map
        )
    }

    override fun reportCompleteEdit(
        finalTitle: String,
        inputMode: String,
        isFirst: Boolean,
        enterMethod: String,
        operationSet: Int,
        stickerModel: AddYoursStickerModel
    ) {
        // Completion is reported only for a title with non-whitespace content, so an empty or
        // all-space title sends no event.
        if (finalTitle.isNotBlank() && finalTitle.isNotEmpty()) {
            EventReporter.report(
                "complete_add_yours_edit_page",
                EventParams().apply {
                    AddYoursEventHelper.fillBaseParams(editModel, this)
                    putString("add_yours_enter_method", enterMethod)
                    putString("save_title", finalTitle)
                    putString("input_mode", inputMode)
                    putInt(if (isFirst) 1 else 0, "is_first_enter")
                    putInt(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
                    // The card-edit key is added only when an initial content-recommended topic
                    // exists. It is "1" when the saved title differs from that topic; for example,
                    // topic "abc" saved as "abc" gives "0".
                    stickerModel.initialRecommendTopicByContent?.let {
                        val isEdit = finalTitle != it
                        putString("is_creation_add_yours_card_edit", if (isEdit) "1" else "0")
                    }
                    putInt(operationSet, "is_operation_set")

                    // Completion-specific keys taken from the sticker model are filled after the
                    // shared and title keys.
                    AddYoursEventHelper.fillCompleteParams(stickerModel, this)
                }.map
            )
        }
    }

    override fun reportEditPageIconClick(
        operationSet: Int,
        fromTitle: String,
        toTitle: String,
        clickMethod: String,
        enterMethod: String,
        isFirst: Boolean
    ) {
        EventReporter.report(
            "click_add_yours_edit_page_icon",
            EventParams().apply {
                AddYoursEventHelper.fillBaseParams(editModel, this)
                putString("add_yours_enter_method", enterMethod)
                putString("from_title", fromTitle)
                putString("to_title", toTitle)
                putString("click_method", clickMethod)
                putInt(if (isFirst) 1 else 0, "is_first_enter")
                putInt(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
                putInt(operationSet, "is_operation_set")
            }.map
        )
    }

    override fun recommendTopics(): LiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>?>? {
        // A null listener yields null rather than an empty LiveData.
        return editListener?.recommendTopics()
    }

    override fun recommendSource(): TopicRecommendSource? =
        editListener?.recommendSource()

    override fun close() {
        // Closes through the listener with a fixed reason and true, and does nothing when the
        // listener is null.
        editListener?.closeWith("Closing", true)
    }

    /**
     * Each call builds a new repository instance, so no topic state is shared between callers.
     */
    override fun createTopicRepo() = AddYoursStickerTopicRepo()

    override fun reportTextPageIconShown() {
        EventReporter.report(
            "show_text_page_add_yours_icon",
            EventParams().apply {
                AddYoursEventHelper.fillBaseParams(editModel, this)
                // Text-page events always report the fixed enter method "edit_page_text_entrance"
                // instead of a caller-supplied one.
                putString("add_yours_enter_method", "edit_page_text_entrance")
            }.map
        )
    }

    override fun reportTextPageIconClick(index: Int, title: String) {
        EventReporter.report(
            "click_text_page_add_yours_icon",
            EventParams().apply {
                AddYoursEventHelper.fillBaseParams(editModel, this)
                putString("add_yours_enter_method", "edit_page_text_entrance")
                putString("add_yours_title", title)
                putInt(index, "add_yours_position")
            }.map
        )
    }

    override fun isRecordPage(): Boolean {
        // False marks these callbacks as the edit-page variant rather than the record-page one.
        return false
    }
}
