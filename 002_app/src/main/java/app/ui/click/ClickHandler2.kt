/*
 * Routes clicks from many UI pieces to one handler each, chosen by an integer kind. Each instance
 * holds a target object and a kind, and onClick2 switches on the kind to call a companion
 * function. That function casts the target to the type the kind expects, such as a feedback
 * component, a title-bar assem, the memory guide sheet or a search card assem. The kind and the
 * target must therefore agree, or the cast fails when the click arrives. The handlers send
 * analytics, update view models, dismiss dialogs or forward the click to listeners stored on the
 * target. The constructors differ only in the value they pass to DebouncedClickListener.
 */
package app.ui.click

import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionBarStateHolder
import app.ui.ActionItem
import app.ui.ActionWrapper
import app.ui.BaseSheetFragment2
import app.ui.BotPageStore
import app.ui.ChatContext3
import app.ui.ChunkLayout
import app.ui.CloseEvent4
import app.ui.DebouncedClickListener
import app.ui.EventFactory
import app.ui.FeatureGate25
import app.ui.FeedbackState
import app.ui.FooterHolder
import app.ui.FragmentFinder
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.HintedItem
import app.ui.InterestFeedbackComponent
import app.ui.InterestFeedbackStore
import app.ui.ListConstants
import app.ui.MemoryGuideTracker
import app.ui.MemoryOptionItem
import app.ui.ParamPayloadHolder
import app.ui.ParamsResolver
import app.ui.ScopeProvider
import app.ui.ScrollTarget3
import app.ui.SearchLandingPageHelper
import app.ui.SheetAction
import app.ui.SheetDismissOptions
import app.ui.StickerItem3
import app.ui.TagPayload2
import app.ui.TakoEnterManager
import app.ui.TakoReporter
import app.ui.TruncateType
import app.ui.ValueHolder4
import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.KeyboardAttachedDialogFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardMarkdownAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardTextAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoAwemeReferenceAssem
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import com.ss.android.ugc.aweme.tako.botpage.toptitle.TopTitleAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubConversationGroupItemAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity
import com.ss.android.ugc.aweme.tako.otherpage.memory.ui.TakoMemoryGuideSheetFragment
import com.ss.android.ugc.aweme.tako.otherpage.sheet.SevenSheetTopTitleAssem
import com.ss.android.ugc.aweme.tako.otherpage.sheet.SheetTopTitleAssem
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility

/**
 * Debounced click listener that runs one of several click handlers, selected by [kind].
 */
open class ClickHandler2 : DebouncedClickListener {
    /**
     * Each handler takes the ClickHandler2 instance so it can read target, and starts by casting
     * target to the type its kind implies.
     */
    companion object {
        /**
         * Handles the "yes" answer. It sends an "otherclick" event under "draw_ad" with refer
         * "button_survey_yes" and the component id, records the current time as the last feedback
         * time, and marks the component CONSUMED. It then shows the yes toast and dispatches a
         * CloseEvent4 for the component's type.
         */
        fun onFeedbackYesClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val component = handler.target as InterestFeedbackComponent
            val paramHolder = EventFactory.create("draw_ad", "otherclick", component.componentModel.feedId)
            paramHolder.putValue("button_survey_yes", "refer")
            paramHolder.putComponentId(component.componentInfo.getID(), "component_id")
            paramHolder.send()
            // The "no" handler writes the same key, so either answer resets one shared timestamp
            // in milliseconds.
            InterestFeedbackStore.store.storeLong(InterestFeedbackStore.feedbackKey("last_interest_feedback_feedback_time"), System.currentTimeMillis())
            component.feedbackState = FeedbackState.CONSUMED
            InterestFeedbackComponent.showFeedbackPanel(component.feedbackToasts.feedbackYesToast)
            component.actionDispatcher.dispatch(CloseEvent4(component.componentInfo.type), component)
        }

