/*
 * Shows a status indicator for one chat message. bind reads the message's status code and does one
 * of three things: it hides the container, it shows a spinner (at once or after a delay counted
 * from the message's local creation time), or it shows a clickable icon. The delayed spinner is
 * posted to a main-looper handler, and its Runnable is kept in pendingRunnable so that every bind
 * cancels it before choosing a new state. An attach-state listener is registered on the view at
 * construction.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.status.loading.TuxSpinner
import kotlin.jvm.internal.AwS389S0200000_24_I1
import online.lihon.tiktok.R

class MsgStatusViewHolder(view: View) {
    val container: FrameLayout = view.findViewById(R.id.kqu)

    val spinner: TuxSpinner = view.findViewById(R.id.kqt)

    val iconView: TuxIconView = view.findViewById(R.id.kqs)

    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Holds only the spinner reveal posted by the latest bind, and is null when nothing is
     * pending.
     */
    var pendingRunnable: Runnable? = null

    init {
        view.addOnAttachStateChangeListener(AttachStateChangeListener(this, 1))
    }

    /**
     * Sets every part to GONE and clears the icon's click listener, so a reused view keeps no
     * stale handler.
     */
    fun hideAll() {
        ViewUtils.setVisibility(View.GONE, container)
        ViewUtils.setSpinnerVisibility(spinner, View.GONE)
        ViewUtils.setIconVisibility(iconView, View.GONE)
        ViewUtils.setIconClickListener(iconView, null)
    }

    fun bind(bag: ChatMessage2) {
        // 无论走哪个分支，先取消上一次的 pendingRunnable
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null

        if (!MessageUtils.shouldShowStatus(bag)) {
            hideAll()
            return
        }

        when (bag.getMsgStatus()) {
            // Statuses 0 and 1 both take the spinner path, and the icon is cleared first.
            0, 1 -> {
                ViewUtils.setIconVisibility(iconView, View.GONE)
                ViewUtils.setIconClickListener(iconView, null)
                val showSpinnerDelayMs = TimeoutConfig.spinnerDelayMs.value.toLong()
                // For example, a 500 ms delay with a message created 200 ms ago gives 200 < 500,
                // so the spinner is posted to appear after 300 ms.
                val alreadySpentTimeMs = System.currentTimeMillis() - bag.getLocalCreatedAt()
                if (alreadySpentTimeMs < showSpinnerDelayMs) {
                    ViewUtils.setVisibility(View.GONE, container)
                    ViewUtils.setSpinnerVisibility(spinner, View.GONE)

                    val r = Runnable {
                        ViewUtils.setVisibility(View.VISIBLE, container)
                        ViewUtils.setSpinnerVisibility(spinner, View.VISIBLE)
                    }
                    val leftToShowSpinnerMs = showSpinnerDelayMs - alreadySpentTimeMs
                    ViewUtils.postDelayed(leftToShowSpinnerMs, handler, r)
                    // Stored so the next bind can cancel it; otherwise a reused holder could show
                    // a spinner meant for an earlier message.
                    pendingRunnable = r
                } else {
                    // The delay has already passed (elapsed time is at least the delay), so the
                    // spinner shows at once.
                    ViewUtils.setVisibility(View.VISIBLE, container)
                    ViewUtils.setSpinnerVisibility(spinner, View.VISIBLE)
                }
            }
            // Status 3 shows only the icon and sets a click handler built from this holder and the
            // bound message.
            3 -> {
                ViewUtils.setVisibility(View.VISIBLE, container)
                ViewUtils.setSpinnerVisibility(spinner, View.GONE)
                ViewUtils.setIconVisibility(iconView, View.VISIBLE)
                ViewClickUtils.setOnClick(iconView, AwS389S0200000_24_I1(this, bag, 32))
            }
            else -> {
                // Any other status code hides everything.
                hideAll()
            }
        }
    }
}
