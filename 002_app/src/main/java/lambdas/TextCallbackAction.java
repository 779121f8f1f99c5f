/*
 * Delays handing a text to a one-argument callback until invoke runs. Invoke wraps the text in
 * AiAutoCut for kinds 0 and 1, or in Next for kind 2, and passes the wrapper on. A null text means
 * the callback is not called at all.
 */
package lambdas;

import app.ui.AiAutoCut;
import app.ui.Next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TextCallbackAction implements Function0 {
    public Object callback;
    public final int kind;
    public String text;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Other kinds return null and never call the callback.
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(TextCallbackAction textCallbackAction) {
        String priority = textCallbackAction.text;
        Function1 function1 = (Function1) textCallbackAction.callback;
        // With a null text the call just returns Unit. With a text set, a null callback throws
        // NullPointerException.
        if (priority != null) {
            function1.invoke(new AiAutoCut(priority));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(TextCallbackAction textCallbackAction) {
        String debug = textCallbackAction.text;
        Function1 function1 = (Function1) textCallbackAction.callback;
        if (debug != null) {
            function1.invoke(new AiAutoCut(debug));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(TextCallbackAction textCallbackAction) {
        String info = textCallbackAction.text;
        Function1 function1 = (Function1) textCallbackAction.callback;
        if (info != null) {
            // Only kind 2 sends Next instead of AiAutoCut.
            function1.invoke(new Next(info));
        }
        return Unit.INSTANCE;
    }

    public TextCallbackAction(String str, Function1 function1, int i) {
        this.kind = i;
        this.text = str;
        this.callback = function1;
    }
}
