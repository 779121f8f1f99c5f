/*
 * Runs one of seven small UI or logging jobs, picked by the integer `$t` when run() is called.
 * Cases 0, 3 and 6 copy a cover view's size onto a list cell and load the cover image. Case 1 fits
 * viewer avatars into an entrance row, case 2 logs an event with page BTM data, case 4 reissues a
 * drama request and case 5 logs a subtab red-dot event. The untyped l1, l2 and s0 are cast per
 * case, so the caller must pair `$t` with matching arguments. Each case is traced and passes its
 * throwables through ExceptionFilter.
 */
package Y

import X.AvatarImageView2
import X.AvatarLoadOptions2
import X.AvatarLoaderBuilder
import X.AwemeFilter5
import X.ComponentConfig
import X.DimenUtils
import X.DisposableTask
import X.DpConverter
import X.DramaDataLoader
import X.EventTracker2
import X.ExceptionFilter
import X.ExploreTopicUtils
import X.FeatureFlags110
import X.ImageLoader4
import X.IoScheduler
import X.JsonCodec
import X.ListUtils3
import X.ModelConverter
import X.ParamBuilder
import X.RtlUtils
import X.TraceLogger
import X.ViewVisibility3
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingItemCell
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.series.feed.mylist.assme.MyListItemCell
import com.ss.android.ugc.aweme.series.feed.seriescenter.MiniDramaCenterOverViewBaseCell
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceUIAssem
import androidx.fragment.app.Fragment
import org.json.JSONObject

/**
 * l1 and l2 hold case-specific objects and s0 a case-specific string (a URL, id, event name or
 * topic name); `$t` is fixed at construction and selects the branch in run().
 */
open class ARunnableS14S1200000_24_I1(@JvmField var l1: Any?, @JvmField var l2: Any?, @JvmField var s0: String?, @JvmField val `$t`: Int) : Runnable {

    // Works out how many viewer avatars fit next to the entrance views and shows them.
    fun updateViewerAvatars() {
        val width = (l1 as FriendsDetailViewerEntranceUIAssem).getContainerView().width
        // A zero width means there is nothing to measure yet, so no avatars are fitted and the
        // avatar view is left as it is.
        if (width == 0) {
            return
        }
        val labelView = (l1 as FriendsDetailViewerEntranceUIAssem).labelView
        // The label is charged its width plus a 6dp gap; a missing label counts as zero width but
        // still costs the gap.
        val labelWidth = (labelView?.width ?: 0) + DimenUtils.roundToInt(DpConverter.dpToPx(6))
        val trailingView = (l1 as FriendsDetailViewerEntranceUIAssem).trailingView
        // The trailing view takes space only while VISIBLE, so a GONE or INVISIBLE one frees its
        // width for avatars.
        val trailingWidth = if (trailingView != null && trailingView.visibility == View.VISIBLE) {
            ((l1 as FriendsDetailViewerEntranceUIAssem).trailingView?.width ?: 0) + DimenUtils.roundToInt(DpConverter.dpToPx(1))
        } else {
            0
        }
        // A further 14dp is reserved, and the rest is the room left for the overlapping avatar
        // stack.
        val available = width - labelWidth - trailingWidth - DimenUtils.roundToInt(DpConverter.dpToPx(14))
        val firstAvatarWidth = DimenUtils.roundToInt(DpConverter.dpToPx(24))
        val avatarStep = DimenUtils.roundToInt(DpConverter.dpToPx(19))
        // If even one 24dp avatar does not fit, the avatar view is hidden instead of showing a
        // clipped avatar.
        if (available < firstAvatarWidth) {
            ViewVisibility3.hide((l1 as FriendsDetailViewerEntranceUIAssem).avatarView)
            return
        }
        // The first avatar takes its full 24dp and each later one adds a 19dp step, since they
        // overlap. With available = 100px, first = 24px and step = 19px, (100 - 24) / 19 + 1 = 5.
        val fitCount = (available - firstAvatarWidth) / avatarStep + 1
        val atLeastOne = if (fitCount < 1) 1 else fitCount
        // Caps the count at 3 and at the list size, so with 5 fitting and 2 users, count is 2.
        val count = Math.min(atLeastOne, Math.min(3, (l2 as List<*>).size))
        val assem = l1 as FriendsDetailViewerEntranceUIAssem
        val awemeId = s0
        val shown = ListUtils3.take(l2 as List<*>, count)
        val aweme = assem.aweme
        // Only acts when the aweme id captured in s0 still equals the id of the aweme bound to the
        // assem, so a stale task for a since-replaced item does nothing. If both are null, the ids
        // count as equal.
        if (awemeId == aweme?.aid) {
            if (shown != null && !shown.isEmpty()) {
                val size = shown.size
                val currentAweme = assem.aweme
                // Avatars are loaded unless the flag is on, the aweme matches the filter and fewer
                // than 3 users are shown. In that case control falls through to hide them.
                if (currentAweme == null || !FeatureFlags110.isEnabled() || !AwemeFilter5.matches(currentAweme) || size >= 3) {
                    val context = assem.getContext_2()
                    // Without a context nothing is loaded and nothing is hidden; the method just
                    // returns.
                    if (context != null) {
                        val previous = assem.avatarDisposable
                        // Disposes any load still running, so an older result cannot land after
                        // this newer one.
                        if (previous != null && !previous.isDisposed()) {
                            assem.avatarDisposable?.dispose()
                        }
                        val total = shown.size
                        @Suppress("UNCHECKED_CAST")
                        val mutualUsers = (shown as List<User>).map { user ->
                            val secUid = user.secUid
                            val avatarMedium = user.avatarMedium
                            val avatarThumb = user.avatarThumb
                            val nickname = user.nickname
                            val uid = user.uid
                            MutualUser(secUid, nickname, avatarMedium, avatarThumb, uid, null)
                        }
                        // The struct's count field gets the number shown, not the full viewer list
                        // size.
                        val struct = MutualStruct(0, total, mutualUsers, 0)
                        assem.avatarDisposable = AvatarLoaderBuilder(context, ModelConverter.convert(struct),
                            AvatarLoadOptions2(DimenUtils.roundToInt(DpConverter.dpToPx(24)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(2)), null, 0, 3, 0.8f, 0.0f, 0, 0,
                                RtlUtils.isRtl(context), null, true, true, false, null, 235324))
                            .build().observeOn(IoScheduler.get()).subscribe(AfS135S0200000_24_I1(assem, null, 12)) as DisposableTask
                        return
                    }
                    return
                }
            }
            // Reached when the list is empty or the feature gate ruled the avatars out; the view
            // is hidden and the assem is told.
            val avatarView = assem.avatarView
            if (avatarView != null) {
                ViewVisibility3.hide(avatarView)
            }
            assem.onAvatarsHidden()
        }
    }

