/*
 * Wires the countdown entry of the edit panel. A click runs the base entrance handling, logs a
 * tracker event and a report, then asks the injected panel API to show the countdown. It also
 * builds a countdown label by filling the number placeholder of a string resource.
 */
package app.ui

import android.content.Context
import app.legacy.StickerConfig2
import kotlin.jvm.internal.AwS539S0100000_36_I1

class CountDownPanelComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {
    override val panelType: EditFeature = EditFeature.COUNT_DOWN
    override val panelProvider: () -> StickerConfig2 = AwS539S0100000_36_I1(this, 34)

    private val countDownApi: PanelAssemType by DiProvider.inject(
        nxu,
        PanelAssemType::class.java,
        null
    )
    private val activity: Context by DiProvider.inject<HostActivity>(nxu, HostActivity::class.java, null)

    override fun onEntranceClick(event: ClickEvent8, item: StickerConfig2) {
        super.onEntranceClick(event, item)
        ClickNextTracker.track("click_timer_entrance")
        CountDownReporter.reportEntranceClick(getShortVideoContext())
        countDownApi.setCountDownVisible(true)
    }

    /**
     * Returns null for zero or negative counts. For 3, the template's number slot is filled with
     * "3".
     */
    fun getCountDownText(count: Int): String? {
        if (count > 0) {
            return TemplateFormatter.format(
                activity.getString(2131823487),
                MapUtils.mapOf(
                    Pair(
                        "number",
                        count.toString()
                    )
                )
            )
        }
        return null
    }
}
