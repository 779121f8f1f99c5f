/*
 * Runs one of fourteen attach and detach behaviours chosen by caseIndex, with target and payload
 * as untyped inputs that each branch casts to the type it needs. Several branches report a show
 * event for search cards or suggestion panels, some add layout listeners and later remove them,
 * and some run a stored callback or start a task. Many attach branches unregister this listener
 * first, so they run only once per registration. Branches 0 and 1 instead stay registered and skip
 * repeats through the card's shownKeys set. Branch 12 pairs attach with detach through a shared
 * counter, so the chat UI is re-enabled only when every attach has had its detach.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorAssem
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorTrigger
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugGridAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugListCardAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import kotlin.jvm.internal.AwS224S0300000_33_I1
import online.lihon.tiktok.R

/**
 * Shared attach-state listener; [caseIndex] selects which behaviour runs for [target] and [payload].
 */
class AttachStateListener12
    (
    var target: Any?,
    var payload: Any?,
    val caseIndex: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // target and payload must have the types that the chosen branch casts them to, or the cast
        // throws ClassCastException.
        when (caseIndex) {
            0 -> {
                // If there is no product or no product id, nothing is reported and nothing is
                // recorded, so a later attach tries again.
                val product = (target as LiveBannerCard).product ?: return
                val key = product.getProductId() ?: return
                val card = target as LiveBannerCard
                // shownKeys lives on the card, so the banner reports a product once even if it
                // attaches many times.
                if (card.shownKeys.contains(key)) {
                    return
                }
                val shownProduct = card.product
                val eventParams = card.searchEventParams
                val sessionInfo = card.searchSessionInfo
                val sourceInfo = card.sourceInfo
                val subtitle = card.subtitle
                val finder = PageFinder.via(card.pageData)
                val reportExtras = card.reportExtras
                ShowTracker2.reportProductShow(
                    shownProduct, eventParams, sessionInfo, sourceInfo,
                    "search_live_shownow_banner", subtitle, finder, reportExtras
                )
                // The key is added only after reporting succeeds, so a report that throws leaves
                // the product eligible for the next attach.
                card.shownKeys.add(key)
            }
            1 -> {
                val product = (target as MergeEntranceCard).product ?: return
                val key = product.getProductId() ?: return
                val card = target as MergeEntranceCard
                // The page lookup for this report comes from the container in payload, where
                // branch 0 uses the card's pageData.
                val container = payload as LinearLayout
                if (card.shownKeys.contains(key)) {
                    return
                }
                ShowTracker2.reportProductShow(
                    card.product, card.searchEventParams, card.searchSessionInfo, card.sourceInfo,
                    "search_live_merge_entrance", card.subtitle, PageFinder.via(container), card.reportExtras
                )
                card.shownKeys.add(key)
            }
            2 -> {
                // Nothing happens while the view or one of its ancestors is hidden, even though it
                // is attached.
                if (!view.isShown) {
                    return
                }
                val aweme = (ItemParamsHolder2.getItemParams(target as SearchDetailKeyframeAnchorAssem) as VideoItemParams).aweme
                val parent = (target as SearchDetailKeyframeAnchorAssem).parent
                // Exposure is observed only when the parent is a SearchDetailKeyframeAnchorTrigger
                // that has keyframe points; otherwise this returns quietly.
                val trigger = (parent as? SearchDetailKeyframeAnchorTrigger) ?: return
                val points: List<SearchKeyFramePoint> = trigger.keyframePoints ?: return
                // Exposure is watched on the payload view, not on the attached view, and the
                // handler receives the aweme, the assem and the points.
                ViewExposureUtil.observeExposure(
                    payload as View,
                    AwS224S0300000_33_I1(aweme, target as SearchDetailKeyframeAnchorAssem, points, 4)
                )
            }
            3 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                // This is a one-time show report: the listener has already been removed from the
                // target view, so later re-attaches do not report again.
                val reporter = TakoReporter
                val assem = payload as TakoSugGridAssem
                val map: Map<String, String>? = assem.quickParams
                val ability: ITakoContextAbility? = assem.getContextAbility()
                // The common params are null when the assem has no context ability, and the report
                // is still sent.
                reporter.mobTikbotQuickInteractionShow(map, if (ability != null) ability.getCommonParams() else null)
            }
            4 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (payload as TakoMiddlePageSugAssem).firstShownTime = System.currentTimeMillis()
                // firstShownTime is set before the report, so it records the moment of the first
                // attach.
                val reporter = TakoReporter
                val assem = payload as TakoMiddlePageSugAssem
                val map: Map<String, String>? = assem.quickParams
                val ability: ITakoContextAbility? = assem.getContextAbility()
                reporter.mobTikbotQuickInteractionShow(map, if (ability != null) ability.getCommonParams() else null)
                // This marker is logged once per registration, after the show event.
                EventLogger9.mark("first_round_sug_shown")
            }
            5 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                val holder = payload as AttachActionHolder
                // The holder's onAction receives the attached view and the holder itself, after
                // the listener has been removed.
                holder.onAction.invoke(view, holder)
            }
            6 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                val holder = payload as AttachActionHolderB
                holder.onAction.invoke(view, holder)
            }
            7 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                val reporter = TakoReporter
                val assem = payload as TakoSugGridAssem
                val map: Map<String, String>? = assem.quickParams
                val ability: ITakoContextAbility? = assem.getContextAbility()
                reporter.mobTikbotQuickInteractionShow(map, if (ability != null) ability.getCommonParams() else null)
            }
            // Branch 8 does work only on detach.
            8 -> Unit
            9 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                val ability = (payload as TakoOnboardingAssem).getContextAbility()
                val onboarding = ability?.getLoadFlow()?.getValue()
                // The onboarding show is reported only when the load flow already holds a value;
                // fields that are null become empty strings.
                if (onboarding != null) {
                    val ability1: ITakoContextAbility? = (payload as TakoOnboardingAssem).getContextAbility()
                    val panel = ability1?.getPanelState()?.getValue()
                    // sessionId and the panel style are read from the panel state on separate
                    // ability lookups, and either becomes an empty string when missing.
                    val sessionId: String = panel?.sessionId ?: ""
                    val ability2: ITakoContextAbility? = (payload as TakoOnboardingAssem).getContextAbility()
                    val panel2 = ability2?.getPanelState()?.getValue()
                    val panelStyleId: String? = panel2?.styleId
                    val reporter = TakoReporter
                    val onboardingId: String = onboarding.onboardingId ?: ""
                    val styleId: String = onboarding.styleId ?: ""
                    val entryType: String = onboarding.entryType ?: ""
                    val extraParams: String = onboarding.extraParams ?: ""
                    val openingSceneStyle: String = panelStyleId ?: ""
                    val openWay: String = (payload as TakoOnboardingAssem).layoutStyle.getMobOnboardingStyle()
                    TakoReporter.mobOnboardingShow(
                        256,
                        reporter,
                        onboardingId,
                        styleId,
                        entryType,
                        sessionId,
                        onboarding.pageType,
                        "user_onboarding",
                        extraParams,
                        openingSceneStyle,
                        openWay
                    )
                }
                // This runs whether or not the show event was reported.
                if (FeatureGate17.isEnabled()) {
                    // The check passes when the chat list state is missing or its hasContent is
                    // false, since only an explicit true skips the refresh.
                    if (AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(payload as TakoOnboardingAssem), ITakoChatPageAbility::class.java, null)?.getChatListState()?.hasContent != true) {
                        OnboardingRefresher.refresh()
                        (payload as TakoOnboardingAssem).guideShown = false
                    }
                }
            }
            10 -> {
                (target as SearchAnchorHolder).searchAnchorTask = SearchAnchorTask(
                    target as SearchAnchorHolder,
                    payload as SearchAnchorConfig
                )
                val task = (target as SearchAnchorHolder).searchAnchorTask
                task?.start()
                val holder = target as SearchAnchorHolder
                val hostView = holder.host.view
                // The activity stays null when the host has no context or the resolver finds none,
                // and SAFHelper.create still receives it.
                val context: Context? = (target as SearchAnchorHolder).host.getHostContext()
                val activity = (if (context != null) ActivityResolver.resolveActivity(context) else null)
                holder.safResult = SAFHelper.create(hostView, activity)
                val currentView = (target as SearchAnchorHolder).host.view
                // The listener removes itself from the host's current view, so this setup runs
                // once when it was registered on that view.
                currentView?.removeOnAttachStateChangeListener(this)
            }
            11 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (payload as TakoMiddlePageSugAssem).onFirstAttach()
            }
            12 -> {
                // Counts attached list cards so the chat UI is only restored after the last one detaches.
                ListCardRefCounter.attachedCount++
                val list = target as RecyclerView?
                list?.addOnLayoutChangeListener((payload as TakoMiddlePageSugListCardAssem).stateListener)
                // The stateListener watches the list, while the layoutListener watches the
                // attached card view; detach removes both.
                view.addOnLayoutChangeListener((payload as TakoMiddlePageSugListCardAssem).layoutListener)
                (payload as TakoMiddlePageSugListCardAssem).getChatUIAbility()?.setEnabled(false)
            }
            // Branch 13, like branch 8, only cleans up on detach.
            13 -> Unit
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (caseIndex) {
            0 -> {
                // A null payload gives no color, and the branch then ends without changing the
                // background.
                val context = payload as Context?
                val color: Int? = context?.let { AttrResolver.resolveColor(R.attr.el, it) }
                // If the attribute does not resolve to a color, the container keeps its current
                // background.
                if (color == null) {
                    return
                }
                val intValue = color
                (target as LiveBannerCard).getContainerFromXml()?.setBackgroundColor(intValue)
            }
            1 -> {
                (target as MergeEntranceCard).animHandler.removeCallbacks((target as MergeEntranceCard).showRunnable)
                (target as MergeEntranceCard).jobHandle?.cancel(null)
            }
            // These branches need no cleanup: they either removed the listener on attach or
            // registered nothing.
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            // Removes the global layout listener stored in payload from the target's view tree
            // observer.
            8 -> ViewUtils.removeOnGlobalLayoutListener((target as View).viewTreeObserver, payload as ViewTreeObserver.OnGlobalLayoutListener)
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> {
                (target as RecyclerView?)?.removeOnLayoutChangeListener((payload as TakoMiddlePageSugListCardAssem).stateListener)
                view.removeOnLayoutChangeListener((payload as TakoMiddlePageSugListCardAssem).layoutListener)
                // The counter is shared by all branch-12 listeners. For example, with two cards
                // attached the count is 2, the first detach leaves 1 with the chat UI still
                // disabled, and the second detach reaches 0 and re-enables it.
                val remaining = ListCardRefCounter.attachedCount - 1
                ListCardRefCounter.attachedCount = remaining
                // An extra detach with no matching attach takes the count below zero, and then it
                // never equals 0 here.
                if (remaining == 0) {
                    (payload as TakoMiddlePageSugListCardAssem).getChatUIAbility()?.setEnabled(true)
                }
            }
            // Same cleanup as branch 8, on this listener's own target and payload.
            13 -> ViewUtils.removeOnGlobalLayoutListener((target as View).viewTreeObserver, payload as ViewTreeObserver.OnGlobalLayoutListener)
        }
    }
}
