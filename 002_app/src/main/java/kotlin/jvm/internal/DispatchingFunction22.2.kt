/*
 * Each companion function turns a two-argument callback into work on one UI component. It casts
 * the dispatcher's target field to the component type it needs, and casts the two untyped
 * arguments to the flag, string, holder or view it reads. It then updates that component's views,
 * flags, view model or trackers. Some functions share state: updateCommerceView and
 * clearCommerceFlags both read or reset hasShownOnce, and updateContentState fills the
 * exposed-view list and the item-view map on the assem. Every function returns Unit, target must
 * be set before a function runs, and a null or mistyped value met by a non-null cast makes that
 * cast throw.
 */
package kotlin.jvm.internal

import common.LoadTarget
import common.HostActivity
import common.MapUtils2
import common.LambdaBase
import app.ui.StringUtils4
import common.AssemHost
import app.ui.FragmentUtils2
import common.VisibilityMonitor
import common.AbilityLocator
import app.ui.ListItem2
import app.ui.AwemeCache
import common.FeatureFlags2
import common.EventLogger4
import app.ui.ValueHolder5
import app.ui.ParamsResolver
import common.ListController
import common.ListState2
import common.SparkContextInfo
import common.ViewVisibilityHelper
import common.DebugLogger
import common.ViewUtils6
import common.MessageRefreshGate
import common.ReferenceEventReporter
import app.ui.ChatItem2
import common.SessionSignal
import common.SelectableChatItem
import common.ReferenceState
import common.SessionTracker
import common.CardEvent
import common.MessageRefresher
import common.UrlLoader
import common.SheetPayload
import common.CommerceRefreshEvent
import common.CommerceShowEvent
import common.CommerceController
import common.AdAwemeCallback
import common.SheetHolder
import app.ui.AdWebHolder
import runnables.DispatchingRunnable
import android.content.Context
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.album.AlbumPreviewFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import com.ss.android.ugc.profile.business.ad.ad.UserProfileADAssemV2
import com.ss.android.ugc.profile.business.ad.ad.UserProfileCommerceAssem
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Implementing Function2 lets an instance be passed wherever a two-argument function is expected.
 * The companion functions receive the instance itself as dispatch so they can reach target.
 */
open class DispatchingFunction22 : LambdaBase(), Function2<Any?, Any?, Any?> {
    // Object the lambda bodies below act on.
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * second is the show flag and first is ignored. The ComposeView's visibility follows the
         * flag. Then, when the fragment has an activity, the status and navigation bars are
         * recolored: true uses attribute zr with the dark status font turned off, and false uses
         * a04 with the dark font on. Each branch builds its own bar wrapper and calls commit only
         * after every color has been set.
         */
        @JvmStatic
        fun applyShareImmersion(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val show = second as Boolean
            val view: ComposeView? = (dispatch.target as TakoSharePageFragment).composeView
            if (view != null) {
                ViewUtils6.setVisible(view, show)
            }
            val activity: HostActivity? = (dispatch.target as TakoSharePageFragment).activity
            if (activity != null) {
                if (show) {
                    val bar: ImmersionBar = ImmersionBar.LJIIZILJ(activity)
                    val tuxImmersionBar = TuxImmersionBar(activity, bar)
                    tuxImmersionBar.statusBarColorAttr(online.lihon.tiktok.R.attr.zr)
                    bar.LJIILIIL(false)
                    tuxImmersionBar.statusBarDarkFont(false)
                    tuxImmersionBar.navigationBarColorAttr(online.lihon.tiktok.R.attr.zr)
                    tuxImmersionBar.commit()
                } else {
                    val bar: ImmersionBar = ImmersionBar.LJIIZILJ(activity)
                    val tuxImmersionBar = TuxImmersionBar(activity, bar)
                    tuxImmersionBar.statusBarColorAttr(online.lihon.tiktok.R.attr.a04)
                    tuxImmersionBar.statusBarDarkFont(true)
                    tuxImmersionBar.navigationBarColorAttr(online.lihon.tiktok.R.attr.a04)
                    tuxImmersionBar.commit()
                }
            }
            return Unit
        }

