/*
 * Handles the save tap on the sticker editor. After an 800 ms per-view debounce through
 * ClickRecordStore, it reports a save action to ChangeStyleReporter. Then, only when the current
 * navigation destination is one of the two camera screens, it either opens the matching background
 * screen or pops back to edit_sticker_fragment. The effect id comes from fw's current value, and
 * the origin comes from config.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerConfig

class StickerEntranceClickListener(
    private val view: View,
    private val config: StickerConfig?,
    private val fragment: Fragment,
    private val fw:StateFlow2?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewHash = view.hashCode()

        // 防抖逻辑
        if (ClickRecordStore.pendingClicks[viewHash] == null ||
            ClickRecordStore.pendingClicks[viewHash] == false) {
            ClickRecordStore.pendingClicks[viewHash] = true

            HandlerHelper.postDelayed(800L, view.handler, StickerResetTask(viewHash))

             // 上报保存按钮点击事件
            if (!config?.stickerEntrance.isNullOrEmpty()) {
                val rawEntrance = config?.stickerEntrance ?: ""
                val entranceSource = EntranceSourceParser.parse(rawEntrance)
                ChangeStyleReporter.report(
                    action = "save",
                    entranceSource = entranceSource
                )
            } else {
                CKEffectEditorContext.recordManager()?.findRecord(config?.fromObject)?.let { rec ->
                    ChangeStyleReporter.report(
                        action = "save",
                        effectRecord = rec
                    )
                }
            }

            val navController = NavHostFragment.findNavController(fragment)
            val isCameraDestination =
                navController.currentDestination?.id == R.id.capture_fragment
            val isEffectCameraDestination =
                navController.currentDestination?.id == R.id.effect_camera_fragment
            // 仅在拍摄相关页面时处理返回导航
            if (!isCameraDestination && !isEffectCameraDestination) return

            val result = fw?.value
            val effectId = result?.effectId
            // Background screens open only when fw holds an effect id and config carries no
            // fromObject. The effect is loaded first if none is loaded yet.
            if (effectId != null && (config == null || config.fromObject == null)) {
                if (CKEffectEditorContext.loadedEffect.value == null) {
                    CKEffectEditorContext.loadEffect(effectId)
                }
                when (navController.currentDestination?.id) {
                    R.id.capture_fragment -> {
                        fragment.findNavController().navigate(R.id.effect_capture_bg_fragment)
                    }

                    R.id.effect_camera_fragment -> {
                        fragment.findNavController().navigate(R.id.effect_camera_bg_fragment)
                    }
                    else -> {
                        Logger41.warn("TTCreatorStickerFragmentExt", "error destinationId")
                        fragment.findNavController().popBackStack(R.id.edit_sticker_fragment, false)
                    }
                }
            } else {
                // The false argument keeps edit_sticker_fragment itself on the stack as the new
                // top.
                fragment.findNavController().popBackStack(R.id.edit_sticker_fragment, false)
            }
        }
    }
}
