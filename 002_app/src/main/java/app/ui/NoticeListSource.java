package app.ui;

import X._03X3;
import X._03Y4;

import kotlin.Unit;

import webcast.api.feed.TopliveNoticeListRequest;

public final class NoticeListSource implements NoticeListOperator {
    @Override
    public final Object adjustUnreadCount(int type, long noticeId, _03X3 continuation) {
        // Types 1 and 2 consume one unread notice, type 3 clears them all
        if (type == 1 || type == 2) {
            Long l = NotificationDataManager.unreadCount;
            if (l != null) {
                NotificationDataManager.unreadCount = Long.valueOf(l - 1);
            }
        } else if (type == 3) {
            NotificationDataManager.unreadCount = 0L;
        }
        Object result = CoroutineScopeFactory.runScoped(new AdjustUnreadCountBlock(type, noticeId, null), continuation);
        if (result != _03Y4.LJFF()) {
            result = Unit.INSTANCE;
        }
        if (result == _03Y4.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadNotices(TopliveNoticeListRequest request, LoadType2 loadType, LoadNoticesContinuation continuation) {
        long lastNoticeId = request.lastNoticeId;
        return CoroutineScopeFactory.runScoped(new NoticeListLambda(lastNoticeId, loadType, request, null), continuation);
    }
}
