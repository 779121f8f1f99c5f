/*
 * Handles debounced clicks for many unrelated screens by switching on the fixed integer clickType
 * (0 to 13), with any other value passed to the superclass. Each branch casts the mutable target
 * and model fields to the pair of types it expects, then logs events, opens routes, toggles
 * playback or builds a sheet. Many branches log before they navigate, and some skip navigation
 * entirely when a schema, context or plugin is missing. A target/model pair that does not match
 * the clickType throws ClassCastException at the first cast.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.AccessoryHolder
import app.ui.AccountServiceProxy
import app.ui.ActionButton
import app.ui.AdChecker
import app.ui.AttrResolver
import app.ui.AuthCallback
import app.ui.AuthEnterParams
import app.ui.AuthFlowHelper
import app.ui.AuthResult
import app.ui.BottomBannerReporter
import app.ui.BottomButtonHelper
import app.ui.CollabTracker
import app.ui.ContextHost
import app.ui.ContextUtils
import app.ui.DebouncedClickListener
import app.ui.DetailShareWidget
import app.ui.DpConverter
import app.ui.EventDataParser
import app.ui.EventTracker
import app.ui.FeedPersonalizationManager
import app.ui.FragmentFinder
import app.ui.FragmentHost
import app.ui.FriendsEventParams
import app.ui.FriendsListSource
import app.ui.FriendsTabInitializer
import app.ui.FriendsTrackHelper
import app.ui.GradientDrawableBuilder
import app.ui.KevaHolder
import app.ui.LiveEventTracker
import app.ui.LiveRouteBuilder
import app.ui.MiniDramaInfoConverter
import app.ui.MixAnalytics
import app.ui.MoreActionCallback
import app.ui.MufUserItem
import app.ui.MusicAssemState
import app.ui.MusicCollectTracker
import app.ui.MusicDetailHolder
import app.ui.MusicEventLogger
import app.ui.MusicModelHolder
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ParamBuilder
import app.ui.ParamsResolver
import app.ui.PlaylistHeaderData
import app.ui.PlaylistItem
import app.ui.SearchServiceProxy
import app.ui.SeriesTracker
import app.ui.SeriesUtils
import app.ui.SheetBuilder
import app.ui.SheetStyle
import app.ui.StoryConfig
import app.ui.StringResolver
import app.ui.StringUtils
import app.ui.SwitchAccessory
import app.ui.ThemedContext
import app.ui.UserService
import app.ui.ViewUtils
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistCell
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistHeaderCell
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufUserCell
import com.ss.android.ugc.aweme.relation.mutual.IMutualRelationService
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesBottomBannerButtonType
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesInteractBottomBannerAssem
import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentImmersiveViewHolder
import com.ss.android.ugc.aweme.service.IPaidContentFeedSeries
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem
import com.ss.android.ugc.aweme.template.viewmodel.TemplateFavoriteViewModel
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS93S0201000_24_I1
import online.lihon.tiktok.R

/**
 * Shared click listener; [clickType] selects which action runs for the given [target] and [model].
 */
