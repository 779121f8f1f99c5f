/*
 * Wraps another effect callback and fills in an effect's multi-image icon fields before passing it
 * on. The icon name comes from the "multi_image" entry of the effect's extra JSON. If a file by
 * that name already exists in the multi-image cache directory, its local path is set at once.
 * Otherwise a download is started, and it sets the path when it finishes. Failures pass straight
 * through.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonParser

class EffectPanelCallback(private val delegate: EffectCallback2) : EffectCallback2 {

    override fun onSuccess(effectParam: LiveEffect?) {
        var effectTyped = effectParam
        if (effectParam != null) {
            // Extra must parse to a JSON object. A missing "multi_image" key gives null, which
            // leaves the icon name null and hasMultiImageIcon false.
            val multiImage = GsonProtectorUtils.parse(JsonParser(), effectParam.extra)
                .asJsonObject["multi_image"]
            effectParam.setMultiImageIcon(multiImage?.asString)
            effectParam.setMultiImageIconUrl("${effectParam.getIconUrlPrefix()}${effectParam.getMultiImageIcon()}")
            effectParam.setHasMultiImageIcon(effectParam.getMultiImageIcon() != null)
            if (ViewUtils4.isNotEmptyText(effectParam.getMultiImageIcon())) {
                val cacheDir = EffectCacheDirs.multiImageDir
                val fullPath = cacheDir.fullPath
                val multiImageIcon = effectParam.getMultiImageIcon()
                if (multiImageIcon != null) {
                    if (LocalFile(fullPath, multiImageIcon).exists()) {
                        effectParam.setMultiImageIconPath("$fullPath$multiImageIcon")
                    } else {
                        EffectRepository2.downloadIcon(
                            multiImageIcon,
                            effectParam.getMultiImageDownloadUrl(),
                            cacheDir,
                            effectParam::setMultiImageIconPath
                        )
                    }
                } else {
                    effectTyped = null
                }
            }
        }

        delegate.onSuccess(effectTyped)
    }

    override fun onFail() {
        delegate.onFail()
    }

}
