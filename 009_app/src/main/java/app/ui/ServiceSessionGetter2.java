/*
 * Supplier that walks from the panel to its composer and returns that composer's list API, looked
 * up anew at each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceSessionGetter2 extends LambdaBase implements Function0<ComposerListApi> {
    public final BeautyEffectPanelImpl holder;

    public ServiceSessionGetter2(BeautyEffectPanelImpl holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.getComposer().getListApi();
    }
}
