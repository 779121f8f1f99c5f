/*
 * Runs the AI effect preview page. startPreview and showI2VResult copy the current style, model
 * and preset selections into the shared preview view model, reset its state to INIT, and push a
 * transparent navigation container whose arguments carry the I2V/V2V flags. Back and cancel branch
 * on that state: during INIT or LOADING a leave-confirmation dialog appears, while in PREVIEW or
 * EXPORTED the page either finishes the activity, once an I2V result is shown, or pops the
 * navigation scene and runs the callback that startPreview stored. Collaborating APIs are looked
 * up lazily in the constructor's DI container on first access.
 */
package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectReeditPromptFragment
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectV2VReeditFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AIEffectPreviewPageComponent(
    val host: NavigationHostScene,
    private val diContainer: DiContainer
) : BaseEditPresenter<ComponentApi?, PreviewCallbackA, PreviewCallbackB>(), ComponentApi, DiContainerOwner {

    /**
     * Set by startPreview for I2V or V2V effects and forced true by showI2VResult; within this
     * class it is read only for the back-press log.
     */
    var isI2VLoading = false
    /**
     * Set only by showI2VResult and never reset here; while true, back and cancel finish the
     * activity instead of popping the preview.
     */
    var isShowI2VResult = false
    /**
     * Stored by startPreview and run by showCoverHint after the pop; it is not cleared after it
     * runs, so a later pop runs it again.
     */
    var pendingCallback: Function0<Unit>? = null

    /**
     * Each lazy delegate resolves from the container returned by getDiContainer, which is the
     * constructor's diContainer, so no lookup happens before first use.
     */
    val activity: AppCompatActivity
            by lazyGetInterface(getDiContainer(), AppCompatActivity::class.java, null)
    private val styleSelectApi: AIEffectStyleSelectApi
            by lazyGetInterface(getDiContainer(), AIEffectStyleSelectApi::class.java, null)
    val modelSelectApi: AIEffectModelSelectApi
            by lazyGetInterface(getDiContainer(), AIEffectModelSelectApi::class.java, null)
    val presetEditApi: AIEffectPresetEditPageApi
            by lazyGetInterface(getDiContainer(), AIEffectPresetEditPageApi::class.java, null)
    val draftApi: AIEffectDraftApi
            by lazyGetInterface(getDiContainer(), AIEffectDraftApi::class.java, null)

    val viewModel: AIEffectPreviewViewModel by lazyGetViewModel(this, AIEffectPreviewViewModel::class.java)
    /**
     * Built once, so getBackAction and getCancelAction hand out the same instances on every call.
     */
    private val backAction: Function0<PreviewCallbackA> = PreviewCallbackAFactory(this)
    private val cancelAction: Function0<PreviewCallbackB> = PreviewCallbackBFactory(this)

    companion object

    /**
     * Returns true whether or not the share service is available; the lookup is launched in
     * lifecycleScope, so it does not outlive this component's lifecycle.
     */
    fun startShare(): Boolean {
        val service = pluggableSpi(IEffectCreatorService::class.java)
        val shareService = service?.getShareService()
        if (shareService != null) {
            lifecycleScope.launch {
                val task = shareService.getAwemeId()
            }
        }
        return true
    }

    override fun getBackAction(): Function0<PreviewCallbackA> {
        return backAction
    }

    override fun getCancelAction(): Function0<PreviewCallbackB> {
        return cancelAction
    }

    /**
     * Cancel goes through the same logging, I2V check and state branching as back; the Boolean
     * result is discarded.
     */
    override fun onCancel() {
        onBackPressed()
    }

    /**
     * Acts only in PREVIEW or EXPORTED; in any other state nothing is shown.
     */
    fun showReeditDialog() {
        val s = viewModel.state.value
        val s1 = LoadingState29.PREVIEW
        if (s == s1 || viewModel.state.value == LoadingState29.EXPORTED) {
            val isV2V = EffectUtils4.isV2V(styleSelectApi.effect)
            val fm = activity.supportFragmentManager
            if (isV2V) {
                // The unchecked cast throws if the container yields null or another type, before
                // any dialog is attempted.
                val model = diContainer.resolve(TokenModel::class.java, null) as TokenModel
                try {
                    (AIEffectV2VReeditFragment().apply { tokenModel = model }).show(fm, "AIEffectV2VReeditFragment")
                    return
                } catch (e: IllegalStateException) {
                    // the dialog cannot be shown once the fragment manager has saved its state
                }
            } else {
                try {
                    AIEffectReeditPromptFragment().show(fm, "AIEffectReeditPromptFragment")
                } catch (e: IllegalStateException) {
                    // the dialog cannot be shown once the fragment manager has saved its state
                }
            }
        }
    }

    /**
     * Pops the preview scene first and only then runs the stored startPreview callback, so the
     * callback sees the page already closed.
     */
    fun showCoverHint() {
        val innerBuilder = PopRequestBuilder()
        innerBuilder.animation = TransitionAnimation(
            2130837592,
            activity,
            2130837592
        )
        val build = innerBuilder.build()
        FragmentRouter2.requireNavigationScene(host).pop(build)
        pendingCallback?.invoke()
    }

    /**
     * getComponent returns this as well, so the result is always this component.
     */
    override fun getApiComponent(): ApiComponent? {
        this.getComponent()
        return this
    }

    override fun getDiContainer(): DiContainer? {
        return diContainer
    }

    /**
     * Example: a V2V effect gives flag1 and flag2 both true; an I2V effect gives flag1 true and
     * flag2 false; any other effect gives both false.
     */
    override fun startPreview(callback: Function0<Unit>) {
        val effect = styleSelectApi.effect
        val flag1 = EffectUtils4.isI2V(effect) || EffectUtils4.isV2V(effect)
        val flag2 = EffectUtils4.isV2V(styleSelectApi.effect)
        isI2VLoading = flag1
        val extra = styleSelectApi.effect?.let { EffectUtils4.getExtra(it, "cover_ui") }
        if (hasText(extra)) {
            styleSelectApi.tagText + extra
        } else {
            styleSelectApi.effect?.iconUrl?.urlList?.firstOrNull()
        }

        val effectId = styleSelectApi.effectId
        // The !! throws if no model state has been emitted yet; a null model name becomes an empty
        // string.
        val second = modelSelectApi.selectedModelState().value!!.second
        viewModel.apply {
            // Each preset field falls back to an empty string or false when there is no preset.
            prompt = presetEditApi.getPreset()?.prompt ?: ""
            presetName = presetEditApi.getPresetName() ?: ""
            this.effectId = effectId
            modelName = second as String? ?: ""
            presetConfig = presetEditApi.getPresetConfig()
            coverUrl = presetEditApi.getPreset()?.coverUrl ?: ""
            flag = presetEditApi.getPreset()?.flag ?: false
        }
        // The state is reset both through updateState and directly on stateLiveData, so until it
        // advances handleBack treats the page as loading and asks before leaving.
        viewModel.updateState(LoadingState29.INIT)
        dispatch(SyncPromptStateLambda(this))
        viewModel.stateLiveData.value = LoadingState29.INIT

        // Saved before the push so that the pop in showCoverHint can run it.
        pendingCallback = callback
        val container = NavigationSceneContainer(host)
        addChild(container)
        // The two flags travel to the pushed container as its arguments under these keys.
        val bundle = Bundle().apply {
            putBoolean("argument_is_aigc_arch_effect", flag1)
            putBoolean("argument_is_v2v_effect", flag2)
        }
        container.mArguments = bundle
        val build = NavigationRequestBuilder().apply { transparent = true }.build()
        // If the host has no navigation scene nothing is pushed, yet the child has already been
        // added and the callback stored.
        FragmentRouter2.getNavigationScene(host)?.push(container, build)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
        }
        // Observes the view model's live events from the CREATED state onward, with a
        // LiveEventObserver bound to this component.
        viewModel.liveEvent.LJII(this, Lifecycle.State.CREATED, LiveEventObserver(this))
        lifecycleScope.launch {}
        lifecycleScope.launch {}
    }

    /**
     * Returns true for each of the four listed states; a null state or any other value reaches the
     * else branch and throws NoWhenBranchMatchedException.
     */
    fun handleBack(): Boolean {
        val current = viewModel.state.value
        return when (current) {
            LoadingState29.PREVIEW, LoadingState29.EXPORTED -> {
                if (isShowI2VResult) {
                    activity.finish()
                } else {
                    showCoverHint()
                }
                true
            }
            LoadingState29.INIT, LoadingState29.LOADING -> {
                showConfirmDialog(DismissLeaveDialogAction(this), ConfirmLeaveDialogAction(this))
                true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Once an I2V result is shown, the activity finishes regardless of the loading state; only
     * otherwise does the state-based handling apply.
     */
    fun onBackPressed(): Boolean {
        val tag = "AIEffectPreviewPageComponent"
        BaseComponent.log(
            tag,
            "onCancelClick, isI2VLoading $isI2VLoading, isShowI2VResult $isShowI2VResult"
        )
        return if (isShowI2VResult) {
            activity.finish()
            true
        } else {
            handleBack()
        }
    }

    fun reloadPreviewIfReady() {
        val current = viewModel.state.value
        when (current) {
            LoadingState29.PREVIEW, LoadingState29.EXPORTED -> {
                lifecycleScope.launch {}
            }
            else -> { }
        }
    }

    /**
     * Casting host to Scene throws if it is not one; without a scene context no dialog is shown.
     * The texts are the title, the tips, keep editing and leave editor, shown as a destructive
     * dialog.
     */
    private fun showConfirmDialog(dismiss: Function0<Unit>, confirm: Function0<Unit>) {
        val context = (host as Scene).sceneContext
        if (context != null) {
            DialogHelper4.show(
                DialogDispatcher.get(), context,
                context.getString(R.string.ai_generation_leave_title),
                context.getString(R.string.ai_generation_leave_tips),
                context.getString(R.string.ai_generation_keep_editing),
                context.getString(R.string.ai_generation_leave_editor),
                ClickListenerLambdaBase(confirm, dismiss),
                null,
                null,
                DialogType.DESTRUCTIVE,
                null
            )
        }
    }

    /**
     * Unlike startPreview, this always marks the effect as AIGC, sets isShowI2VResult so back
     * finishes the activity, and leaves prompt, cover, flag and pendingCallback untouched.
     */
    override fun showI2VResult() {
        BaseComponent.log("AIEffectPreviewPageComponent", "showI2VResult")
        isI2VLoading = true
        isShowI2VResult = true
        val extra = styleSelectApi.effect?.let { EffectUtils4.getExtra(it, "cover_ui") }
        if (hasText(extra)) {
            styleSelectApi.tagText + extra
        } else {
            styleSelectApi.effect?.iconUrl?.urlList?.firstOrNull()
        }
        viewModel.apply {
            effectId = styleSelectApi.effectId
            modelName = modelSelectApi.selectedModelState().value!!.second as String? ?: ""
            presetName = presetEditApi.getPresetName() ?: ""
            presetConfig = presetEditApi.getPresetConfig()
        }
        viewModel.updateState(LoadingState29.INIT)
        // This path dispatches SyncPreviewStateLambda, where startPreview dispatches
        // SyncPromptStateLambda.
        dispatch(SyncPreviewStateLambda(this))
        viewModel.stateLiveData.value = LoadingState29.INIT

        val container = NavigationSceneContainer(host)
        addChild(container)
        val bundle = Bundle().apply {
            putBoolean("argument_is_aigc_arch_effect", true)
            putBoolean("argument_is_v2v_effect", EffectUtils4.isV2V(styleSelectApi.effect))
        }
        container.mArguments = bundle
        val build = NavigationRequestBuilder().apply { transparent = true }.build()
        FragmentRouter2.getNavigationScene(host)?.push(container, build)
    }

    suspend fun saveDraft(
        skipDialog: Boolean, justContinue: Boolean,
        closePath: String, exportResult: CKEDraftExtraInfo?
    ): CKEDraftInfo {
        val coroutine = suspendCancellableCoroutine<CKEDraftInfo> { cont ->
            lifecycleScope.launch {}
        }
        return coroutine
    }

    /**
     * Prefers the draft ID of a ParentScene activity and falls back to the editor session's.
     * Example: a ParentScene with null draftInfo yields the session's draftId, or null if there is
     * no session.
     */
    fun getDraftId(): String? {
        val activityVal = activity
        val draftId = if (activityVal is ParentScene) {
            activityVal.draftInfo?.draftId
        } else {
            null
        }
        val session = CKEffectEditorContext.getEditorSession()
        val sessionDraftId = session?.draftId
        return draftId ?: sessionDraftId
    }

    fun getComponent(): ComponentApi {
        return this
    }
}
