/*
 * Commits the pending choices of a search filter bottom sheet when it is confirmed. Choices held
 * in the dispatcher state are first written into their option structs. Those structs are then read
 * back into a new FilterSelection, with numeric sort and filter codes taken from their request
 * info and a flag for whether all are default. The listener gets the selection, an apply event is
 * logged when log extras exist, and the sheet is dismissed last.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.search.pages.result.common.filter.core.ui.SearchBottomSheetFragment
import kotlin.jvm.functions.Function0

class SearchFilterApplyAction(val fragment: SearchBottomSheetFragment) :
    Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val state = viewModel.vmDispatcher.state
        // The reads below only see the new choices because they are committed here first; a null
        // link in the option config chain skips that category.
        viewModel.optionConfigParams?.filterOptionStruct?.selectOption(state.selectFilterStruct)
        viewModel.optionConfigParams?.sortTypeOptionStruct?.selectOption(state.selectSortStruct)
        // Activity switches come as pairs of switch and selected flag rather than from the state,
        // so each one is committed separately.
        viewModel.activitySwitchStates?.forEach { (switchStruct, selected) ->
            viewModel.optionConfigParams?.activityTypeOptionStruct?.selectOption(switchStruct, selected)
        }
        viewModel.optionConfigParams?.categoryOptionStruct?.selectOption(state.selectCategoryStruct)
        viewModel.optionConfigParams?.followerNumberOptionStruct?.selectOption(state.selectFollowerNumberStruct)
        viewModel.optionConfigParams?.profilesTypesOptionStruct?.selectOption(state.selectProfilesTypesStruct)
        viewModel.optionConfigParams?.otherPreferencesOption?.selectOption(state.selectOtherPreferencesStruct)

        val resultViewModel = fragment.viewModel
        val selection = FilterSelection()
        val filterByOption = resultViewModel.optionConfigParams?.filterOptionStruct?.selectOption
        val sortTypeOption = resultViewModel.optionConfigParams?.sortTypeOptionStruct?.selectOption
        val activitySelectOption =
            resultViewModel.optionConfigParams?.activityTypeOptionStruct?.activitySelectOption
        selection.categoryOption = resultViewModel.optionConfigParams?.categoryOptionStruct?.selectOption
        selection.followerNumberOption =
            resultViewModel.optionConfigParams?.followerNumberOptionStruct?.selectOption
        selection.profilesTypesOption =
            resultViewModel.optionConfigParams?.profilesTypesOptionStruct?.selectOption
        selection.otherPreferencesOption =
            resultViewModel.optionConfigParams?.otherPreferencesOption?.selectOption
        selection.setFromSchema(false)
        // Only request-info entries keyed sort_type feed the sort code, and each matching value
        // calls setSortType in turn.
        sortTypeOption?.requestInfo
            ?.filter { it.key == "sort_type" }
            ?.values
            ?.forEach { selection.setSortType(CastIntegerProtector.parseInt(it)) }
        // Either publish_time or filter_by supplies the filter code, so a struct carrying both
        // keys calls setFilterBy twice.
        filterByOption?.requestInfo
            ?.filter { it.key == "publish_time" || it.key == "filter_by" }
            ?.values
            ?.forEach { selection.setFilterBy(CastIntegerProtector.parseInt(it)) }
        selection.sortTypeStruct = sortTypeOption
        selection.filterByStruct = filterByOption
        selection.activitySwitchOption = activitySelectOption
        // The selection is the default one only while every option is still at its default value.
        val isDefault = (sortTypeOption == null || sortTypeOption.isDefaultOption) &&
            (filterByOption == null || filterByOption.isDefaultOption) &&
            resultViewModel.optionConfigParams?.activityTypeOptionStruct?.isDefault != false &&
            selection.categoryOption?.isDefaultOption != false &&
            selection.followerNumberOption?.isDefaultOption != false &&
            selection.profilesTypesOption?.isDefaultOption != false &&
            selection.otherPreferencesOption?.isDefaultOption != false
        // A null option counts as default, so if only a default sort option is configured the flag
        // is true.
        selection.setDefaultOption(isDefault)
        // Selected is reported before applied, both with the same selection object.
        fragment.filterListener?.onFilterSelected(selection)
        fragment.filterListener?.onFilterApplied(selection)

        // No event is posted without both an event parameter and non-empty log extras, but the
        // sheet is still dismissed.
        if (fragment.eventParam != null) {
            val logExtra = fragment.logExtra
            if (!logExtra.isNullOrEmpty()) {
                val event = FilterApplyEvent()
                event.params.putAll(logExtra)
                // Later putAll calls overwrite earlier keys, so option log info takes precedence
                // over the base extras, and a null option adds nothing.
                event.params.putAll(selection.filterByStruct?.logInfo ?: LinkedHashMap<String, String>())
                event.params.putAll(selection.categoryOption?.logInfo ?: LinkedHashMap<String, String>())
                event.params.putAll(selection.sortTypeStruct?.logInfo ?: LinkedHashMap<String, String>())
                event.params.putAll(selection.followerNumberOption?.logInfo ?: LinkedHashMap<String, String>())
                event.params.putAll(selection.profilesTypesOption?.logInfo ?: LinkedHashMap<String, String>())
                event.params.putAll(selection.otherPreferencesOption?.logInfo ?: LinkedHashMap<String, String>())
                // Each switch is appended with its log info and 1 if selected, otherwise 0.
                selection.activitySwitchOption?.forEach {
                    event.appendParam(it.logInfo, if (it.isSelected) "1" else "0")
                }
                event.post()
            }
        }
        val pageId = TuxSheet._pnsPageId
        // Dismissal comes last, after the listener and logging have read the view model.
        SheetDismissHelper.dismiss(fragment, SheetDismissReason.CONFIRM)
    }
}
