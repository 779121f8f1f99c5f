/*
 * Shows a game-live banner on the broadcast preview screen and limits it to a few showings per
 * Monday-based week. Room creation info arriving on the data channel fills the banner text, wires
 * its link and arms the widget. A later PreviewDecouplingCenter event asks for the banner, and
 * show() then checks the stored week and count. Closing the banner, clicking its link or tapping
 * the preview More button each call updateShowCount(), so every dismissal or click uses up one
 * weekly showing.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.BannerSettings2
import app.ui.LiveModeExtractor
import app.ui.Logger13
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.banner.BannerWidget
import com.bytedance.android.livesdk.broadcast.PreviewDecouplingCenter
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.mt.protector.impl.UriProtector
import java.util.Calendar
import online.lihon.tiktok.R

class GamePreviewDecouplingBannerWidget() : BannerWidget() {

    /**
     * Fixed key that getWidgetKey returns for this banner.
     */
    private val debugScoreView: String = "game_decoupling"

    override fun getWidgetKey(): String {
        return debugScoreView
    }

    private var buildFlag: StyledTextView? = null
    private var apiComponent: StyledTextView? = null
    private var creationVmLazy: View? = null
    /**
     * Set to true once room info with all three game fields arrives. While it is false, show()
     * does nothing, so a show request that comes before valid room info is ignored.
     */
    private var debugMatcherView = false

    private var debugMatchByView: String = ""

    /**
     * Restarts the count at 1 when the stored time falls in an earlier week and otherwise adds
     * one, then stores the current time; show() reads both values. Example: a stored count of 2
     * from this week becomes 3, which blocks further showings until the week changes.
     */
    override fun updateShowCount() {
        val lastShowTime = BannerSettings2.lastShowTime.get() as Long
        val showCount = BannerSettings2.showCount.get()
        val newShowCount = if (isDifferentWeek(lastShowTime)) {
            1
        } else {
            showCount!! + 1
        }
        BannerSettings2.lastShowTime.set(System.currentTimeMillis())
        BannerSettings2.showCount.set(newShowCount)
        Logger13.log("GamePreviewDecouplingBannerWidget", "updateShowCount()")
    }

    fun openUrl(url: String?) {
        if (url == null) return
        // Hands the URL to the action handler after appending enter_from and the current live
        // mode's streaming type as the live_type query parameter.
        ServiceLocator7.get(IActionHandlerService::class.java)
            .handle(
                context,
                UriProtector.parse(url).buildUpon()
                    .appendQueryParameter("enter_from", "live_take_page")
                    .appendQueryParameter(
                        "live_type",
                        dataChannel?.let { LiveModeExtractor.extract(it) }?.logStreamingType
                    )
                    .build().toString()
            )
    }

    override fun getLayoutId(): Int = R.layout.hqk

    override fun onLoad() {
        super.onLoad()
        buildFlag = findViewById(R.id.ftt)
        apiComponent = findViewById(R.id.ftx)
        creationVmLazy = findViewById(R.id.b6_)
        // The close control counts as a showing and hides the banner, so each close reduces the
        // showings left this week.
        findViewById<View>(R.id.bwi)?.let {
            ViewUtils.bindClickListener({
                updateShowCount()
                hide()
            }, it)
        }
        dataChannel?.apply {
            x53(
                this@GamePreviewDecouplingBannerWidget,
                RoomCreateInfoChannel::class.java
            ) { roomCreateInfo ->
                roomCreateInfo?.takeIf {
                    // Room info is used only when the banner text, minimum version and game URL
                    // are all non-blank. Otherwise nothing changes and the widget stays disarmed.
                    !ViewUtils4.isBlank(it.gameLiveBannerText) && !ViewUtils4.isBlank(
                        it.liveMinimumVersion
                    ) && !ViewUtils4.isBlank(
                        it.gameUrl
                    )
                }?.let {
                    debugMatcherView = true
                    // Fills the ftt and ftx text views and wires the link click so that it opens
                    // the URL and counts the click.
                    it.debugEcom(
                        buildFlag,
                        apiComponent,
                        onClick = { url ->
                            openUrl(url)
                            updateShowCount()
                        }
                    )
                    // Any request type other than 1 hides the banner right after arming it. A
                    // later PreviewDecouplingCenter event can still show it.
                    if (it.requestType != 1) {
                        hide()
                    }
                }
            }
            // Tapping More on the preview counts as a showing and hides the banner.
            u53(
                this@GamePreviewDecouplingBannerWidget,
                PreviewMoreClickEvent::class.java,
            ) {
                updateShowCount()
                hide()
            }
            u53(
                this@GamePreviewDecouplingBannerWidget,
                PreviewDecouplingCenter::class.java
            ) {
                // Goes through the overridden show(), so the arm flag and the weekly limit still
                // apply.
                show()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun show() {
        if (debugMatcherView) {
            val lastShowTime = BannerSettings2.lastShowTime.get()
            val showCount = BannerSettings2.showCount.get()
            // Shows the banner when no time was stored yet, when the stored time is in another
            // week, or when fewer than 3 showings were counted this week. Example: a count of 3 in
            // the same week keeps the banner hidden.
            if ((lastShowTime == 0L) || isDifferentWeek(lastShowTime!!) || showCount!! < 3) {
                super.show()
                Logger13.log("GamePreviewDecouplingBannerWidget", "show()")
            }
        }
    }

    companion object {
        @JvmStatic
        fun isDifferentWeek(lastTimestamp: Long): Boolean {
            // Zero marks a time that was never stored and counts as a new week.
            if (lastTimestamp == 0L) return true

            val lastCalendar = Calendar.getInstance()
            val curCalendar = Calendar.getInstance()
            curCalendar.timeInMillis = lastTimestamp

            // 设置周一为一周的第一天
            lastCalendar.setFirstDayOfWeek(Calendar.MONDAY)
            curCalendar.setFirstDayOfWeek(Calendar.MONDAY)

            // lastCalendar holds the current time and curCalendar holds the stored one. Both year
            // and week are compared with Monday as the first day, so a stored Sunday and a current
            // Monday give different WEEK_OF_YEAR values and return true.
            return lastCalendar[Calendar.YEAR] != curCalendar[Calendar.YEAR] ||
                    lastCalendar[Calendar.WEEK_OF_YEAR] != curCalendar[Calendar.WEEK_OF_YEAR]
        }
    }
}
