/*
 * Republishes the trigger's current bottom bar state, parsing nothing, to the subject chosen by
 * the host's mode: the lazily created one for a negative mode, otherwise the cached
 * callbackHolder, which is created on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusBottomBarTrigger;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TriggerAssemHost;

public final class TcmStatusEmitter<T> implements Consumer2 {
    public final TcmOrderStatusBottomBarTrigger trigger;

    public TcmStatusEmitter(TcmOrderStatusBottomBarTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void accept(Object o) {
        // The state is read before tracing starts; the accepted value itself is ignored.
        int state = this.trigger.bottomBarState;
        BehaviorSubject subject;
        TraceLogger.begin("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView$1$2");
        TriggerAssemHost host = this.trigger.host;

        if (host.mode < 0) {
            subject = (BehaviorSubject) host.lazyHolder.getValue();
        } else {
            subject = host.callbackHolder;
            if (subject == null) {
                subject = new BehaviorSubject();
                host.callbackHolder = subject;
            }
        }

        subject.onNext(state);
        TraceLogger.end("TcmOrderStatusBottomBarTrigger@8015.requestTcmStatusBarView$1$2");
    }
}
