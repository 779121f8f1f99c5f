/*
 * Connects feed story UI components to signal and event callbacks. Each static handler takes the
 * bindings object, a receiver that it casts to a concrete component or assem, and a payload, and
 * it always returns Unit. Most payloads arrive wrapped in ValueHolder5, and the handlers compare
 * the payload's aweme id with the one resolved from the receiver's VideoItemParams, so cells
 * showing a different item ignore the signal. The DM bottom-bar handlers share state on
 * StoryQuickDMBottomBarAssem (dmActive, dmVisible and its sticky bar), so the activate, sync,
 * refresh and deactivate handlers together decide whether that bar is enabled, bound or hidden. An
 * instance itself only forwards invoke to a settable target.
 */
package kotlin.jvm.internal

import app.tasks.AssemRunnable
import app.ui.AidMatcher
import app.ui.ArrayUtils
import app.ui.AssemHost
import app.ui.AvatarEventLogger
import app.ui.AwemeAuthorCheck
import app.ui.AwemeState2
import app.ui.AwemeUtils
import app.ui.BubbleEvent
import app.ui.ConfigHolderA5
import app.ui.DmGuard
import app.ui.EmojiSpanFactory
import app.ui.EventBus4
import app.ui.EventTracker2
import app.ui.FragmentUtils3
import app.ui.KeywordList
import app.ui.LambdaBase
import app.ui.ParamsResolver
import app.ui.PlayerManager2
import app.ui.ServiceLocator3
import app.ui.SettingGateOne
import app.ui.StoryToPostEvent
import app.ui.StringBuilderUtils
import app.ui.SubOnlyVideoHelper
import app.ui.TopAnchorPriorityStore
import app.ui.UserService2
import app.ui.ValueHolder5
import app.ui.ViewVisibility2

import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceAssemV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryViewerEntranceComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryWheeTagComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.storytopost.StoryToPostStateComponent
import com.ss.android.ugc.aweme.story.feed.immersive.dm.StoryQuickDMBottomBarAssem
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import java.util.HashMap

