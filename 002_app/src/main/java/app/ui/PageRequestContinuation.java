package app.ui;

import X._03X3;
import X._03X5;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.toplives.notifications.repo.LiveNotificationDataManager", f = "LiveNotificationDataManager.kt", l = 131, m = "doRequestPage")
public final class PageRequestContinuation extends _03X5 {
    public int label;
    public Object result;
    public final NotificationDataManager dataManager;

    public PageRequestContinuation(NotificationDataManager dataManager, _03X3<? super PageRequestContinuation> completion) {
        super((_03X3) completion);
        this.dataManager = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.beginSection("LiveNotificationDataManager@748d.doRequestPage$1");
        this.result = value;
        // Flags the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object result = this.dataManager.doRequestPage(null, this);
        TraceLogger.endSection("LiveNotificationDataManager@748d.doRequestPage$1");
        return result;
    }
}
