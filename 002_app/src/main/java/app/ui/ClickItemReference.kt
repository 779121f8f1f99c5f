/*
 * Handles a tap on an Add Yours suggestion by index: the tapped suggestion's text becomes the
 * single Add Yours sticker model in the host's edit model. An existing first model is copied with
 * the new topic. Otherwise a fresh model is built, and its initial offset is computed from a
 * measured sticker view and the host's sticker position. The host's adapter is then refreshed, the
 * host is either dismissed or shows a toast, and a click event with the suggestion's 1-based
 * position is logged.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import online.lihon.tiktok.R

/**
 * Exposes invoke(Int) as a Function1 bound to the given host.
 */
class ClickItemReference(v: AddYoursSuggestionHost) :
    FunctionReferenceBase(1, v, AddYoursSuggestionHost::class.java, "clickItem", "clickItem(I)V", 0),
    Function1<Int, Unit> {
    final override fun invoke(intValue: Int) {
        val receiver = this.receiver as AddYoursSuggestionHost
        // Before each return, exitMethod is called only when enterMethod reported tracing, so the
        // pair stays balanced.
        val isTracing = MethodIDManager.enterMethod(196712)
        // An index at or past the item count returns before any logging; for example, 3 items and
        // index 3 returns.
        var isEvenly = receiver.getSuggestionAdapter().getItems().size <= intValue
        if (isEvenly) {
            if (isTracing) {
                MethodIDManager.exitMethod()
            }
            return
        }
        DraftSelectLogger.log(receiver.getEditModel(), "add_yours", null)
        val text = ListProtector.get(receiver.getSuggestionAdapter().getItems(), intValue).text
        // A suggestion without text changes nothing, though DraftSelectLogger has already logged.
        if (text == null) {
            if (isTracing) {
                MethodIDManager.exitMethod()
            }
            return
        }

        // Reusing the first model keeps its other fields and position, replacing both topic fields
        // and the enter method.
        val newModel: AddYoursStickerModel =
            ListUtils3.firstOrNull(receiver.getEditModel().creativeModel.stickerModel.addYoursStickerModels)
                ?.let { existing ->
                    existing.copy(
                        topicText = text,
                        topicTextFromRecommendTopicList = text,
                        addYoursEnterMethod = "post_page_text_entrance"
                    )
                }
                ?: run {
                // With no existing model, a new one is built with default fields and placed
                // relative to a target point.
                val stickerContext: Context = receiver.hostView.context
                val containerSize: Point = receiver.stickerPosition

                val newStickerModel = AddYoursStickerModel(BaseStickerModel(type = StickerType.ADD_YOURS),
                    null, text, text,true,false,false,null,"post_page_text_entrance",0,14.0f,0, null,null, false, false, null,
                    false, null, null, true, null)
                // A separate sticker view is built and measured only to learn the sticker's size,
                // which is also stored in AddYoursListHelper.measuredStickerSize.
                val guideView: View = AddYoursListHelper.createStickerView(stickerContext,null,false, false, newStickerModel, null)
                guideView.measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                AddYoursListHelper.measuredStickerSize = guideView.measuredWidth to guideView.measuredHeight
                // A positive coordinate from the host's sticker position wins. Zero or negative
                // falls back to the container center; for example, x 0, containerLeft 40 and
                // containerWidth 600 give 340.
                val finalTargetX = if (containerSize.x > 0) containerSize.x else
                    newStickerModel.baseStickerModel.containerLeft + newStickerModel.baseStickerModel.containerWidth / 2
                val finalTargetY = if (containerSize.y > 0) containerSize.y else
                    newStickerModel.baseStickerModel.containerTop + newStickerModel.baseStickerModel.containerHeight / 2

                // Each offset is half the measured size plus a fixed dp margin minus the target.
                // At 2x density, width 200, 34dp = 68px and target x 300 give 100 + 68 - 300 =
                // -132, which becomes 132 in right-to-left layouts. Height 80, 158dp = 316px and
                // target y 500 give 40 + 316 - 500 = -144.
                val addYoursStickerInitX = (guideView.measuredWidth / 2) + DimenUtils.roundToInt(
                    DpConverter.dpToPx(34.0f)
                ) -
                        finalTargetX
                val addYoursStickerInitY =
                    (guideView.measuredHeight / 2) + DimenUtils.roundToInt(DpConverter.dpToPx(158.0f)) -
                        finalTargetY
                // Only x is mirrored for right-to-left; the copy also marks the new model visible.
                newStickerModel.copy(
                    baseStickerModel = newStickerModel.baseStickerModel.copy(
                        addYoursStickerInitX = addYoursStickerInitX * (if (RtlUtils.isRtl(stickerContext)) -1 else 1),
                        addYoursStickerInitY = addYoursStickerInitY
                    ),
                    visible = true
                )
            }
        // Clearing before adding leaves exactly one Add Yours model in the edit model.
        receiver.getEditModel().creativeModel.stickerModel.addYoursStickerModels.clear()
        receiver.getEditModel().creativeModel.stickerModel.addYoursStickerModels.add(newModel)
        val adapter = receiver.getSuggestionAdapter()
        // Its result is discarded; the adapter is fed getDisplayItems instead.
        receiver.getAllSuggestionList()
        adapter.setData(receiver.getDisplayItems())
        // A config value of 1 dismisses the host; any other value keeps it open and shows a toast.
        if (ConfigHolder9.config.value == 1) {
            receiver.onDismissCallback.invoke()
        } else {
            val createdView = ToastBuilder(receiver.hostView)
            createdView.setMessage(receiver.hostView.context.getString(R.string.cvg))
            createdView.show()
        }
        // Debug text for the new model list; it is built but not written anywhere
        val newModelsMessage = "new models: ${ListUtils3.firstOrNull(receiver.getEditModel().creativeModel.stickerModel.addYoursStickerModels)?.topicText}"
        val addYoursParamBuilder = ParamBuilder()
        addYoursParamBuilder.putEncoded("enter_from", "video_post_page")
        addYoursParamBuilder.putEncoded("shoot_way", receiver.getEditModel().mShootWay)
        addYoursParamBuilder.putEncoded("creation_id", receiver.getEditModel().creationId)
        addYoursParamBuilder.putEncoded("content_source", EditModelUtils.getContentSource(receiver.getEditModel()))
        addYoursParamBuilder.putEncoded("content_type", EditModelUtils.getContentType(receiver.getEditModel()))
        addYoursParamBuilder.putEncoded("add_yours_enter_method", "post_page_text_entrance")
        addYoursParamBuilder.putEncoded("add_yours_title", text)
        // The position is 1-based; text missing from the full list gives -1 + 1 = 0.
        val indexOfSuggestion = receiver.getAllSuggestionList().indexOfFirst { suggestion ->
            suggestion.text == text
        }
        // putInt takes the value before the key.
        addYoursParamBuilder.putInt(indexOfSuggestion + 1, "add_yours_position")
        EventTracker2.logEvent("click_text_page_add_yours_icon", addYoursParamBuilder.values)
        if (isTracing) {
            MethodIDManager.exitMethod()
        }
    }
}