    // Reports the event with the "btm" entry replaced by the BTM report params of the current page.
    fun reportWithBtm() {
        val params = l1 as Map<*, *>
        // A LinkedHashMap keeps the other entries in the same order as the source map while
        // dropping "btm".
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in params.entries) {
            if (entry.key != "btm") {
                map[entry.key] = entry.value
            }
        }
        val json = JsonCodec.toJson(map)
        var fragment: Fragment? = null
        // If JsonCodec returns null, jsonObject stays null, the "btm" put is skipped and
        // logJsonEvent receives null.
        val jsonObject = if (json != null) {
            JSONObject(json)
        } else {
            null
        }
        val btm = (l1 as Map<*, *>)["btm"]
        // A missing or non-String "btm" value becomes the four-letter string "null", because
        // Kotlin's toString on a null reference returns "null".
        val btmId = (btm as? String).toString()
        val config = l2 as ComponentConfig<*>?
        if (config != null) {
            val provider = config.pageProvider
            if (provider != null) {
                val page = provider.invoke()
                if (page != null) {
                    val pageContext = page.getPageContext()
                    if (pageContext != null) {
                        fragment = pageContext.fragment
                    }
                }
            }
        }
        val reportParams = BtmSDK.createReportParams(btmId, PageFinder.via(fragment))
        // Writes the BTM report params back under "btm", replacing the raw entry removed above.
        jsonObject?.put("btm", reportParams)
        EventTracker2.logJsonEvent(s0, jsonObject)
    }

    fun logSubtabRedDotShow() {
        val builder = ParamBuilder()
        builder.appendParam("enter_from", "homepage_explore")
        // appendValue takes the value first and the key second, the reverse of appendParam.
        builder.appendValue(l1 as Long?, "explore_topic_id")
        // A null topic id becomes the string "null" here, while the topic name comes from s0
        // unchanged.
        val topicId = (l1 as Long?).toString()
        val topicName = s0
        builder.appendParam("explore_topic", ExploreTopicUtils.buildTopic(topicId, topicName))
        // l2 is the subtab position, appended after the topic fields.
        builder.appendValue(l2 as Int?, "subtab_position")
        EventTracker2.logEvent("ttexp_subtab_red_dot_show", builder.params)
    }

    final override fun run() {
        when (`$t`) {
            0 -> {
                // Remember the cover size and load the cover image.
                TraceLogger.begin("MiniDramaCenterOverViewBaseCell@20a9.onBindItemView\$1\$1")
                // The width and height are read from the view when the task runs, not when it was
                // created.
                try {
                    (l1 as MiniDramaCenterOverViewBaseCell).coverWidth = (l2 as AvatarImageView2).width
                    (l1 as MiniDramaCenterOverViewBaseCell).coverHeight = (l2 as AvatarImageView2).height
                    val cover = l2 as AvatarImageView2
                    ImageLoader4.loadCover(cover, s0, cover.width, (l2 as AvatarImageView2).height)
                } catch (e: Throwable) {
                    // Throwables that ExceptionFilter ignores are swallowed, and TraceLogger.end
                    // still runs. Rethrown ones skip TraceLogger.end, since it is not in a
                    // finally.
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MiniDramaCenterOverViewBaseCell@20a9.onBindItemView\$1\$1")
            }
            1 -> {
                TraceLogger.begin("FriendsDetailViewerEntranceUIAssem@ec07.computeMaxAvatarCountAndUpdate\$1")
                try {
                    updateViewerAvatars()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FriendsDetailViewerEntranceUIAssem@ec07.computeMaxAvatarCountAndUpdate\$1")
            }
            2 -> {
                TraceLogger.begin("FcpStandardTaskKt@256e.doET\$1\$execute\$1\$1")
                try {
                    reportWithBtm()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FcpStandardTaskKt@256e.doET\$1\$execute\$1\$1")
            }
            3 -> {
                // Remember the cover size and load the cover image.
                TraceLogger.begin("MyListItemCell@307c.onBindItemView\$1\$1")
                try {
                    (l1 as MyListItemCell).coverWidth = (l2 as AvatarImageView2).width
                    (l1 as MyListItemCell).coverHeight = (l2 as AvatarImageView2).height
                    val cover = l2 as AvatarImageView2
                    ImageLoader4.loadCover(cover, s0, cover.width, (l2 as AvatarImageView2).height)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MyListItemCell@307c.onBindItemView\$1\$1")
            }
            4 -> {
                // Retry the request.
                TraceLogger.begin("DramaNUJDataLoader@be57.doRequest\$2\$nextRetryRunnable\$1")
                try {
                    val loader = l1 as DramaDataLoader
                    // The stored retry is cleared before doRequest runs; clearing it afterward
                    // would erase any retry that doRequest itself stores in this field.
                    loader.nextRetryRunnable = null
                    @Suppress("UNCHECKED_CAST")
                    loader.doRequest(s0, l2 as (Any?) -> Unit)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DramaNUJDataLoader@be57.doRequest\$2\$nextRetryRunnable\$1")
            }
            5 -> {
                TraceLogger.begin("ExploreMobUtils@18af.logSubtabRedDotShow\$1")
                try {
                    logSubtabRedDotShow()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExploreMobUtils@18af.logSubtabRedDotShow\$1")
            }
            6 -> {
                // Remember the cover size and load the cover image with it.
                TraceLogger.begin("DramaGuestLandingItemCell@fd17.onBindItemView\$1\$1")
                try {
                    (l1 as DramaGuestLandingItemCell).coverWidth = (l2 as AvatarImageView2).width
                    (l1 as DramaGuestLandingItemCell).coverHeight = (l2 as AvatarImageView2).height
                    val cover = l2 as AvatarImageView2
                    val url = s0
                    val cell = l1 as DramaGuestLandingItemCell
                    // Unlike cases 0 and 3, the size is read back from the cell fields just
                    // assigned, which hold the same width and height.
                    ImageLoader4.loadCover(cover, url, cell.coverWidth, cell.coverHeight)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DramaGuestLandingItemCell@fd17.onBindItemView\$1\$1")
            }
        }
    }

    override fun toString(): String {
        // Prefixes the default object string with the case number, so instances of different cases
        // can be told apart in logs.
        return `$t`.toString() + "_" + super.toString()
    }
}
