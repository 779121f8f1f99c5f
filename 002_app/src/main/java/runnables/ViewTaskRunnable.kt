/*
 * Runs one of eight view jobs on the main thread's behalf, chosen by taskId, with target cast to
 * the type that job expects and flag choosing its branch. Seven jobs open a trace section and
 * rethrow only throwables that ExceptionFilter does not swallow; runOnPlayerPlaying reads its
 * fields before tracing and has no filter. The flag plays a different part in each job: it picks a
 * banner kind, skips a hide or a dismiss, adds or clears a background, hides a cover, picks footer
 * text and style, or becomes a checkbox state. The secondary constructor fixes flag to false,
 * which is the only value for which the close job acts.
 */
package runnables

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewStub
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mediaselector.experiments.PrivateAlbumPartialAuthorizationBottomCTAExperiment
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity
import com.ss.android.ugc.nearby.container.NearbyFragment
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.topguide.CreatorCareModePopView
import app.ui.AlbumPermissionHelper
import app.ui.AttrColorResolver
import app.ui.BannerInitializer
import app.ui.BannerWithCameraInitializer
import app.ui.ChooseSceneProvider
import common.ExceptionFilter
import app.ui.HollowOverlayImageView
import common.OclCheckBox
import common.StickyNoticeBannerInitializer
import common.TraceLogger
import common.ViewUtils
import app.ui.VisibilityAnimator
import kotlin.jvm.internal.AwS140S1100000_14_I1
import online.lihon.tiktok.R

