package kotlin.jvm.internal

import app.ui.AILivePhotoRules
import app.ui.AppEventBus
import app.ui.ArtistLiveEventFinder
import app.ui.ArtistLiveEventGate
import app.ui.AssemComponentHost
import app.ui.AssemPolicy
import app.ui.AssemSlotBuilder
import app.ui.AssemTreeBuilder
import app.ui.AssemTreeDsl
import app.ui.BottomMaskGate
import app.ui.BottomSheetHelper
import app.ui.BulletinRules
import app.ui.ClassReferences
import app.ui.CommerceStatus
import app.ui.CommerceStatusResolver
import app.ui.ConfigBuilder
import app.ui.ConfigOwner
import app.ui.EventLogger
import app.ui.FindFriendsState
import app.ui.HomeEvent
import app.ui.LambdaBase
import app.ui.MufEnterInfo
import app.ui.MufLogParams
import app.ui.MusicCampaignGate
import app.ui.MusicCellItem
import app.ui.MusicDetailUiState
import app.ui.MusicDraftExclusionGate
import app.ui.MusicDraftGate
import app.ui.MusicShootRules
import app.ui.ParamBuilder
import app.ui.PgcMetaInfoChecker
import app.ui.RadioCellItem
import app.ui.RecordGate
import app.ui.RelatedTemplateBannerFinder
import app.ui.RemixBannerRules
import app.ui.RemixEntranceContextFactory
import app.ui.RemixInfoRules
import app.ui.ReuseInfoChecker
import app.ui.ShareSourceProvider
import app.ui.StringChecks
import app.ui.TemplateRecommendSetting
import app.ui.TrendingHashtagBannerFinder
import app.ui.TrendingHashtagSetting
import app.ui.UiStateType
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.detail.prefab.HeaderAdvanceInfoAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.CustomAssem
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder
import com.ss.android.ugc.aweme.series.feed.tab.skylight.SeriesSkyLightAssem

