/*
 * Builds the cohost banner's countdown as a state flow: a CountdownCollector made from the
 * callback's bannerView and this provider is shared in the given scope. formatCountdown turns
 * milliseconds plus an optional title into zero-padded hour, minute and second strings.
 */
package app.ui

import android.text.Spannable
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.livesdk.model.message.common.Text
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTextProvider(
    scope: LifecycleCoroutineScope,
    callback: CohostBannerCallback,
    val formatter: (Text?) -> Spannable
) : CountdownProvider {

    private val _countdown: StateFlow<CountdownText> =
        CountdownCollector(callback.bannerView, this)
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = formatCountdown(0L, null)
            )

    override val countdown: StateFlow<CountdownText>
        get() = _countdown

    /**
     * Hours are not wrapped: 3,725,000 ms gives "01", "02", "05", and 100 hours gives "100".
     */
    fun formatCountdown(
        mainTitle: Long,
        subTitle: Text?
    ): CountdownText {
        val hours = TimeUnit.MILLISECONDS.toHours(mainTitle)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(mainTitle) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(mainTitle) % 60

        return CountdownText(
            title = formatter.invoke(subTitle),
            hour = String.format(Locale.US, "%02d", *arrayOf(hours)),
            minute = String.format(Locale.US, "%02d", *arrayOf(minutes)),
            second = String.format(Locale.US, "%02d", *arrayOf(seconds))
        )
    }
}
