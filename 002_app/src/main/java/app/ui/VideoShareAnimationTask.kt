/*
 * A Runnable that takes the latest guide event from its holder and animates the share button's
 * guide view according to the event's ImageRequestKey. The run method wraps runAnimation in a
 * trace section and swallows any throwable that ExceptionFilter reports as ignorable. Most
 * branches shrink view w2y over 300 ms and then hand the follow-up work to an end-action runnable,
 * which receives the assem and, in some branches, the event pair, together with a numeric tag.
 * BREATHE_SHARE instead grows the view to 1.05 over 150 ms. COIN_INCENTIVE_GUIDE swaps in a coin
 * icon and a badge, logs an icon show, and may animate the badge before it calls onFinished.
 */
package app.ui

import Y.AAListenerS335S0100000_24_I1
import Y.ARunnableS120S0100000_24_I1
import Y.ARunnableS41S0300000_24_I1
import Y.ARunnableS75S0200000_24_I1
import Y.AUListenerS2S0203000_24_I1
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

/**
 * Runs the share button guide animation for the latest guide event.
 */
class VideoShareAnimationTask(
    val shareAssem: VideoShareAssem,
    val pairHolder: EventWrapper<out Pair<ImageRequestKey, Any?>>?
) : Runnable {

    /**
     * Nothing happens when the holder is null or its data is null.
     */
    fun runAnimation() {
        val assem = shareAssem
        val holder = pairHolder
        if (holder != null) {
            val pair = holder.data
            if (pair != null) {
                // The rpd badge is hidden before every branch runs. Only the COIN_INCENTIVE_GUIDE
                // branch makes it visible again.
                val badge = assem.rootView.findViewById<TuxIconView>(R.id.rpd)
                if (badge != null) {
                    ViewUtils.setVisibility(badge, 8)
                }
                when (pair.first) {
                    ImageRequestKey.SHOW_STAY_HOME_GUIDE -> {
                        val guideView: View? = assem.contentView.findViewById<ConstraintLayout>(R.id.w2y)
                        if (guideView != null) {
                            val logoView = assem.contentView.findViewById<AvatarImageView>(R.id.w3k)
                            if (logoView != null) {
                                // The shrink starts only when both the guide view and the logo
                                // view are found. The end action receives both views and the
                                // assem.
                                guideView.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300L)
                                    .withEndAction(ARunnableS41S0300000_24_I1(guideView, logoView, assem, 7)).start()
                            }
                        }
                    }
                    ImageRequestKey.HIDE_STAY_HOME_GUIDE -> {
                        val layout = assem.contentView.findViewById<ConstraintLayout>(R.id.w2y)
                        // This branch acts only while the layout has an Animation set on it. When
                        // there is none, the event is ignored.
                        if (layout != null && layout.animation != null) {
                            layout.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300L)
                                .withEndAction(ARunnableS75S0200000_24_I1(layout, assem, 46))
                        }
                    }
                    ImageRequestKey.FLIP_AND_BREATHE -> {
                        val guideView = assem.contentView.findViewById<ConstraintLayout>(R.id.w2y)
                        val second = pair.second
                        // The payload must be a FlipAndBreatheParams. For any other payload this
                        // branch neither animates nor logs.
                        if (second is FlipAndBreatheParams) {
                            guideView.animate().scaleX(0.001f).scaleY(0.001f).setDuration(300L)
                                .withEndAction(ARunnableS41S0300000_24_I1(second, guideView, assem, 9)).start()
                            ShareIconEventLogger.logIconShow(
                                second.eventType,
                                ShareIconConfig.iconType,
                                second.logoType,
                                second.aweme,
                                assem.getShareViewModel()
                            )
                        }
                    }
                    ImageRequestKey.BREATHE_SHARE -> {
                        val second = pair.second
                        // For a BreatheShareParams payload, the icon show is logged first, and
                        // then w2y grows by 5 percent over 150 ms.
                        if (second is BreatheShareParams) {
                            ShareIconEventLogger.logIconShow(
                                second.eventType,
                                ShareIconConfig.iconType,
                                second.logoType,
                                second.aweme,
                                assem.getShareViewModel()
                            )
                            assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(1.05f).scaleY(1.05f)
                                .setDuration(150L).withEndAction(ARunnableS120S0100000_24_I1(assem, 99))
                                .start()
                        }
                    }
                    // PROMOTE, SHARE_GUIDE, SHARE_ARROW and DM_SHARE run the same 300 ms shrink.
                    // They differ only in the tag (48, 49, 50 or 42) passed to the end action
                    // along with the pair.
                    ImageRequestKey.PROMOTE ->
                        assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(0.0f).scaleY(0.0f)
                            .setDuration(300L).withEndAction(ARunnableS75S0200000_24_I1(assem, pair, 48))
                            .start()
                    ImageRequestKey.SHARE_GUIDE ->
                        assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(0.0f).scaleY(0.0f)
                            .setDuration(300L).withEndAction(ARunnableS75S0200000_24_I1(assem, pair, 49))
                            .start()
                    ImageRequestKey.SHARE_ARROW ->
                        assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(0.0f).scaleY(0.0f)
                            .setDuration(300L).withEndAction(ARunnableS75S0200000_24_I1(assem, pair, 50))
                            .start()
                    ImageRequestKey.DM_SHARE ->
                        assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(0.0f).scaleY(0.0f)
                            .setDuration(300L).withEndAction(ARunnableS75S0200000_24_I1(assem, pair, 42))
                            .start()
                    // Unlike the four branches above, TV_CAST passes only the assem to its end
                    // action and does not pass the pair.
                    ImageRequestKey.TV_CAST ->
                        assem.contentView.findViewById<View>(R.id.w2y).animate().scaleX(0.0f).scaleY(0.0f)
                            .setDuration(300L).withEndAction(ARunnableS120S0100000_24_I1(assem, 97)).start()
                    ImageRequestKey.COIN_INCENTIVE_GUIDE -> {
                        val second = pair.second
                        // The start delay is 0 when the payload is null or is not a
                        // CoinIncentiveParams.
                        val startDelay: Long = (second as? CoinIncentiveParams)?.startDelay ?: 0L
                        val activity = AssemUtils.getActivity(assem)
                        // With no activity, the icon and badge swap is skipped, but the logging
                        // and onFinished below still run.
                        if (activity != null) {
                            val drawable: TuxIconDrawable = CoinIconDrawables.create(
                                IconDimension.of(DpUtils.dp(32)),
                                IconDimension.of(DpUtils.dp(32)),
                                activity
                            )
                            assem.contentView.findViewById<BaseImageView>(R.id.w3k).setImageDrawable(drawable)
                            val badgeDrawable: Drawable = CoinBadgeProvider.instance.getBadgeDrawable(activity)
                            // The same rpd view is looked up twice: first to make it visible, then
                            // to set the badge drawable on it.
                            val badgeView = assem.rootView.findViewById<TuxIconView>(R.id.rpd)
                            if (badgeView != null) {
                                ViewUtils.setVisibility(badgeView, 0)
                            }
                            val badgeIconView = assem.rootView.findViewById<TuxIconView>(R.id.rpd)
                            if (badgeIconView != null) {
                                badgeIconView.setImageDrawable(badgeDrawable)
                            }
                        }
                        // Both values come from the item cast to VideoItemParams. If itemData or
                        // its item is null, the cast throws, and run then decides through
                        // ExceptionFilter whether the throwable propagates.
                        val eventType = (assem.itemData?.item as VideoItemParams).mEventType
                        val aweme = (assem.itemData?.item as VideoItemParams).aweme
                        ShareIconEventLogger.logIconShow(
                            eventType,
                            ShareIconConfig.iconType,
                            "referral_logo",
                            aweme,
                            assem.getShareViewModel()
                        )
                        val onFinished = AwS527S0100000_24_I1(assem, 1281)
                        val height = assem.contentView.findViewById<View>(R.id.w3k).layoutParams.height
                        val width = assem.contentView.findViewById<View>(R.id.w3k).layoutParams.width
                        // If there is no rpd view, the badge sizes fall back to 0, which sends the
                        // flow to the direct onFinished call.
                        val badgeHeight = assem.contentView.findViewById<View>(R.id.rpd)?.layoutParams?.height ?: 0
                        val badgeWidth = assem.contentView.findViewById<View>(R.id.rpd)?.layoutParams?.width ?: 0
                        if (assem.contentView.findViewById<View>(R.id.rpd) != null) {
                            val badgeView = assem.contentView.findViewById<View>(R.id.rpd)
                            // The badge animation runs only when the badge is visible and both of
                            // its sizes are non-zero. Otherwise the code falls through to the
                            // immediate onFinished call.
                            if (badgeView != null && badgeView.visibility == 0 && badgeHeight != 0 && badgeWidth != 0) {
                                // This uses integer division. For example, with a logo of 96 by 96
                                // and a badge of 32 by 32, scale = 96/32 - 1 = 2 and offsetX =
                                // offsetY = 48 - 16 = 32. A badge taller than the logo, such as 48
                                // against 32, gives scale = 0 - 1 = -1.
                                val scale = height / badgeHeight - 1
                                val offsetX = width / 2 - badgeWidth / 2
                                val offsetY = height / 2 - badgeHeight / 2
                                // Moves the badge from the centre of the logo while scaling it
                                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                                animator.interpolator = AnimInterpolators.standard()
                                animator.duration = 500L
                                // The delay comes from the coin payload, so the badge motion can
                                // wait before its 500 ms run.
                                animator.startDelay = startDelay
                                animator.addUpdateListener(
                                    AUListenerS2S0203000_24_I1(animator, assem, offsetX, offsetY, scale, 0)
                                )
                                // onFinished is handed to the animator's listener. The return
                                // below skips the direct call at the end of the branch, so
                                // onFinished is not also invoked from here.
                                animator.addListener(AAListenerS335S0100000_24_I1(onFinished, 4))
                                animator.start()
                                return
                            }
                        }
                        // This is reached when the badge view is missing, not visible or has a
                        // zero size, so the branch finishes without any badge motion.
                        onFinished.invoke()
                    }
                    else -> throw UnmatchedBranchException()
                }
            }
        }
    }

    /**
     * The trace section is opened before the work and closed afterwards.
     */
    override fun run() {
        TraceLogger.beginSection("VideoShareAssem@b354.onViewCreated\$27\$1")
        try {
            runAnimation()
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, and all others are
            // rethrown. Since there is no finally block, endSection below runs only after a normal
            // return or a swallowed throwable.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("VideoShareAssem@b354.onViewCreated\$27\$1")
    }

}
