/*
 * Holds the bodies of several one-argument callbacks that share one callback class; each body
 * receives the instance plus the callback argument and casts the two captured fields to the types
 * it expects. onMusicDetailLoaded handles a loaded MusicDetail for the detail fragment. It
 * forwards the detail to the mob ability, then either rebuilds the page for a cached result or
 * fills the cost record, UI state, collect state and child assems for a fresh one, and finally
 * notifies the refresh subscriber and adjusts nested scrolling. bindMusicCampaign fills or hides
 * the campaign row, onCommerceMusicDetailLoaded hands a detail to the commerce view model and
 * assem, and updateCover binds a cover URL to the cover assem.
 */
package kotlin.jvm.internal

import X._02qW
import X._04r6
import adapters.RemixReportRunnable
import app.AbilityHostResolver
import app.AbilityLocator
import app.ui.ActivityContextProvider2
import app.ui.AssemBinder2
import app.ui.AvatarView4
import app.ui.CampaignClickListener
import app.ui.CheckUpdateManager
import app.CollectionUtils
import app.ui.DefaultSource2
import app.ui.DpConverter
import app.ui.DspManager
import app.ui.EventDataParser
import app.ui.EventTracker2
import app.ui.FeatureFlags20
import app.ui.FragmentUtils3
import app.ui.HomepageSourceFilter
import app.ui.ImageLoadCallback7
import app.ImageLoader
import app.LambdaBase
import app.ui.LifecycleBinder
import app.MapUtils
import app.ui.MusicDetailUiState
import app.ui.MusicEventLogger
import app.ui.MusicIdResolver
import app.ui.MusicLabelResolver
import app.ui.MusicRecommendCardType
import app.ui.MusicTypeChecker
import app.ui.MusicUnavailableChecker
import app.ui.NestedScrollHost
import app.ui.ParamBuilder
import app.ui.SourceResolverFactory
import app.StringBuilderUtils
import app.ui.TheaterFeatureChecker
import app.ui.UiStateType
import app.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStructScene
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicCampaignsAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCommerceRecommendAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCommerceRecommendViewModel
import com.ss.android.ugc.aweme.prefab.ability.RefreshSuccessSubscriber
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

