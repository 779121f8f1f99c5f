/*
 * One-argument function over ConfigFactory4.getPanel. The factory goes to the reference base as
 * metadata, while invoke calls the static method with the cast String.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunctionB extends FunctionReferenceBase implements Function1 {
    public PanelLookupFunctionB(ConfigFactory4 configFactory4) {
        super(1, configFactory4, ConfigFactory4.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        return ConfigFactory4.getPanel((String) o);
    }
}
