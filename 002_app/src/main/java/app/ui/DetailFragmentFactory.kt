/*
 * Builds a detail root fragment and attaches one enter or exit animation listener to it, then
 * returns it. The choice comes from the route's animation bundle when present: type 2 leads to
 * either the IM chat path or a scale-up, type 11 to a clip reveal, and any other type to the
 * default enter animation. Without that bundle, flags in the request bundle choose between the
 * offline-mode, explore-cell and default animations. On the IM chat path the launch geometry can
 * also be written back into requestBundle as exit-anchor keys, so the caller's bundle is changed
 * by invoke.
 */
package app.ui

import android.os.BaseBundle
import android.os.Bundle

import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.detail.route.DetailRouterInterceptor
import com.ss.android.ugc.aweme.detail.ui.saf.WithoutShellDetailSafRootFragment

/**
 * Each invoke builds a fresh fragment and attaches a listener to it; on the IM chat path with
 * exitAnim 2, a repeat call writes the anchor keys into requestBundle again.
 */
class DetailFragmentFactory(
    val routeIntent: RouteIntent?,
    val interceptor: DetailRouterInterceptor,
    val requestBundle: Bundle
) :
    Function0<Any> {
    override fun invoke(): Any {
        val tkRootFragment = WithoutShellDetailSafRootFragment()
        // A null routeIntent and an intent with no animation bundle both fall through to the
        // request-bundle branch below.
        val bundle: BaseBundle? = routeIntent?.getAnimationBundle()
        if (bundle != null) {
            // Missing keys read as 0, so a bundle without geometry yields a zero-sized rect at the
            // origin.
            val animHeight = bundle.getInt("android:activity.animHeight")
            val animWidth = bundle.getInt("android:activity.animWidth")
            val startX = bundle.getInt("android:activity.animStartX")
            val startY = bundle.getInt("android:activity.animStartY")
            val animType = bundle.getInt("android:activity.animType")
            // 2 = ANIM_SCALE_UP, 11 = ANIM_CLIP_REVEAL
            if (animType != 2) {
                // Any other type, including 0 from a missing key, takes the default enter
                // animation.
                if (animType != 11) {
                    val enterAnim =
                        EnterAnimFactory.create()
                    DetailRouterInterceptor.attachListener(tkRootFragment, enterAnim)

                } else {
                    // Bit 2 of the config decides alpha for clip reveal: a value of 3 gives 3 and
                    // 2 == 2, so alpha is on; a value of 1 leaves it off.
                    val withAlpha = (ReactionVideoConfigHolder.config
                        .value as Number).toInt() and 2 == 2
                    val clipReveal = ClipRevealAttach(
                            startX,
                            startY,
                            animWidth,
                            animHeight,
                            withAlpha
                        )
                    DetailRouterInterceptor.attachListener(
                        tkRootFragment,
                        clipReveal
                    )
                }
            } else {
                // The flag defaults to false, so scale-up launches from elsewhere take the plain
                // scale-up branch.
                val openedByIMChat = requestBundle.getBoolean("im_chat_to_detail_saf", false)
                if (openedByIMChat) {
                    val config = DetailConfigHolder.config()
                    // A center origin (animStartFrom == 1) is also stored in the anchor extras
                    // below and picks FadeExitAttach over AnchorExitAttach.
                    val isCenterAnim = DetailConfigHolder.config().animStartFrom == 1
                    // Only exitAnim 2 stores the launch rect, alpha flag and origin mode in
                    // requestBundle; the exit-anchor keys are not written for other values.
                    if (config.exitAnim == 2) {
                        val hasFade = config.animFadeIn
                        requestBundle.putBoolean(
                            "im_detail_exit_anchor_present",
                            true
                        )
                        requestBundle.putInt(
                            "im_detail_exit_anchor_start_x",
                            startX
                        )
                        requestBundle.putInt(
                            "im_detail_exit_anchor_start_y",
                            startY
                        )
                        requestBundle.putInt(
                            "im_detail_exit_anchor_width",
                            animWidth
                        )
                        requestBundle.putInt(
                            "im_detail_exit_anchor_height",
                            animHeight
                        )
                        requestBundle.putBoolean(
                            "im_detail_exit_anchor_with_alpha",
                            hasFade
                        )
                        requestBundle.putBoolean(
                            "im_detail_exit_anchor_center_origin",
                            isCenterAnim
                        )
                    }
                    // The center-origin exit ignores the launch rect, while the anchor exit is
                    // built from the same coordinates the scale-up used.
                    if (isCenterAnim) {
                        val hasFade = config.animFadeIn
                        val exitAnim = config.exitAnim
                        val fadeExit =FadeExitAttach(hasFade, exitAnim)
                        DetailRouterInterceptor.attachListener(
                            tkRootFragment,
                            fadeExit
                        )
                    } else {
                    val hasFade = config.animFadeIn
                    val exitAnim = config.exitAnim
                    val anchorExit =
                        AnchorExitAttach(startX, startY, animWidth, animHeight, hasFade, exitAnim)
                    DetailRouterInterceptor.attachListener(
                        tkRootFragment,
                        anchorExit
                    )
                    }

                } else {
                    // Bit 1 decides alpha here: config 1 or 3 enables it, and 2 does not.
                    val withAlpha = (ReactionVideoConfigHolder.config
                        .value as Number).toInt() and 1 == 1
                    val scaleUp = ScaleUpAttach(
                            startX,
                            startY,
                            animWidth,
                            animHeight,
                            withAlpha
                        )
                    DetailRouterInterceptor.attachListener(
                        tkRootFragment,
                        scaleUp
                    )
                }
            }
        } else {
            // A missing "video_from" string reads as null, so the comparison is false.
            val fromOfflineMode = requestBundle.getString("video_from") == "from_offline_mode"
            val fromExploreCell = requestBundle.getBoolean("from_explore_video_cell", false)
            // Only an exact config value of 1 enables the fade, and only the explore-cell branch
            // uses it.
            val enterWithFade = (ChatDetailConfigHolder.config.value as Number).toInt() == 1
            // Offline mode is checked first, so it wins even when the explore-cell flag is also
            // set.
            if (fromOfflineMode) {
                val offlineMode =OfflineModeAttach()
                DetailRouterInterceptor.attachListener(
                    tkRootFragment,
                    offlineMode
                )
            } else {
                if (fromExploreCell) {
                    val enterAnim = EnterAnimFactory.create(
                            isExploreClickEnterWithFade = enterWithFade
                        )
                    DetailRouterInterceptor.attachListener(tkRootFragment, enterAnim)
                } else {
                    val enterAnim =
                        EnterAnimFactory.create()
                    DetailRouterInterceptor.attachListener(
                        tkRootFragment,
                        enterAnim
                    )
                }
            }
        }
        return tkRootFragment
    }
}
