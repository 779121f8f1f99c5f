/*
 * Provides a view model for searching a relation list, deriving the viewed user's uid, an
 * enter-from value and a page name from hierarchy data supplied through a channel. When
 * lazyInitMode is negative, the uid, enter-from and page-name values come from LazyFactory lazies,
 * and the matching getters read those lazies. Otherwise the lazies stay null, and the getters
 * compute on first call and store the result in the nullable cached fields. refreshState updates
 * the RelationSearchState, either resetting it or changing only its loading flag.
 */
package com.ss.android.ugc.profile.business.ur.following.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import common.AssemLazyValue
import app.ui.ChannelValueProvider
import app.ui.EnterFromResolver
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import common.RelationListHierarchyData
import app.ui.RelationSearchItem
import app.ui.RelationSearchParams
import app.ui.RelationSearchState
import app.ui.RelationType
import common.SearchPageConfig

class RelationSearchVM : AssemViewModel<RelationSearchState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var searchParams: RelationSearchParams? = null

    @JvmField
    var cachedUid: String? = null

    @JvmField
    var cachedEnterFrom: String? = null

    @JvmField
    var pageConfig: SearchPageConfig? = null

    @JvmField
    var currentItems: List<RelationSearchItem>? = null

    @JvmField
    var pendingItems: List<RelationSearchItem>? = null

    @JvmField
    var offset: Int = 0

    // A negative value makes the getters read through the lazies instead of the cached fields
    @JvmField
    val lazyInitMode: Int = FeatureFlags9.value

    /**
     * Every derived value below reads through relationListData, so each one requires this
     * channel-provided value to be available when first requested.
     */
    @JvmField
    val relationListHierarchy = AssemLazyValue<RelationListHierarchyData>(
        true,
        ChannelValueProvider(this, RelationListHierarchyData::class.java, "RelationListHierarchyData")
    )

    @JvmField
    val uidLazy: LazyValue<String>? =
        if (lazyInitMode < 0) LazyFactory.create { relationListData.user?.uid.orEmpty() } else null

    @JvmField
    val enterFromLazy: LazyValue<String>? =
        if (lazyInitMode < 0) {
            LazyFactory.create {
                EnterFromResolver.resolve(relationListData.flag, relationListData.relationType)
            }
        } else {
            null
        }

    @JvmField
    var currentSearchKeyword: String = ""

    @JvmField
    val pageNameLazy: LazyValue<String>? =
        if (lazyInitMode < 0) LazyFactory.create { relationPageName } else null

    @JvmField
    val itemsLazy: LazyValue<MutableList<RelationSearchItem>>? =
        if (lazyInitMode < 0) LazyFactory.create { mutableListOf<RelationSearchItem>() } else null

    override fun defaultState(): RelationSearchState = RelationSearchState(0)

    val enterFrom: String
        get() {
            if (lazyInitMode < 0) {
                return enterFromLazy!!.value
            }
            // Cached mode resolves once and keeps the result, so later changes to flag or
            // relationType are not picked up.
            var result = cachedEnterFrom
            if (result == null) {
                result = EnterFromResolver.resolve(relationListData.flag, relationListData.relationType)
                cachedEnterFrom = result
            }
            return result
        }

    val relationPageName: String
        get() = when (relationListData.relationType) {
            RelationType.FOLLOWING -> "following_list"
            RelationType.FOLLOWER -> "fans"
            RelationType.SCHOOL -> "school"
        }

    val relationListData: RelationListHierarchyData
        get() = relationListHierarchy.value

    val currentUid: String
        get() {
            if (lazyInitMode < 0) {
                return uidLazy!!.value
            }
            var uid = cachedUid
            // The empty string for a missing user is cached as well, so the hierarchy is not
            // re-read even when no user was present.
            if (uid == null) {
                uid = relationListData.user?.uid ?: ""
                cachedUid = uid
            }
            return uid
        }

    fun refreshState(hasSearchKeyword: Boolean, isLoading: Boolean) {
        // When a keyword is present, the whole state is replaced with the default, so any loading
        // flag is dropped. For example, calling refreshState(true, true) still ends in
        // RelationSearchState(0). Otherwise only isLoading changes and the rest of the state is
        // kept.
        if (hasSearchKeyword) {
            setState { RelationSearchState(0) }
            return
        }
        setState { copy(isLoading = isLoading) }
    }

}
