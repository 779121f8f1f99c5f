/*
 * Loads pages of space members for the current user and exposes paging through PagedData.
 * fetchMembers requests from offset 0 on a first load or from the cached nextCursor otherwise. It
 * runs the call on a background scheduler and reports onSuccess or onFailed on the UI scheduler.
 * refresh reuses fetchMembers for the next page, and hasNextPage reads hasMore from the same
 * SourceCache. That cache is looked up through SourceFinder with scopeOwner and a fixed key, so
 * scopeOwner must be set first.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.vm

import app.ui.AbilityHost
import app.ui.ApiClient
import app.ui.BooleanUtils
import app.ui.DefaultViewModelState
import app.ui.FeatureFlags
import app.ui.LifecycleBoundSource
import app.ui.MemberAdapter
import app.ui.PagedData
import app.ui.RecyclerHelper
import app.ui.RequestType
import app.ui.ResponseMapper
import app.ui.SchedulerProvider
import app.ui.SourceCache
import app.ui.SourceFinder
import app.ui.UiSchedulers
import app.ui.ViewModelState
import app.ui.enhanceRequest
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SubSpaceMemberVM
    : AssemViewModel(), PagedData {

    // Stores the lookup result; a null result is not stored, so later calls retry the lookup.
    private var sourceCache: SourceCache? = null

    // Owner passed to SourceFinder.find; it must be the owner the cache was registered under, or
    // the lookup misses.
    var scopeOwner: AbilityHost? = null

    var memberAdapter: MemberAdapter? = null

    // A negative mode creates the helper through a Kotlin lazy delegate instead of the cached field.
    private val lazyMode = FeatureFlags.lazyMode

    // Built only when lazyMode is negative, and the helper's host is this view model in both
    // modes.
    private val lazyHelper: Lazy<RecyclerHelper>? = if (lazyMode < 0) {
        lazy {
            RecyclerHelper().also {
                it.host = this
            }
        }
    } else null

    private var helper: RecyclerHelper? = null

    fun getRecyclerHelper(): RecyclerHelper {
        return if (lazyMode < 0) {
            lazyHelper!!.value
        } else {
            // Created once and stored, with host set before the helper is first returned.
            helper ?: RecyclerHelper().also {
                it.host = this
                helper = it
            }
        }
    }

    fun getSourceCache(): SourceCache? {
        if (sourceCache == null) {
            sourceCache = SourceFinder.find(
                scopeOwner,
                "source_default_key",
                SourceCache::class.java,
                null,
            )?.source as SourceCache?
        }
        return sourceCache
    }

    // Passes isRefresh = false, so this continues from the cached cursor rather than restarting at
    // 0.
    override fun refresh(done: () -> Unit, onError: (e: Throwable) -> Unit) {
        fetchMembers(isRefresh = false, onSuccess = done, onFailed = onError)
    }

    override fun hasNextPage(): Boolean {
        val hasMore = getSourceCache()?.info?.hasMore
        // A missing cache, info or flag counts as no next page.
        return hasMore != null && BooleanUtils.isTrue(hasMore)
    }

    override fun defaultState(): ViewModelState {
        return DefaultViewModelState(0)
    }

    fun fetchMembers(
        isRefresh: Boolean,
        onSuccess: () -> Unit,
        onFailed: (e: Throwable) -> Unit,
    ) {
        // Uses an empty secUid when there is no user service or current user.
        val secUid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.secUid.orEmpty()
        val offset = if (isRefresh) {
            0L
        } else getSourceCache()?.info?.nextCursor ?: 0L

        ApiClient.api.getSpaceMembers(secUid, offset)
            ?.enhanceRequest(RequestType.GENERAL, "SubSpaceMemberVM", "sub/space/members")
            ?.subscribeOn(SchedulerProvider.background())
            ?.map(ResponseMapper())
            ?.observeOn(UiSchedulers.main())
            ?.compose(LifecycleBoundSource(this))
            ?.subscribe(
                {
                    // Called after ResponseMapper has mapped the response, on the
                    // UiSchedulers.main() scheduler.
                    onSuccess()
                },
                {
                    onFailed(it)
                },
            )
    }
}