// Signal and event handlers bound to feed story assems and components.
open class FeedAssemBindings : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Returns null, not Unit, while no target is assigned, so callers must accept a null result
     * from an unwired instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = target?.invoke(p1, p2)
    /**
     * Can be reassigned at any time; each invoke reads the current value.
     */
    var target: Function2<Any?, Any?, Any?>? = null

    companion object {
        @JvmStatic
        fun applySlotVisibilityInverse(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            // The casts throw ClassCastException if the binding is attached to the wrong receiver
            // or payload type, so each handler must be wired to its matching component.
            val slot = receiver as BaseCellSlotComponent
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                val enabled = holder.value as Boolean
                // With the setting gate on, the slot also needs DmGuard approval for the resolved
                // params and hierarchy data; with the gate off, only the boolean payload counts.
                if (if (SettingGateOne.isSettingOneEnabled()) enabled && DmGuard.canShowDm(ParamsResolver.resolve<VideoItemParams>(slot), slot.getHierarchyData()) else enabled) {
                    val params = ParamsResolver.resolve<VideoItemParams>(slot)
                    val kwList = KeywordList.keywords
                    // A "from" value found in KeywordList shows the slot at once; a null "from" or
                    // one not in the list falls through to the page-param checks below.
                    if (ArrayUtils.indexOf(params.baseFeedPageParams?.param?.from, kwList) >= 0) {
                        ViewVisibility2.show(slot.getContentView())
                    } else {
                        // This reads the params from contentHolder directly, not through
                        // ParamsResolver, and expects them to be VideoItemParams.
                        val pageParams = (slot.contentHolder?.params as VideoItemParams).baseFeedPageParams
                        if (pageParams == null) {
                            ViewVisibility2.hide(slot.getContentView())
                        } else {
                            val param = pageParams.param
                            if (param == null) {
                                ViewVisibility2.hide(slot.getContentView())
                            } else {
                                val navArgs = param.getNavArgModel()
                                // The explicit == true treats a null group-chat flag the same as
                                // false.
                                if (navArgs != null && navArgs.getStoryIsFromGroupChatSingleAvatar() == true) {
                                    ViewVisibility2.show(slot.getContentView())
                                } else {
                                    ViewVisibility2.hide(slot.getContentView())
                                }
                            }
                        }
                    }
                } else {
                    // This is the exact mirror of applySlotVisibility. Example: enabled true, gate
                    // off, "from" not in the keywords, page params and param present, group-chat
                    // flag true gives show here and hide there.
                    ViewVisibility2.hide(slot.getContentView())
                }
            }
            // A null holder leaves the view's visibility as it was.
            return Unit
        }

        @JvmStatic
        fun applySlotVisibility(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val slot = receiver as BaseCellSlotComponent
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                val enabled = holder.value as Boolean
                // The same eligibility test as in applySlotVisibilityInverse, but every show/hide
                // outcome below is inverted, so a pair of slots bound to the same signal always
                // ends up with exactly one visible.
                if (if (SettingGateOne.isSettingOneEnabled()) enabled && DmGuard.canShowDm(ParamsResolver.resolve<VideoItemParams>(slot), slot.getHierarchyData()) else enabled) {
                    val params = ParamsResolver.resolve<VideoItemParams>(slot)
                    val kwList = KeywordList.keywords
                    if (ArrayUtils.indexOf(params.baseFeedPageParams?.param?.from, kwList) >= 0) {
                        ViewVisibility2.hide(slot.getContentView())
                    } else {
                        val pageParams = (slot.contentHolder?.params as VideoItemParams).baseFeedPageParams
                        if (pageParams == null) {
                            ViewVisibility2.show(slot.getContentView())
                        } else {
                            val param = pageParams.param
                            if (param == null) {
                                ViewVisibility2.show(slot.getContentView())
                            } else {
                                val navArgs = param.getNavArgModel()
                                if (navArgs != null && navArgs.getStoryIsFromGroupChatSingleAvatar() == true) {
                                    ViewVisibility2.hide(slot.getContentView())
                                } else {
                                    ViewVisibility2.show(slot.getContentView())
                                }
                            }
                        }
                    }
                } else {
                    // A disabled or DM-blocked signal shows this slot, because it is the one that
                    // hides when the other shows.
                    ViewVisibility2.show(slot.getContentView())
                }
            }
            return Unit
        }

        @JvmStatic
        fun handleSubOnlyWindow(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val host = receiver as AssemHost
            val holder = signal as ValueHolder5<*>?
            val aweme = (holder?.value as AwemeState2?)?.aweme
            // A null fragment or activity makes the clear-flags branch a no-op through the safe
            // calls, while applyGuard still receives the possibly null activity.
            val activity2 = FragmentUtils3.findFragment(host)?.activity
            // Only a non-null aweme whose isSubOnlyVideo is true gets the guard; a null holder, a
            // null state or a false or null flag all take the clearing path.
            if (aweme != null && aweme.isSubOnlyVideo() == true) {
                SubOnlyVideoHelper.applyGuard(activity2)
            } else {
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                val w = activity2?.getWindow()
                w?.clearFlags(8192)
            }
            return Unit
        }

        @JvmStatic
        fun autoOpenStoryInsertUsers(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val component = receiver as StoryViewerEntranceComponent
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                val state = holder.value as AwemeState2?
                if (state != null && state.aweme == ParamsResolver.resolve<VideoItemParams>(component).aweme) {
                    val aweme = state.aweme
                    if (aweme != null) {
                        val context = component.viewContext
                        // Ad awemes and awemes that fail the author check never auto-open the
                        // viewer entrance.
                        if (context != null && !AwemeUtils.isAdAweme(aweme) && AwemeAuthorCheck.isEligible(aweme)) {
                            val pageParams = component.getHierarchyData().pageParams
                            if (pageParams != null) {
                                val baseParams = pageParams.param
                                if (baseParams != null) {
                                    val insertUserWrapper = baseParams.getStoryInsertUserWrapper()
                                    if (insertUserWrapper != null) {
                                        // An empty insert-user list still opens the entrance when
                                        // a non-empty story cid is present; a null or empty cid
                                        // with no users does nothing and leaves the wrapper in
                                        // place.
                                        if (insertUserWrapper.insertUsers.isEmpty()) {
                                            val cid = insertUserWrapper.storyCid
                                            if (!(cid == null || cid.length == 0)) {
                                                // Both branches do the same three steps: keep the
                                                // wrapper as the fallback callback, open with source
                                                // "auto", and then clear it from the params so the
                                                // auto-open fires only once per params.
                                                component.fallbackCallback = insertUserWrapper
                                                component.openViewerEntrance(context, "auto", null)
                                                baseParams.setStoryInsertUserWrapper(null)
                                            }
                                        } else {
                                            component.fallbackCallback = insertUserWrapper
                                            component.openViewerEntrance(context, "auto", null)
                                            baseParams.setStoryInsertUserWrapper(null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun refreshViewerAvatars(bindings: FeedAssemBindings, receiver: Any?, event: Any?): Any {
            val component = receiver as StoryViewerEntranceComponent
            val data = event as BubbleEvent?
            if (data != null && data.aid == ParamsResolver.resolve<VideoItemParams>(component).aweme.aid) {
                component.loadViewerAvatars(data.aid, data.viewers, data.aweme, data.count, data.total)
            }
            return Unit
        }

        @JvmStatic
        fun showAvatarThoughtsHint(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val assem = receiver as ReusedAssem
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                val sig = holder.value as AwemeState2?
                if (sig != null && sig.aweme.aid == ParamsResolver.resolve<VideoItemParams>(assem).aweme.aid) {
                    // Each missing link (user service, current user or uid) silently skips both
                    // the counter update and the log.
                    val userService = pluggableSpi(IUserService::class.java)
                    if (userService != null) {
                        val currentUser = userService.currentUser
                        if (currentUser != null) {
                            val uid = currentUser.uid
                            if (uid != null) {
                                // The counter key carries the uid, so each logged-in user has a
                                // separate show count in the "story_thought" repo.
                                val repoKey = StringBuilderUtils.build(StringBuilderUtils.obtain().append("avatar_thoughts_try_it_show_times_").append(uid))
                                // This is a read-then-store increment that defaults to 0, so the
                                // first show stores 1. Two handlers running at the same moment
                                // could both read the same value.
                                val count = Keva.getRepo("story_thought").getInt(repoKey, 0)
                                Keva.getRepo("story_thought").storeInt(repoKey, count + 1)
                                val aweme = (assem.contentHolder?.params as VideoItemParams).aweme
                                AvatarEventLogger.logEvent(aweme, "video_cover")
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateTopAnchorPriority(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val component = receiver as StoryWheeTagComponent
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                val state = holder.value as AwemeState2?
                if (state != null) {
                    val aidVal = state.aweme.aid
                    // Fires once per newly matched aid: a repeat signal for the same aid finds
                    // lastAid equal and skips the logging. Switching to another aid and back logs
                    // again.
                    if (aidVal == ParamsResolver.resolve<VideoItemParams>(component).aweme.aid && aidVal != component.lastAid) {
                        component.lastAid = aidVal
                        // A stored time of zero or less means no first show is recorded yet, so
                        // only the first qualifying show writes a timestamp.
                        if (TopAnchorPriorityStore.lastShownAt() <= 0L) {
                            // A null current user id becomes "", so the persisted key ends with an
                            // empty suffix.
                            val userId = (ServiceLocator3.userService() as UserService2).curUserId ?: ""
                            val now = System.currentTimeMillis()
                            (TopAnchorPriorityStore.lastShownKeva.value as Keva).storeLong(StringBuilderUtils.build(StringBuilderUtils.obtain().append("k_top_story_center_row_two_priority_one_container_whee_story_first_show_").append(userId)), now)
                            // The in-memory fields are updated along with the persisted value, so
                            // later lastShownAt calls see the new time.
                            TopAnchorPriorityStore.lastShownAt = now
                            TopAnchorPriorityStore.lastShownUserId = userId
                        }
                        // Logged on every new matching aid, whether or not the first-show
                        // timestamp was just written.
                        EventTracker2.logEvent("ttsocial_story_video_top_anchor_show", component.buildEventParams().params)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateFollowPrompt(bindings: FeedAssemBindings, receiver: Any?, event: Any?): Any {
            val assem = receiver as QuickDMEntranceAssemV2
            val data = event as FollowStatusEvent?
            val followStatus = data?.status
            val params = ParamsResolver.resolve<VideoItemParams>(assem)
            // A null params or aweme gives a null userId.
            val userId = params?.aweme?.let { getAuthorUid(it) }
            // A null event never matches, because followStatus must be non-null. The author uid
            // must equal the event's user id, compared with null-safe equality.
            if (userId == followStatus?.getUserId() && followStatus != null) {
                val fs = followStatus.getFollowerStatus()
                // Only follower status 2 and 0 post work to the host view, as AssemRunnable codes
                // 213 and 214; any other status is ignored.
                if (fs == 2) {
                    HandlerHook.viewPost(assem.getHostView(), AssemRunnable(assem, 213))
                } else if (fs == 0) {
                    HandlerHook.viewPost(assem.getHostView(), AssemRunnable(assem, 214))
                }
            }
            return Unit
        }

        @JvmStatic
        fun routeStoryToPost(bindings: FeedAssemBindings, receiver: Any?, event: Any?): Any {
            val component = receiver as StoryToPostStateComponent
            val aweme = event as Aweme?
            if (aweme != null) {
                val aid = aweme.aid
                val params = ParamsResolver.resolve<VideoItemParams>(component)
                // AidMatcher decides whether this component's params refer to the posted aweme;
                // non-matching components do nothing.
                if (AidMatcher.matches(params, aid)) {
                    (ConfigHolderA5.lazyValue.value as HashMap<Any?, Any?>)[aweme.aid] = aweme
                    // Marks the to-post flow as active and no longer pending before the other
                    // listeners are notified.
                    component.toPostActive = true
                    component.toPostPending = false
                    EventBus4.post(StoryToPostEvent(null))
                    // Pauses the shared player so the feed video stops while the detail page
                    // opens.
                    PlayerManager2.getPlayer().setPaused(true)
                    val builder = SmartRouter.buildRoute(component.viewContext, "//aweme/detail")
                    builder.withParam("story_to_post_aid", aweme.aid)
                    builder.withParam("story_to_post_need_toast", true)
                    builder.withParam("story_to_post_sign", true)
                    builder.withParam("from_story_to_post", true)
                    builder.withParam("video_from", "STORY_TO_POST")
                    // These params come from a nullable chain, so enter_from and previous_page can
                    // be passed as null when any link is missing.
                    builder.withParam("enter_from", component.getHierarchyData().cellHolder?.pageParams?.param?.eventType)
                    builder.withParam("previous_page", component.getHierarchyData().cellHolder?.pageParams?.param?.previousPage)
                    builder.withParam("userid", getAuthorUid(aweme))
                    builder.open()
                }
            }
            return Unit
        }

        @JvmStatic
        fun activateDmBar(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val assem = receiver as StoryQuickDMBottomBarAssem
            val holder = signal as ValueHolder5<*>?
            if (holder != null && holder.value != null) {
                assem.dmActive = true
                assem.refreshBar()
                val sticky = assem.sticky
                if (sticky != null) {
                    // The sticky bar is optional; without one, only the main bar is refreshed.
                    sticky.enabled = true
                    sticky.refresh()
                }
            }
            return Unit
        }

        @JvmStatic
        fun refreshDmBarVisibility(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val assem = receiver as StoryQuickDMBottomBarAssem
            val holder = signal as ValueHolder5<*>?
            if (holder != null) {
                // Visibility 0 is View.VISIBLE, so the input is reset and the show event logged
                // only while the DM bar is both flagged visible and actually on screen.
                if (assem.dmVisible && assem.getContentView().visibility == 0) {
                    assem.logEvent("story_dm_input_box_show", null)
                    assem.dismissInput()
                    assem.refreshBar()
                }
                // The sticky bar is re-enabled for any non-null holder, even when the visibility
                // check above failed.
                val sticky = assem.sticky
                if (sticky != null) {
                    sticky.enabled = true
                    sticky.refresh()
                }
            }
            return Unit
        }

        @JvmStatic
        fun deactivateDmBar(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val assem = receiver as StoryQuickDMBottomBarAssem
            val holder = signal as ValueHolder5<*>?
            if (holder != null && holder.value != null) {
                assem.dmActive = false
                val sticky = assem.sticky
                if (sticky != null) {
                    sticky.enabled = false
                    // Hides the sticky bar's view but keeps its bound aweme; syncDmBarState is the
                    // path that clears it.
                    sticky.bar.hide()
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateDmTitle(bindings: FeedAssemBindings, receiver: Any?, title: Any?): Any {
            val assem = receiver as StoryQuickDMBottomBarAssem
            // A null title is still passed to formatText, which decides how to render it.
            val newTitle = title as String?
            val tv = assem.titleView
            if (tv != null) {
                tv.setText(StoryQuickDMBottomBarAssem.formatText(tv, newTitle))
                // Emoji spans are applied after the text is set, so they work on the formatted
                // text.
                EmojiSpanFactory.applySpans(tv)
            }
            return Unit
        }

        @JvmStatic
        fun syncDmBarState(bindings: FeedAssemBindings, receiver: Any?, signal: Any?): Any {
            val assem = receiver as StoryQuickDMBottomBarAssem
            val holder = signal as ValueHolder5<*>?
            val state = holder?.value as AwemeState2?
            if (assem.dmVisible && state != null && state.isStoryVisible == true && state.aweme?.aid == (assem.contentHolder?.params as VideoItemParams).aweme?.aid && assem.getContentView().visibility == 0) {
                assem.logEvent("story_dm_input_box_show", null)
                assem.dismissInput()
                assem.refreshBar()
            }
            // Unlike the check above, the sticky bar follows any non-null state, whatever its aid.
            if (state != null) {
                val sticky = assem.sticky
                if (sticky != null) {
                    val curAweme = state.aweme
                    // Example: a visible state for aweme A binds the sticky bar to A and refreshes
                    // it; a later invisible state clears its aweme and hides it, so a false or
                    // null visibility flag always unbinds.
                    if (state.isStoryVisible == true) {
                        sticky.aweme = curAweme
                        sticky.bar.onBind(curAweme, sticky.extra)
                        sticky.refresh()
                    } else {
                        sticky.aweme = null
                        sticky.bar.hide()
                    }
                }
            }
            return Unit
        }
    }
}