open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    companion object {
        @JvmStatic
        fun buildSuggestedListState(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as FindFriendsState
            val enterInfo = self.first as MufEnterInfo?
            val mufEnterFrom = enterInfo?.mufEnterFrom ?: (self.second as MufLogParams).enterFrom
            val enterMethod = (self.second as MufLogParams).enterMethod
            val previousInfo = self.first as MufEnterInfo?
            val mufPreviousPage = previousInfo?.mufPreviousPage ?: (self.second as MufLogParams).previousPage
            val previousPosition = state.logParams.previousPosition
            return FindFriendsState.copyWith(
                state, null, null, null, null,
                MufLogParams(mufEnterFrom, enterMethod, mufPreviousPage, "suggested_list", previousPosition),
                false, 47,
            )
        }

        @JvmStatic
        fun updateRadioCell(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val cell = arg as RadioCellItem
            val mutedOverride = self.first as Boolean?
            val muted = mutedOverride ?: cell.muted
            val selectedOverride = self.second as Boolean?
            return RadioCellItem.copyWith(cell, false, false, muted, selectedOverride ?: cell.selected, 2047)
        }

        @JvmStatic
        fun bindMusicCell(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as BottomSheetHelper
            builder.action = AwS527S0100000_24_I1(self.first as MusicCellItem?, 1223)
            builder.addAction(
                AwS445S0200000_18_I1(
                    self.first as MusicCellItem?,
                    self.second as HighlightSelectMusicSimilarSoundsAssem?,
                    53,
                )
            )
            return Unit
        }

        @JvmStatic
        fun setupSkyLightBinding(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val binding = arg as AssemSlotBuilder
            val assembler = self.first as Assembler
            val tabFragment = self.second as SeriesHomeTabFragment?
            assembler.assemble(tabFragment, AwS558S0100000_24_I1(tabFragment, 50))
            binding.assemClass = ClassReferences.getKotlinClass(SeriesSkyLightAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.im1
            return Unit
        }

        @JvmStatic
        fun refreshSeriesFeedHome(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            AppEventBus.post(HomeEvent("HOME"))
            val feedAssem = self.first as SeriesFeedAssem
            feedAssem.withState(
                feedAssem.feedViewModel(),
                AwS558S0100000_24_I1(self.second as SeriesFeedViewHolder?, 565),
            )
            return Unit
        }

        @JvmStatic
        fun refreshSeriesFeed(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val feedAssem = self.first as SeriesFeedAssem
            feedAssem.withState(
                feedAssem.feedViewModel(),
                AwS558S0100000_24_I1(self.second as SeriesFeedViewHolder?, 567),
            )
            return Unit
        }

        @JvmStatic
        fun bindEventBuilder(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as ConfigBuilder
            builder.owner = self.first as ConfigOwner?
            builder.configure(AFwS192S0000000_24_I1.`get$arr$`(454))
            AwS558S0100000_24_I1(self.second as ShareSourceProvider?, 569).invoke(builder.extras)
            return Unit
        }

        @JvmStatic
        fun buildMusicDetailEntrances(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as AssemTreeBuilder
            builder.assemClass = ClassReferences.getKotlinClass(CustomAssem::class.java)
            val musicDetail = self.first as MusicDetail?
            val remixInfo = if (musicDetail != null) {
                val info = RemixBannerRules.getRemixInfo(musicDetail)
                if (info != null && MusicShootRules.getShootEntry(musicDetail) == null) info else null
            } else {
                null
            }
            val isTrendingRemix = if (remixInfo == null) false else RemixInfoRules.isTrending(remixInfo)
            val fragment = self.second as MusicDetailFragment
            val remixContext = RemixEntranceContextFactory.from(fragment.musicDetailViewModel())

            // Only the first matching header entrance is shown.
            val anyEntranceShown: Boolean
            if (isTrendingRemix) {
                val holder = fragment.remixEntranceHolder
                val current = holder.state
                holder.state = if (current != null) {
                    MusicDetailUiState(
                        current.musicDetail,
                        current.source,
                        current.remixContext,
                        UiStateType.TRENDING,
                        current.isVisible,
                    )
                } else {
                    null
                }
                builder.slot("remix_trending_entrance", AFwS192S0000000_24_I1.`get$arr$`(513))
                anyEntranceShown = true
            } else {
                var aiLiveShown = false
                val params = fragment.musicDetailViewModel().openAlbumParams
                if (params != null && params.aiAliveInfo != null && AILivePhotoRules.supports(musicDetail)) {
                    builder.slot("ai_live_entrance", AFwS192S0000000_24_I1.`get$arr$`(515))
                    aiLiveShown = true
                }
                anyEntranceShown = if (aiLiveShown) {
                    true
                } else if (MusicCampaignGate.isEnabled() && musicDetail!!.hasMusicCampaign()) {
                    builder.slot("music_campaigns", AFwS192S0000000_24_I1.`get$arr$`(518))
                    true
                } else if (musicDetail != null && ArtistLiveEventGate.isEnabled() &&
                    ArtistLiveEventFinder.find(musicDetail) != null
                ) {
                    builder.slot("artist_live_event", AFwS192S0000000_24_I1.`get$arr$`(520))
                    true
                } else if (musicDetail!!.highlightMusic != null) {
                    builder.slot("new_release_music_detail", AFwS192S0000000_24_I1.`get$arr$`(522))
                    val eventParams = ParamBuilder()
                    eventParams.append("enter_from", "single_song")
                    eventParams.append("music_id", musicDetail.music?.mid)
                    eventParams.append("to_music_id", musicDetail.highlightMusic?.mid)
                    EventLogger.logEvent("show_music_highlight_entrance", eventParams.params)
                    true
                } else if (musicDetail.spotlightMusic?.isNewRelease() == true) {
                    builder.slot("new_spotlight_music_detail", AFwS192S0000000_24_I1.`get$arr$`(524))
                    true
                } else if (musicDetail.hasMusicIPPageBanner()) {
                    builder.slot("music_ip_page_banner", AFwS192S0000000_24_I1.`get$arr$`(526))
                    true
                } else {
                    val displayCount = BulletinRules.getDisplayCount(musicDetail)
                    SettingsManager.getInstance()
                    val maxDisplayTimes = SettingsManager.getIntValue("sdp_bulletin_board_display_max_times", 3)
                    if (musicDetail.hasMusicBulletin() && displayCount < maxDisplayTimes) {
                        builder.slot("bulletin_music_detail", AFwS192S0000000_24_I1.`get$arr$`(460))
                        true
                    } else if (musicDetail.spotlightMusic == null) {
                        if ((TrendingHashtagSetting.variant.value as Number).toInt() == 1 &&
                            (pluggableSpi(ICommerceMediaService::class.java) as ICommerceMediaService?)
                                ?.shouldHideCommerceEntrances() == false &&
                            TrendingHashtagBannerFinder.find(musicDetail) != null
                        ) {
                            builder.slot("music_trending_hashtag", AFwS192S0000000_24_I1.`get$arr$`(497))
                            true
                        } else {
                            val banner = if ((TemplateRecommendSetting.variant.value as Number).toInt() == 1 &&
                                (pluggableSpi(ICommerceMediaService::class.java) as ICommerceMediaService?)
                                    ?.shouldHideCommerceEntrances() == false
                            ) {
                                RelatedTemplateBannerFinder.find(musicDetail)
                            } else {
                                null
                            }
                            if (banner != null && StringChecks.isValid(banner.itemId)) {
                                builder.slot("template_recommend", AFwS192S0000000_24_I1.`get$arr$`(499))
                                true
                            } else {
                                false
                            }
                        }
                    } else {
                        builder.slot("spotlight_music_detail", AFwS192S0000000_24_I1.`get$arr$`(463))
                        true
                    }
                }
            }

            var entranceShown = anyEntranceShown
            if (!isTrendingRemix && CommerceStatusResolver.resolve(musicDetail) != CommerceStatus.NOTHING) {
                builder.slot("music_recommend", AFwS192S0000000_24_I1.`get$arr$`(503))
                entranceShown = true
            } else if (!anyEntranceShown) {
                var fallbackShown = false
                if (musicDetail != null) {
                    val fallbackInfo = RemixBannerRules.getRemixInfo(musicDetail)
                    if (fallbackInfo != null && MusicShootRules.getShootEntry(musicDetail) == null &&
                        RemixInfoRules.canFallback(fallbackInfo, remixContext)
                    ) {
                        val holder = fragment.remixEntranceHolder
                        val current = holder.state
                        holder.state = if (current != null) {
                            MusicDetailUiState(
                                current.musicDetail,
                                current.source,
                                current.remixContext,
                                UiStateType.DEFAULT,
                                current.isVisible,
                            )
                        } else {
                            null
                        }
                        builder.slot("remix_fallback_entrance", AFwS192S0000000_24_I1.`get$arr$`(507))
                        fallbackShown = true
                    }
                }
                entranceShown = fallbackShown
            }

            if (MusicDraftGate.isEnabled() && !MusicDraftExclusionGate.isExcluded() && !entranceShown) {
                builder.slot("music_draft", AFwS192S0000000_24_I1.`get$arr$`(510))
                fragment.draftViewModelLazy.value.setState(AFwS192S0000000_24_I1.`get$arr$`(619))
            } else {
                fragment.draftViewModelLazy.value.setState(AFwS192S0000000_24_I1.`get$arr$`(620))
            }
            return Unit
        }

        @JvmStatic
        fun buildMusicDetailContent(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as AssemTreeBuilder
            builder.assemClass = ClassReferences.getKotlinClass(DetailPageContainerAssem::class.java)
            builder.policy = AssemPolicy.SHARED
            builder.containerId = online.lihon.tiktok.R.id.f7f
            builder.putProp((self.first as MusicDetailFragment).isRefreshDisabled(), "prop_disable_refresh")
            builder.slot("navbar", AFwS192S0000000_24_I1.`get$arr$`(501))
            builder.slot("content", AFwS192S0000000_24_I1.`get$arr$`(505))
            val fragment = self.first as MusicDetailFragment?
            builder.slot("header", AwS389S0200000_24_I1(self.second as MusicDetail?, fragment, 139))
            builder.slot("status", AwS558S0100000_24_I1(self.first as MusicDetailFragment?, 577))
            if (RecordGate.isEnabled()) {
                builder.slot("record", AwS558S0100000_24_I1(self.first as MusicDetailFragment?, 578))
                if (BottomMaskGate.isEnabled()) {
                    builder.slot("bottom_mask_view", AFwS192S0000000_24_I1.`get$arr$`(472))
                }
            }
            return Unit
        }

        @JvmStatic
        fun bindComponentTitle(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val host = arg as AssemComponentHost
            host.params = MusicDetailFragment.createHeaderParams(self.second as MusicDetail?)
            return Unit
        }

        @JvmStatic
        fun bindCopyRightCover(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val fragment = self.first as MusicDetailFragment?
            AssemTreeDsl.assemble(fragment, AwS389S0200000_24_I1(self.second as MusicDetail?, fragment, 134))
            return Unit
        }

        @JvmStatic
        fun buildReuseAndLicenseInfo(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as AssemTreeBuilder
            builder.assemClass = ClassReferences.getKotlinClass(HeaderAdvanceInfoAssem::class.java)
            builder.policy = AssemPolicy.SHARED
            val reuseStruct = (self.first as MusicDetailFragment).musicDetailViewModel().reuseMusicStruct
            if (ReuseInfoChecker.shouldShow(reuseStruct)) {
                builder.slot("reuse_music_info", AFwS192S0000000_24_I1.`get$arr$`(473))
            }
            val musicDetail = self.second as MusicDetail?
            val pgcReuseStruct = (self.first as MusicDetailFragment).musicDetailViewModel().reuseMusicStruct
            if (PgcMetaInfoChecker.shouldShow(musicDetail, pgcReuseStruct)) {
                val fragment = self.first as MusicDetailFragment?
                builder.slot("pgc_meta_info", AwS389S0200000_24_I1(self.second as MusicDetail?, fragment, 135))
            }
            if (CommerceStatusResolver.resolve(self.second as MusicDetail?) == CommerceStatus.ONLY_COMMERCIAL_MUSIC_TEXT_VIEW) {
                builder.slot("music_license", AFwS192S0000000_24_I1.`get$arr$`(478))
            }
            return Unit
        }

        @JvmStatic
        fun bindComponentState(self: AwS389S0200000_24_I1, arg: Any?): Any? {
            val host = arg as AssemComponentHost
            host.params = MusicDetailFragment.createHeaderParams(self.second as MusicDetail?)
            return Unit
        }
    }
}
