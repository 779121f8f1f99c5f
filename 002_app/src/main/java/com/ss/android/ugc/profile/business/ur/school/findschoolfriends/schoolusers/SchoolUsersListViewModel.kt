package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers

import X.BoundedSet
import X.EnterFrom
import X.EnterFromPage
import X.EnterFromReporter
import X.EventParamBuilder
import X.EventReporter
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.ListLoadParams
import X.LoadResult
import X.SchoolActionType
import X.SchoolCategory
import X.SchoolCategoryType
import X.SchoolUsersState
import X.SettingsHolder
import X.UserListState

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolFriendsAPI

import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS206S0300000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 大学社区列表 ViewModel
 */
class SchoolUsersListViewModel : AssemListViewModel<SchoolUsersState, Any, ListLoadParams>() {

    var cachedCampusCategory: SchoolCategory? = null

    var schoolFriendsApi: SchoolFriendsAPI? = null

    var lastRefreshTime: Long? = null

    val lazyMode: Int = LazyInitConfig.mode

    // lazyMode 为负时改用懒加载
    val campusLazy: LazyValue<SchoolCategory>? =
        if (lazyMode < 0) LazyFactory.create { SchoolCategory.of(SchoolCategoryType.CAMPUS) } else null

    val schoolLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(390)) else null

    val usersCache =
        BoundedSet<String>(SettingsHolder.get().schoolFriendsRecImprThreshold)

    val enterParams = EnterFrom(EnterFromPage.SCHOOL_COMMUNITY_PAGE, null, null)

    override fun defaultState() = SchoolUsersState(0)

    override fun newState(state: UserListState) {
        setState(AwS549S0100000_15_I1(state, 527))
    }

    fun getCampusCategory(): SchoolCategory {
        if (lazyMode < 0) {
            return campusLazy!!.value
        }
        var category = cachedCampusCategory
        if (category == null) {
            category = SchoolCategory.of(SchoolCategoryType.CAMPUS)
            cachedCampusCategory = category
        }
        return category
    }

    override suspend fun onRefresh(): LoadResult<ListLoadParams> {
        usersCache.clear()
        lastRefreshTime = System.currentTimeMillis()
        return onLoadMore(ListLoadParams(""))
    }

    override suspend fun onLoadMore(params: ListLoadParams): LoadResult<ListLoadParams> =
        suspendCancellableCoroutine { cont ->
            withState(AwS206S0300000_15_I1(this, cont, params, 12))
        }

    fun reportFetchData(
        hasError: Int,
        previousListCount: Int,
        responseListCount: Int,
        duplicateItemCount: Int
    ) {
        val builder = EventParamBuilder()
        EnterFromReporter.fillParams(builder, enterParams)
        when (enterParams.internalEnterFrom) {
            EnterFromPage.PROFILE_BANNER ->
                builder.putString("school_entrance", "view_college_profile_banner")
            EnterFromPage.PERSONAL_HOMEPAGE -> builder.putString("school_entrance", "profile_school_btn")
            else -> {}
        }

        builder.appendParam("action_type", SchoolActionType.FETCH_DATA.paramValue)

        builder.putInt(hasError, "has_error")
        builder.putInt(previousListCount, "previous_list_count")
        builder.putInt(responseListCount, "response_list_count")
        builder.putInt(duplicateItemCount, "duplicate_item_count")

        EventReporter.onEvent("school_community_page", builder.params)
    }
}
