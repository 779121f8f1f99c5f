/*
 * When invoked, writes one line of the form "p_s:<label>: <message>" under the FCP_Component tag
 * and returns Unit. The message is taken from the supplier only at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FcpComponentLogger extends Lambda implements Function0 {
    public final String label;
    public final Function0<String> messageProvider;

    public FcpComponentLogger(String str, Function0<String> function0) {
        super(0);
        this.label = str;
        this.messageProvider = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LogConfig.level;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("p_s:");
        builder.append(this.label);
        builder.append(": ");
        LazyValue lazyValue = TraceUtils.lazyValue;
        Function0<String> function0 = this.messageProvider;
        String message = null;
        // With a null supplier the text "null" is appended. If the supplier throws an Exception,
        // that exception's message is logged in its place, so the exception does not escape the
        // logger.
        try {
            if (function0 != null) {
                message = (String) function0.invoke();
            }
        } catch (Exception e) {
            message = e.getMessage();
        }
        builder.append(message);
        Logger4.log("FCP_Component", StringBuilderUtils.release(builder));
        return Unit.INSTANCE;
    }
}
