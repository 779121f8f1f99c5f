/*
 * Handles the confirm button on the picture crop page, behind the same 800 ms per-view click
 * guard. It ignores the tap while a finger is still down. Otherwise it logs a
 * click_confirm_apply_effects event with the scene map plus the icon asset id and source. Then, on
 * the main dispatcher, it saves segmentation info, renews the original image from the current
 * transform matrix and container size, and saves erosion data. Except for text stickers, it also
 * applies the cutout and saves erode-burn data. Last, it finishes the crop with animation.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class ConfirmApplyClickListener(
    button: ActionButton2,
    public val fragment: EffectImgPictureCropFragment,
) : View.OnClickListener {
    public val view: View = button

    override fun onClick(v: View) {
        val viewHashCode = view.hashCode()

        // 根据 hashCode 判断是否点击过
        if (BehaviourRegistry.clickStates[viewHashCode] == null
            || BehaviourRegistry.clickStates[viewHashCode] == false
        ) {
            BehaviourRegistry.clickStates[viewHashCode] = true

            // 延时重置点击状态
            ViewUtils.postDelayed(800L, view.handler, ConfirmApplyClickTask(viewHashCode))
            // Returning here leaves the click flag set, so this tap also blocks further taps until
            // the delayed task runs.
            if (fragment.touchMonitor?.isTouchReleased() == false) {
                Logger.info("EffectImgPictureCropFragment", "user are touching screen, ignore")
                return
            }
            val config = fragment.cropPageConfig
            // With no config or no picture data, the event falls back to an empty id and
            // IconSelectType.NOT_SET.
            val (picDataId, selectType) = if (config == null) {
                "" to IconSelectType.NOT_SET
            } else {
                (config.picData?.id ?: "") to (config.picData?.selectType ?: IconSelectType.NOT_SET)
            }
            val iconSource = selectType.iconAssetSource
            val combinedEventParams = mutableMapOf<String, Any>()
            // Scene entries go in first, so the two icon keys set below replace any scene entries
            // with the same names.
            combinedEventParams.putAll(
                fragment.cropViewModel().editStickerScene
            )
            combinedEventParams["icon_asset_id"] = picDataId
            combinedEventParams["icon_asset_source"] = iconSource
            val ccEvent = EventRecord(
                "click_confirm_apply_effects",
                combinedEventParams,
            )
            AnalyticsHolder.getTracker()?.onEvent(ccEvent)
            // The steps run in order inside one coroutine bound to the fragment's lifecycle, so
            // doneCrop runs only after every save step before it.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                imgEditEngineApi.saveSegInfo(id = fragment.layerId)

                imgEditEngineApi.renewOriginalImage(
                    combinedMatrix = fragment.editViewModel().transformFacade.getCombinedMatrix(),
                    containerWidth = fragment.sView.width.toFloat(),
                    containerHeight = fragment.sView.height.toFloat()
                )

                imgEditEngineApi.saveErosionData(id = fragment.layerId)

                // Text stickers skip the cutout and the erode-burn save.
                if (fragment.editScene != EditSceneType.TEXT_STICKER) {
                    imgEditEngineApi.applyCutOut()

                    imgEditEngineApi.saveErodeburnData(id = fragment.layerId)
                }

                doneCrop(
                    showAnim = true,
                    isFromComplete = true,
                )
            }
        }
    }


}
