/*
 * Suspending one-argument block that logs a no-network fetch for the bulletin item list endpoint,
 * naming the board's channel id. It then pushes a failure into the view model through
 * updateListState$default, passing the _02td.INSTANCE list and a FailedResult that wraps a new
 * Exception. It completes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._02td;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._05fR;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendTask;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$updateBulletinListToNew$1$2", f = "BulletinListViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateListToNewLambda extends _03X7 implements Function1 {
    public final BulletinListViewModel this$0;

    public UpdateListToNewLambda(BulletinListViewModel bulletinListViewModel, _03X3<? super UpdateListToNewLambda> continuation) {
        super(1, (_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final _03X3<Unit> create(_03X3<?> completion) {
        // create makes a fresh instance bound to the same view model for the given completion.
        return (_03X3<Unit>) (_03X3) new UpdateListToNewLambda(this.this$0, (_03X3) completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // invoke builds a new instance and runs its body immediately with Unit as input.
        return ((SuspendTask) (Object) create((_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.updateBulletinListToNew$1$2");
        _03Y4.LJFF();
        _03aS.LIZIZ($result);
        StringBuilder builder = StringHelper.builder().append("status:no network\uff0c channelID: ");
        // With no board parameter, the log shows null as the channel id instead of failing.
        BoardParamKey boardParam = this.this$0.getBoardParam();
        Logger.logRequest("/tiktok/bulletin/item/list/", "fetch",
                StringHelper.build(builder.append(boardParam != null ? boardParam.channelId : null).append(' ')));
        _02td emptyList = _02td.INSTANCE;
        _05fR.LJFF(0L);
        _05fR.LJFF(0L);
        _05fR.LJFF(0L);
        NetworkErrorType.LOCAL_NETWORK_AVAILABLE.getStatusCode();
        BulletinListViewModel viewModel = this.this$0;
        // The Exception is only carried inside the FailedResult; it is never thrown here.
        Exception exception = new Exception();
        BulletinListViewModel.updateListState$default(viewModel, emptyList, new FailedResult<>(exception), 4);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("BulletinListViewModel@dbe7.updateBulletinListToNew$1$2");
        return unit;
    }
}
