/*
 * Shows a unified banner on the preview page only while the room-create info carries banner data.
 * Each show tells LiveJourney2BannerChannel and counts an impression for the current user; each
 * hide tells the channel too. Counts are kept as strings in an in-memory map keyed by frequency
 * key and user id. The whole map is written to BannerPreferences after each update.
 */
package com.bytedance.android.livesdk.broadcast.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.AlphaViewWrapper
import shared.BannerPreferences
import shared.ChannelNotifier
import shared.LogEventFactory
import shared.StringBuilderUtils
import shared.StringUtils
import shared.StyledTextView

import com.bytedance.android.live.broadcast.model.UnifiedBannerData
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.LiveJourney2BannerChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

import online.lihon.tiktok.R

class PreviewLiveJourneyBannerWidget : PreviewWidget() {

    var bannerKey: String? = null
    var iconView: StyledTextView? = null
    var bannerDelegate: AlphaViewWrapper? = null
    var liveIcon: LiveIconView? = null
    var bannerData: UnifiedBannerData? = null
    /**
     * Insertion-ordered and empty at start; this class does not load earlier counts from
     * BannerPreferences into it.
     */
    val impressionCounts: MutableMap<String, String> = LinkedHashMap()

    override fun getLayoutId(): Int = R.layout.hqw

    override fun onLoad() {
        super.onLoad()
        hide()
        // Every room-info update decides visibility; a null banner hides the widget but leaves the
        // previous bannerData in place.
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) { info ->
            val banner = info?.unifiedBannerData
            if (banner == null) {
                hide()
            } else {
                bannerData = banner
                bannerKey = banner.frequencyKey
                show()
            }
        }
    }

    override fun onShow() {
        ChannelNotifier.notifyShown(LiveJourney2BannerChannel::class)
        // Passes no event content, so recordImpression takes the counting path.
        bannerData?.let { recordImpression(it, null) }
    }

    override fun onHide() {
        ChannelNotifier.notifyHidden(LiveJourney2BannerChannel::class)
    }

    fun reportEvent(eventName: String, extra: Map<String, String>?) {
        val builder = LogEventFactory.create(eventName)
        if (extra?.isNotEmpty() == true) {
            builder.putAll(extra)
        }
        builder.report()
    }

    // Tracks per-user show counts; an explicit value overrides the counter
    fun recordImpression(data: UnifiedBannerData, eventContent: String?) {
        // The key joins the frequency key and user id with an underscore, e.g. key "j" and user 7
        // give "j_7", so each user is counted apart.
        val countKey = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(data.frequencyKey).append('_')
                .append(UserService.getInstance().user().currentUserId)
        )
        if (StringUtils.isNotEmpty(eventContent)) {
            impressionCounts[countKey] = eventContent ?: DEFAULT_EVENT_VALUE
        } else {
            if (impressionCounts.containsKey(countKey)) {
                // A stored value that is missing or will not parse counts as 0.
                val currentCount = try {
                    val stored = impressionCounts[countKey]
                    if (stored != null) CastIntegerProtector.parseInt(stored) else 0
                } catch (e: Exception) {
                    0
                }
                // The counter goes "1", then "2", then jumps to "200", and stays there; a count of
                // 2 or more is not below 2, so it becomes "200".
                impressionCounts[countKey] = if (currentCount < 2) (currentCount + 1).toString() else DEFAULT_EVENT_VALUE
            } else {
                impressionCounts[countKey] = "1"
            }
        }
        // The full map is stored on every call, not just the changed entry.
        BannerPreferences.journeyBannerShowCounts.set(impressionCounts)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        private const val DEFAULT_EVENT_VALUE = "200"
    }
}
