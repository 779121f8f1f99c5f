/*
 * View model for the editor tab. It loads drafts with covers into drafts when the view model
 * starts, unless a preload option skips this, and it resolves the draft service lazily or with
 * caching depending on sceneFlag.
 */
package com.ss.android.ugc.aweme.editorpro.recordtab

import X.Dispatchers2
import X.EditorDraftSwitch
import X.FeatureFlags52
import X.LazyFactory
import X.LazyValue
import X.RemoveActivityConfigHolder
import X.ServiceLocator5
import X.launch

import androidx.lifecycle.viewModelScope

import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class EditorTabViewModel : BaseJediViewModel<EditorTabState>() {
    private val sceneFlag = FeatureFlags52.sceneFlag
    private val lazyDraftService: LazyValue<IAVDraftService?>? = if (sceneFlag < 0) LazyFactory.create { pluggableSpi(IExternalService::class.java)?.draftService() } else null
    var shortVideoContext: ShortVideoContext? = null
    var drafts: List<AwemeDraft> = emptyList()
    /**
     * Set to false while a query runs and to true once its callback delivers drafts.
     */
    var draftsLoaded = false

    var retryCount = 0
    private var draftService: IAVDraftService? = null

    override fun initialState() = EditorTabState(false)

    override fun onStart() {
        super.onStart()
        // When preloadDraftOpt is set, onStart issues no fetch.
        if (RemoveActivityConfigHolder.getRemoveActivityConfig().preloadDraftOpt) return
        fetchDrafts(null)
    }

    /**
     * onFinish runs after the drafts arrive, or right away when the draft switch is off or the
     * user is logged out, in which case drafts keeps its previous value.
     */
    fun fetchDrafts(onFinish: (() -> Unit)?) {
        if (EditorDraftSwitch.isEnabled() && ServiceLocator5.get().accountService.isLogin()) {
            viewModelScope.launch(Dispatchers2.main) {
                draftsLoaded = false
                EditorPreloadHelper.queryDraftWithCover { drafts ->
                    this@EditorTabViewModel.drafts = drafts
                    draftsLoaded = true
                    onFinish?.invoke()
                }
            }
        } else {
            onFinish?.invoke()
        }
    }

    /**
     * A null service is not cached, so on the non-lazy path the lookup repeats on each call until
     * it returns a service.
     */
    fun getDraftService(): IAVDraftService? {
        if (sceneFlag < 0) {
            return lazyDraftService!!.value
        }
        draftService?.let {
            return it
        }
        draftService = pluggableSpi(IExternalService::class.java)?.draftService()
        return draftService
    }
}
