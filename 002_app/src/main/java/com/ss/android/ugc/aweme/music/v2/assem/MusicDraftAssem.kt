package com.ss.android.ugc.aweme.music.v2.assem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.objects.DraftAssemVMKey
import app.ui.AVServiceProvider
import app.ui.AndroidUtils
import app.ui.AppDispatchers
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DraftAssemDetailState
import app.ui.DraftAssemDraftState
import app.ui.DraftChangeListener
import app.ui.DraftListState
import app.ui.DraftPanelVisibleState
import app.ui.DraftRecallHolder
import app.ui.DraftRecallState
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.FragmentFinder
import app.ui.LaunchScope
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.ListUtils
import app.ui.MusicDetailLoadedState
import app.ui.RecallDraftsTask
import app.ui.RecallListenerDowngrade
import app.ui.RecallListenerExperiment
import app.ui.RecallParams
import app.ui.SubscribeHelper
import app.ui.TaskScope
import app.ui.VMOwnerScope
import app.ui.VMStoreFactories
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDraftVM
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import online.lihon.tiktok.R

class MusicDraftAssem : DynamicAssem() {
    companion object {
        @JvmStatic
        fun reportEntranceClick(draftCount: Int, clickType: String, landPage: String) {
            val params = EventParams()
            params.put("enter_from", "music_detail_page")
            params.put("entrance_type", "cell")
            params.putInt(draftCount, "draft_cnt")
            params.put("click_type", clickType)
            params.put("land_page", landPage)
            EventTracker.onEvent("recall_drafts_entrance_click", params.map)
        }
    }

    @JvmField
    var draftService: IAVDraftService? = null

    @JvmField
    var scope: TaskScope? = null

    @JvmField
    var loadJob: CoroutineJob? = null

    @JvmField
    var recallParams: RecallParams? = null

    @JvmField
    var recallHolder: DraftRecallHolder? = null

    // A negative mode means the draft service and the scope come from shared lazies
    @JvmField
    val legacyFlag: Int = LazyInitConfig.mode

    @JvmField
    val musicDetailVMLazy: AssemVMLazy<MusicDetailViewModel>

    @JvmField
    val musicDraftVMLazy: AssemVMLazy<MusicDraftVM>

    init {
        val detailClass = MusicDetailViewModel::class
        musicDetailVMLazy = AssemVMFactory.create(
            this, AssemVMFactory.ownerKey(this, detailClass), VMOwnerScope.INSTANCE, VMStoreFactories.DEFAULT,
            DraftAssemVMKey(detailClass, 56), DraftAssemDetailState.INSTANCE, null, true
        )
        val draftClass = MusicDraftVM::class
        musicDraftVMLazy = AssemVMFactory.create(
            this, AssemVMFactory.ownerKey(this, draftClass), VMOwnerScope.INSTANCE, VMStoreFactories.DEFAULT,
            DraftAssemVMKey(draftClass, 57), DraftAssemDraftState.INSTANCE, null, true
        )
    }

    @JvmField
    val draftServiceLazy: LazyValue<*>? = if (legacyFlag < 0) LazyFactory.lazy(AFwS155S0000000_30_I1.`get$arr$`(390)) else null

    @JvmField
    val scopeLazy: LazyValue<*>? = if (legacyFlag < 0) LazyFactory.lazy(AFwS155S0000000_30_I1.`get$arr$`(391)) else null

