/*
 * Holds deferred UI and reporting tasks whose host, data and text slots are cast according to
 * kind. Kind 0 shows the insight bottom view on a detail panel, kind 1 reports where a feed image
 * sits relative to its text and bottom components, kind 2 reports a show-more impression once per
 * key, kind 3 stores a scroll token and runs a callback, and kind 4 shows a commit error toast and
 * may finish the activity. run() picks one of five wrappers. Kinds 1 to 4 trace their work and
 * swallow only the throwables ExceptionFilter accepts, while kind 0 has no try. Kind 4 hands off
 * to a FinishActivityRunnable posted with a 3 second delay.
 */
package tasks

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import app.ui.AbilityLocator
import app.ui.AppContextHolder3
import app.ui.AwemeIdUtils
import app.ui.ErrorLogger4
import app.ui.EventTracker2
import app.ui.ExceptionFilter
import app.ui.FragmentUtils2
import app.ui.ImageBackgroundRenderer2
import app.ui.ImageFeedTracker
import app.ui.LogCategory3
import app.ui.MainThreadExecutor
import app.ui.ParamBuilder
import app.ui.SharedScrollState
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.TrackedView
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.ui.MDPSquareShowMoreViewHolder
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import online.lihon.tiktok.R

/** Runnable shared by several call sites; [kind] selects the action that runs. */
class MultiActionRunnable(
    var host: Any?,
    var data: Any?,
    var text: String?,
    val kind: Int
) : Runnable {

    /**
     * Unlike the other wrappers, this one has no try/catch. Any throwable, including a failed cast
     * of host or data, propagates out of run() and skips the end trace call.
     */
    private fun runSetUpInsightBottomView(task: MultiActionRunnable) {
        val panel = task.host as DetailFragmentPanel
        val aweme = task.data as Aweme
        val token = task.text
        TraceLogger.begin("DetailFragmentPanel@5b0b.setUpInsightBottomView$5L")
        panel.showInsightBottomView(aweme, token)
        TraceLogger.end("DetailFragmentPanel@5b0b.setUpInsightBottomView$5L")
    }

    private fun runReportImagePosition(task: MultiActionRunnable) {
        TraceLogger.begin("ImageFeedComponentsCollisionEventTracker@6c8a.report$1")
        try {
            task.reportImagePosition()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ImageFeedComponentsCollisionEventTracker@6c8a.report$1")
    }

    private fun runReportShowMore(task: MultiActionRunnable) {
        TraceLogger.begin("MDPSquareShowMoreViewHolder@c0f0.<init>$1$2$1")
        try {
            task.reportShowMore()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("MDPSquareShowMoreViewHolder@c0f0.<init>$1$2$1")
    }

    /**
     * Does nothing while the tracked view is detached from its window. A non-empty text is
     * published to SharedScrollState with an expiry 1200 ms ahead on the uptime clock; for
     * example, at uptime 50000 it expires at 51200. The callback then runs whether or not a token
     * was stored.
     */
    private fun runScheduleFinalRestoreChecks(task: MultiActionRunnable) {
        TraceLogger.begin("PostModeDescriptionComponent@bdef.scheduleFinalRestoreChecks$1$1")
        try {
            if ((task.host as TrackedView).isAttachedToWindow) {
                val token = task.text
                if (token != null) {
                    if (token.length != 0) {
                        SharedScrollState.lastToken = token
                        SharedScrollState.expiresAt = SystemClock.uptimeMillis() + 1_200L
                    }
                }
                // data must be a function taking no arguments.
                val action = task.data as () -> Unit
                action()
            }
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("PostModeDescriptionComponent@bdef.scheduleFinalRestoreChecks$1$1")
    }

    private fun runShowCommitError(task: MultiActionRunnable) {
        TraceLogger.begin("ImageBackgroundHandler@94e8.handleCommitError$1")
        try {
            task.showCommitError()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ImageBackgroundHandler@94e8.handleCommitError$1")
    }

    /**
     * A kind outside 0 to 4 does nothing.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.runSetUpInsightBottomView(this)
            1 -> this.runReportImagePosition(this)
            2 -> this.runReportShowMore(this)
            3 -> this.runScheduleFinalRestoreChecks(this)
            4 -> this.runShowCommitError(this)
        }
    }

    override fun toString(): String {
        return this.kind.toString() + "_" + super.toString()
    }

    /**
     * host is the ImageFeedTracker, text the item key and data the image index as a nullable Int.
     * An event is sent only when component bounds and image bounds exist for that key and the
     * text, image and component rects are all set. Otherwise the method returns without tracking.
     */
    fun reportImagePosition() {
        val tracker = this.host as ImageFeedTracker
        val key = this.text
        val components = tracker.componentBounds[key]
        // Image entries are keyed as "<text>-<image index>"
        val imageKey = StringBuilderUtils.release(StringBuilderUtils.obtain().append(key).append('-').append(this.data as Int?))
        val imageBounds = tracker.imageBounds[imageKey]
        // The original-size lookup uses the same key. When those bounds are missing,
        // original_image_height and original_image_width are sent as null.
        val originalKey = StringBuilderUtils.release(StringBuilderUtils.obtain().append(key).append('-').append(this.data as Int?))
        val originalBounds = tracker.originalImageBounds[originalKey]

        if (components == null) {
            return
        } else if (imageBounds == null) {
            return
        } else {
            val textRect = components.textRect
            val imageRect = components.imageRect
            val belowTextRect = components.belowTextRect

            val componentRect = components.componentRect
            if (textRect != null && imageRect != null && componentRect != null) {
                // Heights are the bottom minus the top of each rect, in the rects' own pixel
                // coordinates.
                val textHeight = textRect.bottom - textRect.top
                val componentHeight = componentRect.bottom - componentRect.top
                // The name says height, but this value is the bottom edge of the below-text rect,
                // or 0 when there is none; the bottom_component_height sent later comes from
                // components instead.
                val bottomComponentHeight = if (belowTextRect != null) belowTextRect.bottom else 0
                // This is the vertical centre of the image rect; for example, top 100 and bottom
                // 1300 give 700.
                val renderedMid = imageRect.top + (imageRect.bottom - imageRect.top) / 2
                // The display height is the smaller of the loaded image height and the rect
                // height, so a 1600 px image in a 1200 px rect displays at 1200.
                val displayHeight = if (imageBounds.height > imageRect.height()) {
                    imageRect.height()
                } else {
                    imageBounds.height
                }

                // The displayed image is centred in its rect and clipped to the rect's bottom
                val imageTopY = renderedMid - displayHeight / 2
                val mayImgBottom = renderedMid + displayHeight / 2
                // Continuing the example, a display height of 1200 around centre 700 gives top 100
                // and bottom 1300. That bottom is not past the rect bottom, so it stays 1300.
                val imageBottomY = if (mayImgBottom > imageRect.bottom) {
                    imageRect.bottom
                } else {
                    mayImgBottom
                }

                // text_overlap is 1 when the image bottom lies below the text top, and the overlap
                // is that distance in pixels. For example, bottom 1300 and text top 1150 give 1
                // and 150.
                val overlapsText = if (imageBottomY > textRect.top) 1 else 0
                val textOverlap = if (imageBottomY > textRect.top) {
                    imageBottomY - textRect.top
                } else {
                    0
                }

                // At most one of overlap and blank is positive: overlap when the image bottom
                // passes the component top, blank when a gap remains. Both are 0 when the two
                // edges meet.
                val feedOverlapHeight = Math.max(imageBottomY - componentRect.top, 0)
                val feedBlankHeight = Math.max(componentRect.top - imageBottomY, 0)
                // This is the absolute distance between the below-text bottom edge and the image
                // bottom.
                val imageBottomupOffsetY = Math.abs(bottomComponentHeight - imageBottomY)
                // These are the heights from the text top and from the text bottom down to the
                // component bottom.
                val fullTextHeight = componentRect.bottom - textRect.top
                val fullBottomHeight = componentRect.bottom - textRect.bottom
                // The estimated overlap is the estimated text height minus that offset, floored at
                // 0.
                val textOverlapEstimated = Math.max(components.estimatedTextHeight - imageBottomupOffsetY, 0)
                val imageHeightFloat = displayHeight.toFloat()
                val screenHeightFloat = tracker.screenHeight().toFloat()
                val builder = ParamBuilder()
                builder.putEncoded("enter_from", tracker.enterFrom)
                // Fields derived from aweme use safe calls, so a null tracker.aweme sends null
                // type, group and author.
                builder.putObject(tracker.aweme?.awemeType, "aweme_type")
                builder.putEncoded("group_id", tracker.aweme?.aid)
                builder.putEncoded("author_id", tracker.aweme?.let { getAuthorUid(it) })
                val picCount = AwemeIdUtils.picCount(tracker.aweme)
                builder.putInt(picCount, "pic_cnt")
                builder.putInt(tracker.screenHeight(), "screen_height")
                builder.putInt(textHeight, "desc_height")
                // Values are cached on the tracker once read
                val topTabHeight = if (tracker.pendingState < 0) tracker.topTabHeightLazy.value else run {
                    var cached = tracker.cachedTopTabHeight
                    if (cached == null) {
                        val v = ServiceManager.get()
                            .getService(HomePageCommonService::class.java)
                            .getTopTabHeight()
                        cached = v
                        tracker.cachedTopTabHeight = v
                    }
                    cached
                }
                builder.putObject(topTabHeight, "top_tab_height")
                val bottomTabHeight = if (tracker.pendingState < 0) tracker.bottomTabHeightLazy.value else run {
                    var cached = tracker.cachedBottomTabHeight
                    if (cached == null) {
                        val v = ServiceManager.get()
                            .getService(HomePageCommonService::class.java)
                            .getBottomTabHeight()
                        cached = v
                        tracker.cachedBottomTabHeight = v
                    }
                    cached
                }
                builder.putObject(bottomTabHeight, "bottom_tab_height")
                builder.putInt(components.bottomComponentHeight, "bottom_component_height")
                builder.putInt(imageTopY, "image_top_y")
                builder.putInt(imageBottomY, "image_bottom_y")
                builder.putInt(displayHeight, "image_height")
                builder.putInt(overlapsText, "text_overlap")
                // Density comes from the system display metrics rather than from any particular
                // window's resources.
                val density = if (tracker.pendingState < 0) tracker.densityLazy.value as Float else {
                    var cached = tracker.cachedDensity
                    if (cached == null) {
                        cached = Resources.getSystem().displayMetrics.density
                        tracker.cachedDensity = cached
                    }
                    cached
                }
                builder.putFloat(density, "screen_dpi")
                builder.putInt(tracker.screenHeight(), "device_height")
                // Screen width is looked up once from the app context and stored on the tracker.
                val deviceWidth = if (tracker.pendingState < 0) tracker.deviceWidthLazy.value as Int else {
                    val cached = tracker.cachedDeviceWidth ?: run {
                        val v = ViewVisibility.getScreenWidth(AppContextHolder3.getContext())
                        tracker.cachedDeviceWidth = v
                        v
                    }
                    cached
                }
                builder.putInt(deviceWidth, "device_width")
                builder.putObject(originalBounds?.height, "original_image_height")
                builder.putObject(originalBounds?.width, "original_image_width")
                builder.putInt(displayHeight, "image_display_height")
                builder.putInt(imageBottomupOffsetY, "image_bottomup_offsetY")
                builder.putInt(componentHeight, "feed_component_height")
                builder.putInt(fullTextHeight, "text_height")
                builder.putInt(components.estimatedTextHeight, "estimated_text_height")
                builder.putInt(fullBottomHeight, "below_text_height")
                builder.putInt(components.estimatedBelowTextHeight, "estimated_below_text_height")
                builder.putInt(feedOverlapHeight, "feed_overlap_height")
                builder.putInt(feedBlankHeight, "feed_blank_height")
                builder.putInt(textOverlap, "text_overlap_height")
                builder.putInt(textOverlapEstimated, "estimated_text_overlap_height")
                // is_fullscreen is true when the image bottom lies within 5 px of the below-text
                // bottom edge.
                builder.putObject(imageBottomupOffsetY <= 5, "is_fullscreen")
                builder.putObject(this.data as Int?, "image_index")

                // Ratios fall back to 1 when the divisor is not positive
                builder.putObject(
                    if (imageHeightFloat > 0.0f) (feedOverlapHeight.toFloat() / imageHeightFloat) else 1,
                    "feed_overlap_ratio_image"
                )
                builder.putObject(
                    if (imageHeightFloat > 0.0f) (feedBlankHeight.toFloat() / imageHeightFloat) else 1,
                    "feed_blank_ratio_image"
                )
                // Example: an overlap of 150 on a 2400 px screen gives 0.0625, and against a 1200
                // px image it gives 0.125.
                builder.putObject(
                    if (screenHeightFloat > 0.0f) (feedOverlapHeight.toFloat() / screenHeightFloat) else 1,
                    "feed_overlap_ratio_screen"
                )
                builder.putObject(
                    if (screenHeightFloat > 0.0f) (feedBlankHeight.toFloat() / screenHeightFloat) else 1,
                    "feed_blank_ratio_screen"
                )
                builder.putObject(
                    if (imageHeightFloat > 0.0f) (textOverlap.toFloat() / imageHeightFloat) else 1,
                    "text_overlap_rate_image"
                )
                builder.putObject(
                    if (screenHeightFloat > 0.0f) (textOverlap.toFloat() / screenHeightFloat) else 1,
                    "text_overlap_rate_screen"
                )
                // All collected values go out as a single image_position event.
                EventTracker2.trackEvent("image_position", builder.values)
                return
            }
        }
    }

    /**
     * host is the row view and data its MDPSquareShowMoreViewHolder. Reporting is considered only
     * while the row has a parent, part of it is visible on screen and its visibility is 0
     * (VISIBLE).
     */
    fun reportShowMore() {
        val row = host as View?
        if (row?.parent != null && (host as View?)?.getGlobalVisibleRect(Rect()) == true && (host as View?)?.visibility == 0) {
            val holder = this.data as MDPSquareShowMoreViewHolder
            val actionKey = this.text
            val view = holder.itemView

            // The ability is looked up through the fragment that holds the item view. Without an
            // ability, no event is sent.
            val ability = if (view != null) {
                val fragment = FragmentUtils2.findFragment(view, null)
                AbilityLocator.locate(fragment, IMDPMobAbility::class.java, null)
            } else {
                null
            }

            // There are two guards against repeats. The holder remembers the last key it saw, and
            // the ability answers whether show_more_in_mdp plus the key was already shown. The
            // ability is marked before the event is tracked, so a later call with the same key is
            // dropped.
            val duplicateKey = holder.lastShowMoreKey == actionKey

            // Report once per key
            if (!duplicateKey && ability != null
                && !ability.hasShownMore(StringBuilderUtils.release(StringBuilderUtils.obtain().append("show_more_in_mdp").append(actionKey)))) {
                ability.markShownMore(StringBuilderUtils.release(StringBuilderUtils.obtain().append("show_more_in_mdp").append(actionKey)))
                val builder = ParamBuilder()
                builder.putEncoded("music_id", ability?.musicId())
                EventTracker2.trackEvent("show_more_in_mdp", builder.values)
            }

            // The last key is updated even when nothing was reported, so the next call with the
            // same key stops at the first check.
            holder.lastShowMoreKey = actionKey
        }
    }

    /**
     * host is the renderer, data the Activity and text the error message. The image is released
     * before the toast in every case, and data must be a non-null Activity when finishOnError is
     * set.
     */
    fun showCommitError() {
        val handler = this.host as ImageBackgroundRenderer2

        val context = this.data as Activity?
        handler.releaseImage()

        // An empty message falls back to the string resource R.string.tma, and text must not be
        // null.
        if (this.text!!.length == 0) {
            val res = ToastBuilder(context)
            res.setTextRes(R.string.tma)
            res.show()
        } else {
            val res = ToastBuilder(context)
            res.setText(text)
            res.show()
        }

        // When the renderer finishes on error, an error is logged and FinishActivityRunnable kind
        // 161 is posted to MainThreadExecutor with a 3000 ms delay, so the toast shows while the
        // activity is still up.
        if ((this.host as ImageBackgroundRenderer2).finishOnError) {
            val finishTask = FinishActivityRunnable(this.data as Activity, 161)
            ErrorLogger4.log("ImageBackgroundHandler", "Finishing activity after commit error", LogCategory3.OTHERS, "")
            MainThreadExecutor.postDelayed(3000L, finishTask)
        }
    }
}
