/*
 * Supplies DropxOptFlags' lazy value by reading an integer from SettingsManager2 under the
 * fyp_dropx_opt_exp key; the int is boxed for Function0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DropxOptFlagsLoader extends ArityLambda implements Function0 {
    public DropxOptFlagsLoader() {
        super(0);
    }
    @Override
    public Object invoke() {
        return SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "fyp_dropx_opt_exp",
                true
        );
    }
}
