/*
 * Defers one of four small jobs until run() is called, with caseIndex choosing the job and the
 * four untyped fields read differently per case. Cases 0 and 1 treat owner as a LynxHolder and
 * payload as a JavaOnlyMap, and deliver the observer and callback ids either as a global
 * "onIntersectionObserver" event or directly to the holder's JSProxy. Cases 2 and 3 treat payload
 * as a SkylightListViewModel and owner as a List, and pass both ints and the list to
 * ListState2.updateItems. Each job runs inside a named trace, and throwables that
 * ExceptionFilter.isIgnorable accepts are swallowed.
 */
package Y;

import X.ExceptionFilter;
import X.GlobalEventEmitter;
import X.ListState2;
import X.LynxHolder;
import X.PowerListView;
import X.SkylightItems;
import X.TraceLog;

import bridge.LynxSession;

import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.tasm.core.JSProxy;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import java.util.List;

public class ObserverRunnable implements Runnable {
    // Selects which body run() executes.
    public final int caseIndex;
    /**
     * In cases 0 and 1 this is the JavaOnlyMap that is forwarded; in cases 2 and 3 it is the
     * SkylightListViewModel.
     */
    public Object payload;
    /**
     * In cases 0 and 1 this is the LynxHolder whose session or proxy reference is read; in cases 2
     * and 3 it is the List handed to updateItems.
     */
    public Object owner;
    /**
     * In cases 2 and 3 this field and callbackId become the second and third arguments of
     * ListState2.updateItems.
     */
    public int observerId;
    public int callbackId;

    public ObserverRunnable(Object payload, int observerId, int callbackId, Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.observerId = observerId;
        this.callbackId = callbackId;
        this.owner = owner;
    }

    /**
     * An ignorable throwable is dropped and the trace still ends; any other throwable is rethrown
     * before endTrace is reached.
     */
    public static final void runSendGlobalEvent(ObserverRunnable task) {
        TraceLog.beginTrace("LynxIntersectionObserverManager@1299.sendIntersectionObserverGlobalEvent$1");
        try {
            task.sendGlobalEvent();
        } catch (Throwable e) {
            if(!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLog.endTrace("LynxIntersectionObserverManager@1299.sendIntersectionObserverGlobalEvent$1");
    }

    public static final void runCallIntersectionObserver(ObserverRunnable task) {
        TraceLog.beginTrace("LynxIntersectionObserverManager@1299.callIntersectionObserver$1");
        try {
            LynxHolder holder = (LynxHolder) task.owner;
            // When the proxy reference has been cleared, the callback is skipped without error.
            JSProxy trace = holder.proxyRef.get();
            if (trace != null) {
                trace.LIZJ(task.observerId, task.callbackId, (JavaOnlyMap) task.payload);
            }
        } catch (Throwable e) {
            if(!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLog.endTrace("LynxIntersectionObserverManager@1299.callIntersectionObserver$1");
    }

    /**
     * Does the same update as runApplyActiveStatus, and only the trace label differs; nothing
     * happens when the view model has no list view or the view has no state.
     */
    public static final void runUpdateActiveStatus(ObserverRunnable task) {
        TraceLog.beginTrace("SkylightListViewModel@8bc2.updateActiveStatusData$2$1$invoke$$inlined$safeMutateListAlways$1");
        try {
            SkylightListViewModel vm = (SkylightListViewModel) task.payload;
            PowerListView listView = vm.FLAG_BITS;
            if (listView != null) {
                ListState2<SkylightItems> state = listView.getState();
                if (state != null) {
                    ListState2.updateItems(state, task.observerId, task.callbackId, (List) task.owner);
                }
            }
        } catch (Throwable e) {
            if(!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLog.endTrace("SkylightListViewModel@8bc2.updateActiveStatusData$2$1$invoke$$inlined$safeMutateListAlways$1");
    }

    public static final void runApplyActiveStatus(ObserverRunnable task) {
        TraceLog.beginTrace("SkylightListViewModel@8bc2.applyActiveStatusInPlace$2$invoke$$inlined$safeMutateListAlways$2");
        try {
            SkylightListViewModel vm = (SkylightListViewModel) task.payload;
            PowerListView listView = vm.FLAG_BITS;
            if (listView != null) {
                ListState2<SkylightItems> state = listView.getState();
                if (state != null) {
                    ListState2.updateItems(state, task.observerId, task.callbackId, (List) task.owner);
                }
            }
        } catch (Throwable e) {
            if(!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLog.endTrace("SkylightListViewModel@8bc2.applyActiveStatusInPlace$2$invoke$$inlined$safeMutateListAlways$2");
    }

    /**
     * Runs without the trace and exception filter when called directly. Returns quietly if the
     * session reference is cleared or the session has no emitter; ids 3 and 7 are sent as a
     * one-element array [{observerId:3, callbackId:7, payload:…}].
     */
    public final void sendGlobalEvent() {
        LynxSession session = ((LynxHolder) owner).sessionRef.get();
        if (session == null) return;

        GlobalEventEmitter emitter = session.getEventEmitter();
        if (emitter == null) return;

        JavaOnlyArray array = new JavaOnlyArray();
        JavaOnlyMap map = new JavaOnlyMap();

        map.putInt("observerId", observerId);
        map.putInt("callbackId", callbackId);
        map.putMap("payload", (JavaOnlyMap) payload);

        array.pushMap(map);
        emitter.sendGlobalEvent("onIntersectionObserver", array);
    }

    @Override
    public final void run() {
        // caseIndex values outside 0 to 3 make run() a no-op.
        switch (caseIndex) {
            case 0:
                runSendGlobalEvent(this);
                break;
            case 1:
                runCallIntersectionObserver(this);
                break;
            case 2:
                runUpdateActiveStatus(this);
                break;
            case 3:
                runApplyActiveStatus(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // A case 2 task prints "2_" followed by Object's default string, so logs show which job it
        // carries.
        return caseIndex + "_" + super.toString();
    }
}
