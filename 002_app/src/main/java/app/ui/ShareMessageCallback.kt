/*
 * Takes a share response and dismisses the loading dialog held in the shared reference. If the
 * popup that started the share is still the current one, it then opens a share UI for the
 * response's DM content. When FeatureCheckC reports disabled, the IM share open service's panel is
 * shown with fallback and error callbacks. Otherwise the batch share launcher gets the selected
 * messages, their count and the joined ids.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS516S0100000_13_I1

/**
 * Handles the share response: closes the loading dialog and opens the share panel
 * if the popup that started the share is still the current one.
 */
class ShareMessageCallback(
    val dialogRef: ValueRef<LoadingDialog3>,
    val popup: SharePopupWindow,
    val viewModel: TakoMultipleSelectVM?,
    val shareId: String,
    val params: Map<String, String>,
    val viewRef: WeakReference<View>,
    val conversation: AbilityHost
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val response = p1 as ShareMessageResponse
        val dialog = dialogRef.element
        if (dialog != null) {
            DialogUtils3.dismiss(dialog)
        }
        // Cleared so that later readers of the shared reference find no dialog left to dismiss.
        dialogRef.element = null
        val currentPopup = SharePopupUtils.currentPopup
        // A response for a popup that is no longer current stops here, but only after the dialog
        // has been dismissed.
        if (currentPopup != popup) return Unit
        if (!FeatureCheckC.isEnabled()) {
            val imShareOpenService = IMShareOpenServiceHolder.lazyService.value
            // With no service available, the share ends without showing anything.
            if (imShareOpenService == null) return Unit
            val onSuccess = ShareFallbackCallback(popup, params, viewModel, shareId)
            val onError = ShareErrorCallback(viewModel)
            val dmMsgContent = response.dmMsgContent
            imShareOpenService.showSharePanel(
                2,
                "tako_prompts_share_optimize",
                dmMsgContent,
                onSuccess,
                onError,
                null
            )
            return Unit
        }
        val context = popup.context
        val activity = ActivityResolver.resolve(context) ?: return Unit
        val selectedMessages = viewModel?.getSelectedMessages()
        // With no view model, the count is 0 and the message list passed on is null.
        val selectCount = selectedMessages?.size ?: 0
        val resolvedAwemeIds = SharePopupUtils.joinUuids(viewModel, shareId)
        val dmMsgContent = response.dmMsgContent
        BatchShareLauncher.shareBatchMessages(
            activity,
            selectCount,
            ShareDialogCallback(viewRef, activity, conversation, selectCount, params, resolvedAwemeIds, viewModel),
            selectedMessages,
            params,
            resolvedAwemeIds,
            dmMsgContent,
            AwS516S0100000_13_I1(viewModel, 190),
            "tako_prompts_share_optimize"
        )
        return Unit
    }
}
