/*
 * Continuation object for BulletinProfileViewModel.getBulletinBoardAccountInfo. It holds the uid,
 * result and label fields of the suspended call. On resume it re-enters that method, passing
 * itself, so the method can continue from its saved point. Each resume is wrapped in a TraceLogger
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel", f = "BulletinProfileViewModel.kt", l = {753, 773}, m = "getBulletinBoardAccountInfo")
public final class BulletinBoardAccountInfoContinuation extends _03X5 {
    public long uid;
    public Object result;
    public int label;
    public final BulletinProfileViewModel viewModel;

    public BulletinBoardAccountInfoContinuation(BulletinProfileViewModel bulletinProfileViewModel, _03X3<? super BulletinBoardAccountInfoContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = bulletinProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$1");
        // The resumed value is stored before re-entry so the suspend method can read it from
        // result.
        this.result = obj;
        // Flags the continuation as resumed so the suspend method continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, including a suspension marker, goes straight back to the
        // caller.
        Object bulletinBoardAccountInfo = this.viewModel.getBulletinBoardAccountInfo(0L, this);
        TraceLogger.endSection("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$1");
        return bulletinBoardAccountInfo;
    }
}
