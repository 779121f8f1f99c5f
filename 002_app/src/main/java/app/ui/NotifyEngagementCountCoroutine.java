/*
 * Broadcasts a changed flag to every listener in FamilyPairingManager.engagementCountListeners as
 * a suspend block. invoke calls create, which copies the flag into a new instance, stores the
 * first argument in its mutable value field, and binds it to the given continuation. invokeSuspend
 * then loops over the listeners and calls onShowEngagementCountChanged on each one, guarding each
 * call on its own. It returns Unit between TraceLogger begin and end marks.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager;

import X._02rB;
import X._02rE;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager$notifyChangeShowEngagementCount$1$1$1", f = "FamilyPairingManager.kt", l = {}, m = "invokeSuspend")
public final class NotifyEngagementCountCoroutine extends _03X7 implements Function2 {
    public Object value;
    // The flag is fixed at construction and is delivered unchanged to each listener.
    public final boolean value2;

    public NotifyEngagementCountCoroutine(boolean z, _03X3<? super NotifyEngagementCountCoroutine> completion) {
        super(2, (_03X3) completion);
        this.value2 = z;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        NotifyEngagementCountCoroutine notifyEngagementCountCoroutine = new NotifyEngagementCountCoroutine(this.value2, (_03X3) completion);
        // Unlike the flag, value is assigned after construction, which is why it is not final.
        notifyEngagementCountCoroutine.value = value;
        return (_03X3<Unit>) (_03X3) notifyEngagementCountCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotifyEngagementCountCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FamilyPairingManager@6b46.notifyChangeShowEngagementCount$1$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        for (EngagementCountListener listener : FamilyPairingManager.engagementCountListeners) {
            boolean isSucceeded = this.value2;
            // Each listener call has its own try, so a Throwable is wrapped in _02rE and the loop
            // continues; with three listeners where the second throws, the first and third still
            // get the flag.
            try {
                listener.onShowEngagementCountChanged(isSucceeded);
                _02rB.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                _02rB.constructor_impl(new _02rE(th));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FamilyPairingManager@6b46.notifyChangeShowEngagementCount$1$1$1");
        return unit;
    }
}
