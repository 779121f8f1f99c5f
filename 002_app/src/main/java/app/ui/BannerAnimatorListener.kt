/*
 * Runs the follow-up step for one banner icon type when its animation ends, unless the animation
 * was cancelled first. Depending on the type, it marks the animation as shown for the current user
 * in the key-value store, reveals the shimmer view and starts its shimmer, or restarts the shimmer
 * from a fresh animator.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class BannerAnimatorListener(
  private val holder: CustomOptionBannerViewHolder,
  private val bannerType: BannerIconType,
) : Animator.AnimatorListener {
  /**
   * Android calls onAnimationCancel before onAnimationEnd, so this flag lets the end handler skip
   * the follow-up step.
   */
  private var cancelled = false

  override fun onAnimationCancel(animator: Animator) {
    cancelled = true
  }

  override fun onAnimationEnd(animator: Animator) {
    if (!cancelled) {
      val holder = holder
      val bannerType = bannerType

      when (bannerType) {
        BannerIconType.ICON_SHIMMER -> {
          val userId = pluggableSpi(CurrentUserService::class.java)?.curUserId
          val kv = KeyValueStore2.of(holder.itemView.context)
          val key = buildString {
            append("CustomOptionBannerDidShowAnimation_")
            append(userId)
          }
          kv.put(true, key)
        }
        BannerIconType.ICON_SCALE_IN -> {
          val shimmerView = holder.shimmerView
          ViewUtils2.makeVisible(shimmerView)
          shimmerView.alpha = 1.0f
          val shimmerAnimator = holder.shimmerAnimator
          if (shimmerAnimator == null || !shimmerAnimator.isStarted) {
            holder.startShimmer()
          }
        }
        BannerIconType.TEXT_SHIMMER -> {
          holder.shimmerAnimator = null
          holder.startShimmer()
        }
        BannerIconType.TEXT_SCALE_OUT -> {
        }
      }
    }
  }

  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationStart(animator: Animator) {
  }
}
