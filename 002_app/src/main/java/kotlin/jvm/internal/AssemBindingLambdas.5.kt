/*
 * Supplies static bodies for one-argument function objects. Each takes an untyped argument and
 * most cast it with an unchecked `as`, so the wrong type throws ClassCastException. Each then does
 * one of three things: mutates the argument and returns Unit, builds and returns a new value, or
 * returns a string status from "0", "1" and "2". The binders set containerId and componentClass on
 * a builder. The factories produce component lists, view cells and state copies. The intent
 * handlers read extras, pack preload parameters into a Bundle and route it through AwemeRouter2,
 * sometimes first consulting the shared FeedListHolder.current provider.
 */
package kotlin.jvm.internal

import app.AccountConfigHolder
import app.ui.AssemBinding
import app.ui.AssemBuilder
import app.ui.AssemDefaultPolicy
import app.ui.AuthorUtils
import app.AwemeComponent
import app.AwemeDataComponent
import app.AwemeFeatureSwitch
import app.AwemeHeaderComponent
import app.AwemeInfoComponent
import app.AwemeLimitHolder
import app.ui.AwemeListProvider
import app.ui.AwemeRouter2
import app.BundleHelper
import app.BusEvent
import app.ClassRefs
import app.ui.CommentCache2
import app.ComponentBuilder
import app.ui.ContextUtils
import app.ui.DebouncedHolder
import app.EventBus4
import app.ui.FeatureFlags7
import app.FeedListHolder
import app.ui.FragmentHolder
import app.ui.HubTabVMState
import app.LambdaBase
import app.ui.LayoutRequest
import app.ListFactory
import app.ui.ListItem2
import app.ListUtils
import app.ui.ListUtils3
import app.ui.LiveRoomCleaner
import app.LoadingState
import app.LogConfig
import app.ui.LongPressShareParams
import app.PollState
import app.ui.PollViewState
import app.PollingState
import app.PositionProvider
import app.ui.RecSwipeState
import app.ui.ServiceLocator3
import app.SkylightState
import app.ui.StoryCache
import app.ui.StoryGuideUtils
import app.StoryTypeHelper
import app.ToastBuilder
import app.UserListItem
import app.ui.ViewConfig
import app.ui.ViewInflater2
import app.ui.WrappedEvent
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.MatchItemSmokeEffectAssem
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBottomAssem
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.collection.sub.component.FeedVideoPlayerViewComponent
import com.ss.android.ugc.aweme.feed.landscape.LandscapeVideoViewCell
import com.ss.android.ugc.aweme.feed.landscape.PaidContentVideoViewCell
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.comment.LandscapeVideoCommentAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.digg.LandscapeVideoDiggAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.favorite.LandscapeVideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.share.LandscapeVideoShareAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsV3RepostMessageButtonAssem
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardSingleAvatarComponent
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardThoughtAvatarComponent
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.preload.StoryAidPreloader
import com.ss.android.ugc.aweme.story.preload.StoryUidPreloader

import java.lang.ref.Reference
import java.util.Collections

/*
 * Lambda bodies that build assem bindings, components, state copies and story preloads
 * for feed, story and live screens.
 */
open class AssemBindingLambdas : LambdaBase, Function1<Any?, Any?> {

