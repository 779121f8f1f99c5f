/*
 * Handles leaving the AI live photo editor and the reminder shown while generation is running,
 * acting as its own AiLiveProgressApi. Each entry point first calls taskHandler.onExitRequested.
 * It then either saves a draft directly or shows a dialog whose callbacks save the draft, run the
 * caller's continuation or log a "_continue" event. The edit model, task handler and draft API are
 * all looked up through the container passed to the constructor, so that container must provide
 * them before any entry point runs.
 */
package app.ui

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

class AiLiveExitGuard(private val container: DiContainer) : BaseLogicComponent(), AiLiveProgressApi, DiContainerOwner {

    private val selfApi: AiLiveProgressApi = this

    val editModel: VideoPublishEditModel by DiProvider.lazyFind(getDiContainer(), VideoPublishEditModel::class.java, null)
    val taskHandler: AILiveTaskApi by DiProvider.lazyFind(getDiContainer(), AILiveTaskApi::class.java, null)
    val aiLiveDraftApi: AILiveDraftApi by DiProvider.lazyFind(getDiContainer(), AILiveDraftApi::class.java, null)

    fun getSelf(): AiLiveProgressApi = selfApi

    override fun getApiComponent(): ApiComponent = selfApi

    override fun getDiContainer(): DiContainer = container

    /**
     * When the back-without-dialog setting returns true, the draft is saved with 28 and no dialog
     * appears. Otherwise the leave dialog saves with 29, and only if its first action is chosen.
     */
    override fun onBackPressed() {
        taskHandler.onExitRequested()
        if (SettingsManager.getInstance().getBooleanValue(31744, "studio_ai_alive_back_without_dialog", true, false)) {
            aiLiveDraftApi.autoSaveDraft("ai_livephoto_cancel_edit_auto_save", 28)
            return
        }
        val context = ActivityResolver.getContext(this)
        AILiveDialogHelper.showLeaveConfirm(context, editModel, {
            aiLiveDraftApi.autoSaveDraft("ai_livephoto_cancel_edit_auto_save", 29)
        }) { AILiveEventLogger.plusPlugin(editModel, "_continue") }
    }

    /**
     * Unlike back handling, this always shows the dialog. onGenerate runs only in the first
     * action, after the draft save, and the other action only logs.
     */
    override fun confirmGenerate(onGenerate: Function0<Unit>) {
        taskHandler.onExitRequested()
        val context = ActivityResolver.getContext(this)
        AILiveDialogHelper.showLeaveConfirm(context, editModel, {
            aiLiveDraftApi.autoSaveDraft("ai_livephoto_cancel_edit_auto_save", 29)
            onGenerate()
        }) { AILiveEventLogger.plusPlugin(editModel, "_continue") }
    }

    override fun showGeneratingReminder(canSaveDraft: Boolean, onGenerate: Function0<Unit>) {
        taskHandler.onExitRequested()
        // The continue flag and the pending action are cleared before the popup is built, so it
        // starts from a reset state.
        editModel.aILivePhotoModel.pageDataCache.publishDialogContinueSelected = false
        editModel.aILivePhotoModel.setPendingAction {}
        val context = ActivityResolver.getContext(this)
        val model = editModel
        // The primary action saves a draft, with 30, only when canSaveDraft is true, but it calls
        // onGenerate either way.
        val onCancel: Function0<Unit> = {
            if (canSaveDraft) {
                aiLiveDraftApi.autoSaveDraft("ai_livephoto_cancel_edit_auto_save", 30)
            }
            onGenerate()
        }
        val onConfirm: Function0<Unit> = { AILiveEventLogger.plusPlugin(model, "_continue") }
        val builder = PopupDialogBuilder(context)
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_color_ai_star
        val drawable: TuxIconDrawable = iconBuilder.build(context)
        builder.header = IconHeader(0, context, drawable)
        builder.setTitle(AILiveStarlingTexts.get(AILiveTextKey.EDITING_PAGE_GENERATING_REMINDER_POP_UP_TITLE))
        builder.setMessage(AILiveStarlingTexts.get(AILiveTextKey.EDITING_PAGE_GENERATING_REMINDER_POP_UP_BODY))
        PopupDialogActions.setActions(builder) { actions ->
            actions.primary(onCancel)
            actions.secondary(onConfirm)
        }
        // The dismiss listener clears the continue flag a second time, after the popup closes.
        builder.setOnDismiss { model.aILivePhotoModel.pageDataCache.publishDialogContinueSelected = false }
        builder.cancelable = false
        PopupDialog(builder).show()
    }
}