        /**
         * Loads only when the flag in first is true and the URL in second is non-empty, so (true,
         * "") and (false, url) both do nothing. The target is cast nullably and passed both to the
         * loader and into the callback, tagged with 328. loadSecondUrl is identical except for its
         * tag, 329.
         */
        @JvmStatic
        fun loadFirstUrl(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val show = first as Boolean
            val url = second as String
            if (show && url.length > 0) {
                val loadTarget = dispatch.target as LoadTarget?
                UrlLoader.load(loadTarget, url, UrlLoadCallback(loadTarget, 328))
            }
            return Unit
        }

        @JvmStatic
        fun loadSecondUrl(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val show = first as Boolean
            val url = second as String
            if (show && url.length > 0) {
                val loadTarget = dispatch.target as LoadTarget?
                UrlLoader.load(loadTarget, url, UrlLoadCallback(loadTarget, 329))
            }
            return Unit
        }

        /**
         * second is read as a Number and widened with toLong, so an Int or a Long both work, and
         * zero skips everything. A non-zero value triggers a message refresh only when
         * MessageRefreshGate is on and an IMessageAbility is found in the chat fragment's ability
         * scope.
         */
        @JvmStatic
        fun dismissAbility(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if ((second as Number).toLong() != 0L && MessageRefreshGate.isEnabled()) {
                val ability: IMessageAbility? = AbilityLocator.find(FragmentUtils2.abilityScope(dispatch.target as TakoChatFragment?, null), IMessageAbility::class.java, null)
                if (ability != null) {
                    MessageRefresher.refresh(ability)
                }
            }
            return Unit
        }

        /**
         * second is forwarded as the callback's flag, together with the fragment and the value 1.
         * When the fragment has no album view model, the call does nothing.
         */
        @JvmStatic
        fun updateAlbumMedia(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val isShowReg = second as Boolean
            val fragment = dispatch.target as AlbumPreviewFragment
            val vm: EcPhotoSearchAlbumVM? = fragment.albumVM
            if (vm != null) {
                vm.loadAlbum(fragment.context, AlbumLoadCallback(dispatch.target as AlbumPreviewFragment?, isShowReg, 1))
            }
            return Unit
        }

        /**
         * The flag in second drives the target view's visibility directly, and first is ignored.
         */
        @JvmStatic
        fun setViewVisible(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val laterBeanExist = second as Boolean
            ViewUtils6.setVisible(dispatch.target as View?, laterBeanExist)
            return Unit
        }

