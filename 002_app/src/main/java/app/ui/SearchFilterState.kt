/*
 * Holds the pending search filter choices, one nullable option per category plus an apply flag.
 * The fields are mutable, so they can change in place before being committed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.filter.SubFilterOptionStruct

data class SearchFilterState(
    var selectCategoryStruct: SubFilterOptionStruct? = null,
    var selectSortStruct: SubFilterOptionStruct? = null,
    var selectFilterStruct: SubFilterOptionStruct? = null,
    var selectFollowerNumberStruct: SubFilterOptionStruct? = null,
    var selectProfilesTypesStruct: SubFilterOptionStruct? = null,
    var selectOtherPreferencesStruct: SubFilterOptionStruct? = null,
    var isApply: Boolean = false
) : ViewModelState