    /**
     * Each function takes the owning lambda instance plus one argument and returns Any?; none of
     * them reads the lambda parameter, so results depend only on the argument and global holders.
     */
    companion object {

        /**
         * Ignores its argument, so null is accepted; posts a new BusEvent through EventBus4 on
         * every call and returns Unit.
         */
        @JvmStatic
        fun postBusEvent(lambda: AssemBindingLambdas, arg: Any?): Any? {
            EventBus4.post(BusEvent())
            return Unit
        }

        /**
         * Configures the builder in place with container R.id.iii; callers see the effect only
         * through the mutated builder, since Unit is returned.
         */
        @JvmStatic
        fun bindSingleAvatarGuideCard(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.containerId = online.lihon.tiktok.R.id.iii
            builder.componentClass = ClassRefs.of(StoryGuideCardSingleAvatarComponent::class.java)
            return Unit
        }

        /**
         * Targets the same container id as the single-avatar binder above; only the component
         * class differs.
         */
        @JvmStatic
        fun bindThoughtAvatarGuideCard(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.containerId = online.lihon.tiktok.R.id.iii
            builder.componentClass = ClassRefs.of(StoryGuideCardThoughtAvatarComponent::class.java)
            return Unit
        }

        /**
         * Yields a two-element list, data component first and info component second; the data
         * component's second argument is a fixed 0 here, unlike buildLimitedAwemeComponents.
         */
        @JvmStatic
        fun buildAwemeComponents(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val aweme = arg as Aweme
            return ListUtils.listOf(
                arrayOf<AwemeComponent>(
                    AwemeDataComponent(aweme, 0),
                    AwemeInfoComponent(aweme)
                )
            )
        }

        /**
         * The argument is ignored; every call creates a new PollState(0) inside a new
         * PollViewState, so results share no state.
         */
        @JvmStatic
        fun createPollViewState(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val pollState = PollState(0)
            return PollViewState(pollState)
        }

        /**
         * AwemeLimitHolder.limit.value is read at call time and must be a Number, else the cast
         * throws; a stored Long 5 becomes Int 5 for the data component.
         */
        @JvmStatic
        fun buildLimitedAwemeComponents(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val aweme = arg as Aweme
            return ListUtils.listOf(
                arrayOf<AwemeComponent>(
                    AwemeDataComponent(aweme, (AwemeLimitHolder.limit.value as Number).toInt()),
                    AwemeInfoComponent(aweme)
                )
            )
        }

        // Returns "0" when nothing was checked, else "1" or "2" from the account service's uid check.
        @JvmStatic
        fun preloadStoryByAid(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val intent = arg as Intent
            // With the already-done flag set, this branch only reads LogConfig.level and falls
            // through to "0", skipping bundle building and routing.
            if (intent.getBooleanExtra("story_dm_chat_preload_already_done", false)) {
                LogConfig.level
            } else {
                // Any of these extras may come back null; only enter_from_sub is defaulted to an
                // empty string before resolveType, while refer and enterFrom are passed exactly as
                // returned.
                val id = aidProcessorGetStringExtra(intent, "id")
                val refer = aidProcessorGetStringExtra(intent, "refer")
                val enterFrom = aidProcessorGetStringExtra(intent, "enter_from")
                val enterFromSub = aidProcessorGetStringExtra(intent, "enter_from_sub")
                val type =
                    StoryTypeHelper.instance.resolveType(refer, enterFrom, enterFromSub ?: "")
                val pushParams = aidProcessorGetStringExtra(intent, "push_params")
                // The id, the resolved type and the push params go under separate fixed keys, and
                // null values are handed to BundleHelper.putString as they are.
                val bundle = Bundle()
                BundleHelper.putString("__story_aid_preloader_aid", id, bundle)
                BundleHelper.putString("__story_aid_preloader_type", type, bundle)
                BundleHelper.putString("__story_aid_preloader_push_params", pushParams, bundle)
                AwemeRouter2.routeTo(bundle, StoryAidPreloader::class.java, null)
                // The author uid sits inside a HashMap stored under feed_param_extra; a missing
                // extra, a non-HashMap value or a non-String uid all leave the method at "0", even
                // though the preload has already been routed.
                val uid = (intent.getSerializableExtra("feed_param_extra") as? HashMap<*, *>)?.get("story_extra_author_uid")
                if (uid is String) {
                    // checkUid true maps to "1" and false to "2".
                    return if (ServiceLocator3.getAccountService().checkUid(uid)) "1" else "2"
                }
            }
            return "0"
        }

        /**
         * Only an AwemeListProvider with a non-null list is searched; every path returns "0",
         * whether or not an aweme is opened.
         */
        @JvmStatic
        fun preloadCurrentFeedAweme(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val intent = arg as Intent
            val feedListProvider = FeedListHolder.current
            if (feedListProvider is AwemeListProvider) {
                val awemeList = feedListProvider.awemeList
                if (awemeList != null) {
                    // Any exception while reading the extra is turned into null, so it behaves
                    // exactly like an absent id.
                    val targetAid =
                        try {
                            intent.getStringExtra("id")
                        } catch (_: Exception) {
                            null
                        }
                    // A null or empty id selects the list's first item; otherwise the first aweme
                    // whose aid equals the id is chosen, e.g. id "42" matches only aid "42", and
                    // no match means nothing is opened.
                    val targetAweme =
                        if (targetAid == null || targetAid.isEmpty()) ListUtils3.firstItem(awemeList)
                        else awemeList.find { it.aid == targetAid }
                    if (targetAweme != null) {
                        AwemeRouter2.openAweme(
                            targetAweme
                        )
                    }
                }
            }
            return "0"
        }

        @JvmStatic
        fun preloadStoryByUid(lambda: AssemBindingLambdas, arg: Any?): Any? {
            // Follows the same already-done pattern as preloadStoryByAid, but under the key
            // story_preload_already_done; the intent is read only for this flag.
            if ((arg as Intent).getBooleanExtra("story_preload_already_done", false)) {
                LogConfig.level
            } else {
                val feedListProvider = FeedListHolder.current
                // Providers other than StoryCache fall through to "0" without routing.
                if (feedListProvider is StoryCache) {
                    val storyCache = feedListProvider
                    val aweme = storyCache.aweme
                    // A cached aweme short-circuits the preload: it is opened directly and "0" is
                    // returned, with no uid check.
                    if (aweme != null) {
                        AwemeRouter2.openAweme(aweme)
                        return "0"
                    }
                    // Without a cached aweme, the cache's uid is sent as the required uid to
                    // StoryUidPreloader, and then the same uid decides "1" or "2".
                    val bundle = Bundle()
                    BundleHelper.putString("__story_uid_preloader_require_uids", storyCache.uid, bundle)
                    AwemeRouter2.routeTo(bundle, StoryUidPreloader::class.java, null)
                    val uid = storyCache.uid
                    return if (ServiceLocator3.getAccountService().checkUid(uid)) "1" else "2"
                }
            }
            return "0"
        }

        @JvmStatic
        fun preloadWidgetStory(lambda: AssemBindingLambdas, arg: Any?): Any? {
            // Has no already-done flag, so it always routes a preload and always returns "1" or
            // "2", never "0".
            val intent = arg as Intent
            val aid = widgetProcessorGetStringExtra(intent, "id")
            // Missing id and userid extras are both replaced by empty strings before parsing; the
            // uid string is used both raw, as the required uid, and parsed, inside InsertStory.
            val aid2 = aid ?: ""
            val uid = widgetProcessorGetStringExtra(intent, "userid") ?: ""
            // InsertStory receives the parsed uid first and the parsed aid second; serializeStory
            // turns it into a string so it can travel in the Bundle.
            val insertParam = StoryGuideUtils.serializeStory(
                InsertStory(CastLongProtector.parseLong(uid), CastLongProtector.parseLong(aid2))
            )
            val bundle = Bundle()
            BundleHelper.putString("__story_uid_preloader_require_uids", uid, bundle)
            BundleHelper.putString("__story_uid_preloader_insert_param", insertParam, bundle)
            AwemeRouter2.routeTo(bundle, StoryUidPreloader::class.java, null)
            return if (ServiceLocator3.getAccountService()
                    .checkUid(uid)
            ) "1" else "2"
        }

        /**
         * Collections.singletonList yields a fixed one-element list with only the data component
         * at position 0; calling add on it throws UnsupportedOperationException.
         */
        @JvmStatic
        fun buildSingleDataComponent(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val aweme = arg as Aweme
            return Collections.singletonList(AwemeDataComponent(aweme, 0))
        }

        /**
         * Builds a new LandscapeVideoViewCell around the holder on each call.
         */
        @JvmStatic
        fun createLandscapeVideoViewCell(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val holder = arg as FragmentHolder
            return LandscapeVideoViewCell(holder)
        }

        /**
         * With MerchantClientLynxENABLE off, layout d5h is inflated, and with it on, d5o; in both
         * cases the request's context is first passed through ContextUtils.resolve.
         */
        @JvmStatic
        fun inflateLandscapeLayout(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val request = arg as LayoutRequest
            return if (!FeatureFlags7.MerchantClientLynxENABLE)
                ViewInflater2.inflate(online.lihon.tiktok.R.layout.d5h, ContextUtils.resolve(request.context))
            else
                ViewInflater2.inflate(online.lihon.tiktok.R.layout.d5o, ContextUtils.resolve(request.context))
        }

        /**
         * Returns the wrapped aweme's isPaidContent boolean as Any.
         */
        @JvmStatic
        fun isPaidContent(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return (arg as WrappedEvent).aweme.isPaidContent
        }

        /**
         * Makes the same flag-based layout choice as inflateLandscapeLayout; edit both together to
         * keep landscape and paid cells in step.
         */
        @JvmStatic
        fun inflatePaidContentLayout(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val request = arg as LayoutRequest
            return if (!FeatureFlags7.MerchantClientLynxENABLE)
                ViewInflater2.inflate(online.lihon.tiktok.R.layout.d5h, ContextUtils.resolve(request.context))
            else
                ViewInflater2.inflate(online.lihon.tiktok.R.layout.d5o, ContextUtils.resolve(request.context))
        }

        /**
         * Yields null rather than throwing for any ListItem2 that is not a UserListItem or that
         * has a null user.
         */
        @JvmStatic
        fun getListItemUid(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val item = arg as ListItem2
            return (item as? UserListItem)?.user?.uid
        }

        /**
         * Builds a new PaidContentVideoViewCell around the holder on each call.
         */
        @JvmStatic
        fun createPaidContentVideoViewCell(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val holder = arg as FragmentHolder
            return PaidContentVideoViewCell(holder)
        }

        /**
         * Returns true once the referent has been cleared, because Reference.get then returns
         * null.
         */
        @JvmStatic
        fun isReferenceCleared(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return (arg as Reference<*>).get() == null
        }

        /**
         * Null comments are skipped; a non-null comment is handed to CommentCache2.addComment.
         */
        @JvmStatic
        fun cacheComment(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val comment = arg as Comment?
            if (comment != null) {
                CommentCache2.addComment(comment)
            }
            return Unit
        }

        /**
         * Is true only when no one is logged in and the config value is non-empty;
         * TextUtils.isEmpty treats both null and "" as empty, and either one yields false.
         */
        @JvmStatic
        fun isLoggedOutWithConfig(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return !AuthorUtils.isLoggedIn() && !TextUtils.isEmpty(AccountConfigHolder.instance.getConfigValue())
        }

        /**
         * Passes the input state, a fresh LoadingState, 0 and the trailing 27 to PollingState.copy
         * and returns whatever copy produces.
         */
        @JvmStatic
        fun resetPollingLoadingState(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return PollingState.copy(arg as PollingState, null, null, LoadingState(), null, 0, 27)
        }

        /**
         * The landscape binders share one pattern: DEFAULT mode, then a container id and an assem
         * class; here the share assem goes in w3m.
         */
        @JvmStatic
        fun bindLandscapeShareAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.mode = AssemDefaultPolicy.DEFAULT
            builder.containerId = online.lihon.tiktok.R.id.w3m
            builder.componentClass = ClassRefs.of(LandscapeVideoShareAssem::class.java)
            return Unit
        }

