/*
 * One click listener class serves three unrelated views, and the kind value fixed at construction
 * picks the behaviour. Kind 0 opens a detail page from a user card and bumps a counter, kind 1
 * starts story publishing from an avatar badge, and kind 2 opens the ITakoRouterService page from
 * an icon. The four Object fields mean something different for each kind, and only the casts
 * inside each branch say what they must hold. A wrong type fails with ClassCastException only when
 * the view is clicked. Any kind other than 0, 1 or 2 makes a click do nothing.
 */
package Y

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.AbilityLocator
import app.ui.AbilityResolver5
import app.ui.AppContext2
import app.ui.AvatarPart
import app.ui.CardAction
import app.ui.CardStyleType
import app.ui.ClickDebouncer
import app.ui.ContextUtils
import app.ui.DefaultPublishConfig
import app.ui.EntranceFlag
import app.ui.EntranceIconBinder
import app.EventCenter
import app.EventParam
import app.ui.EventReporter39
import app.EventSource
import app.ui.ExpConfigA
import app.ui.ExpConfigB
import app.ui.ExperimentGate25
import app.FeedAbilityFinder
import app.ui.FeedParam
import app.FollowRecommendParam
import app.ui.GradientIconFactory
import app.HostResolver
import app.ui.ImpressionEventBuilder
import app.LogConfig
import app.LongRef
import app.NumberFormatter
import app.ui.PageInfo2
import app.ui.PairObserver
import app.ui.PlayerManager2
import app.ui.PublishMode
import app.ui.ScreenMode2
import app.ui.SocialAuthType
import app.StringBuilderUtils
import app.ui.ToastHelper5
import app.UserCardHolder
import app.ViewUtils
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Each kind expects different field types. Kind 0 needs primary UserCardHolder, secondary Aweme,
 * tertiary LongRef and quaternary TuxTextView. Kind 1 needs primary AvatarComponentView, secondary
 * PairObserver or null, tertiary GradientIconFactory and quaternary Context. Kind 2 needs primary
 * Aweme, secondary Fragment or null, tertiary FeedParam or null and quaternary TuxIconView.
 */
