/*
 * Suspend lambda of one argument that publishes a received DC sync state into the view model's
 * page data. create builds a fresh instance that carries the argument in value. invoke builds such
 * an instance and runs its invokeSuspend at once. invokeSuspend sets value on
 * getPageLiveData().data inside a TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel$startDCSync$3$1", f = "BulletinProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class DcSyncStateLambda extends _03X7 implements Function2 {
    public Object value;
    public final BulletinProfileViewModel viewModel;

    public DcSyncStateLambda(BulletinProfileViewModel bulletinProfileViewModel, _03X3<? super DcSyncStateLambda> continuation) {
        super(2, (_03X3) continuation);
        this.viewModel = bulletinProfileViewModel;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        DcSyncStateLambda dcSyncStateLambda = new DcSyncStateLambda(this.viewModel, (_03X3) continuation);
        // The argument is stored on the new instance, not on this one, so each invocation keeps
        // its own value.
        dcSyncStateLambda.value = obj;
        return (_03X3<Unit>) (_03X3) dcSyncStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The Unit passed here is not the state; the published state comes from value set in
        // create.
        return ((DcSyncStateLambda) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("BulletinProfileViewModel@3b06.startDCSync$3$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        Object dcSyncState = this.value;
        // The state object is handed on as is, including null if the argument was null.
        viewModel.getPageLiveData().data.setValue(dcSyncState);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("BulletinProfileViewModel@3b06.startDCSync$3$1");
        return unit;
    }
}
