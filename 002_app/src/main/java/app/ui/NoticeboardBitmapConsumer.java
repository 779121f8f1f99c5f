/*
 * Stores image info fetched from the server on the noticeboard guest controller, inside a trace
 * section.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;

public final class NoticeboardBitmapConsumer<T> implements Consumer2 {
    public final NoticeboardGuestController controller;

    public NoticeboardBitmapConsumer(NoticeboardGuestController noticeboardguestcontroller) {
        controller = noticeboardguestcontroller;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NoticeboardGuestController@b397.getBitmapFromServer$3");
        // The argument must be a NoticeboardImageInfo; each result replaces the controller's
        // previous info, and a null result clears it.
        NoticeboardImageInfo noticeboardimageinfo = (NoticeboardImageInfo) obj;
        controller.noticeboardImageInfo = noticeboardimageinfo;
        TraceLogger.end("NoticeboardGuestController@b397.getBitmapFromServer$3");
    }
}