open class MultiClickListener(
    @JvmField var target: Any?,
    @JvmField var model: Any?,
    @JvmField val clickType: Int
) : DebouncedClickListener() {
    /**
     * Dispatches on clickType alone. Target and model are read at click time, so values reassigned
     * after construction take effect on the next click. Casts inside a branch run in order, so a
     * wrong model type can fail after earlier side effects of that branch have already happened.
     */
    final override fun onDebouncedClick(view: View) {
        when (clickType) {
            // Paid-content anchor tap. It resets the spec-act service and dismisses the bottom
            // button when that plugin exists, stores the click time, reports the anchor click, and
            // only then may open the series feed.
            0 -> {
                val target = this.target as PaidContentImmersiveViewHolder
                val model = this.model as Aweme?
                pluggableSpi(ISpecActService::class.java)?.let {
                    it.resetState()
                    model!!.aid
                    BottomButtonHelper.dismissButton()
                }
                (KevaHolder.keva.value as Keva).storeLong(
                    "last_click_timestamp",
                    System.currentTimeMillis()
                )
                // Runs whether or not the series feed is opened below, so the anchor click is
                // always reported and the timestamp always written.
                target.reportAnchorClick()
                // The feed opens only when the holder has an itemContext and the
                // IPaidContentFeedSeries plugin resolves; otherwise the branch ends after
                // reporting.
                target.itemContext?.let {
                    pluggableSpi(IPaidContentFeedSeries::class.java)?.let { service ->
                        val activity = target.activity
                        // Stays null when model is null, so openSeriesFeed then receives neither a
                        // video id nor usable content info.
                        var videoId: String? = null
                        if (model != null) {
                            val aid = model.aid
                            // Both values come from the same converted mini-drama info; either is
                            // null when mPaidContentInfo is null.
                            val jumpEpisodeVideoId = model.mPaidContentInfo
                                ?.let { info -> MiniDramaInfoConverter.miniDramaInfo(info) }
                                ?.jumpEpisodeVideoId
                            val isJumpLastWatch = model.mPaidContentInfo
                                ?.let { info -> MiniDramaInfoConverter.miniDramaInfo(info) }
                                ?.isJumpLastWatch
                            // Priority is: an ad plays its own aid; otherwise an explicit jump
                            // episode id wins; otherwise aid is used only when not jumping to last
                            // watched and isPaidCollectionIntro is explicitly false. For example,
                            // a non-ad with empty jumpEpisodeVideoId, null isJumpLastWatch and
                            // intro flag false yields aid, but an intro flag of null yields null,
                            // because null == false is false.
                            videoId = if (AdChecker.isAd(model)) {
                                aid
                            } else if (!jumpEpisodeVideoId.isNullOrEmpty()) {
                                jumpEpisodeVideoId
                            } else if (isJumpLastWatch != true &&
                                model.mPaidContentInfo?.isPaidCollectionIntro == false
                            ) {
                                aid
                            } else {
                                // A null id leaves the choice of starting episode to
                                // openSeriesFeed.
                                null
                            }
                        }
                        // Passes the holder's activity, its itemContext, the chosen id, the model,
                        // the page's intentSource, false, an empty string and an object built from
                        // the holder with 7.
                        service.openSeriesFeed(
                            activity, it,
                            videoId,
                            model, target.pageParams.intentSource, false, "",
                            AwS558S0100000_24_I1(target, 7)
                        )
                    }
                }
            }
            // Share-widget collaboration click. The branch returns with no tracking if no Activity
            // can be found from the widget's context.
            1 -> {
                val activity =
                    ContextUtils.findActivity((target as DetailShareWidget).context) ?: return
                val enterFrom = (target as DetailShareWidget).enterInfo.enterFrom
                // A null model gives an empty role; the click is still tracked with a null aweme.
                val aweme = model as Aweme?
                val role = if (aweme == null) {
                    ""
                } else {
                    // The role compares the current user's uid with the author and with the
                    // collaborator uids.
                    val curUser = (AccountServiceProxy.userService() as UserService).curUser
                    val collaboratorUids =
                        aweme.collabInfo?.collaborators?.map { it.user.uid }?.toSet() ?: emptySet()
                    val uid = curUser.uid
                    // The author check comes first, so an author who also appears among
                    // collaborators is tracked as "author". A uid matching neither gives "user".
                    if (uid == aweme.getAuthorUid()) {
                        "author"
                    } else if (collaboratorUids.contains(uid)) {
                        "collaber"
                    } else {
                        "user"
                    }
                }
                (CollabTracker.sharedInstance).trackClick(
                    enterFrom,
                    activity,
                    aweme,
                    role,
                    null,
                    ""
                )
            }
            // Toggles music playback from the current play state in the view model: 1 plays, 2
            // pauses, and any other state does nothing. A null playAbility also does nothing.
            2 -> {
                val target = this.target as MusicDescAssem
                val model = this.model as Music
                when ((target.musicPlayVM3.state as MusicAssemState).playState) {
                    1 -> target.playAbility?.playMusic(model)
                    2 -> target.playAbility?.pauseMusic(model)
                }
            }
            // Music resource banner tap. Routing and logging both happen only when the resource
            // struct and its schema are non-null.
            3 -> {
                (target as MusicDetailHolder).data.musicResourceBitStruct?.schema?.let {
                    // The route uses the nav-bar assem's context, and the same assem supplies the
                    // aweme id for the log.
                    val build = SmartRouter.buildRoute((model as MusicDetailNavBarAssem).context, it)
                    build.open()
                    // Logged after open(), with the music id, the aweme id and the parsed logExtra
                    // of the same resource struct.
                    MusicEventLogger.logResourceClick(
                        (target as MusicDetailHolder).data.music?.idStr,
                        (model as MusicDetailNavBarAssem).awemeId,
                        EventDataParser.parse((target as MusicDetailHolder).data.musicResourceBitStruct?.logExtra)
                    )
                }
            }
            // Search box tap on the single-song page. Hint word and its id default to empty
            // strings when music or hint info is missing.
            4 -> {
                val holder = target as MusicModelHolder
                val searchHint: String =
                    holder.data.music?.musicSearchHintInfo?.word ?: ""
                val groupId =
                    holder.data.music?.musicSearchHintInfo?.wordId ?: ""
                // The trending-words event fires only for a non-empty hint; the blank-page entry
                // event below always fires.
                if (StringUtils.isNotEmpty(searchHint)) {
                    val logPb = holder.data.logPb
                    // Impression id falls back to an empty string when logPb or its imprId is
                    // null.
                    val imprId = logPb?.imprId ?: ""
                    val trendingParam = ParamBuilder()
                    trendingParam.appendParam("words_source", "search_bar_outer")
                    trendingParam.appendParam("words_content", searchHint)
                    trendingParam.appendParam("search_position", "single_song")
                    trendingParam.appendParam("impr_id", imprId)
                    trendingParam.appendParam("group_id", groupId)
                    trendingParam.appendParam("position_type", "singlesong_searchbox")
                    EventTracker.logEvent("trending_words_click", trendingParam.values)
                }
                // May be null; it is appended to the event and passed as enter_blank_page_id only
                // when present.
                val enterSearchBlankPageID: String? =
                    SearchServiceProxy.instance.blankPageId()
                val eventParam = ParamBuilder()
                eventParam.appendParam("enter_from", "single_song")
                eventParam.appendParam("enter_method", "enter")
                eventParam.appendParam("enter_type", "click_singlesong_searchbox")
                eventParam.appendParam("search_keyword", searchHint)
                if (enterSearchBlankPageID != null) {
                    eventParam.appendStringParam("blankpage_id", enterSearchBlankPageID)
                }
                EventTracker.logEvent("enter_search_blankpage", eventParam.values)
                // Reset before the search route opens.
                MusicCollectTracker.reset()
                // The search route is built from the nav-bar assem's context, and its awemeId is
                // sent as group_id.
                val intent = SmartRouter.buildRoute(
                    (model as MusicDetailNavBarAssem).context,
                    "//search"
                )
                intent.withParam("group_id", (model as MusicDetailNavBarAssem).awemeId)
                intent.withParam("in_single_stack", true)
                intent.withParam("search_from", "single_song")
                intent.withParam("enter_from", "single_song")
                intent.withParam("blankpage_enter_from", "single_song")
                enterSearchBlankPageID?.let {
                    intent.withParam(
                        "enter_blank_page_id",
                        it
                    )
                }
                // With no hint, the search page is asked to pick its own hint from suggestions;
                // otherwise the hint word, its id and the impression id are forwarded.
                if (searchHint.isEmpty()) {
                    intent.withParam(
                        "set_hint_by_sug_word",
                        true
                    )
                } else {
                    intent.withParam("search_hint_word", searchHint)
                    intent.withParam("hint_group_id", groupId)
                    intent.withParam(
                        "hint_imp_id",
                        holder.data.logPb?.imprId
                    )
                }
                intent.withParam("blankpage_enter_method", "enter")
                // Passed even when null, unlike the blank page id, which is guarded.
                intent.withParam(
                    "preClickImprId",
                    holder.data.logPb?.imprId
                )
                intent.withParam(
                    "enter_from_music_id",
                    holder.data.music?.idStr ?: ""
                )
                intent.open()
            }
            // Full-screen tap on the paid-content holder. Model must be a Context, which is used
            // to open the feed panel.
            5 -> {
                val holder = target as PaidContentImmersiveViewHolder
                val currentAweme = holder.currentAweme
                val position = holder.currentPosition()
                val playbackIndex = (target as PaidContentImmersiveViewHolder).playbackIndex()
                // Tracking runs before the panel opens, using the playback index, the current
                // position and the current aweme read at click time.
                SeriesTracker.trackFullScreen(
                    playbackIndex,
                    position,
                    currentAweme,
                    "series_full_screen"
                )
                // Ad detection drives two arguments: true gives label "ad_series_full_screen" and
                // flag true; false gives null and false.
                val isAdEntry = MiniDramaInfoConverter.isAdSeries(
                    (target as PaidContentImmersiveViewHolder).currentAweme
                )
                (target as PaidContentImmersiveViewHolder).openFeedPanel(
                    (model as Context),
                    "above_tap_to_watch",
                    if (isAdEntry) "ad_series_full_screen" else null,
                    isAdEntry
                )
                (target as PaidContentImmersiveViewHolder).reportEnterEvent("above_tap_to_watch")
            }
            // Live entrance on music owner info. The click event is sent first, so it is logged
            // even when no live schema can be built.
            6 -> {
                val host = target as ContextHost
                val ownerInfo = model as MusicOwnerInfo
                LiveEventTracker.sendEvent(
                    "livesdk_music_mdp_live_entrance_click",
                    host.buildLiveParams(ownerInfo)
                )
                val openLiveEnterSchema = LiveRouteBuilder.buildLiveSchema(
                    ownerInfo.roomId,
                    host.enterFrom
                )
                // Navigation happens only for a non-empty schema, for example when roomId yields
                // no schema.
                if (!openLiveEnterSchema.isNullOrEmpty()) {
                    SmartRouter.buildRoute(
                        host.context,
                        openLiveEnterSchema
                    ).open()
                }
            }
            // Template favorite tap. The share icon is dismissed first, whatever the feature
            // state.
            7 -> {
                (target as TemplateDescAssem).shareIcon?.dismiss()
                val viewModel: TemplateFavoriteViewModel =
                    (target as TemplateDescAssem).favoriteViewModel
                val context = model as ThemedContext
                // When the favorite feature is off, the dismissal above is the only effect.
                if (viewModel.isFeatureEnabled) {
                    SmartRouter.buildRoute(
                        (context),
                        "aweme://openShoot?landing_tab=mv&landing_sub_tab=my_favorite&shoot_way=template_favorite&schema_tag=template_schema"
                    ).open()
                }
            }
            // Matched-friend tap. This is a no-op when the mutual relation plugin does not
            // resolve.
            8 -> {
                val fragmentActivity = (target as FragmentHost).fragmentActivity
                val friend = model as MatchedFriendStruct
                pluggableSpi(IMutualRelationService::class.java)?.openMatchedFriend(
                    fragmentActivity,
                    friend,
                    null
                )
            }
            // Friends-list user cell. One FriendsEventParams instance is shared by both paths,
            // either opening the profile feed or showing the settings sheet and tracking it.
            9 -> {
                val cell = target as MufUserCell
                val user = (model as MufUserItem).user
                val factory = FriendsEventParams(
                    FriendsTrackHelper.userTrackInfo(
                        user
                    ),
                    "relation_tab",
                    "profile_click",
                    "",
                    user.followStatus,
                    "show"
                )
                // With stories enabled, the profile feed opens using the cell's enclosing fragment
                // and FRIENDS_LIST as source; the sheet below is never built.
                if (StoryConfig.isStoryEnabled()) {
                    FeedPersonalizationManager.instance.openProfileFeed(
                        cell.itemView.context,
                        FragmentFinder.findFragment(cell.itemView),
                        user,
                        FriendsListSource.FRIENDS_LIST,
                        null,
                        factory
                    )
                } else {
                    val obj = cell.itemView.context
                    // A missing context or Activity ends the branch silently, with no sheet and no
                    // tracking.
                    if (obj != null) {
                        val findActivity = ContextUtils.findActivity(obj)
                        if (findActivity != null) {
                            // The sheet content is inflated against a wrapped Activity context,
                            // with no parent and without attaching.
                            val inflate = ViewUtils.inflate(
                                ViewUtils.wrapContext(findActivity),
                                R.layout.cc4,
                                null,
                                false
                            )
                            // The row that hosts the mute switch gets a rounded background: an 8
                            // dp corner radius, colored from a theme attribute.
                            val findViewById = inflate.findViewById<AccessoryHolder>(R.id.ymu)
                            val gradientDrawableBuilder = GradientDrawableBuilder()
                            gradientDrawableBuilder.colorAttr = R.attr.a0b
                            gradientDrawableBuilder.cornerRadius =
                                DpConverter.dp(8)
                            findViewById.setBackground(gradientDrawableBuilder.build(findActivity))
                            val muteSwitch = SwitchAccessory(findActivity)
                            // The switch starts from the user's current mute state. Its callback
                            // receives the user, the cell, the Activity, the inflated content and
                            // the switch itself.
                            muteSwitch.setChecked(user.isMuted)
                            muteSwitch.setOnCheckedListener(
                                MoreActionCallback(
                                    user,
                                    cell,
                                    findActivity,
                                    inflate,
                                    muteSwitch
                                )
                            )
                            findViewById.setAccessory(muteSwitch)
                            findViewById.subtitle = findActivity.getText(R.string.ei5)
                            // Set once the sheet is built so the close action can dismiss it.
                            var sheet: TuxSheet? = null
                            // Title, close action, content, colors and style are all set on the
                            // builder's sheet before show().
                            val sheetBuilder = SheetBuilder(false)
                            val navBuilder = NavActionsBuilder()
                            val navTitle = NavTitle()
                            navTitle.text = user.nickname ?: ""
                            navBuilder.title = navTitle
                            val closeAction = NavIconAction()
                            closeAction.applyDefaultStyle()
                            closeAction.iconStart = R.raw.icon_x_mark_small
                            closeAction.label = StringResolver.resolveString(R.string.eha)
                            // The lambda reads sheet when tapped, so it sees the value assigned
                            // just before show(); while sheet is null the dismiss is skipped.
                            closeAction.setClick { sheet?.dismiss() }
                            navBuilder.setActions(arrayOf<NavAction>(closeAction))
                            navBuilder.showClose = false
                            val headerSheet = sheetBuilder.sheet
                            headerSheet.navBar = navBuilder
                            headerSheet.headerContent = null
                            sheetBuilder.setBackgroundMode(0)
                            sheetBuilder.sheet.contentView = inflate
                            // The title color is resolved from a theme attribute against the
                            // Activity.
                            val titleColor = AttrResolver.resolveAttr(R.attr.a0_, findActivity)
                            val builtSheet = sheetBuilder.sheet
                            builtSheet.titleColor = titleColor
                            builtSheet.sheetStyle = SheetStyle.DEFAULT
                            sheet = builtSheet
                            // Shown on the Activity's support fragment manager under a fixed tag,
                            // and the sheet-shown event is tracked only after this call.
                            builtSheet.show(findActivity.supportFragmentManager, "FriendsListMoreSettings")
                            FriendsTabInitializer.trackSheetShown(
                                factory
                            )
                        }
                    }
                }
            }
            // Playlist edit cell. The lazily created view model receives the item, itself, the
            // cell's layoutPosition at click time and 5, wrapped in one object passed to
            // withState.
            10 -> {
                val target = this.target as EditPlaylistCell
                val viewModel = target.viewModelLazy.value as EditPlaylistViewModel
                val layoutPosition = target.layoutPosition
                val item = this.model as PlaylistItem
                viewModel.withState(AwS93S0201000_24_I1(item, viewModel, layoutPosition, 5))
            }
            // Playlist header manage tap. It opens the edit-playlist screen, then logs a click and
            // a rename_playlist event.
            11 -> {
                val service = ServiceManager.get().getService(IMixFeedService::class.java)
                val context = (target as EditPlaylistHeaderCell).itemView.context
                val bundle = Bundle()
                // Label and post count go in the bundle; name, id and enterFrom are passed
                // separately with null replaced by empty strings.
                bundle.putInt("mix_label", (model as PlaylistHeaderData).mixLabel)
                bundle.putInt("playlist_post_cnt", (model as PlaylistHeaderData).postCount)
                val header = model as PlaylistHeaderData
                service.openEditPlaylist(
                    context,
                    bundle,
                    header.mixName ?: "",
                    header.playlistId ?: "",
                    null,
                    header.enterFrom ?: "",
                    header.editSource
                )
                // The click log uses logPlaylistId with an empty-string fallback, while the event
                // below passes enterFrom and playlistId without fallback.
                MixAnalytics.logClick((model as PlaylistHeaderData).logPlaylistId ?: "", "manage_video")
                val eventParam = ParamBuilder()
                eventParam.appendParam("enter_from", (model as PlaylistHeaderData).enterFrom)
                eventParam.appendParam("playlist_id", (model as PlaylistHeaderData).playlistId)
                EventTracker.logEvent("rename_playlist", eventParam.values)
            }
            // Auth suggestion page confirm. It logs confirm_auth_page with result CONTINUE, then
            // starts auth for the page's platform.
            12 -> {
                val page = target as SuggestAuthPage
                val enterFrom = page.enterFrom
                val enterMethod = page.enterMethod
                val platform = page.platform
                val result = AuthResult.CONTINUE
                val eventParam = ParamBuilder()
                eventParam.appendParam("enter_from", enterFrom)
                eventParam.appendParam("enter_method", enterMethod)
                // The platform value is null when the page has no platform.
                eventParam.appendParam("platform", platform?.string)
                eventParam.appendParam("result", result.value)
                EventTracker.logEvent("confirm_auth_page", eventParam.values)
                // The ActionButton model supplies the context. Null enterFrom or enterMethod
                // becomes an empty string in the auth params, and the page itself receives the
                // callback.
                AuthFlowHelper.startAuth(
                    page.platform,
                    (model as ActionButton).context,
                    AuthEnterParams(page.enterFrom ?: "", page.enterMethod ?: ""),
                    AuthCallback(page)
                )
            }
            // Bottom-banner "play next" for a series. It reports the button when its tag is a
            // known button type, then opens the series schema with the next video or the current
            // one.
            13 -> {
                val assem = model as SeriesInteractBottomBannerAssem
                // Re-resolves the item params and recasts them on every call, so each route
                // parameter reads the assem's current item.
                fun itemParams() = ParamsResolver.getItem(assem) as VideoItemParams
                // The report is skipped, and navigation still proceeds, when the button's tag is
                // not a SeriesBottomBannerButtonType.
                val tag = (target as ActionButton).tag
                (tag as? SeriesBottomBannerButtonType)?.let {
                    BottomBannerReporter.report(
                        "series_play_next_button_click",
                        itemParams().aweme,
                        it,
                        itemParams().mEventType
                    )
                }
                // Read before the schema check, so the play-next view model is queried even when
                // no route is built.
                val nextVideoId = assem.playNextViewModel().nextVideoId()
                val schema = SeriesUtils.seriesSchema(itemParams().aweme)
                // A null schema ends the branch after the report, with no navigation.
                if (schema != null) {
                    val route = SmartRouter.buildRoute((target as ActionButton).context, schema)
                    route.withParam("is_from_bottom_banner", true)
                    // Source and anchor parameters below both describe the current aweme, so they
                    // carry the same group id, aid and author uid.
                    route.withParam("is_intro_or_preview", itemParams().aweme.isPaidContent)
                    route.withParam("enter_from", itemParams().mEventType)
                    route.withParam("should_hide_video_list", "1")
                    route.withParam("source_video_id", itemParams().aweme.aid)
                    route.withParam("source_group_id", itemParams().aweme.groupId)
                    route.withParam("source_author_id", itemParams().aweme.getAuthorUid())
                    route.withParam("source_video_type", MiniDramaInfoConverter.videoType(itemParams().aweme))
                    route.withParam("log_extra", MiniDramaInfoConverter.logExtra(itemParams().aweme))
                    route.withParam(
                        "series_feed_type",
                        MiniDramaInfoConverter.seriesFeedType(itemParams().aweme, itemParams().mEventType)
                    )
                    route.withParam("anchor_group_id", itemParams().aweme.groupId)
                    route.withParam("anchor_video_id", itemParams().aweme.aid)
                    route.withParam("anchor_author_id", itemParams().aweme.getAuthorUid())
                    route.withParam("root_scene", "2")
                    // The flag defaults to false when paid content info is missing; the panel
                    // texts below are null in that case.
                    route.withParam(
                        "is_limited_free",
                        itemParams().aweme.mPaidContentInfo?.isLimitedFreeShortDrama ?: false
                    )
                    route.withParam(
                        "free_tag_text",
                        itemParams().aweme.mPaidContentInfo
                            ?.let { MiniDramaInfoConverter.miniDramaInfo(it) }
                            ?.innerFeedPanelFreeTagText
                    )
                    route.withParam(
                        "inner_feed_panel_title",
                        itemParams().aweme.mPaidContentInfo
                            ?.let { MiniDramaInfoConverter.miniDramaInfo(it) }
                            ?.innerFeedPanelTitle
                    )
                    route.withParam(
                        "inner_feed_panel_desc",
                        itemParams().aweme.mPaidContentInfo
                            ?.let { MiniDramaInfoConverter.miniDramaInfo(it) }
                            ?.innerFeedPanelDesc
                    )
                    route.withParam("component_preload_scene", "bottom_banner_play_next")
                    route.withParam("cover_url", itemParams().aweme.mPaidContentInfo?.coverUrl)
                    route.withParam("collection_name", itemParams().aweme.mPaidContentInfo?.collectionName)
                    // Multi-language recommendation is added only when present.
                    val recommendMultiLang = MiniDramaInfoConverter.recommendMultiLang(itemParams().aweme)
                    if (recommendMultiLang != null) {
                        route.withParam("recommend_multi_lang", recommendMultiLang)
                    }
                    // With no next id, the current aweme's aid is sent along with the play-next
                    // type's name. For example, a nextVideoId of "" sends the current aid, while
                    // "123" sends id 123 and no play-next type.
                    if (nextVideoId.isNullOrEmpty()) {
                        val aweme = itemParams().aweme
                        route.withParam("id", aweme?.aid ?: "")
                        route.withParam(
                            "series_extra_play_next_in_feed",
                            assem.playNextViewModel().playNextType().name
                        )
                    } else {
                        route.withParam("id", nextVideoId)
                    }
                    route.open()
                }
            }
            else -> super.onDebouncedClick(view)
        }
    }
}
