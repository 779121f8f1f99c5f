/*
 * Drives the AI live sheet entry in the edit page, using the shared edit model and DI-provided
 * APIs. On create it sets the checked and locked state of toolbar item 1800 from availability and
 * quota. It does this either once the toolbar registers or right away, depending on the auto-cut
 * check. Each dispatched transaction is run through a fixed chain of checks. These are the quota
 * block, unavailability, prompt mode, auto-apply mode and the support or auto-show conditions. If
 * none of them settles the transaction, a guide dialog is shown, and dismissing it dispatches the
 * same transaction again.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class AILivePhotoSheetComponent(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost,
) : BaseEditPresenter(), AiLiveTemplateApi, DiContainerOwner {


    val selfApi: AiLiveTemplateApi = this

    private val editModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    private val aiLiveQuotaApi by DiProvider.provideLazy(diContainer, AILiveQuotaLogicApi::class.java, null)

    private val aiLiveSheetApi by DiProvider.provide(diContainer, AILiveSheetApi::class.java, null)

    private val editToolbarApi by DiProvider.provideLazy(diContainer, EditToolbarApi::class.java, null)

    private val innerRootApi by DiProvider.provide(diContainer, AILiveInnerRootApi::class.java, null)

    private val socialNewEditConfig by DiProvider.provideLazy(diContainer, SocialNewEditConfig::class.java, null)

    /**
     * Evaluated once when the component is constructed; a null config counts as disabled.
     */
    private val autoShowEnabled = socialNewEditConfig?.value == true

    /**
     * Both actions are no-ops here; prompt and auto-apply handling instead goes through
     * aiLiveSheetApi in dispatchTransaction.
     */
    override val primaryAction: () -> Unit = {}

    override val secondaryAction: () -> Unit = {}

    override fun getApiComponent(): ApiComponent {
        return selfApi
    }

    override fun onCreate() {
        super.onCreate()
        applyTimeoutConfig()
    }

    private fun applyTimeoutConfig() {
        // Both flags are computed once up front, so the deferred toolbar callback below uses the
        // values from creation time, not from when the toolbar appears.
        val unavailable = AiLiveEditHelper2.isAiLiveUnavailable(editModel)
        val quotaExhausted = AiLiveEditHelper2.isQuotaExhaustedForEdit(editModel)
        val autoCutCheck = AutoCutFeatureChecker2.check(diContainer)
        if (autoCutCheck.enabled) {
            // With auto-cut enabled, the toolbar update waits until EditToolbarApi is registered.
            // Here a disabled experiment flag falls through to the checked/locked update rather
            // than the lock-only update used in the other branch.
            diContainer.get(ComponentRegistry4::class.java, null).whenAvailable(EditToolbarApi::class.java) { toolbar ->
                if (ExperimentFlags.isEnabled()) {
                    // Unavailable and quota exhausted together leave the item checked and
                    // unlocked. Any other combination checks it only when available and locks it.
                    if (unavailable && quotaExhausted) {
                        toolbar?.let {
                            it.setItemChecked(1800, true)
                            it.setItemLocked(1800, false)
                        }
                        return@whenAvailable
                    }

                }
                toolbar?.let {
                    it.setItemChecked(1800, !unavailable)
                    it.setItemLocked(1800, true)

                }
                return@whenAvailable
            }
        } else {
            val toolbar = editToolbarApi
            if (ExperimentFlags.isEnabled()) {
                if (unavailable && quotaExhausted) {
                    toolbar?.let {
                        it.setItemChecked(1800, true)
                        it.setItemLocked(1800, false)
                    }
                } else {
                    toolbar?.let {
                        it.setItemChecked(1800, !unavailable)
                        it.setItemLocked(1800, true)
                    }
                }
            } else {
                // Without the experiment flag, only the lock is touched. For example, unavailable
                // true locks the item and leaves its checked state as it was.
                toolbar?.setItemLocked(1800, !unavailable)
            }
        }
    }

    override fun dispatchTransaction(a: Transaction) {
        // Tracking happens before any check, so an entry click is recorded even if the transaction
        // is then dropped.
        if (a is ToolbarItemHolder2 && a.toolbar == ToolbarItemType.TOOLBAR) {
            editModel.aiLivePhotoModel.mobParam.generateSidebarType = 1
            AiLiveEditUtils.trackEntryClicked(editModel)
        }
        // Prompt and auto-apply modes bypass the quota block. For example, in prompt mode with
        // quota blocked, interceptAction is true, the return is skipped and onPrimaryAction runs,
        // unless AI live is unavailable.
        var interceptAction =
            editModel.aiLivePhotoModel.isPromptMode() || editModel.aiLivePhotoModel.isAutoApplyMode()
        if (!interceptAction && (aiLiveQuotaApi?.isQuotaBlocked() == true)) {
            return
        }
        // Unavailability wins over every mode: it shows a toast when an activity is present and
        // always stops here.
        if (AiLiveEditHelper2.isAiLiveUnavailable(editModel)) {
            sceneHost.mActivity?.let {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131825505)
                CreativeToastFactory.createToast(it, 6018, builder).show()
            }
            return
        }
        if (editModel.aiLivePhotoModel.isPromptMode()) {
            aiLiveSheetApi.onPrimaryAction()
            return
        }
        if (editModel.aiLivePhotoModel.isAutoApplyMode()) {
            aiLiveSheetApi.onSecondaryAction()
            return
        }
        // Any one of device support, auto-apply prompt enabled or auto-show conditions sends the
        // transaction to the inner root and skips the guide dialog.
        if (AiLiveDeviceCheck.isSupported() || AiLiveEditHelper2.isAutoApplyPromptEnabled(editModel) || AiLiveEditHelper2.shouldAutoShowAiLiveSheet(
                editModel
            )
        ) {
            dispatchToInnerRoot(this, a)
            return
        }
        val activity = ActivityResolver.resolveContext(this)
        // On dismiss the opt-in is marked and the same transaction is dispatched again, so every
        // check above runs a second time with the updated model.
        AILiveDialogHelper.showAIGCGuideDialog(
            activity = activity,
            sceneHost = sceneHost,
            editModel = editModel,
            mavStatus = null,
            source = "video_edit_page",
            rootViewId = R.id.n0f,
            onDismiss = {
                AiLiveEditHelper2.markAutoPromptOptIn(editModel.aiLivePhotoModel)
                dispatchTransaction(a)
            },
            {},
            {},
        )
    }

    companion object {
        /**
         * Reports via AiLiveDeviceCheck before forwarding, on every call regardless of which
         * condition led here.
         */
        fun dispatchToInnerRoot(
            it: AILivePhotoSheetComponent,
            a: Transaction,
        ) {
            AiLiveDeviceCheck.reportUnsupported()
            it.innerRootApi.dispatchTransaction(a)
        }
    }
}