    @JvmField
    val titleViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 607))

    @JvmField
    val cardViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 616))

    @JvmField
    val coverViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 608))

    @JvmField
    val dotViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 609))

    @JvmField
    val trailViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 610))

    @JvmField
    val iconViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 611))

    @JvmField
    val playButtonLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 615))

    @JvmField
    val rootViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 606))

    @JvmField
    val containerViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 614))

    @JvmField
    val emptyViewLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 613))

    @JvmField
    val listenerLazy: LazyValue<*> = LazyFactory.lazy(AwS533S0100000_30_I1(this, 612))

    fun detachContentView() {
        val viewParent = contentView.parent
        if (viewParent is ViewGroup) {
            AndroidUtils.removeFromParent(contentView, viewParent)
        }
        val owner = parent
        if (owner is AssemHost) {
            LifecycleBinder.removeAssem(owner, MusicDraftAssem::class, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.LIZ(null)
        if (RecallListenerExperiment.isEnabled() && !RecallListenerDowngrade.isEnabled()) {
            AVServiceProvider.get().draftModule().listenerRegistry().unregisterListener(listenerLazy.value as DraftChangeListener)
        }
    }

    fun getContainerView(): FrameLayout {
        return containerViewLazy.value as FrameLayout
    }

    fun getMusicDraftVM(): MusicDraftVM {
        return musicDraftVMLazy.value
    }

    override fun onViewCreated(view: View) {
        prepareView()

        // Only stay attached when this assem is the sole child of its parent
        val viewParent = contentView.parent
        if (viewParent is ViewGroup &&
            viewParent.childCount == 1 &&
            viewParent.getChildAt(0) == contentView) {
            SubscribeHelper.subscribe(this, getMusicDraftVM(), DraftListState.INSTANCE, null, AwS595S0100000_30_I1(this, 62), 6)
            SubscribeHelper.subscribe(this, getMusicDraftVM(), DraftPanelVisibleState.INSTANCE, null, AwS589S0100000_24_I1(view, 66), 6)

            val onMusicDetail = AwS564S0100000_30_I1(this, 273)
            musicDetailVMLazy.value.asyncSubscribe(MusicDetailLoadedState.INSTANCE, this) { onMusicDetail.invoke(it) }

            SubscribeHelper.subscribe(this, getMusicDraftVM(), DraftRecallState.INSTANCE, null, AwS595S0100000_30_I1(this, 63), 6)

            // Register for draft updates
            if (RecallListenerExperiment.isEnabled() && !RecallListenerDowngrade.isEnabled()) {
                AVServiceProvider.get().draftModule().listenerRegistry().registerListener(listenerLazy.value as DraftChangeListener)
            }
            return
        }
        detachContentView()
    }

    fun openDraftBox(context: Context) {
        val bundle = Bundle()
        val keywords = recallParams?.query?.keywords
        val keywordList = if (keywords != null) ListUtils.toArrayList(keywords) else null
        AndroidUtils.putStringArrayList(bundle, "subType_query_keyword", keywordList)
        AndroidUtils.putString("subType_query_type", "music_detail", bundle)
        getDraftService()?.openDraftActivity(context, bundle)
    }

    fun recallDraft(draft: AwemeDraft) {
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            draft.sourceType = 10
            val recallModel = draft.model.detailPageRecallDraftModel
            recallModel.isDetailPageRecallDraft = 1
            recallModel.isDetailPageRecallPath = 1
            AVServiceProvider.get().draftModule().openDraft(activity, draft, 10, null)
        }
    }

    fun loadRecallDrafts(showRecallButton: Boolean) {
        val params = recallParams ?: return

        loadJob?.LIZ(null)

        val launchScope: LaunchScope = if (legacyFlag < 0) {
            scopeLazy!!.value as LaunchScope
        } else {
            scope ?: CoroutineScopeFactory.create(AppDispatchers.background).also { scope = it }
        }

        loadJob = CoroutineLauncher.launch(launchScope, AppDispatchers.background, null, RecallDraftsTask(this, params, showRecallButton, null), 2)
    }

    fun getDraftService(): IAVDraftService? {
        if (legacyFlag < 0) {
            return draftServiceLazy!!.value as IAVDraftService
        }
        var service = draftService
        if (service == null) {
            service = ServiceManager.get().getService(IExternalService::class.java).draftService()
            draftService = service
        }
        return service
    }

    override fun getLayoutId(): Int {
        return R.layout.dvl
    }
}
