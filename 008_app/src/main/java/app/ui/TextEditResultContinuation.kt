/*
 * Suspends until the text-edit service calls back with a config, then applies it to the text. On
 * null it shows an error toast, cancels the edit and returns null.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorTextHomeFragment
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** 请求文本编辑结果；拿到配置则应用到文本，否则提示失败并取消编辑。 */
internal suspend fun TTCreatorTextHomeFragment.onTextEditResult(text: String, textModel: TextModel?): StickerConfig? = suspendCoroutine<StickerConfig?> { continuation ->
        ServiceLocator31.get().requestTextEdit(object : TextEditCallback2 {
            // The callback must resume only once, because suspendCoroutine throws if it is resumed
            // twice.
            override fun onResult(config: StickerConfig?) {
                continuation.resume(config)
            }
        }, text)
    }?.also { applyTextConfig(it, textModel) } ?: run { ToastUtils2.instance.showToast(ActivityContextUtils.wrap(requireActivity()), requireContext().getString(R.string.text_edit_exception)); onTextEditCancelled(); null }