        /**
         * Same flow as the "yes" handler but with refer "button_survey_no" and the no toast. Here
         * the toast is shown before the timestamp and state are written. After closing, it also
         * dispatches a scroll request.
         */
        fun onFeedbackNoClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val component = handler.target as InterestFeedbackComponent
            val paramHolder = EventFactory.create("draw_ad", "otherclick", component.componentModel.feedId)
            paramHolder.putValue("button_survey_no", "refer")
            paramHolder.putComponentId(component.componentInfo.getID(), "component_id")
            paramHolder.send()
            InterestFeedbackComponent.showFeedbackPanel(component.feedbackToasts.feedbackNoToast)
            InterestFeedbackStore.store.storeLong(InterestFeedbackStore.feedbackKey("last_interest_feedback_feedback_time"), System.currentTimeMillis())
            component.feedbackState = FeedbackState.CONSUMED
            component.actionDispatcher.dispatch(CloseEvent4(component.componentInfo.type), component)
            // This is sent after the close event, to the same dispatcher and with the component as
            // source. It wraps TagPayload2 with ScrollTarget3.TO_TOP, the tag "not_interested",
            // false and null.
            component.actionDispatcher.dispatch(
                ActionWrapper(TagPayload2(ScrollTarget3.TO_TOP, "not_interested", false, null)),
                component
            )
        }

        /**
         * Does nothing when the item has no conversationGroup. Otherwise it calls onExpandToggle
         * with the group info and the negated flag: an expanded group (isExpanded true) passes
         * false. The handler itself never writes isExpanded.
         */
        fun onSubConversationGroupClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target as TakoSubConversationGroupItemAssem
            val state = item.conversationGroup ?: return
            state.onExpandToggle?.invoke(state.groupInfo, !state.isExpanded)
        }

        /**
         * Only actionState changes, to SheetAction.COLLAPSE; copy keeps every other field of the
         * template state.
         */
        fun onTemplateCollapseClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val activity = handler.target as TakoTemplateActivity
            activity.templateViewModel().setState { copy(actionState = SheetAction.COLLAPSE) }
        }

        /**
         * Closes the drawer for the assem's owner and dismisses the shared actionDialog if one is
         * set. It reports a sidebar click only when conversation info exists, and logs
         * "click_sidebar_button" in every case.
         */
        fun onSevenSheetSidebarClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            ChatContext3.closeDrawer(AbilityLocator.ownerOf(handler.target as SevenSheetTopTitleAssem))
            ChatContext3.actionDialog?.dismiss()
            val assem = handler.target as SevenSheetTopTitleAssem
            // The local groupId holds the bot's botId, with "" when any link in the chain is null.
            // It is passed fourth, after modelInfo's own groupId and conversationId.
            val groupId = assem.contextAbility()?.botInfo()?.current()?.botId ?: ""
            val modelInfo = assem.contextAbility()?.conversationInfo()?.current()
            if (modelInfo != null) {
                TakoReporter.reportSidebarClick(
                    modelInfo.from ?: "",
                    modelInfo.groupId ?: "",
                    modelInfo.conversationId ?: "",
                    groupId,
                    modelInfo.rank
                )
            }
            (handler.target as SevenSheetTopTitleAssem).logClick("click_sidebar_button")
        }

        /**
         * Clears the bot page cache, drops the popup dialog and reports a video enter. If a host
         * fragment is found, it tears down chat input and pending messages, then hands off to
         * TakoEnterManager with the "switch" source.
         */
        fun onSevenSheetCloseClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            // Runs first, so the cache is cleared even when the host lookup below ends the method
            // early.
            BotPageStore.clearCache()
            (handler.target as SevenSheetTopTitleAssem).popupDialog?.dismiss()
            (handler.target as SevenSheetTopTitleAssem).apply { popupDialog = null }
            (handler.target as SevenSheetTopTitleAssem).apply {
                // The report is sent before the host check, so a click with no host still reports.
                // Null conversation fields become "", and the screen type comes from the located
                // ITakoScreenTypeAbility, or null if none is found.
                val modelInfo = contextAbility()?.conversationInfo()?.current()
                if (modelInfo != null) {
                    TakoReporter.reportVideoEnter(
                        modelInfo.from ?: "",
                        modelInfo.groupId ?: "",
                        modelInfo.conversationId ?: "",
                        enterFrom(),
                        AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoScreenTypeAbility::class.java, null)?.screenType(),
                        "video"
                    )
                }
            }
            // With no host fragment, the method stops here: input, pending messages and the page
            // are left as they are, and no navigation happens.
            val host = (handler.target as SevenSheetTopTitleAssem).let { assem ->
                FragmentUtils3.hostOf(assem)
            } ?: return
            (handler.target as SevenSheetTopTitleAssem).apply {
                chatUiAbility()?.dismissInput()
                messageAbility()?.cancelPendingMessage()
                // The page is reset only when FeatureGate25 is enabled and an ITakoChatPageAbility
                // is found; otherwise this step is skipped.
                AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoChatPageAbility::class.java, null).also { pageAbility ->
                    if (FeatureGate25.isEnabled() && pageAbility != null) pageAbility.resetPage()
                }
                val modelInfo = contextAbility()?.conversationInfo()?.current()
                val screenType = AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoScreenTypeAbility::class.java, null)?.screenType()
                // Unlike the report above, the conversation id, from and group id are passed
                // through as possibly null, not replaced with "". The literal true and the
                // "switch" tag are fixed.
                TakoEnterManager.handleAiVideoEnter(
                    host,
                    modelInfo?.conversationId,
                    modelInfo?.from,
                    modelInfo?.groupId,
                    true,
                    enterFrom(),
                    screenType,
                    contextAbility()?.botInfo()?.current()?.botUid,
                    getContentView(),
                    "switch"
                )
            }
        }

        /**
         * If the onboarding view model is visible, this click only hides it and reports a new
         * chat. Otherwise it opens a new chat and logs "click_new_chat". In both cases
         * ChatContext3.reset runs for the owner afterwards.
         */
        fun onSevenSheetNewChatClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            // Hides the onboarding with setStateImmediate and then calls dismissOnboarding. On
            // this branch no new chat is opened and no click is logged, only the new-chat report
            // when conversation info exists.
            if (((handler.target as SevenSheetTopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel).isVisible()) {
                (handler.target as SevenSheetTopTitleAssem).vmLazyDelegates.value.setStateImmediate { copy(visible = false) }
                val sevenSheetViewModel = (handler.target as SevenSheetTopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel
                sevenSheetViewModel.dismissOnboarding()
                (handler.target as SevenSheetTopTitleAssem).apply {
                    val groupId = contextAbility()?.botInfo()?.current()?.botId ?: ""
                    val modelInfo = contextAbility()?.conversationInfo()?.current()
                    if (modelInfo != null) {
                        TakoReporter.reportNewChat(
                            modelInfo.from ?: "",
                            modelInfo.groupId ?: "",
                            modelInfo.conversationId ?: "",
                            groupId,
                            modelInfo.rank
                        )
                    }
                }
            } else {
                ChatContext3.openNewChat((handler.target as SevenSheetTopTitleAssem).getHostContext(), view, AbilityLocator.ownerOf(handler.target as SevenSheetTopTitleAssem))
                (handler.target as SevenSheetTopTitleAssem).logClick("click_new_chat")
            }
            // Reached from both branches, so the reset follows either the dismissed onboarding or
            // the new chat.
            ChatContext3.reset(AbilityLocator.ownerOf(handler.target as SevenSheetTopTitleAssem))
        }

        /**
         * Same steps as the SevenSheetTopTitleAssem sidebar handler, applied to a
         * SheetTopTitleAssem target.
         */
        fun onSheetSidebarClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            ChatContext3.closeDrawer(AbilityLocator.ownerOf(handler.target as SheetTopTitleAssem))
            ChatContext3.actionDialog?.dismiss()
            val assem = handler.target as SheetTopTitleAssem
            val groupId = assem.contextAbility()?.botInfo()?.current()?.botId ?: ""
            val modelInfo = assem.contextAbility()?.conversationInfo()?.current()
            if (modelInfo != null) {
                TakoReporter.reportSidebarClick(
                    modelInfo.from ?: "",
                    modelInfo.groupId ?: "",
                    modelInfo.conversationId ?: "",
                    groupId,
                    modelInfo.rank
                )
            }
            (handler.target as SheetTopTitleAssem).logClick("click_sidebar_button")
        }

        /**
         * Mirrors the SevenSheetTopTitleAssem new-chat handler on a SheetTopTitleAssem: a visible
         * onboarding is dismissed and reported, otherwise a new chat is opened, and the reset
         * follows either way.
         */
        fun onSheetNewChatClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            if (((handler.target as SheetTopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel).isVisible()) {
                (handler.target as SheetTopTitleAssem).vmLazyDelegates.value.setStateImmediate { copy(visible = false) }
                val sevenSheetViewModel = (handler.target as SheetTopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel
                sevenSheetViewModel.dismissOnboarding()
                (handler.target as SheetTopTitleAssem).apply {
                    val groupId = contextAbility()?.botInfo()?.current()?.botId ?: ""
                    val modelInfo = contextAbility()?.conversationInfo()?.current()
                    if (modelInfo != null) {
                        TakoReporter.reportNewChat(
                            modelInfo.from ?: "",
                            modelInfo.groupId ?: "",
                            modelInfo.conversationId ?: "",
                            groupId,
                            modelInfo.rank
                        )
                    }
                }
            } else {
                ChatContext3.openNewChat((handler.target as SheetTopTitleAssem).getHostContext(), view, AbilityLocator.ownerOf(handler.target as SheetTopTitleAssem))
                (handler.target as SheetTopTitleAssem).logClick("click_new_chat")
            }
            ChatContext3.reset(AbilityLocator.ownerOf(handler.target as SheetTopTitleAssem))
        }

        /**
         * Follows the SevenSheetTopTitleAssem close flow, with two differences. The video-enter
         * report takes the assem's own pageType(). The message ability is looked up through
         * AbilityLocator rather than read from the assem.
         */
        fun onTopTitleCloseClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            BotPageStore.clearCache()
            (handler.target as TopTitleAssem).popupDialog?.dismiss()
            (handler.target as TopTitleAssem).apply { popupDialog = null }
            (handler.target as TopTitleAssem).apply {
                val modelInfo = contextAbility()?.conversationInfo()?.current()
                if (modelInfo != null) {
                    TakoReporter.reportVideoEnter(
                        modelInfo.from ?: "",
                        modelInfo.groupId ?: "",
                        modelInfo.conversationId ?: "",
                        enterFrom(),
                        pageType(),
                        "video"
                    )
                }
            }
            // A missing host ends the method after the cache clear, the dialog dismissal and the
            // report.
            val host = (handler.target as TopTitleAssem).let { assem ->
                FragmentUtils3.hostOf(assem)
            } ?: return
            (handler.target as TopTitleAssem).apply {
                chatUiAbility()?.dismissInput()
                // Skipped when no IMessageAbility is registered for the owner.
                AbilityLocator.find(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)?.cancelPendingMessage()
                AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoChatPageAbility::class.java, null).also { pageAbility ->
                    if (FeatureGate25.isEnabled() && pageAbility != null) pageAbility.resetPage()
                }
                val modelInfo = contextAbility()?.conversationInfo()?.current()
                val screenType = AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoScreenTypeAbility::class.java, null)?.screenType()
                TakoEnterManager.handleAiVideoEnter(
                    host,
                    modelInfo?.conversationId,
                    modelInfo?.from,
                    modelInfo?.groupId,
                    true,
                    enterFrom(),
                    screenType,
                    contextAbility()?.botInfo()?.current()?.botUid,
                    getContentView(),
                    "switch"
                )
            }
        }

        /**
         * Kinds 18 to 21 all forward the same view to the target as a View.OnClickListener. The
         * target must implement that interface.
         */
        fun onFirstDelegateClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target
            (item as View.OnClickListener).onClick(view)
        }

        fun onSecondDelegateClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target
            (item as View.OnClickListener).onClick(view)
        }

        /**
         * The view is only checked for null; onAction takes no arguments and never receives it.
         */
        fun onActionClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val action = handler.target as ActionItem
            action.onAction.invoke()
        }

        fun onThirdDelegateClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target
            (item as View.OnClickListener).onClick(view)
        }

        fun onFourthDelegateClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target
            (item as View.OnClickListener).onClick(view)
        }

        /**
         * Kinds 22, 23 and 24 read three different members of a ValueHolder4. The primary and
         * secondary listeners get the view, the callback gets nothing, and a null member makes the
         * click a no-op.
         */
        fun onViewListenerClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target as ValueHolder4
            item.primaryClickListener?.onClick(view)
        }

        fun onCallbackClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target as ValueHolder4
            item.clickCallback?.invoke()
        }

        fun onSecondViewListenerClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val item = handler.target as ValueHolder4
            item.secondaryClickListener?.onClick(view)
        }

        /**
         * The memory guide handlers never check view, so they run even for a null view. Each logs
         * with the sheet's enter params, enterFrom and enterMethod, then dismisses with default
         * SheetDismissOptions.
         */
        fun onContinueClick(handler: ClickHandler2, view: View?) {
            val sheet = handler.target as TakoMemoryGuideSheetFragment
            MemoryGuideTracker.logEvent("click_continue", sheet.enterParams, sheet.enterFrom, sheet.enterMethod)
            FragmentNavigator.dismissSheet(sheet, SheetDismissOptions())
        }

        fun onTurnMemoryOffClick(handler: ClickHandler2, view: View?) {
            val sheet = handler.target as TakoMemoryGuideSheetFragment
            // memoryOptions is cast to ArrayList, and every option is disabled before logging and
            // dismissing. With an empty list, only the log and the dismissal happen.
            for (item in sheet.memoryOptions as ArrayList<MemoryOptionItem>) {
                item.setEnabled(false)
            }
            MemoryGuideTracker.logEvent("turn_memory_off", sheet.enterParams, sheet.enterFrom, sheet.enterMethod)
            FragmentNavigator.dismissSheet(sheet, SheetDismissOptions())
        }

        /**
         * Same as the turn-off handler, except every option is enabled and the event is
         * "turn_memory_on".
         */
        fun onTurnMemoryOnClick(handler: ClickHandler2, view: View?) {
            val sheet = handler.target as TakoMemoryGuideSheetFragment
            for (item in sheet.memoryOptions as ArrayList<MemoryOptionItem>) {
                item.setEnabled(true)
            }
            MemoryGuideTracker.logEvent("turn_memory_on", sheet.enterParams, sheet.enterFrom, sheet.enterMethod)
            FragmentNavigator.dismissSheet(sheet, SheetDismissOptions())
        }

        /**
         * Leaves the memory options untouched; it only logs "click_not_now" and dismisses the
         * sheet.
         */
        fun onNotNowClick(handler: ClickHandler2, view: View?) {
            val sheet = handler.target as TakoMemoryGuideSheetFragment
            MemoryGuideTracker.logEvent("click_not_now", sheet.enterParams, sheet.enterFrom, sheet.enterMethod)
            FragmentNavigator.dismissSheet(sheet, SheetDismissOptions())
        }

        /**
         * Kinds 29 and 30 both reach this FooterHolder listener. Kind 3 uses ChunkLayout's
         * listener instead, and a null listener ignores the click.
         */
        fun onCardMarkdownClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            (handler.target as FooterHolder).getOnMarkdownClickListener()?.onMarkdownClick()
        }

        fun onBlockMarkdownClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            (handler.target as ChunkLayout).getOnMarkdownClickListener()?.onMarkdownClick()
        }

        fun onCardMarkdownAltClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            (handler.target as FooterHolder).getOnMarkdownClickListener()?.onMarkdownClick()
        }

        /**
         * Builds a new KeyboardAttachedDialogFragment on every click. It passes that fragment with
         * the tag "KeyboardDialogFragment" to LJ on the object that LJIIJ() returns from the child
         * fragment manager, then calls LJIIJJI on the same object.
         */
        fun onCommentKeyboardClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val fragment = handler.target as CommentReviewTabFragment
            fragment.getChildFragmentManager().LJIIJ().let {
                val dialogFragment = KeyboardAttachedDialogFragment()
                it.LJ(dialogFragment, "KeyboardDialogFragment")
                it.LJIIJJI()
            }
        }

        /**
         * The second argument of onCardClick depends on the path. A card that is not truncated
         * passes null. VIEW_ALL passes true after opening the landing page. SEE_MORE passes false,
         * and only when the toggle reports true. Missing markdown content passes false. Any other
         * truncate type does nothing.
         */
        fun onSearchMarkdownClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val config = (handler.target as SearchTop1CardMarkdownAssem).cardConfig()
            // A null config also takes this path, because null != true. The second cardConfig()
            // call then yields null, so nothing is invoked.
            if (config?.isTruncated != true) {
                (handler.target as SearchTop1CardMarkdownAssem).cardConfig()?.onCardClick?.invoke(view, null, null)
                return
            }
            if ((handler.target as SearchTop1CardMarkdownAssem).markdownView().content != null) {
                val truncateType = (handler.target as SearchTop1CardMarkdownAssem).cardConfig()?.truncateType
                when (truncateType) {
                    TruncateType.VIEW_ALL -> {
                        // If no host fragment is found, the landing page is skipped, but
                        // onCardClick is still invoked with true below.
                        FragmentUtils3.hostOf(handler.target as SearchTop1CardMarkdownAssem)?.let { host ->
                            val assem = handler.target as SearchTop1CardMarkdownAssem
                            // The markdown card passes "" as the subtitle and wraps the assem in
                            // ParamsResolver. The two lambdas tell the assem when the landing page
                            // is shown and when it is dismissed.
                            SearchLandingPageHelper.openLanding(
                                FragmentFinder.find(assem.hostView()),
                                host,
                                assem.cardTitle,
                                "",
                                ParamsResolver(assem),
                                { assem.onLandingPageShown() },
                                { assem.onLandingPageDismissed() }
                            )
                        }
                        (handler.target as SearchTop1CardMarkdownAssem).cardConfig()?.onCardClick?.invoke(view, true, null)
                    }
                    TruncateType.SEE_MORE -> {
                        val assem = handler.target as SearchTop1CardMarkdownAssem
                        // onCardClick fires only when toggleExpand calls back with true, and then
                        // always with false as the second argument.
                        assem.markdownView().toggleExpand { result ->
                            if (result) {
                                assem.cardConfig()?.onCardClick?.invoke(view, false, null)
                            }
                        }
                    }
                    else -> {}
                }
            } else {
                val isEnabled = (handler.target as SearchTop1CardMarkdownAssem).cardConfig()?.onCardClick
                isEnabled?.invoke(view, false, null)
            }
        }

        /**
         * Follows the markdown card's flow but reads state from the expandableText holder.
         * SEE_MORE also requires canExpand and toggles the text itself, passing the new expanded
         * state to onCardClick.
         */
        fun onSearchTextClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val config = (handler.target as SearchTop1CardTextAssem).cardConfig()
            if (config?.isTruncated != true) {
                (handler.target as SearchTop1CardTextAssem).cardConfig()?.onCardClick?.invoke(view, null, null)
                return
            }
            // expandableText.value is cast to ActionBarStateHolder. A null originalText sends the
            // click to the plain onCardClick(view, false, null) branch at the end.
            val actionBarState = (handler.target as SearchTop1CardTextAssem).expandableText.value as ActionBarStateHolder
            if (actionBarState.originalText != null) {
                val truncateType = (handler.target as SearchTop1CardTextAssem).cardConfig()?.truncateType
                // Unlike the markdown card, the real cardSubtitle is passed, and the assem is
                // wrapped in ParamPayloadHolder.
                if (truncateType == TruncateType.VIEW_ALL) {
                    FragmentUtils3.hostOf(handler.target as SearchTop1CardTextAssem)?.let { host ->
                        val assem = handler.target as SearchTop1CardTextAssem
                        SearchLandingPageHelper.openLanding(
                            FragmentFinder.find(assem.hostView()),
                            host,
                            assem.cardTitle,
                            assem.cardSubtitle,
                            ParamPayloadHolder(assem),
                            { assem.onLandingPageShown() },
                            { assem.onLandingPageDismissed() }
                        )
                    }
                    (handler.target as SearchTop1CardTextAssem).cardConfig()?.onCardClick?.invoke(view, true, null)
                } else if ((handler.target as SearchTop1CardTextAssem).cardConfig()?.truncateType == TruncateType.SEE_MORE && actionBarState.canExpand) {
                    // Reached only for SEE_MORE with canExpand true. A SEE_MORE card that cannot
                    // expand ignores the click.
                    val assem = handler.target as SearchTop1CardTextAssem
                    val onToggled: (Boolean) -> Unit = { result ->
                        assem.cardConfig()?.onCardClick?.invoke(view, result, null)
                    }
                    // Example: an expanded card sets collapsed to true, re-sets its content, and
                    // calls onCardClick(view, false, null). A collapsed card does the reverse and
                    // passes true.
                    val isEnabled = actionBarState.isExpanded
                    if (isEnabled) {
                        actionBarState.collapsed = true
                        actionBarState.setText(actionBarState.content)
                        onToggled(false)
                    } else {
                        actionBarState.collapsed = false
                        actionBarState.setText(actionBarState.content)
                        onToggled(true)
                    }
                }
            } else {
                // With no original text, the click is treated as a plain card click that passes
                // false.
                val isEnabled = (handler.target as SearchTop1CardTextAssem).cardConfig()?.onCardClick
                isEnabled?.invoke(view, false, null)
            }
        }

        /**
         * Acts only when referenceIds or the reference awemes are non-empty; a null list counts as
         * empty here. It picks a TakoCardAbility and asks it to show the references. No ability
         * means nothing is shown.
         */
        fun onReferenceClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val assem = handler.target as TakoAwemeReferenceAssem
            if ((assem.referenceIds?.isEmpty() == false) ||
                (assem.referenceData?.awemes()?.isEmpty() == false)
            ) {
                // A negative card index means the ability comes from the assem's own lazy holder
                val followPresenter = if ((handler.target as TakoAwemeReferenceAssem).cardIndex < 0) {
                    (handler.target as TakoAwemeReferenceAssem).cardAbilityLazy.value as TakoCardAbility?
                } else {
                    (handler.target as TakoAwemeReferenceAssem).cardAbility ?: AbilityLocator.find(
                        AbilityLocator.ownerOf(handler.target as TakoAwemeReferenceAssem),
                        TakoCardAbility::class.java,
                        null
                    ).also {
                        (handler.target as TakoAwemeReferenceAssem).cardAbility = it
                    }
                }
                // The list shown is awemeList when ListConstants is enabled, otherwise the
                // referenceData awemes. referenceSource is cast to BaseSheetFragment2, and item
                // clicks and expand changes are forwarded to the assem.
                followPresenter?.showReferences(
                    view,
                    if (ListConstants.isEnabled()) {
                        (handler.target as TakoAwemeReferenceAssem).awemeList
                    } else {
                        (handler.target as TakoAwemeReferenceAssem).referenceData?.awemes()
                    },
                    (handler.target as TakoAwemeReferenceAssem).referenceSource.value as BaseSheetFragment2,
                    { assem.onReferenceItemClick(it) },
                    { a, b -> assem.onExpandStateChanged(a, b) }
                )
            }
        }

        /**
         * Opens the reference at once when StickerItem3 is disabled or the hint has already been
         * shown. Otherwise it first calls requestAccess(true) and opens only if the callback gets
         * true; false leaves the click unanswered.
         */
        fun onReferenceCheckClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            if (!StickerItem3.isEnabled() ||
                (ScopeProvider.resolve(handler.target as TakoReferenceAssem) as HintedItem).isHintShown()
            ) {
                (handler.target as TakoReferenceAssem).openReference(view)
                return
            }
            val assem = handler.target as TakoReferenceAssem
            assem.requestAccess(true) {
                if (it) assem.openReference(view)
            }
        }

        /**
         * Same branching as the sheet new-chat handlers, on a TopTitleAssem: dismiss and report a
         * visible onboarding, otherwise open a new chat and log it, then reset the owner.
         */
        fun onTopTitleNewChatClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            if (((handler.target as TopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel).isVisible()) {
                (handler.target as TopTitleAssem).vmLazyDelegates.value.setStateImmediate { copy(visible = false) }
                val sevenSheetViewModel = (handler.target as TopTitleAssem).vmLazyDelegates.value as TakoOnboardingViewModel
                sevenSheetViewModel.dismissOnboarding()
                (handler.target as TopTitleAssem).apply {
                    val groupId = contextAbility()?.botInfo()?.current()?.botId ?: ""
                    val modelInfo = contextAbility()?.conversationInfo()?.current()
                    if (modelInfo != null) {
                        TakoReporter.reportNewChat(
                            modelInfo.from ?: "",
                            modelInfo.groupId ?: "",
                            modelInfo.conversationId ?: "",
                            groupId,
                            modelInfo.rank
                        )
                    }
                }
            } else {
                ChatContext3.openNewChat((handler.target as TopTitleAssem).getHostContext(), view, AbilityLocator.ownerOf(handler.target as TopTitleAssem))
                (handler.target as TopTitleAssem).logClick("click_new_chat")
            }
            ChatContext3.reset(AbilityLocator.ownerOf(handler.target as TopTitleAssem))
        }

        /**
         * Same steps as the sheet sidebar handlers: close the drawer, dismiss the action dialog,
         * report when conversation info exists, and log "click_sidebar_button".
         */
        fun onTopTitleSidebarClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            ChatContext3.closeDrawer(AbilityLocator.ownerOf(handler.target as TopTitleAssem))
            ChatContext3.actionDialog?.dismiss()
            val assem = handler.target as TopTitleAssem
            val groupId = assem.contextAbility()?.botInfo()?.current()?.botId ?: ""
            val modelInfo = assem.contextAbility()?.conversationInfo()?.current()
            if (modelInfo != null) {
                TakoReporter.reportSidebarClick(
                    modelInfo.from ?: "",
                    modelInfo.groupId ?: "",
                    modelInfo.conversationId ?: "",
                    groupId,
                    modelInfo.rank
                )
            }
            (handler.target as TopTitleAssem).logClick("click_sidebar_button")
        }
    }

    /**
     * Fixed at construction and read only by onClick2. Values 0 through 31 map to handlers, and
     * any other value falls through to the superclass.
     */
    val kind: Int

    /**
     * Every handler casts this with a non-null cast. It must hold an object of the type the chosen
     * kind expects, or the click throws.
     */
    var target: Any? = null

    /**
     * General-purpose form that passes 1000L to DebouncedClickListener.
     */
    constructor(target: Any?, kind: Int) : super(1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Passes 300L to DebouncedClickListener; only kind and target are stored.
     */
    constructor(target: Any?, kind: Int, a: Int, b: Int) : super(300L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Example: kind 8 (new chat) or 9 (sidebar) passes 1000L, while kind 17 (close) passes 300L.
     */
    constructor(assem: TopTitleAssem, kind: Int) : super(if (kind == 8 || kind == 9) 1000L else 300L) {
        this.kind = kind
        this.target = assem
    }

    /**
     * Example: kind 12 (sidebar) or 14 (new chat) passes 1000L, while kind 13 (close) passes 300L.
     */
    constructor(assem: SevenSheetTopTitleAssem, kind: Int) : super(if (kind == 12 || kind == 14) 1000L else 300L) {
        this.kind = kind
        this.target = assem
    }

    /**
     * Uses DebouncedClickListener's no-argument constructor. It is meant for the memory guide
     * kinds 25 to 28, whose handlers cast the target to this fragment type.
     */
    constructor(fragment: TakoMemoryGuideSheetFragment, kind: Int) : super() {
        this.kind = kind
        this.target = fragment
    }

    /**
     * Passes 1500L; the extra argument is not stored.
     */
    constructor(target: Any?, kind: Int, extra: Int) : super(1500L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Declared final, so subclasses cannot change the routing. Each kind calls exactly one
     * handler, and kinds 29 and 30 reach the same FooterHolder listener.
     */
    final override fun onClick2(view: View?) {
        when (kind) {
            0 -> onFeedbackYesClick(this, view)
            1 -> onFeedbackNoClick(this, view)
            2 -> onActionClick(this, view)
            3 -> onBlockMarkdownClick(this, view)
            4 -> onSearchMarkdownClick(this, view)
            5 -> onSearchTextClick(this, view)
            6 -> onReferenceClick(this, view)
            7 -> onReferenceCheckClick(this, view)
            8 -> onTopTitleNewChatClick(this, view)
            9 -> onTopTitleSidebarClick(this, view)
            10 -> onSubConversationGroupClick(this, view)
            11 -> onTemplateCollapseClick(this, view)
            12 -> onSevenSheetSidebarClick(this, view)
            13 -> onSevenSheetCloseClick(this, view)
            14 -> onSevenSheetNewChatClick(this, view)
            15 -> onSheetSidebarClick(this, view)
            16 -> onSheetNewChatClick(this, view)
            17 -> onTopTitleCloseClick(this, view)
            18 -> onFirstDelegateClick(this, view)
            19 -> onSecondDelegateClick(this, view)
            20 -> onThirdDelegateClick(this, view)
            21 -> onFourthDelegateClick(this, view)
            22 -> onViewListenerClick(this, view)
            23 -> onCallbackClick(this, view)
            24 -> onSecondViewListenerClick(this, view)
            25 -> onContinueClick(this, view)
            26 -> onTurnMemoryOffClick(this, view)
            27 -> onTurnMemoryOnClick(this, view)
            28 -> onNotNowClick(this, view)
            29 -> onCardMarkdownClick(this, view)
            30 -> onCardMarkdownAltClick(this, view)
            31 -> onCommentKeyboardClick(this, view)
            else -> super.onClick2(view)
        }
    }
}
