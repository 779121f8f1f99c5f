package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import webcast.api.feed.TopliveNoticeUnreadCountData;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.toplives.notifications.repo.LiveNotificationDataManager$requestNotificationState$1$1", f = "LiveNotificationDataManager.kt", l = {}, m = "invokeSuspend")
public final class NotificationStateContinuation extends _03X7 implements Function2 {
    public final NotificationStateListener listener;
    public final TopliveNoticeUnreadCountData unreadData;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("LiveNotificationDataManager@748d.requestNotificationState$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        listener.onUnreadCount(unreadData);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("LiveNotificationDataManager@748d.requestNotificationState$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotificationStateContinuation(NotificationStateListener listener, TopliveNoticeUnreadCountData unreadData, _03X3<? super NotificationStateContinuation> completion) {
        super(2, (_03X3) completion);
        this.listener = listener;
        this.unreadData = unreadData;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new NotificationStateContinuation(listener, unreadData, (_03X3) completion);
    }
}
