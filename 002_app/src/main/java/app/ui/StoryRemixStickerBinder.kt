/*
 * Builds the remix sticker overlay for a chat message and keeps its views in a
 * StoryRemixStickerHolder. bind clears the holder and then walks a chain of checks (message, remix
 * feature, sent state, template, original item id, root view, sticker view), returning at the
 * first miss. When all checks pass, it nests the sticker in a wrapper inside a preview view, adds
 * that to the root, and binds a cover image or takes the fallback. resize applies the final size
 * and marks the holder ready. onUnbind clears the holder.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixStickerViewProvider
import java.util.Collections

class StoryRemixStickerBinder(fragment: Fragment) : StoryRemixStickerBinderApi {

    private val helper = StoryRemixStickerHolder(fragment)

    override fun bind(message: ChatMessage2?, rootView: FrameLayout?, width: Int, height: Int) {
        // Clearing first means a rebind that returns early still drops the views from the previous
        // message.
        helper.clear()

        if (message == null) return

        val remixDmFeature = StoryRemixDmFeature.initRemixDm().takeIf { it != null } ?: return
        if (!remixDmFeature.isRemixSent(message)) return

        val template = MessageCast.cast(message, BaseTemplate::class.java) ?: return
        val originalItemId = template.let { StoryRemixInfoReader.readOriginalItemId(it) } ?: return
        val remixId = template.let { StoryRemixInfoReader.readRemixId(it) }

        val container = rootView ?: return
        val sticker = pluggableSpi(IStoryRemixStickerViewProvider::class.java)
            ?.createStickerView(container.context) ?: return

        // The holder keeps both the sticker and the preview so that resize, refresh and clear can
        // reach them later.
        helper.stickerView = sticker

        val stickerWrapper = FrameLayout(container.context).apply {
            isClickable = false
            isFocusable = false
            // A negative translation Z draws the wrapper below sibling views at the default
            // elevation.
            ViewUtils.setTranslationZ(this, TRANSLATION_Z)
            sticker.view
            addView(sticker, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        val previewView = StoryRemixPreviewView(width, height, container.context).apply {
            isClickable = false
            isFocusable = false
            // The preview starts INVISIBLE, and the animator receives both its previous visibility
            // and the new one.
            val originalVisibility = visibility
            visibility = View.INVISIBLE
            ViewAnimator2.animateVisibility(originalVisibility, View.INVISIBLE, this)
            // The wrapper is a fixed 100x133 dp box placed 16 dp from the left and 90 dp from the
            // top of the preview.
            addView(stickerWrapper, FrameLayout.LayoutParams(
                PREVIEW_WIDTH_DP.toDimension().toPx(),
                PREVIEW_HEIGHT_DP.toDimension().toPx()
            ).apply {
                leftMargin = PREVIEW_MARGIN_DP.toDimension().toPx()
                topMargin = PREVIEW_TOP_MARGIN_DP.toDimension().toPx()
            })
        }
        container.addView(previewView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })

        helper.previewView = previewView

        val originalAweme = StoryRemixAwemeResolver.resolve(originalItemId)
        val coverUri = originalAweme?.let { AwemeItemIdReader.read(it) }
        // With no cover URI, the holder's fallback receives the ids and the sticker instead of an
        // image.
        if (coverUri.isNullOrEmpty()) {
            helper.showFallback(originalItemId, remixId, sticker)
            return
        }

        val urlModel = UrlModel().apply {
            urlList = Collections.singletonList(coverUri)
        }
        sticker.bindImage(urlModel, RATIO, StoryRemixLoadCallback(helper, sticker, originalItemId, remixId))
    }

    override fun resize(width: Int, height: Int) {
        val view = helper.previewView
        // Only positive sizes that differ from the current ones trigger a relayout, so a width of
        // 0 or an unchanged size leaves the view as it is.
        if (view != null && width > 0 && height > 0 && (view.previewWidth != width || view.previewHeight != height)) {
            view.previewWidth = width
            view.previewHeight = height
            view.requestLayout()
        }
        // ready and refresh run on every call, even when the size was rejected or no preview
        // exists.
        helper.ready = true
        helper.refresh()
    }

    override fun onUnbind() {
        helper.clear()
    }

    companion object {
        private const val TRANSLATION_Z = -5f
        /**
         * This is the same ratio as the loader's RATIO and is passed to sticker.bindImage.
         */
        private const val RATIO = 1.5f
        private const val PREVIEW_WIDTH_DP = 100
        private const val PREVIEW_HEIGHT_DP = 133
        private const val PREVIEW_MARGIN_DP = 16
        private const val PREVIEW_TOP_MARGIN_DP = 90
    }
}
