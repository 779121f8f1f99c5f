package com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage

import X.CoroutineJob
import X.CoroutineLauncher
import X.Dispatchers2
import X.EmptyAvatarLoader
import X.FeatureFlags52
import X.FlowAvatarLoader
import X.GeneratingState2
import X.GeneratingUiState
import X.IAvatarLoader
import X.LazyFactory
import X.LazyValue
import X.LoadBatchTask
import X.LoadStatusTask
import X.MixStudioSwitch
import X.MultiAvatarLoader
import X.ObserveStatusTask
import X.SelectedCountState
import X.SingleAvatarLoader
import X.StringChecks
import X.ViewState

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.BatchSocialAvatarService
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

import kotlin.jvm.internal.AFwS142S0000000_21_I1

class MixStudioGeneratingPageViewModel : AssemViewModel<ViewState>() {

    var statusRepository: MixStudioStatusRepository? = null

    var batchService: BatchSocialAvatarService? = null

    var loadJob: CoroutineJob? = null

    // A negative mode resolves services through the lazies, otherwise they are looked up once and cached.
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    val statusRepositoryLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(324)) else null

    val batchServiceLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(322)) else null

    val loadJobLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(323)) else null

    override fun defaultState(): ViewState {
        val selectedCount: IAvatarLoader<*>
        if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
            selectedCount = SelectedCountState(
                resolveStatusRepository()?.selectedItemsFlow?.value?.firstOrNull()?.first ?: 0,
            )
        } else {
            selectedCount = createAvatarLoader(resolveStatusRepository()?.selectedItemsFlow?.value?.map { it.second })
        }
        val generationState = resolveStatusRepository()?.generationStateFlow?.value
        if (generationState != null) {
            return GeneratingState2(selectedCount, generationState, Int.MAX_VALUE)
        }
        throw IllegalStateException()
    }

    fun resolveStatusRepository(): MixStudioStatusRepository? {
        if (lazyInitMode < 0) {
            return statusRepositoryLazy!!.value as MixStudioStatusRepository?
        }
        var repository = statusRepository
        if (repository == null) {
            repository = pluggableSpi(MixStudioStatusRepository::class.java)
            statusRepository = repository
        }
        return repository
    }

    override fun onPrepared() {
        // 初始化页面数据
        val scope = assemVMScope
        val dispatcher = Dispatchers2.IO
        CoroutineLauncher.launch(scope, dispatcher, null, LoadStatusTask(this, null), 2)
        CoroutineLauncher.launch(assemVMScope, dispatcher, null, ObserveStatusTask(this, null), 2)
        CoroutineLauncher.launch(assemVMScope, dispatcher, null, LoadBatchTask(this, null), 2)
    }

    fun createAvatarLoader(selected: List<String>?): IAvatarLoader<*> {
        if (selected.isNullOrEmpty()) {
            return EmptyAvatarLoader(viewModelScope)
        }
        if (selected.size >= 2) {
            return MultiAvatarLoader(viewModelScope, null, selected)
        }
        val image = selected.firstOrNull()
        if (!StringChecks.isBlank(image) && image != null) {
            return SingleAvatarLoader(viewModelScope, null, image)
        }
        return EmptyAvatarLoader(viewModelScope)
    }

    suspend fun fetchAvatarPages(selected: List<Pair<Int, String>>): IAvatarLoader<*> {
        val service: BatchSocialAvatarService?
        if (lazyInitMode < 0) {
            service = batchServiceLazy!!.value as BatchSocialAvatarService?
        } else {
            var cached = batchService
            if (cached == null) {
                cached = pluggableSpi(BatchSocialAvatarService::class.java)
                batchService = cached
            }
            service = cached
        }
        if (service == null) {
            return EmptyAvatarLoader(viewModelScope)
        }
        val selectedMap =
            selected.groupBy { it.first }
                .mapValues { pairs -> pairs.value.map { it.second } }
        val stateMap = service.fetchAvatars(selectedMap)

        return stateMap.map { (jobId, jobAvatars) ->
            jobAvatars.map { (imageUrl, imageState) ->
                GeneratingUiState.createItemFlow(
                    imageState, assemVMScope, imageUrl, jobId,
                )
            }
        }.flatten().let { flows ->
            FlowAvatarLoader(GeneratingUiState.combine(flows, assemVMScope))
        }
    }
}
