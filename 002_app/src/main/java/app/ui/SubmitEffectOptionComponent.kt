package app.ui

import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableEffects
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import effectconvert.EffectConverter
import effectsetting.MobileEffectSetting
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import optionstate.ScopeHolder
import app.ui.SubmitEffectSubmitType

class SubmitEffectOptionComponent(
    container: DiContainer
) : OptionItem(container), SubmitEffectView {
    var viewModel: EffectDraftSubmissionListViewModel? = null
    var isActive: Boolean = false

    // A negative mode resolves the view model through viewModelLazy instead of caching it in viewModel
    var viewModelMode: Int = ViewModelStrategy.mode
    val model: VideoPublishEditModel by inject(diContainer, VideoPublishEditModel::class.java, null)
    val rootScene: BaseMediaScene by inject(diContainer, BaseMediaScene::class.java, null)
    val stateProvider: () -> PanelFlags2 = AFwS161S0000000_36_I1.`get$arr$`(150)
    val scopeHolder: ScopeHolder = ScopeHolder(AFwS213S0000000_36_I1.`get$arr$`(170), null)
    val submitType: OptionType = SubmitEffectSubmitType.SUBMIT_EFFECT
    val layoutConfig: SubmitEffectBizType = SubmitEffectBizType.Default
    var viewModelLazy: Lazy<Any?>? = if (viewModelMode < 0) lazy(AwS539S0100000_36_I1(this, 445)) else null

    val logParams: Map<String, String> = mapOf(
        "creation_id" to model.creationId,
        "enter_from" to model.enterFrom.orEmpty(),
        "shoot_way" to model.mShootWay.orEmpty()
    )

    override fun getController(): OptionController<*, PanelFlags2, ScopeHolder> = SubmitEffectItemFactory()

    override fun createStateProvider(): () -> PanelFlags2 {
        return stateProvider
    }

    override fun createLayoutConfig(): SubmitEffectBizType {
        return layoutConfig
    }

    override fun getDefaultAction(): ScopeHolder {
        return scopeHolder
    }

    override fun updatedImageOnDraft() {
        initModel().viewModelScope.launch {
            initModel().draftItems.value?.forEach { info ->
                if (!MobileEffectSetting.enabled) return@forEach
                if (info.kind == app.ui.DraftEffectKind.DRAFT_EFFECT) {
                    model.creativeModel.mobileEffectsModel2.exportedEffects.firstOrNull { effect ->
                        info.draftEffect?.effectId == effect.effectId
                    }?.apply {
                        draftInfo?.needSubmission = info.needSubmission
                        iconFilePath = info.draftEffect?.iconFilePath.toString()
                    }
                } else {
                    model.creativeModel.mobileEffectsModel2.exportedEffects.firstOrNull { effect ->
                        info.mobileEffect?.effectId == effect.effectId
                    }?.apply {
                        enableMETSubmission = info.needSubmission
                        iconFilePath = info.mobileEffect?.iconFilePath.toString()
                    }
                }
            }
        }
    }

    override fun hideProgress() {
        isActive = true
        initModel().viewModelScope.launch {
            initModel().submitSelectedEffects()
        }
    }

    override fun onOptionCreate() {
        isActive = false
        val effectModels: List<UploadableMobileEffect2> = model.creativeModel.mobileEffectsModel2.exportedEffects
        val draftEffects: List<UploadableDraftEffect> = EffectConverter.toDraftEffects(effectModels)
        val mobileEffects: List<UploadableMobileEffect> = EffectConverter.toMobileEffects(effectModels)
        val submissionViewModel = initModel()
        val callback = AwS539S0100000_36_I1(this, 444)
        submissionViewModel.draftResults.observe(this, Observer { callback.invoke(it) })
        initModel().viewModelScope.launch {
            if (!MobileEffectSetting.enabled) {
                val value = model.stickerID.orEmpty()
                val ids: Set<String?> = value.split(",").toSet()
                val filterDraftEffects = draftEffects.filter { ids.contains(it.effectId) }
                if (filterDraftEffects.isEmpty()) {
                    showMessage(AFwS213S0000000_36_I1.`get$arr$`(172))
                    return@launch
                }
                val draftViewModel = initModel()
                val filterResults = withContext(Dispatchers.IO) {
                    draftViewModel.loadDraftEffects(filterDraftEffects)
                }
                if (filterResults.isEmpty()) {
                    showMessage(AFwS213S0000000_36_I1.`get$arr$`(173))
                    return@launch
                }
                initModel().submitEffects(UploadableEffects(filterResults.toMutableList(), mutableListOf()))
            } else {
                val effectHitFilter = filterDraftEffects(draftEffects)
                val mobileEffectFilter = filterMobileEffects(mobileEffects)
                if (effectHitFilter.isEmpty() && mobileEffectFilter.isEmpty()) {
                    showMessage(AFwS213S0000000_36_I1.`get$arr$`(171))
                    return@launch
                }
                val distinctMobileEffectFilter = mobileEffectFilter.distinctBy { it.effectId }
                val distinctEffectHitFilter = effectHitFilter.distinctBy { it.effectId }
                initModel().submitEffects(UploadableEffects(
                    effectHitFilter.toMutableList(),
                    mobileEffectFilter.toMutableList()
                ))
            }
            showMessage(AwS570S0100000_36_I1(this@SubmitEffectOptionComponent, 263))
            EventLogger23.log("show_submit_mobile_effect_post_text", logParams)
        }
    }

    override fun createRenderer(): OptionType {
        return submitType
    }

    fun initModel(): EffectDraftSubmissionListViewModel {
        if (viewModelMode < 0) {
            return viewModelLazy!!.value as EffectDraftSubmissionListViewModel
        }
        var cached = viewModel
        if (cached == null) {
            cached = ViewModelProviderHelper2.of(rootScene)
                .get(EffectDraftSubmissionListViewModel::class.java)
            viewModel = cached
        }
        return cached
    }

    suspend fun filterDraftEffects(effects: List<UploadableDraftEffect>): List<UploadableDraftEffect> {
        val value = model.stickerID.orEmpty()
        val ids: Set<String?> = value.split(",").toSet()
        val filterDraftEffects = effects.filter { ids.contains(it.effectId) }
        if (filterDraftEffects.isEmpty()) {
            return emptyList()
        }
        val draftViewModel = initModel()
        return withContext(Dispatchers.IO) {
            draftViewModel.loadDraftEffects(filterDraftEffects)
        }
    }

    suspend fun filterMobileEffects(effects: List<UploadableMobileEffect>): List<UploadableMobileEffect> {
        val value = model.stickerID.orEmpty()
        val ids: Set<String?> = value.split(",").toSet()
        val filterMobileEffects = effects.filter { ids.contains(it.effectId) }
        if (filterMobileEffects.isEmpty()) {
            return emptyList()
        }
        val mobileViewModel = initModel()
        return withContext(Dispatchers.IO) {
            mobileViewModel.loadMobileEffects(filterMobileEffects)
        }
    }

    override fun showEffectPreview(iconFile: Uri) {
        val previewViewModel = initModel()
        previewViewModel.viewModelScope.launch {
            EffectUtil.updateEffectIcon(iconFile, previewViewModel)
        }
    }

    fun updateDraftEffect(datas: List<UploadableMobileEffect2>, draftEffect: UploadableDraftEffect, needSubmission: Boolean) {
        datas.firstOrNull { it.effectId == draftEffect.effectId }?.let {
            it.effectName = draftEffect.effectName
            it.iconFilePath = draftEffect.iconFilePath
            it.draftInfo?.needSubmission = needSubmission
        }
    }

    fun updateMobileEffect(datas: List<UploadableMobileEffect2>, mobileEffect: UploadableMobileEffect, needSubmission: Boolean) {
        datas.firstOrNull { it.effectId == mobileEffect.effectId }?.let {
            it.effectName = mobileEffect.effectName
            it.iconFilePath = mobileEffect.iconFilePath
            it.enableMETSubmission = needSubmission
        }
    }
}
