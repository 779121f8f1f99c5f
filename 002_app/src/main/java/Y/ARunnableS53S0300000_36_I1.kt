/*
 * Runs one of eighteen unrelated deferred UI and callback tasks, chosen by the integer tag, using
 * the three untyped values captured at construction. Each case casts owner, target and extra to
 * the types that task needs, so a caller must pair a tag with values of exactly those types or the
 * cast throws. Most cases wrap their body in TraceLogger.begin and end calls with a try block in
 * between. Some tasks post further runnables or reschedule this same instance.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.AddYoursIconView
import app.ui.AdapterHolder
import app.ui.AvatarImageView
import app.ui.CanvasCropPreview
import app.ui.CategoryMatchView
import app.ui.ScaleTypes
import app.ui.DiContainer
import app.ui.DonationHintController
import app.ui.DraftCoverHolder
import app.ui.EditFeature
import app.ui.ErrorReporter
import app.ui.ExceptionFilter
import app.ui.FeedPage3
import app.ui.GestureListener
import app.ui.HuggedTitleView
import app.ui.ImageDescScene
import app.ui.ImagePreviewPagerAdapter
import app.ui.ImageLoader4
import app.ui.IntRef
import app.ui.LocalFile
import app.ui.Logger5
import app.ui.ModelBuilder
import app.ui.ResourceProvider
import app.ui.RecordSession2
import app.ui.ScrollContainer
import app.ui.SpeedController
import app.ui.StickerType
import app.ui.TextPovListView
import app.ui.TextPovPresenter
import app.ui.ToolbarItem3
import app.ui.TraceLogger
import app.ui.Tracker
import app.ui.ViewTransitionState
import app.ui.ViewUtils
import app.ui.MathUtils2
import app.ui.DensityUtils
import app.ui.PovPanelView
import app.ui.AnimatorHelper
import camera.CameraMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.aweme.infinisticker.RecordInfiniStickerComponent
import com.ss.android.ugc.aweme.shortvideo.image.ImageThumbnailContainer
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.draft.adapter.viewholder.NewDraftViewHolder
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS401S0200000_36_I1
import online.lihon.tiktok.R

// Shared runnable; [tag] selects which task runs with the three captured values.
class ARunnableS53S0300000_36_I1(var owner: Any?, var target: Any?, var extra: Any?, val tag: Int) : Runnable {
    /**
     * Every tag from 0 to 15 and tag 17 follows the same shape: begin a trace section, run the
     * task, and pass any Throwable to ExceptionFilter.isHandled. A handled error is swallowed and
     * TraceLogger.end still runs, while an unhandled one is rethrown before end is reached. A tag
     * outside 0 to 17 matches no branch, so run does nothing.
     */
    override fun run() {
        when (tag) {
            0 -> {
                TraceLogger.begin("FTCToolbarCreator@87cb.onCreate\$3\$1\$1")
                try {
                    (owner as Function0<*>).invoke()
                    val selector = (target as DiContainer).resolve(RecordSession2::class.java, null) as RecordSession2
                    val page = extra as FeedPage3
                    // Looks up the toolbar item keyed by 1; if it or its action is null, the
                    // execute step is skipped but the page is still bound below.
                    val preferItem = selector.findToolbarItem(1)
                    if (preferItem != null) {
                        val execute = preferItem.action
                        if (execute != null) {
                            execute.execute()
                        }
                    }
                    selector.bindPage(page.currentPage)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FTCToolbarCreator@87cb.onCreate\$3\$1\$1")
            }
            1 -> {
                TraceLogger.begin("DefaultViewTransition@cb29.startTransition\$1")
                try {
                    val state = target as ViewTransitionState
                    // The transition goes ahead only if the view is still a child of owner and
                    // attached to a window; otherwise the whole animation is skipped silently.
                    if ((owner as ViewGroup).indexOfChild(state.view) != -1 && state.view.isAttachedToWindow) {
                        state.tracker?.show()
                        ViewUtils.setVisibility(0, state.contentView)
                        (extra as Tracker?)?.show()
                        // The animator runs from 0 to 1 over state.duration; the update listener
                        // created below maps that fraction onto the view.
                        val duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(state.duration)
                        val first = state.labelPair?.first
                        // The current isAnimating flag is passed to the helper first and cleared
                        // only afterwards, so the helper sees the value from before this
                        // transition. A null labelPair gives an empty label.
                        AnimatorHelper.configure(duration, first ?: "", state.isAnimating)
                        state.isAnimating = false
                        val interpolator = state.interpolator
                        if (interpolator != null) {
                            duration.interpolator = interpolator
                        }
                        // The content height is read once, before the animation starts, and
                        // captured in the update listener, so later layout changes do not alter
                        // the animated range.
                        val calculatedHeight = state.contentView.measuredHeight
                        duration.addUpdateListener(AUListenerS70S0201000_36_I1(calculatedHeight, state, extra as Tracker?, 3))
                        duration.addListener(ALAdapterS21S0200000_36_I1(state, extra as Tracker?, 3))
                        duration.start()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DefaultViewTransition@cb29.startTransition\$1")
            }
            2 -> {
                TraceLogger.begin("RecordInfiniStickerComponent@b09b.addStickerChangeListenerByType\$1")
                try {
                    val stickerEngine = (owner as RecordInfiniStickerComponent).stickerEngine
                    // The non-null assertion throws when the component has no sticker engine yet;
                    // that error then goes through ExceptionFilter like any other.
                    stickerEngine!!.attachStickerType(target as StickerType, extra as GestureListener)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RecordInfiniStickerComponent@b09b.addStickerChangeListenerByType\$1")
            }
            3 -> {
                TraceLogger.begin("NewsAnchorPublishViewHolder@8b0d.onOpened\$lambda\$21\$\$inlined\$doOnPreDraw\$1")
                try {
                    val container = target as ImageDescScene
                    val anchor = container.previewView
                    if (anchor != null) {
                        val layoutParams = anchor.layoutParams
                        if (layoutParams != null) {
                            // Sizes the preview so it ends where the extra view begins. For
                            // example, extra.top 900 and anchor.top 120 give a height of 780.
                            layoutParams.height = (extra as View).top - anchor.top
                            ViewUtils.setLayoutParams(anchor, layoutParams)
                            val editText = container.editor?.editor
                            // Scroll adjustment is needed only while the editor has focus; the
                            // child height read here is posted to the scroll container rather than
                            // applied now, so it runs after the new layout params take effect.
                            if (editText != null && editText.isFocused()) {
                                val keyboard = container.container
                                if (keyboard != null) {
                                    val child = keyboard.getChildAt(0)
                                    if (child != null) {
                                        val heightSpec = child.height
                                        val scroller = container.container
                                        if (scroller != null) {
                                            HandlerHook.viewPost(scroller, ARunnableS37S0101000_36_I1(heightSpec, container, 7))
                                        }
                                    }
                                }
                            }
                        } else {
                            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewsAnchorPublishViewHolder@8b0d.onOpened\$lambda\$21\$\$inlined\$doOnPreDraw\$1")
            }
            4 -> {
                TraceLogger.begin("ImageThumbnailContainer@3c20.touchHelper\$1\$clearView\$2")
                try {
                    val parent = owner as RecyclerView
                    // A RecyclerView with no parent has been detached, so clearing the touch
                    // helper state for the holder is skipped.
                    if (parent.parent != null) {
                        (target as ImageThumbnailContainer).itemTouchHelper.clearViewForHolder(extra as RecyclerView.ViewHolder)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImageThumbnailContainer@3c20.touchHelper\$1\$clearView\$2")
            }
            5 -> {
                TraceLogger.begin("ImageThumbnailContainer@3c20.touchHelperForDelete\$1\$clearView\$3")
                try {
                    val parent2 = owner as RecyclerView
                    // Same body as tag 4, used for the delete touch helper; both clear the shared
                    // itemTouchHelper state for the given holder.
                    if (parent2.parent != null) {
                        (target as ImageThumbnailContainer).itemTouchHelper.clearViewForHolder(extra as RecyclerView.ViewHolder)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImageThumbnailContainer@3c20.touchHelperForDelete\$1\$clearView\$3")
            }
            6 -> {
                TraceLogger.begin("ImagePublishPreviewPageAdapter@57b9.updateSynthesisResult\$1\$1")
                try {
                    val pagerAdapter = owner as ImagePreviewPagerAdapter
                    val result = extra as ImageSynthesisResult
                    // Scale type is chosen only in fill mode: an image ratio above preferredRatio
                    // gets WIDE, and an equal or smaller ratio gets NARROW. For example, 1.8
                    // against 1.5 gives WIDE.
                    if (pagerAdapter.fillContainer) {
                        ImagePreviewPagerAdapter.applyScaleType(target as AvatarImageView, if (result.imageRatio > pagerAdapter.preferredRatio) ScaleTypes.WIDE else ScaleTypes.NARROW)
                    }
                    // The image is loaded from the result's local path whether or not the scale
                    // type was changed above.
                    pagerAdapter.loadPreviewImage(target as AvatarImageView, Uri.fromFile(LocalFile(result.path)))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImagePublishPreviewPageAdapter@57b9.updateSynthesisResult\$1\$1")
            }
            7 -> {
                TraceLogger.begin("ToolbarCreator@23f7.onCreate\$6\$1\$1")
                try {
                    // Binds the item before anything else; the adapter's visibility flag is set
                    // only when adapterEnabled is true.
                    ModelBuilder.bindToolbarItem(target as DiContainer, extra as ToolbarItem3, true)
                    if ((owner as ModelBuilder).adapterEnabled) {
                        val controller = (target as DiContainer).resolve(AdapterHolder::class.java, null)
                        val adapterController = controller.adapterController
                        adapterController.setItemVisible(extra as ToolbarItem3, true)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ToolbarCreator@23f7.onCreate\$6\$1\$1")
            }
            8 -> {
                TraceLogger.begin("ToolbarCreator@23f7.onCreate\$6\$1\$2")
                try {
                    // Identical to tag 7, so both callbacks bind the item and, when the adapter is
                    // enabled, mark it visible.
                    ModelBuilder.bindToolbarItem(target as DiContainer, extra as ToolbarItem3, true)
                    if ((owner as ModelBuilder).adapterEnabled) {
                        val controller2 = (target as DiContainer).resolve(AdapterHolder::class.java, null)
                        val adapterController2 = controller2.adapterController
                        adapterController2.setItemVisible(extra as ToolbarItem3, true)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ToolbarCreator@23f7.onCreate\$6\$1\$2")
            }
            9 -> {
                TraceLogger.begin("NewDraftViewHolder\$BindDraftCoverFallbackRunnable@dcd7.run\$1\$setBitmap\$1")
                try {
                    val drawable = owner as DraftCoverHolder
                    // A released cover holder means the view holder has moved on, so the bitmap
                    // must not be applied.
                    if (!drawable.released) {
                        val imageView = target as ImageView?
                        if (imageView != null) {
                            val bitmap = extra as Bitmap?
                            val viewHolder = drawable.holderRef.get() as NewDraftViewHolder?
                            if (viewHolder != null) {
                                val reference = NewDraftViewHolder.draftCoverKey
                                // A null or recycled bitmap is skipped, because setting a recycled
                                // bitmap on an ImageView fails when it is drawn.
                                if (bitmap != null && !bitmap.isRecycled) {
                                    try {
                                        imageView.setImageBitmap(bitmap)
                                    } catch (e: RuntimeException) {
                                        Logger5.log(e)
                                        ErrorReporter.report(e)
                                    } catch (e: OutOfMemoryError) {
                                        Logger5.log(e)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewDraftViewHolder\$BindDraftCoverFallbackRunnable@dcd7.run\$1\$setBitmap\$1")
            }
            10 -> {
                TraceLogger.begin("EditDonationStickerComponent@beb5.scheduleDonationTapMoreOptionsHint\$retryRunnable\$1")
                try {
                    val retryRunnable = target as DonationHintController
                    val retryView = owner as View
                    val retryCounter = extra as IntRef
                    // While the view is detached, the counter goes up and this same runnable is
                    // handed back to the controller with the new count, so the controller decides
                    // when retries stop.
                    if (!retryView.isAttachedToWindow) {
                        retryCounter.element++
                        retryRunnable.scheduleRetry(retryView, this, retryCounter.element)
                    } else if (retryRunnable.isTapMoreVisible(retryView)) {
                        retryRunnable.showTapMoreHint()
                    } else {
                        retryCounter.element++
                        retryRunnable.scheduleRetry(retryView, this, retryCounter.element)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EditDonationStickerComponent@beb5.scheduleDonationTapMoreOptionsHint\$retryRunnable\$1")
            }
            11 -> {
                TraceLogger.begin("PovPanelView@3602.revealCategoryMatch\$1")
                try {
                    val matchView = owner as CategoryMatchView
                    val panel = target as PovPanelView
                    val modelView = extra as ScrollContainer
                    // Target y is the vertical centre of the match row inside the panel: header
                    // top plus the scroll view's top plus half its height. For example, 100 + 40 +
                    // 200/2 = 240.
                    val y = matchView.headerView.top + matchView.scrollView.top + matchView.scrollView.height / 2
                    val scroller2 = panel.tabContainer
                    // The container is scrolled so that y sits in its middle; the result goes to
                    // MathUtils2.clamp with bounds 0 and tab height minus container height,
                    // floored at 0. For example, with a container height of 300 the value passed
                    // is 240 - 150 = 90, and with a tab height of 1000 the upper bound is 700.
                    modelView.scrollTo(0, MathUtils2.clamp(y - modelView.height / 2, 0, maxOf(0, (scroller2?.height ?: 0) - modelView.height)))
                    val parent3 = matchView.scrollView
                    // The usable width excludes padding. For example, 400 - 16 - 16 = 368.
                    val width = parent3.width - parent3.paddingLeft - parent3.paddingRight
                    // This centres the match item horizontally: its centre minus half the usable
                    // width, bounded by 0 and content width minus usable width. For example, left
                    // 500 and width 100 give 550 - 184 = 366, and a content width of 1200 gives an
                    // upper bound of 832.
                    parent3.scrollTo(MathUtils2.clamp(matchView.matchItem.left + matchView.matchItem.width / 2 - width / 2, 0, maxOf(0, matchView.contentView.width - width)), 0)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PovPanelView@3602.revealCategoryMatch\$1")
            }
            12 -> {
                TraceLogger.begin("CropAlignComponent@a185.showCover\$1\$1")
                try {
                    (owner as CanvasCropPreview).showPreviewBitmap(target as Bitmap, extra as Function0<*>)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CropAlignComponent@a185.showCover\$1\$1")
            }
            13 -> {
                TraceLogger.begin("TextEditBottomPovAbility@f789.collapsePreGenerationBar\$1")
                try {
                    val overlay = owner as TextPovListView
                    val anchor2 = target as AddYoursIconView
                    val ability = extra as TextPovPresenter
                    // The collapse animation runs only if both views are still attached to a
                    // parent and the overlay is still the presenter's current suggestion panel
                    // inside its container; any mismatch means the panel was replaced, and nothing
                    // happens.
                    if (overlay.getParent() != null && anchor2.getParent() != null) {
                        val parent4 = ability.suggestionPanel
                        if (parent4 == overlay) {
                            val parent5 = overlay.getParent()
                            val container2 = ability.container
                            if (parent5 == container2) {
                                val first2 = IntArray(2)
                                val second = IntArray(2)
                                overlay.getLocationOnScreen(first2)
                                anchor2.getLocationOnScreen(second)
                                // The translation moves the overlay's centre onto the icon's
                                // centre, using screen positions. For example, an overlay at x 0
                                // with width 400 has its centre at 200, and an icon at x 300 with
                                // width 40 has its centre at 320, so tx is 120. ty is computed the
                                // same way.
                                val tx = second[0].toFloat() + anchor2.getWidth().toFloat() / 2.0f - (first2[0].toFloat() + overlay.getWidth().toFloat() / 2.0f)
                                val ty = second[1].toFloat() + anchor2.getHeight().toFloat() / 2.0f - (first2[1].toFloat() + overlay.getHeight().toFloat() / 2.0f)
                                // The overlay shrinks to 12 percent, fades out and slides to the
                                // icon over 360 ms; the end action runs only after the animation
                                // completes.
                                overlay.animate().translationX(tx).translationY(ty).scaleX(0.12f).scaleY(0.12f).alpha(0.0f).setDuration(360L).setInterpolator(TextPovPresenter.FAST_OUT_INTERPOLATOR).withEndAction(ARunnableS87S0200000_36_I1(ability, overlay, 32)).start()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TextEditBottomPovAbility@f789.collapsePreGenerationBar\$1")
            }
            14 -> {
                TraceLogger.begin("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$1\$1")
                try {
                    (owner as SpeedController).applyFeature(EditFeature.SPEED, AwS401S0200000_36_I1(target as CameraMode, extra as ResourceProvider, 153))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$1\$1")
            }
            15 -> {
                TraceLogger.begin("EffectDownloadController@2473.callbackDownloadSuccess\$1")
                try {
                    val controller3 = (owner as EffectDownloadController).callbacks
                    val result2 = target as Effect
                    val record = extra as Effect
                    // Every registered callback receives both effects in order. Because the loop
                    // sits inside the try block, an exception from one callback skips the rest,
                    // even when ExceptionFilter then swallows it.
                    for (callback in controller3) {
                        callback.onDownloadSuccess(result2, record)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EffectDownloadController@2473.callbackDownloadSuccess\$1")
            }
            16 -> {
                val baseNewMusicTabFragment = owner as BaseNewMusicTabFragment
                val view = target as View
                val musicModel = extra as MusicModel
                val fragmentTag = BaseNewMusicTabFragment.TAG
                TraceLogger.begin("BaseNewMusicTabFragment@f68f.showAddedToFavoritePopup\$1L")
                // The popup is updated only if the fragment still has an activity that is not
                // finishing and a popup exists; otherwise only the trace calls run.
                if (baseNewMusicTabFragment.getActivity() != null && !baseNewMusicTabFragment.getActivity().isFinishing() && baseNewMusicTabFragment.beautyPopup != null) {
                    val window = baseNewMusicTabFragment.beautyPopup
                    // Prefer the premium cover, fall back to the large one
                    if (!TextUtils.isEmpty(musicModel.picPremium)) {
                        ImageLoader4.load(window.coverView, musicModel.picPremium, -1, -1)
                    } else if (!TextUtils.isEmpty(musicModel.picBig)) {
                        ImageLoader4.load(window.coverView, musicModel.picBig, -1, -1)
                    }
                    val view2 = window.contentView
                    val coverUrl = view2.context.getString(R.string.cuz)
                    val paint = window.titleView.paint
                    // The minimum width is 47 dp plus the measured width of the string resource in
                    // the title's paint.
                    val coverWidth = DensityUtils.dp(47.0) + paint.measureText(coverUrl)
                    // The popup is 24 dp wider than the anchor, raised to the minimum when that is
                    // larger. For example, an anchor of 100 px and a minimum of 180 px give 180.
                    window.width = view.width + DensityUtils.dp(24.0)
                    if (window.width.toFloat() < coverWidth) {
                        window.width = coverWidth.toInt()
                    }
                    if (!window.isShowing) {
                        // A negative or positive offsetX centres the popup over the anchor. For
                        // example, (100 - 180) / 2 = -40. offsetY lifts it above the anchor by the
                        // anchor height plus the popup height, less 16 dp of overlap.
                        val offsetX = (view.width - window.width) / 2
                        val offsetY = -(view.height + window.contentView.measuredHeight - DensityUtils.dp(16.0))
                        window.showAsDropDown(view, offsetX, offsetY)
                    }
                    // Removing the pending dismiss before posting it again restarts the two second
                    // timer, so a repeated call does not let an earlier timer close the popup
                    // early.
                    HandlerHook.viewRemoveCallbacks(window.contentView, window.dismissRunnable)
                    HandlerHook.viewPostDelay(window.contentView, window.dismissRunnable, 2000L)
                    // The flag is written every time the popup is shown.
                    baseNewMusicTabFragment.favoritePrefs.putBoolean("added_to_favorites_show_once", true)
                }
                TraceLogger.end("BaseNewMusicTabFragment@f68f.showAddedToFavoritePopup\$1L")
            }
            17 -> {
                TraceLogger.begin("DonationStickerView@8eb3.scheduleHuggedTitleWidths\$1")
                try {
                    // Runs only while the owner text view still has a parent. The callback runs
                    // once now, then the title view and the same callback are posted together so a
                    // further step runs on the title view's next message.
                    if ((owner as TextView).getParent() != null) {
                        (target as Function0<*>).invoke()
                        val titleView = extra as HuggedTitleView
                        val callback = target as Function0<*>
                        HandlerHook.viewPost(titleView, ARunnableS87S0200000_36_I1(titleView, callback, 67))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DonationStickerView@8eb3.scheduleHuggedTitleWidths\$1")
            }
        }
    }

    /**
     * The tag is prefixed to the default string, so log output shows which task this instance
     * runs.
     */
    override fun toString(): String {
        return tag.toString() + "_" + super.toString()
    }
}
