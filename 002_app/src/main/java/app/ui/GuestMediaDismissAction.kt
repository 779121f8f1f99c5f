/*
 * Dismisses the given guest media panel when invoked with a link state event whose key equals
 * EVENT_CLOSED_BY_HOST; other keys do nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManagePanel

class GuestMediaDismissAction(val panel: GuestMediaManagePanel) :
    Function1<LinkStateEvent, Unit> {
    override fun invoke(ee: LinkStateEvent) {
        if (EVENT_CLOSED_BY_HOST == ee.key) panel.dismiss()
    }

    companion object {
        private const val EVENT_CLOSED_BY_HOST = "business_mute_guest_close_by_host"
    }
}
