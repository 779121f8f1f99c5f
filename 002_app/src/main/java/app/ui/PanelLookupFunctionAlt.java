/*
 * Wraps ConfigFactory4.getPanel as a one-argument function. invoke needs a String argument, else a
 * ClassCastException is thrown, and it calls the static method directly.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionAlt extends FunctionReferenceBase implements Function1 {
    public PanelLookupFunctionAlt(ConfigFactory4 configFactory4) {
        super(1, configFactory4, ConfigFactory4.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        return ConfigFactory4.getPanel((String) o);
    }
}
