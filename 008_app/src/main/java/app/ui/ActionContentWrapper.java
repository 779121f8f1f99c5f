/*
 * Replays AigeChatMessagesKt.renderAction with a stored action and stored flags, using whichever
 * composer is passed to invoke at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentWrapper extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> action;
    public final int changed;

    /**
     * Takes the flags first and the action second, the reverse of the field order.
     */
    public ActionContentWrapper(int i, Function0 function0) {
        super(2);
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument above is unboxed and dropped; the stored flags get their lowest bit
        // set first, so 6 becomes 7.
        AigeChatMessagesKt.renderAction(this.action, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