public class ViewTaskRunnable(
    @JvmField public var target: Any?,
    @JvmField public var flag: Boolean,
    @JvmField public val taskId: Int
) : Runnable {

    public companion object {
        @JvmStatic
        public fun runTriggerPartialAccessNotice(i: ViewTaskRunnable) {
            TraceLogger.beginSection("MvChoosePhotoScene@c985.triggerPartialMediaAccessNotice\$2")
            try {
                i.triggerPartialAccessNotice()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("MvChoosePhotoScene@c985.triggerPartialMediaAccessNotice\$2")
        }

        @JvmStatic
        public fun runAnimateShowHideBlurImage(i: ViewTaskRunnable) {
            TraceLogger.beginSection("RevealBlurOverlayScene@1baf.animateShowHideBlurImage\$1\$1")
            try {
                // With flag true this job does nothing; only the false case hides the overlay.
                if (!i.flag) {
                    val overlayView = i.target as HollowOverlayImageView
                    val oldVisibility = overlayView.visibility
                    overlayView.visibility = 4
                    // The animator receives the old and new visibility after the change, so it can
                    // see which transition happened.
                    VisibilityAnimator.onVisibilityChanged(oldVisibility, 4, overlayView)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("RevealBlurOverlayScene@1baf.animateShowHideBlurImage\$1\$1")
        }

        @JvmStatic
        public fun runCloseRunnable(i: ViewTaskRunnable) {
            TraceLogger.beginSection("CreatorCareModePopView@9ba6.closeRunnable\$1")
            try {
                if (!i.flag) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val popView = i.target as CreatorCareModePopView
                    // The pop is dismissed only once its close time has passed and it is still
                    // showing, so an early or repeated run is harmless.
                    if (currentTimeMillis >= popView.closeTimeMillis && popView.isShowing) {
                        popView.dismiss()
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("CreatorCareModePopView@9ba6.closeRunnable\$1")
        }

        @JvmStatic
        public fun runSetGradientBackground(i: ViewTaskRunnable) {
            TraceLogger.beginSection("NearbyFragment@706.setGradientBackground\$1")
            try {
                i.setGradientBackground()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("NearbyFragment@706.setGradientBackground\$1")
        }

        @JvmStatic
        public fun runOnPlayerPlaying(i: ViewTaskRunnable) {
            // Failures in this job propagate without the exception filter, and the casts happen
            // before the trace section opens.
            val newCutPlayerActivity = i.target as NewCutPlayerActivity
            val flag = i.flag
            TraceLogger.beginSection("NewCutPlayerActivity@18cb.onPlayerPlaying\$1L")
            val view = newCutPlayerActivity.findViewById<View>(R.id.player_cover)
            // flag true sets the cover's visibility to 4 and false sets it to 0.
            ViewUtils.setVisibility(if (flag) 4 else 0, view)
            TraceLogger.endSection("NewCutPlayerActivity@18cb.onPlayerPlaying\$1L")
        }

        @JvmStatic
        public fun runUpdateTopicFooter(i: ViewTaskRunnable) {
            TraceLogger.beginSection("ExploreTopicFeedFooterCell@ad98.updateFooterText\$1\$1")
            try {
                // flag true picks the first string with font 52 and the primary color attribute;
                // false picks the second string with font 51 and the secondary color.
                if (i.flag) {
                    (i.target as TuxTextView).setText(2131821479)
                    (i.target as TuxTextView).setTuxFont(52)
                    (i.target as TuxTextView).setTextColorRes(R.attr.footer_text_color_primary)
                } else {
                    (i.target as TuxTextView).setText(2131821480)
                    (i.target as TuxTextView).setTuxFont(51)
                    (i.target as TuxTextView).setTextColorRes(R.attr.footer_text_color_secondary)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("ExploreTopicFeedFooterCell@ad98.updateFooterText\$1\$1")
        }

        @JvmStatic
        public fun runUpdateFeedFooter(i: ViewTaskRunnable) {
            TraceLogger.beginSection("ExploreFeedFooterCell@a75d.updateFooterText\$1\$1")
            try {
                // Same text, font and color choice as the topic footer job, applied under its own
                // trace section.
                if (i.flag) {
                    (i.target as TuxTextView).setText(2131821479)
                    (i.target as TuxTextView).setTuxFont(52)
                    (i.target as TuxTextView).setTextColorRes(R.attr.footer_text_color_primary)
                } else {
                    (i.target as TuxTextView).setText(2131821480)
                    (i.target as TuxTextView).setTuxFont(51)
                    (i.target as TuxTextView).setTextColorRes(R.attr.footer_text_color_secondary)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("ExploreFeedFooterCell@a75d.updateFooterText\$1\$1")
        }

        @JvmStatic
        public fun runSetUpOclCheckbox(i: ViewTaskRunnable) {
            TraceLogger.beginSection("OclCheckboxUtils@4070.setUpOCLCheckbox\$3")
            // The checkbox's checked state is set straight from flag, so the same task can both
            // check and uncheck.
            try {
                (i.target as OclCheckBox).setChecked(i.flag)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("OclCheckboxUtils@4070.setUpOCLCheckbox\$3")
        }
    }

    public fun triggerPartialAccessNotice() {
        val scene = target as MvChoosePhotoScene
        // The experiment decides which stub to inflate into; if that stub is absent, no banner is
        // built or stored.
        val stub = if (PrivateAlbumPartialAuthorizationBottomCTAExperiment.isEnabled()) {
            scene.findViewById(R.id.view_stub_sticky_top_notice_v2) as ViewStub? ?: return
        } else {
            scene.findViewById(R.id.view_stub_sticky_top_notice) as ViewStub? ?: return
        }
        val source = AlbumPermissionHelper.buildSource(scene.shortVideoContext, scene.shootWay)
        val title = AlbumPermissionHelper.buildTitle(
            scene.chooseScene,
            ChooseSceneProvider(scene)
        )
        // Three cases: flag true gives a sticky banner whose last argument is true; otherwise a
        // page with a camera cell gets the camera banner; otherwise a sticky banner with last
        // argument false. A null shoot id becomes an empty string in every case.
        val banner: BannerInitializer = if (flag) {
            StickyNoticeBannerInitializer(
                source,
                title,
                scene.shortVideoContext?.getShootId() ?: "",
                scene.supportStoryStandaloneAlbum()
                    && scene.shortVideoContext?.creativeModel?.storyModel?.isStoryEntrance != true,
                PrivateAlbumPartialAuthorizationBottomCTAExperiment.isEnabled(),
                true
            )
        } else if (scene.pageWithCameraCell()) {
            BannerWithCameraInitializer(
                scene.supportFlags,
                source,
                title,
                scene.shortVideoContext?.getShootId() ?: "",
                AwS140S1100000_14_I1(scene, source, 4)
            )
        } else {
            StickyNoticeBannerInitializer(
                source,
                title,
                scene.shortVideoContext?.getShootId() ?: "",
                scene.supportStoryStandaloneAlbum()
                    && scene.shortVideoContext?.creativeModel?.storyModel?.isStoryEntrance != true,
                PrivateAlbumPartialAuthorizationBottomCTAExperiment.isEnabled(),
                false
            )
        }
        // The banner is installed into the stub first and only then kept on the scene.
        banner.install(scene, stub)
        scene.bannerInitializer = banner
    }

    public fun setGradientBackground() {
        if (flag) {
            val nearbyFragment = target as NearbyFragment
            // A fragment with no content view is left alone in both branches.
            val contentView = nearbyFragment.contentView ?: return
            val width = contentView.width
            val height = contentView.height
            val gradientDrawable = GradientDrawable()
            // Both colors come from theme attributes in the fragment's context, so they follow the
            // current theme.
            val color = AttrColorResolver.resolveColor(R.attr.gradient_start_color, nearbyFragment.context)
            val color2 = AttrColorResolver.resolveColor(R.attr.gradient_end_color, nearbyFragment.context)
            gradientDrawable.setColor(color)
            val gradientDrawable2 = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(color, color2)
            )
            val gradientDrawable3 = GradientDrawable()
            gradientDrawable3.setColor(color2)
            // Solid top, gradient band in the middle, solid bottom
            val layerDrawable = LayerDrawable(arrayOf(gradientDrawable, gradientDrawable2, gradientDrawable3))
            // Insets are fractions of the height; at height 1000 the first layer covers 0 to 160,
            // the gradient 160 to 290 and the last layer 290 to 1000, so the layers meet without
            // overlap.
            layerDrawable.setLayerInset(0, 0, 0, 0, (height * 0.840f).toInt())
            layerDrawable.setLayerInset(1, 0, (height * 0.160f).toInt(), 0, (height * 0.710f).toInt())
            layerDrawable.setLayerInset(2, 0, (height * 0.290f).toInt(), 0, 0)
            contentView.background = layerDrawable
        } else {
            val contentView = (target as NearbyFragment).contentView ?: return
            // With flag false the background is removed rather than replaced.
            contentView.background = null
        }
    }

    /**
     * Used for the pop view, with flag false so that runCloseRunnable does its time check.
     */
    public constructor(target: CreatorCareModePopView?, taskId: Int) : this(target, false, taskId)

    // Dispatches to the task selected by taskId
    override public fun run() {
        // Ids outside 0 to 7 do nothing.
        when (taskId) {
            0 -> runTriggerPartialAccessNotice(this)
            1 -> runAnimateShowHideBlurImage(this)
            2 -> runCloseRunnable(this)
            3 -> runSetGradientBackground(this)
            4 -> runOnPlayerPlaying(this)
            5 -> runUpdateTopicFooter(this)
            6 -> runUpdateFeedFooter(this)
            7 -> runSetUpOclCheckbox(this)
            else -> return
        }
    }

    /**
     * The taskId prefix tells tasks apart in logs, since the rest is the default identity string.
     */
    override public fun toString(): String {
        return "${taskId}_${super.toString()}"
    }
}
