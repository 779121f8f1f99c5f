package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage

/**
 * Decides whether a channel stays in the panel. With the server strategy the allowed keys
 * come from the panel config, otherwise from the default channel keys. A missing or empty
 * list and the "download" channel always pass.
 */
class ServerPlatformFilter(
    @JvmField val aweme: Aweme,
    @JvmField val sharePackage: AwemeSharePackage
) : Function2<Any?, Any?, Boolean> {

    /**
     * Arguments are cast to SheetItem and Boolean; other types throw ClassCastException.
     */
    override fun invoke(channel: Any?, usingServerStrategy: Any?): Boolean {
        channel as SheetItem
        usingServerStrategy as Boolean

        val available: List<String>? = if (usingServerStrategy) {
            val authorUid = aweme.author?.uid.orEmpty()
            val maybeCurrentUid = (AccountServiceHolder.getUserService() as UserInfoProvider)
                .curUser.uid
            // A missing author uid and a missing current uid both become empty, and then count as
            // equal.
            val isSelf = authorUid == (maybeCurrentUid ?: "")
            val panelSource = sharePackage.extras.getString("panel_source").orEmpty()
            val entrance = sharePackage.extras.getString("entrance").orEmpty()
            val key = SharePanelConfigs.buildKey(panelSource, entrance, isSelf)
            // A missing config or platform list yields null, which lets every channel pass.
            SharePanelConfigs.getConfig(key)?.serverSharePlatforms?.map { it.platformId }
        } else {
            DefaultChannelKeys.getChannelKeys()
        }

        // "download" is never filtered out.
        return if (available != null && !available.isEmpty() && channel.key() != "download") {
            available.contains(channel.key())
        } else {
            true
        }
    }
}
