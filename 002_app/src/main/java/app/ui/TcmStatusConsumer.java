/*
 * Handles a TCM bar status response. It parses the JSON in response.data with Gson into a
 * TcmBarStatus and stores its barStatus on the trigger. It lets the priority ability react to
 * statuses 1 to 9, then publishes the status through the host's subject. TcmStatusEmitter uses the
 * same subject selection.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatus;
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatusResponse;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusBottomBarTrigger;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TriggerAssemHost;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import java.lang.reflect.Type;

public final class TcmStatusConsumer<T> implements Consumer2 {
    public final TcmOrderStatusBottomBarTrigger trigger;

    public TcmStatusConsumer(TcmOrderStatusBottomBarTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView$1$1");

        TcmBarStatusResponse response = (TcmBarStatusResponse) o;
        Gson gson = GsonProvider3.getGson();
        // A TypeToken subclass keeps the target type available at runtime for Gson.
        Type barStatusType = new TcmBarStatusTypeToken().getType();
        TcmBarStatus tcmBarStatus = (TcmBarStatus) GsonProtectorUtils.fromJson(gson, response.data, barStatusType);

        // Stored before dispatch, so later readers such as TcmStatusEmitter see the latest value.
        trigger.bottomBarState = tcmBarStatus.barStatus;

        // Only statuses 1 through 9 notify the priority ability; for example 0 or 10 skip it but
        // are still published below.
        switch (trigger.bottomBarState) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                PriorityAbility priorityAbility = trigger.getPriorityAbility();
                if (priorityAbility != null) {
                    priorityAbility.handleBarStatus(trigger, true);
                    break;
                }
                break;

            default:
                break;
        }

        int i = trigger.bottomBarState;
        TriggerAssemHost host = trigger.host;
        BehaviorSubject observable;

        // A negative mode selects the lazily created subject, otherwise the cached one is used
        if (host.mode < 0) {
            observable = (BehaviorSubject) host.lazyHolder.getValue();
        } else {
            observable = host.callbackHolder;
            // The cached subject is created on first use and reused on later calls.
            if (observable == null) {
                observable = new BehaviorSubject();
                host.callbackHolder = observable;
            }
        }

        observable.onNext(Integer.valueOf(i));

        TraceLogger.end("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView$1$1");
    }
}
