/*
 * Handles load callbacks from a hybrid page hosted in a spark fragment. A load start tags the
 * spark view with a fixed id and lets the optional callback adjust the parent container's layout
 * params. A failure stretches that container to full height, and a finish is only logged.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.effectcreatormobile.creatortiktok.preview.avatarframe.impl.CKESparkFragment

class AvatarFrameH5Client(
    val fragment: CKESparkFragment,
    val layoutParamsCallback: ((ViewGroup.LayoutParams) -> Unit)?
) : BaseSchemaTask() {

    override fun onLoadFinish(view: HybridView) {
        Logger41.log("AvatarFrameH5", "onLoadFinish")
    }

    override fun onLoadStart(view: HybridView, url: String?) {
        Logger41.log("AvatarFrameH5", "onLoadStart")
        val sparkView = fragment.sparkView
        if (sparkView != null) {
            sparkView.id = 1678115568
        }
        val parent = fragment.sparkView?.parent
        if (parent is ViewGroup) {
            val callback = layoutParamsCallback
            if (callback != null) {
                val layoutParams = parent.layoutParams as ViewGroup.LayoutParams
                // The callback edits the params in place, so it must run before they are written
                // back; a null callback leaves the parent alone.
                callback.invoke(layoutParams)
                ViewUtils.updateLayoutParams(parent, layoutParams)
            }
        }
    }

    override fun onLoadFailed(view: HybridView, url: String?, reason: String?) {
        Logger41.log("AvatarFrameH5", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onLoadFailed, reason ").append(reason)))
        val parent = fragment.sparkView?.parent
        if (parent is ViewGroup) {
            val layoutParams = parent.layoutParams as ViewGroup.LayoutParams
            // -1 is MATCH_PARENT, so the container fills its parent.
            layoutParams.height = -1
            ViewUtils.updateLayoutParams(parent, layoutParams)
        }
    }
}