        /**
         * Follows the share binder's pattern with container ekp; the class is assigned before the
         * container id.
         */
        @JvmStatic
        fun bindLandscapeCommentAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.mode = AssemDefaultPolicy.DEFAULT
            builder.componentClass = ClassRefs.of(LandscapeVideoCommentAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.ekp
            return Unit
        }

        /**
         * Follows the same landscape pattern, putting the digg assem in container g6j.
         */
        @JvmStatic
        fun bindLandscapeDiggAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.mode = AssemDefaultPolicy.DEFAULT
            builder.containerId = online.lihon.tiktok.R.id.g6j
            builder.componentClass = ClassRefs.of(LandscapeVideoDiggAssem::class.java)
            return Unit
        }

        /**
         * Follows the same landscape pattern, putting the favorite assem in container i6i.
         */
        @JvmStatic
        fun bindLandscapeFavoriteAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.mode = AssemDefaultPolicy.DEFAULT
            builder.containerId = online.lihon.tiktok.R.id.i6i
            builder.componentClass = ClassRefs.of(LandscapeVideoFavoriteAssem::class.java)
            return Unit
        }

        /**
         * Returns false only when the tag under key b7r equals Boolean true; a missing tag or any
         * other value counts as not tagged.
         */
        @JvmStatic
        fun isViewNotTagged(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return (arg as View).getTag(online.lihon.tiktok.R.id.b7r) != true
        }

        /**
         * Returns the argument unchanged, null included, with no cast.
         */
        @JvmStatic
        fun identity(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return arg
        }

        /**
         * Sets true in the fifth value slot and passes null everywhere else; clearFullyVisible
         * differs only in passing false.
         */
        @JvmStatic
        fun markFullyVisible(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return RecSwipeState.copy(arg as RecSwipeState, null, null, null, null, true, null, null, null, null, 495)
        }

        @JvmStatic
        fun clearFullyVisible(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return RecSwipeState.copy(arg as RecSwipeState, null, null, null, null, false, null, null, null, null, 495)
        }

        /**
         * Also supplies a new LoadingState and false, and passes 503 instead of 495 as the final
         * argument.
         */
        @JvmStatic
        fun resetSwipeLoadingState(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return RecSwipeState.copy(arg as RecSwipeState, null, null, null, LoadingState(), false, null, null, null, null, 503)
        }

        /**
         * Assigns container player_view and FeedVideoPlayerViewComponent on the ViewConfig in
         * place.
         */
        @JvmStatic
        fun bindFeedVideoPlayerView(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.containerId = online.lihon.tiktok.R.id.player_view
            config.componentClass = ClassRefs.of(FeedVideoPlayerViewComponent::class.java)
            return Unit
        }

        /**
         * When getAwemeType() returns 150, the list holds the info component, plus the data
         * component only if AwemeFeatureSwitch is enabled; any other type gets header then data,
         * so the result has one or two entries, made immutable at the end.
         */
        @JvmStatic
        fun buildAwemeComponentList(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val aweme = arg as Aweme
            val list = ListFactory.createMutableList()
            if (aweme.getAwemeType() == 150) {
                list.add(AwemeInfoComponent(aweme))
                if (AwemeFeatureSwitch.isEnabled()) {
                    list.add(AwemeDataComponent(aweme, PositionProvider.defaultPosition()))
                }
            } else {
                list.add(AwemeHeaderComponent(aweme))
                list.add(AwemeDataComponent(aweme, PositionProvider.defaultPosition()))
            }
            return ListFactory.toImmutable(list)
        }

        /**
         * Builds a toast on the given view, sets its message from a string resource id and shows
         * it at once.
         */
        @JvmStatic
        fun showToast(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val view = arg as View
            val toast = ToastBuilder(view)
            toast.setMessage(2131830847)
            toast.show()
            return Unit
        }

        /**
         * Returns the argument unchanged, exactly like identity.
         */
        @JvmStatic
        fun passThrough(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return arg
        }

        /**
         * Returns the argument unchanged, exactly like identity.
         */
        @JvmStatic
        fun returnInput(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return arg
        }

        /**
         * Copies the params with "profile_long_press" as the first value and returns the result of
         * copy.
         */
        @JvmStatic
        fun applyProfileLongPressSource(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return LongPressShareParams.copy(arg as LongPressShareParams, "profile_long_press", null, 0, null, null, 0, 524285)
        }

        /**
         * Passes true as the first value; clearFirstLoad is identical except for passing false.
         */
        @JvmStatic
        fun markFirstLoad(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return HubTabVMState.copy(arg as HubTabVMState, true, 0, null, 6)
        }

        /**
         * Returns the argument unchanged, exactly like identity.
         */
        @JvmStatic
        fun sameValue(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return arg
        }

        /**
         * Passes false as the first value, with the same 0, null and 6 as markFirstLoad.
         */
        @JvmStatic
        fun clearFirstLoad(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return HubTabVMState.copy(arg as HubTabVMState, false, 0, null, 6)
        }

        /**
         * Mutates the holder in place, replacing its bounds with Pair(0, 0).
         */
        @JvmStatic
        fun resetBounds(lambda: AssemBindingLambdas, arg: Any?): Any? {
            (arg as DebouncedHolder).bounds = Pair(0, 0)
            return Unit
        }

        /**
         * Binds MatchItemEnterAnimAssem into container imf on the AssemBinding.
         */
        @JvmStatic
        fun bindMatchEnterAnimAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.componentClass = ClassRefs.of(MatchItemEnterAnimAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.imf
            return Unit
        }

        /**
         * Uses a ComponentBuilder rather than an AssemBinding and places MatchHammerAssem in il6.
         */
        @JvmStatic
        fun bindMatchHammerAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as ComponentBuilder
            builder.componentClass = ClassRefs.of(MatchHammerAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.il6
            return Unit
        }

        /**
         * Places MatchItemSmokeEffectAssem in container o_r on the ComponentBuilder.
         */
        @JvmStatic
        fun bindMatchSmokeEffectAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as ComponentBuilder
            builder.componentClass = ClassRefs.of(MatchItemSmokeEffectAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.o_r
            return Unit
        }

        /**
         * Any Number is accepted and widened to Long, e.g. Int 7 becomes 7L; a non-Number argument
         * throws before clean runs.
         */
        @JvmStatic
        fun cleanLiveRoom(lambda: AssemBindingLambdas, arg: Any?): Any? {
            LiveRoomCleaner.clean((arg as Number).toLong())
            return Unit
        }

        /**
         * Passes null for every value slot plus 767 to SkylightState.copy and returns the result.
         */
        @JvmStatic
        fun resetSkylightState(lambda: AssemBindingLambdas, arg: Any?): Any? {
            return SkylightState.copy(arg as SkylightState, null, null, null, null, null, null, null, null, 767)
        }

        /**
         * Binds FeedSkylightBottomAssem into container wmr.
         */
        @JvmStatic
        fun bindSkylightBottomAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.componentClass = ClassRefs.of(FeedSkylightBottomAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.wmr
            return Unit
        }

        /**
         * Has a body identical to bindSkylightBottomAssem: same class, same container wmr.
         */
        @JvmStatic
        fun bindSecondarySkylightBottomAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.componentClass = ClassRefs.of(FeedSkylightBottomAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.wmr
            return Unit
        }

        /**
         * Places FriendsV3RepostMessageButtonAssem in container inm on the builder.
         */
        @JvmStatic
        fun bindRepostMessageButtonAssem(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.containerId = online.lihon.tiktok.R.id.inm
            builder.componentClass = ClassRefs.of(FriendsV3RepostMessageButtonAssem::class.java)
            return Unit
        }

        /**
         * Has a body identical to getListItemUid; non-user items yield null.
         */
        @JvmStatic
        fun getUserItemUid(lambda: AssemBindingLambdas, arg: Any?): Any? {
            val item = arg as ListItem2
            return (item as? UserListItem)?.user?.uid
        }
    }
}
