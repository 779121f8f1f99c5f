/*
 * Suspending one-argument block that logs a no-network fetch for the bulletin item list endpoint,
 * naming the board's channel id. It then stores an error result in the shared $result reference.
 * That result has ERROR status, is not empty, has no cursor, holds the _02td.INSTANCE list, zero
 * page index and size, zero max and min times, and the status code of
 * NetworkErrorType.LOCAL_NETWORK_AVAILABLE. It completes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._02td;
import X._02y2;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._05fR;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendTask;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$getBulletinResultWrapper$3", f = "BulletinListViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoNetworkResultLambda extends _03X7 implements Function1 {
    public final BulletinListViewModel this$0;
    public final _02y2<BulletinResultWrapper> $result;

    public NoNetworkResultLambda(BulletinListViewModel bulletinListViewModel, _02y2<BulletinResultWrapper> objectRef, _03X3<? super NoNetworkResultLambda> continuation) {
        super(1, (_03X3) continuation);
        this.this$0 = bulletinListViewModel;
        this.$result = objectRef;
    }

    @Override
    public final _03X3<Unit> create(_03X3<?> completion) {
        // create builds a fresh instance bound to the same view model and the same result
        // reference, so each run gets its own frame but writes to the shared holder.
        return (_03X3<Unit>) (_03X3) new NoNetworkResultLambda(this.this$0, this.$result, (_03X3) completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // invoke creates a new instance for the given continuation and runs its body at once with
        // Unit as input.
        return ((SuspendTask) (Object) create((_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.getBulletinResultWrapper$3");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        StringBuilder builder = StringHelper.builder().append("status:no network\uff0c channelID: ");
        // A missing board parameter is tolerated; the log then shows null as the channel id.
        BoardParamKey boardParam = this.this$0.getBoardParam();
        Logger.logRequest("/tiktok/bulletin/item/list/", "fetch",
                StringHelper.build(builder.append(boardParam != null ? boardParam.channelId : null).append(' ')));
        _02y2<BulletinResultWrapper> resultRef = this.$result;
        ErrorCode3 errorCode = ErrorCode3.ERROR;
        _02td emptyList = _02td.INSTANCE;
        Long maxTime = _05fR.LJFF(0L);
        Long minTime = _05fR.LJFF(0L);
        _05fR.LJFF(0L);
        int statusCode = NetworkErrorType.LOCAL_NETWORK_AVAILABLE.getStatusCode();
        // Writing into element of the reference passed at construction is how this result reaches
        // whoever created the block.
        resultRef.element = new BulletinResultWrapper(errorCode, false, null, emptyList, 0, 0, maxTime, minTime, statusCode);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("BulletinListViewModel@dbe7.getBulletinResultWrapper$3");
        return unit;
    }
}
