/*
 * Decides whether the high tag offline tag is shown for a feed item and publishes the result.
 * onBind uses the bound params, while evaluate pulls params through dataChannel. Both paths
 * publish false while OfflineGate reports offline. Otherwise they require a candidate aweme and
 * the homepage_hot event type, plus either an excluded aweme or a hot tag with the experiment flag
 * off.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class HighTagOfflinePresenter(
    override val lifecycle: Lifecycle,
) : BaseTagPresenter("high_tag_offline_tag") {

    override fun onBind(param: Any) {
        val params = param as VideoItemParams?
        if (OfflineGate.isOffline()) {
            publish(false)
            return
        }
        val aweme = params?.aweme
        // When isExcluded holds, the hot tag and experiment checks are skipped.
        val shouldShow = params != null && aweme != null &&
            AwemeFilter.isCandidate(aweme) &&
            (params.aweme.let { it != null && AwemeFilter.isExcluded(it) } ||
                (params.aweme?.let { AwemeFilter.isHotTag(it) } == true &&
                    !ExperimentHolder.lazyFlag.value)) &&
            params.mEventType == "homepage_hot"
        publish(shouldShow)
    }

    override fun evaluate() {
        if (OfflineGate.isOffline()) {
            publish(false)
            return
        }
        // paramsProvider is invoked again for each later check. A null channel or provider makes
        // shouldShow false.
        val params = dataChannel?.paramsProvider?.invoke()
        val aweme = params?.aweme
        val shouldShow = aweme != null &&
            AwemeFilter.isCandidate(aweme) &&
            (dataChannel?.paramsProvider?.invoke()?.aweme?.let { AwemeFilter.isExcluded(it) } == true ||
                (dataChannel?.paramsProvider?.invoke()?.aweme?.let { AwemeFilter.isHotTag(it) } == true &&
                    !ExperimentHolder.lazyFlag.value)) &&
            dataChannel?.paramsProvider?.invoke()?.mEventType == "homepage_hot"
        publish(shouldShow)
    }
}
