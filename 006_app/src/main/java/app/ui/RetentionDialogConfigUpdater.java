/*
 * Prepares the state for showing the retention dialog by copying the current state with true and a
 * text config chosen from the page config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class RetentionDialogConfigUpdater extends LambdaBase
        implements Function1<RetentionDialogConfig, RetentionDialogConfig> {
    public final RetentionDialogHost host;

    public RetentionDialogConfigUpdater(RetentionDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        RetentionDialogConfig state = (RetentionDialogConfig) p1;
        Function0 provider = this.host.pageConfig.getRetentionDialogTextConfigProvider();
        // The dynamic provider takes precedence. If the provider is absent or returns null, the
        // static text config is used instead, and that may also be null, which the dialog
        // controller then treats as "show nothing".
        RetentionDialogTextConfig dynamicTextConfig = provider != null ? (RetentionDialogTextConfig) provider.invoke() : null;
        if (dynamicTextConfig == null) {
            dynamicTextConfig = this.host.pageConfig.getRetentionDialogTextConfig();
        }
        return RetentionDialogConfig.copy(state, true, dynamicTextConfig, 1);
    }
}
