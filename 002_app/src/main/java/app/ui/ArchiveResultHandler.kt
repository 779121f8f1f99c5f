/*
 * Handles the result of an archive request for a conversation. Failures go to the shared error
 * reporter with the account service's application context. A success sets the view model's status
 * and, when an activity exists, shows a toast, with both choices keyed on the returned archived
 * flag.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import online.lihon.tiktok.R

class ArchiveResultHandler(
        val componentViewModel: BaseActionViewModel<*>,
        val componentActivity: Activity?
) : ResponseCallback<Conversation> {
    override fun onError(error: SendError) {
        IMErrorUtilsHolder.errorUtils()?.report(AccountService.instance().applicationContext, error)
    }

    override fun onSuccess(result: Conversation?) {
        // A null result counts as not archived, so it takes the else branch.
        val isArchived = result?.isArchived(false) == true

        val iconRes: Int
        val textRes: Int
        if (isArchived) {
            iconRes = R.raw.icon_archive
            textRes = 2131846693
        } else {
            iconRes = R.raw.icon_exclamation_mark_polygon
            textRes = 2131846692
        }

        componentViewModel.setStatus { TextWithSticker(textRes, iconRes) }

        val toastResId = if (isArchived) 2131846655 else 2131846656

        // Without an activity only the status changes and no toast appears.
        componentActivity?.let {
            val toast = ToastBuilder(it)
            toast.setTextRes(toastResId)
            toast.show()
        }
    }
}
