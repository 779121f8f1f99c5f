/*
 * Maps notice events from the view model onto the fragment's status view. Each branch sets the
 * view's visibility to 0 first, except refresh, which only shows loading. Close resets the view.
 * Share shows the empty-state title and message of the fragment's biz with the inbox icon. Filter
 * shows the error style with a retry.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import online.lihon.tiktok.R

class NoticeDialogEventHandler(private val fragment: NoticeBottomSheetDialogFragment) :
    NoticeEventListener {
    override fun onNoticeEvent(event: NoticeEvent) {
        when (event) {
            CloseNoticeEvent -> {
                ViewVisibility.setVisibility(0, fragment.getStatusView())
                fragment.getStatusView().reset()
            }

            ShareNoticeEvent -> {
                ViewVisibility.setVisibility(0, fragment.getStatusView())
                val statusView = fragment.getStatusView()
                val model = StatusModel()
                // The biz config is looked up by the fragment's notice args for both the title and
                // the message.
                model.title = NoticeBizConfig.forBiz(fragment.getNoticeArgs().biz).emptyTitle
                model.message = NoticeBizConfig.forBiz(fragment.getNoticeArgs().biz).emptyMessage
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_large_inbox
                iconParams.tintColorAttr = R.attr.a2i
                model.iconType = 0
                model.icon = iconParams
                statusView.setStatus(model)
            }

            RefreshNoticeEvent -> {
                ViewHelper3.showLoading(fragment.getStatusView())
            }

            FilterNoticeEvent -> {
                ViewVisibility.setVisibility(0, fragment.getStatusView())
                val statusView = fragment.getStatusView()
                val model = StatusModel()
                StatusBinder.applyErrorStyle(model)
                // The retry only shows loading again, and this handler starts no reload itself.
                model.onRetry = {
                    ViewHelper3.showLoading(fragment.getStatusView())
                }
                statusView.setStatus(model)
            }
        }
    }
}
