/*
 * Drives a first-recharge panel that shows a frozen-coins line and a countdown to the campaign's
 * expiry. refresh is the entry point and needs view set first. It finds or inflates the row in the
 * container, binds both text views and calls updateCountdown, which first refreshes the coin line
 * through updateFrozenCoins. The campaign is read once when the panel is constructed, so later
 * changes are not seen by this panel.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import online.lihon.tiktok.R
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

class FrozenCoinsPanel(
    val onRecharge: () -> Unit,
    val onClose: () -> Unit
) {
    var view: View? = null
    var container: FrameLayout? = null
    var frozenCoinsText: AnimatedTextView? = null
    var countdownText: AnimatedTextView? = null
    var countdownTimer: CountdownTimer5? = null
    var visible = false

    companion object {
        /**
         * Shared by every panel through the companion and resolved on first use, which happens
         * when a panel initialises campaign.
         */
        val campaignHolder = lazy {
            ServiceLocator.get2(FirstRechargeHelper::class.java)
        }

        /**
         * Splits seconds into two-digit hours, minutes and seconds; for example, 3725 gives
         * 01:02:05.
         */
        fun formatTime(seconds: Long): String {
            return ViewUtils.format(
                "%02d:%02d:%02d",
                arrayOf<Any>(
                    seconds / 3600L,
                    (seconds % 3600L) / 60L,
                    seconds % 60L
                )
            )
        }
    }

    val campaign: GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2? = campaignHolder.value?.campaign()
    val stateHolder = DisposableBag()

    fun updateCountdown(goldCount: Int, isZero: Boolean) {
        updateFrozenCoins(goldCount, isZero)

        if (isZero) {
            countdownText?.let { ViewUtils4.hide(it) }
            return
        }

        // The remaining time sits in a LongRef so the timer callback shares the same holder as
        // this method.
        val ref = LongRef()
        // Remaining seconds are expireTime minus the current time divided by 1000. With no
        // campaign, expireTime counts as 0, which makes the value negative.
        ref.element = (campaign?.expireTime ?: 0L) - Clock2.now() / 1000L

        if (ref.element < 0) {
            countdownText?.let { ViewUtils4.hide(it) }
        }

        countdownText?.let { ViewUtils4.show(it) }

        // Whole days pick the format. For example, 5400 s gives 0 days and a ticking 01:30:00
        // countdown, while 90000 s gives 1 day and the das plural with 1.
        when (val days = ref.element / 86400L) {
            // Less than a day left: show a countdown that ticks every second
            in Long.MIN_VALUE..0L -> {
                countdownText?.setText(
                    ViewUtils.format(
                        ResourceUtils.getString(R.string.cain),
                        arrayOf(formatTime(ref.element))
                    )
                )
                // Runs for the remaining time times 1000 with a 1000 tick, and is kept in
                // countdownTimer.
                val timer = CountdownTimer5(
                    ref.element * 1000L,
                    1000L,
                    FrozenCoinsCountdownCallback(ref, this, goldCount)
                )
                timer.start()
                countdownTimer = timer
            }
            else -> {
                countdownText?.setText(
                    ViewUtils.format(
                        ResourceUtils.getQuantityString(R.plurals.das, days.toInt()),
                        arrayOf(days)
                    )
                )
            }
        }
    }

    fun refresh(goldCount: Int) {
        // With the gate off, the whole container is hidden and nothing is bound.
        if (!FeatureGate46.isEnabled()) {
            container?.let { ViewUtils4.hide(it) }
            return
        }

        if (FeatureGate46.isEnabled()) {
            container = view?.findViewById(R.id.izm)
            // An existing first child is reused, so repeated refreshes don't stack rows. Otherwise
            // guf is inflated and added with -1 and -2, the ViewGroup.LayoutParams values for
            // match-parent width and wrap-content height.
            val firstChild: View? = if (container != null && container!!.childCount > 0) {
                container?.getChildAt(0)
            } else {
                ViewUtils.inflate(
                    ViewUtils.from(view?.context),
                    R.layout.guf,
                    container,
                    false
                ).also {
                    container?.addView(it, -1, -2)
                }
            }

            frozenCoinsText = firstChild?.findViewById(R.id.j4f)
            countdownText = firstChild?.findViewById(R.id.j4e)
            updateCountdown(goldCount, false)
        }
    }

    fun updateFrozenCoins(goldCount: Int, isZero: Boolean) {
        val currentCampaign = campaign

        if (currentCampaign == null) {
            frozenCoinsText?.let { ViewUtils4.hide(it) }
            return
        }

        if (isZero) {
            frozenCoinsText?.setText(ResourceUtils.getString(R.string.pfn))
            return
        }

        frozenCoinsText?.let { ViewUtils4.show(it) }

        // A unit of 0 shows the coins needed to unlock the frozen coins. Any other unit is shown
        // with the remaining frozen coins, in the plural chosen by frozenCoinsForLargePackages.
        // Note that isZero sets pfn text above without changing the line's visibility.
        val unit = FeatureGate46.unitFor(goldCount)

        when (unit) {
            0 -> {
                frozenCoinsText?.setText(
                    ViewUtils.format(
                        ResourceUtils.getQuantityString(
                            R.plurals.dau,
                            currentCampaign.minimumNumberOfCoinsToUnlockFrozenCoins
                        ),
                        arrayOf(
                            currentCampaign.minimumNumberOfCoinsToUnlockFrozenCoins
                        )
                    )
                )
            }
            else -> {
                frozenCoinsText?.setText(
                    ViewUtils.format(
                        ResourceUtils.getQuantityString(
                            R.plurals.dat,
                            currentCampaign.frozenCoinsForLargePackages
                        ),
                        arrayOf(
                            unit,
                            currentCampaign.remainingFrozenCoins
                        )
                    )
                )
            }
        }
    }
}
