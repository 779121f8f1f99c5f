/*
 * Turns the tags of the image header item at a page index into pendant views inside a reusable
 * PdpVisibilityView wrapper, and shows or hides that wrapper through the binder callbacks.
 * createView resets a wrapper and stamps its index. bindView builds one PdpTagPendantView per tag
 * and re-adds children only when the LayoutKey kept in the wrapper's listener changes. The other
 * callbacks only toggle visibility.
 */
package app.ui

import android.graphics.RectF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity

class TagPendantController(activity: SeaPdpBlackLightActivity, page: DetailPage2) : TagPendantViewBinder {
    /**
     * Supplies the page data and context read by createView and bindView.
     */
    private val state = PdpBlackLightParams(activity, page)

    override fun recycleView(view: View) {
        if (view is PdpVisibilityView) {
            view.hide()
        }
    }

    /**
     * Returns null when the item at index is not an ImageHeaderItem or has no tags; otherwise it
     * reuses the given view if it is a wrapper, else it makes a new one.
     */
    override fun createView(index: Int, layout: ConstraintLayout, view: View?): PdpVisibilityView? {
        val items = (state.pageData.headerItems.getOrNull(index) as? ImageHeaderItem)?.tags
        if (items.isNullOrEmpty()) {
            return null
        }
        val wrapper = if (view is PdpVisibilityView) view else PdpVisibilityView(layout.context)
        wrapper.boundIndex = index
        // Clearing listener drops the stored LayoutKey, so the next bindView re-adds children.
        wrapper.listener = null
        // Each removal in this class records this point before removeAllViews.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(wrapper, null)
        wrapper.removeAllViews()
        wrapper.hide()
        return wrapper
    }

    override fun bindView(index: Int, defect: RectF, layout: ConstraintLayout, view: View?) {
        if (view !is PdpVisibilityView) return

        val headerItem = state.pageData.headerItems.getOrNull(index) as? ImageHeaderItem
        val tagItems = headerItem?.tags.orEmpty()
        // Each tag becomes a config with light and dark colors split out, plus a fresh
        // non-clickable view; the tag's hashCode serves as stateKey.
        val supportedItems = tagItems.map { tag ->
            TagPendantStyleConfig(
                richText = tag.richText,
                bgColor = tag.bgColor?.color,
                bgColorDark = tag.bgColor?.darkColor,
                borderColor = tag.borderColor?.color,
                borderColorDark = tag.borderColor?.darkColor,
                borderWidth = tag.borderWidth,
                cornerRadius = tag.cornerRadius,
                cornerPosition = tag.cornerPosition,
                padding = tag.padding,
                anchorX = tag.anchorX,
                anchorY = tag.anchorY,
                offsetX = tag.offsetX,
                offsetY = tag.offsetY
            ).let { config ->
                TagPendantViewItem(
                    view = PdpTagPendantView(state.context).apply {
                        setConfig(config)
                        isClickable = false
                    },
                    config = config,
                    stateKey = tag.hashCode()
                )
            }
        }
        if (supportedItems.isEmpty()) {
            view.boundIndex = index
            view.listener = null
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(view, null)
            view.removeAllViews()
            view.hide()
            return
        }

        val viewHeight = layout.height

        // A wrapper that createView stamped with another index is left untouched.
        if (view.boundIndex != index) {
            return
        }
        // An empty defect rect clears and hides the wrapper.
        if (supportedItems.isEmpty() || defect.isEmpty) {
            view.listener = null
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(view, null)
            view.removeAllViews()
            view.hide()
            return
        }
        // Views are only rebuilt when the bounds, page, height or tag contents change
        val layoutKey = LayoutKey(
            defect.left,
            defect.top,
            defect.right,
            defect.bottom,
            index,
            viewHeight,
            supportedItems.fold(1) { acc, item ->
                31 * acc + item.stateKey
            }
        )
        // The tag part of the key folds stateKeys as 31*acc+key from 1, so keys 2 and 3 give 33,
        // then 1026; any change in bounds, index, height or this hash clears and re-adds every
        // child.
        if (view.listener != layoutKey) {
            view.listener = layoutKey
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(view, null)
            view.removeAllViews()
            // Each child gets the defect top and the gap below the defect bottom; with height 1000
            // and bottom 800 the gap is 200.
            supportedItems.forEach { item ->
                view.addView(
                    item.view,
                    PdpTagPendantView.buildLayoutParams(
                        item.config,
                        defect.top.toInt(),
                        viewHeight - defect.bottom.toInt()
                    )
                )
            }
        }
        // Reached even when the key is unchanged, so an unchanged wrapper is just shown again.
        view.show()
    }

    override fun attachView(view: View) {
        if (view is PdpVisibilityView) {
            view.show()
        }
    }

    override fun onProgress(offset: Float, view: View?) {
        if (view is PdpVisibilityView) {
            // Shown while offset is at most 1 (0.5 shows, 1.2 hides); NaN fails the comparison too
            // and shows.
            if (!(offset > 1f)) {
                view.show()
            } else {
                view.hide()
            }
        }
    }

    override fun detachView(view: View) {
        if (view is PdpVisibilityView) {
            view.hide()
        }
    }
}
