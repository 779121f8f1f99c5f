/*
 * Handles each draft selection callback as a four-argument function, after logging the event and
 * items. SELECTED updates the count container, the title, the nav bar and the adapter. UNSELECT
 * either finishes the host activity or refreshes the page and diffs the adapter. NOT_SET only
 * refreshes state and header. Every view is reached through the EffectDraftDetailAssem passed in,
 * and each nullable view is checked before use.
 */
package app.ui

import android.view.View
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import kotlin.jvm.internal.AwS146S1100000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

// Reacts to selection changes on the effect draft detail page.
class DraftSelectionHandler(
    val assem: EffectDraftDetailAssem
) : (AssemHost, DraftSelectionState, DraftSelectionEvent, SelectAllAction) -> Unit {

    override fun invoke(host: AssemHost, state: DraftSelectionState, event: DraftSelectionEvent, action: SelectAllAction) {
        val items = state.items
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
            "EffectDraftDetailAssem",
            "onChanged, $event, $items"
        )
        var selectionSize = 0
        when (event) {
            DraftSelectionEvent.SELECTED -> {
                // Keeps only DraftListItem entries whose info is a SelectableEffectInfo and counts
                // them. For example, five items with three selectable infos give a selectionSize
                // of 3.
                selectionSize = items.mapNotNull { item ->
                    val info = (item as? DraftListItem)?.info
                    if (info is SelectableEffectInfo) item else null
                }.size.toInt()

                val container = assem.countContainer
                if (container != null) {
                    // The count container is hidden at zero selectable items and shown otherwise.
                    ViewUtils.setVisibility(if (selectionSize == 0) View.GONE else View.VISIBLE, container)
                }

                val titleTv = assem.titleView
                if (titleTv != null) {
                    // Without a context, the title is set to an empty string rather than left
                    // unchanged. With a context, three selected items give the resource text
                    // followed by "(3)".
                    var countText = ""
                    val context = assem.context
                    if (context != null) {
                        val titleText = context.getString(R.string.aqy)
                        countText = "$titleText(${selectionSize})"
                    }
                    titleTv.text = countText
                }

                val navBar = assem.navBar
                if (navBar != null) {
                    val label: String
                    val tag: String
                    // Both enum values set label and tag, so the vals are definitely assigned. The
                    // tag goes with the assem to the primary button's click handler.
                    when (action) {
                        SelectAllAction.SELECT_ALL -> {
                            label = StringResources.getString(R.string.olw)
                            tag = "select_all"
                        }
                        SelectAllAction.DESELECT_ALL -> {
                            label = StringResources.getString(R.string.api)
                            tag = "deselect_all"
                        }
                    }
                    // The nav bar's actions are rebuilt on every SELECTED event: a select or
                    // deselect primary button, a title, and a secondary button from R.string.aqx.
                    val primaryAction = FlagNode()
                    primaryAction.title = label
                    primaryAction.enabled = true
                    primaryAction.style = NavButtonStyle.SECONDARY
                    primaryAction.onClick(AwS146S1100000_20_I1(assem, tag, 11))

                    val navTitle = NavTitle()
                    navTitle.title = StringResources.getString(R.string.api_)

                    val deleteAction = FlagNode()
                    deleteAction.title = StringResources.getString(R.string.aqx)
                    deleteAction.enabled = true
                    deleteAction.style = NavButtonStyle.SECONDARY
                    deleteAction.onClick(AwS523S0100000_20_I1(assem, 632))

                    val actions = NavActionsBuilder()
                    actions.addPrimary(primaryAction)
                    actions.title = navTitle
                    actions.addSecondary(deleteAction)

                    navBar.setNavActions(actions)
                }

                val adp = assem.draftAdapter()
                val oldItems = adp.items
                // The diff is taken against the adapter's current items before they are replaced.
                // Swapping the list first would diff the new items against themselves, and no
                // changes would be dispatched.
                val diffResult = DiffUtilHelper.calculate(DraftDiffCallback(oldItems, items), true)
                adp.items = items
                diffResult.dispatchTo(adp)
            }
            DraftSelectionEvent.UNSELECT -> {
                // An empty list on UNSELECT finishes the host activity, if one is found, instead
                // of refreshing the page.
                if (items.isEmpty()) {
                    val activity = HostActivityUtils.findActivity(host)
                    activity?.finish()
                } else {
                    assem.refreshState()
                    assem.refreshHeader()

                    // Track panel show when draft list is empty
                    if (assem.draftAdapter().getItemCount() == 0) {
                        val logParams = LinkedHashMap<String, String>()
                        val draftState = assem.draftState()
                        // This check runs before the adapter gets the new items, so it sees the
                        // previous list's count. The cast requires the draft state to be a
                        // DraftPanelState. The draft count is logged as a string.
                        val draftCount = (draftState.state as DraftPanelState).drafts.items.size
                        logParams["effect_draft_cnt"] = "$draftCount"
                        val service = OpenProjectServiceProvider.get()
                        // The page-show event is skipped when no service is available.
                        service?.logEvent("prop_draft_page_show", logParams)
                    }

                    val adp = assem.draftAdapter()
                    val oldItems = adp.items
                    val diffResult = DiffUtilHelper.calculate(DraftDiffCallback(oldItems, items), true)
                    adp.items = items
                    diffResult.dispatchTo(adp)
                }
            }
            DraftSelectionEvent.NOT_SET -> {
                assem.refreshState()
                assem.refreshHeader()
            }
        }
    }
}
