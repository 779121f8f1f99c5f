/*
 * Suspend block that carries an expiry time into a database cleanup step. invoke calls create,
 * which builds a new instance with the same expireTime bound to the given continuation, and then
 * runs invokeSuspend with Unit. invokeSuspend looks up the DAO of SocialInteractionDatabase's
 * instance inside a try. The catch puts "deleteExpiredItems failed: " and the exception message
 * into a pooled builder and returns Unit, so the caller sees normal completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.db.SocialInteractionDatabase;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sdk.psp.utils.PersistenceUtils$deleteExpiredItems$appStateListener$1$onStateChange$1", f = "PersistenceUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteExpiredItemsCoroutine extends _03X7 implements Function2 {
    public final long expireTime;

    public DeleteExpiredItemsCoroutine(long j, _03X3<? super DeleteExpiredItemsCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.expireTime = j;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Each run gets a separate instance, so expireTime is copied and not shared through
        // mutable state.
        return (_03X3<Unit>) (_03X3) new DeleteExpiredItemsCoroutine(this.expireTime, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteExpiredItemsCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PersistenceUtils@588e.deleteExpiredItems$appStateListener$1$onStateChange$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        try {
            SocialInteractionDatabase.instance.getValue().dao();
            // always ends in an exception, handled below
            throw null;
        } catch (Exception e) {
            // Any Exception from the database lookup also ends here; it is not rethrown.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("deleteExpiredItems failed: ").append(e.getMessage()));
            Unit unit = Unit.INSTANCE;
            // The matching TraceLogger.end sits in the catch, paired with the begin at the top of
            // invokeSuspend.
            TraceLogger.end("PersistenceUtils@588e.deleteExpiredItems$appStateListener$1$onStateChange$1");
            return unit;
        }
    }
}
