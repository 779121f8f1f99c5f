/*
 * Wraps one of three zero-argument actions, picked by the index fixed at construction: passing the
 * stored flag to a callback, passing its inverse, or building a state-change log line from a
 * switch state's name and the flag.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.SwitchState4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class StateChangeAction extends LambdaBase implements Function0 {
    public final int it;

    public boolean flag;
    public Object target;

    /**
     * The switch state suits only index 1, the single branch that casts target to a switch state.
     */
    public StateChangeAction(SwitchState4 state, boolean flag, int i) {
        super(0);
        this.it = i;
        this.target = state;
        this.flag = flag;
    }

    public StateChangeAction(Function1 callback, boolean flag, int i) {
        super(0);
        this.it = i;
        this.target = callback;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // "it" selects which of the merged actions this instance performs
        switch (this.it) {
            case 0:
                ((Function1) this.target).invoke(Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
            case 1:
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("onStateChange: ");
                builder.append(((SwitchState4) this.target).name());
                builder.append(' ');
                builder.append(this.flag);
                return StringBuilderUtils.build(builder);
            case 2:
                ((Function1) this.target).invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
