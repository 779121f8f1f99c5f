/*
 * Companion functions that apply a value emitted for a page to that page's views, each taking the
 * function object's l0 field as its receiver page. Each function casts l0 to the type it needs:
 * the generating page for element, strategy and count updates, the home page for badge, dropdown
 * and job updates, and the chat header state for the title. The only state they keep is what they
 * write back onto that page object: cached pixel margins, the dropdown popup and the coroutine job
 * handles, each of which is cancelled before it is replaced. Each function returns Unit, except
 * the title renderer, which returns its rendered result.
 */
package kotlin.jvm.internal

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.MixStudioIdDropdownViewModel
import app.ui.LambdaBase
import app.ui.ElementState
import app.ui.ChatMarkerItem
import app.ui.DisplayStrategy
import app.ui.DisplayOptions2
import app.ui.TextSpanRenderer
import app.ui.PageEvent4
import app.ui.PageAction
import app.ui.ChatHeaderState
import app.ui.ChatCardHost
import app.ui.ViewUtils
import app.ui.ObjectRef
import app.ui.ListUtils3
import app.ui.AssemHost
import app.ui.CoroutineLauncher
import app.ui.DpConverter
import app.ui.DimenUtils
import app.ui.CoinBubbleState
import app.ui.PopupGravity
import app.ui.MixStudioSwitch
import app.ui.ListResult
import app.ui.TextElement
import app.ui.OptionGroup
import app.ui.DropdownState
import app.ui.LoadingState14
import app.ui.GeneratingUiState
import app.ui.MixStudioSupportFlags
import app.ui.PreferenceStore5
import app.ui.MixStudioState
import app.ui.GeneratingState3
import app.ui.DurationItem
import app.ui.ChatTitleFormatter
import app.ui.DensityScale
import app.ui.ChatMenuHelper
import app.ui.DropdownTask
import app.ui.ChatMarkerItemHelper
import app.ui.ValueHolder
import app.ui.PanelState3
import app.ui.PopupMenuFactory

/**
 * Companion functions apply element, display strategy, progress, visibility, title, dropdown and page state.
 */
