/*
 * Bundles four zero-argument callbacks that share one boolean flag. Types 0 and 1 broadcast a
 * command or task event to every listener in the static TriggerListenerRegistry list, and types 2
 * and 3 store the flag in KeyValueStore under a fixed key. In the broadcast bodies the flag picks
 * the branch, with true meaning triggered and false meaning reset, and every body returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.KeyValueStore;
import app.ui.LambdaBase;
import app.ui.TriggerListener;
import app.ui.TriggerListenerRegistry;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS55S0010000_39_I1 extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int type;
    public boolean flag;

    /**
     * This constructor fixes flag to true, so only the two-argument constructor can build a reset
     * callback.
     */
    public AwS55S0010000_39_I1(int i) {
        super(0);
        this.type = i;
        this.flag = true;
    }

    public AwS55S0010000_39_I1(boolean z, int i) {
        super(0);
        this.type = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.type) {
            case 0: return notifyCmdListeners(this);
            case 1: return notifyTaskListeners(this);
            case 2: return storeCmdTriggered(this);
            case 3: return storeTaskTriggered(this);
            default: return null;
        }
    }

    public static final Object notifyCmdListeners(AwS55S0010000_39_I1 lambda) {
        ArrayList arrayList = TriggerListenerRegistry.listeners;
        boolean z = lambda.flag;
        // The shared list is walked with its iterator, so a listener that adds to or removes from
        // it during the callback makes ArrayList throw ConcurrentModificationException.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TriggerListener listener = (TriggerListener) it.next();
            if (z) {
                listener.onCmdTriggered();
            } else {
                listener.onCmdReset();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object notifyTaskListeners(AwS55S0010000_39_I1 lambda) {
        ArrayList arrayList = TriggerListenerRegistry.listeners;
        boolean z = lambda.flag;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TriggerListener listener = (TriggerListener) it.next();
            if (z) {
                listener.onTaskTriggered();
            } else {
                listener.onTaskReset();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object storeCmdTriggered(AwS55S0010000_39_I1 lambda) {
        // The stored value is the flag as captured, so a callback built with false records the
        // command as not triggered.
        KeyValueStore.getInstance().storeBoolean("dex2oat_cmd_has_triggered", lambda.flag);
        return Unit.INSTANCE;
    }

    public static final Object storeTaskTriggered(AwS55S0010000_39_I1 lambda) {
        KeyValueStore.getInstance().storeBoolean("dex2oat_task_has_triggered", lambda.flag);
        return Unit.INSTANCE;
    }
}
