/*
 * Suspend block that takes a pending entity toward a database insert. invoke uses create to copy
 * the entity into a new instance bound to the given continuation, then runs invokeSuspend with
 * Unit. invokeSuspend looks up the DAO of SocialInteractionDatabase's instance and wraps the
 * entity in a one-element list inside a try. The catch puts "insertEntity failed: " and the
 * exception message into a pooled builder and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.db.SocialInteractionDatabase;

import java.util.Collections;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sdk.psp.utils.PersistenceUtils$insertEntity$1", f = "PersistenceUtils.kt", l = {}, m = "invokeSuspend")
public final class InsertEntityCoroutine extends _03X7 implements Function2 {
    public final PendingEntity entity;

    public InsertEntityCoroutine(PendingEntity pendingEntity, _03X3<? super InsertEntityCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.entity = pendingEntity;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // The entity reference is passed to the copy as is, so both instances point to the same
        // PendingEntity.
        return (_03X3<Unit>) (_03X3) new InsertEntityCoroutine(this.entity, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InsertEntityCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PersistenceUtils@588e.insertEntity$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        try {
            SocialInteractionDatabase.instance.getValue().dao();
            // Collections.singletonList gives an immutable list of exactly this one entity.
            Collections.singletonList(this.entity);
            // always ends in an exception, handled below
            throw null;
        } catch (Exception e) {
            // Exceptions from the database lookup also land here and are not rethrown, so the
            // block completes normally with Unit.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("insertEntity failed: ").append(e.getMessage()));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PersistenceUtils@588e.insertEntity$1");
            return unit;
        }
    }
}
