package app.ui

import android.animation.AnimatorSet
import android.view.View
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveGiftRechargeEntranceTouchPointSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.text.b0
import kotlinx.coroutines.delay

class RechargeBlockUiStateJob {

    suspend fun onUiStateChanged(result: RechargeBlock) {
        TraceLogger.begin("RechargeBlock@5aae.onUiStateChanged\$1")
        delay(500)
        result.coinLabel?.let { ViewUtils.setTextViewVisibility(View.GONE, it) }
        result.coinLabelAlt?.let { ViewUtils.setTextViewVisibility(View.GONE, it) }
        result.enableReEntry = false
        var anim = "big_anim"
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            val touchPointManager = result.touchPointManager
            RevenueStrategyHolder.service.prepareTouchPoint()
            val event = touchPointManager.getTouchEvent(BannerRegistry.touchPointEvents, result.balance)
            val state = event.state
            if (state != TouchPointState.NO_CHANGE && state != TouchPointState.SHOW_DEFAULT) {
                if (state == TouchPointState.SHOW_TOUCH_POINT) {
                    when (event.animKey) {
                        "small_anim" ->
                            result.playStrategyAnimation(AFwS143S0000000_22_I1.`get$arr$`(251))

                        "big_anim" -> {
                            val rawJson = event.text
                            val decodedText =
                                rawJson?.let {
                                    runCatching {
                                        RichText.fromJson(it)
                                    }.getOrNull()
                                }

                            if (decodedText != null && !b0.LJJJJIZL(decodedText)) {
                                result.coinLabel?.setText(decodedText)
                                result.coinLabelAlt?.setText(decodedText)
                            }
                            val animatorSet = AnimatorSet()
                            result.host.rootView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                            animatorSet.playSequentially(result.buildSwapAnimation())
                            result.runningAnimators.add(animatorSet)
                            animatorSet.start()
                        }
                    }
                }
                result.extraParams = event.extraParams()
                if (!event.isReported()) {
                    result.reportShowOnce("anim_link", result.extraParams)
                }
            }
        } else {
            val service = RevenueStrategyHolder.service
            service.prepareFirstRecharge()
            val campaign = FirstRechargeCampaign
            if (!FirstRechargeCampaign.isEnabled()) {
                result.reportAnimation("none")
            } else {
                service.prepareFirstRecharge()
                val taskStatus = campaign.getTaskStatus()
                val isGiftPanelPreview = AppSettings4.isGiftPanelPreviewEnabled.getValue()
                val startTime = AppSettings4.firstRechargeStart
                var start = startTime.getValue()
                val endTime = AppSettings4.firstRechargeEnd
                var end = endTime.getValue()
                val currentRewardsPerDay = AppSettings4.currentRewardsPerDay
                val rewards = currentRewardsPerDay.getValue()
                if (rewards.isEmpty()) {
                    rewards.add(1.0)
                    rewards.add(1.0)
                    rewards.add(1.0)
                }
                if (start != null && start == 0L) {
                    start = ServerClock.now() + 259200000L
                    end = ServerClock.now() + 604800000L
                    endTime.setValue(end)
                    startTime.setValue(start)
                }
                // Whole days left until the stored timestamp.
                var time = (start!! - ServerClock.now()) / 86400000L
                if (time == 3L) {
                    time -= 1L
                }
                run {
                    if (taskStatus == TaskEventType.TASK_ENTER && isGiftPanelPreview && time <= 2L && time >= 0L) {
                        val index = time.toInt()
                        if (ListProtector.get(rewards, index) == 1.0) {
                            ListProtector.set(rewards, index, 0.0)
                            currentRewardsPerDay.setValue(rewards)
                            val swapAnimation = result.buildSwapAnimation()
                            val animatorSet = AnimatorSet()
                            result.host.rootView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                            animatorSet.playSequentially(swapAnimation)
                            result.runningAnimators.add(animatorSet)
                            animatorSet.start()
                            return@run
                        }
                    }
                    service.prepareFirstRecharge()
                    if (FirstRechargeCampaign.isEnabled()) {
                        service.prepareFirstRecharge()
                        if (FirstRechargeCampaign.canShowAnimation()) {
                            result.enableReEntry = true
                            val swapAnimation = result.buildSwapAnimation()
                            val animatorSet = AnimatorSet()
                            result.host.rootView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                            animatorSet.playSequentially(swapAnimation)
                            result.runningAnimators.add(animatorSet)
                            animatorSet.start()
                        } else {
                            anim = "none"
                        }
                    } else if (taskStatus == TaskEventType.TASK_ENTER && end!! > ServerClock.now() ||
                        taskStatus == TaskEventType.TASK_IN_PROGRESS
                    ) {
                        result.playStrategyAnimation(AFwS143S0000000_22_I1.`get$arr$`(250))
                        anim = "small_anim"
                    } else {
                        anim = "none"
                    }
                }
                result.reportAnimation(anim)
            }
        }
        TraceLogger.end("RechargeBlock@5aae.onUiStateChanged\$1")
    }
}
