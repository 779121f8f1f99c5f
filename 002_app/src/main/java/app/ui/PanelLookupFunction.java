/*
 * Kotlin function reference to ConfigFactory4.getPanel. invoke casts its argument to String and
 * returns the static lookup's result without using the bound factory.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PanelLookupFunction extends FunctionReferenceBase implements Function1 {
    public PanelLookupFunction(ConfigFactory4 configFactory4) {
        super(1, configFactory4, ConfigFactory4.class, "getPanel", "getPanel(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        return ConfigFactory4.getPanel((String) o);
    }
}
