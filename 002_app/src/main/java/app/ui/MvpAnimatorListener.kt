/*
 * Handles the MVP fly-in animation for one seat. On start it turns the seat's screen position into
 * a two-element offset list [offsetX, offsetY]. When the fix setting is on and the app is in the
 * background it shows the badge instead; otherwise it sends the offsets through the container's
 * wI0 with BattleMvpAnimationStartEvent. On end it calls y53 with BattleReMatchEvent if the
 * container is not ready, and on cancel it restores the seat's pivot and scale.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationStartEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchMvpAnimationFixEnable
import com.bytedance.android.livesdkapi.host.IHostAppContext
import online.lihon.tiktok.R

/**
 * MVP飞入动画监听器
 * 进入后台的时候，不执行后续的BattleMvpAnimationStartEvent的回调
 */
class MvpAnimatorListener(
    @JvmField val container: BattleMvpContainer,
    @JvmField val seatView: MatchSeatView, @JvmField val pivotX: Float,
    @JvmField val pivotY: Float
) : Animator.AnimatorListener {
    /**
     * Example with screenWidth 1080, afr 40 px and 8 dp = 24 px. A seat at left 100 lies left of
     * center, giving -(540 - (100 + 20)) = -420. A seat at left 900 gives 540 - (180 + 24 - 20) =
     * 356.
     */
    override fun onAnimationStart(animation: Animator?) {
        val screenWidth = ResourceUtils.getScreenWidth()
        val location = IntArray(2)
        seatView.getLocationOnScreen(location)
        val left = location[0]
        val x = left.toFloat()
        val halfScreen = screenWidth / 2f
        // 相对屏幕中心的水平偏移
        val offsetX = if (x < halfScreen) {
            -(halfScreen - (x + ResourceUtils.getDimension(R.dimen.afr) / 2f))
        } else {
            halfScreen - ((screenWidth - left).toFloat() + ResourceUtils.dpToPx(8f).toInt() - ResourceUtils.getDimension(R.dimen.afr) / 2f)
        }
        // seatView.bottom is relative to the seat's parent. The 3 dp are truncated to whole pixels
        // before subtracting.
        val offsetY = seatView.bottom - container.height / 2f - ResourceUtils.dpToPx(3f).toInt()
        val arrayXY = arrayListOf(offsetX, offsetY)

        // record log
        logger.debug(
            "NewMvpContainer", "Animator.AnimatorListener = ${MatchResultHolder.instance.currentState()}" +
                    ", dataChannel = ${container.dataChannel}, arrayXY = $arrayXY"
        )

        if (arrayXY.isNotEmpty()) {
            if (LiveMatchMvpAnimationFixEnable.isEnable() == 1) {
                // 获取当前应用是否处于后台
                var isBackground = ServiceLocator.get(IHostAppContext::class.java).isAppBackground

                // In the background the badge is shown directly and no start event is sent.
                if (isBackground) {
                    logger.debug("NewMvpContainer", "handleMvpBadge() onAnimationStart isBackground = true")
                    container.showBadge()
                } else {
                    logger.debug(
                        "NewMvpContainer",
                        "BattleMvpAnimationStartEvent, cur state = ${MatchResultHolder.instance.currentState()}"
                    )
                    container.dataChannel?.wI0(BattleMvpAnimationStartEvent::class.java, arrayXY)
                }
            } else {
                logger.debug(
                    "NewMvpContainer", "BattleMvpAnimationStartEvent arrayXY.isEmpty" +
                            ", cur state = ${MatchResultHolder.instance.currentState()}"
                )
                container.dataChannel?.wI0(BattleMvpAnimationStartEvent::class.java, arrayXY)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Only an explicit false triggers the rematch event.
        if (container.isReady == false) {
            container.dataChannel?.y53(BattleReMatchEvent::class.java)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Example: a seat 56 dp wide scales by 56 / 28 = 2. The constructor pivots are set before
        // the scale is applied.
        val scale: Float = ResourceUtils.pxToDp(seatView.width) / 28f
        seatView.pivotX = pivotX
        seatView.pivotY = pivotY
        seatView.requireLayout()
        seatView.scaleX = scale
        seatView.requireLayout()
        seatView.scaleY = scale
    }

    override fun onAnimationRepeat(animation: Animator?) {}
}