class ACListenerS44S0400000_26_I1(@JvmField var secondary: Object?, @JvmField var quaternary: Object?, @JvmField var primary: Object?, @JvmField var tertiary: Object?, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Each branch declares a local function that takes the listener as i and calls it at once, so
     * the branches share nothing but the four fields. Only kind 1 reads the clicked view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fun onClickCard(i: ACListenerS44S0400000_26_I1, view: View?) {
                    // The debounce is keyed on the card holder, not the view. A click the
                    // debouncer rejects returns before any event, navigation or counter change
                    // happens.
                    if (ClickDebouncer.isFastClick(500, i.primary as UserCardHolder)) {
                        val logLevel = LogConfig.level
                        return
                    }
                    val logLevel = LogConfig.level
                    (i.primary as UserCardHolder).onCardClick?.invoke()
                    // A passive BIG_CARD event is dispatched on every click that gets past the
                    // debounce, before anything about the card is recorded.
                    EventCenter.dispatch(SocialAuthType.BIG_CARD, EventParam(EventSource.PASSIVE, false))
                    (i.primary as UserCardHolder).userList?.let { items ->
                        val position = items.indexOf((i.primary as UserCardHolder).user)
                        (i.primary as UserCardHolder).recSwipeViewModel?.let { cardViewModel ->
                            cardViewModel.clickedIndex = position
                            // clickedIndex comes from indexOf, so it is -1 when the user is not in
                            // userList. Nothing is recorded when either userList or the view model
                            // is null.
                            cardViewModel.clickedUser = (i.primary as UserCardHolder).user
                        }
                    }
                    // The setters configure the impression event and post() sends it, so every
                    // field assignment has to stay before post().
                    ImpressionEventBuilder(0).apply {
                        putEnterFrom((i.primary as UserCardHolder).enterFrom)
                        cardType = CardStyleType.CARD
                        fillCommonParams()
                        clickAction = CardAction.CLICK_COVER
                        // A null uid becomes an empty string in the event, while the route below
                        // passes uid unchanged.
                        userId = (i.primary as UserCardHolder).user.uid ?: ""
                        putUser((i.primary as UserCardHolder).user)
                        // The request id is added only when both experiments are enabled. The same
                        // pair of checks also guards the navigation bundle further down.
                        if (ExpConfigA.isEnabled() && ExpConfigB.isEnabled()) {
                            putRequestId((i.primary as UserCardHolder).user.requestId)
                        }
                        isClick = true
                        // The relation label is looked up by uid and is null when there is no view
                        // model, no map or no entry for that user.
                        showRelationLabel = (i.primary as UserCardHolder).recSwipeViewModel?.relationLabelMap?.get((i.primary as UserCardHolder).user.uid)
                        post()
                    }
                    // The route carries the aweme id from secondary together with the card user's
                    // ids and enterFrom, which is repeated under several parameter names.
                    var intent: SmartRoute = SmartRouter.buildRoute((i.primary as UserCardHolder).context, "//aweme/detail")
                            .withParam("enter_from", (i.primary as UserCardHolder).enterFrom)
                            .withParam("video_from", "[UserCard]_DETAIL")
                            .withParam("id", (i.secondary as Aweme).aid)
                            .withParam("userid", (i.primary as UserCardHolder).user.uid)
                            .withParam("sec_userid", (i.primary as UserCardHolder).user.secUid)
                            .withParam("is_show_follow_btn_on_bottom", true)
                            .apply {
                                // refer is added only when ExpConfigA is disabled.
                                if (!ExpConfigA.isEnabled()) withParam("refer", "others_homepage")
                            }
                            .withParam("previous_page", (i.primary as UserCardHolder).enterFrom)
                            .withParam("matched_friend_strcut", (i.primary as UserCardHolder).user.matchedFriendStruct)
                            .withParam("is_card", true)
                            .withParam("is_big_card", true)
                            .withParam("follow_recommned_enter_from", (i.primary as UserCardHolder).enterFrom)
                            .withParam("scene_type", CardStyleType.CARD.type)
                            .apply {
                                (i.primary as UserCardHolder).recSwipeViewModel?.relationLabelMap?.get((i.primary as UserCardHolder).user.uid)?.let { showRelationLabelParam ->
                                    withParam("show_relation_label", showRelationLabelParam.toString())
                                }
                                // The follow-recommend bundle is attached only when both
                                // ExpConfigA and ExpConfigB are enabled.
                                if (ExpConfigA.isEnabled() && ExpConfigB.isEnabled()) {
                                    withParam(Bundle().apply {
                                        // The bundle stores a FollowRecommendParam built from the
                                        // user's request id and false.
                                        ViewUtils.putParam(this, "follow_recommend_nav_param", FollowRecommendParam((i.primary as UserCardHolder).user.requestId, false))
                                    })
                                }
                            }
                    // The route opens before the counter changes, so the counter is still bumped
                    // after every navigation attempt.
                    intent.open()
                    (i.tertiary as LongRef).element += 1
                    // The LongRef is shared with whoever built the listener. For example, a click
                    // that takes it from 9 to 10 shows NumberFormatter's text for 10 followed by
                    // two spaces.
                    val countText = NumberFormatter.format((i.tertiary as LongRef).element)
                    (i.quaternary as TuxTextView).text = StringBuilderUtils.release(StringBuilderUtils.obtain().append(countText).append("  "))
                }

                // Passing this as i lets the local function read the mutable fields as they are at
                // click time.
                return onClickCard(this, view)
            }
            1 -> {
                fun onClickAvatar(i: ACListenerS44S0400000_26_I1, view: View?) {
                    // Unlike kind 0, this debounce is keyed on the clicked view.
                    if (ClickDebouncer.isRepeatedClick(view)) {
                        return
                    }
                    (i.primary as AvatarComponentView).clickListener.onNodeClickListener?.invoke(AvatarPart.BADGE, i.secondary as PairObserver?)
                    (i.tertiary as GradientIconFactory).config?.let { config ->
                        config.userInfo?.let { userInfo ->
                            val story = EnterStoryParam("story", "click_view_lists_panel_profile_plus", userInfo.uid
                                    ?: "unknown", null, null, userInfo.uid
                                    ?: "unknown",
                                    "click_view_lists_panel_profile_plus", null,
                                    ShootExtraData(userInfo.uid ?: "unknown", "", 0, false, "click_view_lists_panel_profile_plus", null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false),
                                    true, false, false,
                                    0, 0.0F, 6,
                                    DefaultPublishConfig(), null, null, null, null, null, false, null, false, PublishMode.DEFAULT, null)
                            // The story parameters use the user's uid, or "unknown" when the uid
                            // is null, in every place it appears. Nothing here runs when the
                            // factory has no config or the config has no userInfo.
                            val context = i.quaternary as Context
                            // The activity held by the config's activityRef is preferred. When
                            // that reference yields null, the activity is looked up from the
                            // Context instead.
                            val activity = (i.tertiary as GradientIconFactory).config?.activityRef?.get() as Activity?
                                    ?: ContextUtils.findActivity(context)
                            // With an activity, publishing starts through the publisher using a
                            // token that chooseBPEAToken picks from three candidates. Without one,
                            // the recording page opens from the plain Context. Either path
                            // silently does nothing when the service or its publisher is missing.
                            if (activity != null) {
                                pluggableSpi(SocMediaPickerService::class.java)?.storyPublisher()?.let { publisher ->
                                    publisher.startStoryPublish(activity, story, publisher.chooseBPEAToken(
                                            "bpea-story_head_plus_request_read_storage_permission_target34",
                                            "bpea-story_head_plus_request_read_storage_permission_target33",
                                            "bpea-story_head_plus_request_read_storage_permission"))
                                }
                            } else {
                                pluggableSpi(SocMediaPickerService::class.java)?.storyPublisher()?.openStoryRecordingPageDirectly(context, story, null)
                            }
                        }
                    }
                }

                return onClickAvatar(this, view)
            }
            2 -> {
                fun onClickIcon(i: ACListenerS44S0400000_26_I1, view: View?) {
                    // The Aweme is required, but the fragment may be null. When it is null, the
                    // photo index stays -1 and no feed panel ability can be found.
                    val aweme = i.primary as Aweme
                    val fragment = i.secondary as Fragment?
                    val binder = EntranceIconBinder.instance
                    var playTime: Long? = null
                    // For video the player's current position is saved, and for photo mode the
                    // current slide index is saved. Any other content type saves nothing.
                    if (binder.isVideo(aweme)) {
                        binder.savePlayPosition(PlayerManager2.getInstance().getCurrentPosition(), aweme.aid)
                    } else if (binder.isPhotoMode(aweme)) {
                        // Current photo index, or -1 when no photo slides ability is reachable
                        val builder = StringBuilderUtils.obtain().append("setVideoPlayTime index = ")
                        // The photo index is found by walking fragment host, then view pager
                        // ability, then current panel, then panel host, then photo slides ability.
                        // The walk falls back to -1 as soon as any step yields null.
                        val logIndex = fragment?.let { HostResolver.hostOf(it) }
                                ?.let { AbilityLocator.find(it, IViewPagerComponentAbility::class.java, null) }
                                ?.currentPanel()
                                ?.let { AbilityResolver5.resolveHost(it) }
                                ?.let { AbilityLocator.find(it, IPhotoSlidesAbility::class.java, null) }
                                ?.currentIndex() ?: -1
                        StringBuilderUtils.release(builder.append(logIndex))
                        val aid = aweme.aid
                        // The same walk is repeated to get the index that gets saved. photoIndex
                        // stays -1 when any link is missing, and that -1 is still passed to
                        // savePhotoIndex.
                        var photoIndex = -1
                        if (fragment != null) {
                            HostResolver.hostOf(fragment)?.let { host ->
                                AbilityLocator.find(host, IViewPagerComponentAbility::class.java, null)?.let { viewPagerAbility ->
                                    viewPagerAbility.currentPanel()?.let { panel ->
                                        AbilityResolver5.resolveHost(panel)?.let { panelHost ->
                                            AbilityLocator.find(panelHost, IPhotoSlidesAbility::class.java, null)?.let { photoSlidesAbility ->
                                                photoIndex = photoSlidesAbility.currentIndex()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        binder.savePhotoIndex(photoIndex, aid)
                    }
                    // The entrance click is reported only when the experiment gate is enabled.
                    if (ExperimentGate25.isEnabled()) {
                        val reporter = EventReporter39.instance
                        val enterFrom = binder.enterFromResolver().resolve(i.tertiary as FeedParam?)
                        // When the aweme has no aid, the id from the current page state is used
                        // instead. That state must be a PageInfo2, or the cast throws.
                        val groupId = (i.primary as Aweme).aid
                                ?: (AppContext2.getInstance().pageState().current() as PageInfo2).awemeId
                        val searchId = (i.tertiary as FeedParam?)?.searchId
                        // The extras map carries only aweme_type. A LinkedHashMap keeps its
                        // entries in insertion order.
                        val map: HashMap<String, Any> = LinkedHashMap()
                        map.put("aweme_type", (i.primary as Aweme).awemeType)
                        reporter.mobTikbotEntranceClick(enterFrom, "icon", groupId, null, null, null, null, null, null, null, null, null, null, map, searchId,
                                null, null, null, null, null, null, null, null, null, null, null, null)
                    }
                    // When the router service is unavailable nothing opens, but the click is still
                    // marked afterwards.
                    pluggableSpi(ITakoRouterService::class.java)?.let { service ->
                        val context = (i.quaternary as TuxIconView).context
                        val feedParam = i.tertiary as FeedParam?
                        val aid = aweme.aid
                        // Play time is looked up only for a non-empty aid. Otherwise playTime
                        // stays null and null is passed to openTako.
                        if (aid != null && aid.length > 0) {
                            playTime = FeedAbilityFinder.findFeedPanelAbility(fragment)?.playerAbility()?.playProgress()?.getPlayTime(aid)
                        }
                        service.openTako(context,
                                aweme,
                                feedParam,
                                "click_icon",
                                playTime, null, null, ScreenMode2.FULL_SCREEN, null, null, null, null, null)
                    }
                    // The icon is marked clicked whether or not the router service was found.
                    binder.iconClickState().markClicked(true)
                    // The toast appears only when the flag is enabled and the icon view has a
                    // context.
                    if (EntranceFlag.isEnabled()) {
                        (i.quaternary as TuxIconView).context?.let { context ->
                            ToastHelper5(context).show(0)
                        }
                    }
                }

                return onClickIcon(this, view)
            }
        }
    }
}
