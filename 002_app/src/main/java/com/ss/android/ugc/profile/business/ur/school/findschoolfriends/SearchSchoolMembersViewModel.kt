/*
 * Runs a school-scoped member search and publishes its progress in the searchContacts field of
 * ResultState2. Each call to search first cancels any request still running. It then moves the
 * state to Loading and finally to Success or Fail, while a blank keyword resets the state to Empty
 * instead. Before querying, it logs a click event that carries the keyword, and when no school is
 * given it falls back to the current user's campus school name.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import app.ui.Disposable3
import app.ui.ServiceLocator3
import app.ui.SchedulerProvider
import app.ui.EventTracker2
import app.ui.IoScheduler
import app.ui.ParamBuilder
import app.ui.EnterFromReporter
import app.ui.EnterFrom
import app.ui.EnterFrom2
import app.ui.ResultState2
import app.ui.SearchPageSize
import app.ui.SearchCursor
import app.ui.RelationType

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.following.repository.RelationSearchApi
import com.ss.android.ugc.ur.school.service.UserCampusService

class SearchSchoolMembersViewModel : AssemViewModel<ResultState2>() {

    /**
     * Holds the running query so that the next search call, or a blank keyword, can dispose of it,
     * which stops an older response from overwriting newer state.
     */
    var searchDisposable: Disposable3? = null

    val searchContactsSelector = { state: ResultState2 -> state.searchContacts }

    //搜索
    fun search(keyword: String, school: String) {
        // The parameter is read-only, so a local copy is needed to replace a blank school with the
        // campus lookup below.
        var school = school
        if (keyword.isBlank()) {
            searchDisposable?.dispose()
            setState { copy(searchContacts = Empty()) }
            return
        }
        searchDisposable?.dispose()
        setState { copy(searchContacts = Loading()) }
        val enterFrom = EnterFrom(EnterFrom2.SCHOOL_COMMUNITY_PAGE, null, null)
        val params = ParamBuilder()
        EnterFromReporter.appendParams(params, enterFrom)
        params.appendParam("search_keyword", keyword)
        EventTracker2.onEventV3("ttsocial_school_page_search_text_click", params.builder)
        ServiceLocator3.ensureInitialized()
        val curUserId = ServiceLocator3.instance.userService().curUserId
        // The campus lookup chain yields an empty string when the service, the campus info or its
        // state is null, which then falls into the next check.
        if (school.isBlank()) {
            school = pluggableSpi(UserCampusService::class.java)?.findCampusInfo(curUserId)?.state?.schoolName ?: ""
        }
        // With no school known, the state becomes a Success with four empty lists rather than a
        // Fail, so the page shows no results instead of an error.
        if (school.isBlank()) {
            setState {
                copy(
                        searchContacts = Success(
                                ContactResult(
                                        recommendSearchUsers = emptyList(),
                                        followSearchUsers = emptyList(),
                                        followersSearchUsers = emptyList(),
                                        inContactSearchUsers = emptyList()
                                )
                        )
                )
            }
            return
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // setState in both callbacks runs on the main thread.
        searchDisposable =
                RelationSearchApi.get()
                        .queryRelationSearchList(
                                RelationType.SCHOOL.value,
                                curUserId,
                                keyword,
                                SearchPageSize.get(),
                                SearchCursor.get(),
                                school,
                                null
                        )
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(IoScheduler.mainThread())
                        .subscribe({ searchResult ->
                            setState {
                                copy(
                                        searchContacts = Success(
                                                searchResult
                                        )
                                )
                            }
                        }, {
                            setState {
                                copy(searchContacts = Fail(it)) }
                        })
    }

    /**
     * The starting state that the view model holds before any search call.
     */
    override fun defaultState() = ResultState2()

}
