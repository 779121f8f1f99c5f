/*
 * Continuation object for BulletinProfileViewModel.getBulletinBoardFromServer. It holds the
 * accountInfo, result and label fields of the suspended call. On resume it re-enters that method,
 * passing itself, so the method can continue from where it suspended. Each resume is wrapped in a
 * TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel", f = "BulletinProfileViewModel.kt", l = {779, 789}, m = "getBulletinBoardFromServer")
public final class BulletinBoardFromServerContinuation extends _03X5 {
    public BulletinAccountInfoResponse accountInfo;
    public Object result;
    public int label;
    public final BulletinProfileViewModel viewModel;

    public BulletinBoardFromServerContinuation(BulletinProfileViewModel bulletinProfileViewModel, _03X3<? super BulletinBoardFromServerContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = bulletinProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("BulletinProfileViewModel@3b06.getBulletinBoardFromServer$1");
        // The resumed value is stored before re-entry so the suspend method can read it from
        // result.
        this.result = obj;
        // Flags the continuation as resumed so the suspend method continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, including a suspension marker, goes straight back to the
        // caller; the endSection call still runs first.
        Object bulletinBoardFromServer = this.viewModel.getBulletinBoardFromServer(0L, this);
        TraceLogger.endSection("BulletinProfileViewModel@3b06.getBulletinBoardFromServer$1");
        return bulletinBoardFromServer;
    }
}
