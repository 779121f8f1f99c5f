package app.ui;

import X._03X3;

import webcast.api.feed.TopliveNoticeListRequest;

public interface NoticeListOperator extends Operator {
    Object adjustUnreadCount(int type, long noticeId, _03X3 continuation);

    Object loadNotices(TopliveNoticeListRequest request, LoadType2 loadType, LoadNoticesContinuation continuation);
}
