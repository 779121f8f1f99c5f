/*
 * Packs the arguments of a deferred UI task into untyped slots and, when run, casts them back
 * according to kind. Kind 0 loads a user's avatar for an explore feed cell, and kind 1 lays out a
 * sticker guide text and posts its positioning step. run() dispatches on kind to a wrapper that
 * brackets the work with TraceLogger begin/end calls and rethrows any throwable that
 * ExceptionFilter will not let it swallow. The meaning of host, text, holder and callback changes
 * with kind, so a caller must fill them with the types the chosen action casts to; a wrong type
 * throws inside the wrapper's try.
 */
package tasks

import android.view.View
import app.ui.ExceptionFilter
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ImagePriority
import app.ui.AwemeItem5
import app.ui.StickerGuideViewHolder
import app.ui.StickerParams2
import app.ui.TraceLogger
import app.ui.UrlModelConverter
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.profile.model.User

/** Runnable shared by several call sites; [kind] selects the action that runs. */
class CellActionRunnable(
    var host: Any?,
    var text: String?,
    var holder: Any?,
    var callback: Any?,
    val kind: Int
) : Runnable {

    /**
     * Kind 0 path. The end trace call sits after the try/catch, so it runs on success and on a
     * swallowed throwable, but not when the throwable is rethrown.
     */
    private fun runLoadAvatarForCell(task: CellActionRunnable) {
        TraceLogger.begin("ExploreFeedCell@544c.onBindItemView$2$1")
        try {
            task.loadAvatarForCell()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ExploreFeedCell@544c.onBindItemView$2$1")
    }

    /**
     * Kind 1 path, guarded the same way as the kind 0 wrapper under its own trace label.
     */
    private fun runShowGuideInEditLayout(task: CellActionRunnable) {
        TraceLogger.begin("StickerGuide@28fc.showGuideInEditLayout$1")
        try {
            task.showGuideInEditLayout()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("StickerGuide@28fc.showGuideInEditLayout$1")
    }

    /**
     * A kind other than 0 or 1 matches no branch, so run() does nothing.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.runLoadAvatarForCell(this)
            1 -> this.runShowGuideInEditLayout(this)
        }
    }

    /**
     * Prefixes the default Object string with the kind; for example, kind 1 gives "1_" followed by
     * the class name and hash.
     */
    override fun toString(): String {
        return this.kind.toString() + "_" + super.toString()
    }

    /**
     * host must be an ExploreFeedCell, text the aid captured when the task was made, holder a User
     * and callback an ImageLoadListener. If the cell has since been rebound to another item, the
     * aids differ and nothing loads. If both the current aid and text are null, they compare equal
     * and the load goes ahead.
     */
    fun loadAvatarForCell() {
        val item = (this.host as ExploreFeedCell).item as AwemeItem5?
        val itemAid = item?.aweme?.aid
        // Only load when the cell still shows the same item
        if (itemAid == this.text) {
            // A null bridge, or one that reports avatars as not loadable, also skips the load.
            val bridge = (this.host as ExploreFeedCell).middleBridgeAbility()
            if (bridge != null && bridge.isAvatarLoadable()) {
                val user = this.holder as User
                val avatarUrlModel = user.avatarThumb
                val request = ImageLoader.load(UrlModelConverter.convert(avatarUrlModel))
                val cell = this.host as ExploreFeedCell
                request.apply {
                    // The request is keyed and tagged by the cell's key and carries low priority,
                    // the cell's extra data and the caller's listener.
                    cacheKey = cell.cellKey
                    tag = cacheKey
                    priority = ImagePriority.LOW
                    setExtra(cell.extra())
                    setListener(this@CellActionRunnable.callback as ImageLoadListener)
                }
            }
        }
    }

    /**
     * host is the anchor View, holder a StickerGuideViewHolder and callback the StickerParams2
     * passed on to the positioning step. Nothing happens once the anchor has no parent.
     */
    fun showGuideInEditLayout() {
        val guideParams = this.callback as StickerParams2
        val guideHolder = this.holder as StickerGuideViewHolder
        if ((this.host as View).parent !== null) {
            // Screen coordinates of the anchor, x then y, are read now and handed to the posted
            // step.
            val onScreenLocation = IntArray(2)
            (this.host as View).getLocationOnScreen(onScreenLocation)

            guideHolder.textView.text = this.text
            // The text wraps to the anchor's width, up to 10 lines.
            guideHolder.textView.maxWidth = (this.host as View).getWidth()
            guideHolder.textView.maxLines = 10
            // Adding the text view only when it has no parent keeps a repeated call from adding it
            // twice, which Android rejects for a view that already has a parent.
            if (guideHolder.textView.parent == null) {
                guideHolder.container.addView(guideHolder.textView)
            }

            // Positioning is posted onto the text view through HandlerHook rather than run inline.
            // GuideRunnable kind 4 receives the params, the screen location, the anchor and the
            // holder.
            HandlerHook.viewPost(
                guideHolder.textView,
                GuideRunnable(
                    guideParams,
                    onScreenLocation,
                    this.host as View,
                    guideHolder,
                    4
                )
            )
        }
    }
}
