/*
 * Handles the result of a star toggle request. Errors go to the shared error reporter. A success
 * sets the view model's status and shows a toast matching the conversation's new starred state.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import online.lihon.tiktok.R

class StarResultHandler(
    val componentViewModel: BaseActionViewModel<*>,
    val componentActivity: Activity?
) : ResponseCallback<Conversation> {
    override fun onError(error: SendError) {
        IMErrorUtilsHolder.errorUtils()?.report(AccountService.instance().applicationContext, error)
    }

    override fun onSuccess(result: Conversation?) {
        // A null result is treated as not starred.
        val isStarred = result?.isStar() == true

        val textRes = if (isStarred) 2131846695 else 2131846694
        val iconRes = if (isStarred) R.raw.icon_star_slash else R.raw.icon_star

        componentViewModel.setStatus { TextWithSticker(textRes, iconRes) }

        val toastResId = if (isStarred) 2131846714 else 2131846715

        // With no activity the method returns here, after the status is already set.
        val toast = componentActivity?.let { ToastBuilder(it) } ?: return
        toast.setTextRes(toastResId)
        // Only the starred case adds a tinted tick icon to the toast.
        if (isStarred) {
            toast.setIcon(R.raw.icon_tick_circle_fill)
            toast.setIconTintAttr(R.attr.toastIconTint)
        }
        toast.show()
    }
}
