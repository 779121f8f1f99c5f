/*
 * Turns a StellarActionDO into a model, routes it through ActionRouter3, and runs the optional
 * onHandled callback when routing reports the action as consumed. The parent handler comes from a
 * shared ObjectRef on each call rather than being fixed at construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ActionHandler：动作处理器，解析 StellarActionDO 后交给 ActionRouter3 分发，
 * 分发结果为已处理时回调 onHandled。
 */
public
final
class ActionHandler8 implements  ButtonAction2 {


    public final HostActivity host;

    public final TraceInfo traceInfo;

    public final Fragment fragment;

    public final ObjectRef<ButtonAction2> parentHolder;

    public final Function0<Unit> onHandled;

    public ActionHandler8(HostActivity host, TraceInfo traceInfo, Fragment fragment, ObjectRef<ButtonAction2> parentHolder, Function0<Unit> onHandled) {
        this.host = host;
        this.traceInfo = traceInfo;
        this.fragment = fragment;
        this.parentHolder = parentHolder;
        this.onHandled = onHandled;
    }

    @Override
    public final void handle(StellarActionDO action, ActionParams3 params, Fragment sourceFragment) {


        HostActivity host = this.host;

        TraceInfo trace = this.traceInfo;

        // A fragment passed by the caller takes priority, and the fragment given to the
        // constructor is the fallback when it is null.
        Fragment f = (sourceFragment == null) ? this.fragment : sourceFragment;
        // The holder is read at call time, so a holder that is filled after construction is seen
        // here. ActionRouter3 does this when it points a holder at the handler itself.
        ButtonAction2 h = this.parentHolder.element;

        StellarActionMapper.logAction(action);
        String eventUrl = action.eventUrl;

        StellarActionMapper.logUrl(eventUrl);


        StellarActionModel result = StellarActionMapper.parseAction(action);
        boolean handled = false;
        if (result != null) {
            // ActionRouter3 returns true only for an open-scheme action whose flag is 1, so
            // onHandled runs for no other action. A null parse result skips dispatch and leaves
            // handled false.
            handled = ActionRouter3.dispatch(host, result, trace, f, h);
        }
        if (handled && onHandled != null) {
            onHandled.invoke();
        }

    }
}
