package app.ui;

import X._03X3;
import X._03X5;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.toplives.notifications.repo.LiveNotificationDataManager", f = "LiveNotificationDataManager.kt", l = 144, m = "doRequestUnreadCount")
public final class UnreadCountRequestContinuation extends _03X5 {
    public int label;
    public Object result;
    public final NotificationDataManager dataManager;

    public UnreadCountRequestContinuation(NotificationDataManager dataManager, _03X3<? super UnreadCountRequestContinuation> completion) {
        super((_03X3) completion);
        this.dataManager = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.beginSection("LiveNotificationDataManager@748d.doRequestUnreadCount$1");
        this.result = value;
        // Flags the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object result = this.dataManager.doRequestUnreadCount(0L, this);
        TraceLogger.endSection("LiveNotificationDataManager@748d.doRequestUnreadCount$1");
        return result;
    }
}