open class AwS586S0100000_21_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * The receiver that every companion function casts and works on; it must be set before an
     * invoke runs and must have the type that function casts it to, or the cast throws a
     * ClassCastException.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Shows an element on the generating page and places the title and the two views below it.
         * Text elements outside legacy mode get a quoted dynamic title and stage-dependent
         * margins; all other elements restore the page's stored default margins and hide the
         * dynamic title.
         */
        @JvmStatic
        fun `invoke$136`(handler: AwS586S0100000_21_I1, viewState: Any?, elementState: Any?): Any? {
            val element = elementState as ElementState
            var normalizedElement: ElementState = element
            if (element is ChatMarkerItem) {
                val imageElement = element
                // Without any source on the element, fall back to the image path cached for the running task.
                if ((imageElement.remoteUrl.isNullOrEmpty()) && (imageElement.localPath.isNullOrEmpty())) {
                    // With no status repository or no task id, the element is left as it came in.
                    val repo = (handler.l0 as MixStudioGeneratingPageAssem).statusRepository
                    val taskId = repo?.taskId
                    if (taskId != null) {
                        // The key holds the task id, so each task reads only its own cached path;
                        // a missing key returns null and the original element is kept.
                        val cachedPath = PreferenceStore5.preferences().getString("image_element_local_path:$taskId", null)
                        if (cachedPath != null) {
                            // The replacement element is used only to resolve the display strategy
                            // below; the text-element test further down still checks the original
                            // element.
                            normalizedElement = ChatMarkerItem(remoteUrl = cachedPath)
                        }
                    }
                }
            }
            val page = handler.l0 as MixStudioGeneratingPageAssem
            // A null base strategy sets the view's strategy to null instead of skipping the
            // assignment.
            page.elementDisplayView?.let { view ->
                view.elementDisplayStrategy = page.baseStrategy?.resolve(normalizedElement, DisplayOptions2(true))
            }
            if (element is TextElement && !MixStudioSupportFlags.isLegacyMode()) {
                val page4 = handler.l0 as MixStudioGeneratingPageAssem
                val titleView = page4.spareCountView
                // The safe cast skips the margin change when the view is missing or its params are
                // not FrameLayout params.
                val titleLp = titleView?.layoutParams as? android.widget.FrameLayout.LayoutParams
                titleLp?.let { lp ->
                    val generatingPage = handler.l0 as MixStudioGeneratingPageAssem
                    // A negative stage takes the lazy margin; otherwise 244 dp is rounded to
                    // pixels once and stored on the page, so later calls reuse the stored value.
                    val margin = if (generatingPage.pageStage < 0) {
                        generatingPage.titleTopMarginLazy.value as Int
                    } else {
                        var cached = generatingPage.titleTopTranslateMargin
                        if (cached == null) {
                            cached = DimenUtils.round(DpConverter.dpToPx(244))
                            generatingPage.titleTopTranslateMargin = cached
                        }
                        cached
                    }
                    lp.topMargin = margin
                }
                val page5 = handler.l0 as MixStudioGeneratingPageAssem
                page5.dynamicTitleView?.let { titleTextView ->
                    titleTextView.text = "\"" + element.text.replace('\n', ' ', false) + "\""
                    ViewUtils.setVisibility(0, titleTextView)
                }
                val page6 = handler.l0 as MixStudioGeneratingPageAssem
                // The delete view uses the second-spinner margins: the lazy value when the stage
                // is negative, otherwise 95 dp cached in secondSpinnerTopTranslateMargin.
                val spinnerPrimary = page6.elementDeleteView
                val spinnerPrimaryLp = spinnerPrimary?.layoutParams as? android.widget.FrameLayout.LayoutParams
                spinnerPrimaryLp?.let { lp ->
                    val generatingPage = handler.l0 as MixStudioGeneratingPageAssem
                    val margin = if (generatingPage.pageStage < 0) {
                        generatingPage.secondSpinnerTopMarginLazy.value as Int
                    } else {
                        var cached = generatingPage.secondSpinnerTopTranslateMargin
                        if (cached == null) {
                            cached = DimenUtils.round(DpConverter.dpToPx(95))
                            generatingPage.secondSpinnerTopTranslateMargin = cached
                        }
                        cached
                    }
                    lp.topMargin = margin
                }
                val page3 = handler.l0 as MixStudioGeneratingPageAssem
                // The display view uses the title line height when the stage is negative,
                // otherwise 120 dp rounded once and cached in titleLineHeider.
                val spinnerSecondary = page3.elementDisplayView
                val spinnerSecondaryLp = spinnerSecondary?.layoutParams as? android.widget.FrameLayout.LayoutParams
                spinnerSecondaryLp?.let { lp ->
                    val generatingPage = handler.l0 as MixStudioGeneratingPageAssem
                    val margin = if (generatingPage.pageStage < 0) {
                        generatingPage.titleLineHeightLazy.value as Int
                    } else {
                        var cached = generatingPage.titleLineHeider
                        if (cached == null) {
                            cached = DimenUtils.round(DpConverter.dpToPx(120))
                            generatingPage.titleLineHeider = cached
                        }
                        cached
                    }
                    lp.topMargin = margin
                }
            } else {
                // The stored default margins are restored here, so a page that leaves text mode
                // returns to its original layout.
                val page2 = handler.l0 as MixStudioGeneratingPageAssem
                val titleView2 = page2.spareCountView
                val titleLp2 = titleView2?.layoutParams as? android.widget.FrameLayout.LayoutParams
                titleLp2?.let { lp ->
                    lp.topMargin = (handler.l0 as MixStudioGeneratingPageAssem).titleTopMargin
                }
                (handler.l0 as MixStudioGeneratingPageAssem).dynamicTitleView?.let { titleView3 ->
                    ViewUtils.setVisibility(8, titleView3)
                }
                val page4 = handler.l0 as MixStudioGeneratingPageAssem
                val spinnerPrimary2 = page4.elementDeleteView
                val spinnerPrimaryLp2 = spinnerPrimary2?.layoutParams as? android.widget.FrameLayout.LayoutParams
                spinnerPrimaryLp2?.let { lp ->
                    lp.topMargin = (handler.l0 as MixStudioGeneratingPageAssem).firstSpinnerTopMargin
                }
                val page3 = handler.l0 as MixStudioGeneratingPageAssem
                val spinnerSecondary2 = page3.elementDisplayView
                val spinnerSecondaryLp2 = spinnerSecondary2?.layoutParams as? android.widget.FrameLayout.LayoutParams
                spinnerSecondaryLp2?.let { lp ->
                    lp.topMargin = (handler.l0 as MixStudioGeneratingPageAssem).secondSpinnerTopMargin
                }
            }
            // Unit is returned so the call satisfies the Function2 result type.
            return Unit
        }

        /**
         * Applies a page event to the delete view's display strategy by combining it with the
         * page's base strategy through DisplayStrategy.forEvent; without a base strategy the
         * view's strategy becomes null.
         */
        @JvmStatic
        fun `invoke$137`(handler: AwS586S0100000_21_I1, viewState: Any?, strategyEvent: Any?): Any? {
            val strategy = strategyEvent as PageEvent4
            val page = handler.l0 as MixStudioGeneratingPageAssem
            page.elementDeleteView?.let { view ->
                view.elementDisplayStrategy = page.baseStrategy?.let { base -> DisplayStrategy.forEvent(base, strategy) }
            }
            return Unit
        }

        /**
         * Sets the count label from a number by range. Int.MAX_VALUE is tested first, so that
         * value never reaches the at-least-90 branch. Zero or negative values get a fixed text, 90
         * and above another fixed text, and 1 to 89 a text that shows the number. Each range has
         * one resource for the current mode and one for legacy mode.
         */
        @JvmStatic
        fun `invoke$138`(handler: AwS586S0100000_21_I1, viewState: Any?, spareValue: Any?): Any? {
            // Any Number is accepted and narrowed with toInt, so a fractional value such as 5.7
            // counts as 5.
            val value = (spareValue as Number).toInt()
            if (value == Int.MAX_VALUE) {
                val textView = (handler.l0 as MixStudioGeneratingPageAssem).spareCountView
                if (textView != null) {
                    if (!MixStudioSupportFlags.isLegacyMode()) {
                        textView.setText(2131836746)
                    } else {
                        textView.setText(2131832237)
                    }
                    textView.setTuxFont(0x17)
                }
            } else if (value <= 0) {
                val textView = (handler.l0 as MixStudioGeneratingPageAssem).spareCountView
                if (textView != null) {
                    if (!MixStudioSupportFlags.isLegacyMode()) {
                        textView.setText(2131836747)
                    } else {
                        textView.setText(2131832232)
                    }
                    textView.setTuxFont(0x17)
                }
            } else if (value >= 90) {
                val textView = (handler.l0 as MixStudioGeneratingPageAssem).spareCountView
                if (textView != null) {
                    if (!MixStudioSupportFlags.isLegacyMode()) {
                        textView.text = textView.context.getString(2131836758)
                    } else {
                        textView.setText(2131834719)
                    }
                    // Only the at-least-90 branch uses this font value; every other branch uses
                    // the same value as the others.
                    textView.setTuxFont(0x66)
                }
            } else {
                val textView = (handler.l0 as MixStudioGeneratingPageAssem).spareCountView
                if (textView != null) {
                    if (!MixStudioSupportFlags.isLegacyMode()) {
                        // The count is passed as a format argument, so a value of 5 fills the
                        // string's placeholder with 5.
                        textView.text = textView.context.getString(2131836761, value)
                    } else {
                        // The quantity string picks its plural form from the value and also
                        // formats it with the value, so 1 and 5 can get different wording.
                        textView.text = textView.context.resources.getQuantityString(2131755277, value, value)
                    }
                    textView.setTuxFont(0x17)
                }
            }
            return Unit
        }

        /**
         * Shows the home page's left badge when the value is true and hides it otherwise, passing
         * 0 or 8, which are Android's VISIBLE and GONE values.
         */
        @JvmStatic
        fun `invoke$139`(handler: AwS586S0100000_21_I1, viewState: Any?, hintVisibility: Any?): Any? {
            val visible = hintVisibility as Boolean
            (handler.l0 as MixStudioHomePageAssem).leftBadgeView?.let { view ->
                ViewUtils.setVisibility(if (visible) 0 else 8, view)
            }
            return Unit
        }

        /**
         * Builds the chat header title from the header state's user and conversation id, using an
         * empty key when there is no conversation. It then renders that title into the given text
         * view at the given font size and returns the renderer's result instead of Unit.
         */
        @JvmStatic
        fun `invoke$14`(handler: AwS586S0100000_21_I1, first: Any?, second: Any?): Any? {
            val view = first as TuxTextView
            val rawFontSize = (second as Number).toInt()
            val state = handler.l0 as ChatHeaderState
            val user = state.user
            val conversation = state.conversation
            val widgetFeatureKey = conversation?.conversationId ?: ""
            val widgetConfig = ChatTitleFormatter.format(user, widgetFeatureKey)
            return TextSpanRenderer.render(
                view,
                widgetConfig,
                rawFontSize,
                0,
                emptyList<Any?>(),
                42
            )
        }

        /**
         * Opens or closes the id dropdown on the home page from a boolean held in the state. A
         * null value does nothing, not even the badge rotation. Opening with the switch enabled
         * builds and shows the popup at once; otherwise a dropdown coroutine is launched. Closing
         * dismisses the popup, and either way the badge turns to 180 or back to 0 degrees.
         */
        @JvmStatic
        fun `invoke$140`(handler: AwS586S0100000_21_I1, viewState: Any?, dropdownState: Any?): Any? {
            val isExpanded = (dropdownState as ValueHolder).value() as Boolean?
            if (isExpanded != null) {
                if (isExpanded) {
                    if (MixStudioSwitch.isEnabled()) {
                        val homePage = handler.l0 as MixStudioHomePageAssem
                        val pageContext = homePage.context
                        // Without a context or an anchor view no popup is shown, but the badge
                        // below still rotates.
                        if (pageContext != null) {
                            val host = homePage.leftAvatarView
                            if (host != null) {
                                homePage.trackSelectionChange(PageAction.SHOW_ID_DROPDOWN, null)
                                // The reference is empty until the popup is created further down;
                                // the callback registered before creation reads it through this
                                // holder.
                                val popupRef = ObjectRef<Any?>()
                                val dialog = ChatCardHost(pageContext)
                                // The selected ids come from the home view model's loaded result;
                                // if any safe cast fails the list is null and the selected set is
                                // empty.
                                val cardSourceState = (homePage.homeViewModel.state as MixStudioState).pageEvent
                                val cardCollection = cardSourceState as? LoadingState14
                                val cardState = cardCollection?.resultFlow?.value as GeneratingUiState?
                                val cardList = (cardState as? ListResult<*>)?.data as List<PanelState3>?
                                val popupSources = cardList?.map { item -> Pair(item.idType, item.idValue) }
                                val panelGroups = (homePage.idViewModel.state as GeneratingState3).idGroups
                                val renderSources = popupSources?.toSet() ?: emptySet()
                                val model: MixStudioIdDropdownViewModel = dialog.dropdownViewModel()
                                val panelState = DropdownState(renderSources, panelGroups)
                                model.dropdownState = panelState
                                var initialIndex = 0
                                // The initial dropdown state has three cases: no groups at all;
                                // groups but no selection, which starts on the first option of the
                                // first group; or a selection, which starts on the group that
                                // holds it.
                                if (panelGroups.isEmpty()) {
                                    model.setState(AwS555S0100000_21_I1(panelState, 581))
                                } else if (renderSources.isEmpty()) {
                                    val selectedGroup = ListUtils3.first(panelGroups) as OptionGroup
                                    model.setState(AwS386S0200000_21_I1(ListUtils3.first(selectedGroup.options), panelState, 148))
                                } else {
                                    // Open on the first group that holds an already selected id.
                                    val initialGroupIndex = panelGroups.indexOfFirst { group ->
                                        group.options.any { option -> Pair(option.first, option.second) in panelState.selectedIds }
                                    }
                                    // For groups A and B with a selected id only in B, the index
                                    // is 1; if no group matches, it falls back to 0.
                                    initialIndex = if (initialGroupIndex == -1) 0 else initialGroupIndex
                                    // The index is always in range here, because groups is
                                    // non-empty and the index is either a match or 0.
                                    val groupOptions = ListProtector.get(panelState.groups, initialIndex).options
                                    // The default selection keeps only that group's options whose
                                    // pair is already selected.
                                    val defaultSelection = groupOptions
                                        .filter { option -> Pair(option.first, option.second) in panelState.selectedIds }
                                        .toSet()
                                    model.setState(AwS90S0201000_21_I1(defaultSelection, initialIndex, panelState, 8))
                                }
                                // Clearing the dirty flag after setting the items marks the group
                                // items as matching the groups.
                                dialog.selectedGroupIndex = initialIndex
                                dialog.groupItems = panelGroups.map { PopupMenuFactory(it) }
                                dialog.groupsDirty = false
                                // The list height is the item height times the largest group's
                                // option count, capped at 264 dp; for example 3 rows of 48 px give
                                // 144 px. No groups or only empty groups give a height of 0.
                                val popupRowCount = panelGroups.maxOfOrNull { group -> group.options.size } ?: 0
                                val popupHeight = if (popupRowCount <= 0) {
                                    0
                                } else {
                                    (DensityScale.itemHeight() * popupRowCount).coerceAtMost(DimenUtils.round(DpConverter.dpToPx(264)))
                                }
                                val optionList = dialog.optionListView
                                val listLayoutParams = optionList.layoutParams
                                listLayoutParams.height = popupHeight
                                ViewUtils.setLayoutParams(optionList, listLayoutParams)
                                // The list starts invisible (4) when the dropdown opens on a group
                                // other than the first, and visible otherwise.
                                ViewUtils.setVisibility(if (initialIndex != 0) 4 else 0, dialog.optionListView)
                                // Tabs appear only for more than one group, with one tab per group
                                // title and the initial group selected.
                                if (panelGroups.size > 1) {
                                    ViewUtils.setVisibility(0, dialog.groupTabs)
                                    panelGroups.forEachIndexed { _, group ->
                                        dialog.groupTabs.addTab(DurationItem(group.title))
                                    }
                                    dialog.groupTabs.setSelectedAt(initialIndex)
                                } else {
                                    ViewUtils.setVisibility(8, dialog.groupTabs)
                                }
                                // Content is bound now only when the dialog is already at least
                                // STARTED.
                                if (dialog.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    dialog.bindContent()
                                }
                                val menuHelper = ChatMenuHelper(homePage, pageContext, dialog, panelGroups)
                                dialog.selectListener = menuHelper
                                dialog.popupParams.anchorView = host
                                dialog.rootContainer = host.rootView as ViewGroup
                                // The popup opens below the avatar, shifted up by half the avatar
                                // size, so a size of 40 gives an offset of -20; a tap outside does
                                // not dismiss it.
                                dialog.popupParams.popupId = -1001L
                                dialog.popupParams.gravity = PopupGravity.BOTTOM
                                dialog.popupParams.offset = (-homePage.avatarSize) / 2
                                dialog.popupParams.dismissOnOutside = false
                                dialog.setCallback(AwS386S0200000_21_I1(homePage, popupRef, 143))
                                // The popup is stored in the holder and on the page before it is
                                // shown, so both the callback and the later close path can reach
                                // it.
                                val popup = dialog.create()
                                popupRef.element = popup
                                homePage.idDropdownPopup = popup
                                popup.show()
                            }
                        }
                    } else {
                        val homePage = handler.l0 as MixStudioHomePageAssem
                        val pageContext = homePage.context
                        if (pageContext != null) {
                            val host = homePage.leftAvatarView
                            if (host != null) {
                                // Any earlier dropdown job is cancelled before the new one is
                                // stored, so only one load runs for the page at a time.
                                val previousTask = homePage.jobHandleB
                                previousTask?.cancel(null)
                                homePage.trackSelectionChange(PageAction.SHOW_ID_DROPDOWN, null)
                                homePage.jobHandleB = CoroutineLauncher.launch(
                                    homePage.lifecycleScope,
                                    null,
                                    null,
                                    DropdownTask(homePage, pageContext, host, null),
                                    3
                                )
                            }
                        }
                    }
                    val leftBadgeView = (handler.l0 as MixStudioHomePageAssem).leftBadgeView
                    // The badge turns to 180 degrees over 250 ms; the close path turns it back to
                    // 0.
                    leftBadgeView?.animate()?.rotation(180.0f)?.setDuration(250L)?.start()
                } else {
                    // With the switch enabled, closing also cancels and clears jobHandleC; in both
                    // modes the popup is dismissed if present.
                    if (MixStudioSwitch.isEnabled()) {
                        val homePage = handler.l0 as MixStudioHomePageAssem
                        val activeTask = homePage.jobHandleC
                        activeTask?.cancel(null)
                        homePage.jobHandleC = null
                        val popup = homePage.idDropdownPopup
                        popup?.dismiss()
                    } else {
                        val popup = (handler.l0 as MixStudioHomePageAssem).idDropdownPopup
                        popup?.dismiss()
                    }
                    val leftBadgeView = (handler.l0 as MixStudioHomePageAssem).leftBadgeView
                    leftBadgeView?.animate()?.rotation(0.0f)?.setDuration(250L)?.start()
                }
            }
            return Unit
        }

        /**
         * For any page event except CoinBubbleState, cancels the current jobHandleA and starts a
         * ChatMarkerItemHelper coroutine in the owner's lifecycle scope, storing the new job. A
         * CoinBubbleState event leaves the running job untouched.
         */
        @JvmStatic
        fun `invoke$141`(handler: AwS586S0100000_21_I1, owner: Any?, state: Any?): Any? {
            val assemHost = owner as AssemHost
            val pageState = state as PageEvent4
            if (pageState !is CoinBubbleState) {
                val previousTask = (handler.l0 as MixStudioHomePageAssem).jobHandleA
                previousTask?.cancel(null)
                (handler.l0 as MixStudioHomePageAssem).jobHandleA = CoroutineLauncher.launch(
                    assemHost.lifecycleScope,
                    null,
                    null,
                    ChatMarkerItemHelper(pageState, handler.l0 as MixStudioHomePageAssem, null),
                    3
                )
            }
            return Unit
        }
    }
}
