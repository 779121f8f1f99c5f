/*
 * Shows or hides an entrance icon for a feed item and reports each display at most once per item,
 * source and search. bind returns true only when the icon ends up visible. The binder is a single
 * object, so entryState is shared by every icon it binds. entryState keeps the last reported aweme
 * id, source and search id, and every hide or null-icon call clears it so that the next show
 * reports again.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import callbacks.EntranceIconClickListener
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import java.util.LinkedHashMap

public object EntranceIconBinder : EntranceIconListener {

    var entryState: EntryShowState? = null

    override fun bind(icon: TuxIconView?, show: Boolean, aweme: Aweme, feedParam: FeedParam?, fragment: Fragment?): Boolean {
        if (icon == null) {
            entryState = null
            return false
        }

        // All four checks must pass. A null context makes the last check compare null with true,
        // which fails and hides the icon.
        if (
            FeatureGate6.isEnabled() &&
            FeatureGate6Holder.isEntryEnabled(false) &&
            SettingsService.instance.getEntranceConfig().isEntranceEnabled(feedParam) &&
            icon.context?.let { !DeviceUtils.isRestricted(it) } == true
        ) {
            if (show) {
                TouchUtil.expandTouchArea(icon, null)

                icon.setTintEnabled(true)
                icon.setImageResource(IconHelper.getCachedIcon(true))

                SystemCallProxy.setOnClickListener(icon, EntranceIconClickListener(fragment, icon, aweme, feedParam, 2))
                SystemCallProxy.setVisibility(icon, View.VISIBLE)

                // Live items keep the visible icon and return true, but they neither report nor
                // change entryState.
                if (aweme.isLive()) return true

                val settingsService = SettingsService.instance

                val enterFrom = settingsService.getEnterFromHelper().getEnterFrom(feedParam)
                val searchId = feedParam?.searchId

                // Report only once per aweme, source and search
                val entryState = entryState
                // Example: showing aweme A from source S with no search twice in a row reports
                // only once. A hide in between clears entryState, so the next show of A reports
                // again.
                if (entryState?.awemeId == aweme.getAid() && entryState?.enterFrom == enterFrom && entryState?.searchId == searchId) {
                    return true
                }

                this.entryState = EntryShowState(aweme.getAid(), enterFrom, searchId)

                val extras: HashMap<String, Any> = LinkedHashMap()
                extras["aweme_type"] = aweme.awemeType

                val enterFromValue = enterFrom
                val placementValue = "icon"
                // When the aweme has no id, the group id falls back to the configured
                // fallbackGroupId.
                val groupIdValue = aweme.getAid() ?: (AppContainer.get().getConfigProvider().getConfig() as AppConfig2
                    ).fallbackGroupId
                val searchIdValue = searchId
                TakoReporter.mobTikbotEntranceShow(
                    enterFromValue,
                    placementValue,
                    groupIdValue,
                    searchIdValue,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    extras,
                    false
                )

                return true
            }

            // The gates passed but show is false, so the icon is hidden and the dedupe state is
            // reset below.
            SystemCallProxy.setVisibility(icon, View.GONE)

            entryState = null
            return false
        }
        SystemCallProxy.setVisibility(icon, View.GONE)

        entryState = null
        return false
    }
}
