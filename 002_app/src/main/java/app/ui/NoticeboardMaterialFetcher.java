/*
 * Maps any upstream value to a request for the running noticeboard material and exposes the result
 * as an observable of NoticeboardImageInfo. It fills the request from the controller's static
 * current noticeboard id, the controller's media node id, the active link session's channel id and
 * the global room. Any missing piece becomes 0 or an empty string. The response is logged, mapped,
 * passed to a dispatcher that calls back into the controller, and mapped again to image info.
 */
package app.ui;

import dispatch.NoticeboardCallbackDispatcher;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.android.live.liveinteract.multilive.model.GetRunningNoticeboardMaterialContentParams;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

public final class NoticeboardMaterialFetcher<T, R> implements Mapper {
    public final NoticeboardGuestController controller;

    public NoticeboardMaterialFetcher(final NoticeboardGuestController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(final Object o) {
        final NoticeboardGuestController controller = this.controller;
        controller.getClass();
        ServiceLocator9.getInstance().getClass();
        final INoticeboardApi api = (INoticeboardApi)ServiceLocator9.getService(INoticeboardApi.class);
        final GetRunningNoticeboardMaterialContentParams params = new GetRunningNoticeboardMaterialContentParams();
        // currentNoticeboardId is static, so it is shared across controller instances; null
        // becomes 0.
        final Long currentId = NoticeboardGuestController.currentNoticeboardId;
        long longValue;
        if (currentId != null) {
            longValue = currentId;
        }
        else {
            longValue = 0L;
        }
        params.noticeboardId = longValue;
        final String mediaNodeId = controller.mediaNodeId;
        String s;
        if (mediaNodeId != null) {
            s = mediaNodeId;
        }
        else {
            s = "";
        }
        params.mediaNodeId = s;
        final LinkSession linkSession = ServiceLocator18.getInstance().getLinkSession();
        long parseLong;
        // The channel id is held as a string and parsed to a long; no session or no id gives 0.
        if (linkSession != null && (s = linkSession.getChannelId()) != null) {
            parseLong = CastLongProtector.parseLong(s);
        }
        else {
            parseLong = 0L;
        }
        params.channelId = parseLong;
        final Room room = (Room)DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        long id;
        if (room != null) {
            id = room.getId();
        }
        else {
            id = 0L;
        }
        params.roomId = id;
        // The request runs on the IO scheduler; the dispatcher step sees each mapped value before
        // the final mapping to NoticeboardImageInfo.
        final AsyncStream map = api.getRunningMaterialContent(params).subscribeOn(SchedulerProvider.io()).doOnSuccess(MaterialSuccessLogger.INSTANCE).doOnError(MaterialErrorLogger.INSTANCE).map(MaterialMapper.INSTANCE).doOnNext(new NoticeboardCallbackDispatcher(controller, 1)).map(NoticeboardImageMapper.INSTANCE);
        // The chain is returned directly if it can already expose an observable; otherwise it is
        // wrapped.
        if ((Object) map instanceof ObservableProvider) {
            return ((ObservableProvider) (Object) map).asObservable();
        }
        return new ObservableWrapper<>(map);
    }
}
