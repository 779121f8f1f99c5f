/*
 * Creates the initial retention dialog state from the page config's title content and its static
 * text config. Each call reads the page config again and builds a new RetentionDialogConfig.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("all")
public final class RetentionDialogConfigFactory extends LambdaBase
        implements Function0<RetentionDialogConfig> {
    public final RetentionDialogHost host;

    public RetentionDialogConfigFactory(RetentionDialogHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CharSequence title = this.host.pageConfig.getTitleContent();
        RetentionDialogTextConfig textConfig = this.host.pageConfig.getRetentionDialogTextConfig();
        return new RetentionDialogConfig(title, textConfig, 2);
    }

}
