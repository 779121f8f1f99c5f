/*
 * Shows a remix banner on the music detail page and sends its taps either to an aweme detail feed
 * or to an AI creation launcher. The remix state subscription stores the first non-null
 * MusicDetail in musicDetail. It also shows the banner only when remix info can be read from that
 * detail. The computed properties below all re-read that cached detail on each access. Item, join
 * and create-card body taps go through openAwemeDetail, which builds the ordered id list and log
 * extras, while the create-card remix button goes through launchMdpEntrance with the music id.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import app.ui.AssemVMFactory
import app.ui.CoverCardView
import app.ui.DslBuilderHolder
import app.ui.HomepageSourceFilter
import app.ui.MusicDetailModule
import app.ui.NoopComponentMarker
import app.ui.ReadyCacheHolder
import app.ui.RemixHelper
import app.ui.RemixScene
import app.ui.RemixStateMapper
import app.ui.RemixUtils
import app.ui.RemixVMInitializer
import app.ui.ServiceLocator5
import app.ui.SettingsManager2

import android.view.View

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.music.model.AITheaterRemixAweme
import com.ss.android.ugc.aweme.music.model.AITheaterRemixInfo
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterMdpEntranceLauncher

import online.lihon.tiktok.R

class AITheaterRemixMusicBannerAssem : DynamicAssem() {

    /**
     * Shared view model that supplies both the page-source fields read by refPageName and the
     * remix state stream subscribed to in onViewCreated.
     */
    val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), NoopComponentMarker, DslBuilderHolder,
            { vmClass.java.name }, RemixVMInitializer, null, true
        )
    }
    var bannerView: CoverCardView? = null
    var musicDetail: MusicDetail? = null
    /**
     * Set on the first non-null detail, after which later emissions are ignored even if they carry
     * different data.
     */
    var isLoaded: Boolean = false

    val refPageName: AIGC.RefPageName.Custom
        get() {
            val creationVm = musicDetailVM.creationVm
            val enterMethod = musicDetailVM.enterMethod
            // Branch order matters: a creationVm of 1 wins regardless of enterMethod; otherwise a
            // null or unlisted enterMethod becomes "search", and an allowed one passes through
            // unchanged.
            val refPage = when {
                creationVm != null && creationVm == 1 -> "homepage_hot"
                enterMethod == null || !HomepageSourceFilter.allowedRefPages.contains(enterMethod) -> "search"
                else -> enterMethod
            }
            return AIGC.RefPageName.Custom(refPage)
        }

    val remixScene: MusicDetailModule?
        get() = MusicDetailModule.from(musicDetailVM)

    val hasSourceCover: Boolean
        get() {
            val remixInfo = RemixHelper.getRemixInfo(musicDetail)
            val sourceAweme = remixInfo?.sourceAweme
            // False when remix info, its source aweme or the cover URL is null, and also when the
            // cover URL is empty.
            return !sourceAweme?.coverUrl.isNullOrEmpty()
        }

    val sourceAwemeId: String?
        get() {
            if (!hasSourceCover) return null
            // The id is exposed only when a source cover exists and this setting reads exactly 2;
            // any other value makes body taps do nothing and keeps the source out of the feed
            // list.
            val rollback = SettingsManager2.instance().getIntValueSafelyV2(
                31744,
                1,
                "ai_theater_remix_create_card_style", true
            )
            if (rollback != 2) return null
            val remixInfo = RemixHelper.getRemixInfo(musicDetail)
            return remixInfo?.sourceAweme?.awemeId.takeIf { !it.isNullOrEmpty() }
        }

    /**
     * Empty play ids become null, so entrance_idea_id is left out of the log extras.
     */
    val playId: String?
        get() = RemixHelper.getRemixInfo(musicDetail)?.play?.playId.takeIf { !it.isNullOrEmpty() }

    override fun getLayoutId(): Int = R.layout.o4

    override fun onViewCreated(contentView: View) {
        prepareView()
        // Item and join taps open the tapped aweme, and the remix button launches creation with
        // only the music id. The body tap opens the source aweme only when sourceAwemeId is
        // non-null.
        bannerView = contentView.findViewById<CoverCardView>(R.id.u7n).apply {
            setOnItemClickListener { awemeId -> openAwemeDetail(awemeId) }
            setOnJoinClickListener { awemeId -> openAwemeDetail(awemeId) }
            setOnCreateCardRemixClickListener {
                launchMdpEntrance(musicDetail?.music?.mid, null, null, null, null)
            }
            setOnCreateCardBodyClickListener {
                sourceAwemeId?.let { awemeId -> openAwemeDetail(awemeId) }
            }
            setOnRemixButtonExposed { }
        }
        musicDetailVM.asyncSubscribe(RemixStateMapper) { detail ->
            if (detail == null || isLoaded) return@asyncSubscribe
            isLoaded = true
            musicDetail = detail
            // Visibility is decided once, from the first accepted detail.
            bannerView?.visibility = if (RemixHelper.getRemixInfo(detail) != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the feed id list from up to six valid awemes, then prepends the source id and the
     * tapped id when each is missing. For example, with valid [a, b] and source s, tapping b gives
     * [s, a, b] and tapping x gives [x, s, a, b].
     */
    fun openAwemeDetail(awemeId: String) {
        val validAwemes = filterValidAwemes(RemixHelper.getRemixInfo(musicDetail))
        val validIds = validAwemes.mapNotNull { it.awemeId }
        var awemeIds: List<String> = validIds
        val sourceId = sourceAwemeId
        if (sourceId != null && sourceId !in validIds) awemeIds = listOf(sourceId) + awemeIds
        if (awemeId !in awemeIds) awemeIds = listOf(awemeId) + awemeIds
        if (awemeIds.isNotEmpty()) {
            val musicId = musicDetail?.music?.mid
            // Read once so that the cameo avatar choice and the fallback parameter use the same
            // randomly picked URL.
            val currentUserAvatarUrl = getCurrentUserAvatarUrl()
            val avatarUrl = RemixUtils.avatar(RemixHelper.getRemixInfo(musicDetail)?.userCameo, currentUserAvatarUrl)
            ReadyCacheHolder.ready = true
            // Both id and scroll_to_target_aid carry the tapped id, so the feed opens on it within
            // the comma-joined list.
            SmartRouter.buildRoute(getContainerView().context, "//aweme/detail")
                .withParam("id", awemeId).withParam("scroll_to_target_aid", awemeId)
                .withParam("ids", awemeIds.joinToString(","))
                .withParam("video_from", "from_music_remix_trending").withParam("video_type", 0)
                .withParam("music_id", musicId).withParam("remix_avatar_url", avatarUrl)
                .withParam("remix_avatar_fallback_url", currentUserAvatarUrl)
                .withParam("enter_from", "single_song")
                .withParam("feed_param_log_extra", HashMap<String, String>().apply {
                    playId?.let { this["entrance_idea_id"] = it }
                    this["referpage_name"] = refPageName.value
                    RemixHelper.getRemixInfo(musicDetail)?.let { info ->
                        // "awemeId:restriction" for every aweme that carries a remix restriction
                        val restrictions = buildList {
                            // The source aweme is listed first, then awemeList entries; ids
                            // present in both appear twice. For example, source s with restriction
                            // R and entry a with none yields "s:R".
                            info.sourceAweme?.awemeId?.takeIf { it.isNotEmpty() }
                                ?.let { add(it to info.sourceAweme?.remixRestriction) }
                            info.awemeList?.forEach { a ->
                                a.awemeId?.takeIf { it.isNotEmpty() }?.let { add(it to a.remixRestriction) }
                            }
                        }.mapNotNull { (id, restriction) ->
                            if (restriction == null || id.isEmpty()) null else "$id:$restriction"
                        }
                        // The key is omitted entirely when no aweme carries a restriction.
                        if (restrictions.isNotEmpty()) {
                            this["remix_restriction_by_aweme_id"] = restrictions.joinToString(",")
                        }
                    }
                }).open()
        }
    }

    fun launchMdpEntrance(prop1: String?, prop2: String?, prop3: String?, prop4: String?, prop5: String?) {
        if (prop1.isNullOrEmpty()) return
        // Stops silently when the music id is empty or no remix scene can be derived; TRENDING
        // maps to MdpTrending and every other scene to MdpNormal.
        val scene = RemixHelper.getRemixScene(musicDetail, remixScene) ?: return
        val context = getContainerView().context
        val creationScene = if (scene == RemixScene.TRENDING) AIGC.AICreationSceneName.MdpTrending else AIGC.AICreationSceneName.MdpNormal
        val playIdValue = playId
        val refPageValue = refPageName.value
        if (prop1.isNotEmpty()) {
            // Nothing is launched when no launcher instance is available.
            IAITheaterMdpEntranceLauncher.instance()?.launch(
                context,
                creationScene, null, prop1, prop2, prop3, prop4, playIdValue, refPageValue
            )
        }
    }

    companion object {
        @JvmStatic
        fun getCurrentUserAvatarUrl(): String? {
            val user = ServiceLocator5.instance().accountService.currentUser
            // Picks a random thumbnail URL, so repeated calls may differ; null when there is no
            // user or the URL list is empty.
            return user?.avatarThumb?.urlList?.randomOrNull()
        }

        // At most six awemes that have both an id and a cover
        @JvmStatic
        fun filterValidAwemes(remixInfo: AITheaterRemixInfo?): List<AITheaterRemixAweme> {
            // Filtering happens before take(6), so invalid entries don't count toward the limit
            // and order is kept; null info yields an empty list.
            val awemes = remixInfo?.awemeList
            return awemes?.mapNotNull { aweme ->
                if (aweme.awemeId.isNullOrEmpty() || aweme.coverUrl.isNullOrEmpty()) null else aweme
            }?.take(6) ?: emptyList()
        }
    }
}
