/*
 * Sends a panel-show analytics event through EventTracker with fixed panel parameters. The event
 * also carries enter_from from the pending view's tag map and an item type resolved from the
 * provider's content type and that map. When requested, it adds full_channel_list, the channel
 * keys of the share params without save_local.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider
import com.ss.android.ugc.aweme.share.silent.SilentChannel

internal object ShareReporter {
    fun reportPanelShow(event: String, pendingView: View?, shareProvider: IPublishShareProvider?, shareParams: ShareChannelParams?, includeFullChannelList: Boolean) {
        // A tag that is not a map, or a missing view, leaves enter_from empty.
        val sysShowBundle = pendingView?.getTag() as? Map<String, Any?>
        var enterFrom = sysShowBundle?.get("enter_from")?.toString() ?: ""
        var fullChannelList = ""
        val paramsBuilder = ParamBuilder()
        paramsBuilder.putEncoded("panel_source_v2", "video_post_page_share")
        paramsBuilder.putEncoded("enter_from", enterFrom)
        paramsBuilder.putEncoded("item_author_type", "1")
        paramsBuilder.putEncoded("series_category", "0")
        paramsBuilder.putObject(MobContentTypeMapper.resolve(shareProvider?.publishMobContentType, sysShowBundle), "item_type")
        if (includeFullChannelList) {
            val pendingParams = shareParams
            if (pendingParams != null) {
                // For example, keys [a, save_local, b] become the string "[a, b]". With null
                // params an empty string is still sent.
                fullChannelList = pendingParams.channels.filter { it: SilentChannel -> it.key != "save_local" }
                    .map { it: SilentChannel -> it.key }
                    .toString()
            }
            paramsBuilder.putString("full_channel_list", fullChannelList)
        }
        EventTracker.track(event, paramsBuilder.values)
    }
}