        /**
         * Runs only while the assem is not released and the holder carries true. It walks every
         * visible position from first to last, and for each selectable chat item with a bound view
         * holder it records views for exposure and multi-select. A follow-up task is then posted
         * whenever the guard passed, even if no item matched.
         */
        @JvmStatic
        fun updateContentState(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val loadOrigin = second as ValueHolder5
            if (!(dispatch.target as TakoContentAssem).isReleased && loadOrigin.value as Boolean) {
                val takoContentAssem = dispatch.target as TakoContentAssem
                // The loop stops at the i == last check after the body, so both ends are visited:
                // first 2 and last 4 visit 2, 3 and 4. If first is greater than last the body
                // never runs, and a negative position is skipped by the i >= 0 check.
                var i: Int = takoContentAssem.layoutManager.findFirstVisibleItemPosition()
                val last: Int = takoContentAssem.layoutManager.findLastVisibleItemPosition()
                if (i <= last) {
                    while (true) {
                        if (i >= 0) {
                            val items: List<*>? = takoContentAssem.items
                            // The bounds check against items keeps positions past the end of the
                            // list from being read.
                            if (items != null && i < items.size) {
                                val items2: List<*>? = takoContentAssem.items
                                var parent: ViewParent? = null
                                val item: ChatItem2? = if (items2 != null) ListProtector.get(items2, i) as ChatItem2? else null
                                if (item is SelectableChatItem) {
                                    val recyclerView: RecyclerView? = takoContentAssem.recyclerView
                                    if (recyclerView != null) {
                                        // A position whose view holder is not currently bound
                                        // returns null here and is skipped.
                                        val viewHolder: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(i)
                                        if (viewHolder != null) {
                                            val itemView: View? = viewHolder.itemView
                                            if (itemView != null) {
                                                // f4a is the container that gets mapped for
                                                // multi-select. o4p inside it is used only to reach
                                                // its parent for exposure tracking.
                                                val findViewById: View? = itemView.findViewById<View>(online.lihon.tiktok.R.id.f4a)
                                                if (findViewById != null) {
                                                    val view: View? = findViewById.findViewById<View>(online.lihon.tiktok.R.id.o4p)
                                                    if (view != null) {
                                                        parent = view.parent
                                                    }
                                                    // Only a parent that is a View with visibility 0,
                                                    // which is View.VISIBLE, is tracked and appended to
                                                    // exposedViews. It is held weakly, so the list does
                                                    // not keep detached views alive.
                                                    if (parent is View) {
                                                        val view3: View? = parent
                                                        if (view3 != null && view3.visibility == 0) {
                                                            ViewVisibilityHelper.track(view3)
                                                            val exposedViews: List<WeakReference<View>> = takoContentAssem.exposedViews
                                                            val reference = WeakReference(view3)
                                                            (exposedViews as ArrayList<WeakReference<View>>).add(reference)
                                                        }
                                                    }
                                                    // This runs whenever the f4a container exists, even
                                                    // when o4p or its visible parent was missing. The
                                                    // map is created lazily on first use and keyed by
                                                    // the item, so a repeat pass over the same item
                                                    // replaces its earlier container reference instead
                                                    // of adding another.
                                                    val vm: TakoMultipleSelectVM = takoContentAssem.multipleSelectVM()
                                                    if (vm.itemViews == null) {
                                                        vm.itemViews = LinkedHashMap()
                                                    }
                                                    val map = vm.itemViews
                                                    if (map != null) {
                                                        map.put(item, WeakReference(findViewById))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
                // The runnable is built with the assem and the code 136 and posted on the content
                // view through HandlerHook with a 50 millisecond delay.
                HandlerHook.viewPostDelay(takoContentAssem.getContentView(), DispatchingRunnable(takoContentAssem, 136), 50L)
            }
            return Unit
        }

        /**
         * first is the host and second is the new session id. With a tracker and a non-empty id, a
         * stored null id is simply filled in. A different stored id is replaced, and every flag,
         * the start time and each collection are reset. The same id changes nothing. For example,
         * stored "a" with new "b" resets, while new "a" leaves progress intact.
         */
        @JvmStatic
        fun updateSessionId(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val host = first as AssemHost
            val sessionId = second as String
            val sessionTracker: SessionTracker? = (dispatch.target as TakoContentAssem).sessionTracker
            if (sessionTracker != null && sessionId.length != 0) {
                val str: String? = sessionTracker.sessionId
                if (str == null) {
                    sessionTracker.sessionId = sessionId
                } else if (str != sessionId) {
                    sessionTracker.sessionId = sessionId
                    sessionTracker.started = false
                    sessionTracker.completed = false
                    sessionTracker.startTime = 0L
                    sessionTracker.reported = false
                    sessionTracker.exposed = false
                    sessionTracker.shownIds.clear()
                    (sessionTracker.exposureMap as LinkedHashMap<*, *>).clear()
                    sessionTracker.clickedIds.clear()
                    sessionTracker.pendingIds.clear()
                    sessionTracker.reportedIds.clear()
                    sessionTracker.cachedItems.clear()
                }
            }
            // The signal step does not depend on the tracker. It runs whenever
            // StringUtils4.isValid accepts the id, including when the id is unchanged or the
            // tracker is null, and looks up the context ability in the host's scope.
            if (StringUtils4.isValid(sessionId)) {
                val ability: ITakoContextAbility? = AbilityLocator.find(AbilityLocator.scopeOf(host), ITakoContextAbility::class.java, null)
                if (ability != null) {
                    ability.sendSignal(SessionSignal(sessionId))
                }
            }
            return Unit
        }

        /**
         * A non-null CardEvent selects status 4 and a null one selects 7. The reducer built from
         * the event and 833 is applied through setState before updateStatus runs, so the status
         * update always follows the state change.
         */
        @JvmStatic
        fun updateCardState(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val loadOrigin = second as ValueHolder5
            val takoFragmentViewModel: TakoFragmentViewModel = (dispatch.target as TakoContentAssem).fragmentViewModel()
            val event: CardEvent? = loadOrigin.value as CardEvent?
            val index: Int = if (event != null) 4 else 7
            takoFragmentViewModel.setState(StateReducer(event, 833))
            takoFragmentViewModel.updateStatus(index)
            return Unit
        }

        /**
         * Acts only when the holder carries true. lastIndex becomes the index of the final item,
         * so 5 items set it to 4. An empty list, a missing state or a missing controller leaves
         * lastIndex as it was.
         */
        @JvmStatic
        fun updateListIndex(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if ((second as ValueHolder5).value as Boolean) {
                val listController: ListController? = (dispatch.target as TakoContentAssem).listController
                if (listController != null) {
                    val state: ListState2<ListItem2>? = listController.state
                    if (state != null) {
                        var i: Int = state.itemCount()
                        if (i > 0) {
                            val takoContentAssem = dispatch.target as TakoContentAssem
                            i--
                            takoContentAssem.scrollState.lastIndex = i
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * A non-null second is first stored under the SheetPayload key. Then, if the stored
         * SheetHolder's sheet is the very instance passed as first, compared by identity rather
         * than equals, that holder is removed from the store. Any other sheet leaves it in place.
         */
        @JvmStatic
        fun updateSheet(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if (second != null) {
                val store: SparkContextInfo? = (dispatch.target as AdWebHolder).store
                if (store != null) {
                    store.put(SheetPayload::class.java, second)
                }
            }
            val store: SparkContextInfo? = (dispatch.target as AdWebHolder).store
            var sheet: TuxSheet? = null
            val holder: SheetHolder?
            if (store != null) {
                holder = store.get(SheetHolder::class.java)
                if (holder != null) {
                    sheet = holder.sheet
                }
            } else {
                holder = null
            }
            if (sheet === first) {
                val store1: SparkContextInfo? = (dispatch.target as AdWebHolder).store
                if (store1 != null) {
                    store1.remove(SheetHolder::class.java, holder)
                }
            }
            return Unit
        }

        /**
         * Acts only when the holder in second is non-null and carries true and the host has a
         * context. The aweme comes from the assem, falling back to AwemeCache.current() when the
         * assem has none. Every registered callback then receives the same context and aweme, in
         * list order.
         */
        @JvmStatic
        fun updateAdAwemeCallbacks(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val host = first as AssemHost
            val state: ValueHolder5? = second as ValueHolder5?
            if (state != null && state.value as Boolean) {
                val context: Context? = host.hostContext
                if (context != null) {
                    val aweme: Aweme? = (dispatch.target as UserProfileADAssemV2).currentAweme() ?: AwemeCache.current()
                    if (aweme != null) {
                        val callbacks: List<AdAwemeCallback>? = (dispatch.target as UserProfileADAssemV2).adCallbacks()
                        if (callbacks != null) {
                            for (callback in callbacks) {
                                callback.onAweme(context, aweme)
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Any non-null second resets both flags without its value being inspected. A null second
         * leaves them unchanged.
         */
        @JvmStatic
        fun clearAdFlags(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if (second != null) {
                val userProfileADAssemV2 = dispatch.target as UserProfileADAssemV2
                userProfileADAssemV2.hasRequested = false
                userProfileADAssemV2.hasExposed = false
            }
            return Unit
        }

        /**
         * Logging takes one of two paths. With FeatureFlags2 on, a level 3 debug entry is written
         * only when debug logging or the ProfileAdAssem tag is enabled. With it off, the message
         * always goes to EventLogger4. The three logged flags are cleared afterward either way.
         */
        @JvmStatic
        fun clearAdAwemeFlags(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if (FeatureFlags2.isEnabled()) {
                val tagEnabled: Boolean = FeatureFlags2.isTagEnabled("ProfileAdAssem")
                if (DebugLogger.isEnabled() || tagEnabled) {
                    DebugLogger.log(3, "ProfileAdAssem", "onAwemeChange: clear local flag", tagEnabled)
                }
            } else {
                EventLogger4.log("ProfileAdAssem", "onAwemeChange: clear local flag")
            }
            val userProfileADAssemV2 = dispatch.target as UserProfileADAssemV2
            userProfileADAssemV2.showLogged = false
            userProfileADAssemV2.clickLogged = false
            userProfileADAssemV2.closeLogged = false
            return Unit
        }

        /**
         * second sets isVisible, and first is the object handed to VisibilityMonitor. Showing also
         * sets wasVisible, which this function never clears, and registers first. Hiding clears
         * isPlaying and unregisters first.
         */
        @JvmStatic
        fun updateAdLoading(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val show = second as Boolean
            val userProfileADAssemV2 = dispatch.target as UserProfileADAssemV2
            userProfileADAssemV2.isVisible = show
            if (show) {
                userProfileADAssemV2.wasVisible = true
                VisibilityMonitor.register(first)
            } else {
                userProfileADAssemV2.isPlaying = false
                VisibilityMonitor.unregister(first)
            }
            return Unit
        }

        /**
         * first is the view to check. The show event is reported only when that view is VISIBLE,
         * the resolved ReferenceState allows reporting, and the card ability has a current message
         * with a uuid. Common params come from the context ability, falling back to
         * MapUtils2.emptyParams() when either the ability or its params are null.
         */
        @JvmStatic
        fun reportReferenceShow(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val it = first as View?
            if (it != null && it.visibility == View.VISIBLE && (ParamsResolver.resolve(dispatch.target as TakoReferenceAssem?) as ReferenceState).shouldReport()) {
                val cardAbility: TakoCardAbility? = (dispatch.target as TakoReferenceAssem).cardAbility()
                if (cardAbility != null) {
                    val message: Message? = cardAbility.currentMessage()
                    if (message != null) {
                        val uuid: String? = message.uuid
                        if (uuid != null) {
                            val reportedKeys: Set<String> = ReferenceEventReporter.reportedKeys
                            val contextAbility: ITakoContextAbility? = (dispatch.target as TakoReferenceAssem).contextAbility()
                            var commonParams: Map<String, String>? = if (contextAbility != null) contextAbility.commonParams else null
                            if (commonParams == null) {
                                commonParams = MapUtils2.emptyParams()
                            }
                            ReferenceEventReporter.report("tikbot_reference_show", uuid, "all_sources", null, commonParams)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * isVisible mirrors the flag in second. Turning it off also clears isExposed, while
         * turning it on leaves isExposed as it was.
         */
        @JvmStatic
        fun updateCommerceEnabled(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val enabled = second as Boolean
            val commerceAssem = dispatch.target as UserProfileCommerceAssem
            commerceAssem.isVisible = enabled
            if (!enabled) {
                commerceAssem.isExposed = false
            }
            return Unit
        }

        /**
         * A null holder does nothing, and a false value hides the controller. A true value always
         * binds commerceData, then depends on hasShownOnce: the first true only sets that flag,
         * and every later true also dispatches a refresh event followed by a show event. For
         * example, true then true binds twice and dispatches one refresh and one show.
         * clearCommerceFlags resets hasShownOnce, so the next true behaves like the first again.
         */
        @JvmStatic
        fun updateCommerceView(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            val holder: ValueHolder5? = second as ValueHolder5?
            if (holder != null) {
                if (holder.value as Boolean) {
                    val controller: CommerceController? = (dispatch.target as UserProfileCommerceAssem).commerceController()
                    if (controller != null) {
                        controller.bind((dispatch.target as UserProfileCommerceAssem).commerceData)
                    }
                    val commerceAssem = dispatch.target as UserProfileCommerceAssem
                    if (!commerceAssem.hasShownOnce) {
                        commerceAssem.hasShownOnce = true
                    } else {
                        val controller2: CommerceController? = commerceAssem.commerceController()
                        if (controller2 != null) {
                            controller2.dispatch(CommerceRefreshEvent.INSTANCE)
                        }
                        val controller3: CommerceController? = (dispatch.target as UserProfileCommerceAssem).commerceController()
                        if (controller3 != null) {
                            controller3.dispatch(CommerceShowEvent.INSTANCE)
                        }
                    }
                } else {
                    val controller4: CommerceController? = (dispatch.target as UserProfileCommerceAssem).commerceController()
                    if (controller4 != null) {
                        controller4.hide()
                    }
                }
            }
            return Unit
        }

        /**
         * Uses the same two logging paths as clearAdAwemeFlags, under the ProfileCommerceAssem
         * tag. It then resets hasShownOnce together with the show and click log flags.
         */
        @JvmStatic
        fun clearCommerceFlags(dispatch: DispatchingFunction22, first: Any?, second: Any?): Any {
            if (FeatureFlags2.isEnabled()) {
                val tagEnabled: Boolean = FeatureFlags2.isTagEnabled("ProfileCommerceAssem")
                if (DebugLogger.isEnabled() || tagEnabled) {
                    DebugLogger.log(3, "ProfileCommerceAssem", "onAwemeChange: clear local flag", tagEnabled)
                }
            } else {
                EventLogger4.log("ProfileCommerceAssem", "onAwemeChange: clear local flag")
            }
            val commerceAssem = dispatch.target as UserProfileCommerceAssem
            commerceAssem.hasShownOnce = false
            commerceAssem.showLogged = false
            commerceAssem.clickLogged = false
            return Unit
        }
    }
}