/**
 * Each companion body casts capturedFirst and capturedSecond to its own expected types, so pairing
 * captured values with the wrong body fails with ClassCastException at the first cast.
 */
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Receiver the running body acts on: a MusicDetailFragment, MusicCampaignsAssem,
     * MusicCommerceRecommendViewModel or MusicCoverAssem, depending on the body.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Companion value: a root View for the detail and campaign bodies, the commerce assem or the
     * cover UrlModel otherwise.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun onMusicDetailLoaded(self: AwS389S0200000_24_I1, p1: Any?): Any {
            // The argument must be a MusicDetail; a null or other value makes the cast throw
            // before any UI work happens.
            var param = p1 as MusicDetail;
            val fragment = self.capturedFirst as MusicDetailFragment;
            // The host is null when the fragment cannot resolve one, and the ability lookup can
            // also return null; either way only the showMusicDetail call is skipped.
            var context = ActivityContextProvider2.getAbilityHost(fragment)
            if (context != null) {
                var mobAbility = AbilityLocator.locate(context, IMDPMobAbility::class.java, null)
                if (mobAbility != null) {
                    mobAbility.showMusicDetail(param)
                }
            }
            // The label lets the unavailable-music case leave with return@loadDetail and still
            // reach the subscriber and nested-scroll code below.
            run loadDetail@{
                if (param.isFromCache) {
                    // enter reports whether tracing started; every branch below calls exit only
                    // when it did, keeping enter and exit paired.
                    val tracing = MethodIDManager.enter(202105)
                    if (!param.isFromCache) {
                        if (tracing) {
                            MethodIDManager.exit()
                        }
                    } else if (fragment.activity == null) {
                        if (tracing) {
                            MethodIDManager.exit()
                        }
                    } else {
                        // delegatedProperties records whether the previous detail was a music card
                        // type. Example: previous false, new true gives needsReset true, so the
                        // container is cleared, the container assem removed and the flag set to
                        // true; equal values keep the current layout.
                        val lastIsMusicCard = fragment.getViewModel().delegatedProperties
                        val thisIsMusicCard = MusicTypeChecker.isMusicCardType(param.music)
                        val needsReset = lastIsMusicCard != thisIsMusicCard
                        // Rebuild the page container when the music card type changed
                        if (needsReset) {
                            val v = fragment.getView()
                            val vPreformLayout = v?.findViewById<ViewGroup>(R.id.f7f)
                            if (vPreformLayout != null) ViewUtils.clearChildren(vPreformLayout)
                            LifecycleBinder.removeAssem(fragment, _02qW.LIZ(DetailPageContainerAssem::class.java))
                            fragment.getViewModel().delegatedProperties = MusicTypeChecker.isMusicCardType(param.music)
                        }
                        // Card types launch the card lambda with the fragment; other types launch
                        // a new callback of this same class that captures the detail and the
                        // fragment.
                        if (MusicTypeChecker.isMusicCardType(param.music)) {
                            LifecycleBinder.launch(fragment, false, null, AwS558S0100000_24_I1(fragment, 586), 3)
                            if (tracing) {
                                MethodIDManager.exit()
                            }
                        } else {
                            LifecycleBinder.launch(fragment, false, null, AwS389S0200000_24_I1(param, fragment, 136), 3)
                            if (tracing) {
                                MethodIDManager.exit()
                            }
                        }
                    }
                } else {
                    // A fresh, unavailable detail clears the container, removes the container
                    // assem, launches the unavailable-state lambda and leaves the block, skipping
                    // UI state and the load event.
                    if (fragment.activity != null && !param.isFromCache) {
                        if (MusicUnavailableChecker.isUnavailable(param)) {
                            val v = fragment.getView()
                            val vbBodyLLFullPageLayout = v?.findViewById<ViewGroup>(R.id.f7f)
                            if (vbBodyLLFullPageLayout != null) ViewUtils.clearChildren(vbBodyLLFullPageLayout)
                            LifecycleBinder.removeAssem(fragment, _02qW.LIZ(DetailPageContainerAssem::class.java))
                            LifecycleBinder.launch(fragment, false, null, AwS558S0100000_24_I1(fragment, 588), 3)
                            return@loadDetail
                        }
                    }
                    // Everything up to the load event needs an attached activity; the load event
                    // below is logged even when this block is skipped.
                    if (fragment.getActivity() != null) {
                        // Report the AI remix data once per fragment
                        if (!fragment.reportedRemix && TheaterFeatureChecker.isTheaterFeatureEnabled()) {
                            fragment.reportedRemix = true;
                            val requestSource = SourceResolverFactory.resolve(fragment.getViewModel())
                            val playStyle = param.aiRemixInfo?.play?.style
                            val playTitle = param.aiRemixInfo?.play?.title
                            val hasSourceAweme = param.aiRemixInfo?.sourceAweme != null
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("reportRemixDataCheck: playStyle=").append(playStyle).append(", playTitle=").append(playTitle).append(", hasSourceAweme=").append(hasSourceAweme).append(", defaultSource=").append(requestSource))
                            EventTracker2.executor().execute(
                                RemixReportRunnable(
                                    param.aiRemixInfo,
                                    requestSource,
                                    param.music?.mid,
                                    param.extra?.logid,
                                    run {
                                        // Entry source for the report. Example: enterFromType 1
                                        // gives "homepage_hot"; otherwise an enterFrom in the
                                        // allowed homepage set is passed through as is; a null or
                                        // other value gives "search".
                                        val enterFromType = fragment.getViewModel().enterFromType
                                        val enterFrom = fragment.getViewModel().enterFrom
                                        when {
                                            enterFromType != null && enterFromType.toInt() == 1 -> "homepage_hot"
                                            enterFrom != null && HomepageSourceFilter.allowedSources.contains(enterFrom) -> enterFrom
                                            else -> "search"
                                        }
                                    },
                                    0
                                )
                            )
                        }
                        // Server cost times are copied only when the detail carries costTimeInfo,
                        // while startTime is always overwritten from the view model.
                        fragment.costTimeRecord.apply {
                            val costStartTime = fragment.getViewModel().costStartTime
                            val costTimeInfo = param.costTimeInfo
                            if (costTimeInfo != null) {
                                aiRemixIcServerCostTime = costTimeInfo.aiRemixIcServerCostTime
                                musicServerCostTime = costTimeInfo.musicServerCostTime
                            }
                            startTime = costStartTime
                        }
                        val model = fragment.uiStateHolder
                        val resolvedAssemId = MusicIdResolver.resolve(param)
                        val source = SourceResolverFactory.resolve(fragment.getViewModel())
                        val showTheaterAssems = TheaterFeatureChecker.isTheaterFeatureEnabled()
                        // With the theater feature off, the state gets a null assem id and
                        // DefaultSource2.DEFAULT, so the resolved id and source are used only when
                        // the feature is on.
                        model.uiState = MusicDetailUiState(
                            param,
                            if (!showTheaterAssems) { null } else { resolvedAssemId },
                            if (!showTheaterAssems) { DefaultSource2.DEFAULT } else { source },
                            UiStateType.NORMAL,
                            showTheaterAssems
                        )
                        val music = param.music
                        if (music != null) {
                            val state = music.collectStatus
                            // The music's collect status is pushed into the lazily created holder,
                            // which is created on first access; a detail without music leaves it
                            // untouched.
                            fragment.collectStatusLazy.value.setState(AwS24S0001000_24_I1(state, 11))
                        }
                        val enableNormalUiElements = MusicRecommendCardType.from(param).enableNormalUiElements
                        fragment.getContext()
                        // The play-full-song entry shows only when FeatureFlags20 is off and the
                        // label resolver returns a non-empty label.
                        val showPlayFullSong = if (FeatureFlags20.isEnabled()) {
                            false
                        } else {
                            !MusicLabelResolver.resolve(param).isEmpty()
                        }
                        val addToDspScene = fragment.getViewModel().addToDspScene
                        val showAddToDsp = DspManager.shared.shouldShowAddToDsp(param.music, addToDspScene)
                        val showPresave = DspManager.shared.isPresaveAvailable(param.music)
                        // This holder is passed into the non-card lambda, and its element is read
                        // right after launch to decide whether DSP song infos are handled here.
                        var createMusic3 = _04r6();
                        // Same card-type reset as for cached results, so switching between card
                        // and non-card details clears the old container and assem before the new
                        // lambda is launched.
                        if (!param.isFromCache) {
                            val lastIsMusicCard = fragment.getViewModel().delegatedProperties

                            val thisIsMusicCard = MusicTypeChecker.isMusicCardType(param.music)
                            val needsReset = lastIsMusicCard != thisIsMusicCard
                            if (needsReset) {
                                val v = fragment.getView()
                                val vPreformLayout = v?.findViewById<ViewGroup>(R.id.f7f)
                                if (vPreformLayout != null) ViewUtils.clearChildren(vPreformLayout)
                                LifecycleBinder.removeAssem(fragment, _02qW.LIZ(DetailPageContainerAssem::class.java))
                                fragment.getViewModel().delegatedProperties = MusicTypeChecker.isMusicCardType(param.music)
                            }
                        }
                        // Card details launch the card lambda; in both branches DSP song infos are
                        // handed to the view model only when the holder's element is false and the
                        // music has a non-empty info list.
                        if (MusicTypeChecker.isMusicCardType(param.music)) {
                            LifecycleBinder.launch(fragment, false, null, AwS558S0100000_24_I1(fragment, 595), 3)
                            if (!createMusic3.element) {
                                val music2 = param.music
                                if (music2 != null) {
                                    val infos = music2.getTT2DSPSongInfos()
                                    if (infos != null && !infos.isEmpty()) {
                                        fragment.getViewModel().handleDspSongInfos(param);
                                    }
                                }
                            }
                        } else {
                            // The non-card lambda receives the detail, the fragment, the holder
                            // and the presave, add-to-DSP, play-full-song and normal-element flags
                            // computed above.
                            LifecycleBinder.launch(fragment, false, null, AwS0S0340000_24_I1(param, fragment, createMusic3, showPresave, showAddToDsp, showPlayFullSong, enableNormalUiElements, 2), 3)
                            if (!createMusic3.element) {
                                val music2 = param.music
                                if (music2 != null) {
                                    val infos = music2.getTT2DSPSongInfos()
                                    if (infos != null && !infos.isEmpty()) {
                                        fragment.getViewModel().handleDspSongInfos(param);
                                    }
                                }
                            }
                        }
                    }
                    // Logs load_music_detail with the commercial rights type whenever the music
                    // converts to a model; unavailable details never get here because of the early
                    // return.
                    val music = param.music
                    if (music != null) {
                        val musicModel = music.convertToMusicModel()
                        if (musicModel != null) {
                            val paramBuilder = ParamBuilder()
                            paramBuilder.putObject(musicModel.commercialRightType, "commercial_rights")
                            EventTracker2.logEvent("load_music_detail", paramBuilder.values)
                        }
                    }
                }
            }
            // Runs after every path through the block, so a refresh subscriber on the fragment's
            // host is told of success even for cached or unavailable results.
            val subscriber = AbilityLocator.locate(
                AbilityHostResolver.resolve(self.capturedFirst as MusicDetailFragment, null),
                RefreshSuccessSubscriber::class.java,
                null
            )
            if (subscriber != null) {
                subscriber.onRefreshSuccess()
            }
            // With the nested-scroll option on, the scroll host inside the captured root view is
            // switched to the option and its own nested scrolling is disabled; a missing host is
            // ignored.
            if ((self.capturedFirst as MusicDetailFragment).getViewModel().enableOptNestScroll) {
                val scrollHost = (self.capturedSecond as View).findViewById<NestedScrollHost>(R.id.g3b)
                if (scrollHost != null) {
                    scrollHost.setOptNestScroll(true)
                    scrollHost.setNestedScrollingEnabled(false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun bindMusicCampaign(self: AwS389S0200000_24_I1, p1: Any?): Any {
            var param = p1 as MusicDetail;
            val fragment = self.capturedFirst as MusicCampaignsAssem;
            val root = self.capturedSecond as View;
            // 8 is View.GONE: a detail without a campaign hides the row and returns before any
            // request, logging or binding.
            if (!param.hasMusicCampaign()) {
                ViewUtils.setVisibility(8, root.findViewById(R.id.di_))
                return Unit
            };
            var resource = param.musicResourceBitStruct
            if (resource != null) {
                var channels = resource.channels
                if (channels != null) {
                    // Empty channel names are dropped. Example: ["a", "", "b"] keeps ["a", "b"],
                    // which become two TargetChannel entries.
                    var validChannels = ArrayList<String>()
                    var channelCollector = validChannels

                    for (channel in channels) {
                        var isNonEmpty = channel.length > 0
                        if (isNonEmpty) {
                            channelCollector.add(channel)
                        }
                    }

                    var channelsFormattedList = ArrayList<CheckRequestBodyModel.TargetChannel>(CollectionUtils.sizeOrDefault(validChannels, 10));
                    for (channel in validChannels) {
                        channelsFormattedList.add(CheckRequestBodyModel.TargetChannel(channel));
                    }
                    // Ask for a lazy update of the campaign's channels
                    if (!channelsFormattedList.isEmpty()) {
                        // Any Throwable from building or sending the update request is swallowed,
                        // so a failed check never stops the cover binding below.
                        try {
                            val checkUpdateParam = OptionCheckUpdateParams()
                            checkUpdateParam.setLazyUpdate(true)
                            val accessKey = ServiceManager.get().getService(IMainService::class.java).getAccessKey()
                            val checkUpdateHandler = CheckUpdateManager.getHandler(accessKey)
                            // The handler lookup can return null for the access key, in which case
                            // no request is sent.
                            checkUpdateHandler?.checkUpdate(
                                null,
                                MapUtils.of(Pair(accessKey, channelsFormattedList)),
                                checkUpdateParam
                            )
                        } catch (th: Throwable) {
                        }
                    }
                }
                // The cover, texts, show logging and click binding happen only when the resource
                // has an icon; without one the row keeps its visibility and prior content.
                val coverImg = resource.icon
                if (coverImg != null) {
                    val coverView = root.findViewById<AvatarView4>(R.id.di8)
                    coverView.setCornerRadius(DpConverter.dpToPx(6))
                    ImageLoader.load(coverImg).apply {
                        setBizTag("music_detail_page_campaigns")
                        into(coverView)
                        // The listener is built with the root view, so load results can affect the
                        // row itself.
                        setListener(ImageLoadCallback7(root, 8))
                    }

                    val title = root.findViewById<TextView>(R.id.dia)
                    val description = root.findViewById<TextView>(R.id.di7)

                    title.setText(root.context.getString(R.string.aej))
                    description.setText(resource.desc)

                    // Missing fragment, arguments, scene or music id all fall back to empty
                    // strings, so logging and the click listener always get non-null values.
                    val aid = FragmentUtils3.findFragment(fragment)?.arguments?.getString("aweme_id") ?: ""
                    val scene = param.musicResourceBitStruct?.scene ?: ""
                    val musicId = param.music?.mid ?: ""

                    // Campaign scenes log a campaign show with the music id string and parsed
                    // logExtra; every other scene logs a scene show with the scene and music id.
                    if (scene == MusicResourceBitStructScene.CAMPAIGN.scene) {
                        MusicEventLogger.logCampaignShow(param.music?.idStr, aid, EventDataParser.parse(param.musicResourceBitStruct?.logExtra))
                    } else {
                        MusicEventLogger.logSceneShow(scene, musicId)
                    }

                    // The click listener goes on the same container that is hidden when there is
                    // no campaign.
                    ViewUtils.bindClickListener(CampaignClickListener(scene, param, fragment, aid, musicId), root.findViewById<View>(R.id.di_))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onCommerceMusicDetailLoaded(self: AwS389S0200000_24_I1, p1: Any?): Any {
            var param = p1 as MusicDetail;
            (self.capturedFirst as MusicCommerceRecommendViewModel).musicDetail = param
            (self.capturedSecond as MusicCommerceRecommendAssem).getCommerceRecommend().onLoadMusicDetailSuccess(param)
            return Unit
        }

        @JvmStatic
        fun updateCover(self: AwS389S0200000_24_I1, p1: Any?): Any {
            AssemBinder2.bind((self.capturedFirst as MusicCoverAssem), AwS558S0100000_24_I1((self.capturedSecond as UrlModel), 239))
            return Unit
        }
    }
}
