/*
 * Holds the mutual-relation list state and decides which list status to show. The default state
 * starts with uninitialized statuses, empty lists and an async holder with no results.
 * updateEmptyState combines the current listStatus with the async holder's load and refresh
 * results, through four predicates, to pick FAIL, EMPTY or NOT_EMPTY. observeUserChanges rebuilds
 * userList on each user-service change.
 */
package com.ss.android.ugc.aweme.relation.mutual

import app.ui.AsyncHolder
import app.ui.ErrorResult
import app.ui.FragmentUtil
import app.ui.ListStatus
import app.ui.MutualRelationLoadStatus
import app.ui.MutualRelationState
import app.ui.SuccessResult

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.userservice.api.IUserService

import java.util.ArrayList

class MutualRelationViewModel : AssemViewModel<MutualRelationState>() {

    override fun defaultState(): MutualRelationState {
        return MutualRelationState(
            ListStatus.UNINITIALIZED,
            emptyList(),
            AsyncHolder(null, 7),
            MutualRelationLoadStatus.UNINITIALIZED,
            ArrayList(),
            ArrayList(),
            null
        )
    }

    fun observeUserChanges(fragment: Fragment) {
        // Nothing is observed when no host or lifecycle owner is found; otherwise LiveData drops
        // the observer when that owner is destroyed.
        FragmentUtil.findHost(fragment)?.getLifecycleOwner()?.let {
            ServiceManager.get().getService(IUserService::class.java).userChangeLiveData()
                .observe(it) {
                    setState {
                        // Each entry equal to the changed user's uid is replaced by that uid, and
                        // the others are kept.
                        copy(
                            userList = userList.map { userId ->
                                if (userId == it.uid) {
                                    it.uid
                                } else {
                                    userId
                                }
                            }
                        )
                    }
                }
        }
    }

    fun updateEmptyState() {
        // Outside LOADING and UP_LOADING, the list status is left untouched.
        if (getState_2().loadStatus == MutualRelationLoadStatus.LOADING ||
            getState_2().loadStatus == MutualRelationLoadStatus.UP_LOADING
        ) {
            // Example: listStatus EMPTY, a successful load with no more pages and no refresh error
            // makes hasLoadError false and hasNoMoreData true, giving EMPTY. A listStatus of
            // UNINITIALIZED matches no branch and returns unchanged.
            val state = when {
                isEmptyOrFailed() && hasLoadError() -> ListStatus.FAIL
                isEmptyOrFailed() && hasNoMoreData() -> ListStatus.EMPTY
                isNotEmpty() && hasLoadError() -> ListStatus.FAIL
                isNotEmpty() && hasNoMoreData() -> ListStatus.NOT_EMPTY
                else -> return
            }
            setState {
                copy(listStatus = state)
            }
        }
    }

    fun hasLoadError() = getState_2()
        .let {
            // True when a successful load still reports more pages, or when the refresh result is
            // an error.
            it.asyncHolder.loadResult is SuccessResult && it.asyncHolder.hasMore() ||
                it.asyncHolder.refreshResult is ErrorResult
        }

    fun hasNoMoreData() = getState_2()
        .let { it.asyncHolder.loadResult is SuccessResult && !it.asyncHolder.hasMore() }

    /**
     * These read the current listStatus, so the new status depends on the previous one.
     */
    fun isEmptyOrFailed() = getState_2()
        .listStatus.let { it == ListStatus.EMPTY || it == ListStatus.FAIL }

    fun isNotEmpty() = getState_2()
        .listStatus == ListStatus.NOT_EMPTY
}
